/*
 * Turns the pager's visibility hints into first-visible and visibility-change calls.
 * setUserVisibleHint can arrive before the view exists, so it is acted on only once the view is
 * made. onViewCreated replays a hint that came early. Each fragment keeps its own waiting dialog.
 */
package com.garlario.thlottery.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every fragment. The order is init (no views), initView (inflates and binds), initData,
 * initListener; then onFragmentFirstVisible once, the first time the fragment is visible with its
 * view, and onFragmentVisibleChange on each change of visibility after that.
 */
public abstract class BaseFragment extends Fragment {
    private boolean mViewCreated;
    /**
     * Cleared after the first visible call and never set back, so onFragmentFirstVisible runs once
     * per instance, even when the view is destroyed and made again.
     */
    private boolean mFirstVisible = true;
    private boolean mVisible;
    private ProgressDialog mWaitingDialog;

    public abstract View initView();

    public void init() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
        mViewCreated = true;
        // A hint that arrived while there was no view is caught here, since setUserVisibleHint
        // ignored it.
        if (getUserVisibleHint()) {
            setVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mViewCreated) {
            setVisible(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        // mVisible is reset so that the first visible hint for the next view is reported as a
        // change again.
        mVisible = false;
    }

    private void setVisible(boolean visible) {
        // Repeated hints with the same value are dropped, so subclasses see only real changes.
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible && mFirstVisible) {
            mFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    public void showWaitingDialog(String msg) {
        // Without an activity there is no context for the dialog, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        if (mWaitingDialog == null) {
            mWaitingDialog = new ProgressDialog(getActivity());
        }
        mWaitingDialog.setMessage(msg);
        mWaitingDialog.show();
    }

    public void hideWaitingDialog() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }
}
