/*
 * Review request pairing a long item id with a long review result.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveVideoClipCampaignVideoReviewRequest {

    @_02u2("item_id")
    public long itemId;

    @_02u2("review_result")
    public long reviewResult;
}
