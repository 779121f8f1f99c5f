/*
 * Pairs an AnchorGroup with a long anchor id and an int share type code.
 */
package alrelin.api.anchor;

import X._02u2;

public final class AnchorShare {
    @_02u2("anchor_group")
    public AnchorGroup anchorGroup;

    @_02u2("anchor_id")
    public long anchorId;

    @_02u2("anchor_share_type")
    public int anchorShareType;
}
