/*
 * Contract for an event-logging service exposing retry and session counters, a config object and
 * three ways of recording events.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public interface EventTracker {

    int getRetryCount();

    int getSessionCount();

    OrderCenterService getConfig();

    void logEventWithContext(Context context, String str, String str2, Map map);

    void logEventWithParams(String str, Map map);

    void markEvent(String str);
}
