/*
 * Chat message handler for game challenge banners. buildFakeContent passes a
 * GameChallengeBannerContent payload through unchanged as the fake content and returns null for
 * any other payload. The remaining methods return fixed values or do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.game.GameChallengeBannerContent;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Set;

public final class GameChallengeFakeMessageProvider implements ChatMessageHandler {
    public final void release() {

    }

    public final boolean canRecall(MsgWrapper msgWrapper) {
        return false;
    }

    public final void attachTemplateId(MsgWrapper msgWrapper, ImMessage message) {
    }

    public final Set<Integer> getPreloadTypes() {
        return null;
    }

    public final FakeMsgContent buildFakeContent(MsgWrapper msgWrapper) {
        Object content = msgWrapper.content;
        if (content instanceof GameChallengeBannerContent) {
            return (GameChallengeBannerContent) content;
        }
        return null;
    }

    public final int getCategory() {
        return 1;
    }

    public final int getPriority() {
        return 2;
    }

    public final int getVersion() {
        return 2;
    }
}
