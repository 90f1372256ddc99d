// Stands in for the Konsung kiosk's device link: takes the patient parameters (no kiosk here uses them) and keeps
// the app's data listener. The kiosk's data (trends, waves, module states, swiped ID cards) is what a test's own call
// hands to getAppDeviceListen().
package com.konsung.util;

import android.content.ComponentName;

public class UiUtils {
    private static AppDeviceListen listen;

    public interface AppDeviceListen {
        void sendParaStatus(String para, String content);

        void sendWave(int waveType, byte[] wave);

        void sendTrend(int type, int value);

        void sendConfig(int type, int value);

        void sendPersonalDetail(String s1, String s2, int i1, int i2, String s3, String s4, String s5, String s6);

        void send12LeadDiaResult(byte[] result);

        void onServiceDisconnected(ComponentName name);
    }

    public static void initPatientData(short p1, short p2, short p3, float p4, float p5, short p6) {
    }

    public static void setAppDeviceListen(AppDeviceListen l) {
        listen = l;
    }

    /** The test's way in: the listener the kiosk's data goes to. */
    public static AppDeviceListen getAppDeviceListen() {
        return listen;
    }
}
