/*
 * Adds a plus-panel entry titled 检查申请 that opens the check-requisition web page for the current
 * consultation. onClick reads the current chat info and the doctor info from ConfigUtil and builds
 * the page URL. It writes that URL to the shared static BaseConstant.webUrl, passes it in the
 * intent as well, and then starts WebViewActivity. onActivityResult sends a returned Message for
 * request code 6.
 */
package com.dratemex.newdoctor.rongyun.extension.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.ConsultRelationEntity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.valledor.WebViewActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 检查申请
 */
public class CheckRequisitionPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_files_check);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        ConsultRelationEntity entity = ConfigUtil.getInstance().getCurrentChatInfo();

        String zxId;
        // A null consultation id becomes an empty string for zxId, so the URL reads zxId= rather
        // than zxId=null.
        if(entity.getId() == null){
            zxId = "";
        }else{
            zxId = entity.getId();
        }

        Intent intent = new Intent(currentFragment.getActivity(), WebViewActivity.class);
        // Example: with id 42, doctor id 7, patient id 9 and target t1, the base URL is followed
        // by
        // business/view/redirectPage?flag=2&zxId=42&doctorId=7&patientId=9&consultId=42&targetId=t1.
        // consultId appends getId() directly, without the null replacement used for zxId.
        BaseConstant.webUrl = BaseConstant.BaseUrl+"business/view/redirectPage?flag=2&zxId="+zxId+"&doctorId="+ ConfigUtil.getInstance().getDoctorInfo().getDoctorId()+"&patientId="+entity.getUserPatientId()+"&consultId="+entity.getId()+"&targetId="+extension.getTargetId();
        // The same URL travels as the url extra and stays in the static field, where any later
        // reader of BaseConstant.webUrl will find it.
        intent.putExtra("url", BaseConstant.webUrl);
        intent.putExtra("TITLE", "检查申请");
        currentFragment.getActivity().startActivity(intent);


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles only an OK result with request code 6. It unpacks the Message parcelable from
        // the extras and sends it with empty push content and data, and the send callbacks take no
        // action.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            Parcelable message = intent.getExtras().getParcelable("Message");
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
        return "检查申请";
    }
}
