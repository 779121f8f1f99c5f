/*
 * Declares the contract for game topics in a live room: looking up the GameTag and Hashtag tied to
 * a LiveMode, mapping a GameTag to its id, applying a topic by name, and showing the topic panel
 * or sheet.
 */
package com.bytedance.android.live.game;

import shared.GameTopicCallback;
import shared.GameTopicInfo;
import app.ui.IBaseService;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.model.GameTag;
import com.bytedance.android.livesdk.model.Hashtag;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface IGameTopicService extends IBaseService {
    void applyGameTopic(String topicName);

    Hashtag getHashtagForMode(LiveMode mode);

    /**
     * The boxed Integer return type permits null, so check before unboxing.
     */
    Integer getGameTagId(GameTag gameTag);

    GameTag getGameTagForMode(LiveMode mode);

    void showGameTopicPanel(Fragment fragment, DataChannel channel);

    GameTag findGameTag(DataChannel arch, Fragment arch2, long value);

    void showGameTopicSheet(FragmentManager fragmentManager, GameTopicCallback callback, GameTopicInfo info, LiveMode mode);
}
