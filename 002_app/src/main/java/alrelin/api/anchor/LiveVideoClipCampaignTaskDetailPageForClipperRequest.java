/*
 * Request carrying one anchor id as a long, zero by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveVideoClipCampaignTaskDetailPageForClipperRequest {

    @_02u2("anchor_id")
    public long anchorId;
}
