/*
 * Gives every page a fixed creation order: the subclass's layout, ButterKnife binding,
 * registration with Utils, then initView and initData. Because binding comes first, bound fields
 * are ready in initView. onDestroy emits on a subject so that streams composed with
 * bindToLifecycle end, then unregisters the page and unbinds its views.
 */
package com.dratemex.newdoctor.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dratemex.newdoctor.util.net.Utils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * 页面基类：设置布局、绑定控件，再依次初始化控件和数据
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    /**
     * A PublishSubject reaches only current subscribers, and takeUntil ends the stream on its
     * first item, which is the one emitted in onDestroy.
     */
    private final PublishSubject<Object> mDestroySubject = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        mUnbinder = ButterKnife.bind(this);
        Utils.addActivity(this);
        initView();
        initData();
    }

    /**
     * @return 页面布局
     */
    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 页面销毁时结束订阅
     */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return new LifecycleTransformer<T>();
    }

    public class LifecycleTransformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.takeUntil(mDestroySubject);
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            // The subject is turned into a Flowable so the same stop signal works for Flowables;
            // only its first item matters.
            return upstream.takeUntil(mDestroySubject.toFlowable(BackpressureStrategy.LATEST));
        }
    }

    @Override
    protected void onDestroy() {
        // Emitted before the views are unbound, so the wrapped streams end before their bound
        // views are released.
        mDestroySubject.onNext(this);
        super.onDestroy();
        Utils.removeActivity(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
