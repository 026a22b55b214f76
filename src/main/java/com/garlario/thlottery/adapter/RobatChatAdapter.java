/*
 * Shows a list of Chat messages in one item_robat_chat layout that holds both a left and a right
 * text view. Each bind shows one of the two and hides the other, chosen by the chat's type. The
 * list is stored as given, not copied, so changes made to it elsewhere show once the adapter is
 * notified.
 */
package com.garlario.thlottery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlario.thlottery.R;
import com.garlario.thlottery.model.Chat;

import java.util.List;

/**
 * Chat lines: the robot's (type 0) on the left, the user's (type 1) on the right.
 */
public class RobatChatAdapter extends RecyclerView.Adapter<RobatChatAdapter.ViewHolder> {
    private Context mContext;
    private List<Chat> mList;

    public RobatChatAdapter(Context context, List<Chat> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_robat_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Chat chat = mList.get(position);
        // Only type 0 counts as the robot; any other type, not just 1, is drawn on the right.
        boolean robot = chat.getType() == 0;
        // Both visibilities are set on every bind so that a recycled holder does not keep showing
        // the side it showed for an earlier message.
        holder.tvLeft.setVisibility(robot ? View.VISIBLE : View.GONE);
        holder.tvRight.setVisibility(robot ? View.GONE : View.VISIBLE);
        (robot ? holder.tvLeft : holder.tvRight).setText(chat.getContent());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLeft;
        TextView tvRight;

        ViewHolder(View itemView) {
            super(itemView);
            tvLeft = itemView.findViewById(R.id.tv_left);
            tvRight = itemView.findViewById(R.id.tv_right);
        }
    }
}
