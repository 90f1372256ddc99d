/*
 * Shows today's exercise ranking in a pull-to-refresh list. onCreate calls getStep, which fetches
 * the list through Retrofit and RxJava and, when the result is non-empty, stores it and posts
 * message 0 to the handler. Message 0 rebuilds the adapter through setRunStep, which posts message
 * 1 to install the refresh listener. A pull-to-refresh waits one second, sets the refreshing flag
 * and calls getStep again. finishRefresh acts only while that flag is set: it ends the list's
 * refresh state and, on success, posts message 2 to show a toast.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.preferences.ExerciseTest;
import com.dratemex.newdoctor.preferences.MyListView;
import com.dratemex.newdoctor.preferences.Step;
import com.dratemex.newdoctor.preferences.StepAdapter;
import com.dratemex.newdoctor.preferences.StepList;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RankingActivity extends Activity {


    ArrayList<Step> arrayList = StepList.run();               //跑步模拟数据的排名表
     Context context;
    MyListView listView;

    private TextView mBackTV;

    StepAdapter stepAdapter;
    private ArrayList<ExerciseTest> RunStepList;
    /**
     * Set only in a pull-to-refresh's onPostExecute and cleared by finishRefresh. The initial load
     * leaves it false, so the first load neither calls onRefreshComplete nor shows the "latest
     * ranking" toast.
     */
    private boolean refreshing;



    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 0 means new data is stored, 1 means the adapter is set, 2 means a
            // pull-to-refresh succeeded.
            switch (msg.what) {
                case 0: {
                    setRunStep();
                    // By now setRunStep has queued message 1, so the listener is installed after
                    // this returns. On the first load refreshing is false, so this call does
                    // nothing.
                    finishRefresh(true);
                    break;
                }
                case 1: {   //完成第一次并设置好adpter

                    refrsh();

                    break;
                }
                case 2: {
                    Toast.makeText(context, "已获取最新排名", Toast.LENGTH_LONG).show();
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        context = this;
        listView = findViewById(R.id.list_step);
        getStep();

        mBackTV = (TextView) findViewById(R.id.mBackTV);
        mBackTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void getStep() {
        ApiRetrofit.getInstance().getApiService().getListOnToday()
                .map(new HttpResultFunc<ArrayList<ExerciseTest>>())
                .compose(RxUtil.<ArrayList<ExerciseTest>>normalSchedulers())
                .subscribe(new Observer<ArrayList<ExerciseTest>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<ExerciseTest> exerciseTests) {
                        // A null or empty list counts as a failure. RunStepList keeps its previous
                        // data, and any pending refresh ends without the success toast.
                        if (exerciseTests != null && exerciseTests.size() > 0) {
                            RunStepList = exerciseTests;
                            // The list is shown by the handler's case 0 rather than here.
                            Message message = new Message();
                            message.what = 0;
                            handler.sendMessage(message);
                        } else {
                            ToastUtil.showToast("获取数据失败");
                            finishRefresh(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error(e.getMessage());
                        ToastUtil.showToast("获取数据失败");
                        finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void setRunStep() {
        // Each successful load builds a new adapter instead of updating the existing one.
        stepAdapter = new StepAdapter(context, RunStepList );

        listView.setAdapter(stepAdapter);
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    private void finishRefresh(boolean success) {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        // Ends the list's pull-to-refresh state. Thanks to the guard above, this runs only once
        // per refresh.
        listView.onRefreshComplete();              //数据刷新完
        if (success) {
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }
    }

    /**
     * Runs through message 1 after every successful load, so a fresh listener replaces the
     * previous one each time.
     */
    public void refrsh(){
        listView.setonRefreshListener(new MyListView.OnRefreshListener() {

            @Override
            public void onRefresh() {


                // 使用AsyncTask来完成实际上需要刷新数据的操作
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {

                        try {
                            // Gives a one-second pause before reloading. doInBackground runs off
                            // the main thread, while onPostExecute runs on it, so the flag and the
                            // new request are started there.
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        refreshing = true;
                        getStep();
                    }
                }.execute();
            }
        });

    }

}
