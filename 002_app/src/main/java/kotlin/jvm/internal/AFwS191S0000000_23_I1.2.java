/*
 * Holds the bodies of many unrelated single-argument callbacks as static invoke$N methods, each of
 * which casts its argument to the type it expects. Most return a modified copy of an immutable UI
 * or editor state object. The rest either act on a view, model or controller and return Unit, or
 * compute a value such as a test result or a reformatted string. No body reads the delegate
 * parameter. The only shared state touched is static: the EditSessionHolder.active flag, plus the
 * MarqueeSettings, AccessibilityHelper4 and FeatureFlags100 switches that some bodies read before
 * choosing what to do.
 */
package kotlin.jvm.internal;

import app.ui.AccessibilityHelper4;
import app.ui.ActionHost6;
import app.ui.AiLiveDismissAction;
import app.ui.AigcPanelState;
import app.ui.AigcTask;
import app.ButtonView;
import app.ui.ConfigState4;
import app.ui.DialogState4;
import app.DimenUtils;
import app.ui.DpConverter;
import app.EditStateBuilder;
import app.ui.EditStickerApi;
import app.ui.FeatureFlags100;
import app.ui.ImageState;
import app.IterableSequence;
import app.LambdaBase;
import app.ui.ListUtils;
import app.ui.Logger11;
import app.MarqueeSettings;
import app.ui.MixEditingTrack;
import app.ui.OriginalSoundModel2;
import app.ui.OverlayVisibility;
import app.ui.PanelState14;
import app.ui.PlayerController8;
import app.ui.PromptEditSceneState;
import app.ui.RemainTimeState;
import app.ui.SourceType5;
import app.ui.StateCopier;
import app.StringBuilderUtils;
import app.TaskConfig;
import app.ui.TextState;
import app.ui.ToolbarEventState;
import app.ui.ValueHolder2;

import android.text.TextUtils;
import android.widget.TextView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.gamora.editor.sticker.read.SpeakerCenter;
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.dynamicmodel.AICreateImageModel;

import session.EditSessionHolder;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import timer.StickerItem3;

// Bodies of merged lambdas: each invoke$N takes the lambda instance and its argument.
// The last int passed to each copyWith call is the mask of arguments left at their defaults.
public class AFwS191S0000000_23_I1 extends LambdaBase implements Function1 {
/**
 * Styles a text view with Tux font 72 and, when marquee scrolling is turned on, makes its text
 * scroll. Plain TextView instances are left untouched and still get Unit back.
 */
public static final Object invoke$18(AFwS191S0000000_23_I1 delegate, Object v) {
TextView textView = (TextView)v;
if (textView instanceof TuxTextView) {
    ((TuxTextView)textView).setTuxFont(72);
    // The two switches are read in order: marquee must be enabled, and the accessibility helper
    // must report disabled. When the helper reports enabled, the method returns before any
    // ellipsize or selection change, so the view stays static.
    if (MarqueeSettings.isEnabled()) {
        if (AccessibilityHelper4.isEnabled()) {
            return Unit.INSTANCE;
        }
        // Android only animates a MARQUEE ellipsize while the view is selected, so the selection
        // has to be set for the scroll to start.
        textView.setSelected(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 is the platform value for scrolling forever rather than a fixed
        // number of passes.
        textView.setMarqueeRepeatLimit(-1);
    }
}
return Unit.INSTANCE;
}
/**
 * Undoes the scrolling started by invoke$18 under the same two conditions. It only clears the
 * selection, leaving the font, ellipsize and repeat limit as they were, so selecting the view
 * again would resume the marquee.
 */
public static final Object invoke$19(AFwS191S0000000_23_I1 delegate, Object v) {
TextView textView0 = (TextView)v;
if (textView0 instanceof TuxTextView && MarqueeSettings.isEnabled()) {
    if (AccessibilityHelper4.isEnabled()) {
        return Unit.INSTANCE;
    }
    textView0.setSelected(false);
}
return Unit.INSTANCE;
}
/**
 * Returns a copy of the mention sticker in which every field is carried over unchanged except the
 * tenth copy argument, which is forced to false.
 */
public static final Object invoke$2(AFwS191S0000000_23_I1 delegate, Object v) {
MentionStickerModel mentionStickerModel0 = (MentionStickerModel)v;
return mentionStickerModel0.copy(mentionStickerModel0.baseStickerModel, mentionStickerModel0.user, mentionStickerModel0.userId, mentionStickerModel0.secUid, mentionStickerModel0.userName, mentionStickerModel0.avatarUrl, mentionStickerModel0.nickname, mentionStickerModel0.useNickName, mentionStickerModel0.editable, false, mentionStickerModel0.useCapsuleStyle);
}
public static final Object invoke$20(AFwS191S0000000_23_I1 delegate, Object v) {
return Unit.INSTANCE;
}
/**
 * Reducers on EditStateBuilder pass a placeholder for every field and let the mask pick the ones
 * that change.
 */
public static final Object invoke$21(AFwS191S0000000_23_I1 delegate, Object v) {
return EditStateBuilder.copyWith((EditStateBuilder)v, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4190207);
}
/**
 * Differs from invoke$21 only in the twelfth boolean argument, which is passed as true. Both calls
 * use the same mask.
 */
public static final Object invoke$22(AFwS191S0000000_23_I1 delegate, Object v) {
return EditStateBuilder.copyWith((EditStateBuilder)v, false, false, false, false, false, false, false, false, false, false, false, true, false, false, null, false, false, false, false, false, false, 4190207);
}
/**
 * The only non-placeholder value here is the float 0.34f, passed in the fifteenth position where
 * the other reducers pass null.
 */
public static final Object invoke$23(AFwS191S0000000_23_I1 delegate, Object v) {
return EditStateBuilder.copyWith((EditStateBuilder)v, false, false, false, false, false, false, false, false, false, false, false, false, false, false, 0.34f, false, false, false, false, false, false, 4160767);
}
public static final Object invoke$24(AFwS191S0000000_23_I1 delegate, Object v) {
return EditStateBuilder.copyWith((EditStateBuilder)v, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4193535);
}
/**
 * Bounds a button's size in density-independent units, converting each dp value to pixels and
 * rounding. For example, at a density of 2.0 the sizes become a minimum height of 80 px, a minimum
 * width of 128 px and a maximum width of 248 px.
 */
public static final Object invoke$174(AFwS191S0000000_23_I1 delegate, Object v) {
ButtonView buttonView0 = (ButtonView)v;
// Size constraints are switched on before the limits are set, so the min and max values below are
// applied to a constrained view.
buttonView0.setSizeConstrained(true);
buttonView0.setMinHeight(DimenUtils.roundToInt(DpConverter.dpToPx(40)));
buttonView0.setMinWidth(DimenUtils.roundToInt(DpConverter.dpToPx(64)));
buttonView0.setMaxWidth(DimenUtils.roundToInt(DpConverter.dpToPx(124)));
return Unit.INSTANCE;
}
/**
 * Rebuilds a regex match as group 1 followed by group 2 upper-cased. Group 0 is the whole match,
 * so it is skipped. For example, groups "ab" and "c" give "abC".
 */
public static final Object invoke$175(AFwS191S0000000_23_I1 delegate, Object v) {
MatchResult matchResult0 = (MatchResult)v;
// Locale.ROOT keeps upper-casing the same on every device locale, avoiding locale-specific rules
// such as Turkish dotted i.
return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ListProtector.get(matchResult0.getGroupValues(), 1)).append(ListProtector.get(matchResult0.getGroupValues(), 2).toUpperCase(Locale.ROOT)));
}
/**
 * Returns a new TextState that keeps the current text but sets the first flag to false. invoke$177
 * does the same.
 */
public static final Object invoke$176(AFwS191S0000000_23_I1 delegate, Object v) {
String s0 = ((TextState)v).text;
return new TextState(false, s0);
}
public static final Object invoke$177(AFwS191S0000000_23_I1 delegate, Object v) {
String s0 = ((TextState)v).text;
return new TextState(false, s0);
}
/**
 * Fires the host's action and reports no value back to the caller.
 */
public static final Object invoke$178(AFwS191S0000000_23_I1 delegate, Object v) {
((ActionHost6)v).trigger();
return Unit.INSTANCE;
}
public static final Object invoke$179(AFwS191S0000000_23_I1 delegate, Object v) {
return ((StickerItemModel)v).isTextSticker();
}
public static final Object invoke$180(AFwS191S0000000_23_I1 delegate, Object v) {
return Unit.INSTANCE;
}
/**
 * Mask 14 is 0b1110, which clears only bit 0. So only the first field changes, getting a fresh
 * ValueHolder2 of Unit, and the other three keep their current values.
 */
public static final Object invoke$181(AFwS191S0000000_23_I1 delegate, Object v) {
return StateCopier.copyWith((StateCopier)v, new ValueHolder2<>(Unit.INSTANCE), null, null, 14);
}
/**
 * Resets the track to its first item. invoke$184 is identical, and invoke$183 and invoke$185
 * likewise both seek the player to position 0.
 */
public static final Object invoke$182(AFwS191S0000000_23_I1 delegate, Object v) {
((MixEditingTrack)v).setCurrentIndex(0);
return Unit.INSTANCE;
}
public static final Object invoke$183(AFwS191S0000000_23_I1 delegate, Object v) {
((PlayerController8)v).seekTo(0);
return Unit.INSTANCE;
}
public static final Object invoke$184(AFwS191S0000000_23_I1 delegate, Object v) {
((MixEditingTrack)v).setCurrentIndex(0);
return Unit.INSTANCE;
}
public static final Object invoke$185(AFwS191S0000000_23_I1 delegate, Object v) {
((PlayerController8)v).seekTo(0);
return Unit.INSTANCE;
}
/**
 * The message gets the text of Unit when the argument is non-null and "null" otherwise, so the log
 * records only whether a failure value arrived, not the value itself.
 */
public static Object invoke$186(AFwS191S0000000_23_I1 delegate, Object v) {
Logger11.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("change_avatar_mode: change avatar request fail ").append(v != null ? Unit.INSTANCE : null)));
return Unit.INSTANCE;
}
/**
 * Unboxing forces the argument to be a Boolean, so a null or a value of another type throws
 * instead of being ignored. invoke$188 behaves the same way.
 */
public static final Object invoke$187(AFwS191S0000000_23_I1 delegate, Object v) {
((Boolean)v).booleanValue();
return Unit.INSTANCE;
}
public static final Object invoke$188(AFwS191S0000000_23_I1 delegate, Object v) {
((Boolean)v).booleanValue();
return Unit.INSTANCE;
}
public static final Object invoke$189(AFwS191S0000000_23_I1 delegate, Object v) {
// Replaces one event slot of the toolbar event state with a fresh ValueHolder2 of Unit and leaves
// the remaining slots at their defaults.
return ToolbarEventState.copyWith(((ToolbarEventState)v), null, null, new ValueHolder2<>(Unit.INSTANCE), null, 95);
}
public static final Object invoke$190(AFwS191S0000000_23_I1 delegate, Object v) {
return Unit.INSTANCE;
}
/**
 * Clears a static flag that lives outside this class, so the change is seen by all code reading
 * EditSessionHolder.active, not just this callback's caller.
 */
public static final Object invoke$191(AFwS191S0000000_23_I1 delegate, Object v) {
EditSessionHolder.active = false;
return Unit.INSTANCE;
}
public static final Object invoke$192(AFwS191S0000000_23_I1 delegate, Object v) {
return Unit.INSTANCE;
}
/**
 * ImageState.copyWith has fourteen fields, so its full mask is 16383. A cleared bit marks a field
 * that takes the value passed here. In this case 16319 clears bit 6, which sets the seventh
 * argument to true.
 */
public static final Object invoke$193(AFwS191S0000000_23_I1 delegate, Object v) {
return ImageState.copyWith(((ImageState)v), false, null, null, null, null, 0.0f, true, 0, null, null, null, null, false, null, 16319);
}
/**
 * Mask 16127 clears bit 8, so only the ninth field changes, getting a ValueHolder2 of TRUE.
 */
public static final Object invoke$194(AFwS191S0000000_23_I1 delegate, Object v) {
return ImageState.copyWith(((ImageState)v), false, null, null, null, null, 0.0f, false, 0, new ValueHolder2<>(Boolean.TRUE), null, null, null, false, null, 16127);
}
/**
 * Mask 8191 clears bit 13, so only the last field changes, getting a ValueHolder2 of TRUE.
 */
public static final Object invoke$195(AFwS191S0000000_23_I1 delegate, Object v) {
return ImageState.copyWith(((ImageState)v), false, null, null, null, null, 0.0f, false, 0, null, null, null, null, false, new ValueHolder2<>(Boolean.TRUE), 8191);
}
public static final Object invoke$196(AFwS191S0000000_23_I1 delegate, Object v) {
return ImageState.copyWith(((ImageState)v), false, null, null, null, null, 0.0f, true, 0, null, null, null, null, false, null, 16319);
}
public static final Object invoke$197(AFwS191S0000000_23_I1 delegate, Object v) {
// Same mask as invoke$180, but the seventh field is set to false instead of true.
return ImageState.copyWith(((ImageState)v), false, null, null, null, null, 0.0f, false, 0, null, null, null, null, false, null, 16319);
}
public static final Object invoke$198(AFwS191S0000000_23_I1 delegate, Object v) {
// Mask 16317 clears bits 1 and 6, so the second field is set to null and the seventh to false in a
// single copy.
return ImageState.copyWith(((ImageState)v), false, null, null, null, null, 0.0f, false, 0, null, null, null, null, false, null, 16317);
}
public static final Object invoke$199(AFwS191S0000000_23_I1 delegate, Object v) {
// Mask 16381 clears only bit 1, so the second field is set to null and everything else is kept.
return ImageState.copyWith(((ImageState)v), false, null, null, null, null, 0.0f, false, 0, null, null, null, null, false, null, 16381);
}
public static final Object invoke$200(AFwS191S0000000_23_I1 delegate, Object v) {
// Mask 15871 clears bit 9, so only the tenth field changes, getting a ValueHolder2 of FALSE.
return ImageState.copyWith(((ImageState)v), false, null, null, null, null, 0.0f, false, 0, null, new ValueHolder2<>(Boolean.FALSE), null, null, false, null, 15871);
}
public static final Object invoke$201(AFwS191S0000000_23_I1 delegate, Object v) {
return ImageState.copyWith(((ImageState)v), false, null, null, null, null, 0.0f, false, 0, null, null, null, null, false, null, 16319);
}
public static final Object invoke$202(AFwS191S0000000_23_I1 delegate, Object v) {
// Same mask as invoke$199, but the second field is set to the integer 0 rather than null.
return ImageState.copyWith(((ImageState)v), false, 0, null, null, null, 0.0f, false, 0, null, null, null, null, false, null, 16381);
}
public static final Object invoke$203(AFwS191S0000000_23_I1 delegate, Object v) {
return ImageState.copyWith(((ImageState)v), false, null, null, null, null, 0.0f, false, 0, null, null, null, null, false, null, 16381);
}
public static final Object invoke$204(AFwS191S0000000_23_I1 delegate, Object v) {
// Mask 14335 clears bit 11, so only the twelfth field changes, set to 1.0f.
return ImageState.copyWith(((ImageState)v), false, null, null, null, null, 0.0f, false, 0, null, null, null, (float)1, false, null, 14335);
}
public static final Object invoke$205(AFwS191S0000000_23_I1 delegate, Object v) {
((EditStickerApi)v).getStateHolder().setValue(Boolean.TRUE);
return Unit.INSTANCE;
}
public static final Object invoke$206(AFwS191S0000000_23_I1 delegate, Object v) {
((EditStickerApi)v).reset();
return Unit.INSTANCE;
}
public static final Object invoke$207(AFwS191S0000000_23_I1 delegate, Object v) {
return Unit.INSTANCE;
}
public static final Object invoke$208(AFwS191S0000000_23_I1 delegate, Object v) {
return Unit.INSTANCE;
}
public static final Object invoke$209(AFwS191S0000000_23_I1 delegate, Object v) {
// A predicate that accepts every argument without reading it. invoke$239 and invoke$240 do the
// same.
return Boolean.TRUE;
}
public static final Object invoke$210(AFwS191S0000000_23_I1 delegate, Object v) {
return Unit.INSTANCE;
}
public static final Object invoke$211(AFwS191S0000000_23_I1 delegate, Object v) {
((TextStickerModel)v).setSourceType(SourceType5.INSTANT_CLONE);
return Unit.INSTANCE;
}
public static final Object invoke$212(AFwS191S0000000_23_I1 delegate, Object v) {
// PanelState14.copyWith takes eight fields with a full mask of 255. Here 239 clears bit 4, so only
// the fifth field changes, set to true.
return PanelState14.copyWith(((PanelState14)v), false, false, false, null, true, null, null, null, 239);
}
public static final Object invoke$213(AFwS191S0000000_23_I1 delegate, Object v) {
// Mask 251 clears bit 2, which sets the third field to true. invoke$214, invoke$217 and invoke$218
// use the same mask with false instead.
return PanelState14.copyWith(((PanelState14)v), false, false, true, null, false, null, null, null, 251);
}
public static final Object invoke$214(AFwS191S0000000_23_I1 delegate, Object v) {
return PanelState14.copyWith(((PanelState14)v), false, false, false, null, false, null, null, null, 251);
}
public static final Object invoke$215(AFwS191S0000000_23_I1 delegate, Object v) {
// Mask 247 clears bit 3, so the fourth field takes the string that SpeakerCenter.LIZ returns for
// the key "setCheckText". An empty string is passed as the second argument.
return PanelState14.copyWith(((PanelState14)v), false, false, false, SpeakerCenter.LIZ.getString("setCheckText", ""), false, null, null, null, 247);
}
public static final Object invoke$216(AFwS191S0000000_23_I1 delegate, Object v) {
// Mask 253 clears bit 1, which sets the second field to false. invoke$219 uses the same mask to
// set it to true.
return PanelState14.copyWith(((PanelState14)v), false, false, false, null, false, null, null, null, 253);
}
public static final Object invoke$217(AFwS191S0000000_23_I1 delegate, Object v) {
return PanelState14.copyWith(((PanelState14)v), false, false, false, null, false, null, null, null, 251);
}
public static final Object invoke$218(AFwS191S0000000_23_I1 delegate, Object v) {
return PanelState14.copyWith(((PanelState14)v), false, false, false, null, false, null, null, null, 251);
}
public static final Object invoke$219(AFwS191S0000000_23_I1 delegate, Object v) {
return PanelState14.copyWith(((PanelState14)v), false, true, false, null, false, null, null, null, 253);
}
public static final Object invoke$220(AFwS191S0000000_23_I1 delegate, Object v) {
return Unit.INSTANCE;
}
public static final Object invoke$221(AFwS191S0000000_23_I1 delegate, Object v) {
// ConfigState4.copyWith has eleven fields with a full mask of 2047. Mask 1983 clears bit 6, so
// only the seventh field changes, set to false here and to true in invoke$222.
return ConfigState4.copyWith(((ConfigState4)v), false, false, false, false, false, false, false, false, false, false, false, 1983);
}
public static final Object invoke$222(AFwS191S0000000_23_I1 delegate, Object v) {
return ConfigState4.copyWith(((ConfigState4)v), false, false, false, false, false, false, true, false, false, false, false, 1983);
}
public static final Object invoke$223(AFwS191S0000000_23_I1 delegate, Object v) {
((TaskConfig)v).taskName = "UploadFrameForRecommendTask";
return Unit.INSTANCE;
}
public static final Object invoke$224(AFwS191S0000000_23_I1 delegate, Object v) {
// Copies the toolbar state, passing a newly built dismiss action in the fifth argument position
// while carrying all other fields over from the current state.
EditToolbarState state = (EditToolbarState)v;
AiLiveDismissAction action = new AiLiveDismissAction();
return state.copy(state.ui, state.backVisible, state.backTipVisible, state.backTipText, action, state.chooseMusicText, state.chooseMusicIcon, state.topMargin, state.bottomHeight, state.refresh, state.iconAnimation, state.iconLottieAnimation, state.autoEnhanceStatus, state.marginValue, state.chooseMusicIconRes, state.aiLiveState, state.actionWithItemPositionEvent, state.aiCaptionOn, state.soundSyncOn, state.livePhotoPreviewMode, state.makeItemVisibleOnCollapsed, state.showPromote, state.hidePromote, state.iconRes, state.iconColor);
}
public static final Object invoke$225(AFwS191S0000000_23_I1 delegate, Object v) {
// Copies the sticker item with true passed in the nineteenth position. invoke$227 makes the same
// call.
return StickerItem3.copyWith(((StickerItem3)v), 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null, false, null, true, 0.0f, null, 264241151);
}
public static final Object invoke$226(AFwS191S0000000_23_I1 delegate, Object v) {
return StickerItem3.copyWith(((StickerItem3)v), 0, 0, 0, null, 0, true, false, false, false, false, null, null, 0, null, null, null, false, null, false, 0.0f, null, 268435391);
}
public static final Object invoke$227(AFwS191S0000000_23_I1 delegate, Object v) {
return StickerItem3.copyWith(((StickerItem3)v), 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null, false, null, true, 0.0f, null, 264241151);
}
public static final Object invoke$228(AFwS191S0000000_23_I1 delegate, Object v) {
// Same pattern as invoke$224, but the new dismiss action goes in the tenth argument position and
// the fifth keeps its current value.
EditToolbarState state = (EditToolbarState)v;
AiLiveDismissAction action = new AiLiveDismissAction();
return state.copy(state.ui, state.backVisible, state.backTipVisible, state.backTipText, state.hideMoreEvent, state.chooseMusicText, state.chooseMusicIcon, state.topMargin, state.bottomHeight, action, state.iconAnimation, state.iconLottieAnimation, state.autoEnhanceStatus, state.marginValue, state.chooseMusicIconRes, state.aiLiveState, state.actionWithItemPositionEvent, state.aiCaptionOn, state.soundSyncOn, state.livePhotoPreviewMode, state.makeItemVisibleOnCollapsed, state.showPromote, state.hidePromote, state.iconRes, state.iconColor);
}
public static final Object invoke$229(AFwS191S0000000_23_I1 delegate, Object v) {
// Passes RemainTimeState.UPDATE_REMAIN_TIME in the last position, with a float 0 before it.
// invoke$231 is identical.
return StickerItem3.copyWith(((StickerItem3)v), 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null, false, null, false, (float)0, RemainTimeState.UPDATE_REMAIN_TIME, 134217727);
}
public static final Object invoke$230(AFwS191S0000000_23_I1 delegate, Object v) {
// Along with TIME_OUT and a ValueHolder2 of FALSE, one flag is computed at call time as the
// negation of FeatureFlags100. Its value therefore depends on the feature switch at the moment the
// callback runs.
return StickerItem3.copyWith(((StickerItem3)v), 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null, !FeatureFlags100.isEnabled(), new ValueHolder2<>(Boolean.FALSE), false, (float)0, RemainTimeState.TIME_OUT, 132644863);
}
public static final Object invoke$231(AFwS191S0000000_23_I1 delegate, Object v) {
return StickerItem3.copyWith(((StickerItem3)v), 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null, false, null, false, (float)0, RemainTimeState.UPDATE_REMAIN_TIME, 134217727);
}
public static final Object invoke$232(AFwS191S0000000_23_I1 delegate, Object v) {
// Passes a one-shot holder containing the pair FALSE and TRUE in the fourteenth position. All
// other positions get placeholders.
return StickerItem3.copyWith(((StickerItem3)v), 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, new ValueHolder2<>(new Pair<>(Boolean.FALSE, Boolean.TRUE)), null, null, false, null, false, (float)0, null, 268369919);
}
public static final Object invoke$233(AFwS191S0000000_23_I1 delegate, Object v) {
// Only the computed flag is meaningful here. It is true exactly when FeatureFlags100 reports the
// feature disabled.
return StickerItem3.copyWith(((StickerItem3)v), 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null, !FeatureFlags100.isEnabled(), null, false, (float)0, null, 267911167);
}
public static final Object invoke$234(AFwS191S0000000_23_I1 delegate, Object v) {
// Mask 7679 clears bit 9, so only the tenth field changes, getting a ValueHolder2 of TRUE.
// invoke$235 makes the same change with FALSE.
return OriginalSoundModel2.copyWith(((OriginalSoundModel2)v), 0, 0, 0, false, false, false, false, null, null, new ValueHolder2<>(Boolean.TRUE), false, false, 7679);
}
public static final Object invoke$235(AFwS191S0000000_23_I1 delegate, Object v) {
return OriginalSoundModel2.copyWith(((OriginalSoundModel2)v), 0, 0, 0, false, false, false, false, null, null, new ValueHolder2<>(Boolean.FALSE), false, false, 7679);
}
public static final Object invoke$236(AFwS191S0000000_23_I1 delegate, Object v) {
// True only when the task status is exactly one of "STARTED", "FINISHED" or "FAILED". The
// comparison is case-sensitive, and the list is rebuilt on each call. invoke$237 is the same test.
return ListUtils.listOf(new String[]{"STARTED", "FINISHED", "FAILED"}).contains(((AigcTask)v).status);
}
public static final Object invoke$237(AFwS191S0000000_23_I1 delegate, Object v) {
return ListUtils.listOf(new String[]{"STARTED", "FINISHED", "FAILED"}).contains(((AigcTask)v).status);
}
public static final Object invoke$238(AFwS191S0000000_23_I1 delegate, Object v) {
// Wraps the model's generation task configs in an IterableSequence so callers can process them as
// a sequence.
return new IterableSequence(((AICreateImageModel)v).genTasksConfig);
}
public static final Object invoke$239(AFwS191S0000000_23_I1 delegate, Object v) {
return Boolean.TRUE;
}
public static final Object invoke$240(AFwS191S0000000_23_I1 delegate, Object v) {
return Boolean.TRUE;
}
public static final Object invoke$241(AFwS191S0000000_23_I1 delegate, Object v) {
// Passes true in the fourteenth boolean position, while invoke$242 passes false there with the
// same mask 4177919.
return EditStateBuilder.copyWith((EditStateBuilder)v, false, false, false, false, false, false, false, false, false, false, false, false, false, true, null, false, false, false, false, false, false, 4177919);
}
public static final Object invoke$242(AFwS191S0000000_23_I1 delegate, Object v) {
return EditStateBuilder.copyWith((EditStateBuilder)v, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4177919);
}
public static final Object invoke$243(AFwS191S0000000_23_I1 delegate, Object v) {
return PromptEditSceneState.copyWith(((PromptEditSceneState)v), null, null, null, false, null, new ValueHolder2<>(Unit.INSTANCE), 63);
}
public static final Object invoke$244(AFwS191S0000000_23_I1 delegate, Object v) {
// Mask 125 clears bit 1, so only the second field changes, getting a fresh ValueHolder2 of Unit.
// invoke$245 is identical.
return PromptEditSceneState.copyWith(((PromptEditSceneState)v), null, new ValueHolder2<>(Unit.INSTANCE), null, false, null, null, 125);
}
public static final Object invoke$245(AFwS191S0000000_23_I1 delegate, Object v) {
return PromptEditSceneState.copyWith(((PromptEditSceneState)v), null, new ValueHolder2<>(Unit.INSTANCE), null, false, null, null, 125);
}
public static final Object invoke$246(AFwS191S0000000_23_I1 delegate, Object v) {
// Passes OverlayVisibility.HIDE in the third position, with placeholders everywhere else.
return AigcPanelState.copyWith(((AigcPanelState)v), false, null, OverlayVisibility.HIDE, null, null, null, null, null, null, null, null, null, false, 262135);
}
public static final Object invoke$247(AFwS191S0000000_23_I1 delegate, Object v) {
return Unit.INSTANCE;
}
public static final Object invoke$248(AFwS191S0000000_23_I1 delegate, Object v) {
// Passes a fresh ValueHolder2 of Unit in the third position, with mask 59.
return DialogState4.copyWith(((DialogState4)v), null, null, new ValueHolder2<>(Unit.INSTANCE), false, 0.0f, 59);
}
public static final Object invoke$249(AFwS191S0000000_23_I1 delegate, Object v) {
// Passes true in the fourth position, with mask 15.
return DialogState4.copyWith(((DialogState4)v), null, null, null, true, 0.0f, 15);
}
}
