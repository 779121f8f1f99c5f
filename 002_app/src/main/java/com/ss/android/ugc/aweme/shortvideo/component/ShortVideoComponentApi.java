/*
 * Declares the contract for the short-video component as three kinds of member: observable state
 * holders (CaptionUtterancesLiveData), one-off LiveEvent signals, and setters or actions. Several
 * setters match the shape of a state getter, such as setItemChecked with getTrackIndexState and
 * updateMusicSelection with getMusicSelectionState, so callers can write through the methods and
 * observe through the getters. It extends ConductorApi, and nothing here fixes an implementation
 * or an order of calls.
 */
package com.ss.android.ugc.aweme.shortvideo.component;

import X._059h;

import app.ui.CaptionUtterancesLiveData;
import app.ui.ConductorApi;
import app.ui.EffectSelection;
import app.ui.MusicSelectEvent;
import app.ui.StickerItem7;
import app.ui.StickerType;

import android.content.Intent;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ShortVideoComponentApi extends ConductorApi {

    CaptionUtterancesLiveData<Float> getVolumeState();

    LiveEvent<Boolean> getToastEvent();

    CaptionUtterancesLiveData<MusicSelectEvent> getEditStateFlow();

    Boolean getMusicSelectedFlag();

    boolean canSubmit();

    void dismiss();

    void setPublishState(MusicSelectEvent event);

    LiveEvent<Unit> getNavigateEvent();

    void setSubmitEnabled(boolean enabled);

    void setStickerState(BackHandler2 stickerState);

    LiveEvent<Unit> getRefreshEvent();

    void setActionHandler(Function1<? super Function0<Unit>, Unit> handler);

    void setStickerProvider(Function1<? super StickerType, ? extends List<? extends StickerItem7<? extends StickerModel>>> provider);

    void resetState();

    void setCoverVisible(boolean visible);

    void refreshData();

    void setEffectSelection(EffectSelection effectSelection);

    void setMusicEnabled(boolean enabled);

    void setItemChecked(int index, boolean checked);

    void selectEffect(Effect effect);

    LiveEvent<Effect> getEffectSelectedEvent();

    boolean isMusicSelected();

    void setProgressVisible(boolean visible);

    void clearSelection();

    void setPublishEnabled(boolean enabled);

    /**
     * Has the same function shape that setActionHandler accepts: it takes a Function0 callback and
     * returns Unit.
     */
    Function1<Function0<Unit>, Unit> getCloseAction();

    LiveEvent<Boolean> getShowStickerEvent();

    CaptionUtterancesLiveData<Boolean> getCoverState();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    CaptionUtterancesLiveData<Boolean> getCommerceEnabledState();

    /**
     * The pair holds an Integer and a Boolean, the same shape as the int and boolean parameters of
     * setItemChecked.
     */
    CaptionUtterancesLiveData<Pair<Integer, Boolean>> getTrackIndexState();

    LiveEvent<Unit> getDismissEvent();

    CaptionUtterancesLiveData<Boolean> getMusicEnabledState();

    CaptionUtterancesLiveData<EffectSelection> getEffectState();

    boolean isEditing();

    /**
     * The three type arguments mirror the requestCode, resultCode and data parameters of
     * onActivityResult.
     */
    LiveEvent<_059h<Integer, Integer, Intent>> getActivityResultEvent();

    CaptionUtterancesLiveData<BackHandler2> getStickerState();

    void updateMusicSelection(long time, AVMusic music);

    void setLoadingVisible(boolean visible);

    CaptionUtterancesLiveData<Boolean> getLoadingState();

    LiveEvent<Boolean> getCanPublishEvent();

    void setCoverEnabled(boolean enabled);

    /**
     * The pair holds a Long and an AVMusic, the same shape as the parameters of
     * updateMusicSelection.
     */
    CaptionUtterancesLiveData<Pair<Long, AVMusic>> getMusicSelectionState();

    CaptionUtterancesLiveData<Float> getProgressState();

    LiveEvent<Unit> getBackEvent();

    /**
     * setStickerProvider accepts wildcard types, but this getter returns the function with exact
     * StickerType and StickerModel types.
     */
    Function1<StickerType, List<StickerItem7<StickerModel>>> getStickerProviderFunction();
}
