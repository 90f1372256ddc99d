/*
 * Exposes a native ADPCM decoder, loading its library when the class first initialises, before any
 * decode call.
 */
package com.taltavel.lmtpdecorder.help;

@SuppressWarnings("JniMissingFunction")
public class ADPCM {
    static {
        System.loadLibrary("ADPCM");
    }

    public static native int decodeAdpcm(byte[] pDat, int bitDepth, byte[] bufOut, int outIdx, int n, byte init, byte status, byte indexStart);

}
