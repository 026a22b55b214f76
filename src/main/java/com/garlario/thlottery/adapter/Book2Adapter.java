/*
 * Shows books as rows of cover, title and summary from the item_book2 layout, and opens
 * BookDetailActivity for the tapped book.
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

public class Book2Adapter extends BaseQuickAdapter<BooksBean, BaseViewHolder> {


    /**
     * Data may be null, as annotated; each row is inflated from item_book2.
     */
    public Book2Adapter(@Nullable List<BooksBean> data) {
        super(R.layout.item_book2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BooksBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // The cover is loaded from the book's image url through the shared image loader.
        ImageLoaderManager.LoadImage(mContext, item.getImage(),
                imageView);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_desc,item.getSummary());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built from this adapter's context. putExtra accepts the bean only
                // because BooksBean is Serializable or Parcelable.
                Intent intent = new Intent(mContext,BookDetailActivity.class);
                // Passes the whole BooksBean under "data".
                intent.putExtra("data",item);
                mContext.startActivity(intent);
            }
        });


    }
}
