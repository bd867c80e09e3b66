/*
 * Shows and controls audio playback for one item or a list of items, driving the shared
 * PlayerManager singleton and redrawing itself whenever a global play-status event arrives. When
 * the activity is created, it reads the mode and start position from the arguments. It then builds
 * a local play list from either the item saved in preferences (mode 1) or the item passed in,
 * fills the views, and, in every mode but 1, hands the list to the player to start. Taps on the
 * audio list, play button, collect and content views call into the player or the API, and collect
 * results are broadcast on EventBus. When its view is destroyed, any mode other than 1 saves the
 * current item as JSON under "SOUND_DATA", which is the key mode 1 reads back.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.app.PlayerManager;
import com.galvirel.cjld.bean.GoodsInfo;
import com.galvirel.cjld.dialog.SoundContentDialog;
import com.galvirel.cjld.event.CollectStatusChangeEvent;
import com.galvirel.cjld.event.GlobalPlayStatusEvent;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.ImageLoader;
import com.galvirel.cjld.manager.SpUtils;
import com.galvirel.cjld.manager.UserManager;
import com.galvirel.cjld.util.DisplayUtils;
import com.galvirel.cjld.util.JsonUtils;
import com.galvirel.cjld.util.ViewClickUtils;
import com.galvirel.cjld.view.AudioListMgr;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐播放界面
 */
public class SoundDetailFragment extends BaseEventFragment {
    @BindView(R.id.play_image)
    ImageView playImage;
    @BindView(R.id.play_name)
    TextView playName;
    @BindView(R.id.play_seekbar)
    SeekBar playSeekbar;
    @BindView(R.id.play_current_time)
    TextView playCurrentTime;
    @BindView(R.id.play_total_time)
    TextView playTotalTime;
    @BindView(R.id.play_restart)
    ImageView playRestart;
    @BindView(R.id.play_rewind)
    ImageView playRewind;
    @BindView(R.id.play_fastforward)
    ImageView playFastforward;
    @BindView(R.id.play_buttom)
    RelativeLayout playButtom;
    @BindView(R.id.play_menu)
    TextView playMenu;
    @BindView(R.id.play_content)
    TextView playContent;
    @BindView(R.id.play_collect)
    TextView playCollect;
    @BindView(R.id.play_down)
    TextView playDown;
    @BindView(R.id.play_share)
    TextView playShare;
    @BindView(R.id.audio_list_mgr)
    AudioListMgr audioListMgr;
    /**
     * Item this screen shows. It comes from preferences in mode 1 and from the arguments
     * otherwise, and may be null, so several handlers return early.
     */
    private GoodsInfo currentGoods;
    /**
     * Created on the first content tap and reused after that.
     */
    private SoundContentDialog contentDialog;
    /**
     * Built in initData and never null afterwards. It stays empty when currentGoods is null or the
     * mode is not 1, 2 or 3.
     */
    private List<GoodsInfo> playList;
    /**
     * Read from EXTRA_MODE, with -1 when absent. Only 1, 2 and 3 add anything to playList.
     */
    private int mode;
    /**
     * Index in playList where the player starts, from EXTRA_POSITION with a default of 0.
     */
    private int position;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sound_detail;
    }

    /**
     * The args should carry EXTRA_MODE and EXTRA_POSITION. Unless the mode is 1, they should also
     * carry a Serializable GoodsInfo under EXTRA_DATA.
     */
    public static SoundDetailFragment getInstance(Bundle args) {
        SoundDetailFragment fragment = new SoundDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mode = getArguments().getInt("EXTRA_MODE", -1);
        position = getArguments().getInt("EXTRA_POSITION", 0);
        // initData must come first because initViews and setData both read playList and
        // currentGoods. refreshPlayState then replaces the "00:00" placeholders that setData
        // writes.
        initData();
        initViews();
        setData();
        refreshPlayState();
        if (mode != 1) { //迷你播放器直接解析，不再重新开始新的音乐
            // The first argument is true only when an item exists and AppConfig.isCanRead accepts
            // its is_buy value. For example, mode 2 with position 0 plays the single passed item.
            PlayerManager.getInstance().playList(currentGoods != null && AppConfig.isCanRead(currentGoods.getIs_buy()),
                    playList, position);
        }
    }

    private void initData() {
        if (mode == 1) { //迷你播放器直接解析
            currentGoods = JsonUtils.parseObject((String) SpUtils.getData("SOUND_DATA", ""), GoodsInfo.class);
        } else {
            //使用currentGoods 自定义播放时的数据
            currentGoods = (GoodsInfo) getArguments().getSerializable("EXTRA_DATA");
        }

        // The list is created even without an item, so later size() calls return 0 instead of
        // failing.
        playList = new ArrayList<>();
        if (currentGoods == null) {
            return;
        }
        switch (mode) {
            case 1://迷你播放器直接播放改变全局播放列表   将播放列表播放
                // Example: a saved item with 3 children gives a list of 3, and one with no
                // children gives a list of 1 holding the item itself.
                if (currentGoods.getGoodsList() != null && currentGoods.getGoodsList().size() > 0) {
                    playList.addAll(currentGoods.getGoodsList());
                } else {
                    //为了统一播放接口 将单个音频信息添加到播放列表中
                    playList.add(currentGoods);
                }
                break;
            case 2://列表跳转单独播放一个直接播放改变全局播放列表  只播放这个音频
                playList.add(currentGoods);
                break;
            case 3://专题需要显示：当前播放进度，播放列表 ,独立播放局部播放列表
                // Mode 3 copies the children directly and has no single-item fallback.
                playList.addAll(currentGoods.getGoodsList());
                break;
        }
    }

    private void initViews() {
        // The "n/total" menu is hidden in mode 2 or when the list has 0 or 1 entries. Mode 3 with
        // 5 children shows it.
        playMenu.setVisibility((mode == 2 || playList.size() <= 1) ? View.GONE : View.VISIBLE);
        playContent.setVisibility(currentGoods == null || TextUtils.isEmpty(currentGoods.getRemark()) ? View.GONE : View.VISIBLE);
        audioListMgr.setOnViewClickListener(new AudioListMgr.OnAudioClickListener() {
            @Override
            public void onAudioClick(GoodsInfo goodsInfo, int mPosition) {
                // Tapping the row the player already holds only resumes it when it is prepared and
                // not playing, and any other case gets a toast. Tapping any other row moves the
                // player to that index.
                if (mPosition == PlayerManager.getInstance().getCurrentPosition()) {
                    //是当前播放的就判断是否已经初始化成功了
                    if (PlayerManager.getInstance().hasPrepared() && !PlayerManager.getInstance().isPlaying()) {
                        PlayerManager.getInstance().restart();
                    } else {//正在播放或尚未准备好时提示
                        showToast("正在播放此音频");
                    }
                } else { //不是当前跳转播放
                    PlayerManager.getInstance().playByPosition(mPosition);
                }

            }
        });
        // One listener serves the four views passed at the end, and the switch dispatches on the
        // view id.
        ViewClickUtils.clicks(new ViewClickUtils.ClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.play_collect:
                        // The selected state of the button stands for "collected", so tapping
                        // toggles it through removal or addition. Nothing happens here when
                        // isLogin returns false.
                        if (UserManager.isLogin(getSelfContext())) {
                            if (currentGoods == null) return;
                            if (playCollect.isSelected()) {
                                requestRemoveCollect();
                            } else {
                                requestAddCollect();
                            }
                        }
                        break;
                    case R.id.play_content:
                        if (currentGoods == null) return;
                        if (contentDialog == null) {
                            contentDialog = new SoundContentDialog(getSelfContext());
                        }
                        // The content is reset on every show, so the reused dialog always displays
                        // the current item's remark.
                        contentDialog.setContent(currentGoods.getRemark());
                        contentDialog.show();
                        break;
                    case R.id.play_restart:
                        // An empty player list gives a toast. With a playing URL, a prepared
                        // player toggles between pause and resume, and an unprepared one shows a
                        // buffering toast. With no URL yet, playback starts at the player's
                        // current index.
                        if (PlayerManager.getInstance().getPlayList() == null || PlayerManager.getInstance().getPlayList()
                                .isEmpty()) {
                            showToast("暂无音频数据");
                            return;
                        }
                        if (!TextUtils.isEmpty(PlayerManager.getInstance().getPlayingUrl())) {
                            if (PlayerManager.getInstance().hasPrepared()) {
                                if (PlayerManager.getInstance().isPlaying()) {
                                    PlayerManager.getInstance().pause();
                                } else {
                                    PlayerManager.getInstance().restart();
                                }
                            } else {
                                showToast("缓冲中...");
                            }
                        } else {//未开始播放就播放当前音频下标
                            PlayerManager.getInstance().playByPosition(PlayerManager.getInstance().getCurrentPosition());
                        }

                        break;
                    case R.id.play_menu:
                        // Shows the audio list overlay; its row taps are handled by the listener
                        // set above.
                        audioListMgr.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }, playCollect, playRestart, playMenu, playContent);

        playSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the thumb is released, so a drag issues one seekTo.
                // The raw progress value is passed, in the same units refreshPlayState reads from
                // getProgress.
                int progress = seekBar.getProgress();
                if (currentGoods == null) return;
                PlayerManager.getInstance().seekTo(progress);
            }
        });
    }

    /**
     * Sends the item id and user token to the add-collect API, with the Rx call moved off and back
     * onto the main thread. On success it marks the button selected and posts
     * CollectStatusChangeEvent(true) for other listeners. The caller has already checked that
     * currentGoods is non-null.
     */
    private void requestAddCollect() {
        getApiService().addCollect(currentGoods.getGoods_id(), UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.<Object>observableIO2Main(this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {
                    @Override
                    public void onSuccess(Object o) {
                        showToast("收藏成功");
                        playCollect.setSelected(true);
                        EventBus.getDefault().post(new CollectStatusChangeEvent(true));
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {

                    }
                });
    }

    /**
     * Mirrors requestAddCollect: on success it clears the selected state and posts
     * CollectStatusChangeEvent(false).
     */
    public void requestRemoveCollect() {
        getApiService()
                .removeCollect(currentGoods.getGoods_id(), UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.<Object>observableIO2Main(this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {
                    @Override
                    public void onSuccess(Object o) {
                        showToast("取消收藏成功");
                        playCollect.setSelected(false);
                        EventBus.getDefault().post(new CollectStatusChangeEvent(false));
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {

                    }
                });
    }

    /**
     * Fills the parts that do not change with playback: cover, collect state (any non-zero
     * getCollect counts as collected), list data, highlight and counter. Example: player index 2
     * with 5 items shows "3/5".
     */
    public void setData() {
        if (currentGoods != null) {
            ImageLoader.displayImage(currentGoods.getCover_url(), playImage, ImageLoader.getOptions());
            playCollect.setSelected(currentGoods.getCollect() != 0);
        }
        audioListMgr.setData(playList);
        audioListMgr.setPlayingPosition(PlayerManager.getInstance().getCurrentPosition());
        playMenu.setText((PlayerManager.getInstance().getCurrentPosition() + 1) + "/" + playList.size());
        //初始化
        playRestart.setSelected(PlayerManager.getInstance().isPlaying());
        playCurrentTime.setText("00:00");
        playTotalTime.setText("00:00");
    }

    //退出当前界面 保存当前播放的那条
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mode 1 loaded its item from this key, so only the other modes overwrite it.
        if (mode != 1) {
            SpUtils.saveData("SOUND_DATA", JsonUtils.toJSONString(currentGoods));
        }
    }

    /**
     * All seven player events lead to the same full redraw. The MAIN thread mode is used because
     * the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalPlayStatusEvent.Play event) {
        refreshPlayState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalPlayStatusEvent.Start event) {
        refreshPlayState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalPlayStatusEvent.Pause event) {
        refreshPlayState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalPlayStatusEvent.Stop event) {
        refreshPlayState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalPlayStatusEvent.Complete event) {
        refreshPlayState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalPlayStatusEvent.Destroy event) {
        refreshPlayState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalPlayStatusEvent.Progress event) {
        refreshPlayState();
    }

    /**
     * Reads every value from PlayerManager rather than from an event, so any event gives a
     * complete refresh. The counter combines the player's index with the local playList size, e.g.
     * index 0 of 4 shows "1/4".
     */
    private void refreshPlayState() {
        playRestart.setSelected(PlayerManager.getInstance().isPlaying());
        // Both times are formatted by DisplayUtils.convertMS from the player's duration and
        // current position.
        playTotalTime.setText(DisplayUtils.convertMS(PlayerManager.getInstance().getDuration()));
        playCurrentTime.setText(DisplayUtils.convertMS(PlayerManager.getInstance().getCurrentDuration()));
        //刷新进度
        playSeekbar.setProgress(PlayerManager.getInstance().getProgress());
        //刷新当前第几首播放高亮
        audioListMgr.setPlayingPosition(PlayerManager.getInstance().getCurrentPosition());
        GoodsInfo currentPlayingGoods = PlayerManager.getInstance().getCurrentPlayingGoods();
        playName.setText(currentPlayingGoods == null ? "" : currentPlayingGoods.getTitle());
        playMenu.setText((PlayerManager.getInstance().getCurrentPosition() + 1) + "/" + playList.size());
        audioListMgr.setPlayingPosition(PlayerManager.getInstance().getCurrentPosition());
    }

}
