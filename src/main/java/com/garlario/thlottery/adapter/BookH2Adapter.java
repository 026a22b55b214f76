/*
 * Shows books with cover, title, summary, average rating and first author, and opens
 * BookDetailActivity with the tapped book.
 */
package com.garlario.thlottery.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.BookDetailActivity;
import com.garlario.thlottery.model.study.BooksBean;
import com.garlario.thlottery.util.ImageLoaderManager;

import java.util.List;

public class BookH2Adapter extends BaseQuickAdapter<BooksBean, BaseViewHolder> {


    public BookH2Adapter(@Nullable List<BooksBean> data) {
        // Uses the same item_book2 layout as Book2Adapter, and also writes its tv_score and
        // tv_other_info views.
        super(R.layout.item_book2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BooksBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        ImageLoaderManager.LoadImage(mContext, item.getImage(),
                imageView);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_desc,item.getSummary());

        // The rating average follows the 评分： label, so an average of 8.5 shows as 评分：8.5.
        helper.setText(R.id.tv_score,"评分："+item.getRating().getAverage());
        // Only the first author is shown; with none the field is cleared.
        if (item.getAuthor()!=null && item.getAuthor().size()>0){
            helper.setText(R.id.tv_other_info,item.getAuthor().get(0));
        } else {
            helper.setText(R.id.tv_other_info,"");
        }

        // Attached again on each bind, so the listener always carries the book of the row's
        // current item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,BookDetailActivity.class);
                // The book is passed whole under "data" to BookDetailActivity.
                intent.putExtra("data",item);
                mContext.startActivity(intent);
            }
        });


    }
}
