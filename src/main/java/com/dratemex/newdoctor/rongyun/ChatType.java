package com.dratemex.newdoctor.rongyun;

/**
 * 会话类型：和患者、和医生、群组、已结束的咨询
 */
public enum ChatType {
    PATIENT, DOCTOR, GROUP, END
}
