/*
 * Passes the address through App.url, then lets Glide load it into the view, showing the default
 * photo until the picture arrives.
 */
package com.garlario.thlottery.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlario.thlottery.R;
import com.garlario.thlottery.app.App;

/**
 * Loads a picture from an address into an image view, with Glide.
 */
public class ImageLoaderManager {

    public static void LoadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(App.url(url)).placeholder(R.mipmap.ic_photo_default).into(imageView);
    }
}
