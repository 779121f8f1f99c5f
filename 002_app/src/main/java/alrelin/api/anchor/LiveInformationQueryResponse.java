/*
 * Response whose data groups three nested objects for interests, history and basic information.
 * Every reference here starts null, data included, so readers must check each one before use.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveInformationQueryResponse {

    public static final class ResponseData {

        @_02u2("live_anchor_interest_all")
        public LiveAnchorInterestAll liveAnchorInterestAll;

        @_02u2("live_history")
        public LiveHistory liveHistory;

        @_02u2("live_information_basic")
        public LiveInformationBasic liveInformationBasic;
    }

    @_02u2("data")
    public ResponseData data;
}
