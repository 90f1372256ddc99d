/*
 * A plus-panel plugin that, on tap, requests the current doctor's saved text entries from the API,
 * shows them in a dialog and sends the chosen one as a text message to the extension's target. The
 * doctor id is read from ConfigUtil under the key dratemex_doctorId, both for the request and for
 * the page that the dialog's positive button opens in H5Activity. showDialog is reached only from
 * the onNext callback of onClick's request.
 */
package com.dratemex.newdoctor.rongyun.extension.plugin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.entity.ChangyongyuEntity;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.util.ConfigUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语
 */
public class ChangyongyuPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_files_selector);
    }

    /**
     * The request is asynchronous, so the dialog appears only after onNext delivers the list.
     */
    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {
        // 获取常用语列表并显示对话框

        ApiRetrofit.getInstance().getApiService().getMessagesByDoctorId((String) ConfigUtil.getInstance().get("dratemex_doctorId",""))
                .compose(RxUtil.<List<ChangyongyuEntity>>normalSchedulers())
                .subscribe(new Observer<List<ChangyongyuEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(List<ChangyongyuEntity> chatInfos) {
                        // The fragment may be detached by the time the response arrives. Returning
                        // here avoids building a dialog without an activity.
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        // A null or empty list still opens the dialog with no items, so the button
                        // to the settings page stays reachable.
                        if(chatInfos != null && chatInfos.size()>0) {
                            List<String> item0 = new ArrayList();
                            for (int i = 0; i < chatInfos.size(); i++) {
                                item0.add(chatInfos.get(i).getContent());
                            }
                            String[] item = item0.toArray(new String[0]);
                            showDialog(fragment, rongExtension, item);
                        } else {
                            String[] item = new String[0];
                            showDialog(fragment, rongExtension, item);
                        }
                    }

                    // A failed request ends here, with no dialog and nothing shown to the user.
                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });



    }

    /**
     * item must stay unchanged, because the list listener indexes into it with the tapped
     * position.
     */
    private void showDialog(final Fragment fragment, final RongExtension rongExtension, final String[] item) {

        AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getContext(), AlertDialog.THEME_HOLO_LIGHT);

        alert.setTitle("常用语列表");
        alert.setItems(item, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // which is the tapped row, so with entries {"A","B"} a tap on the second row sends
                // the text B.
                TextMessage textMessage = TextMessage.obtain(item[which].toString());
                // The conversation type is fixed to PRIVATE whatever conversation the extension is
                // showing. Only the target id is taken from the extension.
                Message myMessage = Message.obtain(rongExtension.getTargetId(), Conversation.ConversationType.PRIVATE, textMessage);

                // Push content and push data are passed as empty strings, and the callbacks are
                // empty, so the send result is not reported anywhere.
                RongIM.getInstance().sendMessage(myMessage, "", "", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) { }

                    @Override
                    public void onSuccess(Message message) { }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) { }
                });
            }
        });
        alert.setPositiveButton("去设置常用语",  new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // The doctor id is appended as the doctorid query parameter to a page under
                // BaseConstant.BaseUrl, using the same config key as the list request.
                String url = BaseConstant.BaseUrl+"blShortcutMessageController/getMessageListByDoctorId.html?doctorid="+(String) ConfigUtil.getInstance().get("dratemex_doctorId","");
                Intent intent = new Intent(fragment.getContext(), H5Activity.class);
                intent.putExtra("url", url);
                fragment.getContext().startActivity(intent);
            }
        });
        alert.create().show();
    }

    @Override
    public String obtainTitle(Context context) {
        return "常用语";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }
}
