/*
 * Contract for the AI bot chat room UI: it supplies the UI content assem class and a feature list
 * config for each session. DEFAULT_SERVICE is an implicit static constant exposing
 * AiBotUiServiceHolder.INSTANCE.
 */
package com.ss.android.ugc.aweme.im.ai.api.bot.chat;

import app.ui.AssemClass;
import app.ui.AiBotUiServiceHolder;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf;

public interface IMAIBotChatRoomUIServiceAPI {

    AiBotUiServiceHolder DEFAULT_SERVICE = AiBotUiServiceHolder.INSTANCE;
    AssemClass<? extends UIContentAssem> getUiAssem();

    ChatFeatureListConf getFeatureConf(SessionInfo sessionInfo);
}
