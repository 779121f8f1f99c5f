/*
 * Wraps a CheckHighlightCameraTabData under data, which starts null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CheckHighlightCameraTabResp {
    @_02u2("data")
    public CheckHighlightCameraTabData data;
}
