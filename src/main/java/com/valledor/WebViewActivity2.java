/*
 * Shows the page named by the intent's "url" extra in a WebView with JavaScript and DOM storage
 * on, and keeps the vertical scroll offset in BaseApp so a finished load returns to it. A slide on
 * the inherited slideFinishLayout calls slideExit. With overlay permission, the page snapshot
 * shrinks into a circular floating "返回" button and the task goes to the back. Without it, the
 * snapshot shrinks toward a fixed spot near the right edge and the activity finishes.
 * BaseConstant.activityTag is shared state naming which screen owns the current floating button.
 */
package com.valledor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.webview.JScriptInterface;
import com.valledor.weghit.ScaleCircleImageView;
import com.valledor.weghit.SlideFinishLayout;
import com.valledor.weghit.SpecificPositionWebView;
import com.swipe.BaseSwipeLayout;
import com.swipe.utils.AutoTouch;
import com.swipe.utils.DestroyActivityUtil;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;
import com.yhao.floatwindow.PermissionUtil;
import com.yhao.floatwindow.Util;

import java.util.List;

public class WebViewActivity2 extends BaseWebActivity {
    /**
     * TAG is both this screen's FloatWindow tag and the value written into
     * BaseConstant.activityTag, so slideExit, setFloat and exit all look windows up by it.
     */
    private static final String TAG = "WebViewActivity2";
    /**
     * 标题栏
     */
    private TitleBarView mTitleBarView;
    /**
     * 自定义圆形缩放动画图
     */
    private ScaleCircleImageView myImageView;
    /**
     * 网页进度条
     */
    private ProgressBar progressBar;
    /**
     * 网页
     */
    private SpecificPositionWebView webView;

    private FrameLayout parent;
    private BaseSwipeLayout swipe_layout;
    private TextView mUrlTV;
    private String title = "";
    public static AutoTouch autoTouch = new AutoTouch();
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before setContentView, or the framework throws; here it also
        // precedes super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initView();
    }

    @SuppressLint("JavascriptInterface")
    protected void initView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.mTitleBarView);
        myImageView = (ScaleCircleImageView) findViewById(R.id.image_view);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        webView = (SpecificPositionWebView) findViewById(R.id.web_view);
        parent = (FrameLayout) findViewById(R.id.frame_layout);
        // A missing extra becomes "" so the title bar and loadUrl are never handed null; each
        // extra is read twice.
        title = getIntent().getStringExtra("TITLE") == null ? "" : getIntent().getStringExtra("TITLE");
        url = getIntent().getStringExtra("url") == null ? "" : getIntent().getStringExtra("url");
        // The first listener, for the title bar's back action, calls exit; the second, for the
        // "more" icon, has an empty body.
        mTitleBarView.setTitleBar(true, true, false, title, R.mipmap.icon_titlebar_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach JScriptInterface through the global name "android"; this works only
        // because JavaScript is enabled on the line above.
        webView.addJavascriptInterface(new JScriptInterface(this, WebViewActivity2.this), "android");
        // Wide viewport plus overview mode lays the page out at its declared viewport width and
        // zooms out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            // The body is empty, so the progress bar is not updated during loading; it is only
            // hidden in onPageFinished.
            public void onProgressChanged(WebView view, int progress) {
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                // 恢复上次的滚动位置
                int scrollY = BaseApp.mApp.getScrollY();
                if (0 != scrollY) {
                    webView.scrollTo(0, scrollY);
                }
            }
        });
        webView.loadUrl(url);
        webView.setOnScrollChangedCallback(new SpecificPositionWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy, int oldl, int oldt) {
                // The second callback argument is what gets stored, and onPageFinished reads it
                // back as the y to scroll to.
                BaseApp.mApp.setScrollY(dy);
            }
        });
        slideFinishLayout.setOnFinishScroll(new SlideFinishLayout.OnFinishScroll() {
            @Override
            public void complete() {
                slideExit();
            }
        });
        mUrlTV = (TextView) findViewById(R.id.mUrlTV);
        // The "setting_openurl" config value, default false, decides whether the URL label is
        // shown at all.
        boolean isShowUrl = (Boolean) ConfigUtil.getInstance().get("setting_openurl", false);
        if (isShowUrl) {
            mUrlTV.setVisibility(View.VISIBLE);
        } else {
            mUrlTV.setVisibility(View.GONE);
        }
        mUrlTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot be cancelled by back or an outside touch, so the copy button
                // is its only way to close; pressing it puts url on the clipboard.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity2.this);
                builder.setTitle("url");
                builder.setMessage(url);
                builder.setPositiveButton("点击即可复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setText(url);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        });
    }

    /**
     * webActivity 详情页下拉监听
     */
    public void slideExit() {
        // If another screen's floating button exists (activityTag differs from TAG), that window
        // is destroyed and every activity registered with DestroyActivityUtil is finished before
        // this screen creates its own. Without overlay permission, the exit falls back to the
        // shrink-and-finish animation.
        if (PermissionUtil.hasPermission(this)) {
            // 防止多次添加悬浮窗
            if (FloatWindow.get(BaseConstant.activityTag) != null && !WebViewActivity2.this.TAG.equals
                    (BaseConstant.activityTag)) {
                // 删除之前的悬浮窗
                FloatWindow.destroy(BaseConstant.activityTag);
                DestroyActivityUtil.finshAll();
            }
            setFloat();
        } else {
            startEmptyAnimation();
        }
    }


    /**
     * This screen is recorded as the button owner and registered with DestroyActivityUtil. The
     * "cancel2" and "cancel" windows are built once each if absent, then a 55×55 button tagged TAG
     * is built. If that button already exists, it is reused and only the animation runs.
     */
    private void setFloat() {
        BaseConstant.activityTag = TAG;
        //用于移除悬浮窗
        DestroyActivityUtil.addActivity(this);
        if (PermissionUtil.hasPermission(this)) {
            // 当前界面已经打开过悬浮窗
            IFloatWindow mFloatWindow2 = FloatWindow.get(WebViewActivity2.this.TAG);
            if (mFloatWindow2 == null) {
                if (FloatWindow.get("cancel2") == null) {
                    FloatWindow.with(getApplicationContext()).setTag("cancel2").setView(R.layout.layout_window).setCancelParam2(320)
                            .setMoveType(1, 0, 0).setDesktopShow(false).build();
                }
                if (FloatWindow.get("cancel") == null) {
                    FloatWindow.with(getApplicationContext()).setTag("cancel").setView(R.layout.layout_window).setCancelParam2(300)
                            .setMoveType(1, 0, 0).setDesktopShow(false).build();
                }
                TextView floatIv = new TextView(WebViewActivity2.this);
                //设置背景
                floatIv.setBackgroundResource(R.drawable.icon_herf);
                floatIv.setText("返回");
                floatIv.setGravity(Gravity.CENTER);
                // The button's y is a third of the content height; for example, a 1800 px tall
                // frame gives y = 600.
                int margin = parent.getHeight() / 3;
                FloatWindow.with(getApplicationContext())
                        .setTag(WebViewActivity2.this.TAG)
                        .setView(floatIv)
                        .setMoveType(3, 0, 0)
                        .setWidth(55)
                        .setHeight(55)  //设置控件宽高
                        .setFilter(false, WebViewActivity2.class)
                        .setX(0, 0.8f)
                        .setY(margin)
                        .setParentHeight(parent.getHeight())
                        .setMoveStyle(300L, new AccelerateInterpolator())
                        .setDesktopShow(false)  //桌面不显示
                        .build();
                // The window is fetched back after build so the animation can read its offsets and
                // width.
                IFloatWindow iFloatWindow = FloatWindow.get(WebViewActivity2.this.TAG);
                floatIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        moveToFront();
                    }
                });
                startAnimation(iFloatWindow);
            } else {
                startAnimation(mFloatWindow2);
            }
        } else {
            startEmptyAnimation();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void moveToFront() {
        // The runtime check matches @TargetApi; below Honeycomb the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> appTask = activityManager.getRunningTasks(Integer.MAX_VALUE);
            for (int i = 0; i < appTask.size(); i++) {
                Log.e("xk", "  " +
                        appTask.get(i).baseActivity.toShortString() + "   ID: " + appTask.get(i).id);
                Log.e("xk", "@@@@  " +
                        appTask.get(i).baseActivity.toShortString());
                // Tasks are matched by substring on the base activity's short component string.
                // Every match is moved to the front, and flag 1 is
                // ActivityManager.MOVE_TASK_WITH_HOME.
                if (appTask.get(i).baseActivity.toShortString().indexOf("com.valledor.WebViewActivity2") > -1) {
                    activityManager.moveTaskToFront(appTask.get(i).id, 1);
                }
            }

        }
    }

    /**
     * The animation shrinks a snapshot of the parent frame from its full bounds to a square at the
     * window's xOffset and yOffset with side mWidth. The radius grows from 0 to mWidth / 2, so the
     * image ends as a circle covering the button. When it ends, moveTaskToBack keeps the activity
     * alive so the button can bring it back.
     */
    private void startAnimation(IFloatWindow mFloatWindow2) {
        View decorView = parent;
        int w = decorView.getWidth();
        int h = decorView.getHeight();
        // The parent must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // 将界面绘制到位图
        Canvas canvas = new Canvas(bitmap);
        decorView.draw(canvas);
        myImageView.createAnmiationParam().setFromLeftX(0)
                .setToLeftX(mFloatWindow2.getmB().xOffset)
                .setFromRightX(parent.getWidth())
                .setToRightX(mFloatWindow2.getmB().xOffset + mFloatWindow2.getmB().mWidth)
                .setFromTopY(0)
                .setToTopY(mFloatWindow2.getmB().yOffset)
                .setFromBottomY(parent.getHeight())
                .setFromRadius(0)
                .setToRadius(mFloatWindow2.getmB().mWidth / 2)
                .setToBottomY(mFloatWindow2.getmB().yOffset +
                        mFloatWindow2.getmB().mWidth);
        myImageView.startAnimation(bitmap, mFloatWindow2.getmB().mWidth);
        myImageView.setScaleCircleListener(new ScaleCircleImageView.ScaleCircleListener() {
            @Override
            public void onAnimationEnd() {
                moveTaskToBack(true);
            }
        });
    }

    private void startEmptyAnimation() {
        View decorView = parent;
        int w = decorView.getWidth();
        int h = decorView.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // 将界面绘制到位图
        Canvas canvas = new Canvas(bitmap);
        decorView.draw(canvas);
        // The target is a fixed 75 dp square flush with the right screen edge. At density 3 on a
        // 1080 px screen: width = 225, edageX = 855, and the top is a third of the frame height.
        int width = Util.dp2px(this, 75);
        int height = width;
        int edageX = Util.getScreenWidth(this) - width;
        int middleY = parent.getHeight() / 3;
        myImageView.createAnmiationParam().setFromLeftX(0)
                .setToLeftX(edageX)
                .setFromRightX(parent.getWidth())
                .setToRightX(edageX + width)
                .setFromTopY(0)
                .setToTopY(middleY)
                .setFromBottomY(parent.getHeight())
                .setFromRadius(0)
                .setToRadius(width / 2)
                .setToBottomY(middleY + height);
        myImageView.startAnimation(bitmap, width);
        myImageView.setScaleCircleListener(new ScaleCircleImageView.ScaleCircleListener() {
            @Override
            public void onAnimationEnd() {
                // The flag is set in BaseApp before finishing, since no floating button exists to
                // return to this screen.
                BaseApp.mApp.setBackNoPermission(true);
                finish();
            }
        });
    }

    /**
     * The lookup uses this screen's TAG, but the window destroyed is whichever one
     * BaseConstant.activityTag names; then the activity finishes.
     */
    private void exit() {
        if (FloatWindow.get(TAG) != null) {
            // 删除之前的悬浮窗
            FloatWindow.destroy(BaseConstant.activityTag);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and consumes the key. Only with no
        // history left does it run exit and then pass the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

}
