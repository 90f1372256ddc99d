/*
 * Shows one image downloaded from the URL passed in the launching Intent's "image" extra, in a
 * zoomable view that closes the screen when touched. onCreate loads the picture synchronously on
 * the main thread through loadImageFromUrl, after setting StrictMode policies. A null result
 * finishes the activity, while an IOException is only printed, leaving the screen open without an
 * image.
 */
package com.dratemex.newdoctor.ui.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.TextView;
import android.widget.Toast;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.OnImageTouchedListener;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.view.ZoomableImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 显示消息图片(从网络上获取图片显示)
 * 
 */
public class ShowWebImageActivity extends IBaseActivity
{

	// 显示图片路径的文本控件
	private TextView imageTextView = null;

	// 接收到的图片的路径
	private String imagePath = null;

	private ZoomableImageView imageView = null;

	// 持有当前Activity对象
	private Activity current_activity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_webimage);
		// 获取发送过来的图片路径
		Intent intent_recv = getIntent();
		imagePath = intent_recv.getStringExtra("image");
		current_activity = this;

		imageTextView = (TextView) findViewById(R.id.show_webimage_imagepath_textview);
		imageTextView.setText(imagePath); // 设置消息中图片的路径信息
		imageView = (ZoomableImageView) findViewById(R.id.show_webimage_imageview);
		imageView.setOnImageTouchedListener(new OnImageTouchedListener()
		{
			@Override
			public void onImageTouched()
			{
				// 响应图片点击事件，在当前界面中该响应事件为关闭当前Activity
				current_activity.finish();
			}
		});

		// The thread policy only logs, so the network read below still runs on the main thread;
		// the VM policy's penaltyDeath ends the process on a leaked closable or SQLite object.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads()
				.detectDiskWrites().detectNetwork()
				.penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
				.detectLeakedClosableObjects().penaltyLog().penaltyDeath().build();
		StrictMode.setVmPolicy(vmPolicy);

		Drawable imageDrawable = null;
		try
		{
			imageDrawable = loadImageFromUrl(imagePath, this);
			if (imageDrawable != null)
			{
				// The cast requires createFromStream to have produced a BitmapDrawable; any other
				// Drawable type would throw ClassCastException here.
				Bitmap bitmap = ((BitmapDrawable) imageDrawable).getBitmap();
				imageView.setImageBitmap(bitmap);
			}
			else
			{
				// 图片无法显示时关闭当前Activity
				current_activity.finish();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * 从指定的路径中（地址）加载图片内容，说明本工程默认图片类型为Drawable
	 * 
	 * @param imageUrl 图片地址
	 * @param context 内存不足时用于提示
	 * @return 图片，内存不足时为null
	 * @throws IOException
	 */
	public static Drawable loadImageFromUrl(String imageUrl, Context context) throws IOException
	{
		URL url = new URL(imageUrl);
		InputStream inputStream = (InputStream) url.getContent();
		Drawable imageDrawable = null;
		try
		{
			// An OutOfMemoryError while decoding a large image becomes a null result plus a toast,
			// which sends the caller down its finish branch.
			imageDrawable = Drawable.createFromStream(inputStream, "src");
		}
		catch (OutOfMemoryError e)
		{
			System.out.println("试图显示图片时内存溢出");
			imageDrawable = null;
			Toast.makeText(context, "无法查看大图：内存不足", Toast.LENGTH_SHORT).show();
		}
		finally
		{
			// Runs on every path once the stream exists, including the out-of-memory case;
			// failures in new URL or getContent propagate before any stream is opened.
			inputStream.close();
		}
		return imageDrawable;
	}
}
