/*
 * Reports whether the user granted or denied the requested permissions.
 */
package com.calmeZa.interFace;

public interface IPermissionsListener {
    /**
     * 用户申请权限通过
     */
    void onPermissionsSuccess();

    /**
     *用户申请权限拒绝
     */
    void onPermissionsFail();
}
