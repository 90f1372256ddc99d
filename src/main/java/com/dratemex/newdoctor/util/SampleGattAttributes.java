package com.dratemex.newdoctor.util;

/**
 * 蓝牙血压计的服务和特征值UUID
 */
public class SampleGattAttributes {

    //服务
    public static final String SERVICE_UU = "0000fff0-0000-1000-8000-00805f9b34fb";
    //接收数据（通知）
    public static final String NOTIFY_UU = "0000fff1-0000-1000-8000-00805f9b34fb";
    //发送命令
    public static final String WRITE_UU = "0000fff2-0000-1000-8000-00805f9b34fb";
}
