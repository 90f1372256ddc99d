package com.dalvevio.bluetoothreader;

/**
 * 标识
 */
public class Biaoshi {
}
