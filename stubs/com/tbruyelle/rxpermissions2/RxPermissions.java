/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry here serves.
 * request(permissions...) emits true once all are granted, false where one is refused; it asks
 * the platform for those not granted yet, through a fragment of its own added to the caller's.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Observable.just(true);
        }
        FragmentManager fm = fragment.getChildFragmentManager();
        RequestFragment request = (RequestFragment) fm.findFragmentByTag(TAG);
        if (request == null) {
            request = new RequestFragment();
            fm.beginTransaction().add(request, TAG).commitNow();
        }
        ReplaySubject<Boolean> result = ReplaySubject.create();
        request.ask(missing.toArray(new String[0]), result);
        return result;
    }

    /** Asks the platform and hands on its answer. */
    public static class RequestFragment extends Fragment {
        private ReplaySubject<Boolean> result;

        void ask(String[] permissions, ReplaySubject<Boolean> result) {
            this.result = result;
            // A second request made before the answer replaces result, so the first Observable
            // never emits; the library keeps one subject for each permission.
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            if (result != null) {
                result.onNext(granted);
                result.onComplete();
                result = null;
            }
        }
    }
}
