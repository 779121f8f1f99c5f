/*
 * Packs forty-seven small one-argument operations into one Function1 object. The constructor fixes
 * an int payload and a case number, and invoke passes the argument and this instance to the
 * matching static applyCaseN helper. Most helpers cast the argument to an immutable state type and
 * return a copy in which one slot takes the payload, either raw, boxed as an Integer, or wrapped
 * in a holder or event, while the other slots are carried over. A few helpers act on a mutable
 * object and return Unit, and a few ignore the argument and build a new holder. The payload is
 * read each time invoke runs, not captured at construction, so writing to value later changes what
 * later calls produce.
 */
package kotlin.jvm.internal;

import app.ui.BooleanHolder2;
import app.ui.BooleanHolder7;
import app.ui.ClipEditState;
import app.ui.ColorPickerState;
import app.ui.EditPanelState;
import app.ui.EditorState5;
import app.ui.EffectState12;
import app.ui.EdgeLightState;
import app.FlagState;
import app.ui.IntHolder6;
import app.ui.JediEvent;
import app.LambdaBase;
import app.ListState;
import app.ui.ModeState;
import app.ui.PanelLifecycle;
import app.PanelState;
import app.ui.PhotoEditDescriptionStates;
import app.ui.PlaylistState2;
import app.SpanInfo;
import app.ui.SystemVolumeWarningHelper;
import app.ui.TextStyleState3;
import app.TrackState;
import app.TrackState2;
import app.ui.ValueHolder2;
import app.ui.ValueHolder8;
import app.ui.VcUiState;
import app.ui.VisibilityState5;

import android.media.MediaPlayer;

import com.ss.android.ugc.aweme.ftc.components.cutmusic.FTCEditMusicCutState;
import com.ss.android.ugc.aweme.ftc.components.effect.FTCEditEffectState;
import com.ss.android.ugc.aweme.ftc.components.volume.FTCEditVolumeState;
import com.ss.android.ugc.aweme.image.progressbar.ImagesProgressState;
import com.ss.android.ugc.aweme.shortvideo.duet.ChangeDuetLayoutState;
import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* One-argument function that applies an int value to a state; the variant is picked by caseIndex. */
public class AwS36S0001000_36_I1 extends LambdaBase implements Function1 {
    /**
     * Selects which helper invoke runs. It is final, so one instance always performs the same
     * operation. The valid range is 0 to 46; any other number makes invoke return null.
     */
    public final int caseIndex;
    /**
     * Payload handed to the chosen helper. It is public and not final, so each invoke sees
     * whatever it holds at that moment.
     */
    public int value;

    /**
     * The payload comes first and the case second, the reverse of the field declarations, so
     * swapped arguments still compile and pick the wrong case.
     */
    public AwS36S0001000_36_I1(int value, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.value = value;
    }

    /**
     * Each helper is static and takes the instance explicitly, so it reads the payload from
     * updater rather than from this. The argument is cast to the expected type, and any other type
     * throws ClassCastException. Here the payload fills the third slot of a PlaylistState2 copy,
     * and the nulls are placeholders paired with the mask.
     */
    public static final Object applyCase0(AwS36S0001000_36_I1 updater, Object obj) {
        return PlaylistState2.copy$default((PlaylistState2) obj, null, null, updater.value, null, null, 27);
    }

    /**
     * Same PlaylistState2 copy as case 0, but the payload lands in the fourth slot with a
     * different mask, so the two cases update different fields.
     */
    public static final Object applyCase1(AwS36S0001000_36_I1 updater, Object obj) {
        return PlaylistState2.copy$default((PlaylistState2) obj, null, null, null, updater.value, null, 23);
    }

    public static final Object applyCase10(AwS36S0001000_36_I1 updater, Object obj) {
        // Wraps the payload in a new JediEvent and keeps effect and exitDuetMode from the current
        // state. Each call therefore yields a fresh event object, even when the number repeats.
        ChangeDuetLayoutState changeDuetLayoutState = (ChangeDuetLayoutState) obj;
        return changeDuetLayoutState.copy(changeDuetLayoutState.effect, new JediEvent<>(updater.value), changeDuetLayoutState.exitDuetMode);
    }

    public static final Object applyCase11(AwS36S0001000_36_I1 updater, Object obj) {
        // Only the twelfth slot gets a real value, a new ValueHolder2 around the payload; every
        // other argument is a placeholder.
        return ClipEditState.copyClipEditState$default((ClipEditState) obj, null, 0, 0, null, null, false, null, null, null, null, null, new ValueHolder2<>(updater.value), null, null, 14335);
    }

    public static final Object applyCase12(AwS36S0001000_36_I1 updater, Object obj) {
        // The payload is wrapped in a ValueHolder2 for the third slot of the EffectState12 copy.
        return EffectState12.copy$default((EffectState12) obj, null, null, new ValueHolder2<>(updater.value), 3);
    }

    public static final Object applyCase13(AwS36S0001000_36_I1 updater, Object obj) {
        // The raw payload goes into the second slot of the ColorPickerState copy.
        return ColorPickerState.copy$default((ColorPickerState) obj, null, updater.value, null, null, null, null, 123);
    }

    public static final Object applyCase14(AwS36S0001000_36_I1 updater, Object obj) {
        // The raw payload goes into the third slot of the TextStyleState3 copy.
        return TextStyleState3.copy$default((TextStyleState3) obj, null, null, updater.value, null, null, null, 495);
    }

    public static final Object applyCase15(AwS36S0001000_36_I1 updater, Object obj) {
        // Cases 15 to 21 all copy a TrackState and differ only in which of its three int slots
        // takes the payload; the zeros are placeholders. The masks 126, 125 and 123 pair with the
        // first, second and third slot. Cases 15, 19 and 21 are identical, as are 16, 18 and 20.
        return TrackState.copy$default((TrackState) obj, updater.value, 0, 0, 126);
    }

    public static final Object applyCase16(AwS36S0001000_36_I1 updater, Object obj) {
        return TrackState.copy$default((TrackState) obj, 0, updater.value, 0, 125);
    }

    public static final Object applyCase17(AwS36S0001000_36_I1 updater, Object obj) {
        // Case 17 is the only TrackState case that writes the third slot.
        return TrackState.copy$default((TrackState) obj, 0, 0, updater.value, 123);
    }

    public static final Object applyCase18(AwS36S0001000_36_I1 updater, Object obj) {
        return TrackState.copy$default((TrackState) obj, 0, updater.value, 0, 125);
    }

    public static final Object applyCase19(AwS36S0001000_36_I1 updater, Object obj) {
        return TrackState.copy$default((TrackState) obj, updater.value, 0, 0, 126);
    }

    public static final Object applyCase2(AwS36S0001000_36_I1 updater, Object obj) {
        // The payload goes into the fifth slot of the ModeState copy.
        return ModeState.copy$default((ModeState) obj, null, null, null, null, updater.value, null, null, 111);
    }

    public static final Object applyCase20(AwS36S0001000_36_I1 updater, Object obj) {
        return TrackState.copy$default((TrackState) obj, 0, updater.value, 0, 125);
    }

    public static final Object applyCase21(AwS36S0001000_36_I1 updater, Object obj) {
        return TrackState.copy$default((TrackState) obj, updater.value, 0, 0, 126);
    }

    public static final Object applyCase22(AwS36S0001000_36_I1 updater, Object obj) {
        // Cases 22 to 28 repeat the TrackState pattern on TrackState2 with the same masks. Cases
        // 22, 26 and 28 write the first slot, 23, 25 and 27 the second, and 24 the third.
        return TrackState2.copy$default((TrackState2) obj, updater.value, 0, 0, 126);
    }

    public static final Object applyCase23(AwS36S0001000_36_I1 updater, Object obj) {
        return TrackState2.copy$default((TrackState2) obj, 0, updater.value, 0, 125);
    }

    public static final Object applyCase24(AwS36S0001000_36_I1 updater, Object obj) {
        return TrackState2.copy$default((TrackState2) obj, 0, 0, updater.value, 123);
    }

    public static final Object applyCase25(AwS36S0001000_36_I1 updater, Object obj) {
        return TrackState2.copy$default((TrackState2) obj, 0, updater.value, 0, 125);
    }

    public static final Object applyCase26(AwS36S0001000_36_I1 updater, Object obj) {
        return TrackState2.copy$default((TrackState2) obj, updater.value, 0, 0, 126);
    }

    public static final Object applyCase27(AwS36S0001000_36_I1 updater, Object obj) {
        return TrackState2.copy$default((TrackState2) obj, 0, updater.value, 0, 125);
    }

    public static final Object applyCase28(AwS36S0001000_36_I1 updater, Object obj) {
        return TrackState2.copy$default((TrackState2) obj, updater.value, 0, 0, 126);
    }

    public static final Object applyCase29(AwS36S0001000_36_I1 updater, Object obj) {
        EditAdjustClipsBottomViewState state = (EditAdjustClipsBottomViewState) obj;
        // Passes every field of the current EditAdjustClipsBottomViewState back to copy in order
        // and replaces only the fourth, stickPointStatus, with the payload. Cases 29, 30 and 31
        // list every field by position, so each must be edited if copy gains or reorders a
        // parameter.
        return state.copy(state.currentEditIndex, state.currentEditOriginIndex, state.currentTabIndex, updater.value,
                state.isMusicSyncMode, state.scale, state.selectTime, state.editState, state.focusEditMode,
                state.deleteVideoEvent, state.updateVideoEvent, state.restoreEditEvent, state.addVideosEvent,
                state.modeChangeEvent, state.seekDoneEvent, state.restoreMusicSyncEvent);
    }

    public static final Object applyCase3(AwS36S0001000_36_I1 updater, Object obj) {
        FTCEditMusicCutState fTCEditMusicCutState = (FTCEditMusicCutState) obj;
        // Boxes the payload as an Integer for the second component and carries musicWaveData and
        // ui over.
        return fTCEditMusicCutState.copy(fTCEditMusicCutState.musicWaveData, Integer.valueOf(updater.value), fTCEditMusicCutState.ui);
    }

    public static final Object applyCase30(AwS36S0001000_36_I1 updater, Object obj) {
        EditAdjustClipsBottomViewState state = (EditAdjustClipsBottomViewState) obj;
        // The payload replaces currentTabIndex, the third argument.
        return state.copy(state.currentEditIndex, state.currentEditOriginIndex, updater.value, state.stickPointStatus,
                state.isMusicSyncMode, state.scale, state.selectTime, state.editState, state.focusEditMode,
                state.deleteVideoEvent, state.updateVideoEvent, state.restoreEditEvent, state.addVideosEvent,
                state.modeChangeEvent, state.seekDoneEvent, state.restoreMusicSyncEvent);
    }

    public static final Object applyCase31(AwS36S0001000_36_I1 updater, Object obj) {
        EditAdjustClipsBottomViewState state = (EditAdjustClipsBottomViewState) obj;
        // The payload, boxed as an Integer, replaces editState, the eighth argument; every other
        // field is passed through unchanged.
        return state.copy(state.currentEditIndex, state.currentEditOriginIndex, state.currentTabIndex,
                state.stickPointStatus, state.isMusicSyncMode, state.scale, state.selectTime, Integer.valueOf(updater.value),
                state.focusEditMode, state.deleteVideoEvent, state.updateVideoEvent, state.restoreEditEvent,
                state.addVideosEvent, state.modeChangeEvent, state.seekDoneEvent, state.restoreMusicSyncEvent);
    }

    public static final Object applyCase32(AwS36S0001000_36_I1 updater, Object obj) {
        // Builds a SpanInfo whose second argument is the payload and whose other arguments are the
        // fixed 0, 0 and 3. It is wrapped in a ValueHolder2 and placed in the fourth slot of an
        // EditorState5 copy. For example, a payload of 12 gives SpanInfo(0, 12, 0, 3).
        return EditorState5.copy$default((EditorState5) obj, null, null, null, new ValueHolder2<>(new SpanInfo(0, updater.value, 0, 3)), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194287);
    }

    public static final Object applyCase33(AwS36S0001000_36_I1 updater, Object obj) {
        // Converts the payload to a boolean before storing it. BooleanHolder7 gets false only when
        // the payload equals 3019014, and true for every other value, including 0 and negatives.
        return FlagState.copy$default((FlagState) obj, false, null, new BooleanHolder7(updater.value != 3019014), null, null, 111);
    }

    public static final Object applyCase34(AwS36S0001000_36_I1 updater, Object obj) {
        // The payload is wrapped in a ValueHolder2 for the second slot of the ListState copy.
        return ListState.copy$default((ListState) obj, null, new ValueHolder2<>(updater.value), null, 5);
    }

    public static final Object applyCase35(AwS36S0001000_36_I1 updater, Object obj) {
        // The raw payload goes into the fourth slot of the PanelState copy.
        return PanelState.copy$default((PanelState) obj, null, false, false, updater.value, 7);
    }

    public static final Object applyCase36(AwS36S0001000_36_I1 updater, Object obj) {
        // Unlike the copy cases, the argument here is a Number, not a state. Its intValue (a Long
        // or Double is narrowed) and the payload are passed to clampToRange, whose result is
        // returned directly.
        return SystemVolumeWarningHelper.clampToRange(((Number) obj).intValue(), updater.value);
    }

    public static final Object applyCase37(AwS36S0001000_36_I1 updater, Object obj) {
        // The payload is wrapped in a ValueHolder2 for the third slot of the EdgeLightState copy.
        return EdgeLightState.copy$default((EdgeLightState) obj, null, null, new ValueHolder2<>(updater.value), null, null, null, null, null, null, null, 2039);
    }

    public static final Object applyCase38(AwS36S0001000_36_I1 updater, Object obj) {
        ((MediaPlayer) obj).seekTo(updater.value);
        // Acts on a live MediaPlayer instead of copying state. seekTo takes the payload as a
        // position in milliseconds, and Unit is returned because there is no new state.
        return Unit.INSTANCE;
    }

    public static final Object applyCase39(AwS36S0001000_36_I1 updater, Object obj) {
        // Cases 39 and 40 are identical: both put the raw payload in the eleventh slot of a
        // VcUiState copy.
        return VcUiState.copy$default((VcUiState) obj, null, false, false, false, false, null, null, null, null, null, updater.value, 6143);
    }

    public static final Object applyCase4(AwS36S0001000_36_I1 updater, Object obj) {
        FTCEditEffectState fTCEditEffectState = (FTCEditEffectState) obj;
        // Boxes the payload into setVideoLength, the second component, and keeps the other five.
        // Case 5 writes updateEffectTime instead.
        return fTCEditEffectState.copy(fTCEditEffectState.ui, Integer.valueOf(updater.value), fTCEditEffectState.regenerateReverseVideo, fTCEditEffectState.removeTimeEffect, fTCEditEffectState.refreshCoverEvent, fTCEditEffectState.updateEffectTime);
    }

    public static final Object applyCase40(AwS36S0001000_36_I1 updater, Object obj) {
        return VcUiState.copy$default((VcUiState) obj, null, false, false, false, false, null, null, null, null, null, updater.value, 6143);
    }

    public static final Object applyCase41(AwS36S0001000_36_I1 updater, Object obj) {
        ArticleStickerModel model = (ArticleStickerModel) obj;
        // Cases 41 and 42 are identical. Both rebuild the ArticleStickerModel with the payload
        // boxed into the eighth argument, between styleState and realMediaWidth, and carry every
        // other field over.
        return model.copy(model.baseStickerModel, model.articleLink, model.articleTitle, model.brandIconId,
                model.brandIconUrl, model.brandThemeColor, model.styleState, Integer.valueOf(updater.value), model.realMediaWidth,
                model.realMediaHeight);
    }

    public static final Object applyCase42(AwS36S0001000_36_I1 updater, Object obj) {
        ArticleStickerModel model = (ArticleStickerModel) obj;
        return model.copy(model.baseStickerModel, model.articleLink, model.articleTitle, model.brandIconId,
                model.brandIconUrl, model.brandThemeColor, model.styleState, Integer.valueOf(updater.value), model.realMediaWidth,
                model.realMediaHeight);
    }

    public static final Object applyCase43(AwS36S0001000_36_I1 updater, Object obj) {
        ((PanelLifecycle) obj).setOffset(updater.value);
        // Mutates the PanelLifecycle in place through setOffset and returns Unit; case 44 does the
        // same through setSize.
        return Unit.INSTANCE;
    }

    public static final Object applyCase44(AwS36S0001000_36_I1 updater, Object obj) {
        ((PanelLifecycle) obj).setSize(updater.value);
        return Unit.INSTANCE;
    }

    public static final Object applyCase45(AwS36S0001000_36_I1 updater, Object obj) {
        // Maps the payload to a visibility: exactly 0 gives VISIBLE, and any other value, such as
        // 1 or -1, gives GONE.
        return EditPanelState.copyWithState((EditPanelState) obj, updater.value == 0 ? VisibilityState5.VISIBLE : VisibilityState5.GONE);
    }

    public static final Object applyCase46(AwS36S0001000_36_I1 updater, Object obj) {
        // Ignores the argument entirely and returns a new IntHolder6 around the payload, so the
        // result does not depend on the incoming state.
        return new IntHolder6(updater.value);
    }

    public static final Object applyCase5(AwS36S0001000_36_I1 updater, Object obj) {
        FTCEditEffectState fTCEditEffectState = (FTCEditEffectState) obj;
        // Wraps the payload in a ValueHolder8 as updateEffectTime and keeps setVideoLength and the
        // other four components from the current state.
        return fTCEditEffectState.copy(fTCEditEffectState.ui, fTCEditEffectState.setVideoLength, fTCEditEffectState.regenerateReverseVideo, fTCEditEffectState.removeTimeEffect, fTCEditEffectState.refreshCoverEvent, new ValueHolder8(updater.value));
    }

    public static final Object applyCase6(AwS36S0001000_36_I1 updater, Object obj) {
        FTCEditVolumeState fTCEditVolumeState = (FTCEditVolumeState) obj;
        // Boxes the payload as the third component and keeps musicTitle, voiceTitle and ui.
        return fTCEditVolumeState.copy(fTCEditVolumeState.musicTitle, fTCEditVolumeState.voiceTitle, Integer.valueOf(updater.value), fTCEditVolumeState.ui);
    }

    public static final Object applyCase7(AwS36S0001000_36_I1 updater, Object obj) {
        // Stores a Pair of the payload and a fixed 1.0f in the sixth slot and passes true in the
        // fifth. For example, a payload of 4 gives the pair (4, 1.0f).
        return PhotoEditDescriptionStates.copy$default((PhotoEditDescriptionStates) obj, null, null, false, null, true, new Pair<>(Integer.valueOf(updater.value), Float.valueOf(1.0f)), 0, false, 207);
    }

    public static final Object applyCase8(AwS36S0001000_36_I1 updater, Object obj) {
        ImagesProgressState imagesProgressState = (ImagesProgressState) obj;
        // Carries the first nine components over and puts a new ValueHolder8 around the payload in
        // the tenth, after animViewState.
        return imagesProgressState.copy(imagesProgressState.ui, imagesProgressState.progress, imagesProgressState.updateCount, imagesProgressState.pause, imagesProgressState.stopAutoPlay,
                imagesProgressState.liveModeChanged, imagesProgressState.resume, imagesProgressState.viewState, imagesProgressState.animViewState, new ValueHolder8(updater.value));
    }

    public static final Object applyCase9(AwS36S0001000_36_I1 updater, Object obj) {
        // Returns a new BooleanHolder2 without reading the argument. It holds true for any payload
        // except -1, so 0 gives true and -1 gives false.
        return new BooleanHolder2(updater.value != -1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Dispatches on caseIndex and passes this so the helper reads the current payload. An
        // index outside 0 to 46 falls to default and yields null rather than throwing, so a bad
        // index only shows up where the caller uses the result.
        switch (this.caseIndex) {
            case 0:
                return applyCase0(this, obj);
            case 1:
                return applyCase1(this, obj);
            case 2:
                return applyCase2(this, obj);
            case 3:
                return applyCase3(this, obj);
            case 4:
                return applyCase4(this, obj);
            case 5:
                return applyCase5(this, obj);
            case 6:
                return applyCase6(this, obj);
            case 7:
                return applyCase7(this, obj);
            case 8:
                return applyCase8(this, obj);
            case 9:
                return applyCase9(this, obj);
            case 10:
                return applyCase10(this, obj);
            case 11:
                return applyCase11(this, obj);
            case 12:
                return applyCase12(this, obj);
            case 13:
                return applyCase13(this, obj);
            case 14:
                return applyCase14(this, obj);
            case 15:
                return applyCase15(this, obj);
            case 16:
                return applyCase16(this, obj);
            case 17:
                return applyCase17(this, obj);
            case 18:
                return applyCase18(this, obj);
            case 19:
                return applyCase19(this, obj);
            case 20:
                return applyCase20(this, obj);
            case 21:
                return applyCase21(this, obj);
            case 22:
                return applyCase22(this, obj);
            case 23:
                return applyCase23(this, obj);
            case 24:
                return applyCase24(this, obj);
            case 25:
                return applyCase25(this, obj);
            case 26:
                return applyCase26(this, obj);
            case 27:
                return applyCase27(this, obj);
            case 28:
                return applyCase28(this, obj);
            case 29:
                return applyCase29(this, obj);
            case 30:
                return applyCase30(this, obj);
            case 31:
                return applyCase31(this, obj);
            case 32:
                return applyCase32(this, obj);
            case 33:
                return applyCase33(this, obj);
            case 34:
                return applyCase34(this, obj);
            case 35:
                return applyCase35(this, obj);
            case 36:
                return applyCase36(this, obj);
            case 37:
                return applyCase37(this, obj);
            case 38:
                return applyCase38(this, obj);
            case 39:
                return applyCase39(this, obj);
            case 40:
                return applyCase40(this, obj);
            case 41:
                return applyCase41(this, obj);
            case 42:
                return applyCase42(this, obj);
            case 43:
                return applyCase43(this, obj);
            case 44:
                return applyCase44(this, obj);
            case 45:
                return applyCase45(this, obj);
            case 46:
                return applyCase46(this, obj);
            default:
                return null;
        }
    }
}
