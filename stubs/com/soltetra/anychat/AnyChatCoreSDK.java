// Stands in for the AnyChat video SDK core. Connect, login and entering a room answer through the
// registered event interfaces on the main thread; camera and speech switches are kept per user. No video or
// audio flows and no picture has a size; another user is in the room only when a test's own call brings him in
// (userEnters, reported as the SDK reports it).
package com.soltetra.anychat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnyChatCoreSDK {
    public static AnyChatCameraHelper mCameraHelper = new AnyChatCameraHelper();
    private static final Map<Integer, Integer> options = new HashMap<>();
    private static AnyChatCoreSDK instance;

    public final SensorHelper mSensorHelper = new SensorHelper();
    public final VideoHelper mVideoHelper = new VideoHelper();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, Integer> cameraState = new HashMap<>();
    private final Map<Integer, Integer> speakState = new HashMap<>();
    private final List<Integer> others = new ArrayList<>();
    private AnyChatBaseEvent baseEvent;
    private AnyChatObjectEvent objectEvent;
    private AnyChatTransDataEvent transDataEvent;
    private AnyChatVideoCallEvent videoCallEvent;
    private boolean connected;
    private int userId;
    private String videoCapture = "";

    public static synchronized AnyChatCoreSDK getInstance(Context context) {
        if (instance == null) {
            instance = new AnyChatCoreSDK();
        }
        return instance;
    }

    public void SetBaseEvent(AnyChatBaseEvent e) {
        baseEvent = e;
    }

    public void SetObjectEvent(AnyChatObjectEvent e) {
        objectEvent = e;
    }

    public void SetTransDataEvent(AnyChatTransDataEvent e) {
        transDataEvent = e;
    }

    public void SetVideoCallEvent(AnyChatVideoCallEvent e) {
        videoCallEvent = e;
    }

    public int InitSDK(int osVersion, int flags) {
        return 0;
    }

    public static int SetSDKOptionInt(int option, int value) {
        options.put(option, value);
        return 0;
    }

    public static int GetSDKOptionInt(int option) {
        Integer v = options.get(option);
        return v == null ? 0 : v;
    }

    public static int ObjectSetIntValue(int objectType, int objectId, int infoName, int value) {
        return 0;
    }

    public static int ObjectControl(int objectType, int objectId, int ctrlCode, int param1, int param2, int param3,
                                    int param4, String strParam) {
        return 0;
    }

    public int Connect(String ip, int port) {
        // The ip and port are ignored and every call reports success. The SDK connects to that
        // server and reports false when it cannot reach it.
        connected = true;
        post(new Runnable() {
            public void run() {
                if (baseEvent != null) baseEvent.OnAnyChatConnectMessage(true);
            }
        });
        return 0;
    }

    /** Answers OnAnyChatLoginMessage with the user id asked for, error 0; error 1 when not connected. */
    public int LoginEx(String name, final int wantedUserId, String strUserId, String appId, int timestamp,
                       String sign, String strParam) {
        userId = connected ? wantedUserId : 0;
        final int error = connected ? 0 : 1;
        post(new Runnable() {
            public void run() {
                if (baseEvent != null) baseEvent.OnAnyChatLoginMessage(userId, error);
            }
        });
        return 0;
    }

    /** Answers OnAnyChatEnterRoomMessage with error 0 once logged in, error 1 otherwise. */
    public int EnterRoom(final int room, String password) {
        final int error = userId != 0 ? 0 : 1;
        post(new Runnable() {
            public void run() {
                if (baseEvent != null) baseEvent.OnAnyChatEnterRoomMessage(room, error);
            }
        });
        return 0;
    }

    public int LeaveRoom(int room) {
        others.clear();
        return 0;
    }

    public int Logout() {
        userId = 0;
        connected = false;
        return 0;
    }

    public int Release() {
        Logout();
        baseEvent = null;
        objectEvent = null;
        transDataEvent = null;
        videoCallEvent = null;
        return 0;
    }

    /** The other users in the room. */
    public int[] GetOnlineUser() {
        int[] users = new int[others.size()];
        for (int i = 0; i < users.length; i++) {
            users[i] = others.get(i);
        }
        return users;
    }

    /** A test's own call: another user comes into the room (OnAnyChatUserAtRoomMessage, true). */
    public void userEnters(final int user) {
        others.add(user);
        post(new Runnable() {
            public void run() {
                if (baseEvent != null) baseEvent.OnAnyChatUserAtRoomMessage(user, true);
            }
        });
    }

    public int UserCameraControl(int user, int open) {
        cameraState.put(user, open == 1 ? 2 : 1);
        return 0;
    }

    /** 0 no camera, 1 closed, 2 open. */
    public int GetCameraState(int user) {
        Integer v = cameraState.get(user);
        return v == null ? 0 : v;
    }

    public int UserSpeakControl(int user, int open) {
        speakState.put(user, open == 1 ? 1 : 0);
        return 0;
    }

    public int GetSpeakState(int user) {
        Integer v = speakState.get(user);
        return v == null ? 0 : v;
    }

    public int GetUserVideoWidth(int user) {
        return 0;
    }

    public int GetUserVideoHeight(int user) {
        return 0;
    }

    public int QueryUserStateInt(int user, int infoName) {
        return 0;
    }

    /**
     * The surface and position are ignored, so nothing is ever drawn, because no video flows in
     * this stub.
     */
    public int SetVideoPos(int user, Surface surface, int left, int top, int right, int bottom) {
        return 0;
    }

    /** The capture devices AnyChat drives itself: none here. */
    public String[] EnumVideoCapture() {
        return new String[0];
    }

    public int SelectVideoCapture(String device) {
        videoCapture = device;
        return 0;
    }

    public String GetCurVideoCapture() {
        return videoCapture;
    }

    private void post(Runnable r) {
        main.post(r);
    }

    public static class SensorHelper {
        public void InitSensor(Context context) {
        }
    }

    public static class VideoHelper {
        private final Map<Integer, Integer> users = new HashMap<>();
        private int next;

        public int bindVideo(SurfaceHolder holder) {
            return next++;
        }

        public void SetVideoUser(int index, int user) {
            users.put(index, user);
        }
    }
}
