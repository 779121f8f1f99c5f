/*
 * Holds the bodies of many small one-argument callbacks that update UI and editing state. Each
 * static method casts its second argument to one specific state, sticker-model or builder type. It
 * then either returns a new copy with one or a few argument slots replaced, changes a FlagState or
 * DialogBuilder4 in place, or does nothing and returns Unit. No method reads its first parameter
 * or any field of this class, so the methods share no state and need no call order; FlagState
 * objects passed in are the only inputs they change.
 */
package kotlin.jvm.internal;

import app.ui.AiLiveDismissAction;
import app.ui.AudioRecordTrack;
import app.ui.AudioRecordUi;
import app.ui.ClipEditAlternate;
import app.ui.ClipEditDefaults;
import app.ui.ClipEditState;
import app.ui.ColorPickerState;
import app.ui.ConfigState4;
import app.ui.DialogBuilder4;
import app.ui.DisplayState2;
import app.ui.EdgeLightState;
import app.ui.EditorState5;
import app.ui.EffectState12;
import app.ui.FlagState;
import app.LambdaBase;
import app.ui.OptionState;
import app.ui.PanelState19;
import app.ui.RecordState2;
import app.ui.TextStyleState3;
import app.ui.ToggleStateHolder2;
import app.ui.ValueHolder2;
import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.als.EditCaptionFontState;
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

import app.config3.FeatureToggle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Static lambda bodies: each takes the function instance and its argument and returns an updated state copy or Unit.
public class EditorActionDispatcher extends LambdaBase implements Function1 {

    /**
     * Swaps the leading slot of the ClipEditState copy for the ClipEditDefaults singleton;
     * invoke$180 is the same call with ClipEditAlternate instead, so the two switch that slot
     * between two fixed objects.
     */
    public static final Object invoke$178(EditorActionDispatcher dispatcher, Object statusCallback) {
        return ClipEditState.copyClipEditState((ClipEditState) statusCallback, ClipEditDefaults.INSTANCE, 0, 0, null, null, false, null, null, null, null, null, null, null, null, 16382);
    }

    public static final Object invoke$179(EditorActionDispatcher dispatcher, Object statusCallback) {
        ClipEditState state = (ClipEditState) statusCallback;
        Boolean flag;
        // The one Boolean.TRUE goes into two separate holders, one in the eighth value slot and
        // one in the fourteenth, so both slots carry TRUE but are different holder objects.
        ValueHolder2 holder = new ValueHolder2<>(flag = Boolean.TRUE);
        // The same-typed argument slots make order the only guard here: moving a holder one
        // position sets a different field with no compile error.
        return ClipEditState.copyClipEditState(state, null, 0, 0, null, null, false, null, new ValueHolder2<>(flag), null, null, null, null, null, holder, 8063);
    }

    /**
     * Acts on the builder it is given rather than returning a copy, passing a fixed resource id
     * and null; the result is always Unit.
     */
    public static final Object invoke$18(EditorActionDispatcher dispatcher, Object statusCallback) {
        ((DialogBuilder4) statusCallback).setText(2131838430, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$180(EditorActionDispatcher dispatcher, Object statusCallback) {
        return ClipEditState.copyClipEditState((ClipEditState) statusCallback, ClipEditAlternate.INSTANCE, 0, 0, null, null, false, null, null, null, null, null, null, null, null, 16382);
    }

    /**
     * Mirror of invoke$179 with Boolean.FALSE: the eighth and fourteenth slots both get FALSE,
     * each in its own new holder.
     */
    public static final Object invoke$181(EditorActionDispatcher dispatcher, Object statusCallback) {
        ClipEditState state = (ClipEditState) statusCallback;
        Boolean flag;
        ValueHolder2 holder = new ValueHolder2<>(flag = Boolean.FALSE);
        return ClipEditState.copyClipEditState(state, null, 0, 0, null, null, false, null, new ValueHolder2<>(flag), null, null, null, null, null, holder, 8063);
    }

    /**
     * Replaces only the fourteenth slot, the same one invoke$181 also writes, with a fresh FALSE
     * holder; the eighth slot is left to the copy helper.
     */
    public static final Object invoke$182(EditorActionDispatcher dispatcher, Object statusCallback) {
        return ClipEditState.copyClipEditState((ClipEditState) statusCallback, null, 0, 0, null, null, false, null, null, null, null, null, null, null, new ValueHolder2<>(Boolean.FALSE), 8191);
    }

    /**
     * Puts a holder of Unit in the eleventh slot; the holder carries no data, so a new holder
     * object is the only thing that distinguishes this result from the previous state.
     */
    public static final Object invoke$183(EditorActionDispatcher dispatcher, Object statusCallback) {
        return ClipEditState.copyClipEditState((ClipEditState) statusCallback, null, 0, 0, null, null, false, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, 15359);
    }

    /**
     * Same pattern as invoke$183 but in the ninth slot; a new holder is built on every call, so
     * two results never share it.
     */
    public static final Object invoke$184(EditorActionDispatcher dispatcher, Object statusCallback) {
        return ClipEditState.copyClipEditState((ClipEditState) statusCallback, null, 0, 0, null, null, false, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, null, 16127);
    }

    /**
     * Ignores its argument entirely, so it accepts null or any type without failing.
     */
    public static final Object invoke$185(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * Passes all eleven booleans as false with trailing int 2039; invoke$197 is an identical copy
     * of this call.
     */
    public static final Object invoke$186(EditorActionDispatcher dispatcher, Object statusCallback) {
        return ConfigState4.copyConfigState((ConfigState4) statusCallback, false, false, false, false, false, false, false, false, false, false, false, 2039);
    }

    /**
     * Differs from invoke$186 only in the fourth boolean, which is true here; invoke$198 repeats
     * it exactly.
     */
    public static final Object invoke$187(EditorActionDispatcher dispatcher, Object statusCallback) {
        return ConfigState4.copyConfigState((ConfigState4) statusCallback, false, false, false, true, false, false, false, false, false, false, false, 2039);
    }

    /**
     * Sets the first EffectState12 slot to a new FALSE holder; invoke$189, invoke$190 and
     * invoke$191 make the very same call.
     */
    public static final Object invoke$188(EditorActionDispatcher dispatcher, Object statusCallback) {
        return EffectState12.copyEffectState((EffectState12) statusCallback, new ValueHolder2<>(Boolean.FALSE), null, null, 6);
    }

    public static final Object invoke$189(EditorActionDispatcher dispatcher, Object statusCallback) {
        return EffectState12.copyEffectState((EffectState12) statusCallback, new ValueHolder2<>(Boolean.FALSE), null, null, 6);
    }

    public static final Object invoke$19(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Rebuilds the hashtag sticker from its own fields, keeping base model, id, text, editable
        // and clickable, and passes false as the last argument; invoke$20 to invoke$22 and
        // invoke$25 are identical.
        GlobalHashTagStickerModel model = (GlobalHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable, false);
    }

    public static final Object invoke$190(EditorActionDispatcher dispatcher, Object statusCallback) {
        return EffectState12.copyEffectState((EffectState12) statusCallback, new ValueHolder2<>(Boolean.FALSE), null, null, 6);
    }

    public static final Object invoke$191(EditorActionDispatcher dispatcher, Object statusCallback) {
        return EffectState12.copyEffectState((EffectState12) statusCallback, new ValueHolder2<>(Boolean.FALSE), null, null, 6);
    }

    public static final Object invoke$192(EditorActionDispatcher dispatcher, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$193(EditorActionDispatcher dispatcher, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$194(EditorActionDispatcher dispatcher, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$195(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Writes a new TRUE holder into the sixth ColorPickerState slot, leaving the first five as
        // null or 0.
        return ColorPickerState.copyColorPickerState((ColorPickerState) statusCallback, null, 0, null, null, null, new ValueHolder2<>(Boolean.TRUE), 63);
    }

    /**
     * Does nothing with its argument and returns Unit, whatever is passed.
     */
    public static final Object invoke$196(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$197(EditorActionDispatcher dispatcher, Object statusCallback) {
        return ConfigState4.copyConfigState((ConfigState4) statusCallback, false, false, false, false, false, false, false, false, false, false, false, 2039);
    }

    public static final Object invoke$198(EditorActionDispatcher dispatcher, Object statusCallback) {
        return ConfigState4.copyConfigState((ConfigState4) statusCallback, false, false, false, true, false, false, false, false, false, false, false, 2039);
    }

    public static final Object invoke$199(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Puts a TRUE holder in the first ToggleStateHolder2 slot; invoke$200 is the FALSE
        // counterpart, so the pair sets that slot either way.
        return ToggleStateHolder2.copyToggleState((ToggleStateHolder2) statusCallback, new ValueHolder2<>(Boolean.TRUE), null, null, 6);
    }

    public static final Object invoke$2(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Re-passes every mention-sticker field in order except the tenth argument, which becomes
        // false, while useCapsuleStyle after it is kept.
        MentionStickerModel model = (MentionStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.user, model.userId, model.secUid, model.userName, model.avatarUrl, model.nickname, model.useNickName, model.editable, false, model.useCapsuleStyle);
    }

    public static final Object invoke$20(EditorActionDispatcher dispatcher, Object statusCallback) {
        GlobalHashTagStickerModel model = (GlobalHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable, false);
    }

    public static final Object invoke$200(EditorActionDispatcher dispatcher, Object statusCallback) {
        return ToggleStateHolder2.copyToggleState((ToggleStateHolder2) statusCallback, new ValueHolder2<>(Boolean.FALSE), null, null, 6);
    }

    public static final Object invoke$201(EditorActionDispatcher dispatcher, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$202(EditorActionDispatcher dispatcher, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$203(EditorActionDispatcher dispatcher, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$204(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Places a TRUE holder in the fifth TextStyleState3 slot; the zero in the third position
        // is an int, not a holder.
        return TextStyleState3.copyTextStyleState((TextStyleState3) statusCallback, null, null, 0, null, new ValueHolder2<>(Boolean.TRUE), null, 383);
    }

    public static final Object invoke$205(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Sets the first DisplayState2 slot to TRUE, identical to invoke$206; invoke$207 writes
        // FALSE to the same slot.
        return DisplayState2.copyDisplayState((DisplayState2) statusCallback, new ValueHolder2<>(Boolean.TRUE), null, 6);
    }

    public static final Object invoke$206(EditorActionDispatcher dispatcher, Object statusCallback) {
        return DisplayState2.copyDisplayState((DisplayState2) statusCallback, new ValueHolder2<>(Boolean.TRUE), null, 6);
    }

    public static final Object invoke$207(EditorActionDispatcher dispatcher, Object statusCallback) {
        return DisplayState2.copyDisplayState((DisplayState2) statusCallback, new ValueHolder2<>(Boolean.FALSE), null, 6);
    }

    public static final Object invoke$208(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Targets the second DisplayState2 slot with FALSE, and invoke$209 sets that slot to TRUE;
        // both pass trailing int 3 rather than the 6 used for the first slot.
        return DisplayState2.copyDisplayState((DisplayState2) statusCallback, null, new ValueHolder2<>(Boolean.FALSE), 3);
    }

    public static final Object invoke$209(EditorActionDispatcher dispatcher, Object statusCallback) {
        return DisplayState2.copyDisplayState((DisplayState2) statusCallback, null, new ValueHolder2<>(Boolean.TRUE), 3);
    }

    public static final Object invoke$21(EditorActionDispatcher dispatcher, Object statusCallback) {
        GlobalHashTagStickerModel model = (GlobalHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable, false);
    }

    public static final Object invoke$210(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Replaces the fourth PanelState19 slot with a TRUE holder.
        return PanelState19.copyPanelState((PanelState19) statusCallback, null, null, null, new ValueHolder2<>(Boolean.TRUE), 15);
    }

    public static final Object invoke$211(EditorActionDispatcher dispatcher, Object statusCallback) {
        ((Number) statusCallback).intValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$212(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Like invoke$212 to invoke$216, the argument is never touched, so these bodies cannot
        // fail on input.
        return Unit.INSTANCE;
    }

    public static final Object invoke$213(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$214(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$215(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$216(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$217(EditorActionDispatcher dispatcher, Object statusCallback) {
        ((Number) statusCallback).intValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$218(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Changes the passed object itself rather than a copy, so the caller sees both flags true
        // after the call; invoke$235, invoke$238 and invoke$247 do the same.
        FlagState flags = (FlagState) statusCallback;
        flags.primaryEnabled = true;
        flags.secondaryEnabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$219(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$22(EditorActionDispatcher dispatcher, Object statusCallback) {
        GlobalHashTagStickerModel model = (GlobalHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable, false);
    }

    public static final Object invoke$220(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Same eleven false booleans as invoke$186, but the trailing int is 2031 instead of 2039.
        return ConfigState4.copyConfigState((ConfigState4) statusCallback, false, false, false, false, false, false, false, false, false, false, false, 2031);
    }

    public static final Object invoke$221(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Matches invoke$220 except the fifth boolean is true, whereas invoke$187 sets the fourth.
        return ConfigState4.copyConfigState((ConfigState4) statusCallback, false, false, false, false, true, false, false, false, false, false, false, 2031);
    }

    public static final Object invoke$222(EditorActionDispatcher dispatcher, Object statusCallback) {
        EditAdjustClipsBottomViewState state = (EditAdjustClipsBottomViewState) statusCallback;
        // A new AiLiveDismissAction is made on each call, so successive results never share an
        // event object.
        AiLiveDismissAction event = new AiLiveDismissAction();
        // The new event goes in the fourteenth position, where invoke$223 and invoke$224 pass
        // state.modeChangeEvent, and every other field is copied from the current state.
        return state.copy(state.currentEditIndex, state.currentEditOriginIndex, state.currentTabIndex, state.stickPointStatus, state.isMusicSyncMode, state.scale, state.selectTime, state.editState, state.focusEditMode, state.deleteVideoEvent, state.updateVideoEvent, state.restoreEditEvent, state.addVideosEvent, event, state.seekDoneEvent, state.restoreMusicSyncEvent);
    }

    public static final Object invoke$223(EditorActionDispatcher dispatcher, Object statusCallback) {
        EditAdjustClipsBottomViewState state = (EditAdjustClipsBottomViewState) statusCallback;
        AiLiveDismissAction event = new AiLiveDismissAction();
        // Here the fresh event takes the fifteenth position in place of state.seekDoneEvent; the
        // argument list must track the copy signature exactly, since neighbouring event slots
        // share a type.
        return state.copy(state.currentEditIndex, state.currentEditOriginIndex, state.currentTabIndex, state.stickPointStatus, state.isMusicSyncMode, state.scale, state.selectTime, state.editState, state.focusEditMode, state.deleteVideoEvent, state.updateVideoEvent, state.restoreEditEvent, state.addVideosEvent, state.modeChangeEvent, event, state.restoreMusicSyncEvent);
    }

    public static final Object invoke$224(EditorActionDispatcher dispatcher, Object statusCallback) {
        EditAdjustClipsBottomViewState state = (EditAdjustClipsBottomViewState) statusCallback;
        AiLiveDismissAction event = new AiLiveDismissAction();
        // The fresh event replaces the last argument, state.restoreMusicSyncEvent, with the other
        // fifteen fields copied over.
        return state.copy(state.currentEditIndex, state.currentEditOriginIndex, state.currentTabIndex, state.stickPointStatus, state.isMusicSyncMode, state.scale, state.selectTime, state.editState, state.focusEditMode, state.deleteVideoEvent, state.updateVideoEvent, state.restoreEditEvent, state.addVideosEvent, state.modeChangeEvent, state.seekDoneEvent, event);
    }

    public static final Object invoke$225(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Replaces the single copy argument with a new AudioRecordUi; invoke$226 does the same
        // with a new AudioRecordTrack.
        return ((EditCaptionFontState) statusCallback).copy(new AudioRecordUi());
    }

    public static final Object invoke$226(EditorActionDispatcher dispatcher, Object statusCallback) {
        return ((EditCaptionFontState) statusCallback).copy(new AudioRecordTrack());
    }

    public static final Object invoke$227(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Writes a TRUE holder into the second OptionState slot; invoke$228 is identical.
        return OptionState.copyOptionState((OptionState) statusCallback, null, new ValueHolder2<>(Boolean.TRUE), 1);
    }

    public static final Object invoke$228(EditorActionDispatcher dispatcher, Object statusCallback) {
        return OptionState.copyOptionState((OptionState) statusCallback, null, new ValueHolder2<>(Boolean.TRUE), 1);
    }

    public static final Object invoke$229(EditorActionDispatcher dispatcher, Object statusCallback) {
        ValueHolder2 holder = new ValueHolder2<>(Boolean.FALSE);
        // The argument is only null-checked here: getClass throws on null, and the result is a
        // brand-new RecordState2 holding FALSE, not built from the input.
        statusCallback.getClass();
        return new RecordState2(holder);
    }

    public static final Object invoke$23(EditorActionDispatcher dispatcher, Object statusCallback) {
        GlobalHashTagStickerModel model = (GlobalHashTagStickerModel) statusCallback;
        // Same rebuild as invoke$19 but with true as the last argument; invoke$24 is identical.
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable, true);
    }

    public static final Object invoke$230(EditorActionDispatcher dispatcher, Object statusCallback) {
        ValueHolder2 holder = new ValueHolder2<>(Boolean.TRUE);
        statusCallback.getClass();
        // Counterpart of invoke$229 that yields a fresh RecordState2 holding TRUE after the same
        // null check.
        return new RecordState2(holder);
    }

    public static final Object invoke$231(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$232(EditorActionDispatcher dispatcher, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$233(EditorActionDispatcher dispatcher, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$234(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$235(EditorActionDispatcher dispatcher, Object statusCallback) {
        FlagState flags = (FlagState) statusCallback;
        flags.primaryEnabled = true;
        flags.secondaryEnabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$236(EditorActionDispatcher dispatcher, Object statusCallback) {
        FlagState flags = (FlagState) statusCallback;
        // The toggle's return value is not used, and getClass on the next line throws
        // NullPointerException before any flag is written if the argument is null.
        FeatureToggle.isEnabled();
        flags.getClass();
        flags.primaryEnabled = true;
        flags.secondaryEnabled = true;
        // Unlike the other FlagState bodies, which set two flags, this one also sets extraEnabled,
        // so three fields end up true.
        flags.extraEnabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$237(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$238(EditorActionDispatcher dispatcher, Object statusCallback) {
        FlagState flags = (FlagState) statusCallback;
        flags.primaryEnabled = true;
        flags.secondaryEnabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$239(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$24(EditorActionDispatcher dispatcher, Object statusCallback) {
        GlobalHashTagStickerModel model = (GlobalHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable, true);
    }

    public static final Object invoke$240(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Places a TRUE holder in the seventh EdgeLightState slot; invoke$241 writes FALSE there
        // and invoke$242 repeats this TRUE call.
        return EdgeLightState.copyEdgeLightState((EdgeLightState) statusCallback, null, null, null, null, null, null, new ValueHolder2<>(Boolean.TRUE), null, null, null, 1919);
    }

    public static final Object invoke$241(EditorActionDispatcher dispatcher, Object statusCallback) {
        return EdgeLightState.copyEdgeLightState((EdgeLightState) statusCallback, null, null, null, null, null, null, new ValueHolder2<>(Boolean.FALSE), null, null, null, 1919);
    }

    public static final Object invoke$242(EditorActionDispatcher dispatcher, Object statusCallback) {
        return EdgeLightState.copyEdgeLightState((EdgeLightState) statusCallback, null, null, null, null, null, null, new ValueHolder2<>(Boolean.TRUE), null, null, null, 1919);
    }

    public static final Object invoke$243(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$244(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$245(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$246(EditorActionDispatcher dispatcher, Object statusCallback) {
        LinkStickerModel model = (LinkStickerModel) statusCallback;
        // Keeps base model, icon size, theme, visibility and the three trailing link fields,
        // replacing only the two string arguments between visible and linkEnableStatus with empty
        // strings.
        return model.copy(model.baseStickerModel, model.iconSize, model.theme, model.visible, "", "", model.linkEnableStatus, model.linkRiskScore, model.safetyConclusion);
    }

    public static final Object invoke$247(EditorActionDispatcher dispatcher, Object statusCallback) {
        FlagState flags = (FlagState) statusCallback;
        flags.primaryEnabled = true;
        flags.secondaryEnabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$248(EditorActionDispatcher dispatcher, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$249(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Writes a Unit holder into the third EditorState5 slot; invoke$250 is identical, and a
        // new holder is created on every call.
        return EditorState5.copyEditorState((EditorState5) statusCallback, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194295);
    }

    public static final Object invoke$25(EditorActionDispatcher dispatcher, Object statusCallback) {
        GlobalHashTagStickerModel model = (GlobalHashTagStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable, false);
    }

    public static final Object invoke$250(EditorActionDispatcher dispatcher, Object statusCallback) {
        return EditorState5.copyEditorState((EditorState5) statusCallback, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194295);
    }

    public static final Object invoke$251(EditorActionDispatcher dispatcher, Object statusCallback) {
        EditorState5 state = (EditorState5) statusCallback;
        Boolean flag = Boolean.FALSE;
        // For example, the pair built here has first FALSE and second null, and it is wrapped in a
        // holder in the thirteenth slot; invoke$252 builds the same thing.
        Pair pair = new Pair<>(flag, null);
        return EditorState5.copyEditorState(state, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(pair), null, null, null, null, null, null, null, 4186111);
    }

    public static final Object invoke$252(EditorActionDispatcher dispatcher, Object statusCallback) {
        EditorState5 state = (EditorState5) statusCallback;
        Boolean flag = Boolean.FALSE;
        Pair pair = new Pair<>(flag, null);
        return EditorState5.copyEditorState(state, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(pair), null, null, null, null, null, null, null, 4186111);
    }

    public static final Object invoke$253(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Sets the fourteenth EditorState5 slot to TRUE; invoke$254 is the FALSE version with the
        // same trailing int.
        return EditorState5.copyEditorState((EditorState5) statusCallback, null, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(Boolean.TRUE), null, null, null, null, null, null, 4161535);
    }

    public static final Object invoke$254(EditorActionDispatcher dispatcher, Object statusCallback) {
        return EditorState5.copyEditorState((EditorState5) statusCallback, null, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(Boolean.FALSE), null, null, null, null, null, null, 4161535);
    }

    public static final Object invoke$255(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Unit holder in the fifth slot, with trailing int 4194271, unlike invoke$249, which uses
        // the third slot.
        return EditorState5.copyEditorState((EditorState5) statusCallback, null, null, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194271);
    }

    public static final Object invoke$256(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Sixteenth slot gets TRUE; invoke$258 writes FALSE to the same slot with the same
        // trailing int 4063231.
        return EditorState5.copyEditorState((EditorState5) statusCallback, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(Boolean.TRUE), null, null, null, null, 4063231);
    }

    public static final Object invoke$257(EditorActionDispatcher dispatcher, Object statusCallback) {
        // The tenth slot receives a holder of an empty string, a String value rather than the
        // Boolean or Unit used by the other EditorState5 bodies.
        return EditorState5.copyEditorState((EditorState5) statusCallback, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(""), null, null, null, null, null, null, null, null, null, null, 4193279);
    }

    public static final Object invoke$258(EditorActionDispatcher dispatcher, Object statusCallback) {
        return EditorState5.copyEditorState((EditorState5) statusCallback, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(Boolean.FALSE), null, null, null, null, 4063231);
    }

    public static final Object invoke$259(EditorActionDispatcher dispatcher, Object statusCallback) {
        // Writes FALSE into the nineteenth of the twenty value slots, the only body here that
        // touches it, with trailing int 3145727.
        return EditorState5.copyEditorState((EditorState5) statusCallback, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(Boolean.FALSE), null, 3145727);
    }
}
