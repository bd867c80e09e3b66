/*
 * Lazily created singleton that starts an Alipay payment. It asks the server API for a payment
 * string, using the user's token from UserManager. On success it hands that string to its
 * AlipayHelper, after registering the caller's PayListener on that helper.
 */
package com.galvirel.cjld.manager;

import android.content.Context;

import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.ApiClient;
import com.galvirel.cjld.http.RxSchedulers;

public class PayManager {
    private static PayManager instance;
    private AlipayHelper alipayHelper;
    public PayListener payListener;

    private PayManager() {
        alipayHelper = new AlipayHelper();
    }

    /**
     * Creates the single instance on the first call. Later calls return the same object, so the
     * helper and the last listener persist between payments.
     */
    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * 阿里支付
     */
    public void alipay(Context context, int sid, PayListener siListener) {
        payListener = siListener;
        // The listener is set on the helper before the request starts, so it is already in place
        // when pay runs in the success callback.
        alipayHelper.setAlipayListener(siListener);
        ApiClient.getInstance().getApi().alipay(sid, UserManager.getToken(context)).compose(RxSchedulers.observableIO2Main(context)).subscribe(new HttpSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
                // data is the server-built payment string, passed to the helper unchanged.
                alipayHelper.pay(data);
            }

            @Override
            public void onFailure(Throwable error, String msg) {

            }
        });
    }

    /**
     * 微信支付
     */
    public void wechatPay(String data, String sign) {

    }


    /**
     * 支付结果回调
     */
    public interface PayListener {
        void paySuccess(String result);

        void payFail(String reason);
    }
}
