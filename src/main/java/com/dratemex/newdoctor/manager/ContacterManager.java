/*
 * Looks up contacts in the XMPP roster. getEntry returns null when the jid or connection is null
 * or the connection is not authenticated. getNickname falls back to the user name derived from the
 * jid, and getByUserJid wraps that name in a User.
 */
package com.dratemex.newdoctor.manager;

import com.dratemex.newdoctor.model.User;
import com.dratemex.newdoctor.util.StringUtil;

import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.XMPPConnection;

/**
 * 联系人（好友花名册）
 */
public class ContacterManager {

    /**
     * 好友的昵称，未设昵称时为用户名；不是好友时返回null
     */
    public static String getNickname(String jid, XMPPConnection connection) {
        RosterEntry entry = getEntry(jid, connection);
        if (entry == null) {
            return null;
        }
        // An entry whose name is null falls back to the name taken from the jid.
        return entry.getName() != null ? entry.getName() : StringUtil.getUserNameByJid(jid);
    }

    /**
     * 根据jid取好友信息，不是好友时返回null
     */
    public static User getByUserJid(String jid, XMPPConnection connection) {
        String nickname = getNickname(jid, connection);
        if (nickname == null) {
            return null;
        }
        User user = new User();
        user.setName(nickname);
        return user;
    }

    private static RosterEntry getEntry(String jid, XMPPConnection connection) {
        // Returns null instead of querying when there is no jid, no connection, or the connection
        // is not logged in.
        if (jid == null || connection == null || !connection.isAuthenticated()) {
            return null;
        }
        Roster roster = connection.getRoster();
        return roster == null ? null : roster.getEntry(jid);
    }
}
