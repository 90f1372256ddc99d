/*
 * Callbacks that follow a BLE connection attempt through start, success, failure and disconnect;
 * success passes the GATT profile and device address.
 */
package com.calmeZa.interFace;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface IBleConnectStatusListener {
    /**
     * 连接成功
     */
    void onConnectSuccess(int inType,BleGattProfile data, String macAddress);

    /**
     * 开始连接
     */
    void onStartConnect();

    /**
     * 连接失败
     */
    void onConnectFail();

    /**
     * 断开连接
     */
    void onDisConnected(String macAddress);
}
