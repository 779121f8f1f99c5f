/*
 * Contract for starting a partnership entry from a context, the room, its data channel and two
 * string values.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface PartnershipEntryLauncher {
    public abstract void launch(Context context, Room room, DataChannel dataChannel, String value, String extraValue);
}
