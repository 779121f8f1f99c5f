/*
 * Keeps one started HandlerThread per name and hands out a Handler on its looper; the first
 * request for a name creates and starts the thread, and later requests reuse it.
 */
package com.bytedance.ttwebview_aab.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/** One started handler thread per name, made on first request. */
public class ThreadPool {
    public static final ThreadPool sInstance = new ThreadPool();
    public final Map<String, Handler> mHandlers = new HashMap<>();

    public static ThreadPool getInstance() {
        return sInstance;
    }

    /**
     * synchronized so that concurrent first requests for one name create only one thread.
     */
    public synchronized Handler getHandler(String name) {
        Handler handler = mHandlers.get(name);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
            mHandlers.put(name, handler);
        }
        return handler;
    }
}
