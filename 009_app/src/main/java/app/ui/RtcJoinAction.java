/*
 * Deferred action that has the call manager broadcast that the call was accepted, using the room
 * and RTC info captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RtcJoinAction extends _02pH implements Function0<Unit> {
    public final RtcCallManagerImpl callManager;
    public final RoomInfo roomInfo;
    public final RtcInfo rtcInfo;

    public RtcJoinAction(RtcCallManagerImpl callManager, RoomInfo roomInfo, RtcInfo rtcInfo) {
        super(0);
        this.callManager = callManager;
        this.roomInfo = roomInfo;
        this.rtcInfo = rtcInfo;
    }

    @Override
    public final Object invoke() {
        // The third argument is always true from this action; the room and RTC info are the
        // references given to the constructor.
        this.callManager.broadcastCallAccepted(this.roomInfo, this.rtcInfo, true);
        return Unit.INSTANCE;
    }
}
