/*
 * Adds up and empties both cache folders of the app. Sizing and clearing walk the same two folders
 * recursively, so a size taken right after a clear reports 0B unless some files could not be
 * deleted.
 */
package com.garlario.thlottery.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (the internal and the external cache folder).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // For example, 512 bytes gives "512B", 1536 gives "1.50KB" and 3145728 gives "3.00MB".
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * A null folder covers a missing external cache; folders themselves add nothing to the total,
     * only the files under them.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null) {
            return;
        }
        // listFiles gives null for a missing path or a plain file, so those cases delete nothing;
        // the folder passed in always remains.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                // A subfolder is emptied first because a folder delete succeeds only when the
                // folder is empty; a failed delete is ignored.
                child.delete();
            }
        }
    }
}
