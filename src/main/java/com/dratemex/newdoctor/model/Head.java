package com.dratemex.newdoctor.model;

/**
 * 血压计数据帧头：两个起始字节 0xFD 0xFD，第三个字节是类型
 * （0xFB 测量中的压强，0xFC 测量结果，0xFD 错误，0x06 状态）
 */
public class Head {
    private int type;

    public void analysis(int[] f) {
        type = f[2];
    }

    public int getType() {
        return type;
    }
}
