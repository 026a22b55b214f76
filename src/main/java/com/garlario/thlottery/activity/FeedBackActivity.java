/*
 * Lets the user type feedback and submit it. Submitting non-blank text shows a success message and
 * closes the screen; blank text shows a prompt and keeps the screen open. The return button closes
 * the screen without checking the text.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.util.T;
import com.garlario.thlottery.widget.IconTextView;

public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.tv_return)
    IconTextView mTvReturn;
    @Bind(R.id.rl_topbar)
    RelativeLayout mRlTopbar;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_feed_back)
    TextView mTvFeedBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @OnClick({R.id.tv_return, R.id.tv_feed_back})
    public void onViewClicked(View view) {
        // Both registered views arrive here, so the branch is chosen by the tapped view's id.
        switch (view.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_feed_back:
                // trim makes whitespace-only input count as empty.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    // The early return keeps the screen open so the user can fill in the field.
                    T.showShort(this, "请填写您宝贵的反馈内容!");
                    return;
                }
                // After the success message the screen closes, which also discards the entered
                // text.
                T.showShort(this, "反馈成功!");
                finish();
                break;
        }
    }
}
