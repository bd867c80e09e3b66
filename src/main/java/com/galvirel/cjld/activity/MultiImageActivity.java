/*
 * Lets the user pick several pictures. onCreate loads every image path from MediaStore, newest
 * first, into a grid. The picked list, seeded from the caller's selection, is shared by three
 * users. The adapter dims picked cells, the click listener toggles a path under the limit of max,
 * and the confirm button's label shows the count. Confirm posts a copy of the list on the EventBus
 * and closes the screen.
 */
package com.galvirel.cjld.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.event.MultiImageEvent;
import com.galvirel.cjld.manager.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 选择图片: the device's pictures in a grid; up to max can be picked, and confirm posts a
 * MultiImageEvent with their paths.
 */
public class MultiImageActivity extends BaseActivity {
    /**
     * Paths picked so far, in pick order. The caller's list is copied in without a check against
     * max; clicks only add while the size is below max.
     */
    private final ArrayList<String> picked = new ArrayList<>();
    private int max;
    private TextView confirm;

    public static void startMultiImageActivity(Activity activity, ArrayList<String> selected, int max) {
        activity.startActivity(new Intent(activity, MultiImageActivity.class)
                .putStringArrayListExtra("extra_data", selected).putExtra("EXTRA_TYPE", max));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image);
        setTitle("选择图片");
        // The limit comes from "EXTRA_TYPE" and defaults to 1 when absent.
        max = getIntent().getIntExtra("EXTRA_TYPE", 1);
        ArrayList<String> selected = getIntent().getStringArrayListExtra("extra_data");
        // A null list from the caller just means nothing starts picked.
        if (selected != null) {
            picked.addAll(selected);
        }
        final ArrayList<String> paths = new ArrayList<>();
        // Only the file path column is read, sorted by DATE_ADDED descending. The
        // try-with-resources closes the cursor even if reading fails.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // query can return null; then paths stays empty and the grid has no cells.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        // Each cell is a third of the screen width tall; on a screen 1080 pixels wide that is 360.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        final GridView grid = findViewById(R.id.multi_image_grid);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is reused. Every property is set again below, so nothing from
                // its old position remains.
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setContentDescription(getItem(position));
                // Picked cells are drawn at 0.4 alpha; this is the only mark of a pick in the
                // grid.
                view.setAlpha(picked.contains(getItem(position)) ? 0.4f : 1f);
                ImageLoader.displayImage("file://" + getItem(position), view, ImageLoader.getOptions());
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                // A click on a picked path always unpicks it, even at the limit. A new path is
                // added only while fewer than max are picked: with max 3 and three picked, a
                // fourth click shows the toast and changes nothing.
                if (picked.contains(path)) {
                    picked.remove(path);
                } else if (picked.size() < max) {
                    picked.add(path);
                } else {
                    showToast("最多选择" + max + "张");
                }
                ((ArrayAdapter<?>) grid.getAdapter()).notifyDataSetChanged();
                showCount();
            }
        });
        confirm = findViewById(R.id.multi_image_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm with nothing picked is refused with a toast.
                if (picked.isEmpty()) {
                    showToast("请选择图片");
                    return;
                }
                // A new ArrayList is posted, so the event's list is separate from this screen's
                // picked list.
                EventBus.getDefault().post(new MultiImageEvent(new ArrayList<>(picked)));
                finish();
            }
        });
        // Sets the label once for the seeded picks. confirm is assigned just above, which
        // showCount needs.
        showCount();
    }

    /**
     * Label text is "确定(picked/max)", e.g. "确定(2/9)".
     */
    private void showCount() {
        confirm.setText("确定(" + picked.size() + "/" + max + ")");
    }
}
