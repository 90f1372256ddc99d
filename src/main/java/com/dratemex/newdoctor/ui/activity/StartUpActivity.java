/*
 * Shows a spinning logo, then routes to MainActivity or to the login web page. When the privacy
 * agreement flag is already stored, jump runs after 1.5 seconds; otherwise the privacy dialog
 * decides, where agreeing jumps and refusing finishes the page. jump closes this page either way,
 * and onDestroy cancels a pending delayed jump and stops the animation.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.dialog.UserPrivacyDialog;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;

/**
 * 启动页：旋转的logo，未同意用户隐私协议时先弹出协议，然后进入首页或登录页
 */
public class StartUpActivity extends BaseActivity {

    @BindView(R.id.iv_rotate)
    ImageView ivRotate;

    private Handler mHandler = new Handler();

    @Override
    protected int getContentView() {
        return R.layout.activity_start_up;
    }

    @Override
    protected void initView() {
        // Turns a full circle about the image centre every 1.5 seconds at constant speed,
        // repeating until cleared in onDestroy.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1500);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        ivRotate.startAnimation(rotate);
    }

    @Override
    protected void initData() {
        // The flag defaults to false, so on a first launch the dialog is shown instead of the
        // timed jump.
        if ((Boolean) ConfigUtil.getInstance().get(BaseConstant.HAS_AGREE_PRIVACY, false)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jump();
                }
            }, 1500);
            return;
        }
        UserPrivacyDialog dialog = UserPrivacyDialog.newInstance();
        dialog.setListener(new UserPrivacyDialog.OnListener() {
            @Override
            public void open() {
                jump();
            }

            @Override
            public void close() {
                //不同意隐私协议，退出应用
                finish();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 已登录进入首页，否则打开登录页
     */
    private void jump() {
        // If the page is already finishing, e.g. closed during the 1.5-second wait, no further
        // page is opened.
        if (isFinishing()) {
            return;
        }
        if (CommonUtil.hasLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // Without a login the login web page opens in H5Activity, with "hideTitle" set to "1".
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("url", BaseConstant.BaseUrl + "authorized/view/login");
            intent.putExtra("hideTitle", "1");
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a delayed jump that has not run yet, so it cannot fire after the page is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        ivRotate.clearAnimation();
        super.onDestroy();
    }
}
