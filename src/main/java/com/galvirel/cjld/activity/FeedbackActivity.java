/*
 * A click on submit trims the typed text, refuses an empty result with a toast, then calls the
 * API's feedback method with the text and the user's token. The request goes through RxSchedulers'
 * IO-to-main transformer. On success the screen toasts and closes itself.
 */
package com.galvirel.cjld.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galvirel.cjld.R;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.UserManager;

/**
 * 意见反馈: a text sent to the backend; an empty one is refused.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle("意见反馈");
        final EditText content = findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and is refused
                // without a request.
                String text = content.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入反馈内容");
                    return;
                }
                // The token is read at click time, so it is whatever UserManager holds at that
                // moment.
                getApiService().feedback(text, UserManager.getToken(getSelfContext()))
                        .compose(RxSchedulers.<Object>observableIO2Main(getSelfContext()))
                        .subscribe(new HttpSubscriber<Object>(getSelfContext()) {
                            @Override
                            public void onSuccess(Object o) {
                                showToast("提交成功");
                                // The screen closes only on success.
                                finish();
                            }

                            // On failure nothing is done here, so the screen stays open with the
                            // typed text kept and the user can submit again.
                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                            }
                        });
            }
        });
    }
}
