/*
 * Immutable request body for posting a screen-time action: the action id, an optional button id,
 * status id and extra string, and the current top screen and trigger scene.
 */
package com.ss.android.ugc.tiktok.pns.screen.network;

import X._02u2;

import java.io.Serializable;

public final class ScreenTimeActionRequest implements Serializable {
    @_02u2("action_id")
    public final String actionId;
    @_02u2("button_id")
    public final Integer buttonId;
    @_02u2("current_top_screen")
    public final String currentTopScreen;
    @_02u2("extra")
    public final String extra;
    @_02u2("status_id")
    public final Integer statusId;
    @_02u2("trigger_scene")
    public final String triggerScene;

    /**
     * The default has empty strings for the id, screen and scene, and null for the button, status
     * and extra.
     */
    public ScreenTimeActionRequest() {
        this("", null, "", "", null, null);
    }

    /**
     * In the service, sendActionWithStatus sets buttonId and sendStatusAction sets statusId, and
     * each leaves the other null; both pass empty screen and scene strings.
     */
    public ScreenTimeActionRequest(String actionId, Integer buttonId, String currentTopScreen, String triggerScene,
            Integer statusId, String extra) {
        this.actionId = actionId;
        this.buttonId = buttonId;
        this.currentTopScreen = currentTopScreen;
        this.triggerScene = triggerScene;
        this.statusId = statusId;
        this.extra = extra;
    }
}
