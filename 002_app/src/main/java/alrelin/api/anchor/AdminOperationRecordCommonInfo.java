/*
 * Holds the fields shared by each admin operation record: its id, the operator and target User,
 * the operation time and an int operation type.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.live.base.model.user.User;

public final class AdminOperationRecordCommonInfo {
    @SerializedName("id") public long id;
    @SerializedName("operator") public User operator;
    @SerializedName("target_user") public User targetUser;
    @SerializedName("operation_time") public long operationTime;
    @SerializedName("operation_type") public int operationType;
}
