/*
 * Holds two ints and applies them to whatever $id selects. They can be list positions to swap,
 * fields of editor or sticker state copies, a Size or Pair inside settings and bio state, two
 * candidate string resource ids chosen by a flag, or arguments to a PanelLifecycle. The
 * one-argument constructor fills both ints with fixed resource ids, which suits the string-lookup
 * bodies; the three-argument one takes them from the caller. invoke casts its argument to the type
 * the chosen body needs, so a mismatched argument throws ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.FeedbackStore;
import app.LambdaBase;
import app.ui.PairHolder;
import app.ui.PanelLifecycle;
import app.ui.SettingsState4;
import app.ui.BioState;
import app.ToggleUtil;

import android.content.Context;

import com.bytedance.ies.cutsame.util.Size;
import com.ss.android.ugc.aweme.infoSticker.customsticker.EditPreviewStickerState;
import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EditStateUpdateLambda extends LambdaBase implements Function1 {
    /**
     * $endTime and $startTime are mutable and read on every invoke, so a change made between calls
     * affects the next result.
     */
    public int $endTime;
    public int $startTime;
    public final int $id;

    public EditStateUpdateLambda(int i) {
        super(1);
        this.$id = i;
        // Default resource ids.
        this.$startTime = 2131829629;
        this.$endTime = 2131829628;
    }

    /**
     * Arguments map as start, end, then id; new EditStateUpdateLambda(0, 2, 0) swaps the first and
     * third items of a list.
     */
    public EditStateUpdateLambda(int i, int i2, int i3) {
        super(1);
        this.$id = i3;
        this.$startTime = i;
        this.$endTime = i2;
    }

    // Runs the lambda body selected by $id.
    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return swapValues(this, obj);
            case 1:
                return copyWithValues(this, obj);
            case 2:
                return copyStickerWithValues(this, obj);
            case 3:
                return copySettingsWithSize(this, obj);
            case 4:
                return copyBioWithPair(this, obj);
            case 5:
                return resolveStringByFeedback(this, obj);
            case 6:
                return invokePanelLifecycle(this, obj);
            case 7:
                return resolveStringByToggle(this, obj);
            case 8:
                return copyPreviewStickerWithPair(this, obj);
            // Ids outside 0 to 8 return null.
            default:
                return null;
        }
    }

    /**
     * Both ints must be valid indices of the list or Collections.swap throws
     * IndexOutOfBoundsException. For [a, b, c] with start 0 and end 2, the list becomes [c, b, a]
     * in place; equal indices leave it unchanged.
     */
    public static final Object swapValues(EditStateUpdateLambda this$0, Object obj) {
        Collections.swap((List) obj, this$0.$startTime, this$0.$endTime);
        return Unit.INSTANCE;
    }

    /**
     * Only the first two arguments come from this lambda; every other argument is read back from
     * the current state.
     */
    public static final Object copyWithValues(EditStateUpdateLambda this$0, Object obj) {
        EditAdjustClipsBottomViewState state = (EditAdjustClipsBottomViewState) obj;
        return state.copy(this$0.$startTime, this$0.$endTime, state.currentTabIndex, state.stickPointStatus,
                state.isMusicSyncMode, state.scale, state.selectTime, state.editState, state.focusEditMode,
                state.deleteVideoEvent, state.updateVideoEvent, state.restoreEditEvent, state.addVideosEvent,
                state.modeChangeEvent, state.seekDoneEvent, state.restoreMusicSyncEvent);
    }

    public static final Object copyStickerWithValues(EditStateUpdateLambda this$0, Object obj) {
        AddYoursStickerModel model = (AddYoursStickerModel) obj;
        BaseStickerModel baseStickerModel = model.getBaseStickerModel();
        // Widening int to float is exact only up to 2^24, so 16777217 would become 16777216.0f.
        float f = this$0.$startTime;
        float f1 = this$0.$endTime;
        // The widened pair fills the two arguments between heightInVideo and scale; all other base
        // fields, and all fields of the outer model, are passed through from the current objects.
        return model.copy(baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type,
                baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY,
                baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft,
                baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight,
                baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed,
                baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo,
                baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, f, f1, baseStickerModel.scale,
                baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime,
                baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime,
                baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState,
                baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange),
                model.topicID, model.topicText, model.topicTextFromRecommendTopicList, model.visible, model.editable,
                model.clickable, model.addYoursInvitees, model.addYoursEnterMethod, model.isOperationSet,
                model.fontSize, model.topicType, model.followTopicText, model.followTopicId,
                model.needRemindUserCanChangeTopic, model.isEdited, model.sourceOfTrendsAddYoursInVideo,
                model.isCandidateState, model.initialRecommendTopicByContent, model.videoCount,
                model.isSelectedAddYours, model.recommendAyInitialScale);
    }

    public static final Object copySettingsWithSize(EditStateUpdateLambda this$0, Object obj) {
        // Only the third argument is given a value, a Size built from start then end.
        return SettingsState4.copy$default((SettingsState4) obj, null, null,
                new Size(this$0.$startTime, this$0.$endTime), null, null, null, 503);
    }

    public static final Object copyBioWithPair(EditStateUpdateLambda this$0, Object obj) {
        // The Pair boxes both ints as Integer with start first, and it is the fourth argument of
        // the copy.
        return BioState.copy$default((BioState) obj, null, null, null,
                new Pair<>(this$0.$startTime, this$0.$endTime), null, null, false, null, 247);
    }

    public static final Object resolveStringByFeedback(EditStateUpdateLambda this$0, Object obj) {
        Context context = (Context) obj;
        // Returns the string for $startTime when FeedbackStore.isEnabled() is true and for
        // $endTime otherwise; an id with no string resource makes getString throw
        // Resources.NotFoundException.
        return context.getString(FeedbackStore.isEnabled() ? this$0.$startTime : this$0.$endTime);
    }

    /**
     * Passes both values in start, end order, then returns Unit.
     */
    public static final Object invokePanelLifecycle(EditStateUpdateLambda this$0, Object obj) {
        ((PanelLifecycle) obj).setValues(this$0.$startTime, this$0.$endTime);
        return Unit.INSTANCE;
    }

    public static final Object resolveStringByToggle(EditStateUpdateLambda this$0, Object obj) {
        // Makes the same choice as resolveStringByFeedback, but driven by ToggleUtil.isEnabled().
        return ((Context) obj).getString(ToggleUtil.isEnabled() ? this$0.$startTime : this$0.$endTime);
    }

    public static final Object copyPreviewStickerWithPair(EditStateUpdateLambda this$0, Object obj) {
        EditPreviewStickerState state = (EditPreviewStickerState) obj;
        // The ints are boxed before the Pair is built; the PairHolder replaces only the last copy
        // argument, and all others come from the current state.
        Integer start = this$0.$startTime;
        Integer end = this$0.$endTime;
        Pair pair = new Pair<>(start, end);
        PairHolder holder = new PairHolder<>(pair);
        return state.copy(state.selectImage, state.useSticker, state.startCutoutSticker, state.finishCutoutSticker,
                state.mediaModel, state.cutoutError, state.cancel, state.cutoutData, holder);
    }
}
