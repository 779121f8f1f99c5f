/*
 * Holds a single long "now" value, used as the extra of CancelAutoDownloadResponse.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CancelAutoDownloadExtra {
    @_02u2("now")
    public long now;
}
