// Stands in for AnyChat's data-transfer event interface (files and buffers sent between users).
package com.soltetra.anychat;

public interface AnyChatTransDataEvent {
    void OnAnyChatTransFile(int dwUserId, String FileName, String TempFilePath, int dwFileLength, int wParam,
                            int lParam, int dwTaskId);

    void OnAnyChatTransBuffer(int dwUserId, byte[] buf, int len);

    void OnAnyChatTransBufferEx(int dwUserId, byte[] buf, int len, int wParam, int lParam, int dwTaskId);

    void OnAnyChatSDKFilterData(byte[] buf, int len);
}
