/*
 * Forwards each call-room name emitted by a flow to the owning CallRoomAssem's
 * onCallRoomNameChanged. It casts the value to String and returns Unit so that collection carries
 * on.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.Unit;

public final class CallRoomNameCollector<T> implements FlowCollector {
    public final CallRoomAssem assembly;

    public CallRoomNameCollector(CallRoomAssem assembly) {
        this.assembly = assembly;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String callRoomName = (String) obj;
        this.assembly.onCallRoomNameChanged(callRoomName);
        return Unit.INSTANCE;
    }
}
