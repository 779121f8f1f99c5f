/*
 * Identifies the room by a long room id, which is zero until set.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CancelAutoDownloadRequest {
    @_02u2("room_id")
    public long roomId;
}
