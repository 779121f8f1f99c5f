/*
 * Produces a session key for the album fragment: its conversation id when that is non-empty,
 * otherwise the edit overlay session key from the arguments, and an empty string when neither
 * exists.
 */
package app.ui;

import android.os.BaseBundle;

import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment;

import kotlin.jvm.functions.Function0;

public final class SessionKeyProvider extends Lambda implements Function0<String> {
    public final IMCameraAlbumFragment fragment;

    public SessionKeyProvider(IMCameraAlbumFragment albumFragment) {
        super(0);
        this.fragment = albumFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        String conversationId = this.fragment.getConversationId();
        // length() is called directly on the returned id, so a null conversation id would throw
        // here.
        if (conversationId.length() == 0) {
            // Fall back to the edit overlay session key from the arguments
            BaseBundle arguments = this.fragment.getArguments();
            String sessionKey = arguments != null ? arguments.getString("edit_overlay_session_key") : null;
            // Example: an empty conversation id with no arguments bundle yields an empty string.
            return sessionKey != null ? sessionKey : "";
        }
        return conversationId;
    }
}
