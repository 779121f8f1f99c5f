/*
 * Wraps a ResponseData type that declares no fields.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CreatorHubAnchorReportResponse {
    public static final class ResponseData {
    }

    @_02u2("data")
    public ResponseData data;
}
