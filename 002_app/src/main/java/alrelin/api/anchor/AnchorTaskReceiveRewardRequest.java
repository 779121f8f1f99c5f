/*
 * Carries a single task record id as a string, starting empty.
 */
package alrelin.api.anchor;

import X._02u2;

public final class AnchorTaskReceiveRewardRequest {
    @_02u2("task_record_id")
    public String taskRecordId = "";
}
