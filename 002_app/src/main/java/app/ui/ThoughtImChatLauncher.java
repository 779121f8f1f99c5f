/*
 * Hands a thought's share event to the IM chat service. It collects the thought id, author uid,
 * user uid and text, replacing the null id, uid and text with "". It then adds params from
 * ThoughtAnalyticsParams and passes everything, with the entry values, to sendEventLog.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.IMProxy;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

import java.util.Map;

public final class ThoughtImChatLauncher {
    public static final ThoughtImChatLauncher instance = new ThoughtImChatLauncher();

    public static void sendThoughtToChat(User user, ThoughtInfo info, String enterFrom,
            String enterMethod, String previousPage, String storyType, boolean isLive) {
        // getClass() serves only as a null check on the proxy singleton.
        IMProxy.instance.getClass();
        IIMChatService iIMChatService = IMServiceProvider.get().getImChatService();
        // info and user must be non-null, since both are dereferenced directly.
        String thoughtId = info.thoughtId;
        if (thoughtId == null) thoughtId = "";

        String authorUid = String.valueOf(info.authorUid);
        String uid = user.getUid();
        if (uid == null) uid = "";

        String textContent = info.textContent;
        if (textContent == null) textContent = "";

        ThoughtAnalyticsParams.instance.getClass();
        // Author selection inside these params can differ from the authorUid string passed above.
        Map thoughtAnalyticsParams = ThoughtAnalyticsParams.getHttpApi(user, info);
        iIMChatService.sendEventLog(thoughtId, authorUid, uid, textContent,
                enterFrom, isLive, enterMethod, previousPage, storyType,
                thoughtAnalyticsParams);
    }
}
