/*
 * Home screen with four bottom tabs, each tied to a fragment class, plus a player button. setupTab
 * stores the class in the tab's tag and wires a click that clears selection across the tab row,
 * selects the clicked tab's children and shows its fragment. The tab in mainTabs' first slot is
 * shown during setup. showFragment reuses a fragment found by its class tag, hides the current
 * one, and adds or shows the target, tracking it in currentFragment. Two back presses within two
 * seconds send the task to the back, finish tracked activities and end the process. Play-count
 * events are sent to the server.
 */
package com.galvirel.cjld;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvirel.cjld.activity.BaseActivity;
import com.galvirel.cjld.util.ViewClickUtils;
import com.galvirel.cjld.event.AddPlayCountEvent;
import com.galvirel.cjld.fragment.BaseFragment;
import com.galvirel.cjld.fragment.HaveBuyFragment;
import com.galvirel.cjld.fragment.HomePageFragment;
import com.galvirel.cjld.fragment.MainFindFragmentV2;
import com.galvirel.cjld.fragment.MainHomeFragment;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.UpdateChecker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.fl_main_container)
    FrameLayout flMainContainer;
    @BindView(R.id.main_tabs)
    LinearLayout mainTabs;
    @BindView(R.id.tab_home)
    LinearLayout tabHome;
    @BindView(R.id.tab_find)
    LinearLayout tabFind;
    @BindView(R.id.tab_buy)
    LinearLayout tabBuy;
    @BindView(R.id.tab_my)
    LinearLayout tabMy;
    @BindView(R.id.tab_player)
    ImageView tabPlayer;
    /**
     * The fragment now shown; it stays null until the first switch, which is how showFragment
     * detects a recreated activity.
     */
    BaseFragment currentFragment;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long lastBackPressTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        hideTitleBar();
        setContentViewStyle(1);
        // ButterKnife.bind must run first because setupTab reads mainTabs; the tab in the first
        // slot is selected and shown while it is being set up.
        setupTab(tabHome, MainHomeFragment.class);
        setupTab(tabFind, MainFindFragmentV2.class);
        setupTab(tabBuy, HaveBuyFragment.class);
        setupTab(tabMy, HomePageFragment.class);

        ViewClickUtils.clicks(new ViewClickUtils.ClickListener() {
            @Override
            public void onClick(View v) {
                // Inner type 1 with null goods opens the sound screen as the player.
                AppConfig.startSoundDetailActivity(getSelfContext(), 1, null,0);
            }
        }, tabPlayer);
        new UpdateChecker().checkUpdate(this, false);
    }

    private void setupTab(LinearLayout tab, Class<? extends BaseFragment> fragmentClazz) {
        tab.setTag(fragmentClazz);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除所有tab选中状态
                for (int i = 0; i<mainTabs.getChildCount(); i++){
                    View child = mainTabs.getChildAt(i);
                    // Only LinearLayout children of the row are cleared; other views keep their
                    // state.
                    if (child instanceof LinearLayout){
                        LinearLayout tab=((LinearLayout) child);
                        for (int j=0;j<tab.getChildCount();j++){
                            tab.getChildAt(j).setSelected(false);
                        }
                    }
                }
                //设置当前tab选中状态
                LinearLayout currenttab=((LinearLayout) v);
                for (int i=0;i<currenttab.getChildCount();i++){
                    currenttab.getChildAt(i).setSelected(true);
                }
                // The tag was set to the fragment class in setupTab, so this cast holds.
                switchTo((Class)currenttab.getTag());
            }
        });
        // Selects and shows only the tab in mainTabs' first position, giving the default page.
        if (mainTabs.getChildAt(0) == tab) {
            for (int j=0;j<tab.getChildCount();j++){
                tab.getChildAt(j).setSelected(true);
            }
            switchTo(fragmentClazz);
        }
    }

    private void switchTo(Class<? extends BaseFragment> clazz) {
        showFragment(clazz,false);
    }

    private void showFragment(Class<? extends BaseFragment> clazz, boolean isAddBackStack) {
        if (clazz != null) {
            try {
                FragmentManager fm = getSupportFragmentManager();
                // 生成需要显示的Fragment
                String tag = getFragmentTag(clazz);
                // Looks up by class tag first, so a fragment the manager restored after recreation
                // is reused instead of being added twice.
                BaseFragment baseFragment =(BaseFragment) fm.findFragmentByTag(tag);
                if (baseFragment == null) {
                    // Needs an accessible no-argument constructor; if that fails, the catch blocks
                    // print the error and the screen stays as it was.
                    baseFragment = clazz.newInstance();
                }
                // 切换Fragment
                FragmentTransaction ft = fm.beginTransaction();//开启一个交易
                // Hiding is skipped when the target is already current, so tapping the active tab
                // only shows it again.
                if (currentFragment != null&&currentFragment!=baseFragment) {
                    ft.hide(currentFragment);
                }
                // After the activity is made again, the tab shown before comes back shown too.
                if (currentFragment == null) {
                    // Every held fragment except the target is hidden, because which one is
                    // visible is not known yet.
                    for (Fragment restored : fm.getFragments()) {
                        if (restored != baseFragment) ft.hide(restored);
                    }
                }
                // An added fragment is only shown; a new one is added under its class tag so later
                // lookups find it.
                if (baseFragment.isAdded()) {
                    ft.show(baseFragment);
                } else {
                    ft.add(R.id.fl_main_container, baseFragment, tag);
                    if (isAddBackStack) {
                        ft.addToBackStack(tag);//是否添加到回退栈
                    }
                }
                currentFragment = baseFragment;
                // Allows state loss so a switch after the state has been saved does not throw;
                // such a change can be lost on restore.
                ft.commitAllowingStateLoss();// 关闭交易
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 获取 Fragment的 Tag
     * @param clazz Fragment的Class
     * @return TagStr
     */
    protected String getFragmentTag(Class<? extends BaseFragment> clazz) {
        // The tag is Class.toString(), for example "class
        // com.galvirel.cjld.fragment.MainHomeFragment", so there is one fragment per class.
        return clazz.toString();
    }

    @Override
    public void onBackPressed() {
        onHomeAsUpClick();
    }

    public void onHomeAsUpClick() {
        // Example: presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms just show the
        // toast again and restart the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // The app moves to the background, then finishes its activities and releases the
            // player; System.exit runs about 200 ms later on this thread.
            moveTaskToBack(true);
            BaseApplication.getInstance().exitApp();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    System.exit(0);

                }
            }, 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddPlayCountEvent event) {
        addPlayCount(event.getGoodId());
    }

    public void addPlayCount(int goodid) {
        // Both callbacks are empty, so the result and any failure are ignored.
        getApiService().playcount(goodid)
                .compose(RxSchedulers.<Object>observableIO2Main())
                .subscribe(new HttpSubscriber<Object>(getSelfContext(), false) {
                    @Override
                    public void onSuccess(Object response) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

}
