/*
 * Response whose data member wraps a nested payload class that declares no fields.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveInformationInterestSetResponse {

    public static final class ResponseData {
    }

    @_02u2("data")
    public ResponseData data;
}
