/*
 * Implements the resource-management service by passing each call, with its arguments unchanged,
 * to the shared PredictLogger instance. It keeps no state of its own, so any number of these
 * objects act on the same scene tracking, and calls on one show up on all the others.
 */
package com.ss.android.ugc.aweme.im.sdk.resourcemanage;

import app.ui.PredictLogger;
import app.ui.PredictScene;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService;

import java.util.Map;

public final class DMResourceManagementServiceImpl implements IDMResourceManagementService {
    /**
     * Every method forwards to this one shared object, so behaviour and state live entirely in
     * PredictLogger.
     */
    public final PredictLogger sceneManager = PredictLogger.instance;

    @Override // com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
    public final void recordEvent(PredictScene scene, String name, String value) {
        this.sceneManager.recordEvent(scene, name, value);
    }

    @Override // com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
    public final void stop() {
        this.sceneManager.stop();
    }

    @Override // com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
    public final boolean isEnabled() {
        // IMPSPSceneManager's static block reads isEnabled from the service DMServiceHolder
        // returns, just once, to decide whether the consumer scene factory is used.
        return this.sceneManager.isEnabled();
    }

    @Override // com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
    public final void attachRecyclerView(RecyclerView recyclerView) {
        this.sceneManager.attachRecyclerView(recyclerView);
    }

    @Override // com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
    public final void updateScene(String sceneName, boolean add) {
        this.sceneManager.updateScene(sceneName, add);
    }

    @Override // com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
    public final void start() {
        // start and stop act on the shared logger, so stopping through one service object stops
        // tracking for every holder of one.
        this.sceneManager.start();
    }

    @Override // com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
    public final void reportStart(PredictScene scene, String eventName) {
        // reportStart and reportEnd take the same scene and event name, so a start is expected to
        // be paired with its end.
        this.sceneManager.reportStart(scene, eventName);
    }

    @Override // com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
    public final void reportEnd(PredictScene scene, String eventName) {
        this.sceneManager.reportEnd(scene, eventName);
    }

    @Override // com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
    public final void logEvent(String eventName, Map<String, ? extends Object> map) {
        this.sceneManager.logEvent(eventName, map);
    }

    @Override // com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
    public final void onSceneChanged(String sceneId) {
        this.sceneManager.onSceneChanged(sceneId);
    }

    @Override // com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
    public final DMResourceManagementSchemaInterceptor getSchemaInterceptor() {
        // Returns the interceptor the shared logger holds rather than building a new one, so every
        // caller gets that same object.
        return this.sceneManager.getSchemaInterceptor();
    }
}
