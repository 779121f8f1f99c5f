package app.ui;

import com.bytedance.android.live.broadcast.model.RoomCreateInfo;

public final class RoomCreateResult {
    public final long roomId;
    public final Throwable error;
    public final RoomCreateInfo info;

    public RoomCreateResult(long roomId, Throwable error, RoomCreateInfo info) {
        this.roomId = roomId;
        this.error = error;
        this.info = info;
    }
}
