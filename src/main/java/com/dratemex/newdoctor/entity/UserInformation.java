package com.dratemex.newdoctor.entity;

/**
 * 融云用户信息
 */
public class UserInformation {
}
