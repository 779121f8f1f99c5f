/*
 * Groups the collaborating parts of one call, from state store and selectors to outbox,
 * coordinator and heartbeat scheduler, behind one interface so they travel together, with release
 * to end the call's work.
 */
package com.ss.android.ugc.aweme.im.callroom.call;

import app.ui.AudioRouteController;
import app.ui.CallCoordinator;
import common.CallComponentsHolder;
import common.CallFacade;
import common.CallOutbox;
import app.ui.CallStateRepositoryApi;
import app.ui.CallStateStoreApi;
import common.HeartbeatScheduler;
import common.LazyValue;
import common.PermissionsProtocol;
import common.TaskScope;

public interface CallComponents {
    public static final CallComponentsHolder Companion = CallComponentsHolder.INSTANCE;

    /**
     * The audio controller comes wrapped in a LazyValue, so it is only built when a caller reads
     * it.
     */
    LazyValue<AudioRouteController> getAudioEndPointManager();

    CallCoordinator getCoordinator();

    CallFacade getFacade();

    HeartbeatScheduler getHeartbeatScheduler();

    CallOutbox getOutbox();

    PermissionsProtocol getPermissionsProtocol();

    TaskScope getScope();

    CallStateRepositoryApi getSelectors();

    CallStateStoreApi getStore();

    /**
     * In CallComponentsImpl this cancels the shared task scope.
     */
    void release();
}
