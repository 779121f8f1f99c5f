/*
 * A serializable record of one permission-popup event, whose fields map to snake_case JSON keys
 * through JsonFieldName. Every field is final and is set only by the full constructor, which the
 * no-argument one delegates to.
 */
package com.ss.android.ugc.aweme.unifiedauth.push.tracking.api;

import app.ui.ActionType;
import app.ui.JsonFieldName;
import app.ui.PopupEventCompanion;

import java.io.Serializable;

public final class PopupEvent implements Serializable {
    public static final PopupEventCompanion Companion = new PopupEventCompanion();
    @JsonFieldName("action_time")
    public final long actionTS;
    @JsonFieldName("action_type")
    public final int actionType;
    @JsonFieldName("filter_reason")
    public final String filterReason;
    @JsonFieldName("frequency_control")
    public final long freqControlInMin;
    @JsonFieldName("trigger_id")
    public final long id;
    @JsonFieldName("popup_type")
    public final String popupType;
    @JsonFieldName("show_type")
    public final int showType;
    @JsonFieldName("trigger_time")
    public final long triggerTS;
    @JsonFieldName("trigger_scene")
    public final String triggerScene;

    public PopupEvent() {
        // Defaults: zero ids and timestamps, an empty trigger scene, show type 0, filter reason
        // others, popup type normal, and the NOT_ACTION_TYPE value as the action type.
        this(0L, 0L, "", 0L, 0, "others", "normal", ActionType.NOT_ACTION_TYPE.getValue(), 0L);
    }

    /**
     * The argument order differs from the field declaration order: triggerScene comes third, and
     * actionType and actionTS come last, so positional calls must follow this order.
     */
    public PopupEvent(long id, long triggerTS, String triggerScene, long freqControlInMin, int showType, String filterReason, String popupType, int actionType, long actionTS) {
        this.id = id;
        this.triggerTS = triggerTS;
        this.triggerScene = triggerScene;
        this.freqControlInMin = freqControlInMin;
        this.showType = showType;
        this.filterReason = filterReason;
        this.popupType = popupType;
        this.actionType = actionType;
        this.actionTS = actionTS;
    }
}
