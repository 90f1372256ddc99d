/*
 * Adds a plus-panel entry titled 检验申请 that opens TestFormSearchActivity and sends back the message
 * that screen returns. onClick passes the conversation's target id and the current chat's patient
 * id to the screen, then launches it through the extension with request code 5 and names this
 * plugin as the receiver. onActivityResult matches that same code before unpacking the result. The
 * patient id is read from ConfigUtil's current chat info, which must already be set when the entry
 * is clicked.
 */
package com.dratemex.newdoctor.rongyun.extension.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.activity.TestFormSearchActivity;
import com.dratemex.newdoctor.util.ConfigUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 创建扩展栏的菜单（例如发送消息扩展功能栏里面，点击“+”弹出的内容）
 */

public class ApplicationForInspectionPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_files_selector);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The target id goes under both the userId and targetId keys, so the screen can read it by
        // either name.
        bundle.putString("userId", extension.getTargetId());
        bundle.putString("targetId", extension.getTargetId());
        bundle.putString("userPatientId", ConfigUtil.getInstance().getCurrentChatInfo().getUserPatientId());
        intent.putExtras(bundle);
        intent.setClass(currentFragment.getActivity(), TestFormSearchActivity.class);
        // Request code 5 must match the check in onActivityResult. Launching through the extension
        // routes the result back to this plugin.
        extension.startActivityForPluginResult(intent, 5, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only an OK result for code 5 is handled. The extras must hold a Message parcelable under
        // the key Message, which is logged and sent with empty push content and push data. The
        // send callbacks take no action.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            Parcelable message = intent.getExtras().getParcelable("Message");
            Log.i("HisLisReq", message.toString());
            RongIM.getInstance().sendMessage((Message) message, "", "", new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    @Override
    public String obtainTitle(Context context) {
        return "检验申请";
    }
}
