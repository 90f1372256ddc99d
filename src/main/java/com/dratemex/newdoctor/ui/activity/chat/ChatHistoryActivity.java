/*
 * Shows one contact's chat history page by page, with the contact named by the "to" intent extra.
 * init reads the total message count, works out the page count, loads page 1 and binds it to
 * MsgHisListAdapter. The arrow listeners move currentPage and push a freshly loaded page through
 * refreshList, and the delete button wipes the history and closes the screen. Each row renders by
 * content: plain text, marker prefixes, consult cards (fetched over HTTP or parsed from embedded
 * JSON), web pages, voice files and images. The player field and isAudioTextViewClick are shared
 * by every row so that only one recording plays at a time.
 */
package com.dratemex.newdoctor.ui.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.manager.ContacterManager;
import com.dratemex.newdoctor.manager.MessageManager;
import com.dratemex.newdoctor.manager.XmppConnectionManager;
import com.dratemex.newdoctor.model.IMMessage;
import com.dratemex.newdoctor.model.PictureConsult;
import com.dratemex.newdoctor.model.User;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * 聊天历史记录
 */
public class ChatHistoryActivity extends IBaseActivity{
	private ImageView titleBack;
	private ListView listView;
	private Context context;
	private Button edit_btn,finish_btn,delBtn;
	private LinearLayout user_info_edit,user_info_detail;
	/**
	 * JID of the other party; every count, page and delete query in this screen is keyed on it.
	 */
	private String to;
	private User me;
	private MessageManager msgManager;
	private List<IMMessage> msgList;
	private MsgHisListAdapter adapter;
	private ImageView imageViewLeft;  
	private ImageView imageViewRight;  
	private TextView editTextPage;  
	private TextView textViewPage;
	private TextView ivTitleName;
	private Intent intent;
	/**
	 * Paging state is 1-based. pageCount is derived once in init from recordCount and pageSize and
	 * is not recomputed while paging.
	 */
	private int pageSize = 10; //每页10条
	private int pageCount; //总页数
	private int recordCount; //总条数
	private int currentPage = 1; //当前页
	/**
	 * Shared by all rows. It is created on each accepted audio tap and released and nulled when
	 * playback completes or preparation hits an IOException.
	 */
	private MediaPlayer player; 
	
	private User user;
	private String patientName;
	/**
	 * True while no recording is playing. The audio tap handler clears it and the completion
	 * listener sets it back.
	 */
	private boolean isAudioTextViewClick =true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.im_chathistory);
		this.context = this;
		init();
	}
	/**
	 * Without a "to" extra this returns before any view is looked up or wired, leaving the screen
	 * with its bare layout.
	 */
	private void init(){
		to = getIntent().getStringExtra("to");
		if(to == null){
			return;
		}
		msgManager = MessageManager.getInstance(context);
		titleBack = (ImageView)findViewById(R.id.title_back);
		titleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ivTitleName=(TextView)findViewById(R.id.ivTitleName);
        // May be null. getView then falls back to patientName for the contact's row label.
        user = ContacterManager.getByUserJid(to, XmppConnectionManager.getInstance().getConnection());
       
        String temp=getResources().getString(R.string.chat_his_with_sb) ;
        patientName=getIntent().getStringExtra("patientName");
        
        // The string resource is a format pattern whose placeholder is filled with the patientName
        // extra.
        String title=String.format(temp, patientName);
        ivTitleName.setText(title);
        
        recordCount = MessageManager.getInstance(context).getChatCountWithSb(to);
        // Ceiling division. For example, 23 records give (23 + 9) / 10 = 3 pages, and 0 records
        // give 0 pages.
        pageCount = (recordCount + pageSize -1)/pageSize;
        
        imageViewLeft = (ImageView) findViewById(R.id.imageViewLeft);
        imageViewRight = (ImageView) findViewById(R.id.imageViewRight);  
        editTextPage = (TextView) findViewById(R.id.editTextPage);
        editTextPage.setText(""+currentPage);

        imageViewRight.setOnClickListener(nextClick);
        imageViewLeft.setOnClickListener(preClick);
        
        textViewPage = (TextView) findViewById(R.id.textViewPage);
        textViewPage.setText(""+pageCount);
        
        delBtn = (Button)findViewById(R.id.buttonDelete);
        delBtn.setOnClickListener(delClick);
		listView = (ListView) findViewById(R.id.listViewHistory);
		// Loads only page currentPage of pageSize messages, then sorts them by IMMessage's natural
		// ordering before display.
		msgList = msgManager.getMessageListByFrom(to,currentPage,pageSize);
		if(msgList != null && msgList.size() > 0){
			Collections.sort(msgList);
			// The adapter is created only when the first page returned at least one message.
			adapter = new MsgHisListAdapter(context,msgList);
			listView.setAdapter(adapter);
		}
	}
	
	private View.OnClickListener nextClick=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Keeps currentPage from going past pageCount. preClick applies the matching lower
			// bound of 1.
			if(currentPage >= pageCount){
				return;
			}
			currentPage++;
			editTextPage.setText(""+currentPage);
			  // Each page turn re-queries MessageManager rather than caching earlier pages.
			  msgList = msgManager.getMessageListByFrom(to,currentPage,pageSize);
			  adapter.refreshList(msgList);
		}
	};
	private View.OnClickListener preClick=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(currentPage <= 1){
				return;
			}
			currentPage--;
			editTextPage.setText(""+currentPage);
            msgList = msgManager.getMessageListByFrom(to,currentPage,pageSize);
            adapter.refreshList(msgList);
		}
	};
	
	private View.OnClickListener delClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Deletes the whole history with this contact, not just the visible page, then closes
			// the activity.
			msgManager.delChatHisWithSb(to);
			finish();
		}
	};
	
	/**
	 * Renders each message into a freshly inflated im_chathistoryitem row. It picks one of several
	 * optional views to reveal from the message's fileName and content.
	 */
	private class MsgHisListAdapter extends BaseAdapter{
		private Context context;
		private List<IMMessage> items;
		private LayoutInflater inflater;
		
		public MsgHisListAdapter(Context context,List<IMMessage> items) {
			this.context = context;
			this.items = items;
		}
		
		/**
		 * Sorts the incoming list in place before swapping it in, so every page shows in the same
		 * order init uses.
		 */
		public void refreshList(List<IMMessage> list){
			Collections.sort(list);
			items = list;
			this.notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			// A null list is shown as an empty list.
			return items == null ? 0 : items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(context);
			final IMMessage msg = items.get(position);
			// convertView is replaced by a new inflation on each call. Every row therefore starts
			// with its optional views in their layout state, and only those matching this message
			// are made visible.
			convertView = View.inflate(context, R.layout.im_chathistoryitem, null);
			 TextView tvHistoryName = (TextView) convertView.findViewById(R.id.tvHistoryName);
		     TextView tvHistoryTime = (TextView) convertView.findViewById(R.id.tvHistoryTime);
		     final TextView tvMsgItem = (TextView) convertView.findViewById(R.id.tvMsgItem);
		     TextView tvAudioItem = (TextView)convertView.findViewById(R.id.tvAudioItem);
		     final ImageView imageView = (ImageView)convertView.findViewById(R.id.tvImageItem);
		     
		     final WebView wv =(WebView)convertView.findViewById(R.id.wv);
			
			// Type 0 is treated as coming from the contact; the .amr and .jpg branches read it
			// from receivefile. Any other type is labelled as the local user and read from
			// sendfile.
			if(msg.getMsgType() == 0){
				
				if(user==null){
					tvHistoryName.setText( patientName);
				}else{
			    tvHistoryName.setText(user.getName());
				}
			}else{
				tvHistoryName.setText("我");
			}
			String fileName = msg.getFileName();
			try {
				// Cuts the timestamp to its first 19 characters. A shorter string makes substring
				// throw, and the catch then shows it unchanged.
				tvHistoryTime.setText(msg.getTime().substring(0, 19));
			} catch (Exception e) {
				tvHistoryTime.setText(msg.getTime());
			}
			// An empty file name means a text message; otherwise the file's extension selects
			// audio or image rendering.
			if(TextUtils.isEmpty(fileName)){
				// Null or empty content becomes a single space, so the startsWith checks below
				// never run on null.
				final String msgContent = msg.getContent() == null || "".equals(msg.getContent()) ? " ":msg.getContent();
				tvMsgItem.setVisibility(View.VISIBLE);
				tvMsgItem.setText(msgContent);
				// The prefix checks run one after another, so a later match overrides the text set
				// by an earlier one.
				if(msgContent.startsWith("msnu_call_video")){
					tvMsgItem.setText(R.string.startVideo);
				}
				if(msgContent.startsWith("stop_video_msun")){
					tvMsgItem.setText(R.string.endVideo);
				}
				if(msgContent.startsWith("http")){
					// A consult-info link shows the card layout at once, but its fields are filled
					// only when the asynchronous POST to that URL returns. The final locals let
					// the callback reach this row's views.
					if(msgContent.indexOf("doctorHomePage/getConsultInfoById")>=0){
						final LinearLayout ll_chat1=(LinearLayout)convertView.findViewById(R.id.ll_chat1);
						final  TextView chat1_name=(TextView)convertView.findViewById(R.id.chat1_name);
						final  TextView chat1_sex=(TextView)convertView.findViewById(R.id.chat1_sex);
						final  TextView chat1_age=(TextView)convertView.findViewById(R.id.chat1_age);
						final  TextView chat1_des=(TextView)convertView.findViewById(R.id.chat1_des);
						final  ImageView chat1_img=(ImageView)convertView.findViewById(R.id.chat1_img);
						LinearLayout chat1_w=(LinearLayout)convertView.findViewById(R.id.chat1_w);
						int chat1_wh=chat1_w.getHeight();
						DisplayMetrics dm = new DisplayMetrics(); 
						getWindowManager().getDefaultDisplay().getMetrics(dm); 
						// The card image is a square half the screen width minus 10 px. On a 1080
						// px wide screen that is 540 - 10 = 530 px per side.
						int chat1_wid= (int) (dm.widthPixels * 0.5);
						chat1_img.setLayoutParams(new LinearLayout.LayoutParams(chat1_wid-10,chat1_wid-10));
						ll_chat1.setVisibility(View.VISIBLE);
						tvMsgItem.setVisibility(View.GONE);
						
						// Only a successful response updates the card. On failure, or if parsing
						// throws, the card stays visible with empty fields.
						Utils.post(context,msgContent, "", new AsyncTaskInterface.OnHttpCallBack() {
							@Override
							public void onSuccess(String str, Boolean isSuccess, String msg) {
								if(isSuccess){
									try{
									Gson gson=new Gson();
									PictureConsult consult=gson.fromJson(str,new TypeToken<PictureConsult>(){}.getType());
									chat1_name.setText(consult.getUserName());
									chat1_sex.setText(consult.getSex());
									chat1_age.setText(consult.getAge()+"岁");
									chat1_des.setText(consult.getDescription());
									String picturePath=consult.getPicturePath();
									if(null!=picturePath&&!"".equals(picturePath)){
										// Stored picture paths are relative, so the image URL is
										// built as BaseUrl + "upload/" + path before xUtils
										// BitmapUtils loads it into the view.
										String img_src = BaseConstant.BaseUrl+"upload/"+picturePath;
										BitmapUtils bit=new BitmapUtils(context);
										bit.display(chat1_img, img_src);
										chat1_img.setVisibility(View.VISIBLE);
									}
							
									}catch(Exception e){
										System.out.println("显示咨询信息出错.");
										e.printStackTrace();
									}
								}
							}
							@Override
							public void onStart() {
								
							}
							
							@Override
							public void onLoading(long count, long current, boolean isUploading) {
								
							}
							
							@Override
							public void onFailure(HttpException exception, String msg) {
								
							}
							
							@Override
							public void onCancelled() {
								
							}
						});
						
					}else{
						// Any other http link is shown in the row's WebView. ChatWebViewClient
						// keeps clicks on followed links inside that WebView.
						wv.setVisibility(View.VISIBLE);
						tvMsgItem.setVisibility(View.GONE);
						wv.loadUrl(msgContent);	
						wv.setWebViewClient(new ChatWebViewClient());
					}
				}
				
				
				if(msgContent.startsWith("consult.patient.info.both")){
					// replaceAll treats the marker as a regular expression and removes each match,
					// leaving the JSON body for Gson.
					String consultJson=msgContent.replaceAll("consult.patient.info.both", "");
					
					final LinearLayout ll_chat1=(LinearLayout)convertView.findViewById(R.id.ll_chat1);
					final  TextView chat1_name=(TextView)convertView.findViewById(R.id.chat1_name);
					final  TextView chat1_sex=(TextView)convertView.findViewById(R.id.chat1_sex);
					final  TextView chat1_age=(TextView)convertView.findViewById(R.id.chat1_age);
					final  TextView chat1_des=(TextView)convertView.findViewById(R.id.chat1_des);
					final  ImageView chat1_img=(ImageView)convertView.findViewById(R.id.chat1_img);
					
					DisplayMetrics dm = new DisplayMetrics(); 
					getWindowManager().getDefaultDisplay().getMetrics(dm); 
					int chat1_wid= (int) (dm.widthPixels * 0.5);
					chat1_img.setLayoutParams(new LinearLayout.LayoutParams(chat1_wid-10,chat1_wid-10));
					
					ll_chat1.setVisibility(View.VISIBLE);
					tvMsgItem.setVisibility(View.GONE);
					try{
					Gson gson=new Gson();
					PictureConsult consult=gson.fromJson(consultJson,new TypeToken<PictureConsult>(){}.getType());
					
					chat1_name.setText(consult.getUserName());
					chat1_sex.setText(consult.getSex());
					chat1_age.setText(consult.getAge()+"岁");
					chat1_des.setText(consult.getDescription());
					
					String picturePath=consult.getPicturePath();
					if(null!=picturePath&&!"".equals(picturePath)){
						final String img_src = BaseConstant.BaseUrl+"upload/"+picturePath;
					BitmapUtils bit=new BitmapUtils(context);
					bit.display(chat1_img, img_src);
					chat1_img.setVisibility(View.VISIBLE);
					
					// Tapping the picture opens ShowWebImageActivity with the full URL in the
					// "image" extra.
					chat1_img.setOnClickListener(new View.OnClickListener(){
				        @Override
				        public void onClick(View view) {
				        	System.out.println(img_src);
				            Intent intent = new Intent();
				            intent.putExtra("image", img_src);
				            intent.setClass(context, ShowWebImageActivity.class);
				            try{
				            	context.startActivity(intent);
				            }catch(Exception ex){
				            	ex.printStackTrace();
				            }
				            
				        }});
					
					}
					}catch(Exception e){}
				}
				// Text beginning with one of three fixed prefixes opens MedicineRecordsActivity,
				// TestApplicationActivity or CheckUpApplicationActivity. Any other text does
				// nothing on tap.
				tvMsgItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(msgContent.startsWith("用药建议")){
							intent = new Intent();
							intent.setClass(context, MedicineRecordsActivity.class);
							startActivity(intent);
						}else if(msgContent.startsWith("检验申请单")){
							intent = new Intent();
							intent.setClass(context, TestApplicationActivity.class);
							startActivity(intent);
						}else if(msgContent.startsWith("检查申请单")){
							intent = new Intent();
							intent.setClass(context, CheckUpApplicationActivity.class);
							startActivity(intent);
						}
					}
				});
			}else{
				if(fileName.endsWith(".amr")){
					//如果这边是接收消息，就是用/sdcard/dratemex/receivefile/+文件名来获取路径名字
					String path = "";
					// Voice files live on external storage, in receivefile for the contact's
					// messages and in sendfile for the user's own.
					if(msg.getMsgType() == 0){
						path = Environment.getExternalStorageDirectory().getAbsolutePath() +"/dratemex/receivefile/"+fileName;
					}else{
						path = Environment.getExternalStorageDirectory().getAbsolutePath() +"/dratemex/sendfile/"+fileName;
					}
					
					tvAudioItem.setVisibility(View.VISIBLE);
					final String path1 = path;
					
					tvAudioItem.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//播放语音
							if(isAudioTextViewClick){
							 	isAudioTextViewClick = false;
								player = new MediaPlayer();
								try {
									player.setDataSource(path1);
									player.prepare();
									player.start();
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (SecurityException e) {
									e.printStackTrace();
								} catch (IllegalStateException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
									player.release();
									player = null;
									isAudioTextViewClick = true;
									return;
								}
								// On completion the player is released and nulled, and taps are
								// accepted again.
								player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){   
					        
										@Override
										public void onCompletion(MediaPlayer arg0) {
											player.release();
											player = null;
											isAudioTextViewClick = true;
										}
								     
						        });
							}else{
								Toast.makeText(context, "不要重复点击",Toast.LENGTH_SHORT).show();
							}
						}
					});
				}else if(fileName.endsWith(".jpg")){
					final String path;
					if(msg.getMsgType() == 0){
						path = Environment.getExternalStorageDirectory().getAbsolutePath() +"/dratemex/receivefile/"+fileName;
					}else{
						path = Environment.getExternalStorageDirectory().getAbsolutePath() +"/dratemex/sendfile/"+fileName;
					}
					// Decodes the whole file on the UI thread. If the file cannot be decoded,
					// decodeFile returns null and the view stays blank.
					imageView.setImageBitmap(BitmapFactory.decodeFile(path));
					imageView.setVisibility(View.VISIBLE);
					
					final File file = new File(path);
					imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent it = new Intent();
							// The view intent carries the file URI with a coarse MIME type from
							// getMIMEType, letting the system choose an external viewer.
							it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							it.setAction(Intent.ACTION_VIEW);
							String t =   getMIMEType(file);
							it.setDataAndType(Uri.fromFile(file), t); 
							startActivity(it); 
						}
					});
				}
			}

			return convertView;
		}
	}
	
	private String getMIMEType(File f) 
	{ 
		String type=null; 
		String fName=f.getName(); 
		String end=fName.substring(fName.lastIndexOf(".")+1,fName.length()).toLowerCase(); 
		if(end.equals("m4a")||end.equals("mp3")||end.equals("mid")||end.equals("xmf")
				||end.equals("ogg")||end.equals("wav"))
		{
			type = "audio"; //音频
		}
		else if(end.equals("3gp")||end.equals("mp4"))
		{ 
			type = "video"; //视频
		}
		else if(end.equals("jpg")||end.equals("gif")||end.equals("png")||end.equals("jpeg")||end.equals("bmp"))
		{ 
			type = "image"; //图像
		}
		else if(end.equals("apk")) 
		{
			type = "application/vnd.android.package-archive";
		} 
		else if(end.equals("txt")||end.equals("java"))
		{ 
			type= "text";
		} 
		else
		{ 
			type="*"; 
		} 
		if(!end.equals("apk"))
		{ 
			type += "/*"; 
		} 
		Log.i("type",type);
		return type; 
	} 
	
	/**
	 * Loads every requested URL in the same WebView and returns true, so link navigation stays
	 * inside the row.
	 */
	private class ChatWebViewClient extends WebViewClient {
	   
		@Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        
   }
	 
}
