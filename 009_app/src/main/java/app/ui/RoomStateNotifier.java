/*
 * Callback that, on a load result, pushes a fixed state code to the call session held by a call
 * room component.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

public final class RoomStateNotifier
implements Callback2 {
    public final CallRoomAssem assem;
    public final int state;

    /**
     * The load result is ignored; only the state stored at construction is sent.
     */
    public final void notifyState(LoadResult loadResult) {
        CallSession2 callSession2 = this.assem.callSession;
        // If the component has no session yet, nothing happens.
        if (callSession2 != null) {
            callSession2.updateState(this.state);
        }
    }

    public RoomStateNotifier(CallRoomAssem callRoomAssem, int n) {
        this.assem = callRoomAssem;
        this.state = n;
    }
}
