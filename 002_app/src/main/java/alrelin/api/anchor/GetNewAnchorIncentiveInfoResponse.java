/*
 * Reply wrapper around a single NewAnchorIncentiveInfo; both the data object and the info inside
 * default to null, so each level needs a null check.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import webcast.data.NewAnchorIncentiveInfo;

public final class GetNewAnchorIncentiveInfoResponse {

    @SerializedKey("data")
    public Data data;

    public static final class Data {
        @SerializedKey("info")
        public NewAnchorIncentiveInfo info;
    }
}
