/*
 * Shows an order's name and price and starts payment when a payment layout is tapped. The order
 * id, price and name come from the fragment arguments, under OrderPayActivity keys. An Alipay tap
 * goes to PayManager, whose success callback starts polling the server for the order's pay status.
 * A status of 1 posts a PaySuccessEvent, opens OrderSuccessActivity and finishes the host
 * activity.
 */
package com.galvirel.cjld.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.activity.OrderPayActivity;
import com.galvirel.cjld.activity.OrderSuccessActivity;
import com.galvirel.cjld.util.DoubleClickUtils;
import com.galvirel.cjld.event.PaySuccessEvent;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.PayManager;
import com.galvirel.cjld.manager.UserManager;

import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class OrderPayFragment extends BaseFragment {

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.alipay_layout)
    View alipay_layout;
    @BindView(R.id.wechat_layout)
    View wechat_layout;

    private int orderId;
    private String priceText;
    private String orderName;

    /**
     * args must carry the OrderPayActivity keys read in onActivityCreated; the bundle is stored as
     * the fragment's arguments.
     */
    public static OrderPayFragment getInstance(Bundle args) {
        OrderPayFragment fragment = new OrderPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_pay;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("订单支付");
        priceText = getArguments().getString(OrderPayActivity.KEY_PRICE);
        orderName = getArguments().getString(OrderPayActivity.KEY_NAME);
        // A missing order id defaults to -1, which is then passed unchanged to the payment call
        // and the status check.
        orderId = getArguments().getInt(OrderPayActivity.KEY_ORDER_ID, -1);

        name.setText(orderName);
        price.setText(priceText);
        // Both layouts share clickListener, which tells them apart by view id.
        alipay_layout.setOnClickListener(clickListener);
        wechat_layout.setOnClickListener(clickListener);
    }

    private PayManager.PayListener payCallback = new PayManager.PayListener() {
        @Override
        public void paySuccess(String path) {
            // The path argument is not used; success only triggers the status check.
            pollPayStatus();
        }

        @Override
        public void payFail(String msg) {
            showToast("支付失败");
        }
    };


    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.wechat_layout:
                    // WeChat payment is not wired up; only the double-click guard runs
                    if (DoubleClickUtils.isFastDoubleClick()) return;
                    break;
                case R.id.alipay_layout:
                    // A second tap within the DoubleClickUtils window returns here, before any
                    // payment starts.
                    if (DoubleClickUtils.isFastDoubleClick()) return;
                    PayManager.getInstance().alipay(getSelfContext(), orderId, payCallback);
                    showToast("正在调起支付");
                    break;
            }
        }
    };


    private void pollPayStatus() {
        showToast("支付确认中");
        getApi().checkPayStatus(orderId, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<Integer>(getSelfContext()) {
                    @Override
                    public void onSuccess(Integer integer) {
                        // Any status other than 1, such as 0, sends a new request at once, so the
                        // checks repeat until 1 arrives or a request fails.
                        if (integer == 1) {
                            EventBus.getDefault().post(new PaySuccessEvent());
                            Intent intent = new Intent(getSelfContext(), OrderSuccessActivity.class);
                            startActivity(intent);
                            // The host activity is finished after OrderSuccessActivity starts, so
                            // going back does not return to this payment screen.
                            getSupportActivity().finish();
                        }else{
                            pollPayStatus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Only timeouts and HTTP errors show a message here; in every failure case
                        // no new request is sent, so polling stops.
                        if(e instanceof SocketTimeoutException || e instanceof HttpException){
                            showToast("网络异常，请返回刷新界面检查购买状态");
                        }
                    }
                });
    }
}
