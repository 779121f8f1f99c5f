/*
 * A highlight reminder: fragment id, title, subtitle, cover and icon URL strings, an int type and
 * a HighlightReminderEventTrackParam.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class HighlightReminder {

    @SerializedKey("fragment_id")
    public String fragmentId = "";

    @SerializedKey("title")
    public String title = "";

    @SerializedKey("sub_title")
    public String subTitle = "";

    @SerializedKey("cover_url")
    public String coverUrl = "";

    @SerializedKey("icon_url")
    public String iconUrl = "";

    @SerializedKey("type")
    public int type;

    /**
     * The only nested object; null unless set, so check it before reading reminderType or
     * reminderLabel.
     */
    @SerializedKey("event_track_param")
    public HighlightReminderEventTrackParam eventTrackParam;

}
