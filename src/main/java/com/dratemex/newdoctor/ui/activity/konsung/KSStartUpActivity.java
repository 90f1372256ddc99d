/*
 * Shows a startup screen, then routes to the main screen if a login exists, or to the login screen
 * otherwise. A one-second interval stream counts down from countTime on the main thread and
 * triggers the jump once, after which the activity finishes and its destroy step disposes the
 * stream.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.content.Intent;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.util.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class KSStartUpActivity extends BaseActivity {

    /**
     * Set by doJump so later ticks cannot start a second activity.
     */
    private boolean hasJump  = false;
    private int countTime = 3;
    private Disposable mDisposable;


    @Override
    protected int getContentView() {
        return R.layout.activity_ks_startup;
    }

    @Override
    protected void initView() {

        // Ticks 0,1,2,3 at 0,1,2,3 seconds map to 3,2,1,0 while countTime is 3.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return countTime - aLong.intValue();
                    }
                })
                .take(countTime + 1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {

                        if (hasJump) {
                            return;
                        }

                        // The value 1 is reached at about two seconds, so that is when the jump
                        // happens.
                        if (integer==1) {
                            doJump();
                        }
                    }
                });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Stops any remaining ticks from reaching the subscriber after the activity is gone.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    private void doJump() {
        hasJump = true;
        if (CommonUtil.hasLogin()) {
            startActivity(new Intent(this, KSMainActivity.class));
        } else {
            startActivity(new Intent(this, KSLoginActivity.class));
        }
        // Removes the startup screen from the back stack.
        finish();

    }
}
