/*
 * Supplies the CallkitSessionInfo for a CallRoomRootFragment from its "session_info" parcelable
 * argument.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitSessionInfo;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomRootFragment;

import kotlin.jvm.functions.Function0;

public final class RootSessionInfoGetter extends LambdaBase implements Function0<CallkitSessionInfo> {
    public final CallRoomRootFragment fragment;

    public RootSessionInfoGetter(CallRoomRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public CallkitSessionInfo invoke() {
        Bundle args = fragment.getArguments();
        if (args != null) {
            return args.getParcelable("session_info");
        }
        // Unlike the other Root getters there is no fallback: both a missing bundle and a missing
        // key give null, so callers must handle null.
        return null;
    }
}
