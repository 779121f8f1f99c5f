/*
 * Supplies the call user for a VoiceCallPlaygroundFragment from its "call_user" argument, and
 * never returns null.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.ui.playground.VoiceCallPlaygroundFragment;

import kotlin.jvm.functions.Function0;

public final class PlaygroundCallUserGetter extends LambdaBase implements Function0<CallUser> {
    public final VoiceCallPlaygroundFragment fragment;

    public PlaygroundCallUserGetter(VoiceCallPlaygroundFragment fragment) {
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
        // With no arguments or no parcelable under that key, a placeholder user is returned with a
        // null first field, an empty second field and "Unknown" as its third.
        return new CallUser(null, "", "Unknown");
    }
}
