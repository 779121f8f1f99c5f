/*
 * Holds the reply to the clip campaign top-clippers lookup: a data wrapper whose list of
 * LiveVideoClipCampaignClipper entries starts empty.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveVideoClipCampaignClipper;

public final class GetLiveVideoClipCampaignTopClippersResponse {

    /**
     * Null by default, unlike the list inside it, so check it before reading clipperList.
     */
    @SerializedKey("data")
    public Data data;

    public static final class Data {
        @SerializedKey("clipper_list")
        public List<LiveVideoClipCampaignClipper> clipperList = new ArrayList<>();
    }
}
