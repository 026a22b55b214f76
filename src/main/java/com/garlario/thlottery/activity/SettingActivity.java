/*
 * Settings screen that shows the cache size and the push state, and reacts to taps on its rows. A
 * tap can clear caches after confirmation, toggle push, open the about or feedback screen, show a
 * fixed up-to-date message, or log out. The push state is kept only in preferences under
 * isPushOpen, default true; each tap reads it, flips it and repaints the icon to match. Logout
 * clears the app's user info and posts the change on the default EventBus for other subscribers,
 * while this screen stays open.
 */
package com.garlario.thlottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.broadcast.CommonEvent;
import com.garlario.thlottery.util.DataCleanManager;
import com.garlario.thlottery.util.PrefUtils;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.util.UIUtil;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.db.CacheManager;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.tv_return)
    IconTextView mTvReturn;
    @Bind(R.id.tv_cache)
    TextView mTvCache;
    @Bind(R.id.rl_cache)
    RelativeLayout mRlCache;
    @Bind(R.id.rl_update)
    RelativeLayout mRlUpdate;
    @Bind(R.id.ic_push)
    IconTextView mIcPush;
    @Bind(R.id.rl_push)
    RelativeLayout mRlPush;
    @Bind(R.id.rl_about)
    RelativeLayout mRlAbout;
    @Bind(R.id.rl_feed_back)
    RelativeLayout mRlFeedBack;
    @Bind(R.id.tv_logout)
    TextView mTvLogout;

    private boolean isPushOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor(R.color.tab_nor_color);
        setContentView(R.layout.activity_setting);
        initView();
    }

    private void initView() {
        mTvCache.setText(DataCleanManager.getTotalCacheSize(this));
        // A preference that was never stored counts as on, so a fresh install shows push as open.
        if (PrefUtils.getBoolean(this, "isPushOpen", true)) {
            mIcPush.setText(UIUtil.getString(R.string.ic_push_open));
            mIcPush.setTextColor(UIUtil.getColor(R.color.main));
        } else {
            mIcPush.setText(UIUtil.getString(R.string.ic_push_close));
            mIcPush.setTextColor(UIUtil.getColor(R.color.text1));
        }
    }

    @OnClick({R.id.tv_return, R.id.rl_cache, R.id.rl_update, R.id.rl_push, R.id.rl_about, R.id.rl_feed_back, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.rl_cache:
                cleanCacheDialog();
                break;
            case R.id.rl_update:
                T.showShort(this, "你已经是最新版本了");
                break;
            case R.id.rl_push:
                // The toggle reads the stored preference rather than a field, so it matches what
                // initView showed. For example, a stored true becomes false, with the closed icon
                // in the text1 color.
                if (PrefUtils.getBoolean(this, "isPushOpen", true)) {
                    mIcPush.setText(UIUtil.getString(R.string.ic_push_close));
                    mIcPush.setTextColor(UIUtil.getColor(R.color.text1));
                    PrefUtils.setBoolean(this, "isPushOpen", false);
                    T.showShort(this, "推送已关闭");
                } else {
                    mIcPush.setText(UIUtil.getString(R.string.ic_push_open));
                    mIcPush.setTextColor(UIUtil.getColor(R.color.main));
                    PrefUtils.setBoolean(this, "isPushOpen", true);
                    T.showShort(this, "推送已打开");
                }

                break;
            case R.id.rl_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.rl_feed_back:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.tv_logout:
                // Subscribers receive a CommonEvent that carries this text; this screen is not
                // finished.
                App.setUserInfo(null);
                EventBus.getDefault().post(new CommonEvent("登录状态改变"));
                T.showShort(this,"注销成功");
                break;
        }
    }

    private void cleanCacheDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("清除缓存？");
        dialog.setMessage("");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanManager.getTotalCacheSize(SettingActivity.this);
                // The size label is read again after clearing, so it shows what remains.
                DataCleanManager.clearAllCache(SettingActivity.this);
                mTvCache.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                // Also empties OkGo's cache store through its CacheManager singleton.
                CacheManager.getInstance().clear();
                T.showShort(SettingActivity.this, "清理完成");
                // The dialog closes only after every clearing step has run; cancelling closes it
                // without touching any cache.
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
}
