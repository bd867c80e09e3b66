package com.galvirel.cjld.http;

import android.content.Context;
import android.support.v4.app.Fragment;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Work on the io scheduler, results on the main thread: for the backend's answers, and for
 * flowables. The forms with a Context or a fragment are the same transformer, for the callers
 * that name their screen.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<ApiResponse<T>, ApiResponse<T>> observableIO2Main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<ApiResponse<T>, ApiResponse<T>> observableIO2Main(Context context) {
        return observableIO2Main();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, ApiResponse<T>> observableIO2Main(Fragment fragment) {
        return observableIO2Main();
    }

    public static <T> FlowableTransformer<T, T> flowableIO2Main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> flowableIO2Main(Fragment fragment) {
        return flowableIO2Main();
    }
}
