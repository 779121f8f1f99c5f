/*
 * Holds only a nested Extra with one long "now" value; extra starts null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class AnchorSwitchUpdateResponse {
    @_02u2("extra")
    public Extra extra;

    public static final class Extra {
        @_02u2("now")
        public long now;
    }
}
