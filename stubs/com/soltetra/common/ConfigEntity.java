// Stands in for the AnyChat demo's video settings bean (the SDK options the video screens apply).
package com.soltetra.common;

public class ConfigEntity {
    public int configMode;          // 0 server settings, 1 the settings below
    public int videoBitrate;        // 0 quality first
    public int videoQuality = 3;
    public int videoFps = 15;
    public int videoPreset = 3;
    public int enableP2P = 1;
    public int videoOverlay = 1;
    public int enableAEC = 1;
    public int useHWCodec;
    public int videorotatemode;
    public int fixcolordeviation;
    public int videoShowGPURender;
    public int videoAutoRotation = 1;
}
