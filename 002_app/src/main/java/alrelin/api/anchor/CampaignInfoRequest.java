/*
 * Asks for a page of campaigns by an int page number and an int count.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CampaignInfoRequest {
    @_02u2("page_no")
    public int pageNo;

    @_02u2("count")
    public int count;
}
