/*
 * Keeps its own copy of the chosen images and shows one extra add tile after them while their
 * count is under maxImgCount. Each bind works out whether the position is that tile. The click
 * handler then sends either the IMAGE_ITEM_ADD code or the image's position to the listener the
 * host set.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlario.thlottery.R;
import com.garlario.thlottery.activity.WritePostActivity;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen images of a new post, followed by an add tile while fewer than the most are chosen.
 * A tap on the add tile reports WritePostActivity.IMAGE_ITEM_ADD, a tap on an image its position.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {
    private Context mContext;
    private int maxImgCount;
    private ArrayList<ImageItem> mData;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A new list is made from data, so later changes to the caller's list do not reach the adapter
     * until setImages is called again.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so the caller sees the same images this adapter binds.
     */
    public List<ImageItem> getImages() {
        return mData;
    }

    @Override
    public int getItemCount() {
        // With a maximum of 9, for example, 3 images give 4 cells and 9 images give 9, so the add
        // tile disappears once the limit is reached.
        return mData.size() < maxImgCount ? mData.size() + 1 : mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The add tile is always the cell just past the last image; when the list is full no
        // position equals mData.size(), so the tile never appears.
        final boolean isAdd = position == mData.size();
        holder.tvAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        if (isAdd) {
            // Clearing the drawable keeps a reused holder from showing, on the add tile, an image
            // from its earlier position.
            holder.ivImg.setImageDrawable(null);
        } else {
            ImageLoaderManager.LoadImage(mContext, mData.get(position).path, holder.ivImg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // With no listener set, taps do nothing.
                    listener.onItemClick(v, isAdd ? WritePostActivity.IMAGE_ITEM_ADD : position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }
}
