/*
 * Shows one picture full screen with its title. onCreate reads the imgUrl and title extras, sets
 * the status bar colour and hands the url to ImageLoaderManager, which loads it into the zoomable
 * PhotoView. The download button fetches the same url again as a file through OkGo and reports
 * either the saved path or the error message in a short toast.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.IconTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class PicDetailActivity extends BaseActivity {
    @Bind(R.id.tv_return)
    IconTextView tvReturn;
    @Bind(R.id.iv_image)
    PhotoView ivImage;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_down)
    ImageView ivDown;

    /**
     * Kept as a field because the download click needs the same url that onCreate loaded.
     */
    private String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor(R.color.black);
        setContentView(R.layout.activity_pic_detail);
        imgUrl = getIntent().getStringExtra("imgUrl");
        String title = getIntent().getStringExtra("title");

        tvTitle.setText(title);
        ImageLoaderManager.LoadImage(this, imgUrl, ivImage);
    }

    @OnClick({R.id.tv_return, R.id.iv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.iv_down:
                // FileCallback built with no arguments picks its own default folder and file name,
                // and the success toast shows the absolute path it ended up using.
                OkGo.<File>get(imgUrl)
                        .execute(new FileCallback() {
                            @Override
                            public void onSuccess(Response<File> response) {
                                T.showShort("保存成功:" + response.body().getAbsolutePath());
                            }
                            @Override
                            public void onError(Response<File> response) {
                                T.showShort(response.message());
                            }
                        });
                break;
        }
    }
}
