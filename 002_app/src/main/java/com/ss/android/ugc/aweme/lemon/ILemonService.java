/*
 * Declares a service contract with no behaviour of its own: request handling, two ways of opening
 * from an Activity, banner and popup support, prefetching, cache and lifecycle control, and
 * accessors for entry info, settings and a LaunchTask. Any method added or changed here must be
 * matched in every implementing class, or those classes stop compiling.
 */
package com.ss.android.ugc.aweme.lemon;

import app.ui.CardCallback;
import app.ui.EntryInfo;
import app.ui.LaunchTask;
import app.ui.LemonCallback;
import app.ui.LemonOpenParams;
import app.ui.LemonRequest;
import app.ui.PopupManager3;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;

public interface ILemonService {
    Object handleRequest(LemonRequest lemonRequest);

    void clearCache();

    View createBanner(Context context);

    EntryInfo getEntryInfo();

    LaunchTask getTask();

    PopupManager3 getPopupManager();

    void openLemon8WithExtras(Activity activity, Map<String, String> map);

    void prefetch();

    void openLemon8(Activity activity, LemonOpenParams lemonOpenParams, Map map, LemonCallback lemonCallback);

    CardCallback getSettings();
    void release();
    void setReferrer(String data, String param);
    void syncPopup();

    void setToken(String token);
}
