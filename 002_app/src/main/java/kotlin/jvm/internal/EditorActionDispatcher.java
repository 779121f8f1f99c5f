/*
 * Collects small static functions that each take a dispatcher instance, which none of them reads,
 * and one untyped argument, cast that argument to a concrete editor type and return a result. Most
 * rebuild a state or sticker model through its copy or copy$default method, carrying the other
 * values over and putting a fresh event object, a new recorder object or a fixed flag into one or
 * two slots. The rest return the argument unchanged, return Unit or Boolean.FALSE, send actions to
 * an ActionDispatcher, dismiss a dialog, flip a flag in place, or pull a list out of a publish
 * model. Passing an argument of the wrong type makes the first cast throw ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.ActionDispatcher;
import app.ui.AiLiveDismissAction;
import app.ui.AudioRecordTrack;
import app.ui.AudioRecordUi;
import app.ui.ChipGroupState;
import app.ui.ClipEditState;
import app.ui.ConfigState4;
import app.ui.DefaultLayout;
import app.ui.GroupSyncState;
import app.ui.HolderState;
import app.ui.ImageListPicker;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.LoadPhase3;
import app.ui.LoadStatus13;
import app.ui.NavAction;
import app.ui.NavIconAction;
import app.ui.PanelFlags2;
import app.ui.PhotoEditDescriptionStates;

import androidx.fragment.app.DialogFragment;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel;
import com.ss.android.ugc.aweme.ftc.components.effect.FTCEditEffectState;
import com.ss.android.ugc.aweme.ftc.components.sticker.info.FTCEditInfoStickerState;
import com.ss.android.ugc.aweme.ftc.components.volume.FTCEditVolumeState;
import com.ss.android.ugc.aweme.image.adjust.ImageAdjustState;
import com.ss.android.ugc.aweme.image.progressbar.ImagesProgressState;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.duet.ChangeDuetLayoutState;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.liveeventstory.LiveEventStoryStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import editstate.ClipState;
import editstate.DefaultState;

// Many one-argument lambdas merged into one class; kind selects which body runs.
public class EditorActionDispatcher extends LambdaBase implements Function1 {
    // Cached instances, one slot per kind.
    public static final AtomicReferenceArray instances = new AtomicReferenceArray<>(646);
    /**
     * Set once in the constructor and final, so a given instance keeps the same kind for its whole
     * life; the instances array has 646 slots, which fits kinds 0 through 645.
     */
    public final int kind;

    /**
     * Passes 1 to the LambdaBase constructor, which matches the single argument that Function1
     * takes.
     */
    public EditorActionDispatcher(int i) {
        super(1);
        this.kind = i;
    }

    /**
     * Rebuilds the MentionStickerModel with every value read back from the argument except the
     * tenth copy argument, which is forced to false; the caller gets the returned model.
     */
    public static final Object mentionStickerFlagOff0(EditorActionDispatcher editorActionDispatcher, Object obj) {
        MentionStickerModel mentionStickerModel = (MentionStickerModel) obj;
        return mentionStickerModel.copy(mentionStickerModel.baseStickerModel, mentionStickerModel.user, mentionStickerModel.userId, mentionStickerModel.secUid, mentionStickerModel.userName, mentionStickerModel.avatarUrl, mentionStickerModel.nickname, mentionStickerModel.useNickName, mentionStickerModel.editable, false, mentionStickerModel.useCapsuleStyle);
    }

    /**
     * Same body as mentionStickerFlagOff0, kept as a separate method, so editing one does not
     * change the other.
     */
    public static final Object mentionStickerFlagOff1(EditorActionDispatcher editorActionDispatcher, Object obj) {
        MentionStickerModel mentionStickerModel = (MentionStickerModel) obj;
        return mentionStickerModel.copy(mentionStickerModel.baseStickerModel, mentionStickerModel.user, mentionStickerModel.userId, mentionStickerModel.secUid, mentionStickerModel.userName, mentionStickerModel.avatarUrl, mentionStickerModel.nickname, mentionStickerModel.useNickName, mentionStickerModel.editable, false, mentionStickerModel.useCapsuleStyle);
    }

    /**
     * Copies the EmbedHashTagStickerModel and forces its last copy argument to false;
     * hashTagStickerFlagOff11, 14, 16 and 17 have the same body, while 12, 13 and 15 set that
     * argument to true.
     */
    public static final Object hashTagStickerFlagOff10(EditorActionDispatcher editorActionDispatcher, Object obj) {
        EmbedHashTagStickerModel embedHashTagStickerModel = (EmbedHashTagStickerModel) obj;
        return embedHashTagStickerModel.copy(embedHashTagStickerModel.baseStickerModel, embedHashTagStickerModel.hashtagId, embedHashTagStickerModel.contentText, embedHashTagStickerModel.editable, embedHashTagStickerModel.clickable, false);
    }

    /**
     * Replaces only the first copy argument of FTCEditEffectState, the ui slot read back in the
     * other effect methods, with a new AudioRecordUi.
     */
    public static final Object effectStateWithRecordUi100(EditorActionDispatcher editorActionDispatcher, Object obj) {
        FTCEditEffectState fTCEditEffectState = (FTCEditEffectState) obj;
        return fTCEditEffectState.copy(new AudioRecordUi(), fTCEditEffectState.setVideoLength, fTCEditEffectState.regenerateReverseVideo, fTCEditEffectState.removeTimeEffect, fTCEditEffectState.refreshCoverEvent, fTCEditEffectState.updateEffectTime);
    }

    /**
     * Puts a newly allocated AiLiveDismissAction into the refreshCoverEvent slot, so each call
     * leaves a different instance there than the one it replaced; all other slots are carried
     * over.
     */
    public static final Object refreshEffectCover101(EditorActionDispatcher editorActionDispatcher, Object obj) {
        FTCEditEffectState fTCEditEffectState = (FTCEditEffectState) obj;
        return fTCEditEffectState.copy(fTCEditEffectState.ui, fTCEditEffectState.setVideoLength, fTCEditEffectState.regenerateReverseVideo, fTCEditEffectState.removeTimeEffect, new AiLiveDismissAction(), fTCEditEffectState.updateEffectTime);
    }

    /**
     * Same pattern as refreshEffectCover101, but the fresh AiLiveDismissAction lands in the
     * regenerateReverseVideo slot.
     */
    public static final Object regenerateReverseVideo102(EditorActionDispatcher editorActionDispatcher, Object obj) {
        FTCEditEffectState fTCEditEffectState = (FTCEditEffectState) obj;
        return fTCEditEffectState.copy(fTCEditEffectState.ui, fTCEditEffectState.setVideoLength, new AiLiveDismissAction(), fTCEditEffectState.removeTimeEffect, fTCEditEffectState.refreshCoverEvent, fTCEditEffectState.updateEffectTime);
    }

    /**
     * Same pattern again, this time writing the fresh AiLiveDismissAction into the
     * removeTimeEffect slot of the effect state.
     */
    public static final Object removeTimeEffect103(EditorActionDispatcher editorActionDispatcher, Object obj) {
        FTCEditEffectState fTCEditEffectState = (FTCEditEffectState) obj;
        return fTCEditEffectState.copy(fTCEditEffectState.ui, fTCEditEffectState.setVideoLength, fTCEditEffectState.regenerateReverseVideo, new AiLiveDismissAction(), fTCEditEffectState.refreshCoverEvent, fTCEditEffectState.updateEffectTime);
    }

    /**
     * Like effectStateWithRecordUi100, but the ui slot receives a new AudioRecordTrack instead of
     * an AudioRecordUi.
     */
    public static final Object effectStateWithRecordTrack104(EditorActionDispatcher editorActionDispatcher, Object obj) {
        FTCEditEffectState fTCEditEffectState = (FTCEditEffectState) obj;
        return fTCEditEffectState.copy(new AudioRecordTrack(), fTCEditEffectState.setVideoLength, fTCEditEffectState.regenerateReverseVideo, fTCEditEffectState.removeTimeEffect, fTCEditEffectState.refreshCoverEvent, fTCEditEffectState.updateEffectTime);
    }

    /**
     * Writes a new AiLiveDismissAction into the second copy argument, hideHelpBoxEvent, of
     * FTCEditInfoStickerState and carries the other six slots over.
     */
    public static final Object hideStickerHelpBox105(EditorActionDispatcher editorActionDispatcher, Object obj) {
        FTCEditInfoStickerState fTCEditInfoStickerState = (FTCEditInfoStickerState) obj;
        return fTCEditInfoStickerState.copy(fTCEditInfoStickerState.ui, new AiLiveDismissAction(), fTCEditInfoStickerState.resetVideoLengthEvent, fTCEditInfoStickerState.clickStickerItemEvent, fTCEditInfoStickerState.editViewAnimEvent, fTCEditInfoStickerState.editViewLayoutEvent, fTCEditInfoStickerState.refreshVideoSource);
    }

    /**
     * Writes a new AiLiveDismissAction into the last slot, refreshVideoSource, leaving ui and the
     * five event slots as they were.
     */
    public static final Object refreshStickerVideoSource106(EditorActionDispatcher editorActionDispatcher, Object obj) {
        FTCEditInfoStickerState fTCEditInfoStickerState = (FTCEditInfoStickerState) obj;
        return fTCEditInfoStickerState.copy(fTCEditInfoStickerState.ui, fTCEditInfoStickerState.hideHelpBoxEvent, fTCEditInfoStickerState.resetVideoLengthEvent, fTCEditInfoStickerState.clickStickerItemEvent, fTCEditInfoStickerState.editViewAnimEvent, fTCEditInfoStickerState.editViewLayoutEvent, new AiLiveDismissAction());
    }

    /**
     * Swaps only the ui slot of the info-sticker state for a new AudioRecordTrack.
     */
    public static final Object stickerStateWithRecordTrack107(EditorActionDispatcher editorActionDispatcher, Object obj) {
        FTCEditInfoStickerState fTCEditInfoStickerState = (FTCEditInfoStickerState) obj;
        return fTCEditInfoStickerState.copy(new AudioRecordTrack(), fTCEditInfoStickerState.hideHelpBoxEvent, fTCEditInfoStickerState.resetVideoLengthEvent, fTCEditInfoStickerState.clickStickerItemEvent, fTCEditInfoStickerState.editViewAnimEvent, fTCEditInfoStickerState.editViewLayoutEvent, fTCEditInfoStickerState.refreshVideoSource);
    }

    /**
     * Keeps the music title, voice title and music volume, and puts a new AudioRecordTrack into
     * the fourth copy argument of FTCEditVolumeState.
     */
    public static final Object volumeStateWithRecordTrack108(EditorActionDispatcher editorActionDispatcher, Object obj) {
        FTCEditVolumeState fTCEditVolumeState = (FTCEditVolumeState) obj;
        return fTCEditVolumeState.copy(fTCEditVolumeState.musicTitle, fTCEditVolumeState.voiceTitle, fTCEditVolumeState.musicVolume, new AudioRecordTrack());
    }

    /**
     * Returns its argument as is, with no cast, so any value, null included, passes through.
     */
    public static final Object identity109(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return obj;
    }

    /**
     * Same body as hashTagStickerFlagOff10: last copy argument forced to false.
     */
    public static final Object hashTagStickerFlagOff11(EditorActionDispatcher editorActionDispatcher, Object obj) {
        EmbedHashTagStickerModel embedHashTagStickerModel = (EmbedHashTagStickerModel) obj;
        return embedHashTagStickerModel.copy(embedHashTagStickerModel.baseStickerModel, embedHashTagStickerModel.hashtagId, embedHashTagStickerModel.contentText, embedHashTagStickerModel.editable, embedHashTagStickerModel.clickable, false);
    }

    /**
     * Ignores its argument and never casts it, so any input, null included, yields Unit.INSTANCE.
     */
    public static final Object returnUnit110(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Same as returnUnit110.
     */
    public static final Object returnUnit111(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Keeps imageAdjustState.data and replaces the first copy argument with a new
     * AudioRecordTrack.
     */
    public static final Object adjustStateWithRecordTrack112(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ImageAdjustState imageAdjustState = (ImageAdjustState) obj;
        return imageAdjustState.copy(new AudioRecordTrack(), imageAdjustState.data);
    }

    /**
     * The photo description methods 113 and 114 pass the same mask, 239, and the same
     * placeholders, differing only in the fifth argument: false here, true in
     * photoDescriptionFlagOn114.
     */
    public static final Object photoDescriptionFlagOff113(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return PhotoEditDescriptionStates.copy$default((PhotoEditDescriptionStates) obj, null, null, false, null, false, null, 0, false, 239);
    }

    /**
     * Counterpart of photoDescriptionFlagOff113 with the fifth argument set to true.
     */
    public static final Object photoDescriptionFlagOn114(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return PhotoEditDescriptionStates.copy$default((PhotoEditDescriptionStates) obj, null, null, false, null, true, null, 0, false, 239);
    }

    /**
     * Rebuilds ImagesProgressState with a new AudioRecordUi in the ui slot; progress, pause, the
     * view states and bottomMargin are all read back from the argument.
     */
    public static final Object progressStateWithRecordUi115(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ImagesProgressState imagesProgressState = (ImagesProgressState) obj;
        return imagesProgressState.copy(new AudioRecordUi(), imagesProgressState.progress, imagesProgressState.updateCount, imagesProgressState.pause, imagesProgressState.stopAutoPlay, imagesProgressState.liveModeChanged, imagesProgressState.resume, imagesProgressState.viewState, imagesProgressState.animViewState, imagesProgressState.bottomMargin);
    }

    /**
     * Writes a fresh AiLiveDismissAction into the seventh slot, resume, and copies the other nine.
     */
    public static final Object resumeProgress116(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ImagesProgressState imagesProgressState = (ImagesProgressState) obj;
        return imagesProgressState.copy(imagesProgressState.ui, imagesProgressState.progress, imagesProgressState.updateCount, imagesProgressState.pause, imagesProgressState.stopAutoPlay, imagesProgressState.liveModeChanged, new AiLiveDismissAction(), imagesProgressState.viewState, imagesProgressState.animViewState, imagesProgressState.bottomMargin);
    }

    /**
     * Like progressStateWithRecordUi115, but the ui slot gets a new AudioRecordTrack.
     */
    public static final Object progressStateWithRecordTrack117(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ImagesProgressState imagesProgressState = (ImagesProgressState) obj;
        return imagesProgressState.copy(new AudioRecordTrack(), imagesProgressState.progress, imagesProgressState.updateCount, imagesProgressState.pause, imagesProgressState.stopAutoPlay, imagesProgressState.liveModeChanged, imagesProgressState.resume, imagesProgressState.viewState, imagesProgressState.animViewState, imagesProgressState.bottomMargin);
    }

    /**
     * Writes a fresh AiLiveDismissAction into the fifth slot, stopAutoPlay, and keeps the rest.
     */
    public static final Object stopProgressAutoPlay118(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ImagesProgressState imagesProgressState = (ImagesProgressState) obj;
        return imagesProgressState.copy(imagesProgressState.ui, imagesProgressState.progress, imagesProgressState.updateCount, imagesProgressState.pause, new AiLiveDismissAction(), imagesProgressState.liveModeChanged, imagesProgressState.resume, imagesProgressState.viewState, imagesProgressState.animViewState, imagesProgressState.bottomMargin);
    }

    /**
     * Writes a fresh AiLiveDismissAction into the third slot, updateCount, and keeps the rest.
     */
    public static final Object updateProgressCount119(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ImagesProgressState imagesProgressState = (ImagesProgressState) obj;
        return imagesProgressState.copy(imagesProgressState.ui, imagesProgressState.progress, new AiLiveDismissAction(), imagesProgressState.pause, imagesProgressState.stopAutoPlay, imagesProgressState.liveModeChanged, imagesProgressState.resume, imagesProgressState.viewState, imagesProgressState.animViewState, imagesProgressState.bottomMargin);
    }

    /**
     * Same body as hashTagStickerFlagOn13 and 15: last copy argument forced to true.
     */
    public static final Object hashTagStickerFlagOn12(EditorActionDispatcher editorActionDispatcher, Object obj) {
        EmbedHashTagStickerModel embedHashTagStickerModel = (EmbedHashTagStickerModel) obj;
        return embedHashTagStickerModel.copy(embedHashTagStickerModel.baseStickerModel, embedHashTagStickerModel.hashtagId, embedHashTagStickerModel.contentText, embedHashTagStickerModel.editable, embedHashTagStickerModel.clickable, true);
    }

    /**
     * Returns Unit.INSTANCE without touching the argument.
     */
    public static final Object returnUnit120(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Same as returnUnit120.
     */
    public static final Object returnUnit121(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * configFlagOn122 and configFlagOff123 pass the same mask, 1791, and differ only in the ninth
     * boolean, true here and false there; the other booleans are false in both.
     */
    public static final Object configFlagOn122(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ConfigState4 configState4 = (ConfigState4) obj;
        return ConfigState4.copy$default(configState4, false, false, false, false, false, false, false, false, true, false, false, 1791);
    }

    /**
     * Counterpart of configFlagOn122 with the ninth boolean false.
     */
    public static final Object configFlagOff123(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ConfigState4 configState4 = (ConfigState4) obj;
        return ConfigState4.copy$default(configState4, false, false, false, false, false, false, false, false, false, false, false, 1791);
    }

    /**
     * Returns Unit.INSTANCE whatever the argument.
     */
    public static final Object returnUnit124(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Same as returnUnit124.
     */
    public static final Object returnUnit125(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Passes its argument through unchanged.
     */
    public static final Object identity126(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return obj;
    }

    /**
     * Same as identity126.
     */
    public static final Object identity127(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return obj;
    }

    /**
     * Unboxes the argument and drops the result, so the only effects are a ClassCastException for
     * a non-Boolean or a NullPointerException for null; otherwise it returns Unit.
     */
    public static final Object ignoreBoolean128(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Same as ignoreBoolean128.
     */
    public static final Object ignoreBoolean129(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Same body as hashTagStickerFlagOn12: last copy argument forced to true.
     */
    public static final Object hashTagStickerFlagOn13(EditorActionDispatcher editorActionDispatcher, Object obj) {
        EmbedHashTagStickerModel embedHashTagStickerModel = (EmbedHashTagStickerModel) obj;
        return embedHashTagStickerModel.copy(embedHashTagStickerModel.baseStickerModel, embedHashTagStickerModel.hashtagId, embedHashTagStickerModel.contentText, embedHashTagStickerModel.editable, embedHashTagStickerModel.clickable, true);
    }

    /**
     * Returns Boolean.FALSE for any input, without reading or casting the argument.
     */
    public static final Object returnFalse130(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return Boolean.FALSE;
    }

    /**
     * Same as ignoreBoolean128.
     */
    public static final Object ignoreBoolean131(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Same as ignoreBoolean128.
     */
    public static final Object ignoreBoolean132(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * dismissAllowingStateLoss closes the dialog even after the host has saved its state, where
     * plain dismiss would throw IllegalStateException; the state loss is accepted in exchange.
     */
    public static final Object dismissDialog133(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ((DialogFragment) obj).dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    /**
     * Fetches the action from SlotHolder.getArr(82) each time it runs and hands it to the
     * dispatcher, then returns Unit.
     */
    public static final Object dispatchAction134(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ((ActionDispatcher) obj).dispatch(SlotHolder.getArr(82));
        return Unit.INSTANCE;
    }

    /**
     * Returns null unless editModel is a VideoPublishEditModel whose creativeModel, stickerModel
     * and liveEventStoryStickerModel list are all non-null; only then is that list passed through
     * ListUtils3.copyList. For example, an edit model of another type, or a video model with a
     * null sticker model, gives null.
     */
    public static final Object liveEventStoryStickers135(EditorActionDispatcher editorActionDispatcher, Object obj) {
        BaseShortVideoContext editModel = ((PublishModel) obj).editModel;
        boolean isVideoEdit = editModel instanceof VideoPublishEditModel;
        Object result = null;
        if (isVideoEdit) {
            VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) editModel;
            if (videoPublishEditModel != null) {
                CreativeModel creativeModel = videoPublishEditModel.creativeModel;
                if (creativeModel != null) {
                    StickerNewEngineModel stickerNewEngineModel = creativeModel.stickerModel;
                    if (stickerNewEngineModel != null) {
                        List<LiveEventStoryStickerModel> liveEventStoryStickerModel = stickerNewEngineModel.liveEventStoryStickerModel;
                        if (liveEventStoryStickerModel != null) {
                            result = ListUtils3.copyList(liveEventStoryStickerModel);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds a LoadStatus13 from LOADING and 2 and places it in the third argument with mask 59;
     * groupSyncFirstLoading137 and groupSyncFirstEmpty138 place theirs in the first argument with
     * mask 62.
     */
    public static final Object groupSyncLoading136(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return GroupSyncState.copy$default((GroupSyncState) obj, null, null, new LoadStatus13<>(LoadPhase3.LOADING, 2), null, null, 59);
    }

    /**
     * Puts a LOADING LoadStatus13 into the first argument of GroupSyncState; the other arguments
     * are null placeholders.
     */
    public static final Object groupSyncFirstLoading137(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return GroupSyncState.copy$default((GroupSyncState) obj, new LoadStatus13<>(LoadPhase3.LOADING, 2), null, null, null, null, 62);
    }

    /**
     * Same shape as groupSyncFirstLoading137, but the status is built from EMPTY.
     */
    public static final Object groupSyncFirstEmpty138(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return GroupSyncState.copy$default((GroupSyncState) obj, new LoadStatus13<>(LoadPhase3.EMPTY, 2), null, null, null, null, 62);
    }

    /**
     * The four phase methods 139, 140, 141 and 142 use mask 47 and pass only a LoadPhase3 value in
     * the fourth argument: LOADING here, then FAILED, SUCCESS and FAILED.
     */
    public static final Object groupSyncPhaseLoading139(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return GroupSyncState.copy$default((GroupSyncState) obj, null, null, null, LoadPhase3.LOADING, null, 47);
    }

    /**
     * Same body as hashTagStickerFlagOff10.
     */
    public static final Object hashTagStickerFlagOff14(EditorActionDispatcher editorActionDispatcher, Object obj) {
        EmbedHashTagStickerModel embedHashTagStickerModel = (EmbedHashTagStickerModel) obj;
        return embedHashTagStickerModel.copy(embedHashTagStickerModel.baseStickerModel, embedHashTagStickerModel.hashtagId, embedHashTagStickerModel.contentText, embedHashTagStickerModel.editable, embedHashTagStickerModel.clickable, false);
    }

    /**
     * Puts FAILED into the fourth argument; the body matches groupSyncPhaseFailed142.
     */
    public static final Object groupSyncPhaseFailed140(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return GroupSyncState.copy$default((GroupSyncState) obj, null, null, null, LoadPhase3.FAILED, null, 47);
    }

    /**
     * Puts SUCCESS into the fourth argument with the same mask, 47.
     */
    public static final Object groupSyncPhaseSuccess141(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return GroupSyncState.copy$default((GroupSyncState) obj, null, null, null, LoadPhase3.SUCCESS, null, 47);
    }

    /**
     * Same body as groupSyncPhaseFailed140.
     */
    public static final Object groupSyncPhaseFailed142(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return GroupSyncState.copy$default((GroupSyncState) obj, null, null, null, LoadPhase3.FAILED, null, 47);
    }

    /**
     * Returns the argument unchanged.
     */
    public static Object identity143(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return obj;
    }

    /**
     * Sends three actions, from slots 94, 95 and 96, to one dispatcher in that order, then returns
     * Unit.
     */
    public static final Object dispatchActions144(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ActionDispatcher dispatcher = (ActionDispatcher) obj;
        dispatcher.dispatch(SlotHolder.getArr(94));
        dispatcher.dispatch(SlotHolder.getArr(95));
        dispatcher.dispatch(SlotHolder.getArr(96));
        return Unit.INSTANCE;
    }

    /**
     * Unlike the copy-based methods, this one changes the argument itself by setting enabled to
     * true; a NavAction that is not a NavIconAction makes the second cast throw.
     */
    public static final Object enableNavIcon145(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ((NavIconAction) (NavAction) obj).enabled = true;
        return Unit.INSTANCE;
    }

    /**
     * Sends the action from slot 98 to the dispatcher.
     */
    public static final Object dispatchAction146(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ((ActionDispatcher) obj).dispatch(SlotHolder.getArr(98));
        return Unit.INSTANCE;
    }

    /**
     * Sends the action from slot 120 to the dispatcher.
     */
    public static final Object dispatchAction147(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ((ActionDispatcher) obj).dispatch(SlotHolder.getArr(120));
        return Unit.INSTANCE;
    }

    /**
     * Sends the actions from slots 122 and then 123 to the dispatcher.
     */
    public static final Object dispatchActions148(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ActionDispatcher dispatcher = (ActionDispatcher) obj;
        dispatcher.dispatch(SlotHolder.getArr(122));
        dispatcher.dispatch(SlotHolder.getArr(123));
        return Unit.INSTANCE;
    }

    /**
     * Sends the actions from slots 124 and then 125 to the dispatcher.
     */
    public static final Object dispatchActions149(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ActionDispatcher dispatcher = (ActionDispatcher) obj;
        dispatcher.dispatch(SlotHolder.getArr(124));
        dispatcher.dispatch(SlotHolder.getArr(125));
        return Unit.INSTANCE;
    }

    /**
     * Same body as hashTagStickerFlagOn12.
     */
    public static final Object hashTagStickerFlagOn15(EditorActionDispatcher editorActionDispatcher, Object obj) {
        EmbedHashTagStickerModel embedHashTagStickerModel = (EmbedHashTagStickerModel) obj;
        return embedHashTagStickerModel.copy(embedHashTagStickerModel.baseStickerModel, embedHashTagStickerModel.hashtagId, embedHashTagStickerModel.contentText, embedHashTagStickerModel.editable, embedHashTagStickerModel.clickable, true);
    }

    /**
     * Passes true as the third argument of ImageListPicker.copy$default with mask 55.
     */
    public static final Object imageListPickerFlagOn150(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return ImageListPicker.copy$default((ImageListPicker) obj, null, false, true, null, 55);
    }

    /**
     * Maps true to "composer1" and false to "beautifynew1"; a null argument throws
     * NullPointerException when unboxed.
     */
    public static final Object composerOrBeautifyKey151(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return ((Boolean) obj).booleanValue() ? "composer1" : "beautifynew1";
    }

    /**
     * Passes false as the first argument of ChipGroupState.copy$default with mask 3.
     */
    public static final Object chipGroupFlagOff152(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return ChipGroupState.copy$default((ChipGroupState) obj, false, null, 3);
    }

    /**
     * The resetDefaultState methods all pass the same placeholder values, so only the mask sets
     * them apart: 153, 155 and 157 use 959, 154 uses 1019 and 156 uses 955.
     */
    public static final Object resetDefaultState153(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return DefaultState.copy$default((DefaultState) obj, 0, false, false, null, null, null, 959);
    }

    /**
     * Same placeholders as resetDefaultState153 with mask 1019.
     */
    public static final Object resetDefaultState154(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return DefaultState.copy$default((DefaultState) obj, 0, false, false, null, null, null, 1019);
    }

    /**
     * Same body as resetDefaultState153.
     */
    public static final Object resetDefaultState155(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return DefaultState.copy$default((DefaultState) obj, 0, false, false, null, null, null, 959);
    }

    /**
     * Same placeholders with mask 955.
     */
    public static final Object resetDefaultState156(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return DefaultState.copy$default((DefaultState) obj, 0, false, false, null, null, null, 955);
    }

    /**
     * Same body as resetDefaultState153.
     */
    public static final Object resetDefaultState157(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return DefaultState.copy$default((DefaultState) obj, 0, false, false, null, null, null, 959);
    }

    /**
     * Passes an empty string in the fifth argument with mask 895; clearDefaultStateText168 is
     * identical and clearDefaultStateText162 uses mask 893.
     */
    public static final Object clearDefaultStateText158(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return DefaultState.copy$default((DefaultState) obj, 0, false, false, null, "", null, 895);
    }

    /**
     * defaultStateFlagOff159 and 160 pass false as the second argument with mask 1021;
     * defaultStateFlagOn161 and 169 pass true with the same mask.
     */
    public static final Object defaultStateFlagOff159(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return DefaultState.copy$default((DefaultState) obj, 0, false, false, null, null, null, 1021);
    }

    /**
     * Same body as hashTagStickerFlagOff10.
     */
    public static final Object hashTagStickerFlagOff16(EditorActionDispatcher editorActionDispatcher, Object obj) {
        EmbedHashTagStickerModel embedHashTagStickerModel = (EmbedHashTagStickerModel) obj;
        return embedHashTagStickerModel.copy(embedHashTagStickerModel.baseStickerModel, embedHashTagStickerModel.hashtagId, embedHashTagStickerModel.contentText, embedHashTagStickerModel.editable, embedHashTagStickerModel.clickable, false);
    }

    /**
     * Same body as defaultStateFlagOff159.
     */
    public static final Object defaultStateFlagOff160(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return DefaultState.copy$default((DefaultState) obj, 0, false, false, null, null, null, 1021);
    }

    /**
     * Same mask, 1021, as defaultStateFlagOff159, with the second argument true.
     */
    public static final Object defaultStateFlagOn161(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return DefaultState.copy$default((DefaultState) obj, 0, true, false, null, null, null, 1021);
    }

    /**
     * Like clearDefaultStateText158 but with mask 893 instead of 895.
     */
    public static final Object clearDefaultStateText162(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return DefaultState.copy$default((DefaultState) obj, 0, false, false, null, "", null, 893);
    }

    /**
     * Passes true as the fifth ClipState argument with mask 381; 164 also sets the second to true,
     * 165 sets the second true and fifth false, 166 uses mask 383 and 167 sets the fifth false
     * with mask 507.
     */
    public static final Object clipStateFlagOn163(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return ClipState.copy$default((ClipState) obj, 0, false, false, null, true, 381);
    }

    /**
     * Second and fifth arguments true, mask 381.
     */
    public static final Object clipStateFlagsOn164(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return ClipState.copy$default((ClipState) obj, 0, true, false, null, true, 381);
    }

    /**
     * Second argument true, fifth false, mask 381.
     */
    public static final Object clipStateFlagMixed165(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return ClipState.copy$default((ClipState) obj, 0, true, false, null, false, 381);
    }

    /**
     * Fifth argument true as in clipStateFlagOn163, but with mask 383.
     */
    public static final Object clipStateFlagOn166(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return ClipState.copy$default((ClipState) obj, 0, false, false, null, true, 383);
    }

    /**
     * Fifth argument false with mask 507.
     */
    public static final Object clipStateFlagOff167(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return ClipState.copy$default((ClipState) obj, 0, false, false, null, false, 507);
    }

    /**
     * Same body as clearDefaultStateText158.
     */
    public static final Object clearDefaultStateText168(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return DefaultState.copy$default((DefaultState) obj, 0, false, false, null, "", null, 895);
    }

    /**
     * Same body as defaultStateFlagOn161.
     */
    public static final Object defaultStateFlagOn169(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return DefaultState.copy$default((DefaultState) obj, 0, true, false, null, null, null, 1021);
    }

    /**
     * Same body as hashTagStickerFlagOff10.
     */
    public static final Object hashTagStickerFlagOff17(EditorActionDispatcher editorActionDispatcher, Object obj) {
        EmbedHashTagStickerModel embedHashTagStickerModel = (EmbedHashTagStickerModel) obj;
        return embedHashTagStickerModel.copy(embedHashTagStickerModel.baseStickerModel, embedHashTagStickerModel.hashtagId, embedHashTagStickerModel.contentText, embedHashTagStickerModel.editable, embedHashTagStickerModel.clickable, false);
    }

    /**
     * Same as ignoreBoolean128: unboxes, discards and returns Unit.
     */
    public static final Object ignoreBoolean170(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Passes 8 as the first PanelFlags2 argument with mask 6; resetPanelFlags172 and 173 are
     * identical.
     */
    public static final Object resetPanelFlags171(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return PanelFlags2.copy$default((PanelFlags2) obj, 8, false, null, 6);
    }

    /**
     * Same body as resetPanelFlags171.
     */
    public static final Object resetPanelFlags172(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return PanelFlags2.copy$default((PanelFlags2) obj, 8, false, null, 6);
    }

    /**
     * Same body as resetPanelFlags171.
     */
    public static final Object resetPanelFlags173(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return PanelFlags2.copy$default((PanelFlags2) obj, 8, false, null, 6);
    }

    /**
     * Passes 8 as the first HolderState argument with mask 59.
     */
    public static final Object resetHolderState174(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return HolderState.copy$default((HolderState) obj, 8, null, null, 59);
    }

    /**
     * Returns its argument unchanged.
     */
    public static final Object identity175(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return obj;
    }

    /**
     * Sets the first ChangeDuetLayoutState slot to null, keeps layoutDirection, and writes a fresh
     * AiLiveDismissAction into the third slot.
     */
    public static final Object clearDuetLayout176(EditorActionDispatcher editorActionDispatcher, Object obj) {
        ChangeDuetLayoutState changeDuetLayoutState = (ChangeDuetLayoutState) obj;
        return changeDuetLayoutState.copy(null, changeDuetLayoutState.layoutDirection, new AiLiveDismissAction());
    }

    /**
     * Passes DefaultLayout.DEFAULT first and zero, false or null for the other thirteen arguments,
     * with mask 16382; this is the only call to copyClipEditState$default here.
     */
    public static final Object resetClipEditState177(EditorActionDispatcher editorActionDispatcher, Object obj) {
        return ClipEditState.copyClipEditState$default((ClipEditState) obj, DefaultLayout.DEFAULT, 0, 0, null, null, false, null, null, null, null, null, null, null, null, 16382);
    }

}
