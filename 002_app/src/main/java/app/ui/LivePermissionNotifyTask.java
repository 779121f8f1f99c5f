/*
 * Delivers a response to the listener held in a request state, calling notifyPermission with the
 * state's cache flag and true, then notifyComplete, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.room.LivePodcastResponse;

public final class LivePermissionNotifyTask extends Lambda implements Function0 {
    public final FastShowHolder callback;
    public final LivePodcastResponse.ResponseData responseData;

    /**
     * The state is stored through its FastShowHolder interface and cast back in invoke, so only a
     * LivePermissionRequestState can be given here.
     */
    public LivePermissionNotifyTask(LivePermissionRequestState requestState, LivePodcastResponse.ResponseData responseData) {
        super(0);
        this.callback = requestState;
        this.responseData = responseData;
    }

    @Override
    public Object invoke() {
        FastShowHolder fastShowHolder = this.callback;
        LivePodcastResponse.ResponseData responseData = this.responseData;
        LivePermissionRequestState livePermissionRequestState = (LivePermissionRequestState) fastShowHolder;
        livePermissionRequestState.adapter.notifyPermission(livePermissionRequestState.listener, responseData, livePermissionRequestState.fromCache, true);
        livePermissionRequestState.adapter.notifyComplete();
        return Unit.INSTANCE;
    }
}
