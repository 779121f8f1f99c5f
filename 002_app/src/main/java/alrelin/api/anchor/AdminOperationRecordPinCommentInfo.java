/*
 * Records a pinned comment as its text string.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AdminOperationRecordPinCommentInfo {
    @SerializedName("comment") public String comment = "";
}
