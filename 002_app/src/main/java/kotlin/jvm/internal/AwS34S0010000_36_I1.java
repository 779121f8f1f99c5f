/*
 * Builds Kotlin one-argument functions that take a single state or sticker model and return an
 * updated version of it with one boolean taken from the instance's flag. Which of the 82 static
 * bodies runs is fixed by caseIndex at construction. invoke switches on it and passes this
 * instance and the input to that body. Most bodies cast the input, copy every field across and put
 * the flag into exactly one slot. A few instead set a field in place, remove stickers from a host,
 * or use the flag to choose between two values. A caller must pair each caseIndex with the input
 * type its body casts to; a mismatch throws ClassCastException.
 */
package kotlin.jvm.internal;

import shared.ApiComponent;
import app.ui.ValueHolder2;
import shared.LambdaBase;
import shared.CollectionUtils;
import shared.StickerType;
import shared.NavAction;
import app.ui.FlagNode;
import app.ui.FlagWrapper;
import app.ui.StickerRepository4;
import app.ui.FeatureToggle16;
import shared.StickerCallbacks3;
import app.ui.StickerLayoutState;
import app.ui.OverlayState2;
import app.ui.LayoutState4;
import app.ui.SheetInsetsApplier;
import app.ui.TrimState;
import app.ui.MentionState;
import app.ui.EffectState12;
import app.ui.EditorState5;
import app.ui.PhotoEditDescriptionStates;
import app.ui.PanelState19;
import app.ui.TextStyleState3;
import app.ui.ColorPickerState;
import app.ui.ImageListPicker;
import app.ui.AIPlaygroundState;
import app.ui.FilterState6;
import app.ui.PanelConfig14;
import app.ui.CreateTopBarState;
import app.ui.ComposerState3;
import app.ui.EdgeLightState;
import app.ui.GroupSyncState;
import app.ui.LoadPhase3;
import app.ui.LoadStatus13;

import com.ss.android.ugc.aweme.image.progressbar.ImagesProgressState;
import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.InteractiveEmojiStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesResponseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import state.DefaultState;
import state.ClipState;

/**
 * Both constructors pass 1 to LambdaBase, and the class implements the raw Function1, so invoke
 * accepts and returns plain Object. Type safety rests entirely on the casts inside each body.
 */
public class AwS34S0010000_36_I1 extends LambdaBase implements Function1 {
    /**
     * Fixed for the life of the instance. Values 0 to 81 select invoke$0 to invoke$81, and any
     * other value makes invoke return null without reading the input.
     */
    public final int caseIndex;

    /**
     * Public and not final, and each body reads it at call time rather than capturing it.
     * Assigning it between two invoke calls therefore changes what the second call writes. Besides
     * the input, it is the only per-instance data the bodies read.
     */
    public boolean flag;

    /**
     * Leaves flag false. With this constructor, most bodies write false, but invoke$17 and
     * invoke$57 write true because they negate it. invoke$68 keeps the current sticker type, and
     * invoke$72 picks the pair 0.8 and 1.2.
     */
    public AwS34S0010000_36_I1(int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.flag = false;
    }

    /**
     * Same as the one-argument form but with the flag chosen by the caller; the argument order is
     * flag first, then caseIndex.
     */
    public AwS34S0010000_36_I1(boolean flag, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.flag = flag;
    }

    /**
     * Rebuilds the mention sticker with every field carried over except the slot between editable
     * and useCapsuleStyle, which receives the flag. The baseStickerModel is passed through as the
     * same reference, not copied.
     */
    public static final Object invoke$0(AwS34S0010000_36_I1 updater, Object value) {
        MentionStickerModel model = (MentionStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.user, model.userId, model.secUid, model.userName,
                model.avatarUrl, model.nickname, model.useNickName, model.editable, flag, model.useCapsuleStyle);
    }

    /**
     * Carries every response-sticker field over and places the flag in the last argument of copy,
     * after responseText.
     */
    public static final Object invoke$1(AwS34S0010000_36_I1 updater, Object value) {
        SecretRepliesResponseStickerModel model = (SecretRepliesResponseStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.baseAwemeId, model.questionText, model.responseText, flag);
    }

    /**
     * Same body as invoke$9, invoke$20 to invoke$27 and invoke$58, so these case indexes all
     * produce equal updates for a ClipState input.
     */
    public static final Object invoke$10(AwS34S0010000_36_I1 updater, Object value) {
        return ClipState.copy((ClipState) value, 0, false, false, null, updater.flag, 383);
    }

    /**
     * Wraps the flag in a new ValueHolder2 before passing it to copy, so each call stores a fresh
     * holder object even when the flag value is unchanged.
     */
    public static final Object invoke$11(AwS34S0010000_36_I1 updater, Object value) {
        return PhotoEditDescriptionStates.copy((PhotoEditDescriptionStates) value, null, null, false, new ValueHolder2<>(updater.flag), false, null, 0, false, 247);
    }

    /**
     * The flag is wrapped in a new FlagWrapper and put in the pause slot. All other progress-state
     * fields, including bottomMargin, are passed straight through.
     */
    public static final Object invoke$12(AwS34S0010000_36_I1 updater, Object value) {
        ImagesProgressState state = (ImagesProgressState) value;
        FlagWrapper wrapper = new FlagWrapper(updater.flag);
        return state.copy(state.ui, state.progress, state.updateCount, wrapper, state.stopAutoPlay, state.liveModeChanged,
                state.resume, state.viewState, state.animViewState, state.bottomMargin);
    }

    /**
     * Like invoke$12, but the new FlagWrapper replaces animViewState while pause keeps its current
     * value.
     */
    public static final Object invoke$13(AwS34S0010000_36_I1 updater, Object value) {
        ImagesProgressState state = (ImagesProgressState) value;
        FlagWrapper wrapper = new FlagWrapper(updater.flag);
        return state.copy(state.ui, state.progress, state.updateCount, state.pause, state.stopAutoPlay,
                state.liveModeChanged, state.resume, state.viewState, wrapper, state.bottomMargin);
    }

    /**
     * Like invoke$12, but the new FlagWrapper replaces viewState and leaves pause and
     * animViewState as they were.
     */
    public static final Object invoke$14(AwS34S0010000_36_I1 updater, Object value) {
        ImagesProgressState state = (ImagesProgressState) value;
        FlagWrapper wrapper = new FlagWrapper(updater.flag);
        return state.copy(state.ui, state.progress, state.updateCount, state.pause, state.stopAutoPlay,
                state.liveModeChanged, state.resume, wrapper, state.animViewState, state.bottomMargin);
    }

    /**
     * The flag goes in as the first value argument of SheetInsetsApplier.copy; the null and false
     * that follow, and the trailing 6, are passed as written.
     */
    public static final Object invoke$15(AwS34S0010000_36_I1 updater, Object value) {
        return SheetInsetsApplier.copy((SheetInsetsApplier) value, updater.flag, null, false, 6);
    }

    /**
     * Stores a new LoadStatus13 in the phase SUCCESS whose payload is the boxed flag. Flag true
     * yields SUCCESS with Boolean.TRUE.
     */
    public static final Object invoke$16(AwS34S0010000_36_I1 updater, Object value) {
        return GroupSyncState.copy((GroupSyncState) value, null, null, new LoadStatus13<>(LoadPhase3.SUCCESS, Boolean.valueOf(updater.flag)), null, null, 59);
    }

    /**
     * Builds a FAILED status whose payload is the negated flag. Flag true therefore yields FAILED
     * with Boolean.FALSE, and the one-argument constructor yields FAILED with Boolean.TRUE.
     */
    public static final Object invoke$17(AwS34S0010000_36_I1 updater, Object value) {
        return GroupSyncState.copy((GroupSyncState) value, null, null, new LoadStatus13<>(LoadPhase3.FAILED, Boolean.valueOf(!updater.flag)), null, null, 59);
    }

    /**
     * The flag is passed directly as the second value argument, with no holder object around it.
     */
    public static final Object invoke$18(AwS34S0010000_36_I1 updater, Object value) {
        return ImageListPicker.copy((ImageListPicker) value, null, updater.flag, false, null, 59);
    }

    /**
     * The flag is the second value argument of DefaultState.copy, after a literal 0; the remaining
     * arguments and 1021 are passed as written.
     */
    public static final Object invoke$19(AwS34S0010000_36_I1 updater, Object value) {
        return DefaultState.copy((DefaultState) value, 0, updater.flag, false, null, null, null, 1021);
    }

    /**
     * Same shape as invoke$3 and invoke$55. The flag goes in the last copy slot after clickable,
     * and hashtagId and contentText are carried over.
     */
    public static final Object invoke$2(AwS34S0010000_36_I1 updater, Object value) {
        EmbedHashTagStickerModel model = (EmbedHashTagStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                flag);
    }

    /**
     * Same body as invoke$9; see the note on invoke$10 before changing any one of this group
     * alone.
     */
    public static final Object invoke$20(AwS34S0010000_36_I1 updater, Object value) {
        return ClipState.copy((ClipState) value, 0, false, false, null, updater.flag, 383);
    }

    public static final Object invoke$21(AwS34S0010000_36_I1 updater, Object value) {
        return ClipState.copy((ClipState) value, 0, false, false, null, updater.flag, 383);
    }

    public static final Object invoke$22(AwS34S0010000_36_I1 updater, Object value) {
        return ClipState.copy((ClipState) value, 0, false, false, null, updater.flag, 383);
    }

    public static final Object invoke$23(AwS34S0010000_36_I1 updater, Object value) {
        return ClipState.copy((ClipState) value, 0, false, false, null, updater.flag, 383);
    }

    public static final Object invoke$24(AwS34S0010000_36_I1 updater, Object value) {
        return ClipState.copy((ClipState) value, 0, false, false, null, updater.flag, 383);
    }

    public static final Object invoke$25(AwS34S0010000_36_I1 updater, Object value) {
        return ClipState.copy((ClipState) value, 0, false, false, null, updater.flag, 383);
    }

    public static final Object invoke$26(AwS34S0010000_36_I1 updater, Object value) {
        return ClipState.copy((ClipState) value, 0, false, false, null, updater.flag, 383);
    }

    public static final Object invoke$27(AwS34S0010000_36_I1 updater, Object value) {
        return ClipState.copy((ClipState) value, 0, false, false, null, updater.flag, 383);
    }

    /**
     * The flag is wrapped and put in the first value slot. invoke$29 uses the second slot, so the
     * two cases update different holders on the same state type.
     */
    public static final Object invoke$28(AwS34S0010000_36_I1 updater, Object value) {
        return EffectState12.copy((EffectState12) value, new ValueHolder2<>(updater.flag), null, null, 6);
    }

    /**
     * Wraps the flag for the second value slot of EffectState12.copy. The trailing 5 differs from
     * the 6 used by invoke$28, and it is kept as written.
     */
    public static final Object invoke$29(AwS34S0010000_36_I1 updater, Object value) {
        return EffectState12.copy((EffectState12) value, null, new ValueHolder2<>(updater.flag), null, 5);
    }

    /**
     * Identical in structure to invoke$2, but it casts to the global hashtag model, so passing an
     * embed model here throws ClassCastException.
     */
    public static final Object invoke$3(AwS34S0010000_36_I1 updater, Object value) {
        GlobalHashTagStickerModel model = (GlobalHashTagStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                flag);
    }

    /**
     * Puts the wrapped flag in the fifth value slot. invoke$32 has the same body, and invoke$31
     * targets the third slot with a different trailing int.
     */
    public static final Object invoke$30(AwS34S0010000_36_I1 updater, Object value) {
        return ColorPickerState.copy((ColorPickerState) value, null, 0, null, null, new ValueHolder2<>(updater.flag), null, 95);
    }

    /**
     * The wrapped flag goes to the third value slot, paired with the trailing 119; these two must
     * change together if the copy signature shifts.
     */
    public static final Object invoke$31(AwS34S0010000_36_I1 updater, Object value) {
        return ColorPickerState.copy((ColorPickerState) value, null, 0, new ValueHolder2<>(updater.flag), null, null, null, 119);
    }

    public static final Object invoke$32(AwS34S0010000_36_I1 updater, Object value) {
        return ColorPickerState.copy((ColorPickerState) value, null, 0, null, null, new ValueHolder2<>(updater.flag), null, 95);
    }

    /**
     * The wrapped flag occupies the first value slot. invoke$34 is the same body, so cases 33 and
     * 34 give the same result.
     */
    public static final Object invoke$33(AwS34S0010000_36_I1 updater, Object value) {
        return TextStyleState3.copy((TextStyleState3) value, new ValueHolder2<>(updater.flag), null, 0, null, null, null, 510);
    }

    public static final Object invoke$34(AwS34S0010000_36_I1 updater, Object value) {
        return TextStyleState3.copy((TextStyleState3) value, new ValueHolder2<>(updater.flag), null, 0, null, null, null, 510);
    }

    /**
     * The wrapped flag is the first value argument of PanelState19.copy; the trailing 30 is passed
     * as written.
     */
    public static final Object invoke$35(AwS34S0010000_36_I1 updater, Object value) {
        return PanelState19.copy((PanelState19) value, new ValueHolder2<>(updater.flag), null, null, null, 30);
    }

    /**
     * The primitive flag is boxed into a Boolean and placed in the focusEditMode position. Every
     * event field is passed through unchanged, so pending events are not cleared by this update.
     */
    public static final Object invoke$36(AwS34S0010000_36_I1 updater, Object value) {
        EditAdjustClipsBottomViewState state = (EditAdjustClipsBottomViewState) value;
        Boolean b = updater.flag;
        return state.copy(state.currentEditIndex, state.currentEditOriginIndex, state.currentTabIndex,
                state.stickPointStatus, state.isMusicSyncMode, state.scale, state.selectTime, state.editState, b,
                state.deleteVideoEvent, state.updateVideoEvent, state.restoreEditEvent, state.addVideosEvent,
                state.modeChangeEvent, state.seekDoneEvent, state.restoreMusicSyncEvent);
    }

    /**
     * Same boxing as invoke$36, but the Boolean lands in the isMusicSyncMode position while
     * focusEditMode keeps its current value.
     */
    public static final Object invoke$37(AwS34S0010000_36_I1 updater, Object value) {
        EditAdjustClipsBottomViewState state = (EditAdjustClipsBottomViewState) value;
        Boolean b = updater.flag;
        return state.copy(state.currentEditIndex, state.currentEditOriginIndex, state.currentTabIndex,
                state.stickPointStatus, b, state.scale, state.selectTime, state.editState, state.focusEditMode,
                state.deleteVideoEvent, state.updateVideoEvent, state.restoreEditEvent, state.addVideosEvent,
                state.modeChangeEvent, state.seekDoneEvent, state.restoreMusicSyncEvent);
    }

    /**
     * The flag is the third copy argument, between clickable and questionText. Vote counts and
     * averages are carried over, so toggling it does not reset them.
     */
    public static final Object invoke$38(AwS34S0010000_36_I1 updater, Object value) {
        EmojiSliderStickerModel model = (EmojiSliderStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.clickable, flag, model.questionText, model.emojiContent,
                model.voteVal, model.answerCount, model.voteAverage, model.androidVer, model.iosVer);
    }

    /**
     * The flag sits in the same position as in invoke$38, after clickable, for the interactive
     * emoji model.
     */
    public static final Object invoke$39(AwS34S0010000_36_I1 updater, Object value) {
        InteractiveEmojiStickerModel model = (InteractiveEmojiStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.clickable, flag, model.emojiContent, model.androidVer,
                model.iosVer);
    }

    /**
     * The flag is passed directly as the third value slot. invoke$5 and invoke$6 instead wrap it
     * in a ValueHolder2 for the second slot.
     */
    public static final Object invoke$4(AwS34S0010000_36_I1 updater, Object value) {
        return AIPlaygroundState.copy((AIPlaygroundState) value, null, null, updater.flag, 7);
    }

    /**
     * The flag goes in the fourth copy argument, after theme and before fullURL. The link risk and
     * safety fields are carried over as they are.
     */
    public static final Object invoke$40(AwS34S0010000_36_I1 updater, Object value) {
        LinkStickerModel model = (LinkStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.iconSize, model.theme, flag, model.fullURL, model.displayText,
                model.linkEnableStatus, model.linkRiskScore, model.safetyConclusion);
    }

    /**
     * Instead of building a copy, this mutates the input: it casts the value through NavAction to
     * FlagNode and assigns the flag to its field. It returns Unit, so callers must not expect the
     * updated object back.
     */
    public static final Object invoke$41(AwS34S0010000_36_I1 updater, Object value) {
        ((FlagNode) (NavAction) value).flag = updater.flag;
        return Unit.INSTANCE;
    }

    /**
     * Passes the wrapped flag as the ninth value argument among many nulls, together with 4193791;
     * the position alone decides which field it updates.
     */
    public static final Object invoke$42(AwS34S0010000_36_I1 updater, Object value) {
        return EditorState5.copy((EditorState5) value, null, null, null, null, null, null, null, null, new ValueHolder2<>(updater.flag), null, null, null,
                null, null, null, null, null, null, null, null, 4193791);
    }

    /**
     * The flag is the second copy argument, directly after baseStickerModel and ahead of editable
     * and clickable.
     */
    public static final Object invoke$43(AwS34S0010000_36_I1 updater, Object value) {
        AttributionLinkStickerModel model = (AttributionLinkStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, flag, model.editable, model.clickable, model.scenario, model.title,
                model.url, model.shareFormat, model.mediaSize);
    }

    /**
     * The flag is the seventeenth value argument of ComposerState3.copy. invoke$45 to invoke$48
     * each move it to a different boolean position with their own trailing int.
     */
    public static final Object invoke$44(AwS34S0010000_36_I1 updater, Object value) {
        return ComposerState3.copy((ComposerState3) value, null, false, null, null, null, null, null, null, false, null, null, null, 0, false,
                false, false, updater.flag, false, null, null, null, null, null, 66584575);
    }

    /**
     * The flag occupies the sixteenth value position, paired with 66846719.
     */
    public static final Object invoke$45(AwS34S0010000_36_I1 updater, Object value) {
        return ComposerState3.copy((ComposerState3) value, null, false, null, null, null, null, null, null, false, null, null, null, 0, false,
                false, updater.flag, false, false, null, null, null, null, null, 66846719);
    }

    /**
     * The flag occupies the eighteenth value position, paired with 66060287.
     */
    public static final Object invoke$46(AwS34S0010000_36_I1 updater, Object value) {
        return ComposerState3.copy((ComposerState3) value, null, false, null, null, null, null, null, null, false, null, null, null, 0, false,
                false, false, false, updater.flag, null, null, null, null, null, 66060287);
    }

    /**
     * Unlike its neighbours, the flag goes in the ninth value position, the earlier standalone
     * boolean, paired with 67106815.
     */
    public static final Object invoke$47(AwS34S0010000_36_I1 updater, Object value) {
        return ComposerState3.copy((ComposerState3) value, null, false, null, null, null, null, null, null, updater.flag, null, null, null, 0, false,
                false, false, false, false, null, null, null, null, null, 67106815);
    }

    /**
     * The flag occupies the fifteenth value position, paired with 66977791.
     */
    public static final Object invoke$48(AwS34S0010000_36_I1 updater, Object value) {
        return ComposerState3.copy((ComposerState3) value, null, false, null, null, null, null, null, null, false, null, null, null, 0, false,
                updater.flag, false, false, false, null, null, null, null, null, 66977791);
    }

    /**
     * The flag is the fourteenth value argument; invoke$50 uses the fifteenth with 16383 instead
     * of 24575.
     */
    public static final Object invoke$49(AwS34S0010000_36_I1 updater, Object value) {
        return PanelConfig14.copy((PanelConfig14) value, false, null, null, false, 0, null, 0, false, 0L, null, 0, null, false, updater.flag, false,
                24575);
    }

    /**
     * Same body as invoke$6; each call wraps the flag in a new ValueHolder2.
     */
    public static final Object invoke$5(AwS34S0010000_36_I1 updater, Object value) {
        return AIPlaygroundState.copy((AIPlaygroundState) value, null, new ValueHolder2<>(updater.flag), null, 11);
    }

    public static final Object invoke$50(AwS34S0010000_36_I1 updater, Object value) {
        return PanelConfig14.copy((PanelConfig14) value, false, null, null, false, 0, null, 0, false, 0L, null, 0, null, false, false, updater.flag,
                16383);
    }

    /**
     * The flag is the sixth value argument, and invoke$52 uses the seventh; both leave the
     * preceding nulls and false as written.
     */
    public static final Object invoke$51(AwS34S0010000_36_I1 updater, Object value) {
        return CreateTopBarState.copy((CreateTopBarState) value, null, null, null, false, null, updater.flag, false, 191);
    }

    public static final Object invoke$52(AwS34S0010000_36_I1 updater, Object value) {
        return CreateTopBarState.copy((CreateTopBarState) value, null, null, null, false, null, false, updater.flag, 127);
    }

    /**
     * The wrapped flag is the last value argument, while invoke$54 places it fifth. Each pairs
     * with its own trailing int.
     */
    public static final Object invoke$53(AwS34S0010000_36_I1 updater, Object value) {
        return EdgeLightState.copy((EdgeLightState) value, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(updater.flag), 1023);
    }

    public static final Object invoke$54(AwS34S0010000_36_I1 updater, Object value) {
        return EdgeLightState.copy((EdgeLightState) value, null, null, null, null, new ValueHolder2<>(updater.flag), null, null, null, null, null, 2015);
    }

    /**
     * Third member of the hashtag group with invoke$2 and invoke$3, here casting to the single
     * hashtag model.
     */
    public static final Object invoke$55(AwS34S0010000_36_I1 updater, Object value) {
        SingleHashTagStickerModel model = (SingleHashTagStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.hashtagId, model.contentText, model.editable, model.clickable,
                flag);
    }

    /**
     * Same in-place assignment as invoke$41. It changes the passed object and returns Unit.
     */
    public static final Object invoke$56(AwS34S0010000_36_I1 updater, Object value) {
        ((FlagNode) (NavAction) value).flag = updater.flag;
        return Unit.INSTANCE;
    }

    /**
     * Writes the negated flag. Flag true stores false and flag false stores true, so callers that
     * want the positive value must construct with the opposite flag.
     */
    public static final Object invoke$57(AwS34S0010000_36_I1 updater, Object value) {
        return TrimState.copy((TrimState) value, null, false, !updater.flag, 3);
    }

    public static final Object invoke$58(AwS34S0010000_36_I1 updater, Object value) {
        return ClipState.copy((ClipState) value, 0, false, false, null, updater.flag, 383);
    }

    /**
     * StickerCallbacks3.copy takes six leading booleans, a Pair, and two more booleans. Here the
     * flag is the third leading boolean, and invoke$60 to invoke$65 each use a different one.
     */
    public static final Object invoke$59(AwS34S0010000_36_I1 updater, Object value) {
        return StickerCallbacks3.copy((StickerCallbacks3) value, false, false, updater.flag, false, false, false, null, false, false, 2097135);
    }

    public static final Object invoke$6(AwS34S0010000_36_I1 updater, Object value) {
        return AIPlaygroundState.copy((AIPlaygroundState) value, null, new ValueHolder2<>(updater.flag), null, 11);
    }

    /**
     * The flag fills the sixth leading boolean, paired with 2097023.
     */
    public static final Object invoke$60(AwS34S0010000_36_I1 updater, Object value) {
        return StickerCallbacks3.copy((StickerCallbacks3) value, false, false, false, false, false, updater.flag, null, false, false, 2097023);
    }

    /**
     * The flag fills the first leading boolean, paired with 2097147.
     */
    public static final Object invoke$61(AwS34S0010000_36_I1 updater, Object value) {
        return StickerCallbacks3.copy((StickerCallbacks3) value, updater.flag, false, false, false, false, false, null, false, false, 2097147);
    }

    /**
     * The flag fills the fifth leading boolean, paired with 2097087.
     */
    public static final Object invoke$62(AwS34S0010000_36_I1 updater, Object value) {
        return StickerCallbacks3.copy((StickerCallbacks3) value, false, false, false, false, updater.flag, false, null, false, false, 2097087);
    }

    /**
     * The flag is the boolean after the Pair argument rather than one of the six leading ones,
     * paired with 2093055.
     */
    public static final Object invoke$63(AwS34S0010000_36_I1 updater, Object value) {
        return StickerCallbacks3.copy((StickerCallbacks3) value, false, false, false, false, false, false, null, updater.flag, false, 2093055);
    }

    /**
     * The flag fills the second leading boolean, paired with 2097143.
     */
    public static final Object invoke$64(AwS34S0010000_36_I1 updater, Object value) {
        return StickerCallbacks3.copy((StickerCallbacks3) value, false, updater.flag, false, false, false, false, null, false, false, 2097143);
    }

    /**
     * The flag fills the fourth leading boolean, paired with 2097119.
     */
    public static final Object invoke$65(AwS34S0010000_36_I1 updater, Object value) {
        return StickerCallbacks3.copy((StickerCallbacks3) value, false, false, false, updater.flag, false, false, null, false, false, 2097119);
    }

    /**
     * The flag is the first value argument of MentionState.copy, followed by literal booleans,
     * 0.0F and 1022.
     */
    public static final Object invoke$66(AwS34S0010000_36_I1 updater, Object value) {
        return MentionState.copy((MentionState) value, updater.flag, false, false, false, 0.0F, 1022);
    }

    /**
     * The flag is the second value argument, between two nulls.
     */
    public static final Object invoke$67(AwS34S0010000_36_I1 updater, Object value) {
        return OverlayState2.copy((OverlayState2) value, null, updater.flag, null, false, 13);
    }

    /**
     * The flag chooses a value rather than being stored. True replaces stickerType with
     * StickerType.NONE, and false passes the current stickerType back unchanged, so the
     * one-argument constructor leaves the type as it is.
     */
    public static final Object invoke$68(AwS34S0010000_36_I1 updater, Object value) {
        StickerLayoutState state = (StickerLayoutState) value;
        return StickerLayoutState.copy(state, null, updater.flag ? StickerType.NONE : state.stickerType, null, 0.0F, false, null, 0.0F, 237);
    }

    /**
     * The flag is the fifth value argument, after the 0.0F, paired with 239.
     */
    public static final Object invoke$69(AwS34S0010000_36_I1 updater, Object value) {
        return StickerLayoutState.copy((StickerLayoutState) value, null, null, null, 0.0F, updater.flag, null, 0.0F, 239);
    }

    /**
     * The flag is passed directly as the third value argument with trailing 3.
     */
    public static final Object invoke$7(AwS34S0010000_36_I1 updater, Object value) {
        return FilterState6.copy((FilterState6) value, null, null, updater.flag, 3);
    }

    /**
     * The flag is the last copy argument, after clickable and editable. Subscription counts and
     * timing fields are carried over.
     */
    public static final Object invoke$70(AwS34S0010000_36_I1 updater, Object value) {
        LiveCountDownStickerModel model = (LiveCountDownStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, flag);
    }

    /**
     * Among the many carried-over topic fields, the flag takes the fifth position, right after
     * topicTextFromRecommendTopicList and before editable.
     */
    public static final Object invoke$71(AwS34S0010000_36_I1 updater, Object value) {
        AddYoursStickerModel model = (AddYoursStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.topicID, model.topicText, model.topicTextFromRecommendTopicList,
                flag, model.editable, model.clickable, model.addYoursInvitees, model.addYoursEnterMethod,
                model.isOperationSet, model.fontSize, model.topicType, model.followTopicText, model.followTopicId,
                model.needRemindUserCanChangeTopic, model.isEdited, model.sourceOfTrendsAddYoursInVideo,
                model.isCandidateState, model.initialRecommendTopicByContent, model.videoCount,
                model.isSelectedAddYours, model.recommendAyInitialScale);
    }

    /**
     * The flag selects one of two boxed float pairs, and that pair is then stored in the Pair slot
     * of StickerCallbacks3.copy.
     */
    public static final Object invoke$72(AwS34S0010000_36_I1 updater, Object value) {
        StickerCallbacks3 b = (StickerCallbacks3) value;
        Pair pair;
        // Flag true gives first 0.0 and second 2.0; flag false gives 0.8 and 1.2.
        if (updater.flag) {
            Float f = 0.0F;
            Float f2 = 2.0F;
            pair = new Pair<>(f, f2);
        } else {
            Float f = 0.8F;
            Float f2 = 1.2F;
            pair = new Pair<>(f, f2);
        }
        return StickerCallbacks3.copy(b, false, false, false, false, false, false, pair, false, false, 2095103);
    }

    /**
     * Unlike the other sticker bodies, this one puts the flag into a rebuilt BaseStickerModel, in
     * the slot between uiEndTime and alpha. The article's own fields are passed through unchanged.
     */
    public static final Object invoke$73(AwS34S0010000_36_I1 updater, Object value) {
        ArticleStickerModel model = (ArticleStickerModel) value;
        BaseStickerModel baseStickerModel = model.getBaseStickerModel();
        boolean flag = updater.flag;
        // The nested copy keeps every base field, including id, keyframes and timing, so only that
        // single slot differs from the original base model.
        return model.copy(baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type,
                baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY,
                baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft,
                baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight,
                baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed,
                baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo,
                baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX,
                baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation,
                baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped,
                baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, flag, baseStickerModel.alpha,
                baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes,
                baseStickerModel.enableNLEChange), model.articleLink, model.articleTitle, model.brandIconId,
                model.brandIconUrl, model.brandThemeColor, model.styleState, model.previewContainerHeightPx,
                model.realMediaWidth, model.realMediaHeight);
    }

    /**
     * The flag is the fourth argument, after alpha and before isCommentDeleted. invoke$8 reuses
     * this same position when it rebuilds comment stickers.
     */
    public static final Object invoke$74(AwS34S0010000_36_I1 updater, Object value) {
        CommentStickerModel model = (CommentStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.commentStickerModel, model.alpha, flag, model.isCommentDeleted);
    }

    /**
     * The flag is the second copy argument, directly after baseStickerModel.
     */
    public static final Object invoke$75(AwS34S0010000_36_I1 updater, Object value) {
        MusicStickerModel model = (MusicStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, flag, model.editable, model.clickable, model.musicId, model.artistName,
                model.title, model.cover, model.isPGC, model.stickerStyle, model.musicStickerFrom);
    }

    /**
     * The flag is the second copy argument; question, options and pollStickerId are carried over.
     */
    public static final Object invoke$76(AwS34S0010000_36_I1 updater, Object value) {
        PollStickerModel model = (PollStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, flag, model.editable, model.clickable, model.question, model.option1,
                model.option2, model.pollStickerId);
    }

    /**
     * The flag is the second copy argument, before clickable; editable is not among this model's
     * copy arguments.
     */
    public static final Object invoke$77(AwS34S0010000_36_I1 updater, Object value) {
        DonationStickerModel model = (DonationStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, flag, model.clickable, model.name, model.iconUri, model.donateLink,
                model.addTime, model.orgId, model.orgType, model.fundraiserId, model.fundraiserOwnerId,
                model.fundraiserGoalDesc, model.displayStyle, model.initialTransformScale,
                model.legacyDonationNoDisplayStyleAttr, model.isDynamicRender);
    }

    /**
     * The flag is the fourth value argument of LayoutState4.copy, after a 0 and two literal
     * falses, paired with 1015.
     */
    public static final Object invoke$78(AwS34S0010000_36_I1 updater, Object value) {
        return LayoutState4.copy((LayoutState4) value, 0, false, false, updater.flag, 0.0F, 0.0F, false, 0, false, 1015);
    }

    /**
     * Same layout as invoke$70 with two extra trailing fields. The flag stays in the position
     * after editable, before eventId.
     */
    public static final Object invoke$79(AwS34S0010000_36_I1 updater, Object value) {
        LiveEventCountDownStickerModel model = (LiveEventCountDownStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, flag, model.eventId, model.isDefaultTitle);
    }

    /**
     * Works on a sticker host rather than a model. It takes every COMMENT sticker, rebuilds each
     * with the flag, and hands the rebuilt copy to removeSticker. It returns Unit and builds no
     * new state.
     */
    public static Object invoke$8(AwS34S0010000_36_I1 updater, Object value) {
        StickerRepository4 host = (StickerRepository4) (ApiComponent) value;
        // The list is copied into its own ArrayList before the loop, so removeSticker calls made
        // while iterating do not act on the list being walked.
        List<StickerModel> list = host.getStickers(StickerType.COMMENT);
        // The initial capacity comes from CollectionUtils.sizeOrDefault(list, 10); the loop below
        // adds every element regardless of that capacity.
        ArrayList copied = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        for (StickerModel model : list) {
            copied.add(model);
        }
        // Each element is treated as a CommentStickerModel. Any other StickerModel returned for
        // COMMENT would throw ClassCastException partway through, after earlier elements were
        // already handed to removeSticker.
        for (CommentStickerModel model : (ArrayList<CommentStickerModel>) copied) {
            // The toggle is read once per sticker, not once per call. With an empty sticker list
            // it is never read and the method returns Unit at once.
            if ((Boolean) FeatureToggle16.toggle.getValue()) {
                BaseStickerModel baseStickerModel = model.getBaseStickerModel();
                boolean flag = updater.flag;
                // When the toggle is on, the flag is written twice: into the rebuilt base model in
                // the slot after uiEndTime, and into the comment model's own slot in the copy
                // below.
                BaseStickerModel model1 = baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex,
                        baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX,
                        baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height,
                        baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth,
                        baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight,
                        baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo,
                        baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo,
                        baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale,
                        baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime,
                        baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime,
                        flag, baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource,
                        baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
                boolean nestedFlag = updater.flag;
                host.removeSticker(model.copy(model1, model.commentStickerModel, model.alpha, nestedFlag, model.isCommentDeleted));
                // Skips the branch below so each sticker is passed to removeSticker exactly once.
                continue;
            }
            // With the toggle off, only the comment model's own slot changes and the original
            // baseStickerModel reference is reused.
            boolean flag = updater.flag;
            host.removeSticker(model.copy(model.baseStickerModel, model.commentStickerModel, model.alpha, flag,
                    model.isCommentDeleted));
        }
        return Unit.INSTANCE;
    }

    /**
     * The flag is the second copy argument, before questionText and editable.
     */
    public static final Object invoke$80(AwS34S0010000_36_I1 updater, Object value) {
        SecretRepliesStickerModel model = (SecretRepliesStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, flag, model.questionText, model.editable);
    }

    /**
     * The flag is the fourth copy argument, between editable and useCapsuleStyle.
     */
    public static final Object invoke$81(AwS34S0010000_36_I1 updater, Object value) {
        HashTagStickerModel model = (HashTagStickerModel) value;
        boolean flag = updater.flag;
        return model.copy(model.baseStickerModel, model.hashtagName, model.editable, flag, model.useCapsuleStyle);
    }

    /**
     * Reference body for the ClipState group. The flag is the fifth value argument after 0, two
     * falses and null, and the trailing 383 is shared by every copy of this body.
     */
    public static final Object invoke$9(AwS34S0010000_36_I1 updater, Object value) {
        return ClipState.copy((ClipState) value, 0, false, false, null, updater.flag, 383);
    }

    // Dispatches to the body selected by caseIndex.
    @Override
    public final Object invoke(Object value) {
        // Each case passes this instance so the static body can read flag at call time. Adding a
        // new body needs a matching case here, or its index falls to the default and returns null.
        switch (caseIndex) {
            case 0: return invoke$0((AwS34S0010000_36_I1) this, value);
            case 1: return invoke$1((AwS34S0010000_36_I1) this, value);
            case 2: return invoke$2((AwS34S0010000_36_I1) this, value);
            case 3: return invoke$3((AwS34S0010000_36_I1) this, value);
            case 4: return invoke$4((AwS34S0010000_36_I1) this, value);
            case 5: return invoke$5((AwS34S0010000_36_I1) this, value);
            case 6: return invoke$6((AwS34S0010000_36_I1) this, value);
            case 7: return invoke$7((AwS34S0010000_36_I1) this, value);
            case 8: return invoke$8((AwS34S0010000_36_I1) this, value);
            case 9: return invoke$9((AwS34S0010000_36_I1) this, value);
            case 10: return invoke$10((AwS34S0010000_36_I1) this, value);
            case 11: return invoke$11((AwS34S0010000_36_I1) this, value);
            case 12: return invoke$12((AwS34S0010000_36_I1) this, value);
            case 13: return invoke$13((AwS34S0010000_36_I1) this, value);
            case 14: return invoke$14((AwS34S0010000_36_I1) this, value);
            case 15: return invoke$15((AwS34S0010000_36_I1) this, value);
            case 16: return invoke$16((AwS34S0010000_36_I1) this, value);
            case 17: return invoke$17((AwS34S0010000_36_I1) this, value);
            case 18: return invoke$18((AwS34S0010000_36_I1) this, value);
            case 19: return invoke$19((AwS34S0010000_36_I1) this, value);
            case 20: return invoke$20((AwS34S0010000_36_I1) this, value);
            case 21: return invoke$21((AwS34S0010000_36_I1) this, value);
            case 22: return invoke$22((AwS34S0010000_36_I1) this, value);
            case 23: return invoke$23((AwS34S0010000_36_I1) this, value);
            case 24: return invoke$24((AwS34S0010000_36_I1) this, value);
            case 25: return invoke$25((AwS34S0010000_36_I1) this, value);
            case 26: return invoke$26((AwS34S0010000_36_I1) this, value);
            case 27: return invoke$27((AwS34S0010000_36_I1) this, value);
            case 28: return invoke$28((AwS34S0010000_36_I1) this, value);
            case 29: return invoke$29((AwS34S0010000_36_I1) this, value);
            case 30: return invoke$30((AwS34S0010000_36_I1) this, value);
            case 31: return invoke$31((AwS34S0010000_36_I1) this, value);
            case 32: return invoke$32((AwS34S0010000_36_I1) this, value);
            case 33: return invoke$33((AwS34S0010000_36_I1) this, value);
            case 34: return invoke$34((AwS34S0010000_36_I1) this, value);
            case 35: return invoke$35((AwS34S0010000_36_I1) this, value);
            case 36: return invoke$36((AwS34S0010000_36_I1) this, value);
            case 37: return invoke$37((AwS34S0010000_36_I1) this, value);
            case 38: return invoke$38((AwS34S0010000_36_I1) this, value);
            case 39: return invoke$39((AwS34S0010000_36_I1) this, value);
            case 40: return invoke$40((AwS34S0010000_36_I1) this, value);
            case 41: return invoke$41((AwS34S0010000_36_I1) this, value);
            case 42: return invoke$42((AwS34S0010000_36_I1) this, value);
            case 43: return invoke$43((AwS34S0010000_36_I1) this, value);
            case 44: return invoke$44((AwS34S0010000_36_I1) this, value);
            case 45: return invoke$45((AwS34S0010000_36_I1) this, value);
            case 46: return invoke$46((AwS34S0010000_36_I1) this, value);
            case 47: return invoke$47((AwS34S0010000_36_I1) this, value);
            case 48: return invoke$48((AwS34S0010000_36_I1) this, value);
            case 49: return invoke$49((AwS34S0010000_36_I1) this, value);
            case 50: return invoke$50((AwS34S0010000_36_I1) this, value);
            case 51: return invoke$51((AwS34S0010000_36_I1) this, value);
            case 52: return invoke$52((AwS34S0010000_36_I1) this, value);
            case 53: return invoke$53((AwS34S0010000_36_I1) this, value);
            case 54: return invoke$54((AwS34S0010000_36_I1) this, value);
            case 55: return invoke$55((AwS34S0010000_36_I1) this, value);
            case 56: return invoke$56((AwS34S0010000_36_I1) this, value);
            case 57: return invoke$57((AwS34S0010000_36_I1) this, value);
            case 58: return invoke$58((AwS34S0010000_36_I1) this, value);
            case 59: return invoke$59((AwS34S0010000_36_I1) this, value);
            case 60: return invoke$60((AwS34S0010000_36_I1) this, value);
            case 61: return invoke$61((AwS34S0010000_36_I1) this, value);
            case 62: return invoke$62((AwS34S0010000_36_I1) this, value);
            case 63: return invoke$63((AwS34S0010000_36_I1) this, value);
            case 64: return invoke$64((AwS34S0010000_36_I1) this, value);
            case 65: return invoke$65((AwS34S0010000_36_I1) this, value);
            case 66: return invoke$66((AwS34S0010000_36_I1) this, value);
            case 67: return invoke$67((AwS34S0010000_36_I1) this, value);
            case 68: return invoke$68((AwS34S0010000_36_I1) this, value);
            case 69: return invoke$69((AwS34S0010000_36_I1) this, value);
            case 70: return invoke$70((AwS34S0010000_36_I1) this, value);
            case 71: return invoke$71((AwS34S0010000_36_I1) this, value);
            case 72: return invoke$72((AwS34S0010000_36_I1) this, value);
            case 73: return invoke$73((AwS34S0010000_36_I1) this, value);
            case 74: return invoke$74((AwS34S0010000_36_I1) this, value);
            case 75: return invoke$75((AwS34S0010000_36_I1) this, value);
            case 76: return invoke$76((AwS34S0010000_36_I1) this, value);
            case 77: return invoke$77((AwS34S0010000_36_I1) this, value);
            case 78: return invoke$78((AwS34S0010000_36_I1) this, value);
            case 79: return invoke$79((AwS34S0010000_36_I1) this, value);
            case 80: return invoke$80((AwS34S0010000_36_I1) this, value);
            case 81: return invoke$81((AwS34S0010000_36_I1) this, value);
            // An unknown caseIndex yields null instead of throwing, so callers that store the
            // result as new state must not use such an index.
            default: return null;
        }
    }
}
