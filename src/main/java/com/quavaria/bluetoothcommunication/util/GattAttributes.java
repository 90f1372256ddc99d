/*
 * Holds the connected GATT and its write characteristic in static fields that the BLE service sets
 * and clears. Turns hex text into bytes and writes them to that characteristic.
 */
package com.quavaria.bluetoothcommunication.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * 串口透传：把输入的16进制指令写到已连接设备的写特征值
 */
public class GattAttributes {
    /**
     * 已连接的设备及其写特征值，连接建立后设置
     */
    public static BluetoothGatt mBluetoothGatt;
    public static BluetoothGattCharacteristic mWriteCharacteristic;

    /**
     * 16进制文本的字节数：每两个字符一个字节，多出的一个字符也算一个字节
     */
    public static int getLength(int length) {
        // For example, 5 characters give 3 bytes and 4 give 2.
        return (length + 1) / 2;
    }

    /**
     * 发送16进制文本（空格忽略），写入成功返回 true
     */
    public static boolean sendMessage(String msg) {
        if (mBluetoothGatt == null || mWriteCharacteristic == null || msg == null) {
            return false;
        }
        byte[] data = hexToBytes(msg.replace(" ", ""));
        if (data.length == 0) {
            return false;
        }
        mWriteCharacteristic.setValue(data);
        // true only means the write was started; completion is reported to the GATT callback.
        return mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
    }

    private static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            // Odd input is padded at the end, so "ABC" becomes bytes 0xAB and 0xC0. A non-hex pair
            // makes parseInt throw NumberFormatException.
            hex = hex + "0";
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }
}
