/*
 * Keeps one XMPP connection for the app. The host of the application base URL serves as both the
 * server host and the service name, on client port 5222. The connection object is created on first
 * request but is not connected here.
 */
package com.dratemex.newdoctor.manager;

import com.dratemex.newdoctor.BaseConstant;

import java.net.URI;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;

/**
 * 即时通讯（XMPP）连接管理，即时通讯服务与应用服务器同主机
 */
public class XmppConnectionManager {

    private static final int PORT = 5222;
    private static XmppConnectionManager xmppConnectionManager;
    private XMPPConnection connection;
    private String serviceName;

    private XmppConnectionManager() {
        // URI.getHost returns null when the base URL has no host part.
        serviceName = URI.create(BaseConstant.BaseUrl).getHost();
    }

    public static synchronized XmppConnectionManager getInstance() {
        if (xmppConnectionManager == null) {
            xmppConnectionManager = new XmppConnectionManager();
        }
        return xmppConnectionManager;
    }

    /**
     * 即时通讯服务名，jid中@后的部分
     */
    public String getServiceName() {
        return serviceName;
    }

    public synchronized XMPPConnection getConnection() {
        if (connection == null) {
            // Host and service name are the same value, so jids end with the server's host name.
            ConnectionConfiguration config = new ConnectionConfiguration(serviceName, PORT, serviceName);
            connection = new XMPPConnection(config);
        }
        return connection;
    }
}
