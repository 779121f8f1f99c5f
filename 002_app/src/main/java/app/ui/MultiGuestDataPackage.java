/*
 * Immutable holder that carries the room, the Android context and the data channel together;
 * toString prints all three.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MultiGuestDataPackage {
    public final Context context;
    public final DataChannel dataChannel;
    public final Room room;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MultiGuestDataPackage(room=");
        sb.append(this.room);
        sb.append(", context=");
        sb.append(this.context);
        sb.append(", dataChannel=");
        sb.append(this.dataChannel);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The argument order is context, room, dataChannel. None of them is checked for null here.
     */
    public MultiGuestDataPackage(Context context, Room room, DataChannel dataChannel) {
        this.room = room;
        this.context = context;
        this.dataChannel = dataChannel;
    }
}
