// Stand-in for Bmob's SaveListener: receives the result of a save, sign-up or login.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {
    public abstract void done(T result, BmobException e);
}
