/*
 * Contract for the activity status service. init takes a map of status sources keyed by name, a
 * config and a trace string. Callers then build status requests, start or stop polling by key, add
 * or remove sessions, register, and push status changes for a single user, a single key or a list
 * of updates.
 */
package com.ss.android.ugc.aweme.im.activity.status.sdk.api;

import shared.ActiveStatus;
import shared.StatusConfig;
import shared.StatusRegistration;
import shared.StatusRequest;
import shared.StatusServiceCompanion;
import shared.StatusSession;
import shared.StatusSessionHandle;
import shared.StatusSource;
import shared.StatusUpdate;

import java.util.List;
import java.util.Map;

public interface ActivityStatusService {

    void init(Map<String, StatusSource> statusSourceMap, StatusConfig config, String opentraceEnterRoom);

    StatusRequest createStatusRequest(String sendCursor, String sessionId, boolean forInBoxMessage);

    void startPolling(String key);

    void stopPolling(String key);

    StatusSessionHandle addStatusSession(StatusSession session);

    void removeStatusSession(StatusSession request);

    void register(StatusRegistration request);

    void updateStatusForUser(String userUniqueKey, ActiveStatus newIndex);

    void updateStatuses(List<? extends StatusUpdate> updates);

    void updateStatus(String key, ActiveStatus requester);

    StatusServiceCompanion Companion = StatusServiceCompanion.INSTANCE;
}
