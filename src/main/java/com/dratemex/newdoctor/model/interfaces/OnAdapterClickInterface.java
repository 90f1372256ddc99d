package com.dratemex.newdoctor.model.interfaces;

public interface OnAdapterClickInterface {
    /**
     * 点击了Adapter中的某个item
     *
     * @param position 索引
     * @param isDown   表示是在MotionEvent.ACTION_UP 还是ACTION_DOWN
     */
    void onClick(final int position, final boolean isDown);

    void onClick(final int position, final int childposition, final boolean isDown);
}
