/*
 * Runs a blood-pressure measurement against a Bluetooth LE cuff and shows it in three panels that
 * replace one another: before, measuring and finished. The receiver given to the base class
 * handles several GATT events. On service discovery it turns on notifications and keeps the write
 * characteristic. Incoming packets are parsed by header type and sent to onError or onReceive. A
 * write success passes a local status message to onMessage. A Start tap sets isClickOn, so
 * toShowDataPage writes the start command. Pressure packets drive the progress bar, and result
 * packets fill sys/dia/pul and enable Save, which returns those texts to the caller.
 */
package com.dratemex.newdoctor.ui.activity;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.Data;
import com.dratemex.newdoctor.model.Head;
import com.dratemex.newdoctor.model.IBean;
import com.dratemex.newdoctor.model.Msg;
import com.dratemex.newdoctor.model.Pressure;
import com.dratemex.newdoctor.util.CodeFormat;
import com.dratemex.newdoctor.util.HeartBeatAnimationUtil;
import com.dratemex.newdoctor.util.SampleGattAttributes;

import java.util.Arrays;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleMeasureActivity extends BleActivity {

	private TextView state;//显示连接状态
	private ImageView bluetooth;//显示蓝牙状态图标
	private Button start;//开始，重连设备
	private Button save;//保存数据
	private TextView sdp;//下侧显示加压数值
	private TextView sys;//收缩压
	private TextView dia;//舒张压
	private TextView pul;//脉率
	private TextView error;//异常信息
	private ImageView iv_sdp;//心跳动画效果
	
	private ProgressBar progressbar;
	private Context context;
	private BluetoothGattCharacteristic gattCharacteristicWrite;
	private boolean RecievedDataFix;//判断是否获取到准确的舒张压数值。
	private MediaPlayer mp;
	/**
	 * Only ever set to 2 on a write success, where it becomes the code of the local Msg passed to
	 * onMessage.
	 */
	private int mState;
    /**
     * Cleared on write success; a Start tap while it is true only clears it and does not start a
     * measurement.
     */
    private boolean	isRecivced;//收到数据判断
	private boolean backStop ;//终止测量
	private ImageView chonglian;//重新连接，按钮区分功能，显示区分图标
	/**
	 * Gate for toShowDataPage: set by a Start tap and cleared when the start command is sent, so
	 * the command goes out once per tap.
	 */
	protected boolean isClickOn;

	private View rl_before_measure;
	private View rl_finish_measure;
	private View rl_measuring;
	
	@Override
	public BroadcastReceiver getBroadCastReceiver() {
		// Hands the GATT event receiver defined below to the base class.
		return mGattUpdateReceiver;
	}

	@Override
	public TextView getTipText() {
		// The text set here is also compared with "已连接" in StartClick and onMessage to decide
		// whether the device counts as connected.
		return state;
	}

	@Override
	public String getDeviceName() {
		return "Bluetooth BP";
	}


	@Override
	public String getUUID() {
		return SampleGattAttributes.SERVICE_UU;
	}
	/**
	 * Static, so the double-tap window is shared by every instance of this activity.
	 */
	private static long lastClickTime;
	
	/**
	 * 判断是否快速双击
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();	
		long timeD = time - lastClickTime;
		// A tap within 1500 ms of the last accepted tap is rejected and not recorded. Example:
		// accepted at t=1000, tap at 2000 gives 1000 and is rejected; tap at 2600 gives 1600, is
		// accepted and becomes the new reference. The first call sees lastClickTime 0, so it is
		// always accepted.
		if ( 0 < timeD && timeD < 1500 ) {
			return true;	
		}
		lastClickTime = time;
		return false;	
	}

 	//退出页面，且释放提示声音
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:{
				// The prompt sound is stopped and released before finishing; super.onKeyDown still
				// runs afterwards.
				mp.stop();
				mp.release();
				finish();
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_ble_measure);
		// Plays the prompt sound once on entry; the player is kept in mp so the back key can
		// release it.
		mp = MediaPlayer. create(this, R.raw. audio);    
        mp.start(); 
		initViews();
	}

	private void initViews() {
		state = (TextView) findViewById(R.id.state);//连接状态
 		start = (Button) findViewById(R.id.start);//测量和重连
		save = (Button) findViewById(R.id.save);//保存
		sdp = (TextView) findViewById(R.id.sdp);//测量过程中的压强，小于300，介绍后为0
		sys = (TextView) findViewById(R.id.sys);//收缩压
		dia = (TextView) findViewById(R.id.dia);//舒张压
		pul = (TextView) findViewById(R.id.pul);//脉率
		error = (TextView) findViewById(R.id.error);//显示型错误信息，中间大黄字体
		iv_sdp = (ImageView) findViewById(R.id.iv_sdp);//心跳图
		bluetooth = (ImageView) findViewById(R.id.blue);//蓝牙图标
		progressbar = (ProgressBar) findViewById(R.id.progress);//显示测量压强时候的蓝色进度条
		
		rl_before_measure = findViewById(R.id.rl_before_measure);
		rl_measuring = findViewById(R.id.rl_measuring);
		rl_finish_measure = findViewById(R.id.rl_finish_measure);
		
		// The bar range is 0..300, matching the cuff pressure shown in sdp during a measurement.
		progressbar.setMax(300);
		start.setOnClickListener(StartClick);
		save.setOnClickListener(SaveClick);
		HeartBeatAnimationUtil.with(iv_sdp).after(400).start();//心跳动画
		// Save stays off until a result packet arrives in onReceive.
		save.setEnabled(false);//保存数据按钮默认不可用
		
	}
	
	//连接蓝牙，跳转
	private View.OnClickListener StartClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Repeated taps inside the double-tap window are ignored completely.
			if(!isFastDoubleClick()){
				if(!mBluetoothAdapter.isEnabled()){//蓝牙没有打开的提示dialog
					showBleDialog();
				}else{
 					LogUtils.d("bleState:"+bleState);//bleState-2 断开连接 0 scanning 1 connecting 3 connected
					// Connection is judged by the status label text, which onMessage and the
					// disconnect branch of the receiver keep up to date.
					if (state.getText().toString().equals("已连接")) {//只能在连接上蓝牙的情况下做跳转
																					//为连接和连接中的时候
						bluetooth.setImageResource(R.drawable.bluetooth);
                        // Either consumes a pending isRecivced flag, or arms isClickOn so
                        // toShowDataPage really sends the start command.
                        if (isRecivced) {//不更新页面
                        	isRecivced = false;
                        } else {
                        	isClickOn = true;
                            //跳转测量详细页面
                            toShowDataPage();

                        }
                        return;
                    }
					// Codes follow the log note above: 0 scanning and 1 connecting only show a
					// hint, while -2 (disconnected) starts a new scan.
					if (bleState==0) {
						Toast.makeText(getApplicationContext(), "蓝牙正在扫描中，请确保您的设备已打开", Toast.LENGTH_SHORT)
                                .show();
					}
					if (bleState==1) {
						Toast.makeText(getApplicationContext(), "蓝牙正在连接中，请稍等", Toast.LENGTH_SHORT)
                                .show();
					}
					if (bleState==-2) {
						startScan();
						Toast.makeText(getApplicationContext(), "蓝牙已断开，正在重新扫描", Toast.LENGTH_SHORT)
                                .show();
					}
					
				}
			}
			
		}
	};
	
	//关闭测量界面，传递数据。
	private View.OnClickListener SaveClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Returns the current texts of the three result views under keys sys, dia and pul with
			// RESULT_OK; onReceive fills them from a type-252 packet.
			Intent intent=new Intent();
			Bundle bundle=new Bundle();
			bundle.putString("sys",sys.getText().toString());
			bundle.putString("dia",dia.getText().toString());
			bundle.putString("pul",pul.getText().toString());
			intent.putExtras(bundle);
			setResult(RESULT_OK,intent);
			finish();
		}
	};
	
    /**
     * Only the service whose UUID equals SERVICE_UU (ignoring case) is examined. In it, the
     * NOTIFY_UU characteristic gets notifications enabled and the WRITE_UU one is stored for
     * toShowDataPage. A null list changes nothing.
     */
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null) {
            return;
        }
        String uuid = null;
        // Loops through available GATT Services.
        for (BluetoothGattService gattService : gattServices) {
            uuid = gattService.getUuid().toString();
            List<BluetoothGattCharacteristic> gattCharacteristics =
                    gattService.getCharacteristics();

            // Loops through available Characteristics.
            if (uuid.equalsIgnoreCase(SampleGattAttributes.SERVICE_UU)) {
                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    uuid = gattCharacteristic.getUuid().toString();
                    if (uuid.equalsIgnoreCase(SampleGattAttributes.NOTIFY_UU)) {
                        mBluetoothLeService.setCharacteristicNotification(
                                gattCharacteristic, true);

                    }

                    if (uuid.equalsIgnoreCase(SampleGattAttributes.WRITE_UU)) {
                        gattCharacteristicWrite = gattCharacteristic;
                    }
                }
            }
        }
    }

    //有确认收到回传信息的广播接收者
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {//状态：扫描结束
                displayGattServices(mBluetoothLeService.getSupportedGattServices());
            } else if ("ACTION_DATA_AVAILABLE".equals(action)) {//收到数据
                LogUtils.i("ble get data ");
                Bundle bundle = intent.getExtras();
                // The raw packet arrives as the "data" byte array extra and goes to doWithData for
                // parsing.
                byte[] buffer = bundle.getByteArray("data");
                LogUtils.i(Arrays.toString(buffer));
                doWithData(buffer);
            } else if ("ACTION_GATT_DISCONNECTED".equals(action)) {//。。。蓝牙断开连接
                // Reset the label so StartClick no longer treats the device as connected, and mark
                // bleState -2 so the next tap rescans.
                state.setText("未连接");
                bluetooth.setImageResource(R.drawable.bluetoothno);
                bleState = -2;//蓝牙断开连接
            } else if ("ACTION_GATT_CONNECTED".equals(action)) {//蓝牙已经连接
            } else if ("ACTION_GATT_WRITE_SUCCESS".equals(action)) {//写入成功
                // A successful write posts a head-less Msg with code 2, so onMessage updates the
                // status label from the connect_state array. The flags are then reset and bleState
                // is marked connected (3).
                mState = 2;
                onMessage(new Msg(mState, ""));
                backStop = false;
                isRecivced = false;
                bleState = 3;//已经连接上
            } else if ("com.example.urionapp.disconnected".equals(action)) {//蓝牙断开连接
            }
        }
    };



	private void doWithData(byte[] buffer) {
		LogUtils.i("buffer - length:"+buffer.length);
		// Packets shorter than 6 bytes are dropped before any parsing.
		if (buffer.length<6) {//容错处理
			return;
		}
		
		Head head = new Head();
		// The same int array, built with length 6, is parsed first by Head for the type and then
		// by the model class chosen for that type.
		int[] code = CodeFormat.bytesToHexStringTwo(buffer, 6);
		head.analysis(code);
		
		LogUtils.i("head - type:"+head.getType());
		// Type selects the model: 253 error, 252 result, 6 status, 251 live pressure; each check
		// is separate, but a packet has one type so at most one branch runs.
		if (head.getType()==253) {//显示型错误信息，在测量界面和连接界面的中间大黄字体
			com.dratemex.newdoctor.model.Error error = new com.dratemex.newdoctor.model.Error();
			error.analysis(code);
			error.setHead(head);
			onError(error);
		}
		if (head.getType()==252) {//返回数据，舒张压，收缩压，脉率
			Data data = new Data();
			data.analysis(code);
			data.setHead(head);
			onReceive(data);
		}
		if (head.getType()==6) {//状态类型
			Msg msg = new Msg();
			msg.analysis(code);
			msg.setHead(head);
			onReceive(msg);
		}
		
		if (head.getType()==251) {//返回数据，测量中的压强值
			Pressure pressure = new Pressure();
			pressure.analysis(code);
			pressure.setHead(head);
			onReceive(pressure);
		}	
	}
	
	
	// 处理对设备状态改变信息
	public void onMessage(Msg msg) {
		LogUtils.i("onMessage - head:"+msg.getHead()+"; msg_code ："+msg.getMsg_code());
		// Only head-less messages built locally here change the status label; parsed device
		// messages carry a head and are skipped.
		if (msg.getHead() == null) {
			// The message code is used directly as an index into the connect_state string array.
			state.setText(getResources().getStringArray(R.array.connect_state)[msg.getMsg_code()]);
			if(state.getText().toString().equals("连接中...")){
				Toast.makeText(this, "配对中，请稍等...", Toast.LENGTH_SHORT).show();
			}
			// Reaching the connected label calls toShowDataPage, which does nothing unless a Start
			// tap has set isClickOn.
			if (state.getText().toString().equals("已连接")) {
				bluetooth.setImageResource(R.drawable.bluetooth);
				//跳转测量详细页面
				toShowDataPage();
			}
		}

	}
	

 	public void onError(com.dratemex.newdoctor.model.Error error){
 		// Every error broadcasts the disconnected action before the message is shown.
 		sendBroadcast(new Intent("com.example.urionapp.disconnected"));//广播断开连接
 		String errorString = "";
 		// Codes 1, 2, 3, 5 and 12 share the wearing message, 11 means low battery and 14 a device
 		// fault; any other code leaves the text empty.
 		switch (error.getError()) {
 		case 12:
 		case 3:
 		case 2:
 		case 1:
 		case 5:
 			errorString = "不正确的测量，请安说明佩戴血压计，保持平静重新测量.";
 			break;
 		case 11:
 			errorString = "电量低，请更换电池";
 			break;
 		case 14://血压计异常，请联系供货商
 			errorString = "血压计异常，请联系供货商";
 			break;
 		}
 		Toast.makeText(context, errorString, 0).show();
 		this.error.setText(errorString);
		// Start is re-enabled so the user can retry, and Save stays off since no valid result
		// exists.
		start.setEnabled(true);
		save.setEnabled(false);
 	}
 
 	//对得到的测试结果值进行处理
 	public void onReceive(IBean bean) {
 		switch (bean.getHead().getType()) {
		case 251://设置进度条，和下面的数字，数字刷新很快
		{
			// The measuring panel is shown on the first pressure packet only; later packets just
			// update the number and bar.
			if (rl_measuring.getVisibility() == View.GONE) {
				rl_before_measure.setVisibility(View.GONE);
				rl_finish_measure.setVisibility(View.GONE);
				rl_measuring.setVisibility(View.VISIBLE);
			}
			Pressure pressure = (Pressure)bean;
			int pressure_value = pressure.getPressure();
			// The label shows getPressureHL while the bar uses getPressure.
			sdp.setText(pressure.getPressureHL()+"");
			progressbar.setProgress(pressure_value);	
		}
 			break;
 
		case 252:// 返回数据的回调函数
		{
			
			if (rl_finish_measure.getVisibility() == View.GONE) {
				rl_before_measure.setVisibility(View.GONE);
				rl_measuring.setVisibility(View.GONE);
				rl_finish_measure.setVisibility(View.VISIBLE);
			}
			Data data = (Data)bean;
			int sys = data.getSys();
			int dia = data.getDia();
			int pul = data.getPul();
			
			this.sys.setText(sys+"");
			this.dia.setText(dia+"");
			this.pul.setText(pul+"");
			
			
			// After a result the disconnected action is broadcast and both buttons are re-enabled,
			// so the user can save or measure again.
			sendBroadcast(new Intent("com.example.urionapp.disconnected"));//广播断开连接
			//将测量到的结果显示前端，允许保存
 			save.setEnabled(true);
 			start.setEnabled(true);
		}
 			break;
		default:
 			break;
 		}
 		
 	}
 	
 	
 	//跳转和测试结果显示的方法
	private void toShowDataPage() {
        // The flag is cleared before writing, so a second connected message cannot resend the
        // command. The write uses the characteristic stored by displayGattServices. The UI then
        // resets to the measuring panel at 0 with both buttons disabled until a result or error
        // arrives.
        if(isClickOn){
        	isClickOn = false;
		gattCharacteristicWrite.setValue(new byte[] { (byte) 0xfd, (byte) 0xfd, (byte) 0xfa, 0x05,
				0x0d, 0x0a });
		mBluetoothLeService.getmBluetoothGatt().writeCharacteristic(
				gattCharacteristicWrite);	
		RecievedDataFix = true;
		rl_before_measure.setVisibility(View.GONE);
		rl_finish_measure.setVisibility(View.GONE);
		rl_measuring.setVisibility(View.VISIBLE);
		sdp.setText("0");
		progressbar.setProgress(0);
		start.setEnabled(false);
		save.setEnabled(false);
 		}
	}
	
}
