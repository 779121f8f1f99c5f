/*
 * Returns a ResponseData holding a single isSuccess flag, which is false until set.
 */
package alrelin.api.anchor;

import X._02u2;

public final class AnnualRecapReportResponse {
    public static final class ResponseData {
        @_02u2("is_success")
        public boolean isSuccess;
    }

    @_02u2("data")
    public ResponseData data;
}
