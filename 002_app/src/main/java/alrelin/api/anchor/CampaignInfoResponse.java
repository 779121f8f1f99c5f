/*
 * Returns one page of CampaignInfo entries together with the total page count, which pairs with
 * the request's pageNo.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class CampaignInfoResponse {
    public static final class Data {
        @_02u2("campaigns")
        public List<CampaignInfo> campaigns = new ArrayList<>();

        @_02u2("total_page")
        public int totalPage;
    }

    @_02u2("data")
    public Data data;
}
