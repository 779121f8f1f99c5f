/*
 * Service contract for the emoji game in chats: an enable check, cache clearing, config and item
 * lookups, and per-session frequency and notice checks. It also covers game preparation, notice
 * display and an asynchronous data fetch.
 */
package com.ss.android.ugc.aweme.socialgame.api.service;

import X._03X3;
import app.ui.EmojiGameConfigProvider;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.socialgame.api.experiment.EmojiGameItemConfig;
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ISocialGameService {
    /**
     * The frequency result comes back through the Function1 callback rather than as a return
     * value.
     */
    void checkFrequency(SessionInfo sessionInfo, Function1<? super Boolean, Unit> function1);

    void clearCache();

    String getEmojiName(Integer num);

    EmojiGameConfigProvider getConfigProvider();

    Object fetchEmojiGameData(List list, int i, String str, _03X3 continuation);

    boolean isEnabled();

    /**
     * prepareGame and showEmojiGameNotice take the same Context, SessionInfo, EmojiGameInfo and
     * string-map inputs, but in a different parameter order.
     */
    void prepareGame(Context context, String str, SessionInfo sessionInfo, EmojiGameInfo emojiGameInfo, Map<String, String> map);

    void showEmojiGameNotice(Context context, EmojiGameInfo emojiGameInfo, SessionInfo sessionInfo, Map<String, String> map);

    EmojiGameItemConfig getItemConfig(SessionInfo sessionInfo, EmojiGameInfo emojiGameInfo);

    boolean shouldShowNotice(SessionInfo sessionInfo, EmojiGameInfo emojiGameInfo);

    boolean isItemValid(EmojiGameItemConfig emojiGameItemConfig);
}
