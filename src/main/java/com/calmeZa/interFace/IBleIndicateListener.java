/*
 * Callbacks for enabling BLE indications and receiving changed characteristic values.
 */
package com.calmeZa.interFace;

public interface IBleIndicateListener {
    void onIndicateSuccess();

    void onIndicateFailure(int status);

    void onCharacteristicChanged(byte[] value);
}
