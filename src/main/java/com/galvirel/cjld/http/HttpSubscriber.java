/*
 * Adds an optional progress dialog to ApiObserver. The dialog opens at subscription and closes on
 * error or completion, and errors are then passed on to ApiObserver.
 */
package com.galvirel.cjld.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

import io.reactivex.disposables.Disposable;

/**
 * An ApiObserver that, with showProgress (the default), keeps a plain progress dialog up while
 * the request runs.
 */
public abstract class HttpSubscriber<T> extends ApiObserver<T> {
    private final Context context;
    private final boolean showProgress;
    private ProgressDialog progress;

    public HttpSubscriber(Context context) {
        this(context, true);
    }

    public HttpSubscriber(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // The dialog needs a live Activity; an application context or a finishing activity gets
        // none, and progress stays null.
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            // The dialog is indeterminate and can be cancelled with the back key.
            progress = ProgressDialog.show(context, null, "加载中...", true, true);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Dismissed before super.onError so the dialog is gone before the failure is handled.
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // Cleared even when the dialog wasn't showing, so a second dismiss does nothing.
        progress = null;
    }
}
