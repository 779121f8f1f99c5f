/*
 * Sign-out request naming an anchor and a task by long ids.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveVideoClipCampaignTaskSignOutRequest {

    @_02u2("anchor_id")
    public long anchorId;

    @_02u2("task_id")
    public long taskId;
}
