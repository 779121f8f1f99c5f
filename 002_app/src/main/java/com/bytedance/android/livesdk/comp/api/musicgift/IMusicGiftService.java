/*
 * Contract for the music-gift feature. It holds the gift list, a mood map keyed by gift id, a
 * tracked id list with its listeners, and the current state, and it routes incoming gift messages
 * and room sends through a DataChannel. fetchGiftSuspend is a Kotlin suspend function seen from
 * Java: it takes a Continuation and returns either the String result or the coroutine suspension
 * marker.
 */
package com.bytedance.android.livesdk.comp.api.musicgift;

import app.ui.Continuation;
import app.ui.IBaseService;
import app.ui.MusicGiftConfig;
import app.ui.MusicGiftMoodListener;
import app.ui.MusicGiftListener;
import app.ui.GiftProvider;
import app.ui.GiftIdListener;
import app.ui.MusicGiftState;
import app.ui.MusicGiftSource;

import com.bytedance.android.livesdk.gift.model.MusicGiftMood;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

public interface IMusicGiftService extends IBaseService {
    /**
     * The boolean lets the caller tell whether the message source was handled here.
     */
    boolean handleGiftMessage(MusicGiftSource musicGiftSource, DataChannel dataChannel);

    void setGiftListener(MusicGiftListener musicGiftListener);

    MusicGiftListener getGiftListener();

    void setMusicGiftState(MusicGiftState musicGiftState);

    MusicGiftState getMusicGiftState();

    MusicGiftConfig getMusicGiftConfig();

    void addListener(GiftIdListener giftIdListener);

    void removeListener(GiftIdListener giftIdListener);

    void setGiftIds(List<Long> giftIds);

    List<Long> getGiftIds();

    /**
     * The mood map uses Long keys, which matches the long id that findGiftById takes.
     */
    void updateMusicGifts(List<? extends Gift> giftList, Map<Long, MusicGiftMood> musicGiftMoods);

    void removeMusicGifts(List<? extends Gift> giftList);

    void clearMusicGifts();

    List<Gift> getMusicGifts();

    void addMusicGifts(List<? extends Gift> giftList);

    Map<Long, MusicGiftMood> getMusicGiftMoods();

    void setMoodListener(MusicGiftMoodListener musicGiftMoodListener);

    Gift findGiftById(long giftId);

    /**
     * The gift and room are both passed as long ids; the boolean result reports the outcome of the
     * send.
     */
    boolean sendGiftToRoom(long giftId, long roomId, DataChannel dataChannel);

    GiftProvider getGiftProvider();

    Object fetchGiftSuspend(String key, Continuation<? super String> continuation);
}
