/*
 * Records a mute as a cancel flag and a long duration.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AdminOperationRecordMuteInfo {
    @SerializedName("is_cancel") public boolean isCancel;
    @SerializedName("duration") public long duration;
}
