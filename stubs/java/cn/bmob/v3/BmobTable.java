// Stand-in helper for the Bmob SDK: tables as JSON files under <filesDir>/bmob, seeded from /bmob/<Table>.json.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Keeps each table as a JSON array in a file on the device, read and rewritten whole under a class
 * lock, unlike the Bmob SDK, which keeps its tables on Bmob's cloud service.
 */
final class BmobTable {
    /** Maps rows to objects by field name; the table name is not a column. */
    static final Gson GSON = gsonBuilder().create();

    private BmobTable() {
    }

    static GsonBuilder gsonBuilder() {
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getDeclaringClass() == BmobObject.class && f.getName().equals("tableName");
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });
    }

    private static File file(String table) {
        Context context = Bmob.getApplicationContext();
        if (context == null) {
            throw new IllegalStateException("Bmob.initialize was not called");
        }
        return new File(new File(context.getFilesDir(), "bmob"), table + ".json");
    }

    /** All rows of the table; the first use copies the seed resource, if there is one. */
    static synchronized JsonArray read(String table) throws IOException {
        File file = file(table);
        if (!file.exists()) {
            try (InputStream seed = BmobTable.class.getResourceAsStream("/bmob/" + table + ".json")) {
                if (seed == null) {
                    return new JsonArray();
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = seed.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            JsonArray rows = GSON.fromJson(reader, JsonArray.class);
            return rows == null ? new JsonArray() : rows;
        }
    }

    static synchronized void write(String table, JsonArray rows) throws IOException {
        File file = file(table);
        file.getParentFile().mkdirs();
        File temp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), "UTF-8")) {
            GSON.toJson(rows, writer);
        }
        if (!temp.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
    }

    static String newObjectId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static BmobException error(Exception e) {
        return e instanceof BmobException ? (BmobException) e : new BmobException(9015, e.toString());
    }

    /** Callbacks always reach the app later, on the main thread. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
