package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;

/**
 * Checks whether entry params carry the AI group shot extras.
 */
public final class AiGroupShotChecker2 {

    /**
     * Check whether the enter-chat params contain AI group shot extras.
     */
    public static final boolean hasAiGroupShotExtras(EnterChatParams params) {
        // Null params give false. Params must return non-null extras.
        if (params == null) return false;
        // A key that is present but mapped to null also counts as absent.
        return params.getExtras().get("ai_group_shot_extras") != null;
    }
}
