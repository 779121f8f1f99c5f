/*
 * Wraps a single AnchorSendDMSData under the key "data", which starts null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class AnchorSendDMSResponse {
    @_02u2("data")
    public AnchorSendDMSData data;
}
