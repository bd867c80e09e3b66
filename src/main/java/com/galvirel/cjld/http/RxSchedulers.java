package com.galvirel.cjld.http;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.app.Fragment;

import io.reactivex.BackpressureStrategy;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;

/**
 * Work on the io scheduler, results on the main thread: for the backend's answers, and for
 * flowables. The forms with a fragment also end the stream when the fragment's view is destroyed
 * (its views are still bound then), so nothing reaches them after they are gone; the form with a
 * Context is the plain one.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<ApiResponse<T>, ApiResponse<T>> observableIO2Main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<ApiResponse<T>, ApiResponse<T>> observableIO2Main(Context context) {
        // The context is not used: the stream is not tied to any lifecycle.
        return observableIO2Main();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, ApiResponse<T>> observableIO2Main(Fragment fragment) {
        // takeUntil comes after observeOn, so the stream ends on the thread where the lifecycle
        // ran ON_DESTROY.
        return upstream -> upstream.compose(RxSchedulers.<T>observableIO2Main()).takeUntil(destroyed(fragment));
    }

    public static <T> FlowableTransformer<T, T> flowableIO2Main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> flowableIO2Main(Fragment fragment) {
        return upstream -> upstream.compose(RxSchedulers.<T>flowableIO2Main())
                .takeUntil(destroyed(fragment).toFlowable(BackpressureStrategy.LATEST));
    }

    /** Emits once the fragment's view, or the fragment where it has none yet, is destroyed. */
    private static Observable<Object> destroyed(Fragment fragment) {
        final CompletableSubject destroyed = CompletableSubject.create();
        // Once the view exists, the stream ends with the view. Before onCreateView it follows the
        // fragment itself, so a stream started then lives until the fragment's onDestroy.
        Lifecycle lifecycle = fragment.getView() != null ? fragment.getViewLifecycleOwner().getLifecycle() : fragment.getLifecycle();
        // An observer added after ON_DESTROY is not told of it. The transformer must be composed
        // while the lifecycle is still live.
        lifecycle.addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                destroyed.onComplete();
            }
        });
        // One item, then completion.
        return destroyed.andThen(Observable.just(new Object()));
    }
}
