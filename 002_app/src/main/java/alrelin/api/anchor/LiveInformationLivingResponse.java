/*
 * Response whose nested data holds a living flag and a long room id; data stays null until
 * assigned.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveInformationLivingResponse {

    public static final class ResponseData {
        @_02u2("is_living")
        public boolean isLiving;

        @_02u2("room_id")
        public long roomId;
    }

    @_02u2("data")
    public ResponseData data;
}
