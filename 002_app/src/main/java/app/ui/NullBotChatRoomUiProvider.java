/*
 * Bot chat room UI service that offers neither a UI assem nor a feature config, returning null for
 * every session.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.api.bot.chat.IMAIBotChatRoomUIServiceAPI;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf;

public final class NullBotChatRoomUiProvider implements IMAIBotChatRoomUIServiceAPI {

    public NullBotChatRoomUiProvider() {
    }

    @Override
    public AssemClass getUiAssem() {
        return null;
    }

    @Override
    public ChatFeatureListConf getFeatureConf(SessionInfo sessionInfo) {
        return null;
    }
}
