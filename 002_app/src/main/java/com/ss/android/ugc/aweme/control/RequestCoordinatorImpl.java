/*
 * Starts and stops VOD network control. Each call logs the request through TTVideoEngineLog, then
 * uses ViewUtils.runOn to post a VodNetControlRunnable to the executor in AppContextHolder5. The
 * runnable is built with 1 for start and 0 for stop.
 */
package com.ss.android.ugc.aweme.control;

import app.tasks.VodNetControlRunnable;
import app.ui.AppContextHolder5;
import app.ui.LogConfig;
import app.ui.ViewUtils;

import com.ss.android.ugc.aweme.net.control.IRequestCoordinator;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

public final class RequestCoordinatorImpl implements IRequestCoordinator {
    @Override // com.ss.android.ugc.aweme.net.control.IRequestCoordinator
    public final void stopVodNetControl() {
        int level = LogConfig.level;
        TTVideoEngineLog.d("ApiVodNetController", "stopVodNetControl.");
        ViewUtils.runOn(AppContextHolder5.executor, new VodNetControlRunnable(0));
    }

    @Override // com.ss.android.ugc.aweme.net.control.IRequestCoordinator
    public final void startVodNetControl() {
        int level = LogConfig.level;
        TTVideoEngineLog.d("ApiVodNetController", "startVodNetControl.");
        ViewUtils.runOn(AppContextHolder5.executor, new VodNetControlRunnable(1));
    }
}
