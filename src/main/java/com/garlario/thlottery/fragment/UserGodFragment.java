/*
 * Runs the user tab, which shows the login name and avatar, the cache size and the push switch,
 * and sends each row tap to a screen or an action. Data is filled once on first visibility through
 * initDataMy. setUserUI reruns whenever an EventBus CommonEvent reports a change of login state,
 * including the event this page posts itself on logout. The push choice is stored in the
 * isPushOpen preference, which defaults to true; it is read at load and flipped on tap.
 * isRefreshState links a waiting dialog to that first load.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.AboutActivity;
import com.garlario.thlottery.activity.FeedBackActivity;
import com.garlario.thlottery.activity.LoginRegisterActivity;
import com.garlario.thlottery.activity.MyPostActivity;
import com.garlario.thlottery.activity.NotesActivity;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseFragment;
import com.garlario.thlottery.broadcast.CommonEvent;
import com.garlario.thlottery.model.bmob.User;
import com.garlario.thlottery.util.DataCleanManager;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.PrefUtils;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.util.UIUtil;
import com.garlario.thlottery.widget.CustomDialog;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.RoundImageView;
import com.lzy.okgo.db.CacheManager;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserGodFragment extends BaseFragment {

    public static UserGodFragment newInstance() {
        return new UserGodFragment();
    }

    @Bind(R.id.iv_photo)
    RoundImageView mIvPhoto;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.ll_login_status)
    LinearLayout mLlLoginStatus;
    @Bind(R.id.rl_my_post)
    RelativeLayout mRlMyPost;
    @Bind(R.id.rl_note)
    RelativeLayout mRlNote;
    @Bind(R.id.rl_feed_back)
    RelativeLayout mRlFeedBack;
    @Bind(R.id.rl_about)
    RelativeLayout mRlAbout;
    @Bind(R.id.rl_clean_cache)
    RelativeLayout mRlCleanCache;
    @Bind(R.id.rl_update_app)
    RelativeLayout mRlUpdateApp;
    @Bind(R.id.tv_cache)
    TextView mTvCache;
    /**
     * The icon's text and colour are only the on-screen mirror of the push setting; the real value
     * lives in the isPushOpen preference.
     */
    @Bind(R.id.ic_push)
    IconTextView mItvPush;
    @Bind(R.id.rl_push_open)
    RelativeLayout mRlPushOpen;
    @Bind(R.id.tv_logout)
    TextView mTvLogout;

    /**
     * True from onFragmentFirstVisible until setUserUI finishes; while it is true, becoming
     * visible shows the waiting dialog.
     */
    private boolean isRefreshState;
    /**
     * Snapshot of App.getUserInfo taken by setUserUI; null means nobody is logged in.
     */
    private User mUserInfo;
    @Bind(R.id.rl_chat)
    RelativeLayout rlChat;


    @Override
    public View initView() {
        // Inflated with no parent. ButterKnife.bind fills the @Bind fields from this root, so it
        // must run before initDataMy or any click handler touches them.
        View view = View.inflate(getActivity(), R.layout.frag_user_god, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void initDataMy() {
        // The cache size is read fresh on each load, and cleanCacheDialog reads it again after
        // clearing.
        mTvCache.setText(DataCleanManager.getTotalCacheSize(getContext()));

        // A missing preference counts as on, so a fresh install shows push open. The same text and
        // colour pairs appear in the ic_push branch of onViewClicked and must be changed together.
        if (PrefUtils.getBoolean(getContext(), "isPushOpen", true)) {
            mItvPush.setText(UIUtil.getString(R.string.ic_push_open));
            mItvPush.setTextColor(UIUtil.getColor(R.color.main));
        } else {
            mItvPush.setText(UIUtil.getString(R.string.ic_push_close));
            mItvPush.setTextColor(UIUtil.getColor(R.color.text1));
        }

        // setUserUI runs last, so its hideWaitingDialog call and the isRefreshState reset come
        // after all the load work.
        setUserUI();
    }

    /**
     * The page follows the login event itself, so every home that shows it is refreshed by a
     * log-in or log-out made elsewhere.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister call in onDestroyView. EventBus refuses to register the same
        // subscriber twice, so registration follows the view's lifetime and the page can recreate
        // its view without error.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the handler on the UI thread whatever thread posted the event, so
     * setUserUI can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent messageEvent) {
        // Only the login-state message is acted on; any other CommonEvent message is ignored.
        if (messageEvent.getMessage().equals("登录状态改变")) {
            setUserUI();
        }
    }

    public void setUserUI() {
        // The user is read twice, once into mUserInfo and once for the logout button; both reads
        // come from App's current user.
        mUserInfo = App.getUserInfo();
        // The logout text shows only while a user is set.
        mTvLogout.setVisibility(App.getUserInfo() == null ? View.GONE : View.VISIBLE);
        if (mUserInfo != null) {
            mTvUserName.setText(mUserInfo.getUsername());
            // An empty photo link skips loading, which leaves whatever image the view already
            // holds.
            if (!TextUtils.isEmpty(mUserInfo.getUser_photo())) {
                ImageLoaderManager.LoadImage(getContext(), mUserInfo.getUser_photo(), mIvPhoto);
            }
        } else {
            mTvUserName.setText("未登录");
            // When logged out, both the name text and the avatar reset to the default page state.
            mIvPhoto.setImageDrawable(UIUtil.getResource().getDrawable(R.mipmap.iv_user_photo_god));
        }
        // Closes any waiting dialog opened by onFragmentVisibleChange and lowers isRefreshState,
        // so later visibility changes don't reopen it.
        hideWaitingDialog();
        isRefreshState = false;
    }


    /**
     * Every id in this list is also routed here by the binder; an id with no case falls to default
     * and does nothing.
     */
    @OnClick({R.id.rl_chat, R.id.ll_login_status, R.id.rl_my_post, R.id.rl_note, R.id.rl_feed_back,
            R.id.rl_about, R.id.rl_clean_cache, R.id.rl_update_app, R.id.ic_push, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_chat:
                showChatDialog();
                break;
            case R.id.ic_push:
                // Flips the stored value. If it is stored as true or absent, the label and colour
                // switch to closed and false is saved. The next tap then reads false and restores
                // open.
                if (PrefUtils.getBoolean(getContext(), "isPushOpen", true)) {
                    mItvPush.setText(UIUtil.getString(R.string.ic_push_close));
                    mItvPush.setTextColor(UIUtil.getColor(R.color.text1));
                    PrefUtils.setBoolean(getContext(), "isPushOpen", false);

                    T.showShort(getContext(), "推送已关闭");
                } else {
                    mItvPush.setText(UIUtil.getString(R.string.ic_push_open));
                    mItvPush.setTextColor(UIUtil.getColor(R.color.main));
                    PrefUtils.setBoolean(getContext(), "isPushOpen", true);
                    T.showShort(getContext(), "推送已打开");
                }
                break;
            case R.id.ll_login_status:
                // Tapping the login area while logged in does nothing.
                if (App.getUserInfo() == null) {
                    startActivity(new Intent(getContext(), LoginRegisterActivity.class));
                }
                break;
            case R.id.rl_my_post:
                // My Posts needs a user; without one the page shows a toast and opens the login
                // screen instead.
                if (App.getUserInfo() == null) {
                    T.showShort(getContext(), "请先登录");
                    startActivity(new Intent(getContext(), LoginRegisterActivity.class));
                } else {
                    startActivity(new Intent(getContext(), MyPostActivity.class));
                }
                break;
            case R.id.tv_logout:
                // The user is cleared before posting, so every subscriber, this page included,
                // sees null when its setUserUI runs.
                App.setUserInfo(null);
                EventBus.getDefault().post(new CommonEvent("登录状态改变"));
                T.showShort(getContext(), "注销成功");
                mTvLogout.setVisibility(App.getUserInfo() == null ? View.GONE : View.VISIBLE);

                break;
            case R.id.rl_note:
                // Notes has the same login gate as My Posts.
                if (App.getUserInfo() == null) {
                    T.showShort(getContext(), "请先登录");
                    startActivity(new Intent(getContext(), LoginRegisterActivity.class));
                } else {
                    startActivity(new Intent(getContext(), NotesActivity.class));
                }
                break;
            case R.id.rl_feed_back:
                startActivity(new Intent(getContext(), FeedBackActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.rl_clean_cache:
                cleanCacheDialog();
                break;
            case R.id.rl_update_app:
                T.showShort(getContext(), "你已经是最新版本了");
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is removed unless the positive button is pressed; the negative button only closes
     * the dialog.
     */
    private void cleanCacheDialog() {
        final MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.setTitle("清除缓存？");
        dialog.setMessage("");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanManager.getTotalCacheSize(getContext());
                // Clears the cache through DataCleanManager, then reads the size again so the
                // label shows what remains.
                DataCleanManager.clearAllCache(getContext());
                mTvCache.setText(DataCleanManager.getTotalCacheSize(getContext()));

                // 清除所有okgo的缓存
                CacheManager.getInstance().clear();
                T.showShort(getContext(), "清理完成");
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // When the page becomes visible with the first load still flagged, the waiting dialog
        // appears. When it becomes hidden, both the flag and the dialog are dropped, so the dialog
        // doesn't stay up while the page is hidden.
        if (isVisible) {
            if (isRefreshState) {
                showWaitingDialog("正在加载...");
            }
        } else {
            isRefreshState = false;
            hideWaitingDialog();
        }
    }


    /**
     * 首次可见时加载数据
     */
    @Override
    protected void onFragmentFirstVisible() {
        // The flag is raised before the load and lowered by the setUserUI call at the end of
        // initDataMy.
        isRefreshState = true;
        initDataMy();
    }

    private void showChatDialog() {
        // The layout is inflated here so that its close view can be found and wired once the
        // dialog has been built around it.
        View pw = View.inflate(getContext(), R.layout.dialog_user_chat, null);
        final CustomDialog dialog = new CustomDialog(getContext(), pw, R.style.dialog);
        dialog.show();

        // The close view dismisses the dialog it belongs to.
        pw.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
