/*
 * Packs one float and a case number into a Function1 that returns a copy of an editor or sticker
 * state with that float placed into one slot. The constructor stores f0 and $t. invoke switches on
 * $t to one of nine static bodies. Each body casts its input to the state type it expects and
 * builds the result through copy or copyWith. A $t outside 0 to 8 makes invoke return null, and
 * input of another type fails at the cast with ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.EventDataHolder;
import app.LambdaBase;
import app.ui.MentionState;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

import kotlin.jvm.functions.Function1;

public class AwS12S0000001_36_I1 extends LambdaBase implements Function1 {
    /**
     * The float written into each copy; it is public and non-final, so a value changed before
     * invoke is the one the next copy receives.
     */
    public float f0;
    // Selects which invoke$N body runs.
    public final int $t;

    /**
     * value becomes f0 and i selects the case; super(1) matches the single-argument invoke of
     * Function1.
     */
    public AwS12S0000001_36_I1(float value, int i) {
        super(1);
        this.$t = i;
        this.f0 = value;
    }

    public static final Object invoke$0(AwS12S0000001_36_I1 function, Object input) {
        // Every field is carried over except the slot where invoke$1 passes state.selectTime,
        // which gets f0 boxed to Float; for example f0 = 2.5f gives a copy equal to the input but
        // with 2.5 there.
        EditAdjustClipsBottomViewState state = (EditAdjustClipsBottomViewState) input;
        Float value = function.f0;
        return state.copy(state.currentEditIndex, state.currentEditOriginIndex, state.currentTabIndex, state.stickPointStatus, state.isMusicSyncMode, state.scale, value, state.editState, state.focusEditMode, state.deleteVideoEvent, state.updateVideoEvent, state.restoreEditEvent, state.addVideosEvent, state.modeChangeEvent, state.seekDoneEvent, state.restoreMusicSyncEvent);
    }

    public static final Object invoke$1(AwS12S0000001_36_I1 function, Object input) {
        // Mirror of invoke$0: f0 goes into the slot where invoke$0 passes state.scale, and
        // selectTime is kept.
        EditAdjustClipsBottomViewState state = (EditAdjustClipsBottomViewState) input;
        Float value = function.f0;
        return state.copy(state.currentEditIndex, state.currentEditOriginIndex, state.currentTabIndex, state.stickPointStatus, state.isMusicSyncMode, value, state.selectTime, state.editState, state.focusEditMode, state.deleteVideoEvent, state.updateVideoEvent, state.restoreEditEvent, state.addVideosEvent, state.modeChangeEvent, state.seekDoneEvent, state.restoreMusicSyncEvent);
    }

    public static final Object invoke$2(AwS12S0000001_36_I1 function, Object input) {
        // Delegates to the static EventDataHolder.copyWith with f0 as the float argument; false
        // and 3 are passed as given.
        return EventDataHolder.copyWith(((EventDataHolder) input), false, function.f0, 3);
    }

    public static final Object invoke$3(AwS12S0000001_36_I1 function, Object input) {
        // The (float) cast on a float field changes nothing; the four false flags and 991 are
        // passed to MentionState.copyWith as given.
        return MentionState.copyWith(((MentionState) input), false, false, false, false, (float) function.f0, 991);
    }

    public static final Object invoke$4(AwS12S0000001_36_I1 function, Object input) {
        // Copies the sticker with f0 in the slot where invoke$6 passes model.fontSize; every other
        // field is carried over unchanged.
        AddYoursStickerModel model = (AddYoursStickerModel) input;
        float value = (float) function.f0;
        return model.copy(model.baseStickerModel, model.topicID, model.topicText, model.topicTextFromRecommendTopicList, model.visible, model.editable, model.clickable, model.addYoursInvitees, model.addYoursEnterMethod, model.isOperationSet, value, model.topicType, model.followTopicText, model.followTopicId, model.needRemindUserCanChangeTopic, model.isEdited, model.sourceOfTrendsAddYoursInVideo, model.isCandidateState, model.initialRecommendTopicByContent, model.videoCount, model.isSelectedAddYours, model.recommendAyInitialScale);
    }

    public static final Object invoke$5(AwS12S0000001_36_I1 function, Object input) {
        // Builds the same copy as invoke$4, field for field.
        AddYoursStickerModel model = (AddYoursStickerModel) input;
        float value = (float) function.f0;
        return model.copy(model.baseStickerModel, model.topicID, model.topicText, model.topicTextFromRecommendTopicList, model.visible, model.editable, model.clickable, model.addYoursInvitees, model.addYoursEnterMethod, model.isOperationSet, value, model.topicType, model.followTopicText, model.followTopicId, model.needRemindUserCanChangeTopic, model.isEdited, model.sourceOfTrendsAddYoursInVideo, model.isCandidateState, model.initialRecommendTopicByContent, model.videoCount, model.isSelectedAddYours, model.recommendAyInitialScale);
    }

    public static final Object invoke$6(AwS12S0000001_36_I1 function, Object input) {
        AddYoursStickerModel model = (AddYoursStickerModel) input;
        // Two-level copy: the nested base model is rebuilt with f0 in the slot between translateY
        // and rotation, then the outer model is rebuilt around that new base, keeping all its own
        // fields, fontSize included.
        BaseStickerModel base = model.getBaseStickerModel();
        return model.copy(base.copy(base.id, base.zIndex, base.type, base.left, base.top, base.centerX, base.centerY, base.width, base.height, base.containerLeft, base.containerTop, base.containerWidth, base.containerHeight, base.mediaWidth, base.mediaHeight, base.isEmbed, base.compilePath, base.centerXInVideo, base.centerYInVideo, base.widthInVideo, base.heightInVideo, base.translateX, base.translateY, ((float) function.f0), base.rotation, base.startTime, base.endTime, base.isManuallyClipped, base.uiStartTime, base.uiEndTime, base.visible, base.alpha, base.highlightState, base.stickerSource, base.keyframes, base.enableNLEChange), model.topicID, model.topicText, model.topicTextFromRecommendTopicList, model.visible, model.editable, model.clickable, model.addYoursInvitees, model.addYoursEnterMethod, model.isOperationSet, model.fontSize, model.topicType, model.followTopicText, model.followTopicId, model.needRemindUserCanChangeTopic, model.isEdited, model.sourceOfTrendsAddYoursInVideo, model.isCandidateState, model.initialRecommendTopicByContent, model.videoCount, model.isSelectedAddYours, model.recommendAyInitialScale);
    }

    public static final Object invoke$7(AwS12S0000001_36_I1 function, Object input) {
        // f0 takes the slot after clickable; baseStickerModel, theme, poiData, isCutOff and
        // useCapsuleStyle are carried over.
        LocationStickerModel model = (LocationStickerModel) input;
        float value = (float) function.f0;
        return model.copy(model.baseStickerModel, model.theme, model.poiData, model.clickable, value, model.isCutOff, model.useCapsuleStyle);
    }

    public static final Object invoke$8(AwS12S0000001_36_I1 function, Object input) {
        // f0 fills the third slot, between commentStickerModel and visible; the other four fields
        // are kept.
        CommentStickerModel model = (CommentStickerModel) input;
        float value = (float) function.f0;
        return model.copy(model.baseStickerModel, model.commentStickerModel, value, model.visible, model.isCommentDeleted);
    }

    @Override
    public final Object invoke(Object input) {
        // Switches on the final $t with no default branch, so an unmatched value falls through to
        // return null.
        switch(this.$t) {
            case 0: {
                return invoke$0(this, input);
            }
            case 1: {
                return invoke$1(this, input);
            }
            case 2: {
                return invoke$2(this, input);
            }
            case 3: {
                return invoke$3(this, input);
            }
            case 4: {
                return invoke$4(this, input);
            }
            case 5: {
                return invoke$5(this, input);
            }
            case 6: {
                return invoke$6(this, input);
            }
            case 7: {
                return invoke$7(this, input);
            }
            case 8: {
                return invoke$8(this, input);
            }
        }

        return null;
    }
}
