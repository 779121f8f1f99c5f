/*
 * Returns a nested Extra whose only field is a long "now".
 */
package alrelin.api.anchor;

import X._02u2;

public final class CardReportResponse {
    public static final class Extra {
        @_02u2("now")
        public long now;
    }

    @_02u2("extra")
    public Extra extra;
}
