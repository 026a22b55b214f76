/*
 * Runs the main screen as two fragments stacked in one FrameLayout and switched by two tab labels.
 * A more button opens a popup menu that leads to feedback, clearing the cache, or the about
 * screen. setTab recolours the labels and, in a single transaction, shows one fragment and hides
 * the other. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 * Pressing back twice within two seconds exits the app.
 */
package com.garlario.thlottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.broadcast.CommonEvent;
import com.garlario.thlottery.fragment.Home4Fragment;
import com.garlario.thlottery.fragment.TrendViewFragment;
import com.garlario.thlottery.util.DataCleanManager;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.util.UIUtil;
import com.garlario.thlottery.widget.CustomPopWindow;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.db.CacheManager;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class Main4Activity extends BaseActivity {

    @Bind(R.id.tv_more) IconTextView tvMore;
    @Bind(R.id.fl_container) FrameLayout flContainer;
    @Bind(R.id.tv_tab1) TextView tvTab1;
    @Bind(R.id.tv_tab2) TextView tvTab2;

    private long mExitTime;
    private Home4Fragment mHomeFragment;
    private TrendViewFragment trendFragment;
    /**
     * The popup is kept in a field so its item listeners can dismiss it. Each time the menu opens,
     * a new popup replaces the old one.
     */
    private CustomPopWindow mMorePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        init();
        initView();
    }

    private void init() {
        EventBus.getDefault().register(this);
    }

    /**
     * Both fragments are added once to the same container. Switching tabs only shows and hides
     * them, so each keeps its state. A recreated activity takes back the ones it restored.
     */
    private void initView() {
        mHomeFragment = (Home4Fragment) getSupportFragmentManager().findFragmentByTag("home");
        trendFragment = (TrendViewFragment) getSupportFragmentManager().findFragmentByTag("trend");
        // Only the home fragment is checked. The two fragments are always added together, so when
        // home is restored, trend is treated as restored too.
        if (mHomeFragment == null) {
            mHomeFragment = Home4Fragment.newInstance();
            trendFragment = TrendViewFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mHomeFragment, "home").commit();
            // Trend is hidden as it is added, so only home appears. These commits run
            // asynchronously but in order, so the transaction from setTab(0) runs after them.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, trendFragment, "trend").hide(trendFragment).commit();
        }
        setTab(0);
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab1:
                setTab(0);
                break;
            case R.id.tv_tab2:
                setTab(1);
                break;
            case R.id.tv_more:
                showMorePopup();
                break;
        }
    }

    private void showMorePopup() {
        View contentView = View.inflate(this, R.layout.popup_main4_more, null);
        // The popup drops down from the more button, offset 200 px to the left and 60 px down,
        // without dimming the background.
        mMorePopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).enableBackgroundDark(false).create().showAsDropDown(tvMore,-200,60);
        contentView.findViewById(R.id.tv_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Main4Activity.this,FeedBackActivity.class));
                mMorePopWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.tv_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed first, so the confirmation dialog does not appear beneath
                // it.
                mMorePopWindow.dissmiss();
                cleanCacheDialog();
            }
        });
        contentView.findViewById(R.id.tv_item3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Main4Activity.this,AboutActivity.class));
                mMorePopWindow.dissmiss();
            }
        });
    }

    /**
     * Any value other than 0 selects the trend tab. In each branch, the selected label gets
     * main-coloured text on a white drawable, and the other gets white text on a main-coloured
     * drawable.
     */
    private void setTab(int pos) {
        if (pos == 0) {
            tvTab1.setTextColor(UIUtil.getColor(R.color.main));
            tvTab1.setBackgroundResource(R.drawable.shape_round_rect_white_left);
            tvTab2.setTextColor(UIUtil.getColor(R.color.white));
            tvTab2.setBackgroundColor(UIUtil.getColor(R.color.white));
            tvTab2.setBackgroundResource(R.drawable.shape_round_rect_main_right);
            // Showing one fragment and hiding the other in the same transaction makes the switch
            // happen in one step.
            getSupportFragmentManager().beginTransaction().show(mHomeFragment).hide(trendFragment).commit();
        } else {
            tvTab1.setTextColor(UIUtil.getColor(R.color.white));
            tvTab1.setBackgroundResource(R.drawable.shape_round_rect_main_left);
            tvTab2.setTextColor(UIUtil.getColor(R.color.main));
            tvTab2.setBackgroundResource(R.drawable.shape_round_rect_white_right);
            getSupportFragmentManager().beginTransaction().show(trendFragment).hide(mHomeFragment).commit();
        }
    }

    /*
   * 点击两次返回键退出
   *
   */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press always shows the toast, since mExitTime starts at 0. A second press
            // within 2000 ms exits.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                T.showShort(this, "再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                App.exit();
            }
            // Consuming back here means the activity closes only through App.exit.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static final int CODE_WRITE_POST = 100;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
    }

    private void cleanCacheDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("清除缓存？");
        dialog.setMessage("");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanManager.getTotalCacheSize(Main4Activity.this);
                // The confirm button clears DataCleanManager's caches and the OkGo CacheManager
                // store before it shows the done toast. Cancel only closes the dialog.
                DataCleanManager.clearAllCache(Main4Activity.this);
                CacheManager.getInstance().clear();
                T.showShort(Main4Activity.this, "清理完成");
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
