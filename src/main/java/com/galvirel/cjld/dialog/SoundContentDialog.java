/*
 * A dialog in the Transparent style that renders an HTML string in a WebView and closes when the
 * back view is clicked.
 */
package com.galvirel.cjld.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.galvirel.cjld.R;

public class SoundContentDialog extends Dialog {
    private final WebView webView;

    public SoundContentDialog(Context context) {
        super(context, R.style.Transparent);
        setContentView(R.layout.dialog_sound_content);
        webView = findViewById(R.id.content);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        // The content is loaded as UTF-8 text/html with no base URL, so relative links in it have
        // nothing to resolve against; this call does not show the dialog.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }
}
