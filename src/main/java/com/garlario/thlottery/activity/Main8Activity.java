/*
 * Main screen: a three-page pager chosen by a custom tab bar, plus a side drawer with the user's
 * profile and menu entries. Tab clicks, drawer entries and the drawer opener all go through
 * onViewClicked, which branches on view id. Login state is read from App.getUserInfo() and redrawn
 * by setUserUI. It runs at start-up, after logout, and whenever a CommonEvent with the
 * login-changed message arrives over EventBus, for which the activity registers in onCreate and
 * unregisters in onDestroy. Back closes the drawer if it is open, and otherwise needs a second
 * press within two seconds to exit.
 */
package com.garlario.thlottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.trendanalysis.RandomNumActivity;
import com.garlario.thlottery.adapter.FragPagerAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.broadcast.CommonEvent;
import com.garlario.thlottery.fragment.Home8Fragment;
import com.garlario.thlottery.fragment.News2Fragment;
import com.garlario.thlottery.fragment.PostFragment;
import com.garlario.thlottery.model.bmob.User;
import com.garlario.thlottery.util.DataCleanManager;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.util.UIUtil;
import com.garlario.thlottery.widget.IconTextView;
import com.garlario.thlottery.widget.NoScrollViewPager;
import com.garlario.thlottery.widget.RoundImageView;
import com.lzy.okgo.db.CacheManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Main8Activity extends BaseActivity {


    /**
     * Shows the three fragments. Pages change only through setTab.
     */
    @Bind(R.id.vp_content)
    NoScrollViewPager vpContent;
    @Bind(R.id.if_tab1)
    IconTextView ifTab1;
    @Bind(R.id.tv_tab1)
    TextView tvTab1;
    @Bind(R.id.ll_tab1)
    LinearLayout llTab1;
    @Bind(R.id.if_tab2)
    IconTextView ifTab2;
    @Bind(R.id.tv_tab2)
    TextView tvTab2;
    @Bind(R.id.ll_tab2)
    LinearLayout llTab2;
    @Bind(R.id.if_tab3)
    IconTextView ifTab3;
    @Bind(R.id.tv_tab3)
    TextView tvTab3;
    @Bind(R.id.ll_tab3)
    LinearLayout llTab3;
    /**
     * List order is the page index: 0 home, 1 news, 2 posts. setTab's pos values rely on it.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private Home8Fragment home8Fragment;
    private News2Fragment news2Fragment;
    /**
     * Kept as a field so onActivityResult can refresh the post list directly.
     */
    private PostFragment postFragment;
    @Bind(R.id.iv_photo)
    RoundImageView ivPhoto;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.ll_login_status)
    LinearLayout llLoginStatus;
    @Bind(R.id.ic_2)
    IconTextView ic2;
    @Bind(R.id.rl_my_post)
    RelativeLayout rlMyPost;
    @Bind(R.id.ic_3)
    IconTextView ic3;
    @Bind(R.id.rl_note)
    RelativeLayout rlNote;
    @Bind(R.id.ic_4)
    IconTextView ic4;
    @Bind(R.id.rl_clean_cache)
    RelativeLayout rlCleanCache;
    @Bind(R.id.ic_1)
    IconTextView ic1;
    @Bind(R.id.rl_update_app)
    RelativeLayout rlUpdateApp;
    @Bind(R.id.ic_about)
    IconTextView icAbout;
    @Bind(R.id.ic_feedback)
    IconTextView icFeedback;
    @Bind(R.id.ll_menu)
    LinearLayout llMenu;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_open_menu)
    TextView tvOpenMenu;
    /**
     * Public, unlike the other bound views, so it can be reached from outside the activity.
     */
    @Bind(R.id.sm_menu)
    public DrawerLayout smMenu;
    /**
     * Result code checked in onActivityResult. The screen that writes a post must return this
     * value for the post list to reload.
     */
    public static final int CODE_WRITE_POST = 100;
    @Bind(R.id.rl_logout)
    RelativeLayout rlLogout;
    @Bind(R.id.tv_cache)
    TextView mTvCache;
    @Bind(R.id.rl_random)
    RelativeLayout rlRandom;
    /**
     * Time of the last Back press that showed the exit hint. It is 0 until the first press.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView and initData, which read the bound view fields.
        setContentView(R.layout.activity_main8);
        initView();
        initData();
        // Registration comes after the initial UI is built, so an event handler never finds the
        // views uninitialised. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to a destroyed activity, whose views may no longer be valid.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the three pages once and selects the first tab.
     */
    private void initView() {
        home8Fragment = Home8Fragment.newInstance();
        news2Fragment = News2Fragment.newInstance();
        postFragment = PostFragment.newInstance();
        mFragments.add(home8Fragment);
        mFragments.add(news2Fragment);
        mFragments.add(postFragment);
        vpContent.setAdapter(new FragPagerAdapter(getSupportFragmentManager(), mFragments));
        vpContent.setCurrentItem(0, false);
        // With only three pages, a limit of 3 keeps every fragment alive, so switching tabs does
        // not recreate them.
        vpContent.setOffscreenPageLimit(3);
        // Colours tab 0 as selected and sets the title. The pager is already on page 0.
        setTab(0);
    }

    private void initData() {
        // Shows the current cache size in the drawer entry as soon as the screen opens.
        mTvCache.setText(DataCleanManager.getTotalCacheSize(this));
        setUserUI();
    }


    /**
     * Single click handler for all thirteen ids listed above. Each case either navigates, changes
     * tab or acts on the drawer.
     */
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_login_status, R.id.rl_my_post, R.id.rl_note, R.id.rl_clean_cache, R.id.rl_update_app, R.id.ic_about, R.id.ic_feedback, R.id.tv_open_menu, R.id.rl_logout,R.id.rl_random})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_post:
                // Viewing one's posts needs a logged-in user. Without one, a short toast is shown
                // and the login screen opens instead.
                if (App.getUserInfo() == null) {
                    T.showShort(this, "请先登录");
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                } else {
                    startActivity(new Intent(this, MyPostActivity.class));
                }
                break;
            case R.id.rl_note:
                startActivity(new Intent(this, NotesActivity.class));
                break;
            case R.id.rl_random://摇号
                Intent intent = new Intent(this, RandomNumActivity.class);
                // The random-number screen receives its lottery code under the extra key "code".
                intent.putExtra("code", "ssq");
                startActivity(intent);
                break;
            case R.id.rl_clean_cache:
                cleanCacheDialog();
                break;
            case R.id.ll_login_status:
                // Tapping the profile area does something only when logged out. When logged in,
                // the click is ignored.
                if (App.getUserInfo() == null) {
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                }

                break;
            case R.id.rl_update_app:
                T.showShort(this, "你已经是最新版本了");
                break;
            case R.id.ic_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ic_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.tv_open_menu:
                smMenu.openDrawer(Gravity.START);
                break;
            case R.id.rl_logout: //注销
                // Clearing the user first means the event below and setUserUI both read the
                // logged-out state.
                App.setUserInfo(null);
                // Other subscribers update on this message. This activity also receives it through
                // onMessageEvent, which calls setUserUI again.
                EventBus.getDefault().post(new CommonEvent("登录状态改变"));
                T.showShort(this, "注销成功");
                rlLogout.setVisibility(App.getUserInfo() == null ? View.GONE : View.VISIBLE);
                setUserUI();
                break;
            case R.id.ll_tab1:
                setTab(0);
                break;
            case R.id.ll_tab2:
                setTab(1);
                break;
            case R.id.ll_tab3:
                setTab(2);
                break;
        }
    }

    /**
     * Resets all six tab views to the normal colour, then highlights one tab. For example,
     * setTab(1) colours the second icon and label, sets the news title and moves the pager to page
     * 1. Any pos other than 0 or 1 selects the third tab.
     */
    private void setTab(int pos) {
        ifTab1.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab2.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        ifTab3.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab1.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab2.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab3.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        if (pos == 0) {
            ifTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            // The first tab shows the app name as its title. The other two use fixed strings.
            tvTitle.setText(getResources().getText(R.string.app_name));
        } else if (pos == 1) {
            ifTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTitle.setText("资讯");
        } else {
            ifTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
            tvTitle.setText("交流社区");
        }
        vpContent.setCurrentItem(pos);
    }

    /**
     * Handles only Back. Every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open drawer takes the first Back press and consumes the event.
            if (smMenu.isDrawerOpen(Gravity.START)) {
                smMenu.closeDrawer(llMenu);
                return true;
            }
            // mExitTime starts at 0, so the first Back press only shows the hint. Two presses
            // within 2000 ms exit the app.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                T.showShort(this, "再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                App.exit();
            }
            return true;
        }

        // Back never reaches here, because both branches above return true.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Confirmation dialog. Only the positive button clears anything. Cancel just dismisses.
     */
    private void cleanCacheDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("清除缓存？");
        dialog.setMessage("");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataCleanManager.getTotalCacheSize(Main8Activity.this);
                DataCleanManager.clearAllCache(Main8Activity.this);
                // Re-reads the size after clearing so the drawer entry shows what remains.
                mTvCache.setText(DataCleanManager.getTotalCacheSize(Main8Activity.this));
                // Also clears OkGo's own request cache, which clearAllCache does not cover.
                CacheManager.getInstance().clear();
                T.showShort(Main8Activity.this, "清理完成");
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Delivered on the main thread, so setUserUI can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        // Only the login-changed message is handled. Other CommonEvent messages are ignored here.
        if (event.getMessage().equals("登录状态改变")) {
            setUserUI();
        }
    }

    /**
     * 设置用户登录状态
     */
    public void setUserUI() {
        // The logout row is shown only while a user is logged in. When the logged-in user has an
        // empty photo URL, ivPhoto keeps whatever image it already had.
        User userInfo = App.getUserInfo();
        rlLogout.setVisibility(App.getUserInfo() == null ? View.GONE : View.VISIBLE);
        if (userInfo != null) {
            tvUserName.setText(userInfo.getUsername());
            if (!TextUtils.isEmpty(userInfo.getUser_photo())) {
                ImageLoaderManager.LoadImage(this, userInfo.getUser_photo(), ivPhoto);
            }
        } else {
            tvUserName.setText("未登录");
            ivPhoto.setImageDrawable(UIUtil.getResource().getDrawable(R.mipmap.ic_user_photo));
        }
    }

    /**
     * Branches on the result code, not the request code, so any launched activity returning
     * CODE_WRITE_POST triggers a reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CODE_WRITE_POST) {
            // Shows the refresh indicator first, then starts the reload.
            postFragment.setRefreshing(true);
            postFragment.onRefresh();
        }
    }
}
