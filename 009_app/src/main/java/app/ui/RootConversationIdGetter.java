/*
 * Supplies the conversation id for a CallRoomRootFragment from its "conversation_id" argument,
 * returning "" when the fragment has no arguments or the key is absent, so the result is never
 * null.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomRootFragment;

import kotlin.jvm.functions.Function0;

public final class RootConversationIdGetter extends LambdaBase implements Function0<String> {
    public final CallRoomRootFragment fragment;

    public RootConversationIdGetter(CallRoomRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public String invoke() {
        String value = null;
        Bundle args = fragment.getArguments();
        if (args != null) {
            value = args.getString("conversation_id");
        }
        return value != null ? value : "";
    }
}
