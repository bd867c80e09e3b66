/*
 * Shows the about screen: on create it asks the backend's aboutme call for a string and, back on
 * the main thread, sets it into the about text as HTML.
 */
package com.galvirel.cjld.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;

/**
 * 关于我们: the about text from the backend, shown as HTML.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle("关于我们");
        final TextView text = findViewById(R.id.about_text);
        getApiService().aboutme()
                .compose(RxSchedulers.<String>observableIO2Main(this))
                .subscribe(new HttpSubscriber<String>(this) {
                    @Override
                    public void onSuccess(String about) {
                        // A null answer is shown as an empty text.
                        text.setText(Html.fromHtml(about == null ? "" : about));
                    }

                    // Nothing is done here on a failure: the text stays as the layout has it.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }
}
