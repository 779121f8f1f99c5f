/*
 * Static function bodies for editor features, each taking a receiver and one untyped argument,
 * casting the argument to the type it expects and returning a value. Most fall into four groups:
 * predicates that return a boxed Boolean for tracks, slots, stickers, items and beats; extractors
 * that read one field or build a debug string; reducers that return a copy of an immutable state
 * object with some arguments replaced; and setters that change a mutable argument in place and
 * return Unit. The class keeps no state of its own. Passing an argument of another type makes the
 * cast throw ClassCastException.
 */
package kotlin.jvm.internal;

import X._02td;

import aigc.AigcMediaItemRestorer;

import app.ui.AiCreateTypePolicy;
import app.ui.AiLiveDismissAction;
import app.ui.AiTransitionLauncher;
import app.ui.AnimationNameChecker;
import app.ui.AttrResolver;
import app.ui.AudioRecordTrack;
import app.ui.AudioRecordUi;
import app.ui.BottomItem;
import app.ui.ConfigState4;
import app.ui.DialogBuilder4;
import app.ui.DimenUtils;
import app.ui.DoneCallback;
import app.ui.DownloadResult3;
import app.ui.DpConverter;
import app.ui.DubType;
import app.ui.EditorHolder;
import app.ui.EditorItem2;
import app.ui.FlagState;
import app.ui.GuidePrefs;
import app.ui.LambdaBase;
import app.ui.ListSequence2;
import app.ui.ListUtils3;
import app.ui.LogTag7;
import app.ui.Logger24;
import app.ui.PanelView;
import app.ui.PopupBuilder2;
import app.ui.PopupBuilderImpl;
import app.ui.PopupConfig;
import app.ui.PopupPosition;
import app.ui.RetouchPanelState;
import app.ui.RichTextUtils;
import app.ui.SequenceUtils;
import app.ui.SlotUtils;
import app.ui.SpecialMarker;
import app.ui.StringBuilderUtils;
import app.ui.ToolItem;
import app.ui.TransformChangeAfter;
import app.ui.TransformChangeBefore;
import app.ui.ValueHolder2;

import slot.SlotLogic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLETrackType;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.ss.android.ugc.aweme.creative.model.ailive.PageDataCache;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.ftc.components.audiorecord.FTCEditAudioRecordState;
import com.ss.android.ugc.aweme.ftc.components.sticker.core.FTCEditStickerState;
import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerCompatModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.beats.logic.BeatInfo;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every method is static and ignores its receiver parameter; only getAigcServerTaskIds430 uses the
 * inherited getArr, to get its mapping function.
 */
public class AFwS191S0000000_23_I1 extends LambdaBase implements Function1 {
    /**
     * Returns true when the item's key matches any of three literal keys, so both the plain and
     * the modify entries count as the same feature.
     */
    public static final Object isAiExtendItem417(AFwS191S0000000_23_I1 receiver, Object obj) {
        BottomItem bottomItem = (BottomItem) obj;
        return Boolean.valueOf(Intrinsics.LJFF(bottomItem.key, "bottom_item_edit_ai_extend") || Intrinsics.LJFF(bottomItem.key, "bottom_item_edit_ai_extend_modify") || Intrinsics.LJFF(bottomItem.key, "ai_extend"));
    }

    /**
     * Builds a one-line debug label of the form "id=<id>,pugc=<true|false>", where the pugc part
     * is the result of comparing isFromPugcTemplate() with Boolean.TRUE.
     */
    public static final Object describeStickerItem418(AFwS191S0000000_23_I1 receiver, Object obj) {
        StickerItemModel stickerItemModel = (StickerItemModel) obj;
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("id=").append(stickerItemModel.getId()).append(",pugc=").append(Intrinsics.LJFF(stickerItemModel.isFromPugcTemplate(), Boolean.TRUE)));
    }

    public static final Object isTextSticker419(AFwS191S0000000_23_I1 receiver, Object obj) {
        StickerItemModel stickerItemModel = (StickerItemModel) obj;
        return Boolean.valueOf(stickerItemModel.isTextSticker());
    }

    /**
     * Returns a new DoneCallback from copy, with a fresh ValueHolder2 around Unit and the other
     * arguments as shown; the input object is passed to copy and not changed here.
     */
    public static final Object markDone42(AFwS191S0000000_23_I1 receiver, Object obj) {
        DoneCallback doneCallback = (DoneCallback) obj;
        return DoneCallback.copy(doneCallback, false, null, null, null, new ValueHolder2<>(Unit.INSTANCE), 1966079);
    }

    /**
     * True only when the node's "biz_extra_type" extra compares equal to "dub" through
     * Intrinsics.LJFF.
     */
    public static final Object isDubNode420(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Boolean.valueOf(Intrinsics.LJFF(((NLENode) obj).getExtra("biz_extra_type"), "dub"));
    }

    public static final Object convertArrayList421(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ListUtils3.toList((ArrayList) obj);
    }

    /**
     * Switches the holder's controller to the DUB type and returns Unit.
     */
    public static final Object switchToDub422(AFwS191S0000000_23_I1 receiver, Object obj) {
        ((EditorHolder) obj).getController().selectType(DubType.DUB);
        return Unit.INSTANCE;
    }

    /**
     * Identical to refreshEditor424; both only call refresh on the holder.
     */
    public static final Object refreshEditor423(AFwS191S0000000_23_I1 receiver, Object obj) {
        ((EditorHolder) obj).refresh();
        return Unit.INSTANCE;
    }

    public static final Object refreshEditor424(AFwS191S0000000_23_I1 receiver, Object obj) {
        ((EditorHolder) obj).refresh();
        return Unit.INSTANCE;
    }

    /**
     * Number.intValue truncates toward zero, so a Double 3.9 yields 3 and -3.9 yields -3; the int
     * is then boxed again. toInt426 behaves the same.
     */
    public static final Object toInt425(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((Number) obj).intValue();
    }

    public static final Object toInt426(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((Number) obj).intValue();
    }

    /**
     * Produces a multi-line string "pre: (\n<previous>\n) -> new: (\n<current>\n)", relying on
     * each value's toString; describeChange428 formats a TransformChangeAfter the same way.
     */
    public static final Object describeChange427(AFwS191S0000000_23_I1 receiver, Object obj) {
        TransformChangeBefore transformChangeBefore = (TransformChangeBefore) obj;
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("pre: (\n").append(transformChangeBefore.previous).append("\n) -> new: (\n").append(transformChangeBefore.current).append("\n)"));
    }

    public static final Object describeChange428(AFwS191S0000000_23_I1 receiver, Object obj) {
        TransformChangeAfter transformChangeAfter = (TransformChangeAfter) obj;
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("pre: (\n").append(transformChangeAfter.previous).append("\n) -> new: (\n").append(transformChangeAfter.current).append("\n)"));
    }

    /**
     * Pairs the hint color with the hint text in that order, so callers read color from first and
     * text from second.
     */
    public static final Object getHintPair429(AFwS191S0000000_23_I1 receiver, Object obj) {
        TextStickerCompatModel compatModel = (TextStickerCompatModel) obj;
        Integer hintColor = compatModel.getHintColor();
        String textHint = compatModel.getTextHint();
        return new Pair<>(hintColor, textHint);
    }

    /**
     * Keeps the current ui and puts a new AiLiveDismissAction into the second argument of copy.
     */
    public static final Object clearAudioData43(AFwS191S0000000_23_I1 receiver, Object obj) {
        FTCEditAudioRecordState state = (FTCEditAudioRecordState) obj;
        return state.copy(state.ui, new AiLiveDismissAction());
    }

    /**
     * Collects the task ids stored in the edit model's NLE tree, then keeps the server task ids of
     * the AIGC media items that match them.
     */
    public static final Object getAigcServerTaskIds430(AFwS191S0000000_23_I1 receiver, Object obj) {
        VideoPublishEditModel editModel = (VideoPublishEditModel) obj;
        AigcMediaItemRestorer aigcMediaItemRestorer = AigcMediaItemRestorer.INSTANCE;
        NLEModel nleModel = editModel.getNleModel();
        aigcMediaItemRestorer.getClass();
        // Turning the collected ids into a set drops duplicates before they are used for matching.
        Set taskIds = ListUtils3.toSet(AigcMediaItemRestorer.collectTaskIds(nleModel));
        // With no task ids nothing can match, so the item list is never walked and the shared
        // _02td.INSTANCE result is returned.
        if (taskIds.isEmpty()) {
            return _02td.INSTANCE;
        }
        ArrayList<EditorProAIGCMediaItemModel> itemList = editModel.creativeModel.editorProAIGCInfoModel.editorProAIGCMediaItemModelList;
        // Keeps the items matching the task ids and collects their non-empty server task ids
        return SequenceUtils.toList(SequenceUtils.filterNotNull(SequenceUtils.map(SequenceUtils.filter(new ListSequence2(itemList), new AwS557S0100000_23_I1(taskIds, 955)), getArr(431))));
    }

    /**
     * Turns an empty server task id into null so a filterNotNull step drops it: "" gives null,
     * while any non-empty id is returned unchanged.
     */
    public static final Object getServerTaskId431(AFwS191S0000000_23_I1 receiver, Object obj) {
        String serverTaskId = ((EditorProAIGCMediaItemModel) obj).serverTaskId;
        return serverTaskId.length() <= 0 ? null : serverTaskId;
    }

    public static final Object getTrackInfo432(AFwS191S0000000_23_I1 receiver, Object obj) {
        return SlotUtils.getTrackInfo((NLETrack) obj);
    }

    /**
     * clearFlag433 and setFlag434 pass the same final argument 2043 and differ only in the third
     * boolean, false here and true in setFlag434.
     */
    public static final Object clearFlag433(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ConfigState4.copy((ConfigState4) obj, false, false, false, false, false, false, false, false, false, false, false, 2043);
    }

    public static final Object setFlag434(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ConfigState4.copy((ConfigState4) obj, false, false, true, false, false, false, false, false, false, false, false, 2043);
    }

    /**
     * Turns all three flags on in place; enableFirstFlag483 sets only enabled.
     */
    public static final Object enableFlags435(AFwS191S0000000_23_I1 receiver, Object obj) {
        FlagState flagState = (FlagState) obj;
        flagState.enabled = true;
        flagState.visible = true;
        flagState.clickable = true;
        return Unit.INSTANCE;
    }

    /**
     * Only unboxes the argument and drops the result, so a non-Boolean argument throws
     * ClassCastException and a null one throws NullPointerException.
     */
    public static final Object ignoreBoolean436(AFwS191S0000000_23_I1 receiver, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Sets positive and negative button texts from resource ids with no click listeners, and makes
     * the dialog cancelable.
     */
    public static final Object configureDialog437(AFwS191S0000000_23_I1 receiver, Object obj) {
        DialogBuilder4 dialogBuilder = (DialogBuilder4) obj;
        dialogBuilder.setPositiveButton(2131834741, null);
        dialogBuilder.setNegativeButton(2131828703, null);
        dialogBuilder.cancelable = true;
        return Unit.INSTANCE;
    }

    /**
     * Returns TRUE for any argument, including null, because the argument is never read;
     * alwaysTrue439 is identical.
     */
    public static final Object alwaysTrue438(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Boolean.TRUE;
    }

    public static final Object alwaysTrue439(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Boolean.TRUE;
    }

    /**
     * Replaces the ui part with a new AudioRecordUi and carries clearAudioData over unchanged.
     */
    public static final Object setUiState44(AFwS191S0000000_23_I1 receiver, Object obj) {
        FTCEditAudioRecordState state = (FTCEditAudioRecordState) obj;
        return state.copy(new AudioRecordUi(), state.clearAudioData);
    }

    /**
     * A track passes only if SlotUtils.isEligible holds and SlotUtils.isExcluded does not;
     * isExcluded is not called when isEligible is false.
     */
    public static final Object isEligibleTrack440(AFwS191S0000000_23_I1 receiver, Object obj) {
        NLETrack track = (NLETrack) obj;
        return Boolean.valueOf(SlotUtils.isEligible(track) && !SlotUtils.isExcluded(track));
    }

    /**
     * Requires both a VIDEO track type, compared by enum identity, and an enabled track;
     * isEnabledVideoTrack443 is an identical copy.
     */
    public static final Object isEnabledVideoTrack441(AFwS191S0000000_23_I1 receiver, Object obj) {
        NLETrack track = (NLETrack) obj;
        return Boolean.valueOf(NLETrackType.VIDEO == track.getTrackType() && track.getEnable());
    }

    public static final Object getSlotInfo442(AFwS191S0000000_23_I1 receiver, Object obj) {
        NLETrackSlot slot = (NLETrackSlot) obj;
        SlotLogic.INSTANCE.getClass();
        return SlotLogic.getSlotInfo(slot);
    }

    public static final Object isEnabledVideoTrack443(AFwS191S0000000_23_I1 receiver, Object obj) {
        NLETrack track = (NLETrack) obj;
        return Boolean.valueOf(NLETrackType.VIDEO == track.getTrackType() && track.getEnable());
    }

    /**
     * A slot counts as having AI matting whenever getAIMatting returns a non-null object, whatever
     * its contents.
     */
    public static final Object hasAiMatting444(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Boolean.valueOf(((NLETrackSlot) obj).getAIMatting() != null);
    }

    /**
     * Selects video tracks that are not the main track, so the main video track is left out.
     */
    public static final Object isSubVideoTrack445(AFwS191S0000000_23_I1 receiver, Object obj) {
        NLETrack track = (NLETrack) obj;
        return Boolean.valueOf(track.getTrackType() == NLETrackType.VIDEO && !track.getMainTrack());
    }

    /**
     * Keeps slots that RichTextUtils.isDisabled does not report as disabled.
     */
    public static final Object isNotDisabledSlot446(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Boolean.valueOf(!RichTextUtils.isDisabled((NLETrackSlot) obj));
    }

    /**
     * A null uuid becomes "" so callers always get a non-null String key; getTextStickerUuid448
     * applies the same rule to TextStickerModel.
     */
    public static final Object getStickerUuid447(AFwS191S0000000_23_I1 receiver, Object obj) {
        StickerItemModel stickerItemModel = (StickerItemModel) obj;
        String str = stickerItemModel.uuid;
        return str == null ? "" : str;
    }

    public static final Object getTextStickerUuid448(AFwS191S0000000_23_I1 receiver, Object obj) {
        TextStickerModel textStickerModel = (TextStickerModel) obj;
        String uuid = textStickerModel.getUuid();
        if (uuid == null) {
            uuid = "";
        }
        return uuid;
    }

    /**
     * getResourceId451 is identical; getEffectKey450 reads the key from the same model.
     */
    public static final Object getResourceId449(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((EffectPointModel) obj).getResourceId();
    }

    /**
     * Replaces the ui part with a new AudioRecordTrack and carries clearAudioData over unchanged.
     */
    public static final Object setTrackState45(AFwS191S0000000_23_I1 receiver, Object obj) {
        FTCEditAudioRecordState state = (FTCEditAudioRecordState) obj;
        return state.copy(new AudioRecordTrack(), state.clearAudioData);
    }

    public static final Object getEffectKey450(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((EffectPointModel) obj).getKey();
    }

    public static final Object getResourceId451(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((EffectPointModel) obj).getResourceId();
    }

    /**
     * Looks the effect id up in the AnimationNameChecker registry and returns whatever check
     * returns.
     */
    public static final Object checkEffect452(AFwS191S0000000_23_I1 receiver, Object obj) {
        Effect effect = (Effect) obj;
        AnimationNameChecker.INSTANCE.getClass();
        return AnimationNameChecker.registry.check(effect.getEffectId());
    }

    /**
     * Sets only the positive button, with no listener, and leaves cancelable as the builder has
     * it.
     */
    public static final Object configureDialog453(AFwS191S0000000_23_I1 receiver, Object obj) {
        ((DialogBuilder4) obj).setPositiveButton(2131852225, null);
        return Unit.INSTANCE;
    }

    public static final Object getDownloadData454(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((DownloadResult3) obj).data;
    }

    /**
     * Unboxes to float and drops the result; the only effect is the exception on a non-Number or
     * null argument.
     */
    public static final Object ignoreFloat455(AFwS191S0000000_23_I1 receiver, Object obj) {
        ((Number) obj).floatValue();
        return Unit.INSTANCE;
    }

    /**
     * Records in the page cache that the banner check took place; markBannerShown457 and
     * markBannerShown486 set hasShowBanner instead.
     */
    public static final Object markBannerChecked456(AFwS191S0000000_23_I1 receiver, Object obj) {
        ((PageDataCache) obj).hasCheckShowBanner = true;
        return Unit.INSTANCE;
    }

    public static final Object markBannerShown457(AFwS191S0000000_23_I1 receiver, Object obj) {
        ((PageDataCache) obj).hasShowBanner = true;
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument and returns Unit; noOp459, noOp460, noOp484 and noOp487 are the same.
     */
    public static final Object noOp458(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object noOp459(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Copies the sticker state with every field kept except the sixth argument, which gets a new
     * AiLiveDismissAction.
     */
    public static final Object refreshVideoSource46(AFwS191S0000000_23_I1 receiver, Object obj) {
        FTCEditStickerState state = (FTCEditStickerState) obj;
        return state.copy(state.ui, state.pollTextAnimEvent, state.pollTextLayoutEvent, state.viewRenderStickerVisibleEvent, state.videoLengthUpdateEvent, new AiLiveDismissAction(), state.updateStickerTime);
    }

    public static final Object noOp460(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * clearPanelFlag461 and clearPanelFlag462 are identical, and setPanelFlag465 and
     * setPanelFlag466 differ from them only in passing true as the eleventh boolean-position
     * argument.
     */
    public static final Object clearPanelFlag461(AFwS191S0000000_23_I1 receiver, Object obj) {
        return RetouchPanelState.copy((RetouchPanelState) obj, null, null, null, null, null, null, null, null, false, null, false, false, 0, false, 15359);
    }

    public static final Object clearPanelFlag462(AFwS191S0000000_23_I1 receiver, Object obj) {
        return RetouchPanelState.copy((RetouchPanelState) obj, null, null, null, null, null, null, null, null, false, null, false, false, 0, false, 15359);
    }

    /**
     * Passes 100 as the integer argument that the clear variants pass as 0, together with a
     * different final argument 11263.
     */
    public static final Object setProgress463(AFwS191S0000000_23_I1 receiver, Object obj) {
        return RetouchPanelState.copy((RetouchPanelState) obj, null, null, null, null, null, null, null, null, false, null, false, false, 100, false, 11263);
    }

    /**
     * Same arguments as clearPanelFlag461 except for the final argument, 8191 instead of 15359.
     */
    public static final Object clearLastFlag464(AFwS191S0000000_23_I1 receiver, Object obj) {
        return RetouchPanelState.copy((RetouchPanelState) obj, null, null, null, null, null, null, null, null, false, null, false, false, 0, false, 8191);
    }

    public static final Object setPanelFlag465(AFwS191S0000000_23_I1 receiver, Object obj) {
        return RetouchPanelState.copy((RetouchPanelState) obj, null, null, null, null, null, null, null, null, false, null, true, false, 0, false, 15359);
    }

    public static final Object setPanelFlag466(AFwS191S0000000_23_I1 receiver, Object obj) {
        return RetouchPanelState.copy((RetouchPanelState) obj, null, null, null, null, null, null, null, null, false, null, true, false, 0, false, 15359);
    }

    /**
     * Puts a fresh ResourceItem, wrapped in a ValueHolder2, in the fourth argument; the final
     * argument is 16375.
     */
    public static final Object resetResource467(AFwS191S0000000_23_I1 receiver, Object obj) {
        return RetouchPanelState.copy((RetouchPanelState) obj, null, null, null, new ValueHolder2<>(new ResourceItem()), null, null, null, null, false, null, false, false, 0, false, 16375);
    }

    /**
     * Puts a ValueHolder2 holding TRUE in the third argument; the final argument is 16379.
     */
    public static final Object emitTrueEvent468(AFwS191S0000000_23_I1 receiver, Object obj) {
        return RetouchPanelState.copy((RetouchPanelState) obj, null, null, new ValueHolder2<>(Boolean.TRUE), null, null, null, null, null, false, null, false, false, 0, false, 16379);
    }

    /**
     * Records in the page cache that the entrance was shown.
     */
    public static final Object markEntranceShown469(AFwS191S0000000_23_I1 receiver, Object obj) {
        ((PageDataCache) obj).hasShowEntrance = true;
        return Unit.INSTANCE;
    }

    /**
     * Replaces only the first argument, the ui slot, with a new AudioRecordTrack; every event
     * field and updateStickerTime are carried over.
     */
    public static final Object setStickerUi47(AFwS191S0000000_23_I1 receiver, Object obj) {
        FTCEditStickerState state = (FTCEditStickerState) obj;
        return state.copy(new AudioRecordTrack(), state.pollTextAnimEvent, state.pollTextLayoutEvent, state.viewRenderStickerVisibleEvent, state.videoLengthUpdateEvent, state.refreshVideoSource, state.updateStickerTime);
    }

    /**
     * Matches only tool items whose type is exactly 26.
     */
    public static final Object isTargetTool470(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Boolean.valueOf(((ToolItem) obj).type == 26);
    }

    /**
     * The getBeatTimestamp and getBeatSource pairs at 471 to 479 repeat the same two field reads,
     * so any of them gives the same result for a given beat.
     */
    public static final Object getBeatTimestamp471(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((BeatInfo) obj).timestampInMS;
    }

    public static final Object getBeatSource472(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((BeatInfo) obj).beatSource;
    }

    public static final Object getBeatTimestamp473(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((BeatInfo) obj).timestampInMS;
    }

    public static final Object getBeatSource474(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((BeatInfo) obj).beatSource;
    }

    public static final Object getBeatTimestamp475(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((BeatInfo) obj).timestampInMS;
    }

    public static final Object getBeatSource476(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((BeatInfo) obj).beatSource;
    }

    /**
     * Matches only beats whose beatSource is exactly 2.
     */
    public static final Object isBeatSourceTwo477(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Boolean.valueOf(((BeatInfo) obj).beatSource == 2);
    }

    public static final Object getBeatTimestamp478(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((BeatInfo) obj).timestampInMS;
    }

    public static final Object getBeatSource479(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((BeatInfo) obj).beatSource;
    }

    /**
     * Copies the text sticker view state with all seventeen values kept except the fourth, which
     * gets a new AiLiveDismissAction.
     */
    public static final Object refreshTextStickerView48(AFwS191S0000000_23_I1 receiver, Object obj) {
        FTCEditTextStickerViewState state = (FTCEditTextStickerViewState) obj;
        return state.copy(state.ui, state.inTimeEditView, state.sticker2Top, new AiLiveDismissAction(), state.addSticker,
                state.reloadStickerEvent, state.textStickerListener, state.changeToTopListener,
                state.textStickerEditListener, state.timeClickListener, state.textStickerMob, state.targetCanvasSize,
                state.showInputView, state.removeAllStickerEvent, state.updateLayoutSizeEvent,
                state.resetGuideViewVisibilityEvent, state.updateStickerTime);
    }

    /**
     * Returns the same _02td.INSTANCE that getAigcServerTaskIds430 uses when there are no task
     * ids, whatever the argument.
     */
    public static final Object emptyResult480(AFwS191S0000000_23_I1 receiver, Object obj) {
        return _02td.INSTANCE;
    }

    /**
     * Logs a fixed cancel message under LogTag7.TAG and returns Unit; the argument is unused.
     */
    public static final Object logDownloadCancel481(AFwS191S0000000_23_I1 receiver, Object obj) {
        Logger24.log(LogTag7.TAG, "downAVMusicAlgInfo cancel");
        return Unit.INSTANCE;
    }

    /**
     * Wraps the track's slot vector in a ListSequence2 so sequence operations can run over the
     * slots.
     */
    public static final Object getSlotSequence482(AFwS191S0000000_23_I1 receiver, Object obj) {
        VecNLETrackSlotSPtr slots = ((NLETrack) obj).getSlots();
        return new ListSequence2(slots);
    }

    public static final Object enableFirstFlag483(AFwS191S0000000_23_I1 receiver, Object obj) {
        ((FlagState) obj).enabled = true;
        return Unit.INSTANCE;
    }

    public static final Object noOp484(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Type test only: null or any object that is not a SpecialMarker gives false.
     */
    public static final Object isSpecialMarker485(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Boolean.valueOf(obj instanceof SpecialMarker);
    }

    public static final Object markBannerShown486(AFwS191S0000000_23_I1 receiver, Object obj) {
        ((PageDataCache) obj).hasShowBanner = true;
        return Unit.INSTANCE;
    }

    public static final Object noOp487(AFwS191S0000000_23_I1 receiver, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Reads the font name through getFontModel(), so the result depends on the model's current
     * font.
     */
    public static final Object getFontName488(AFwS191S0000000_23_I1 receiver, Object obj) {
        return ((TextStickerModel) obj).getFontModel().fontName;
    }

    // Shows the AI create guide bubble above its bottom item; true once the panel's item list was available
    public static final Object showAiCreateGuide489(AFwS191S0000000_23_I1 receiver, Object obj) {
        // Only AiCreateTypePolicy items that are not destroyed and have a panel with a non-null
        // item list get further than the early checks; every other case returns false.
        EditorItem2 editorItem = (EditorItem2) obj;
        boolean handled = false;
        if (editorItem instanceof AiCreateTypePolicy) {
            AiCreateTypePolicy aiCreateTypePolicy = (AiCreateTypePolicy) editorItem;
            if (!aiCreateTypePolicy.isDestroyed()) {
                PanelView panelView = aiCreateTypePolicy.panelView;
                if (panelView != null) {
                    List<BottomItem> rootItems = panelView.getItems();
                    if (rootItems != null) {
                        // Linear search for the adapter position of the item keyed
                        // "bottom_item_root_ai_create", counting from 0.
                        Iterator<BottomItem> iterator = rootItems.iterator();
                        int i = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                // When no item has that key the index is -1, which no bound view
                                // holder has.
                                i = -1;
                                break;
                            }
                            if (Intrinsics.LJFF(iterator.next().key, "bottom_item_root_ai_create")) {
                                break;
                            }
                            i++;
                        }
                        // The panelView field is read and null-checked again before its
                        // RecyclerView is fetched.
                        PanelView currentPanelView = aiCreateTypePolicy.panelView;
                        if (currentPanelView != null) {
                            RecyclerView childRecyclerView = currentPanelView.getRecyclerView();
                            if (childRecyclerView != null) {
                                // RecyclerView gives null when no view holder is bound at that
                                // position, for example when the item is off screen, and then no
                                // bubble is shown.
                                RecyclerView.ViewHolder viewHolder = childRecyclerView.findViewHolderForAdapterPosition(i);
                                if (viewHolder != null) {
                                    AiTransitionLauncher aiTransitionLauncher = AiTransitionLauncher.INSTANCE;
                                    Context context = aiCreateTypePolicy.context;
                                    // The guide text is loaded from a string resource through the
                                    // policy's context.
                                    String guideText = context.getString(2131825615);
                                    aiTransitionLauncher.getClass();
                                    View guideView = AiTransitionLauncher.createGuideView(context, 0,
                                            online.lihon.tiktok.R.attr.guide_bubble_background_color,
                                            online.lihon.tiktok.R.attr.guide_bubble_text_color, guideText);
                                    PopupBuilder2 popupBuilder = new PopupBuilderImpl(aiCreateTypePolicy.context);
                                    popupBuilder.config.anchorView = viewHolder.itemView;
                                    Integer backgroundColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.guide_bubble_background_color, aiCreateTypePolicy.context);
                                    // If the background color attribute resolves to null, -1 is
                                    // used as the color.
                                    popupBuilder.setBackgroundColor(backgroundColor != null ? backgroundColor.intValue() : -1);
                                    // The bubble opens above the anchor item, shifted by minus 4
                                    // dp rounded to whole pixels, so at a density of 2.0 the
                                    // offset is -8 px.
                                    popupBuilder.config.position = PopupPosition.TOP;
                                    int offsetY = -DimenUtils.roundToInt(DpConverter.dpToPx(4));
                                    PopupConfig popupConfig = popupBuilder.config;
                                    popupConfig.offsetY = offsetY;
                                    popupConfig.contentView = guideView;
                                    // The popup is given a duration of 5000L.
                                    popupConfig.duration = 5000L;
                                    popupBuilder.build().show();
                                    GuidePrefs.INSTANCE.getClass();
                                    // After showing, the flag is stored under a key for each user,
                                    // "has_shown_create_guide_" followed by the user id, so the
                                    // user id u1 gives "has_shown_create_guide_u1".
                                    GuidePrefs.getStore().storeBoolean(StringBuilderUtils.build(StringBuilderUtils.obtain().append("has_shown_create_guide_").append(GuidePrefs.getUserId())), true);
                                }
                            }
                        }
                        // Set once the item list was non-null, whether or not the popup was shown.
                        handled = true;
                    }
                }
            }
        }
        return Boolean.valueOf(handled);
    }
}
