/*
 * Shows question-and-answer entries, each with a first-image thumbnail, title, description,
 * comment count and keywords. Tapping a row opens the entry's URL in Web2Activity.
 */
package com.garlario.thlottery.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.Web2Activity;
import com.garlario.thlottery.model.draw.QaModel;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

public class QuesionAnswerAdapter extends BaseQuickAdapter<QaModel.DataBean, BaseViewHolder> {

    public QuesionAnswerAdapter(@Nullable List<QaModel.DataBean> data) {
        // Takes no context; image loads and the launch use the base adapter's mContext.
        super(R.layout.item_qa, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QaModel.DataBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        // Only the first image is shown; an item with none shows the placeholder.
        ImageLoaderManager.LoadImage(mContext, item.getImgs().isEmpty() ? null : item.getImgs().get(0).getImg(), iv_image);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getDesc());
        // The "观看:" label shows the comment count.
        helper.setText(R.id.tv_watch_num, "观看:" + item.getCmtcount());
        // Keywords go into the tag view as given, with no splitting.
        helper.setText(R.id.tv_tag, item.getKeywords());

        // The listener captures the final item, so after recycling a row opens the URL of the
        // entry now bound to it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Web2Activity.runActivity(mContext, item.getUrl());
            }
        });

    }
}
