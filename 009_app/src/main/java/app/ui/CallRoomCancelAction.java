/*
 * Deferred action that tells the call manager to broadcast a call end with the CANCEL action for
 * one room.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallRoomCancelAction extends _02pH implements Function0<Unit> {
    public final RtcCallManagerImpl callManager;
    public final String roomId;
    public final String callerId;
    public final String traceId;

    public CallRoomCancelAction(RtcCallManagerImpl callManager, String roomId, String callerId, String traceId) {
        super(0);
        this.callManager = callManager;
        this.roomId = roomId;
        this.callerId = callerId;
        this.traceId = traceId;
    }

    @Override
    public final Object invoke() {
        // Room id, caller id and trace id are fixed at construction, so a later invoke reports the
        // values captured then, not current ones.
        this.callManager.broadcastCallEnded(CallAction.CANCEL, this.roomId, this.callerId, this.traceId);
        return Unit.INSTANCE;
    }
}
