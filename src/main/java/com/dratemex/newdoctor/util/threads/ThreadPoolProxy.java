/*
 * Wraps one ThreadPoolExecutor that is built lazily from the sizes given to the constructor.
 * execute rebuilds it when it is missing or has been shut down, so tasks can still be submitted
 * after a shutdown.
 */
package com.dratemex.newdoctor.util.threads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池代理，线程池关闭后再提交任务时重新创建
 */
public class ThreadPoolProxy {

    private ThreadPoolExecutor mExecutor;
    private int mCorePoolSize;
    private int mMaximumPoolSize;

    public ThreadPoolProxy(int corePoolSize, int maximumPoolSize) {
        mCorePoolSize = corePoolSize;
        mMaximumPoolSize = maximumPoolSize;
    }

    private synchronized void initExecutor() {
        if (mExecutor == null || mExecutor.isShutdown()) {
            // The unbounded queue never reports itself full, so the pool never starts threads
            // beyond mCorePoolSize.
            mExecutor = new ThreadPoolExecutor(mCorePoolSize, mMaximumPoolSize, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>());
        }
    }

    public void execute(Runnable task) {
        initExecutor();
        mExecutor.execute(task);
    }

    public synchronized ThreadPoolExecutor getExecutor() {
        if (mExecutor == null) {
            initExecutor();
        }
        return mExecutor;
    }
}
