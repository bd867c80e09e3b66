/*
 * A dialog in the CustomDialog style that shows one image loaded from a URL. Calling setImage
 * starts the load and shows the dialog right away, so the image may appear after the dialog does.
 * A tap on the view with id view dismisses it.
 */
package com.galvirel.cjld.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.manager.ImageLoader;

public class BookImageDialog extends Dialog {
    private final ImageView imageView;

    public BookImageDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_book_image);
        findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Looked up only after setContentView, since the view does not exist before the layout is
        // set.
        imageView = findViewById(R.id.image);
    }

    public void setImage(String imageUrl) {
        ImageLoader.displayImage(imageUrl, imageView, ImageLoader.getOptions());
        show();
    }

}
