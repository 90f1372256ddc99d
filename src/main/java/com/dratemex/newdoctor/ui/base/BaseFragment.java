/*
 * Base fragment that inflates getContentView, binds its views, then calls createPresenter,
 * initView, initData and loadData in that fixed order inside onCreateView, so each later step can
 * use what the earlier ones set. The view binding is released again in onDestroyView.
 */
package com.dratemex.newdoctor.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定控件，然后 initView、initData、loadData
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity mContext;
    private BasePresenter mPresenter;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        mContext = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        mPresenter = createPresenter();
        initView(rootView);
        initData();
        loadData();
        return rootView;
    }

    /**
     * @return 布局
     */
    protected abstract int getContentView();

    protected abstract BasePresenter createPresenter();

    /**
     * 加载页面数据
     */
    protected abstract void loadData();

    public void initView(View view) {
    }

    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is null if onCreateView never ran; unbind clears the bound view fields so they
        // don't outlive the view.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
