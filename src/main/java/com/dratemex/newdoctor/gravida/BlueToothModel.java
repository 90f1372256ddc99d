package com.dratemex.newdoctor.gravida;

/**
 * 胎心仪蓝牙
 */
public class BlueToothModel {
}
