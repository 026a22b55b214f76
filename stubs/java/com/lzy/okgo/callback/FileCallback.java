// Stand-in for OkGo 3.x's FileCallback: saves the body to the app's download folder, named after the URL.
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class FileCallback extends AbsCallback<File> {

    /** Writes to getExternalFilesDir(DOWNLOADS), or cacheDir/download, of the Application given to OkGo.init. */
    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        Context context = OkGo.getInstance().getContext();
        if (context == null) {
            throw new IllegalStateException("OkGo.getInstance().init(application) was not called");
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "download");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // The name comes only from the URL's last segment, and there are no progress callbacks;
        // the library first tries the Content-Disposition header and saves under external
        // storage's download folder.
        List<String> segments = response.request().url().pathSegments();
        String name = segments.get(segments.size() - 1);
        File file = new File(dir, name.isEmpty() ? "download" : name);
        try (InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
