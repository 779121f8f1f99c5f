/*
 * Request with two id strings that default to empty and an int query type that defaults to zero.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveInformationQueryRequest {

    @_02u2("anchor_id")
    public String anchorId = "";

    @_02u2("audience_id")
    public String audienceId = "";

    @_02u2("live_information_query_type")
    public int liveInformationQueryType;
}
