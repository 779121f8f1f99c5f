/*
 * Event tracking values for a highlight reminder: reminder type and label strings, both empty by
 * default.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class HighlightReminderEventTrackParam {

    @SerializedKey("reminder_type")
    public String reminderType = "";

    @SerializedKey("reminder_label")
    public String reminderLabel = "";

}
