// Stands in for the Konsung kiosk's command encoder: the commands the app sends to the kiosk's measuring
// modules (blood pressure, ECG) are kept in SENT, in order, as "nibp <id> <value>" / "ecg <id> <value>".
package com.konsung.net;

import java.util.ArrayList;
import java.util.List;

public class EchoServerEncoder {
    public static final List<String> SENT = new ArrayList<>();

    public static void setNibpConfig(short id, int value) {
        SENT.add("nibp " + id + " " + value);
    }

    public static void setEcgConfig(short id, int value) {
        SENT.add("ecg " + id + " " + value);
    }
}
