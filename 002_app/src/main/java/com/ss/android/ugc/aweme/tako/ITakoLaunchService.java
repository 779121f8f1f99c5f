/*
 * Launch-time queries for whether Tako is enabled or its chat is active, plus named event logging
 * in JSON or map form.
 */
package com.ss.android.ugc.aweme.tako;

import app.ui.ActivityRef;

import java.util.Map;

import org.json.JSONObject;

public interface ITakoLaunchService {
    boolean isTakoChatActive(ActivityRef activityRef);

    boolean isTakoEnabled();

    void logEvent(String eventName, JSONObject extra);

    void logEventMap(String eventName, Map<String, String> map);
}
