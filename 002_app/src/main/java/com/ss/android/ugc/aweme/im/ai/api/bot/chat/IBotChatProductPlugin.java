/*
 * Contract for a bot-chat product plugin. It names its ChatType, says which message types it can
 * handle, opens the chat page, supplies fragment assem classes and a feature entry, and is
 * destroyed through onDestroy.
 */
package com.ss.android.ugc.aweme.im.ai.api.bot.chat;

import app.ui.AssemClass;
import app.ui.KClassRef;
import app.ui.AssemHost;
import app.ui.ChatType;

import java.util.List;

public interface IBotChatProductPlugin {

    /**
     * 插件对应的类型
     */
    ChatType getChatType();

    /**
     * 能否处理该消息
     */
    boolean canHandleMessage(String msgType);

    /**
     * 跳转聊天页
     */
    void openChat(String link, String source, boolean isFromAds);

    void onDestroy();

    List<AssemClass<? extends AssemHost>> getFragmentProviders();

    KClassRef getFeatureEntry();
}
