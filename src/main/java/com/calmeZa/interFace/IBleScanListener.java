/*
 * Callbacks for a BLE scan's lifecycle (start, stop, cancel) and for the devices it finds, passed
 * as SearchResult.
 */
package com.calmeZa.interFace;

import com.inuker.bluetooth.library.search.SearchResult;

public interface IBleScanListener {
    /**
     * 开始扫描
     */
    void onScanStarted();

    /**
     * 扫描停止
     */
    void onScanStop();

    /**
     * 扫描取消
     */
    void onScanCanceled();

    /**
     * 扫描到设备
     */
    void onDeviceFounded(SearchResult result);
}
