/*
 * Shows a swipeable gallery of images whose locations arrive in the intent, starting at a given
 * index, with a one-based "current/total" counter. initView reads the extras, inflates one page
 * per string and starts loading its image, hands the pages to the pager adapter, jumps to the
 * start index and then listens for page changes to update the counter. The return button closes
 * the screen.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.adapter.ViewPagerImageFgAdapter;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.widget.IconTextView;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class NineImageDetaiActivity extends BaseActivity {

    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.tv_current_image)
    TextView tvCurrentImage;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private ViewPagerImageFgAdapter mAdapter;
    /**
     * Image location strings from the "data" extra; its size is both the page count and the
     * counter's total.
     */
    private ArrayList<String> datas;
    private ArrayList<View> pageViews;

    /**
     * Zero-based start index from the "num" extra, defaulting to 0; with num 2 and five images the
     * counter reads "3/5".
     */
    private  int currentNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView works on the bound views, so it runs only after the layout is set.
        setContentView(R.layout.activity_nine_image_detail);
        initView();
    }

    private void initView() {
        // The intent must carry a "data" string list.
        datas = getIntent().getStringArrayListExtra("data");
        currentNum = getIntent().getIntExtra("num",0);
        tvCurrentImage.setText((currentNum+1)+"/"+datas.size());
        pageViews = new ArrayList<>();
        LayoutInflater inflater= getLayoutInflater();
        // Every page is inflated and its load started up front, one per string, so work grows with
        // the list length.
        for(int i=0;i<datas.size();i++){
            // Inflated without a parent so the pager adapter can attach it itself.
            View view = inflater.inflate(R.layout.layout_image_pager,null,false);
            PhotoView photoView = view.findViewById(R.id.iv_image);
            ImageLoaderManager.LoadImage(this,datas.get(i),photoView);
            pageViews.add(view);
        }
        mAdapter = new ViewPagerImageFgAdapter(pageViews);
        viewPager.setAdapter(mAdapter);
        // The jump happens before the listener is added, so it does not trigger onPageSelected;
        // the counter was already set above.
        viewPager.setCurrentItem(currentNum);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so the first page shows "1/total".
                tvCurrentImage.setText((position+1)+"/"+datas.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        finish();
    }

}
