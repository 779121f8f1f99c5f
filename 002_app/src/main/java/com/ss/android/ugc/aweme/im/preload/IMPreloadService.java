/*
 * Gathers four preload singletons into one IIMPreloadService object. The constructor reads each
 * INSTANCE once into final fields, and each getter hands back the same object on every call. No
 * getter exposes PreloadStrategyManager, which is only touched so that it loads.
 */
package com.ss.android.ugc.aweme.im.preload;

import app.ui.PreloadEventCenter;
import app.ui.PreloadListener2;
import app.ui.PreloadListenerImpl;
import app.ui.PreloadResultHandler;
import app.ui.PreloadStrategyManager;

import com.ss.android.ugc.aweme.preload.api.IIMPreloadService;

public final class IMPreloadService implements IIMPreloadService {
    /**
     * Holds the PreloadResultHandler singleton, which getEventCenterProvider returns.
     */
    public final PreloadResultHandler eventCenterProvider;
    public final PreloadEventCenter eventCenter;
    public final PreloadListenerImpl preloadListener;

    public IMPreloadService() {
        this.eventCenterProvider = PreloadResultHandler.INSTANCE;
        // Reading the instance forces PreloadStrategyManager to be loaded.
        PreloadStrategyManager companion = PreloadStrategyManager.INSTANCE;
        this.eventCenter = PreloadEventCenter.INSTANCE;
        this.preloadListener = PreloadListenerImpl.INSTANCE;
    }

    @Override // com.ss.android.ugc.aweme.preload.api.IIMPreloadService
    public final PreloadResultHandler getEventCenterProvider() {
        return this.eventCenterProvider;
    }

    @Override // com.ss.android.ugc.aweme.preload.api.IIMPreloadService
    public final PreloadListener2 getPreloadListener() {
        return this.preloadListener;
    }

    @Override // com.ss.android.ugc.aweme.preload.api.IIMPreloadService
    public final PreloadEventCenter getEventCenter() {
        return this.eventCenter;
    }
}
