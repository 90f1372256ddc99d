/*
 * Sends a friend request to the user whose id and name arrive as the "userId" and "userName"
 * extras. Pressing next step reads the trimmed message and URL-encodes it. The message then goes
 * into the apply URL with the sender and receiver ids. A progress dialog is shown before the post
 * and dismissed in each success or failure callback. Only a successful reply closes the screen.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.view.CustomProgressDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 申请好友
 */
public class NewFriendApplyActivity extends IBaseActivity {

	/**
	 * 姓名
	 */
	private TextView friendName;
	/**
	 * 返回键
	 */
	private ImageButton back;
	/**
	 * 输入框
	 */
	private EditText content;
	/**
	 * 下一步
	 */
	private TextView nextStep;
	/**
	 * 上下文
	 */
	private Context context;
	
	/**
	 * 输入框text
	 */
	private String Incontent;

	/**
	 * 加载数据框
	 */
	private CustomProgressDialog customProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_friend_apply);
		context = this;
		customProgressDialog = CustomProgressDialog.createDialog(context);
		friendName = (TextView) findViewById(R.id.friend_name);
		content = (EditText) findViewById(R.id.message_content);
		nextStep = (TextView) findViewById(R.id.Next_step);
		back = (ImageButton) findViewById(R.id.ib_back);

		Intent intent = getIntent();

		String userName = intent.getStringExtra("userName");

		friendName.setText(userName);
		// Declared final so the click listener can capture it. A missing extra gives null, and
		// string concatenation writes that as the text "null".
		final String userId = intent.getStringExtra("userId");

		// 点击返回键
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NewFriendApplyActivity.this.finish();

			}
		});

		// 下一步
		nextStep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context, customProgressDialog);
				LogUtils.i("好友id:" + userId);
				 // trim drops leading and trailing whitespace, so "  hi " becomes "hi".
				 Incontent = content.getText().toString().trim();
				if (Incontent.equals(" ")){
					Incontent.replace(" ", "");
				}
                try {
                	// The reason is embedded in a query string, so it must be encoded; for
                	// example, "a b" becomes "a+b" and non-ASCII text becomes %XX bytes. UTF-8 is
                	// always supported by Java, and if the call ever threw, the unencoded text
                	// would be sent.
                	Incontent = URLEncoder.encode(Incontent,"utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				// All other fields are sent empty, except reqType and pushType, which are fixed at
				// 0 and 1.
				String applyUrl = BaseConstant.BaseUrl
						+ "/friendRequests/applyFriend.html?requestSender="
						+ ConfigUtil.getInstance().getDoctorId()
						+ "&requestReceiver="
						+ userId
						+ "&nickName=&requestReason="
						+ Incontent
						+ "&senderHospitalId=&receiverHospitalId=&extension=&reqType=0&YXUserId=&jid=&pushType=1";

				Utils.post(context, applyUrl, "",
						new AsyncTaskInterface.OnHttpCallBack() {

							@Override
							public void onSuccess(String result,
									Boolean success, String message) {
								if (success) {
									Utils.dismissProgressDialog(customProgressDialog);
									Toast.makeText(context, "申请好友成功",
											Toast.LENGTH_SHORT).show();
									NewFriendApplyActivity.this.finish();
								} else {
									Utils.dismissProgressDialog(customProgressDialog);
									Toast.makeText(context,
											"申请好友失败：" + message,
											Toast.LENGTH_SHORT).show();

								}
							}

							@Override
							public void onStart() {

							}

							@Override
							public void onLoading(long total, long current,
									boolean isUploading) {

							}

							@Override
							public void onFailure(HttpException t, String strMsg) {
								// On a transport failure the screen stays open, so the user can
								// edit the message and press next step again.
								Utils.dismissProgressDialog(customProgressDialog);
								Toast.makeText(context, "服务器出错：" + strMsg,
										Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onCancelled() {

							}
						});
			}
		});
	}

}
