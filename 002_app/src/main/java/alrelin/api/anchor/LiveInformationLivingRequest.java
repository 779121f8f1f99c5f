/*
 * Request carrying one anchor id string, empty rather than null by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveInformationLivingRequest {

    @_02u2("anchor_id")
    public String anchorId = "";
}
