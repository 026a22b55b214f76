// Stand-in for BaseRecyclerViewAdapterHelper 2.9's BaseQuickAdapter: one item layout plus header, footer, empty and load-more rows.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows, top to bottom: one header row (all header views in a vertical LinearLayout), the data rows
 * (or the empty view when there is no data and one is set), one footer row, and the load-more row
 * (only while a load-more listener is set and there is data).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int DATA_VIEW = 0;
    private static final int HEADER_VIEW = 0x111;
    private static final int FOOTER_VIEW = 0x222;
    private static final int EMPTY_VIEW = 0x333;
    private static final int LOAD_MORE_VIEW = 0x444;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutResId;

    private RecyclerView mRecyclerView;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private View mEmptyView;
    private int mAnimationType;

    private RequestLoadMoreListener mLoadMoreListener;
    private int mLoadState = LOAD_IDLE;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Keeps the given list itself (callers may hold it); null becomes a new empty list. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The item at a data position, or null outside the data. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the data and starts paging afresh. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        // This and the other data changes below redraw every row through notifyDataSetChanged,
        // whereas the library notifies only the inserted or removed rows, so its item animations
        // run there and never here.
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /** Needs bindToRecyclerView first: the layout is inflated against that RecyclerView. */
    public void setEmptyView(int layoutResId) {
        if (mRecyclerView == null) {
            // The library throws a plain RuntimeException in this case; since
            // IllegalStateException is a RuntimeException, code that catches RuntimeException
            // catches both.
            throw new IllegalStateException("call bindToRecyclerView before setEmptyView");
        }
        mEmptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false);
        notifyDataSetChanged();
    }

    /** Returns the index of the header within the header row. */
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newWrapper(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    /** Returns the index of the footer within the footer row. */
    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newWrapper(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }

    /** Accepted and kept; rows are not animated. */
    public void openLoadAnimation(int animationType) {
        // The library uses this type to animate each row the first time it appears; here the value
        // is only stored.
        mAnimationType = animationType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * The listener is asked for more when the load-more row below the data is bound while idle.
     * The RecyclerView is the one the adapter shows in.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        mLoadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** The page has arrived; more may be requested when the load-more row shows again. */
    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    /** No more pages: the load-more row says so and asks no more. */
    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    /** The page failed: the load-more row offers a retry on click. */
    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    @Override
    public int getItemCount() {
        // The header and footer rows stay beside the empty view here, while the library by default
        // hides them while the empty view shows, unless setHeaderAndEmpty or setHeaderFooterEmpty
        // turns them on.
        return headerRows() + middleRows() + footerRows() + loadMoreRows();
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - headerRows();
        if (p < 0) {
            return HEADER_VIEW;
        }
        if (showsEmptyView()) {
            if (p == 0) {
                return EMPTY_VIEW;
            }
        } else if (p < mData.size()) {
            return DATA_VIEW;
        }
        p -= middleRows();
        return p < footerRows() ? FOOTER_VIEW : LOAD_MORE_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        switch (viewType) {
            case HEADER_VIEW:
                return createFullSpanHolder(parent, mHeaderLayout);
            case FOOTER_VIEW:
                return createFullSpanHolder(parent, mFooterLayout);
            case EMPTY_VIEW:
                return createFullSpanHolder(parent, mEmptyView);
            case LOAD_MORE_VIEW:
                return createFullSpanHolder(parent, newLoadMoreView(parent.getContext()));
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
                final K holder = createBaseViewHolder(view);
                bindItemListeners(holder);
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case DATA_VIEW:
                convert(holder, mData.get(position - headerRows()));
                break;
            case LOAD_MORE_VIEW:
                bindLoadMore((TextView) holder.itemView);
                break;
            default:
                break;
        }
    }

    /** Header, footer, empty and load-more rows take the full width in grid layouts. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == DATA_VIEW ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    private K createFullSpanHolder(ViewGroup parent, View view) {
        if (((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params =
                    new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams());
            params.setFullSpan(true);
            view.setLayoutParams(params);
        }
        return createBaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // The cast is unchecked, so an adapter whose K is a subclass of BaseViewHolder gets a
        // plain BaseViewHolder and fails with ClassCastException once it is used as K; the library
        // builds an instance of the adapter's own K class by reflection.
        return (K) new BaseViewHolder(view);
    }

    private void bindItemListeners(final K holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getLayoutPosition() - headerRows();
                if (mOnItemClickListener != null && position >= 0 && position < mData.size()) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.getLayoutPosition() - headerRows();
                return mOnItemLongClickListener != null && position >= 0 && position < mData.size()
                        && mOnItemLongClickListener.onItemLongClick(this, v, position);
            });
        }
    }

    private void bindLoadMore(final TextView view) {
        view.setOnClickListener(null);
        switch (mLoadState) {
            case LOAD_IDLE:
                requestMore(view);
                break;
            case LOAD_LOADING:
                view.setText("加载中...");
                break;
            case LOAD_FAIL:
                view.setText("加载失败，点击重试");
                view.setOnClickListener(v -> {
                    v.setOnClickListener(null);
                    requestMore(view);
                });
                break;
            default:
                view.setText("没有更多了");
                break;
        }
    }

    /** Posted, so the listener never runs inside a RecyclerView layout pass. */
    private void requestMore(TextView view) {
        mLoadState = LOAD_LOADING;
        view.setText("加载中...");
        final RequestLoadMoreListener listener = mLoadMoreListener;
        mMainHandler.post(() -> {
            if (listener == mLoadMoreListener && mLoadState == LOAD_LOADING) {
                listener.onLoadMoreRequested();
            }
        });
    }

    private void setLoadState(int state) {
        mLoadState = state;
        if (loadMoreRows() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private int headerRows() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int footerRows() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showsEmptyView() {
        return mEmptyView != null && mData.isEmpty();
    }

    /** The data rows, or the one empty-view row. */
    private int middleRows() {
        return showsEmptyView() ? 1 : mData.size();
    }

    private int loadMoreRows() {
        return mLoadMoreListener != null && !mData.isEmpty() ? 1 : 0;
    }

    private static LinearLayout newWrapper(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static TextView newLoadMoreView(Context context) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
