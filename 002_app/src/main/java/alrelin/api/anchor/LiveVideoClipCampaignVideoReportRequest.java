/*
 * Report request holding a single long item id, zero by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveVideoClipCampaignVideoReportRequest {

    @_02u2("item_id")
    public long itemId;
}
