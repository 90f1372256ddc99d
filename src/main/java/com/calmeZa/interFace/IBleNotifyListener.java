/*
 * Callbacks for a BLE notification subscription's result and each received characteristic value.
 */
package com.calmeZa.interFace;

public interface IBleNotifyListener {
    /**
     * 订阅成功
     */
    void onNotifySuccess();

    /**
     * 订阅失败
     */
    void onNotifyFailure();

    /**
     * 订阅特征有返回值
     */
    void onCharacteristicChanged(byte[] value);
}
