/*
 * Shows an e-book one page at a time in a custom view. onCreate registers the handler as the
 * client's callback and asks BookModel for the chapter tree. The handler reacts to messages: a
 * GoodBean's chapters are stored in ChapterManager and entry 0 is requested, and chapter text is
 * opened into the manager, clearing status so PageDecorator draws the page. Until then, or after a
 * failure on the first open, ReadView draws the status text on the background colour. Touches call
 * turn, which pages inside the current chapter and, at its edge, requests the neighbouring chapter
 * with NEXT or PREVIOUS.
 */
package com.galvirel.cjld.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.ReadConfig;
import com.galvirel.cjld.bean.ChaptersTreeBean;
import com.galvirel.cjld.bookView.Chapter;
import com.galvirel.cjld.bookView.ChapterAction;
import com.galvirel.cjld.bookView.ChapterManager;
import com.galvirel.cjld.bookView.PageDecorator;
import com.galvirel.cjld.bookView.bean.BookModel;
import com.galvirel.cjld.bookView.bean.GoodBean;

/**
 * Reading an e-book: BookModel asks for the chapter tree and each chapter's text; the page open
 * is drawn by PageDecorator. A tap at the right or a swipe to the left turns forward, a tap at
 * the left or a swipe to the right turns back, on into the next or previous chapter.
 */
public class OnlineReadActivity extends BaseActivity {
    private final BookModel model = new BookModel();
    private final ChapterManager chapterManager = new ChapterManager();
    /**
     * The shared config from BaseApplication. This screen writes the battery level and the view
     * size into it, and chapters are opened with it.
     */
    private ReadConfig readConfig;
    private PageDecorator decorator;
    private ReadView readView;
    /**
     * Read once from "extra_id" and reused for every chapter request.
     */
    private int goodsId;
    /** What the page says while there is no chapter to show. */
    private String status = "加载中...";

    public static void startActivity(Context context, int goodsId, String title) {
        context.startActivity(new Intent(context, OnlineReadActivity.class)
                .putExtra("extra_id", goodsId).putExtra("extra_data", title));
    }

    /**
     * Bound to the main looper, so chapter state and status change only on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 34:
                    // If a chapter is open, its onFinish is run; with none open, nothing happens.
                    Chapter chapter = chapterManager.getChapter(ChapterManager.PageJump.CURRENT);
                    if (chapter != null) {
                        chapter.onFinish();
                    }
                    break;
                case 131075:
                    // The chapter list is stored before any text is asked for, then entry 0 is
                    // requested as OPEN.
                    chapterManager.setChapters(((GoodBean) msg.obj).getChapters());
                    request(0, ChapterAction.OPEN);
                    break;
                case 131076:
                    // A failed tree load only changes the text on the blank page.
                    status = "目录加载失败";
                    break;
                case 131077:
                    // The position comes in arg1, the text in obj and the action value in arg2;
                    // the flag is true only when arg2 equals PREVIOUS. Clearing status afterwards
                    // lets onDraw switch from the message to the page.
                    chapterManager.open(msg.arg1, (String) msg.obj, msg.arg2 == ChapterAction.PREVIOUS.getValue(),
                            readConfig, this);
                    status = null;
                    break;
                case 131078:
                    // A failed load on OPEN has no page to fall back on, so its text replaces
                    // status. On NEXT or PREVIOUS it is only toasted and the open chapter stays
                    // readable.
                    if (msg.arg1 == ChapterAction.OPEN.getValue()) {
                        status = (String) msg.obj;
                    } else {
                        showToast((String) msg.obj);
                    }
                    break;
            }
            // Every message, whatever its what, ends in a redraw.
            readView.invalidate();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsId = getIntent().getIntExtra("extra_id", 0);
        // The same "extra_data" string is the title and is also passed to reqChaptersTree below.
        setTitle(getIntent().getStringExtra("extra_data"));
        readConfig = BaseApplication.getInstance().getReadConfig();
        // With a null receiver, registerReceiver only returns the sticky battery intent, so
        // nothing has to be unregistered.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The scale check avoids dividing by zero; level 45 on scale 100 gives 0.45.
        if (battery != null && battery.getIntExtra(BatteryManager.EXTRA_SCALE, 0) > 0) {
            readConfig.setBatteryPercent((float) battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 0));
        }
        decorator = new PageDecorator(chapterManager);
        decorator.setOnDrawHeaderListener(new PageDecorator.ChapterNameProvider() {
            @Override
            public String getChapterName() {
                // The title is looked up at the manager's current index when asked, so it follows
                // turns into other chapters.
                return chapterManager.getChapterBean(chapterManager.getIndex()).getTitle();
            }
        });
        readView = new ReadView(this);
        readView.setContentDescription("正文");
        setContentView(readView);
        // Paired with setCallback(null) in onDestroy.
        BaseApplication.getClient().setCallback(handler);
        model.reqChaptersTree(this, goodsId, getIntent().getStringExtra("extra_data"));
    }

    @Override
    protected void onDestroy() {
        // The callback is cleared before super.onDestroy, so the client no longer refers to this
        // screen's handler.
        BaseApplication.getClient().setCallback(null);
        super.onDestroy();
    }

    /**
     * A null entry at position stops the request with a toast: NEXT shows the last-chapter text,
     * any other action the first-chapter text. A null entry at 0 on OPEN also lands here.
     */
    private void request(int position, ChapterAction action) {
        ChaptersTreeBean bean = chapterManager.getChapterBean(position);
        if (bean == null) {
            showToast(action == ChapterAction.NEXT ? "已是最后一章" : "已是第一章");
            return;
        }
        model.reqChaptersContent(this, goodsId, bean, action, true);
    }

    /**
     * Does nothing until a chapter is open. When pageDown or pageUp returns false, the chapter at
     * index plus or minus one is requested; at index 4 going forward, that is 5 with NEXT.
     */
    private void turn(boolean forward) {
        Chapter chapter = chapterManager.getChapter(ChapterManager.PageJump.CURRENT);
        if (chapter == null) {
            return;
        }
        if (forward ? chapter.pageDown() : chapter.pageUp()) {
            readView.invalidate();
        } else {
            request(chapterManager.getIndex() + (forward ? 1 : -1), forward ? ChapterAction.NEXT : ChapterAction.PREVIOUS);
        }
    }

    /** The page being read. */
    private class ReadView extends View {
        private final Paint statusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * A horizontal move larger than this many pixels between down and up counts as a swipe,
         * not a tap.
         */
        private final int touchSlop;
        private float downX;

        ReadView(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            // The status text is drawn at the reading text size, centred on the x it is given.
            statusPaint.setTextSize(readConfig.getTextSize());
            statusPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // The config gets the view size on every change, before chapters are laid out with it.
            readConfig.setSize(w, h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The message shows while status is set or no chapter is open; a null status with no
            // chapter draws an empty string.
            if (status != null || chapterManager.getChapter(ChapterManager.PageJump.CURRENT) == null) {
                canvas.drawColor(readConfig.getBackColor());
                canvas.drawText(status == null ? "" : status, getWidth() / 2f, getHeight() / 2f, statusPaint);
            } else {
                decorator.draw(canvas);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only down and up are read, so moves in between are ignored and only the net
            // horizontal distance counts.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                float dx = event.getX() - downX;
                // A swipe left (negative dx) turns forward. With a slop of 24, going from x 500 to
                // 400 gives dx -100 and a forward turn.
                if (Math.abs(dx) > touchSlop) {
                    turn(dx < 0);
                } else if (event.getX() > getWidth() * 2 / 3f) {
                    turn(true);
                } else if (event.getX() < getWidth() / 3f) {
                    turn(false);
                }
            }
            // Returning true on every event keeps the down, so the matching up is delivered too.
            return true;
        }
    }
}
