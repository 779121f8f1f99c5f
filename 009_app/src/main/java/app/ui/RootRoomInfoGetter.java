/*
 * Supplies the RoomInfo for a CallRoomRootFragment from its "room_info" serializable argument.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomRootFragment;

import kotlin.jvm.functions.Function0;

public final class RootRoomInfoGetter extends LambdaBase implements Function0<RoomInfo> {
    public final CallRoomRootFragment fragment;

    public RootRoomInfoGetter(CallRoomRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public RoomInfo invoke() {
        RoomInfo roomInfo = null;
        Bundle args = fragment.getArguments();
        if (args != null) {
            Object serializable = args.getSerializable("room_info");
            // The type check means a value of any other type is treated like a missing one.
            if (serializable instanceof RoomInfo) {
                roomInfo = (RoomInfo) serializable;
            }
        }
        // The fallback has an empty room id, two null fields and the fragment's own conversation
        // id.
        return roomInfo != null ? roomInfo : new RoomInfo("", null, null, fragment.getConversationId());
    }
}
