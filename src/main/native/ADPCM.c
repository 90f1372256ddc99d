/*
 * libADPCM: the native decoder behind com.taltavel.lmtpdecorder.help.ADPCM.decodeAdpcm, which turns the
 * fetal-heart monitor's IMA/DVI ADPCM sound (4 bits a sample, low nibble first) into PCM.
 *
 *   pDat        the ADPCM bytes; n of them are decoded, each into two samples
 *   bitDepth    8: unsigned 8-bit samples (one byte each, as an 8-bit WAV holds them);
 *               16: signed 16-bit samples, little-endian (two bytes each)
 *   bufOut      the PCM goes here, from index outIdx on
 *   init        not 0: the decoder starts afresh from status and indexStart;
 *               0: it goes on from the state the previous call left
 *   status      the predicted sample the block starts from, as its high byte (signed): status * 256
 *   indexStart  the step-table index the block starts from (0..88)
 *
 * Returns the number of bytes written to bufOut.
 */
#include <jni.h>

static const int STEP_TABLE[89] = {
    7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45,
    50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307,
    337, 371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066,
    2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899,
    15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767
};

static const int INDEX_TABLE[16] = {
    -1, -1, -1, -1, 2, 4, 6, 8,
    -1, -1, -1, -1, 2, 4, 6, 8
};

/* the decoder's state between calls */
static int predicted = 0;
static int stepIndex = 0;

static int clampIndex(int i) {
    return i < 0 ? 0 : (i > 88 ? 88 : i);
}

static int decodeNibble(int code) {
    int step = STEP_TABLE[stepIndex];
    int diff = step >> 3;
    if (code & 4) {
        diff += step;
    }
    if (code & 2) {
        diff += step >> 1;
    }
    if (code & 1) {
        diff += step >> 2;
    }
    predicted += (code & 8) ? -diff : diff;
    if (predicted > 32767) {
        predicted = 32767;
    } else if (predicted < -32768) {
        predicted = -32768;
    }
    stepIndex = clampIndex(stepIndex + INDEX_TABLE[code]);
    return predicted;
}

JNIEXPORT jint JNICALL Java_com_taltavel_lmtpdecorder_help_ADPCM_decodeAdpcm(JNIEnv *env, jclass cls,
        jbyteArray pDat, jint bitDepth, jbyteArray bufOut, jint outIdx, jint n,
        jbyte init, jbyte status, jbyte indexStart) {
    jsize inLength = (*env)->GetArrayLength(env, pDat);
    jsize outLength = (*env)->GetArrayLength(env, bufOut);
    int bytesPerSample = bitDepth == 16 ? 2 : 1;
    jbyte *in;
    jbyte *out;
    int out0 = outIdx;
    int i;
    int half;

    if (init != 0) {
        predicted = status * 256;
        stepIndex = clampIndex(indexStart);
    }
    if (n > inLength) {
        n = inLength;
    }
    in = (*env)->GetByteArrayElements(env, pDat, NULL);
    out = (*env)->GetByteArrayElements(env, bufOut, NULL);
    for (i = 0; i < n; i++) {
        int code = in[i] & 0xFF;
        for (half = 0; half < 2 && outIdx >= 0 && outIdx + bytesPerSample <= outLength; half++) {
            int sample = decodeNibble(half == 0 ? code & 0x0F : code >> 4);
            if (bytesPerSample == 2) {
                out[outIdx++] = (jbyte) (sample & 0xFF);
                out[outIdx++] = (jbyte) ((sample >> 8) & 0xFF);
            } else {
                out[outIdx++] = (jbyte) ((sample + 32768) >> 8);
            }
        }
    }
    (*env)->ReleaseByteArrayElements(env, pDat, in, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, bufOut, out, 0);
    return outIdx - out0;
}
