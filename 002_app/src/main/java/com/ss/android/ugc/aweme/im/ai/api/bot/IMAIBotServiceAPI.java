/*
 * Contract for the IM AI bot service. It looks up bots by secUid, id list or type list, converts
 * bot peers to IMUser, and holds listeners. It also builds preview labels for chat messages. The
 * fetch and update calls take a continuation argument and return Object.
 */
package com.ss.android.ugc.aweme.im.ai.api.bot;

import android.content.Context;

import X._03X3;
import shared.BotBridgeService;
import shared.BotChangeListener;
import app.ui.BotInfoSource;
import app.ui.BotInstructionUpdate;
import app.ui.BotLabelItem;
import app.ui.BotServiceHolder;
import shared.BotServiceListener;
import shared.BotUpdateResult;
import shared.ChatMessage2;
import app.ui.ChatPeerInfo;
import app.ui.DeleteSmartReplyBotContinuation;
import shared.InstructionUpdateResult;
import app.ui.PreviewType;
import app.ui.SwitchUpdate;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.List;

public interface IMAIBotServiceAPI {

    void setListener(BotServiceListener listener);

    IMUser toUser(ChatPeerInfo user);

    void reset();

    void addBotListener(BotChangeListener listener);

    /**
     * Takes a BotServiceListener, the same type setListener uses, not the BotChangeListener type
     * that addBotListener takes.
     */
    void removeBotListener(BotServiceListener listener);

    ChatPeerInfo getBot(String secUid, BotInfoSource source);

    List<ChatPeerInfo> getBotsByIds(List<String> aiBotListIds);

    String getBotName(String botId);

    boolean isBot(String secUid);

    List<ChatPeerInfo> getBotsByTypes(List<Integer> types, BotInfoSource source);

    Object fetchBotInfo(int triggerType, DeleteSmartReplyBotContinuation continuation);

    Object updateBotInstruction(String secUid, BotInstructionUpdate update, _03X3<? super InstructionUpdateResult> continuation);

    Object updateBotPreference(String secUid, SwitchUpdate pref, _03X3<? super BotUpdateResult> continuation);

    BotLabelItem buildBotLabel(PreviewType type, String senderName, String botTags, ChatMessage2 chatMessage, Context context);

    Object updateSwitch(int type, boolean value, _03X3<? super String> continuation);

    BotServiceHolder Companion = BotServiceHolder.INSTANCE;

    /**
     * Keyed by session id, unlike the instruction and preference updates, which are keyed by
     * secUid.
     */
    Object updateReplyAudienceSetting(String sessionId, ReplyAudienceSetting audienceSetting, _03X3<? super BotUpdateResult> continuation);

    BotBridgeService getBridgeService();
}
