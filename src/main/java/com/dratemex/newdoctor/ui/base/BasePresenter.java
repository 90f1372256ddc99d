package com.dratemex.newdoctor.ui.base;

/**
 * Fragment 的业务逻辑基类，由 BaseFragment.createPresenter() 创建
 */
public abstract class BasePresenter {
}
