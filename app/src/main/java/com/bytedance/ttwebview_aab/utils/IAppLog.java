package com.bytedance.ttwebview_aab.utils;

/** Where the app takes the SDK's log. */
public interface IAppLog {
    void onLogDebug(String tag, String message);

    void onLogError(String tag, String message);

    void onLogInfo(String tag, String message);
}
