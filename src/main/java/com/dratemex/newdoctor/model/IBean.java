/*
 * Contract for one parsed device frame: it holds the frame's header and parses its own fields from
 * the frame values.
 */
package com.dratemex.newdoctor.model;

/**
 * 血压计返回的一帧数据：帧头之后按类型解析
 */
public interface IBean {
    Head getHead();

    void setHead(Head head);

    void analysis(int[] f);
}
