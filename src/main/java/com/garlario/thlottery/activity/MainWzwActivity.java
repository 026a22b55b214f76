/*
 * Hosts five fragment pages in a NoScrollViewPager under a row of five tabs, each made of an icon,
 * a label and a clickable container. onCreate sets the layout and calls initView, which builds the
 * fragments, hands them to FragPagerAdapter in page order and selects page 0 through setTab.
 * Clicks arrive at onViewClicked, which maps a container id to a page index and calls setTab.
 * setTab repaints every tab and then switches the pager, keeping the highlight and the visible
 * page in step. onKeyDown turns the back key into a double-press exit through App.exit.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.FragPagerAdapter;
import com.garlario.thlottery.app.App;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.fragment.BookFragment;
import com.garlario.thlottery.fragment.Health2Fragment;
import com.garlario.thlottery.fragment.HoRecommentFragment;
import com.garlario.thlottery.fragment.HomeWzw2Fragment;
import com.garlario.thlottery.fragment.RobatFragment;
import com.garlario.thlottery.fragment.TranslateFragment;
import com.garlario.thlottery.fragment.UserGodFragment;
import com.garlario.thlottery.fragment.WeChatArticleFragment;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.util.UIUtil;
import com.garlario.thlottery.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainWzwActivity extends BaseActivity {

    @Bind(R.id.vp_content)
    NoScrollViewPager vpContent;
    @Bind(R.id.if_tab1)
    ImageView ifTab1;
    @Bind(R.id.tv_tab1)
    TextView tvTab1;
    @Bind(R.id.ll_tab1)
    LinearLayout llTab1;
    @Bind(R.id.if_tab2)
    ImageView ifTab2;
    @Bind(R.id.tv_tab2)
    TextView tvTab2;
    @Bind(R.id.ll_tab2)
    LinearLayout llTab2;
    @Bind(R.id.if_tab3)
    ImageView ifTab3;
    @Bind(R.id.tv_tab3)
    TextView tvTab3;
    @Bind(R.id.ll_tab3)
    LinearLayout llTab3;
    @Bind(R.id.if_tab4)
    ImageView ifTab4;
    @Bind(R.id.tv_tab4)
    TextView tvTab4;
    @Bind(R.id.ll_tab4)
    LinearLayout llTab4;
    @Bind(R.id.if_tab5)
    ImageView ifTab5;
    @Bind(R.id.tv_tab5)
    TextView tvTab5;
    @Bind(R.id.ll_tab5)
    LinearLayout llTab5;

    /**
     * Time in milliseconds of the last back press that did not exit; it starts at 0 and is only
     * written in onKeyDown.
     */
    private long mExitTime;
    /**
     * Pages in display order; a fragment's index in this list is the selPosition that setTab uses
     * for it.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private Health2Fragment healthFragment;
    private RobatFragment robatFragment;
    private TranslateFragment translateFragment;
    private HoRecommentFragment recommentFragment;
    private HomeWzw2Fragment homeFragment;
    private UserGodFragment userFragment;
    private BookFragment bookFragment;
    private WeChatArticleFragment weChatArticleFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor(R.color.black);
        // initView dereferences vpContent and the tab views, so it has to run after the layout is
        // set and those fields are filled.
        setContentView(R.layout.activity_main_wzw);
        initView();
    }

    private void initView() {
        robatFragment = RobatFragment.newInstance();
        homeFragment = HomeWzw2Fragment.newInstance();
        bookFragment = BookFragment.newInstance();
        weChatArticleFragment = WeChatArticleFragment.newInstance();
        userFragment = UserGodFragment.newInstance();
        // Add order fixes the tab mapping: tab 1 shows homeFragment, tab 2 bookFragment, tab 3
        // robatFragment, tab 4 weChatArticleFragment and tab 5 userFragment.
        mFragments.add(homeFragment);
        mFragments.add(bookFragment);
        mFragments.add(robatFragment);
        mFragments.add(weChatArticleFragment);
        mFragments.add(userFragment);
        vpContent.setAdapter(new FragPagerAdapter(getSupportFragmentManager(), mFragments));
        vpContent.setCurrentItem(0,false);
        // The limit of 10 is larger than the four other pages, so no page is out of range of the
        // current one and every fragment is kept once created.
        vpContent.setOffscreenPageLimit(10);
        // This paints tab 1 as selected; without it the tabs keep whatever the layout sets.
        setTab(0);
    }

    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5})
    public void onViewClicked(View view) {
        // An id outside the five containers matches no case and is ignored.
        switch (view.getId()) {
            case R.id.ll_tab1:
                setTab(0);
                break;
            case R.id.ll_tab2:
                setTab(1);
                break;
            case R.id.ll_tab3:
                setTab(2);
                break;
            case R.id.ll_tab4:
                setTab(3);
                break;
            case R.id.ll_tab5:
                setTab(4);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断按下的键值为返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit. Because mExitTime starts at 0, the first press always
            // shows the hint.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                T.showShort(this, "再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                App.exit();
            }
            // Both branches return true and consume the key, so the default back handling never
            // runs; other keys go to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换Tab
     *
     * @param selPosition
     */
    private void setTab(int selPosition) {
        // Every icon and label is reset to normal first, so after the call at most one tab is
        // highlighted, whatever was selected before. For example, setTab(2) leaves tabs 1, 2, 4
        // and 5 normal and tab 3 selected. A value outside 0..4 highlights nothing but is still
        // passed to the pager.
        ifTab1.setImageResource(R.mipmap.ic_wxw_tab1_nor);
        ifTab2.setImageResource(R.mipmap.ic_wxw_tab2_nor);
        ifTab3.setImageResource(R.mipmap.ic_wxw_tab3_nor);
        ifTab4.setImageResource(R.mipmap.ic_wxw_tab4_nor);
        ifTab5.setImageResource(R.mipmap.ic_wxw_tab5_nor);
        tvTab1.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab2.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab3.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab4.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        tvTab5.setTextColor(UIUtil.getColor(R.color.tab_nor_color));
        if (selPosition == 0) {
            ifTab1.setImageResource(R.mipmap.ic_wxw_tab1_sel);
            tvTab1.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (selPosition == 1) {
            ifTab2.setImageResource(R.mipmap.ic_wxw_tab2_sel);
            tvTab2.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (selPosition == 2) {
            ifTab3.setImageResource(R.mipmap.ic_wxw_tab3_sel);
            tvTab3.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (selPosition == 3) {
            ifTab4.setImageResource(R.mipmap.ic_wxw_tab4_sel);
            tvTab4.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        } else if (selPosition == 4) {
            ifTab5.setImageResource(R.mipmap.ic_wxw_tab5_sel);
            tvTab5.setTextColor(UIUtil.getColor(R.color.tab_sel_color));
        }

        // This runs on every click, so tapping the tab that is already selected repaints the same
        // state and asks again for the current page.
        vpContent.setCurrentItem(selPosition);
    }

}
