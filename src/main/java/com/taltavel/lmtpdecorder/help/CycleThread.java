package com.taltavel.lmtpdecorder.help;

/**
 * 重复工作的循环线程
 *
 * @see begin 线程开始前
 * @see cycle 循环任务
 * @see end   线程结束后
 *
 * @see cancel 取消次线程
 */
public class CycleThread extends Thread {
    private volatile boolean isCancel = false;

    @Override
    public final void run() {
        begin();
        while (isCancel) {
            try {
                cycle();
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        end();
    }


    @Override
    public synchronized void start() {
        isCancel = true;
        super.start();
    }

    public void cancel(){
        if (!isCancel) return;
        isCancel = false;
        interrupt();
    }

    /**
     * 线程开始前
     */
    public void begin(){ }

    /**
     * 循环任务
     */
    public void cycle() { }

    /**
     * 线程结束后
     */
    public void end(){ }

}
