/*
 * Supplies the from_callkit_answer flag for a CallRoomRootFragment; a fragment without arguments,
 * or arguments without that key, gives false, so the boxed result is never null.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomRootFragment;

import kotlin.jvm.functions.Function0;

public final class RootFromCallkitAnswerGetter extends LambdaBase implements Function0<Boolean> {
    public final CallRoomRootFragment fragment;

    public RootFromCallkitAnswerGetter(CallRoomRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Boolean invoke() {
        Bundle args = fragment.getArguments();
        return args != null ? args.getBoolean("from_callkit_answer", false) : false;
    }
}
