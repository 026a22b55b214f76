/*
 * Shows the account screen: photo and name, the cache size, a push on/off toggle and rows that
 * open other screens. Data loads lazily. onFragmentFirstVisible sets isRefreshState and calls
 * initDataMy, which reads the cache size and the stored isPushOpen preference. It then calls
 * setUserUI, which reads App's current user and clears the flag. onFragmentVisibleChange uses the
 * flag to decide whether to show a waiting dialog. Every tap goes through onViewClicked, which
 * branches on the view id; logout clears App's user and posts a CommonEvent on EventBus.
 */
package com.garlario.thlottery.fragment;

import android.content.Intent;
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
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.RoundImageView;
import com.lzy.okgo.db.CacheManager;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

public class User20Fragment extends BaseFragment {

    /*头像*/
    @Bind(R.id.iv_photo)
    RoundImageView mIvPhoto;
    /*用户名*/
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    /*登录状态*/
    @Bind(R.id.ll_login_status)
    LinearLayout mLlLoginStatus;
    /*我的帖子*/
    @Bind(R.id.rl_my_post)
    RelativeLayout mRlMyPost;
    /*笔记*/
    @Bind(R.id.rl_note)
    RelativeLayout mRlNote;
    /*意见反馈*/
    @Bind(R.id.rl_feed_back)
    RelativeLayout mRlFeedBack;
    /*关于*/
    @Bind(R.id.rl_about)
    RelativeLayout mRlAbout;
    /*清除缓存*/
    @Bind(R.id.rl_clean_cache)
    RelativeLayout mRlCleanCache;
    /*检查新版本*/
    @Bind(R.id.rl_update_app)
    RelativeLayout mRlUpdateApp;
    /*缓存数值*/
    @Bind(R.id.tv_cache)
    TextView mTvCache;
    /*推送消息ICON*/
    @Bind(R.id.ic_push)
    IconTextView mItvPush;
    /*退出登录*/
    @Bind(R.id.tv_logout)
    TextView mTvLogout;
    /*推送消息容器*/
    @Bind(R.id.rl_push_open)
    RelativeLayout mRlPushOpen;

    /**
     * Copy of App.getUserInfo() taken in setUserUI; logout does not update it, since that branch
     * reads App directly.
     */
    private User mUserInfo;
    /**
     * True from first visibility until setUserUI finishes; while it is set, becoming visible shows
     * the waiting dialog.
     */
    private boolean isRefreshState;

    public static User20Fragment newInstance() {
        return new User20Fragment();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.frag_user20, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Touches bound views, so it needs initView to have run. isPushOpen defaults to true, so with
     * nothing stored yet the open icon shows in red.
     */
    public void initDataMy() {
        mTvCache.setText(DataCleanManager.getTotalCacheSize(getContext()));
        if (PrefUtils.getBoolean(getContext(), "isPushOpen", true)) {
            mItvPush.setText(UIUtil.getString(R.string.ic_push_open));
            mItvPush.setTextColor(UIUtil.getColor(R.color.red));
        } else {
            mItvPush.setText(UIUtil.getString(R.string.ic_push_close));
            mItvPush.setTextColor(UIUtil.getColor(R.color.text1));
        }
        setUserUI();
    }

    /**
     * Reads the user from App on every call. With no user, the name shows the fixed logged-out
     * text and the default photo. A user whose photo value is empty keeps whatever image mIvPhoto
     * already shows.
     */
    public void setUserUI() {
        mUserInfo = App.getUserInfo();
        mTvLogout.setVisibility(App.getUserInfo() == null ? View.GONE : View.VISIBLE);//注销登录的按钮根据用户信息设置显示
        if (mUserInfo != null) {
            mTvUserName.setText(mUserInfo.getUsername());
            if (!TextUtils.isEmpty(mUserInfo.getUser_photo())) {
                ImageLoaderManager.LoadImage(getContext(), mUserInfo.getUser_photo(), mIvPhoto);
            }
        } else {
            mTvUserName.setText("未登录");
            mIvPhoto.setImageDrawable(UIUtil.getResource().getDrawable(R.mipmap.ic_photo_default));
        }
        // Ends the loading state begun on first visibility, so later visibility changes no longer
        // reopen the dialog.
        hideWaitingDialog();
        isRefreshState = false;
    }

    /**
     * The id list matches the nine listeners the binder installs; each case keys on view.getId().
     */
    @OnClick({R.id.ll_login_status, R.id.rl_my_post, R.id.rl_note, R.id.rl_clean_cache, R.id.rl_about, R.id.rl_feed_back, R.id.rl_update_app, R.id.ic_push, R.id.tv_logout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_login_status://登录
                // Once a user is logged in, tapping the status area does nothing; it opens login
                // only when App has no user.
                if (App.getUserInfo() == null) {
                    intent = new Intent(getContext(), LoginRegisterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_post://我的帖子
                // Returns early after sending a logged-out user to login, so MyPostActivity opens
                // only when a user is present.
                if (App.getUserInfo() == null) {
                    T.showShort(getContext(), "请先登录");
                    intent = new Intent(getContext(), LoginRegisterActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(getContext(), MyPostActivity.class);
                startActivity(intent);
                break;
            // Notes open whether or not a user is logged in.
            case R.id.rl_note:
                intent = new Intent(getContext(), NotesActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_clean_cache://清理缓存
                cleanCacheDialog();
                break;
            case R.id.rl_about://关于
                intent = new Intent(getContext(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_feed_back://意见反馈
                intent = new Intent(getContext(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_update_app://检查新版本:
                T.showShort(getContext(), "你已经是最新版本了");
                break;
            case R.id.ic_push://推送打开/关闭
                // Flips the stored preference and the icon together, with the same default of true
                // as initDataMy, so both agree when nothing is stored yet.
                if (PrefUtils.getBoolean(getContext(), "isPushOpen", true)) {//推送为打开状态，关闭推送
                    mItvPush.setText(UIUtil.getString(R.string.ic_push_close));
                    mItvPush.setTextColor(UIUtil.getColor(R.color.text1));
                    PrefUtils.setBoolean(getContext(), "isPushOpen", false);
                    T.showShort(getContext(), "推送已关闭");
                } else {//推送为关闭状态，打开推送
                    mItvPush.setText(UIUtil.getString(R.string.ic_push_open));
                    mItvPush.setTextColor(UIUtil.getColor(R.color.red));
                    PrefUtils.setBoolean(getContext(), "isPushOpen", true);
                    T.showShort(getContext(), "推送已打开");
                }
                break;

            case R.id.tv_logout://注销
                // App is cleared before the event is posted, so any subscriber that reads
                // App.getUserInfo() finds null.
                App.setUserInfo(null);
                EventBus.getDefault().post(new CommonEvent("登录状态改变"));
                T.showShort(getContext(), "注销成功");
                // Only the logout button changes here; the name and photo keep their values until
                // setUserUI runs again.
                mTvLogout.setVisibility(App.getUserInfo() == null ? View.GONE : View.VISIBLE);//注销登录的按钮根据用户信息设置显示
                break;
        }

    }

    /**
     * 清除缓存提示框
     */
    private void cleanCacheDialog() {
        // final so that both button listeners can dismiss the same dialog.
        final MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.setTitle("清除缓存？");
        dialog.setMessage("");
        // Confirming clears local data and OkGo's cache and reloads the size shown; cancelling
        // only closes the dialog.
        dialog.setPositiveButton(
                "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataCleanManager.getTotalCacheSize(getContext());
                        DataCleanManager.clearAllCache(getContext());//清理缓存
                        mTvCache.setText(DataCleanManager.getTotalCacheSize(getContext()));//更新缓存数值
                        CacheManager.getInstance().clear();//清除网络缓存
                        T.showShort(getContext(), "清理完成");
                        dialog.dismiss();
                    }
                });
        dialog.setNegativeButton(
                "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Showing the dialog depends on isRefreshState, so it appears only while the first load is
     * still pending. Hiding the fragment clears the flag, so coming back later shows no dialog.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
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
     * isRefreshState is set before initDataMy and cleared at the end of setUserUI, which
     * initDataMy calls synchronously.
     */
    @Override
    protected void onFragmentFirstVisible() {
        isRefreshState = true;
        initDataMy();
    }

}
