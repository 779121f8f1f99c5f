/*
 * Mutable cache of the anchor room info and the room id it was fetched for. The mask constructor
 * ignores its argument.
 */
package app.ui;

import webcast.api.partnership.AnchorRoomInfoResponse;

public final class RoomInfoHolder {

    public long roomId = 0;
    public AnchorRoomInfoResponse.ResponseData anchorRoomInfo = null;

    public RoomInfoHolder() {
        this(0);
    }

    public RoomInfoHolder(int defaultsMask) {
    }
}
