/*
 * Gives every screen a common base: on create it joins the app's list of activities, turns on the
 * action bar's back arrow and registers with EventBus, and on destroy it leaves both again. The
 * player's status events, delivered on the main thread, show, update or remove a floating player
 * pinned near the bottom of the content, and onResume shows it again when PlayerManager reports
 * playing. Subclasses put their content in with showFragment or toNewFragment, and turn the
 * floating player off by overriding hasFloatWindow.
 */
package com.galvirel.cjld.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.app.PlayerManager;
import com.galvirel.cjld.bean.GoodsInfo;
import com.galvirel.cjld.event.GlobalPlayStatusEvent;
import com.galvirel.cjld.http.ApiClient;
import com.galvirel.cjld.http.ApiService;
import com.galvirel.cjld.view.AudioFloatWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every screen: the title bar (the action bar, with a back button), a fragment as the content,
 * the app's activity stack, EventBus while it lives, and the floating player while a sound plays.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * The floating player: made on first need, kept until a Destroy event removes it, null while
     * none exists.
     */
    private AudioFloatWindow floatWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }
        // Paired with unregister in onDestroy, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On coming to the front, the floating player is shown as playing if a sound plays, so its
        // state matches the player even without a fresh event.
        if (PlayerManager.getInstance().isPlaying()) {
            showFloatWindow(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, the reverse of the order in onCreate.
        EventBus.getDefault().unregister(this);
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public BaseActivity getSelfContext() {
        return this;
    }

    public ApiService getApiService() {
        return ApiClient.getInstance().getApi();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void hideTitleBar() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
    }

    /** 1: the content fills the screen, with no title bar. */
    public void setContentViewStyle(int style) {
        // Any other style keeps the title bar.
        if (style == 1) {
            hideTitleBar();
        }
    }

    /** The fragment as this screen's content. */
    public void showFragment(Fragment fragment) {
        // The fragment in the content is replaced with no back stack entry, so back leaves the
        // activity rather than returning to it.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /** The next fragment in this screen; back returns to the one before. */
    public void toNewFragment(Fragment fragment) {
        // addToBackStack(null) records the transaction, so back pops it and the previous fragment
        // shows again.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up arrow, turned on in onCreate.
        if (item.getItemId() == android.R.id.home) {
            onHomeAsUpClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The back button of the title bar: back, as the system's. */
    public void onHomeAsUpClick() {
        onBackPressed();
    }

    /** Screens that show the player themselves have no floating one. */
    protected boolean hasFloatWindow() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalPlayStatusEvent.Play event) {
        showFloatWindow(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalPlayStatusEvent.Start event) {
        showFloatWindow(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalPlayStatusEvent.Pause event) {
        showFloatWindow(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalPlayStatusEvent.Stop event) {
        showFloatWindow(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalPlayStatusEvent.Destroy event) {
        // Guarded because a Destroy can come when no floating player was made; the view is taken
        // out of its parent and forgotten, so the next play makes a new one.
        if (floatWindow != null) {
            ((ViewGroup) floatWindow.getParent()).removeView(floatWindow);
            floatWindow = null;
        }
    }

    private void showFloatWindow(boolean playing) {
        GoodsInfo goods = PlayerManager.getInstance().getCurrentPlayingGoods();
        // No floating player for screens that opt out, or when nothing is current.
        if (!hasFloatWindow() || goods == null) {
            return;
        }
        if (floatWindow == null) {
            floatWindow = new AudioFloatWindow(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            // 60 dp above the bottom, converted with the screen density: at density 2 that is 120
            // px.
            lp.bottomMargin = (int) (60 * getResources().getDisplayMetrics().density);
            ((FrameLayout) findViewById(android.R.id.content)).addView(floatWindow, lp);
        }
        // Keeps it above views added to the content after it, such as a fragment shown later.
        floatWindow.bringToFront();
        floatWindow.setTitle(goods.getTitle());
        // True for Play and Start events, false for Pause and Stop.
        floatWindow.setPlaying(playing);
    }
}
