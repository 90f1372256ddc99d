package com.dratemex.newdoctor.entity.event;

/**
 * 离线数据有变化，列表需要刷新
 */
public class UpdateDataEvent {
}
