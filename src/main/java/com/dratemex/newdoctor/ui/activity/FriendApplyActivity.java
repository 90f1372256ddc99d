/*
 * Shows one friend request handed over in the intent extra friendRequest. For a pending request
 * received by the current doctor, it lets that doctor accept or reject it. Whether the other
 * side's name, head image and hospital are taken from the receiver or the sender depends on
 * whether the current doctor id equals the request sender. The status code picks the label: 0 is
 * pending, 1 is refused, and any other code keeps the default added label. Accept and reject post
 * the same handleFriendRequest url with status 2 or 1. On a successful reply the activity sets
 * RESULT_OK and finishes; otherwise it shows a toast with the server's message.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.FriendRequest;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

/**
 * 处理好友申请页面
 */
public class FriendApplyActivity extends IBaseActivity {
    /**
     * Read from the intent in onCreate; its status and sender decide the whole layout.
     */
    private FriendRequest friendRequest;
    private TextView textView;

    private TextView friendName;
    private TextView messageContent;
    private TextView comeFrom;
    private ImageView img;
    private TextView statusText;
    private LinearLayout handle;
    private TextView agree;
    private TextView reject;
    private Context context;

    /**显示的状态文字**/
    private String showStatus="已添加";

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_apply);
        textView = (TextView) findViewById(R.id.id_back_home);
        friendName = (TextView)findViewById(R.id.friend_name);
        messageContent = (TextView)findViewById(R.id.message_content);
        comeFrom = (TextView)findViewById(R.id.come_from);
        img = (ImageView)findViewById(R.id.friend_img);
        statusText = (TextView)findViewById(R.id.status);
        handle =(LinearLayout)findViewById(R.id.handle);
        agree = (TextView)findViewById(R.id.friend_agree);
        reject = (TextView)findViewById(R.id.friend_reject);
        context=this;

        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The launching intent has to carry this extra, because its status is read on the next
        // line.
        friendRequest = (FriendRequest) getIntent().getSerializableExtra("friendRequest");
        String status = friendRequest.getStatus();
        //判断哪个是发送方，哪个是接收方显示不同的东西
        String showName ="";
        String requestReason=friendRequest.getRequestReason();
        String showImg="";
        String hospital="";
        // equals is called on the stored doctor id, so a doctor id must already be set. A match
        // means the current doctor sent the request, so the receiver's details are shown.
        if(ConfigUtil.getInstance().getDoctorId().equals(friendRequest.getRequestSender())){
            showName = friendRequest.getReceiverName();
            showImg= friendRequest.getReceiverHead();
            // For an outgoing request, 0 shows waiting-for-acceptance and 1 shows refused. The
            // sender is never offered buttons.
            if("0".equals(status)){
                showStatus="等待接受";
            }
            if("1".equals(status)){
                showStatus="被拒绝";
            }
        }else{
            // For an incoming request, the sender's nickname is preferred. It falls back to the
            // sender's name when the nickname is null or empty. Only this branch sets the hospital
            // text.
            showName = friendRequest.getNickName();
            hospital = friendRequest.getSenderHospitalName();
            if(showName==null||"".equals(showName)){
                showName=friendRequest.getSenderName();
            }
            showImg= friendRequest.getSenderHead();
            // Only a pending incoming request gets the accept and reject buttons, which take the
            // place of the status label.
            if("0".equals(status)){
                showStatus="申请中";
                //显示处理按钮

                statusText.setVisibility(View.GONE);
                handle.setVisibility(View.VISIBLE);
                agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.i(friendRequest.getId());
                        // All data travels in the query string. status=2 accepts, userId is the
                        // current doctor as receiver, and friendId is the original sender. The
                        // POST body itself is empty.
                        String url= BaseConstant.BaseUrl+"addDoctorFriend/handleFriendRequest.html?"
                                + "id=" + friendRequest.getId()
                                + "&status=2"
                                + "&userId=" + ConfigUtil.getInstance().getDoctorId()//接受者
                                + "&friendId=" + friendRequest.getRequestSender()//发送者
                                + "&type=" + friendRequest.getType()
                                + "&yixinUserId="+friendRequest.getYxUserId()
                                + "&from=1";
                        Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String result, Boolean state, String errorMessage) {
                                // state reports whether the server carried out the action. False
                                // means the call completed but the action failed, so the screen
                                // stays open and shows the error message.
                                if(state){
                                    Toast.makeText(context,"已成为好友",Toast.LENGTH_SHORT).show();
                                    showStatus="已成为好友";
                                    // RESULT_OK lets a caller that started this screen for a
                                    // result know the request was handled before it closes.
                                    setResult(RESULT_OK);
                                    finish();

                                }else{
                                    Toast.makeText(context,"添加好友失败："+errorMessage,Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {

                                // Transport failures show the library's message and leave the
                                // screen open, so the doctor can try again.
                                Toast.makeText(context,"服务器出错："+msg,Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onLoading(long count, long current, boolean isUploading) {

                            }

                            @Override
                            public void onCancelled() {

                            }
                        });
                    }
                });
                //拒绝
                reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.i(friendRequest.getId());
                        // Same request as accept except status=1, which rejects the request.
                        String url= BaseConstant.BaseUrl+"addDoctorFriend/handleFriendRequest.html?"
                                + "id=" + friendRequest.getId()
                                + "&status=1"
                                + "&userId=" + ConfigUtil.getInstance().getDoctorId()//接收者
                                + "&friendId=" + friendRequest.getRequestSender()//发送者
                                + "&type=" + friendRequest.getType()
                                + "&yixinUserId="+friendRequest.getYxUserId()
                                + "&from=1";
                        Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String result, Boolean state, String errorMessage) {
                                if(state){
                                    Toast.makeText(context,"已拒绝",Toast.LENGTH_SHORT).show();
                                    setResult(RESULT_OK);
                                    finish();
                                }else{
                                    Toast.makeText(context,"拒绝失败："+errorMessage,Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                Toast.makeText(context,"服务器出错："+msg,Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onLoading(long count, long current, boolean isUploading) {

                            }

                            @Override
                            public void onCancelled() {

                            }
                        });
                    }
                });
            }
            // Checked after the pending block; an incoming request with code 1 shows the rejected
            // label.
            if("1".equals(status)){
                showStatus="已拒绝";
            }

        }
        // The head image address is kept as the view's tag; nothing here loads the picture.
        img.setTag(showImg);
        friendName.setText(showName);
        statusText.setText(showStatus);
        messageContent.setText(requestReason);
        // Empty for outgoing requests, since hospital is only set in the receiver branch.
        comeFrom.setText(hospital);//来自哪家医院
    }




}
