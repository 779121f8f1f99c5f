/*
 * Bundles one-argument callbacks that each apply a single captured string, value, to whatever
 * invoke receives. The type fixed at construction picks one of 28 bodies. Most bodies cast the
 * argument to a specific state or sticker model and return its copy or copyWith result, with value
 * in one slot and the other given fields carried over. Types 0 and 8 ignore the argument, perform
 * a side effect with value and return Unit. A type outside 0 to 27 makes invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.BioState;
import app.ui.ClipEditState;
import app.ui.CollageImageMapper;
import app.ui.CreateTopBarState;
import app.ui.EditorState5;
import app.ui.EventParams3;
import app.ui.EventTracker2;
import app.ui.LambdaBase;
import app.ui.PanelConfig14;
import app.ui.PanelState17;
import app.ui.PovDataEvent;
import app.ui.PovPanelState;
import app.ui.PrivacyFeatureGate;
import app.ui.AigcSceneState;
import app.ui.TextSpec;
import app.ui.ValueHolder2;

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.ftc.components.volume.FTCEditVolumeState;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import state.DefaultState;

public class FunctionLambda60 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke runs.
    public final int type;
    /**
     * The captured string may be null; only some bodies guard that, substituting an empty string
     * or a null span.
     */
    public String value;

    public FunctionLambda60(String str, int i) {
        super(1);
        this.type = i;
        this.value = str;
    }

    public static final Object setPrivacyValue(FunctionLambda60 functionLambda60, Object obj) {
        // Ignores the argument and passes the constant 2 with value to PrivacyFeatureGate, so the
        // callback runs only for its effect.
        PrivacyFeatureGate.setValue(2, functionLambda60.value);
        return Unit.INSTANCE;
    }

    public static final Object setMusicTitle(FunctionLambda60 functionLambda60, Object obj) {
        FTCEditVolumeState fTCEditVolumeState = (FTCEditVolumeState) obj;
        // Only the first copy argument changes: value replaces musicTitle, while voiceTitle,
        // musicVolume and ui are read back from the incoming state.
        return fTCEditVolumeState.copy(functionLambda60.value, fTCEditVolumeState.voiceTitle, fTCEditVolumeState.musicVolume, fTCEditVolumeState.ui);
    }

    public static final Object setVoiceTitle(FunctionLambda60 functionLambda60, Object obj) {
        FTCEditVolumeState fTCEditVolumeState = (FTCEditVolumeState) obj;
        // Mirrors the music-title case: value goes into the second slot in place of voiceTitle.
        return fTCEditVolumeState.copy(fTCEditVolumeState.musicTitle, functionLambda60.value, fTCEditVolumeState.musicVolume, fTCEditVolumeState.ui);
    }

    public static final Object setDraftTitle(FunctionLambda60 functionLambda60, Object obj) {
        DefaultState defaultState = (DefaultState) obj;
        String str = functionLambda60.value;
        // A null value yields a null span instead of a SpanBuilder around null; setDraftTitleSpan
        // below wraps unconditionally.
        return DefaultState.copyWith(defaultState, 0, false, false, str != null ? new TextSpec.SpanBuilder(str) : null, null, null, 955);
    }

    public static final Object setDraftTitleSpan(FunctionLambda60 functionLambda60, Object obj) {
        // Wraps value in a SpanBuilder even when it is null, and passes a different final int, 959
        // against 955.
        return DefaultState.copyWith((DefaultState) obj, 0, false, false, new TextSpec.SpanBuilder(functionLambda60.value), null, null, 959);
    }

    public static final Object setDraftSubtitle(FunctionLambda60 functionLambda60, Object obj) {
        // Places value in the fifth copyWith slot with no null check; setDraftSubtitleAlt issues
        // the identical call.
        return DefaultState.copyWith((DefaultState) obj, 0, false, false, null, functionLambda60.value, null, 895);
    }

    public static final Object setDraftSubtitleAlt(FunctionLambda60 functionLambda60, Object obj) {
        return DefaultState.copyWith((DefaultState) obj, 0, false, false, null, functionLambda60.value, null, 895);
    }

    public static final Object setClipText(FunctionLambda60 functionLambda60, Object obj) {
        // Puts value in the fourth ClipEditState.copyWith slot; other object slots get null and
        // numeric or boolean slots get 0 or false.
        return ClipEditState.copyWith((ClipEditState) obj, null, 0, 0, functionLambda60.value, null, false, null, null, null, null, null, null, null, null, 16375);
    }

    public static final Object logCreditsClick(FunctionLambda60 functionLambda60, Object obj) {
        // Ignores the argument: builds parameters with enter_from fixed to video_post_page and
        // value as creation_id, then reports click_credits_video_popup through EventTracker2 with
        // that map.
        EventParams3 eventParams3 = new EventParams3();
        eventParams3.put("enter_from", "video_post_page");
        eventParams3.put("creation_id", functionLambda60.value);
        EventTracker2.onEvent("click_credits_video_popup", eventParams3.map);
        return Unit.INSTANCE;
    }

    public static final Object setEditorImages(FunctionLambda60 functionLambda60, Object obj) {
        // Wraps value in a ValueHolder2 and passes it as the tenth of twenty copyWith values.
        return EditorState5.copyWith((EditorState5) obj, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(functionLambda60.value), null, null, null, null, null, null, null, null, null, null, 4193279);
    }

    public static final Object setFirstLine(FunctionLambda60 functionLambda60, Object obj) {
        // Value goes into the first PanelState17 slot; setSecondLine below differs only in using
        // the second slot and a final int one lower.
        return PanelState17.copyWith((PanelState17) obj, functionLambda60.value, null, null, null, null, null, null, null, null, null, null, 2046);
    }

    public static final Object setSecondLine(FunctionLambda60 functionLambda60, Object obj) {
        return PanelState17.copyWith((PanelState17) obj, null, functionLambda60.value, null, null, null, null, null, null, null, null, null, 2045);
    }

    public static final Object setTextOrEmpty(FunctionLambda60 functionLambda60, Object obj) {
        PanelState17 panelState17 = (PanelState17) obj;
        String str = functionLambda60.value;
        // Null becomes an empty string, so this body never passes null into the first slot;
        // otherwise it matches setFirstLine.
        if (str == null) {
            str = "";
        }
        return PanelState17.copyWith(panelState17, str, null, null, null, null, null, null, null, null, null, null, 2046);
    }

    public static final Object setAddYoursTopic(FunctionLambda60 functionLambda60, Object obj) {
        AddYoursStickerModel addYoursStickerModel = (AddYoursStickerModel) obj;
        String str = functionLambda60.value;
        // Value goes into the third slot, the second slot gets null and the tenth gets 0 rather
        // than the model's own values, and every other field is copied from the incoming model.
        return addYoursStickerModel.copy(addYoursStickerModel.baseStickerModel, null, str, addYoursStickerModel.topicTextFromRecommendTopicList, addYoursStickerModel.visible, addYoursStickerModel.editable, addYoursStickerModel.clickable, addYoursStickerModel.addYoursInvitees, addYoursStickerModel.addYoursEnterMethod, 0, addYoursStickerModel.fontSize, addYoursStickerModel.topicType, addYoursStickerModel.followTopicText, addYoursStickerModel.followTopicId, addYoursStickerModel.needRemindUserCanChangeTopic, addYoursStickerModel.isEdited, addYoursStickerModel.sourceOfTrendsAddYoursInVideo, addYoursStickerModel.isCandidateState, addYoursStickerModel.initialRecommendTopicByContent, addYoursStickerModel.videoCount, addYoursStickerModel.isSelectedAddYours, addYoursStickerModel.recommendAyInitialScale);
    }

    public static final Object setPovDataWithDefault(FunctionLambda60 functionLambda60, Object obj) {
        PovPanelState povPanelState = (PovPanelState) obj;
        String str = functionLambda60.value;
        // A null value becomes an empty string before wrapping, so the PovDataEvent built here
        // never carries null.
        if (str == null) {
            str = "";
        }
        // The event is built as PovDataEvent(str, 30), wrapped in a ValueHolder2 and placed in the
        // second copyWith slot.
        return PovPanelState.copyWith(povPanelState, false, new ValueHolder2<>(new PovDataEvent(str, 30)), null, null, null, 119);
    }

    public static final Object setPovData(FunctionLambda60 functionLambda60, Object obj) {
        // Same construction as setPovDataWithDefault, but value goes through unguarded, so a null
        // reaches PovDataEvent.
        return PovPanelState.copyWith((PovPanelState) obj, false, new ValueHolder2<>(new PovDataEvent(functionLambda60.value, 30)), null, null, null, 119);
    }

    public static final Object setTitleText(FunctionLambda60 functionLambda60, Object obj) {
        // Value lands in the tenth PanelConfig14 slot; setTitleOther uses the second slot instead.
        return PanelConfig14.copyWith((PanelConfig14) obj, false, null, null, false, 0, null, 0, false, 0L, functionLambda60.value, 0, null, false, false, false, 32255);
    }

    public static final Object setTitleOther(FunctionLambda60 functionLambda60, Object obj) {
        return PanelConfig14.copyWith((PanelConfig14) obj, false, functionLambda60.value, null, false, 0, null, 0, false, 0L, null, 0, null, false, false, false, 32765);
    }

    public static final Object setModeTitle(FunctionLambda60 functionLambda60, Object obj) {
        // Value goes into the fifth CreateTopBarState.copyWith slot.
        return CreateTopBarState.copyWith((CreateTopBarState) obj, null, null, null, false, functionLambda60.value, false, false, 223);
    }

    public static final Object setBioText(FunctionLambda60 functionLambda60, Object obj) {
        // Value goes into the fifth BioState.copyWith slot; the other BioState bodies use slots
        // one to three.
        return BioState.copyWith((BioState) obj, null, null, null, null, functionLambda60.value, null, false, null, 239);
    }

    public static final Object setAigcText(FunctionLambda60 functionLambda60, Object obj) {
        // Value goes into the eighth AigcSceneState.copyWith slot.
        return AigcSceneState.copyWith((AigcSceneState) obj, null, null, null, null, null, null, null, functionLambda60.value, null, 383);
    }

    public static final Object setBioAll(FunctionLambda60 functionLambda60, Object obj) {
        BioState bioState = (BioState) obj;
        String str = functionLambda60.value;
        // The same string is written into the first three slots at once; setBioFirst and
        // setBioThird each set only one of them.
        return BioState.copyWith(bioState, str, str, str, null, null, null, false, null, 248);
    }

    public static final Object setBioFirst(FunctionLambda60 functionLambda60, Object obj) {
        return BioState.copyWith((BioState) obj, functionLambda60.value, null, null, null, null, null, false, null, 254);
    }

    public static final Object setBioThird(FunctionLambda60 functionLambda60, Object obj) {
        return BioState.copyWith((BioState) obj, null, null, functionLambda60.value, null, null, null, false, null, 251);
    }

    public static final Object setImageSource(FunctionLambda60 functionLambda60, Object obj) {
        // Delegates to CollageImageMapper.withImageSource with the image data and value, and
        // returns its result.
        return CollageImageMapper.withImageSource((SingleImageData) obj, functionLambda60.value);
    }

    public static final Object setPollOption1(FunctionLambda60 functionLambda60, Object obj) {
        PollStickerModel pollStickerModel = (PollStickerModel) obj;
        String str = functionLambda60.value;
        // Value replaces option1; baseStickerModel, visible, editable, clickable, question,
        // option2 and pollStickerId are copied from the incoming model.
        return pollStickerModel.copy(pollStickerModel.baseStickerModel, pollStickerModel.visible, pollStickerModel.editable, pollStickerModel.clickable, pollStickerModel.question, str, pollStickerModel.option2, pollStickerModel.pollStickerId);
    }

    public static final Object setPollOption2(FunctionLambda60 functionLambda60, Object obj) {
        PollStickerModel pollStickerModel = (PollStickerModel) obj;
        String str = functionLambda60.value;
        // Same as setPollOption1, but value replaces option2 while option1 is kept.
        return pollStickerModel.copy(pollStickerModel.baseStickerModel, pollStickerModel.visible, pollStickerModel.editable, pollStickerModel.clickable, pollStickerModel.question, pollStickerModel.option1, str, pollStickerModel.pollStickerId);
    }

    public static final Object setRepliesId(FunctionLambda60 functionLambda60, Object obj) {
        SecretRepliesStickerModel secretRepliesStickerModel = (SecretRepliesStickerModel) obj;
        // Value is the third copy argument, between visible and editable, and the other three come
        // from the model.
        return secretRepliesStickerModel.copy(secretRepliesStickerModel.baseStickerModel, secretRepliesStickerModel.visible, functionLambda60.value, secretRepliesStickerModel.editable);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each body casts the argument itself, so an argument of the wrong type for the selected
        // case fails with ClassCastException.
        switch (this.type) {
            case 0:
                return setPrivacyValue(this, obj);
            case 1:
                return setMusicTitle(this, obj);
            case 2:
                return setVoiceTitle(this, obj);
            case 3:
                return setDraftTitle(this, obj);
            case 4:
                return setDraftTitleSpan(this, obj);
            case 5:
                return setDraftSubtitle(this, obj);
            case 6:
                return setDraftSubtitleAlt(this, obj);
            case 7:
                return setClipText(this, obj);
            case 8:
                return logCreditsClick(this, obj);
            case 9:
                return setEditorImages(this, obj);
            case 10:
                return setFirstLine(this, obj);
            case 11:
                return setSecondLine(this, obj);
            case 12:
                return setTextOrEmpty(this, obj);
            case 13:
                return setAddYoursTopic(this, obj);
            case 14:
                return setPovDataWithDefault(this, obj);
            case 15:
                return setPovData(this, obj);
            case 16:
                return setTitleText(this, obj);
            case 17:
                return setTitleOther(this, obj);
            case 18:
                return setModeTitle(this, obj);
            case 19:
                return setBioText(this, obj);
            case 20:
                return setAigcText(this, obj);
            case 21:
                return setBioAll(this, obj);
            case 22:
                return setBioFirst(this, obj);
            case 23:
                return setBioThird(this, obj);
            case 24:
                return setImageSource(this, obj);
            case 25:
                return setPollOption1(this, obj);
            case 26:
                return setPollOption2(this, obj);
            case 27:
                return setRepliesId(this, obj);
            default:
                return null;
        }
    }
}
