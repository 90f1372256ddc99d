/*
 * Binds a list of ButtonInfo entries to Button rows and turns touches on them into messages. A
 * touch down sends the press message and a release sends the up message through
 * onBtnClickListener. That method sends the message through GattAttributes, shows a warning dialog
 * or opens DeviceKeySetActivity, depending on the entry's flags. Rocker entries flip a stored down
 * state on each touch instead of reacting to release. Non-rocker entries start a repeating timer
 * on long press that resends the press message until release cancels it. The timer is one field
 * shared by all rows.
 */
package com.quavaria.bluetoothcommunication.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.ui.DeviceKeySetActivity;
import com.quavaria.bluetoothcommunication.util.GattAttributes;
import com.dratemex.newdoctor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ButtonAdapter extends BaseAdapter {
	private LayoutInflater infater = null;
	private Context mContext;
	private String mDeviceAddress;
	private List<ButtonInfo> mButtonInfoList;

	/**
	 * Non-null only while a long-press repeat is running; release of a non-rocker button cancels
	 * it and clears it back to null.
	 */
	private Timer mSendMessageTimer = null;

	public ButtonAdapter(Context context, List<ButtonInfo> tmpList,
                         String mDeviceAddress) {
		mButtonInfoList = new ArrayList<ButtonInfo>();
		infater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mButtonInfoList = tmpList;
		mContext = context;
		this.mDeviceAddress = mDeviceAddress;
	}

	public Timer getmSendMessageTimer() {
		return mSendMessageTimer;
	}

	public void setmSendMessageTimer(Timer mSendMessageTimer) {
		this.mSendMessageTimer = mSendMessageTimer;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, though getItem, getView and updateDataSet still assume the
		// list is non-null.
		return mButtonInfoList == null ? 0 : mButtonInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return mButtonInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	class Holder {
		Button mButton;

		public Holder(View view) {
			mButton = (Button) view.findViewById(R.id.tvDisType);
		}
	}

	@Override
	public View getView(int interPosition, View convertView, ViewGroup parent) {
		Holder holder = null;
		// A recycled view with no Holder tag is inflated again rather than cast.
		if (convertView == null || convertView.getTag() == null) {
			convertView = infater.inflate(R.layout.item_button,
					null);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		 final ButtonInfo buttonInfo =
		 mButtonInfoList.get(interPosition);
		 final boolean isSet = buttonInfo.ismIsSet();
		 final boolean isRocker= buttonInfo.isRocker();
		 final Button button=holder.mButton;
		// Unset entries are gray, set non-rockers use the drawable, and set rockers show their
		// down state: #e60a0a when down, #2f8a47 when up.
		if (isSet) {
			boolean down=buttonInfo.isDown();
			if (!isRocker){
				holder.mButton
						.setBackgroundResource(R.drawable.abc_action_bar_item_background_material);
			}else {
				if (down){

					button.setBackgroundColor(Color.parseColor("#e60a0a"));
				}else {
					button.setBackgroundColor(Color.parseColor("#2f8a47"));
				}
			}

		} else {
			holder.mButton.setBackgroundColor(Color.GRAY);
		}

		holder.mButton.setText(mButtonInfoList.get(interPosition)
				.getTextContent());
		holder.mButton.setTextColor(mContext.getResources().getColor(
				mButtonInfoList.get(interPosition).getmColor()));

		holder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

		holder.mButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


				int action = event.getAction();
				// Read on every touch rather than captured once, because the rocker branch below
				// flips the stored value.
				final boolean isDown=buttonInfo.isDown();
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						Log.e("qh", "isRocker:" + isRocker);
						Log.e("qh", "isDown:" + isDown);
						if (!isRocker) {
							if (isSet)
								button.setBackgroundColor(Color.parseColor("#e60a0a"));
							onBtnClickListener(interPosition, buttonInfo.getmPressMessage(), true);
						} else {
							if (isSet) {
								if (isDown) {
									button.setBackgroundColor(Color.parseColor("#2f8a47"));
									buttonInfo.setDown(false);
									onBtnClickListener(interPosition, buttonInfo.getmUpMessage(), true);

								} else {
									button.setBackgroundColor(Color.parseColor("#e60a0a"));
									buttonInfo.setDown(true);
									onBtnClickListener(interPosition, buttonInfo.getmPressMessage(), true);
								}
							} else {

								onBtnClickListener(interPosition, buttonInfo.getmPressMessage(), true);
							}
						}
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						android.util.Log.e("qh", "buttonInfo.getmUp():" + buttonInfo.getmUpMessage());
						// Rockers ignore release. Non-rockers send the up message with
						// isConfigCancel false and stop any running repeater.
						if (!isRocker) {
							if (isSet)
								button.setBackgroundColor(Color.parseColor("#2f8a47"));
							onBtnClickListener(interPosition, buttonInfo.getmUpMessage(), false);
							if (mSendMessageTimer != null) {
								mSendMessageTimer.cancel();
								mSendMessageTimer = null;
							}
						}

						break;
					default:
						break;
				}
				// Returning false leaves the event unconsumed, so the view's own handling still
				// runs and can raise the long-click listener below.
				return false;
			}
		});

		holder.mButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.v("qh", "qq");
                if (!isRocker) {
					if (isSet)
						button.setBackgroundColor(Color.parseColor("#1310ad"));
					onBtnClickListener(interPosition, buttonInfo.getmPressMessage(), false);
					// keep resending the press message every 200 ms until the button is released
					if (mSendMessageTimer == null) {
						mSendMessageTimer = new Timer();
						mSendMessageTimer.schedule(new TimerTask() {
							@Override
							public void run() {
								// Runs on the Timer's background thread every 200 ms, starting
								// with no delay, so the press message is sent right after the one
								// sent above.
								onBtnClickListener(interPosition, buttonInfo.getmPressMessage(), false);

							}
						}, 0, 200);
					}
                }
                return false;
            }
        });

		return convertView;
	}


	/**
	 * Picks one action from the entry's flags, in this order: set and not San sends the message,
	 * then text starting with "OFF" shows a dialog, then San opens the key-set screen. For
	 * example, an entry with isSet true, isSan true and text "OFF1" reaches the dialog branch, not
	 * the activity.
	 */
	private void onBtnClickListener(final int interPosition, String Message, boolean isConfigCancel) {

		final String mButton = Message;
		ButtonInfo info = mButtonInfoList.get(interPosition);
		boolean isSet = info.ismIsSet();
		boolean isSan = info.ismIsSan();
		Log.e("liujw", "################isSet: " + isSet);
		Log.v("liujw", "################isSan: " + isSan);
		if(isSet&&!isSan) {
			GattAttributes.sendMessage(mButton);
		}
		else if(info.getTextContent().startsWith("OFF")){
			// Only the ACTION_DOWN calls pass true, so long presses and releases never show this
			// dialog.
			if(isConfigCancel) {
				AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
				builder.setMessage(mContext.getString(R.string.Warning_Message));
				builder.setTitle("提示");
				builder.setPositiveButton("确认", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				AlertDialog dialog=builder.create();
				//获取Dialog的窗口
				Window window = dialog.getWindow();
				//设置Dialog为系统类型
				window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				builder.show();
			}
		}else if (isSan) {
			// The list position and device address are passed as extras so the opened activity can
			// tell which key of which device to edit.
			Intent intent=new Intent(mContext, DeviceKeySetActivity.class);
			intent.putExtra("position",interPosition);
			intent.putExtra("address",mDeviceAddress);
			mContext.startActivity(intent);
		}




	}

	/**
	 * Labels are numbered from 1, because index is incremented before it is appended. With
	 * tmpString "Key" and three entries, the labels become "Key1", "Key2" and "Key3". colorId must
	 * be a color resource id, since getView resolves it through getResources().getColor.
	 */
	public void updateDataSet(String tmpString, int colorId) {
		int index = 0;
		int size = mButtonInfoList.size();
		while (index < size) {
			ButtonInfo buttonInfo = mButtonInfoList.get(index);
			index++;
			buttonInfo.setTextContent(tmpString + index);
			buttonInfo.setmColor(colorId);
		}

		this.notifyDataSetChanged();
	}

}
