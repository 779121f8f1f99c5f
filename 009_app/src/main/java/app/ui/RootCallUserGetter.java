/*
 * Supplies the call user for a CallRoomRootFragment from its "call_user" parcelable argument, with
 * the same fallback as PlaygroundCallUserGetter.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomRootFragment;

import kotlin.jvm.functions.Function0;

public final class RootCallUserGetter extends LambdaBase implements Function0<CallUser> {
    public final CallRoomRootFragment fragment;

    public RootCallUserGetter(CallRoomRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public CallUser invoke() {
        CallUser user = null;
        Bundle args = fragment.getArguments();
        if (args != null) {
            user = args.getParcelable("call_user");
        }
        if (user != null) {
            return user;
        }
        // A missing bundle or key gives a placeholder CallUser with "Unknown" as its last field,
        // so the result is never null.
        return new CallUser(null, "", "Unknown");
    }
}
