package com.dallavex;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
