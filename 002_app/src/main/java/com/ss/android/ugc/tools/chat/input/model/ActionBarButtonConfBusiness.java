/*
 * Immutable holder for one business button of the action bar: id, action schema, title, icon and
 * an event-tracking extra string, each mapped to its JSON key by @JsonName.
 */
package com.ss.android.ugc.tools.chat.input.model;

import app.ui.JsonName;

public final class ActionBarButtonConfBusiness {
    public static final int $stable = 0;

    @JsonName("id")
    public final String businessBtnId;

    @JsonName("action_schema")
    public final String actionSchema;

    @JsonName("title")
    public final String title;

    @JsonName("icon")
    public final String icon;

    @JsonName("event_tracking_extra")
    public final String eventTrackingExt;

    /**
     * Leaves all five fields null.
     */
    public ActionBarButtonConfBusiness() {
        this(null, null, null, null, null);
    }

    public ActionBarButtonConfBusiness(
            String businessBtnId, String actionSchema, String title, String icon, String eventTrackingExt) {
        this.businessBtnId = businessBtnId;
        this.actionSchema = actionSchema;
        this.title = title;
        this.icon = icon;
        this.eventTrackingExt = eventTrackingExt;
    }
}
