/*
 * Shows a table of contents, given as an HTML string, in a WebView once the activity is created.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.galvirel.cjld.R;

public class BookDirsFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Build instances here. onActivityCreated reads getArguments(), which is null for a fragment
     * created without arguments, so the read would throw there.
     */
    public static BookDirsFragment getInstance(String dirHtml) {
        BookDirsFragment dirsFragment = new BookDirsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_data", dirHtml);
        dirsFragment.setArguments(bundle);
        return dirsFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("目录");
        String data = getArguments().getString("extra_data");
        // Base and history URLs are null, and the string is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_book_dirs;
    }
}
