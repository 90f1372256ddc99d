/*
 * Holds one process-wide scheduled executor with three core threads, created lazily on the first
 * getInstance() and shared by every caller.
 */
package com.dratemex.newdoctor.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 定时任务线程池
 */
public class ThreadPoolManager {

    private static final int CORE_POOL_SIZE = 3;
    private static volatile ThreadPoolManager instance;
    private ScheduledExecutorService scheduledExecutorService;

    private ThreadPoolManager() {
        // Core threads stay alive once started, so the pool keeps up to three threads for the life
        // of the process.
        scheduledExecutorService = Executors.newScheduledThreadPool(CORE_POOL_SIZE);
    }

    /**
     * Double-checked locking on the volatile instance creates the pool only once even when threads
     * race.
     */
    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public ScheduledExecutorService getScheduledExcutorService() {
        return scheduledExecutorService;
    }
}
