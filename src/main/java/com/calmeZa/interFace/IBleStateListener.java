/*
 * A single callback that signals Bluetooth has been switched on.
 */
package com.calmeZa.interFace;

public interface IBleStateListener {
    /**
     * 打开蓝牙
     */
    void onBleOpen();
}
