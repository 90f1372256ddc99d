/*
 * Holds one process-wide ThreadPoolProxy, created on first request with three core and three
 * maximum threads. The synchronized getter keeps concurrent first calls from creating two.
 */
package com.dratemex.newdoctor.util.threads;

/**
 * 线程池代理的创建
 */
public class ThreadPoolProxyFactory {

    private static final int DOWNLOAD_POOL_SIZE = 3;
    private static ThreadPoolProxy mDownLoadThreadPoolProxy;

    /**
     * 下载、入库等耗时任务用的线程池
     */
    public static synchronized ThreadPoolProxy getDownLoadThreadPoolProxy() {
        if (mDownLoadThreadPoolProxy == null) {
            mDownLoadThreadPoolProxy = new ThreadPoolProxy(DOWNLOAD_POOL_SIZE, DOWNLOAD_POOL_SIZE);
        }
        return mDownLoadThreadPoolProxy;
    }
}
