/*
 * Reads the conversation id from the album fragment's arguments, returning an empty string instead
 * of null.
 */
package app.ui;

import android.os.BaseBundle;

import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment;

import kotlin.jvm.functions.Function0;

public final class ConversationIdProvider extends Lambda implements Function0<String> {
    public final IMCameraAlbumFragment fragment;

    public ConversationIdProvider(IMCameraAlbumFragment albumFragment) {
        super(0);
        this.fragment = albumFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        String string;
        BaseBundle arguments = this.fragment.getArguments();
        // Both a missing bundle and a missing key end in the empty string, so callers can test
        // length instead of null, as the session key provider does.
        return (arguments == null || (string = arguments.getString("conversation_id")) == null) ? "" : string;
    }
}
