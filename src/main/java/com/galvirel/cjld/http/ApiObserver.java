/*
 * Base RxJava observer for calls that return ApiResponse. onNext passes only the response's data
 * to onSuccess. onError turns the throwable into a message with ErrorHandler, then runs doFailure.
 */
package com.galvirel.cjld.http;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.http.exception.RejectException;
import com.galvirel.cjld.http.exception.TokenException;
import com.galvirel.cjld.manager.UserManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * description: 这个为ApiResponse处理的订阅类
 */
public abstract class ApiObserver<T> implements Observer<ApiResponse<T>> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public final void onNext(@NonNull ApiResponse<T> response) {
        onSuccess(response.getData());
    }

    @Override
    public void onError(@NonNull Throwable e) {
        String msg = ErrorHandler.exceptionHandler(e);
        doFailure(e, msg);
    }

    /**
     * A TokenException logs the user out from the current activity, and a RejectException shows no
     * toast. Every failure then reaches onFailure with the same message.
     */
    public void doFailure(Throwable e, String msg) {
        if (e instanceof TokenException) {
            UserManager.loginOut(BaseApplication.getInstance().currentActivity());
        } else if (e instanceof RejectException) {

        }

        if (!(e instanceof RejectException)) {
            // Concatenating with an empty string shows the text null when msg is null.
            Toast.makeText(BaseApplication.getInstance(), "" + msg, Toast.LENGTH_SHORT).show();
        }
        onFailure(e, msg);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onFailure(Throwable e, String errorMsg);

    public abstract void onSuccess(T t);
}
