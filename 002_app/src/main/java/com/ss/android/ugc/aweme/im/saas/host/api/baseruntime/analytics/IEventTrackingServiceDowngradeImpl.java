/*
 * Fallback event tracking service in which all three tracking and sending methods have empty
 * bodies, so every call accepts its arguments and records or sends nothing.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics;

import java.util.Map;

import org.json.JSONObject;

/**
 * 事件埋点的Service
 */
public final class IEventTrackingServiceDowngradeImpl implements IEventTrackingService {

    @Override
    public final void trackEvent(
        String event,
        JSONObject json
    ) {

    }

    @Override
    public final void trackEventWithExtras(
        String event,
        JSONObject json,
        JSONObject imJson,
        JSONObject monitorJson
    ) {

    }

    @Override
    public final void sendEvent(String eventName, Map<String, String> map) {

    }

}
