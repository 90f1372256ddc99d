/*
 * Application subclass that publishes itself in the static mApp when the app starts, then opens
 * the database session and sets up the RongIM client with its message and conversation-list
 * listeners. Other code reaches the DaoSession, the shared conversation listener and a few
 * screen-state flags through this object. connectRongIM is separate from startup and is called
 * whenever the stored token should be used.
 */
package com.dratemex.newdoctor;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.dratemex.newdoctor.db.DaoMaster;
import com.dratemex.newdoctor.db.DaoSession;
import com.dratemex.newdoctor.rongyun.MyConversationListBehaviorListener;
import com.dratemex.newdoctor.rongyun.MyReceiveMessageListener;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class BaseApp extends Application {
    /**
     * Null until onCreate runs; ApiRetrofit reads its cache directory, so network setup must not
     * happen before then.
     */
    public static BaseApp mApp;

    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    /**
     * Kept static so the instance set on RongIM can be fetched elsewhere through
     * getMyConversationListBehaviorListener.
     */
    private static MyConversationListBehaviorListener myConversationListBehaviorListener;
    //网页上次滚动到的位置
    private int scrollY = 0;
    /**
     * Only a setter exists here, so nothing shown reads this flag.
     */
    private boolean backNoPermission = false;
    //康尚一体机第一次发来的居民信息不处理
    private boolean ksFirstInit = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the database and RongIM setup, so code they trigger can already use mApp.
        mApp = this;
        setDatabase();
        initRongIM();
    }

    /**
     * 初始化融云，设置消息接收和会话列表点击的监听
     */
    private void initRongIM() {
        RongIM.init(this);
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        myConversationListBehaviorListener = new MyConversationListBehaviorListener();
        RongIM.setConversationListBehaviorListener(myConversationListBehaviorListener);
    }

    /**
     * 用登录时获取的token连接融云服务器
     */
    public void connectRongIM() {
        // An empty string is passed on when no token has been stored.
        String token = (String) ConfigUtil.getInstance().get(ConfigUtil.token, "");
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            // All three outcomes are only logged; nothing retries or tells the user.
            @Override
            public void onTokenIncorrect() {
                LogUtil.error("融云token错误");
            }

            @Override
            public void onSuccess(String userId) {
                LogUtil.error("融云连接成功：" + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.error("融云连接失败：" + errorCode);
            }
        });
    }

    public static MyConversationListBehaviorListener getMyConversationListBehaviorListener() {
        return myConversationListBehaviorListener;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public void setBackNoPermission(boolean backNoPermission) {
        this.backNoPermission = backNoPermission;
    }

    public boolean getKsFirstInit() {
        return ksFirstInit;
    }

    public void setKsFirstInit(boolean ksFirstInit) {
        this.ksFirstInit = ksFirstInit;
    }

    /**
     * 设置greenDao
     */
    private void setDatabase() {
        // Opens the database file "newdoctor-db" and keeps one writable connection and one session
        // for the life of the process.
        mHelper = new DaoMaster.DevOpenHelper(this, "newdoctor-db", null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
