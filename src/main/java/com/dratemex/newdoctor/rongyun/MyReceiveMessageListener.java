/*
 * When a received message carries sender UserInfo, registers a user-info provider that answers
 * only for that sender's id, rebuilding a UserInfo from its id, name and portrait; every other id
 * gets null. Each such message registers a new provider.
 */
package com.dratemex.newdoctor.rongyun;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    @Override
    public boolean onReceived(Message message, int i) {
        final UserInfo userInfo = message.getContent().getUserInfo();

        if (userInfo != null) {
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String s) {

                    if (s == null || !s.equals(userInfo.getUserId())) {
                        return null;
                    }

                    Uri uri = null;

                    if (!TextUtils.isEmpty(String.valueOf(userInfo.getPortraitUri()))) {
                        uri = Uri.parse(String.valueOf(userInfo.getPortraitUri()));
                    } else {
                        uri = Uri.parse("");
                    }


                    return new UserInfo(
                            userInfo.getUserId(), userInfo.getName(), uri
                    );
                }
            }, true);
        }
        // Returns false for every message.
        return false;
    }
}
