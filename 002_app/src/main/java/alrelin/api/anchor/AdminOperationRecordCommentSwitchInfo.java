/*
 * Records a comment switch change as a single is_open flag.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AdminOperationRecordCommentSwitchInfo {
    @SerializedName("is_open") public boolean isOpen;
}
