/*
 * Reports the outcome of a BLE write; a failure passes an int status.
 */
package com.calmeZa.interFace;

public interface IBleWriteListener {
    /**
     * 发送数据成功
     */
    void onWriteSuccess();

    /**
     * 发送数据失败
     */
    void onWriteFailure(int status);
}
