/*
 * Attaches throttled click handlers through RxBinding. Each view's click stream passes only the
 * first click in any two-second window to the listener. The varargs overload gives every view its
 * own independent throttle while sharing one listener.
 */
package com.galvirel.cjld.util;

import android.support.annotation.NonNull;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * 防止重复点击  RxJava
 */
public class ViewClickUtils {

    public static void clicks(@NonNull final View view, @NonNull final ClickListener listener) {
        // throttleFirst emits a click, then drops others for two seconds. For example, taps at 0,
        // 1 and 2.5 s deliver 0 and 2.5.
        RxView.clicks(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener == null) return;
                        listener.onClick(view);
                    }
                });
    }


    public static void clicks(@NonNull final ClickListener listener, @NonNull View... views) {
        if (views == null) return;
        for (int i = 0; i < views.length; i++) {
            // Copied into a final local each iteration so every callback reports its own view.
            final View view = views[i];
            RxView.clicks(view)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (listener == null) return;
                            listener.onClick(view);
                        }
                    });
        }
    }


    /**
     * Callback that receives the view that was clicked.
     */
    public interface ClickListener {
        void onClick(View view);
    }
}
