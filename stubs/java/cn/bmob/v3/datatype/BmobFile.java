// Stand-in for Bmob's BmobFile: "uploads" files by copying them under <filesDir>/bmob/files and gives file:// URLs.
package cn.bmob.v3.datatype;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.listener.UploadBatchListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BmobFile implements Serializable {
    private final String filename;
    private final String url;

    private BmobFile(String filename, String url) {
        this.filename = filename;
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public String getUrl() {
        return url;
    }

    /** Copies the files in order; reports progress per file, then success or the first error. */
    public static void uploadBatch(String[] filePaths, final UploadBatchListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Context context = Bmob.getApplicationContext();
        if (context == null) {
            main.post(() -> listener.onError(9015, "Bmob.initialize was not called"));
            return;
        }
        File dir = new File(context.getFilesDir(), "bmob/files");
        dir.mkdirs();
        final List<BmobFile> files = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        final int total = filePaths.length;
        for (int i = 0; i < total; i++) {
            final File source = new File(filePaths[i]);
            if (!source.isFile()) {
                main.post(() -> listener.onError(9016, "file not found: " + source));
                return;
            }
            File copy = new File(dir, UUID.randomUUID().toString().substring(0, 8) + "_" + source.getName());
            try {
                copy(source, copy);
            } catch (final IOException e) {
                main.post(() -> listener.onError(9016, e.toString()));
                return;
            }
            String url = "file://" + copy.getAbsolutePath();
            files.add(new BmobFile(source.getName(), url));
            urls.add(url);
            final int index = i + 1;
            // Each file reports progress once, with curPercent fixed at 100, where the SDK reports
            // rising percentages during each upload.
            main.post(() -> listener.onProgress(index, 100, total, index * 100 / total));
        }
        // onSuccess is called once, after every copy, while the SDK calls it as each file
        // finishes, with the lists so far.
        main.post(() -> listener.onSuccess(files, urls));
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
