/*
 * Supplies the conversation id for a VoiceCallPlaygroundFragment from its "conversation_id"
 * argument string.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.callroom.ui.playground.VoiceCallPlaygroundFragment;

import kotlin.jvm.functions.Function0;

public final class PlaygroundConversationIdGetter extends LambdaBase implements Function0<String> {
    public final VoiceCallPlaygroundFragment fragment;

    public PlaygroundConversationIdGetter(VoiceCallPlaygroundFragment fragment) {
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
        // Missing arguments or a missing key give "" instead of null, so callers always receive a
        // string.
        return value != null ? value : "";
    }
}
