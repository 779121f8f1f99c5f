/*
 * Appeal request with a reason string, empty by default, and long item and task ids.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveVideoClipCampaignVideoAppealRequest {

    @_02u2("appeal_reason")
    public String appealReason = "";

    @_02u2("item_id")
    public long itemId;

    @_02u2("task_id")
    public long taskId;
}
