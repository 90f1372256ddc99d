package com.dratemex.newdoctor.api;

import static org.junit.Assert.assertEquals;

import com.dratemex.newdoctor.BaseConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 服务器设置 newdoctor.server：替换地址的协议、主机和端口，保留路径；未设置时地址不变
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    @After
    public void clear() {
        System.clearProperty("newdoctor.server");
    }

    @Test
    public void settingReplacesSchemeHostAndPortAndKeepsThePath() {
        System.setProperty("newdoctor.server", "http://127.0.0.1:8123/");
        assertEquals("http://127.0.0.1:8123/doctor-app/doctorapp/",
                BaseConstant.server("http://o2o.health.example/doctor-app/doctorapp/"));
        assertEquals("http://127.0.0.1:8123/mms/citizen/getCitizen.action?certCode=1",
                BaseConstant.server(" http://203.0.113.10:9008/mms/citizen/getCitizen.action?certCode=1"));
        assertEquals("http://127.0.0.1:8123/", BaseConstant.server("https://aip.baidubce.com/"));

        System.setProperty("newdoctor.server", "http://127.0.0.1:8123");
        assertEquals("http://127.0.0.1:8123/dataBus/", BaseConstant.server("http://203.0.113.10:9008/dataBus/"));
    }

    @Test
    public void addressesStayAsWrittenWhenUnset() {
        System.clearProperty("newdoctor.server");
        assertEquals("http://203.0.113.10:9008/dataBus/", BaseConstant.server("http://203.0.113.10:9008/dataBus/"));
    }
}
