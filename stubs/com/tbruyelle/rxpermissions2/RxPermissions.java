// Stands in for com.tbruyelle.rxpermissions2.RxPermissions: answers at once when the activity holds all the
// permissions asked for; the ones it lacks are asked of the system by a headless fragment added to the activity,
// and the answer comes when the system's answer (the permission result) reaches that fragment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                FragmentManager manager = activity.getSupportFragmentManager();
                RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new RxPermissionsFragment();
                    manager.beginTransaction().add(fragment, TAG).commitNow();
                }
                // Each request replaces the fragment's one subject, so an earlier request that is
                // still waiting never gets an answer. RxPermissions keeps one subject per
                // permission and shares it between requests.
                fragment.answer = PublishSubject.create();
                fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
                return fragment.answer;
            }
        });
    }

    public static class RxPermissionsFragment extends Fragment {

        PublishSubject<Boolean> answer;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PublishSubject<Boolean> asked = answer;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            asked.onNext(granted);
            asked.onComplete();
        }
    }
}
