/*
 * Builds the personal center page: it shows the login state, the cache size and a push switch, and
 * opens other screens. initView inflates frag_user and binds the views. On first visibility the
 * page raises isRefreshState and runs initDataMy, which ends in setUserUI. setUserUI reads the
 * user from App, fills in the name and photo, hides the waiting dialog and lowers the flag.
 * onViewClicked dispatches taps by view id. The push state lives in the "isPushOpen" preference,
 * which both initDataMy and the toggle read with a default of true.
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

/**
 * 个人中心页面
 */
public class UserFragment extends BaseFragment {

    /**
     * These fields are filled by the ViewBinder during initView and set back to null on unbind.
     */
    @Bind(R.id.iv_photo)
    RoundImageView mIvPhoto;//头像
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;//用户昵称
    @Bind(R.id.ll_login_status)
    LinearLayout mLlLoginStatus;//登录状态
    @Bind(R.id.rl_my_post)
    RelativeLayout mRlMyPost;//我的帖子
    @Bind(R.id.rl_note)
    RelativeLayout mRlNote;//备忘录
    @Bind(R.id.rl_feed_back)
    RelativeLayout mRlFeedBack;//反馈
    @Bind(R.id.rl_about)
    RelativeLayout mRlAbout;//关于
    @Bind(R.id.rl_clean_cache)
    RelativeLayout mRlCleanCache;//清除缓存
    @Bind(R.id.rl_update_app)
    RelativeLayout mRlUpdateApp;//检查更新
    @Bind(R.id.tv_cache)
    TextView mTvCache;//缓存
    @Bind(R.id.ic_push)
    IconTextView mItvPush;//推送icon
    @Bind(R.id.rl_push_open)
    RelativeLayout mRlPushOpen;//推送开关
    @Bind(R.id.tv_logout)
    TextView mTvLogout;//个人中心显示注销

    /**
     * This is a snapshot of App.getUserInfo taken at the last setUserUI call; null means nobody is
     * logged in.
     */
    private User mUserInfo;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public View initView() {
        // The layout is inflated with no parent. ButterKnife.bind must run before any method that
        // touches the view fields.
        View view = View.inflate(getActivity(), R.layout.frag_user, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 设置数据
     */
    public void initDataMy() {
        // The cache text is recomputed from DataCleanManager each time this runs.
        mTvCache.setText(DataCleanManager.getTotalCacheSize(getContext()));
        // When the key has never been written, the default of true shows push as open. This
        // matches the default the toggle reads in onViewClicked.
        if (PrefUtils.getBoolean(getContext(), "isPushOpen", true)) {
            mItvPush.setText(UIUtil.getString(R.string.ic_push_open));
            mItvPush.setTextColor(UIUtil.getColor(R.color.main));
        } else {
            mItvPush.setText(UIUtil.getString(R.string.ic_push_close));
            mItvPush.setTextColor(UIUtil.getColor(R.color.text1));
        }
        setUserUI();
    }

    /**
     * 设置用户信息
     */
    public void setUserUI() {
        mUserInfo = App.getUserInfo();
        // The logout button is shown only while a user is logged in.
        mTvLogout.setVisibility(App.getUserInfo() == null ? View.GONE : View.VISIBLE);
        if (mUserInfo != null) {
            mTvUserName.setText(mUserInfo.getUsername());
            // The photo loads only for a non-empty URL. Otherwise the image view keeps its current
            // drawable.
            if (!TextUtils.isEmpty(mUserInfo.getUser_photo())) {
                ImageLoaderManager.LoadImage(getContext(), mUserInfo.getUser_photo(), mIvPhoto);
            }
        } else {
            // When logged out, the page shows a fixed label and the default photo.
            mTvUserName.setText("未登录");
            mIvPhoto.setImageDrawable(UIUtil.getResource().getDrawable(R.mipmap.ic_photo_default));
        }
        // This ends the loading state. After it, onFragmentVisibleChange shows no dialog until
        // isRefreshState is raised again.
        hideWaitingDialog();
        isRefreshState = false;
    }


    @OnClick({R.id.tv_logout, R.id.ll_login_status, R.id.rl_my_post, R.id.rl_note, R.id.rl_feed_back, R.id.rl_about, R.id.rl_clean_cache, R.id.ic_push, R.id.rl_update_app})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Logging out clears the app user and posts a CommonEvent to EventBus subscribers.
            // Here only the logout button's visibility is refreshed; the name and photo are left
            // as they are.
            case R.id.tv_logout:
                App.setUserInfo(null);
                EventBus.getDefault().post(new CommonEvent("登录状态改变"));
                T.showShort(getContext(), "注销成功");
                mTvLogout.setVisibility(App.getUserInfo() == null ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_login_status://跳转登录界面
                // This tap opens login only when nobody is logged in. When someone is logged in it
                // does nothing.
                if (App.getUserInfo() == null) {
                    startActivity(new Intent(getContext(), LoginRegisterActivity.class));
                }
                break;
            case R.id.rl_my_post://跳转我的所有帖子
                // My posts needs a user. When logged out, a hint is shown and login is opened
                // instead.
                if (App.getUserInfo() == null) {
                    T.showShort(getContext(), "请先登录");
                    startActivity(new Intent(getContext(), LoginRegisterActivity.class));
                } else {
                    startActivity(new Intent(getContext(), MyPostActivity.class));
                }
                break;
            case R.id.rl_note://跳转备忘录
                // Notes, feedback and about open without any login check.
                intent = new Intent(getContext(), NotesActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_feed_back://意见反馈
                intent = new Intent(getContext(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about://关于
                intent = new Intent(getContext(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_clean_cache:
                cleanCacheDialog();
                break;
            case R.id.rl_update_app:
                // This only shows a fixed toast.
                T.showShort(getContext(), "你已经是最新版本了");
                break;
            case R.id.ic_push:
                // The toggle reads the stored value and writes the opposite. For example, stored
                // true (or unset) becomes false, with the close icon in the text1 color.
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
        }
    }

    /**
     * 清理数据
     */
    private void cleanCacheDialog() {
        // The dialog is dismissed on either button.
        final MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.setTitle("清除缓存？");
        dialog.setMessage("");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanManager.getTotalCacheSize(getContext());
                // The DataCleanManager caches are cleared first so that the size shown next
                // reflects the result. The OkGo cache is cleared after the size is computed.
                DataCleanManager.clearAllCache(getContext());
                mTvCache.setText(DataCleanManager.getTotalCacheSize(getContext()));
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


    /**
     * This is true from onFragmentFirstVisible until setUserUI lowers it, and it is also lowered
     * when the page is hidden.
     */
    private boolean isRefreshState;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The loading dialog appears on show only while a refresh is pending. Hiding the page
        // always drops the dialog and the flag.
        if (isVisible) {
            if (isRefreshState) {
                showWaitingDialog("正在加载...");
            }
        } else {
            isRefreshState = false;
            hideWaitingDialog();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The flag is raised before the data load so that a visibility change during the load
        // shows the loading dialog.
        isRefreshState = true;
        initDataMy();
    }
}
