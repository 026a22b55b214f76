/*
 * Builds one home, lets it load and then prints what it shows and saves a screenshot. The class is
 * resolved from the "home" property, first in the activity package and then in its god subpackage.
 * After setup the test keeps the main looper turning for three wall-clock seconds so pending
 * responses can land. It then prints every visible text and draws the decor view into a PNG under
 * target, which is relative to the working directory.
 */
package com.garlario.thlottery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: launches the home activity named by the system property "home" (MainActivity by
 * default) against the stub server, lets its requests finish, prints the texts on screen and
 * writes target/&lt;home&gt;.png (drawn with Robolectric's native graphics). Run only when
 * named: mvn test -Dtest=StartExample -Dhome=...
 */
public class StartExample extends AppTestCase {

    @Test
    public void start() throws Exception {
        String home = System.getProperty("home", "MainActivity");
        Class<?> cls;
        try {
            cls = Class.forName("com.garlario.thlottery.activity." + home);
        } catch (ClassNotFoundException e) {
            // A name found in neither package makes this second lookup throw
            // ClassNotFoundException out of the test.
            cls = Class.forName("com.garlario.thlottery.activity.god." + home);
        }
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) cls).setup().get();
        // The always-true wait only gives the looper one pass, and the 50 ms sleep lets background
        // responses arrive between passes, which makes about sixty passes in the three seconds.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> true);
            Thread.sleep(50);
        }
        System.out.println("== " + home + " shows:");
        for (String text : texts(activity)) {
            System.out.println(text);
        }
        View root = activity.getWindow().getDecorView();
        // The decor view has been laid out by setup; Bitmap.createBitmap throws
        // IllegalArgumentException if its width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + home + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/" + home + ".png");
    }
}
