/*
 * No-op ActivityStatusService. Every void method has an empty body, and the two methods that
 * return objects, createStatusRequest and addStatusSession, both return null. A caller given this
 * implementation gets no requests, no session handles and no polling, and none of its update calls
 * have any effect.
 */
package com.ss.android.ugc.aweme.im.activity.status.sdk.api;

import shared.ActiveStatus;
import shared.StatusConfig;
import shared.StatusRegistration;
import shared.StatusRequest;
import shared.StatusSession;
import shared.StatusSessionHandle;
import shared.StatusSource;
import shared.StatusUpdate;

import java.util.List;
import java.util.Map;

public final class ActivityStatusServiceDowngradeImpl implements ActivityStatusService {

    @Override
    public final void init(Map<String, StatusSource> statusSourceMap, StatusConfig config, String opentraceEnterRoom) {
        // EMPTY
    }

    @Override
    public final StatusRequest createStatusRequest(String sendCursor, String sessionId, boolean forInBoxMessage) {
        // Callers must null-check the result, because no request is ever built here, whatever
        // cursor, session id or flag is passed.
        return null;
    }

    @Override
    public final void startPolling(String key) {
        // EMPTY
    }

    @Override
    public final void stopPolling(String key) {
        // EMPTY
    }

    @Override
    public final StatusSessionHandle addStatusSession(StatusSession session) {
        // Returns null instead of a handle, so adding a session here registers nothing for
        // removeStatusSession to undo.
        return null;
    }

    @Override
    public final void removeStatusSession(StatusSession request) {
        // EMPTY
    }

    @Override
    public final void register(StatusRegistration request) {
        // EMPTY
    }

    @Override
    public final void updateStatusForUser(String userUniqueKey, ActiveStatus newIndex) {
        // EMPTY
    }

    @Override
    public final void updateStatuses(List<? extends StatusUpdate> list) {
        // EMPTY
    }

    @Override
    public final void updateStatus(String key, ActiveStatus requester) {
        // EMPTY
    }
}
