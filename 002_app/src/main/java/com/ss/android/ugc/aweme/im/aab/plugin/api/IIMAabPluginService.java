/*
 * Service contract for a plugin: its name, a flag per plugin name, readiness and launch checks, a
 * boot download task with its Future, and launching from an Activity.
 */
package com.ss.android.ugc.aweme.im.aab.plugin.api;

import app.ui.LaunchTask;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Future;

public interface IIMAabPluginService {
    String getPluginName();
    void updatePluginFlag(String pluginName, boolean flag);
    boolean checkPlugin(Context context, String pluginName, boolean flag);
    boolean canLaunch(boolean flag1, boolean flag2);
    LaunchTask getDownloadTask();
    Future getDownloadFuture();
    void launchPlugin(Activity activity);
}
