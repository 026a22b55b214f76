/*
 * Checks the two fields, then sends a User built from them either to login or to signUp, with a
 * waiting dialog shown until the callback arrives. Both callbacks end in onDone, which chooses
 * between an error toast and the success steps, and only the success path closes the page.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.broadcast.CommonEvent;
import com.garlario.thlottery.model.bmob.User;
import com.garlario.thlottery.util.PrefUtils;
import com.garlario.thlottery.util.T;

import org.greenrobot.eventbus.EventBus;

/**
 * Log in or register with a user name and a password. On success the user name is kept in the
 * pref "username" and "登录状态改变" is posted, so the user pages refresh.
 */
public class LoginRegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEtUsername;
    private EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        mEtUsername = findViewById(R.id.et_username);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_return).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The return button is handled before the fields are read, so leaving never needs a
        // filled-in form.
        if (view.getId() == R.id.tv_return) {
            finish();
            return;
        }
        // Both values are trimmed, so input of only spaces counts as empty and is refused below,
        // and a password with leading or trailing spaces is sent without them.
        String username = mEtUsername.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            T.showShort(this, "用户名和密码不能为空");
            return;
        }
        User user = new User();
        user.setUsername(username);
        user.setPassword(password);
        // Any other clicked id lands in the else branch, which among the three listeners set in
        // onCreate can only be tv_register.
        if (view.getId() == R.id.tv_login) {
            showWaitingDialog("正在登录...");
            user.login(new SaveListener<User>() {
                @Override
                public void done(User result, BmobException e) {
                    onDone(result, e, "登录成功", "登录失败");
                }
            });
        } else {
            showWaitingDialog("正在注册...");
            user.signUp(new SaveListener<User>() {
                @Override
                public void done(User result, BmobException e) {
                    onDone(result, e, "注册成功", "注册失败");
                }
            });
        }
    }

    /**
     * Shared end of both requests: the caller passes the success and failure text, and the failure
     * toast appends the exception's message to the failure text.
     */
    private void onDone(User user, BmobException e, String success, String failure) {
        // The dialog is hidden first so that it closes on both the error path and the success
        // path.
        hideWaitingDialog();
        if (e != null) {
            T.showShort(this, failure + e.getMessage());
            return;
        }
        // The pref is set before the event goes out, so it is already written when the post is
        // made.
        PrefUtils.setString(this, "username", user.getUsername());
        EventBus.getDefault().post(new CommonEvent("登录状态改变"));
        T.showShort(this, success);
        finish();
    }
}
