/*
 * Runs PaymentProvider.pay on a new thread and posts the outcome to the main looper. There the
 * listener set by setAlipayListener gets either success with the order string or failure with a
 * fixed message.
 */
package com.galvirel.cjld.manager;

import android.os.Handler;
import android.os.Looper;

import billing.PaymentProvider;

/**
 * 支付宝支付: hands the backend's order to the payment provider off the main thread and reports
 * paySuccess or payFail on the main thread.
 */
public class AlipayHelper {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PayManager.PayListener listener;

    public void setAlipayListener(PayManager.PayListener listener) {
        this.listener = listener;
    }

    public void pay(final String orderString) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call starts its own thread, so two payments started together run in
                // parallel and each reports separately.
                final boolean paid = PaymentProvider.pay(orderString);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read at delivery time, so one cleared before the result
                        // arrives hears nothing.
                        if (listener == null) {
                            return;
                        }
                        if (paid) {
                            listener.paySuccess(orderString);
                        } else {
                            listener.payFail("支付失败");
                        }
                    }
                });
            }
        }).start();
    }
}
