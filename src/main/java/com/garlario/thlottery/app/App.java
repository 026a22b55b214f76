/*
 * Sets up the app on start. It records itself for getContext and tracks live activities through
 * lifecycle callbacks, so exit can finish them all. It builds an OkHttp client whose interceptor
 * runs every request address through url and gives that client to OkGo. Bmob and the nine-grid
 * image loader are started after that. The logged-in user is read from, and cleared through,
 * BmobUser.
 */
package com.garlario.thlottery.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobUser;

import com.garlario.thlottery.model.bmob.User;
import com.garlario.thlottery.util.ImageLoaderManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.ninegrid.NineGridView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: sets up the libraries, keeps the open activities for exit(), and holds the
 * one setting of the app, the system property "thlottery.server". When it is set, every request
 * http(s)://host/path?query goes to ${thlottery.server}/host/path?query instead.
 */
public class App extends Application {
    private static App sApp;
    /**
     * Activities in creation order, filled and emptied only by the lifecycle callbacks, so it
     * holds those created and not yet destroyed.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        sActivities.clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // The interceptor rewrites each request's address just before it is sent. With no server
        // setting, url returns the address unchanged, so requests go out as built.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(url(request.url().toString())).build());
        }).build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        Bmob.initialize(this, "thlottery");
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                ImageLoaderManager.LoadImage(context, url, imageView);
            }

            @Override
            public Bitmap getCacheImage(String url) {
                return null;
            }
        });
    }

    public static Context getContext() {
        return sApp;
    }

    /**
     * Where a request for the given address goes: the address itself, or with the setting, the
     * stub server with the host as the first path segment.
     */
    public static String url(String url) {
        // The property is read on every call, so setting it at run time takes effect from the next
        // request.
        String server = System.getProperty("thlottery.server");
        // Parsing is skipped, and the address is returned as is, in three cases: there is no
        // server, there is no address, or the address already starts with the server. The last
        // case stops an already rewritten address from being rewritten again. HttpUrl.parse also
        // gives null for anything that is not http or https.
        HttpUrl httpUrl = server == null || url == null || url.startsWith(server) ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        String query = httpUrl.encodedQuery();
        return server + "/" + httpUrl.host() + httpUrl.encodedPath() + (query == null ? "" : "?" + query);
    }

    /**
     * Finishes every open activity.
     */
    public static void exit() {
        // The loop runs over a copy, so lifecycle callbacks removing activities from the live list
        // cannot disturb it.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }

    /**
     * The logged-in user, or null.
     */
    public static User getUserInfo() {
        return BmobUser.getCurrentUser(User.class);
    }

    /**
     * Callers pass null to log out; a log-in is kept by BmobUser itself.
     */
    public static void setUserInfo(User user) {
        // A non-null user is ignored here.
        if (user == null) {
            BmobUser.logOut();
        }
    }

    public static ImagePicker getImagePickerInstance() {
        return ImagePicker.getInstance();
    }
}
