package com.dratemex.newdoctor.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.dratemex.newdoctor.BaseApp;

public class ClearUserService extends IntentService {

    public ClearUserService() {
        super("清空用户表");
    }

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public ClearUserService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        BaseApp.mApp.getDaoSession().getGUserEntityDao().deleteAll();
    }
}
