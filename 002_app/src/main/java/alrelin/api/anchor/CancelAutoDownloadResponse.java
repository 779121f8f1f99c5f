/*
 * Wraps a CancelAutoDownloadExtra, which starts null until it is filled.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CancelAutoDownloadResponse {
    @_02u2("extra")
    public CancelAutoDownloadExtra extra;
}
