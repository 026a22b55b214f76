// Stand-in for OkGo 3.x's CacheManager: no request sets a cache mode, so the store is always empty.
package com.lzy.okgo.db;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** Clears the (empty) response cache. */
    public boolean clear() {
        // Always true here; the library's clear deletes its stored entries.
        return true;
    }
}
