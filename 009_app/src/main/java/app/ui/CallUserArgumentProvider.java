/*
 * Reads the CallUser passed to the call-room dialog fragment through its arguments bundle under
 * the "call_user" key.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallUserArgumentProvider extends Lambda<CallUser> implements Function0<CallUser> {
    public final CallRoomDialogFragment this$0;

    public CallUserArgumentProvider(CallRoomDialogFragment callRoomDialogFragment) {
        super(0);
        this.this$0 = callRoomDialogFragment;
    }

    @Override
    public final CallUser invoke() {
        Bundle arguments = this.this$0.getArguments();
        // A fragment created without arguments yields null rather than throwing.
        if (arguments != null) {
            // getParcelable also returns null when the key is missing, so callers must handle a
            // null user.
            return (CallUser) arguments.getParcelable("call_user");
        }
        return null;
    }
}
