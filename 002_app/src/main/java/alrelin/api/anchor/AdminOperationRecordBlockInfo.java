/*
 * Records a block as a cancel flag and a long duration.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AdminOperationRecordBlockInfo {
    @SerializedName("is_cancel") public boolean isCancel;
    @SerializedName("duration") public long duration;
}
