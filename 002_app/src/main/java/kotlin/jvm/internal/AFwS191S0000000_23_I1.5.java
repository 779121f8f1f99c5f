/*
 * Holds the bodies of many one-argument callbacks as static methods. Each one receives the owning
 * instance and an untyped argument, which it casts to the type it expects. Most take a UI or
 * editor state and return the result of its copy or copyWith call with one or two arguments
 * replaced. Others set flags on a holder in place and return Unit, write a log line or analytics
 * event, or act as predicates and mappers over views, files, tracks, regex matches and sticker
 * text. None of the bodies reads the instance argument, and they share no state.
 */
package kotlin.jvm.internal;

import app.ui.ValueHolder2;
import app.ui.FlagState;
import app.StringBuilderUtils;
import app.LambdaBase;
import app.ui.EventTracker2;
import app.ui.Dialog2;
import app.ui.Logger11;
import app.ui.ListSequence2;
import app.ui.EditorHolder;
import app.ui.AiLiveDismissAction;
import app.ui.FlagHolder9;
import app.ui.VisibilityState5;
import app.ui.ConfigState4;
import app.ui.TextStickerState;
import app.ui.TimeRange6;
import app.ui.EditState5;
import app.ui.ClipConfigState;
import app.ui.LogTag8;
import app.ui.AudioRecordTrack;
import app.IdlePanelStatus;
import app.TimedPanelStatus;
import app.PanelViewState;
import app.TextSlotInfo;
import app.SimpleEventState;
import app.LaunchMode;
import android.view.View;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.OnThisDayData;
import com.ss.android.ugc.aweme.creative.model.ailive.PageDataCache;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerString;
import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarState;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import online.lihon.tiktok.R;

// Each invoke$N holds the body of one merged lambda; the trailing int passed to a
// copyWith call is a bit mask of the arguments that keep their current value.
public class AFwS191S0000000_23_I1 extends LambdaBase implements Function1 {

    /**
     * The cast and unboxing run only for their side effect: a non-Boolean argument throws
     * ClassCastException and a null one throws NullPointerException; otherwise the value is
     * ignored and Unit is returned.
     */
    public static final Object invoke$6(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        ((Boolean) $this$dropWhileNonBlock).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AFwS191S0000000_23_I1 self, Object it) {
        String it2 = (String) it;
        // Appends the URL string to a fixed prefix through a pooled builder, and release turns the
        // builder back into the message; a null argument is appended as the text "null" by
        // StringBuilder.
        Logger11.log(LogTag8.DEFAULT, "SocialEditRootScene", StringBuilderUtils.release(StringBuilderUtils.obtain().append("replaceStreamingUrl: ").append(it2)));
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(AFwS191S0000000_23_I1 self, Object $this$register) {
        String it = (String) $this$register;
        // Writes the same tag and prefix as invoke$7, so log output cannot tell which of the two
        // registrations fired.
        Logger11.log(LogTag8.DEFAULT, "SocialEditRootScene", StringBuilderUtils.release(StringBuilderUtils.obtain().append("replaceStreamingUrl: ").append(it)));
        return Unit.INSTANCE;
    }

    public static final Object invoke$9(AFwS191S0000000_23_I1 self, Object $this$register) {
        String it = (String) $this$register;
        // Uses a different prefix from the two entries above, so download completion can be told
        // apart from URL replacement in the log.
        Logger11.log(LogTag8.DEFAULT, "SocialEditRootScene", StringBuilderUtils.release(StringBuilderUtils.obtain().append("streamingDownloadCompleted patcher: ").append(it)));
        return Unit.INSTANCE;
    }

    public static final Object invoke$54(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        FTCEditTextStickerViewState receiver = (FTCEditTextStickerViewState) $this$dropWhileNonBlock;
        // Passes the receiver's own fields back in copy's parameter order, swapping only the first
        // component for a fresh AudioRecordTrack.
        return receiver.copy(new AudioRecordTrack(), receiver.inTimeEditView, receiver.sticker2Top, receiver.dismissHitText, receiver.addSticker, receiver.reloadStickerEvent, receiver.textStickerListener, receiver.changeToTopListener, receiver.textStickerEditListener, receiver.timeClickListener, receiver.textStickerMob, receiver.targetCanvasSize, receiver.showInputView, receiver.removeAllStickerEvent, receiver.updateLayoutSizeEvent, receiver.resetGuideViewVisibilityEvent, receiver.updateStickerTime);
    }

    public static final Object invoke$55(AFwS191S0000000_23_I1 self, Object $receiver) {
        FTCEditTextStickerViewState receiver = (FTCEditTextStickerViewState) $receiver;
        // A new action object is created on every call, so two calls yield two distinct values,
        // and an identity comparison treats each one as a new event.
        AiLiveDismissAction event = new AiLiveDismissAction();
        // The new action goes into the fifteenth slot, the one holding updateLayoutSizeEvent; the
        // other sixteen slots get the receiver's current values.
        return receiver.copy(receiver.ui, receiver.inTimeEditView, receiver.sticker2Top, receiver.dismissHitText, receiver.addSticker, receiver.reloadStickerEvent, receiver.textStickerListener, receiver.changeToTopListener, receiver.textStickerEditListener, receiver.timeClickListener, receiver.textStickerMob, receiver.targetCanvasSize, receiver.showInputView, receiver.removeAllStickerEvent, event, receiver.resetGuideViewVisibilityEvent, receiver.updateStickerTime);
    }

    public static final Object invoke$56(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        FTCEditToolbarState receiver = (FTCEditToolbarState) $this$dropWhileNonBlock;
        AiLiveDismissAction event = new AiLiveDismissAction();
        // The event lands in the seventh slot, between bottomBarItems and chooseMusicText; ui and
        // the remaining ten fields are passed through unchanged.
        return receiver.copy(receiver.ui, receiver.backVisible, receiver.backTipVisible, receiver.backTipText, receiver.titleBarItems, receiver.bottomBarItems, event, receiver.chooseMusicText, receiver.chooseMusicIcon, receiver.topMargin, receiver.bottomHeight, receiver.chooseMusicRawIconRes);
    }

    public static final Object invoke$57(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // 111 is binary 1101111, clear only at bit 4, so only the fifth argument, the new
        // ValueHolder2 wrapping Unit, is applied; the false, null and 0 values stand in for fields
        // that are kept.
        return PanelViewState.copyWith((PanelViewState) $this$dropWhileNonBlock, false, null, 0, null, new ValueHolder2<>(Unit.INSTANCE), null, null, 111);
    }

    public static final Object invoke$58(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // Same body and mask as invoke$57; a new holder object is made on every call.
        return PanelViewState.copyWith((PanelViewState) $this$dropWhileNonBlock, false, null, 0, null, new ValueHolder2<>(Unit.INSTANCE), null, null, 111);
    }

    public static final Object invoke$59(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // Same single-field change as invoke$57.
        return PanelViewState.copyWith((PanelViewState) $this$dropWhileNonBlock, false, null, 0, null, new ValueHolder2<>(Unit.INSTANCE), null, null, 111);
    }

    public static final Object invoke$60(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // Same single-field change as invoke$57.
        return PanelViewState.copyWith((PanelViewState) $this$dropWhileNonBlock, false, null, 0, null, new ValueHolder2<>(Unit.INSTANCE), null, null, 111);
    }

    public static final Object invoke$61(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // 119 is binary 1110111, clear only at bit 3, so the fourth argument sets an
        // IdlePanelStatus and the null in the fifth slot is ignored.
        return PanelViewState.copyWith((PanelViewState) $this$dropWhileNonBlock, false, null, 0, new IdlePanelStatus(), null, null, null, 119);
    }

    public static final Object invoke$62(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // Same mask as invoke$61, but the status records the wall-clock time in milliseconds when
        // the lambda runs, not when it was created.
        return PanelViewState.copyWith((PanelViewState) $this$dropWhileNonBlock, false, null, 0, new TimedPanelStatus(System.currentTimeMillis()), null, null, null, 119);
    }

    public static final Object invoke$63(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // 126 is binary 1111110, clear only at bit 0, so the first argument, true here, is the
        // only field written.
        return PanelViewState.copyWith((PanelViewState) $this$dropWhileNonBlock, true, null, 0, null, null, null, null, 126);
    }

    public static final Object invoke$64(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // Same mask as invoke$63, writing false to the first field instead.
        return PanelViewState.copyWith((PanelViewState) $this$dropWhileNonBlock, false, null, 0, null, null, null, null, 126);
    }

    public static final Object invoke$65(AFwS191S0000000_23_I1 self, Object it) {
        // Same mask 111 and fresh Unit holder as invoke$57.
        return PanelViewState.copyWith((PanelViewState) it, false, null, 0, null, new ValueHolder2<>(Unit.INSTANCE), null, null, 111);
    }

    public static final Object invoke$66(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // Passes a new ValueHolder2 wrapping Unit as the second argument, so each call produces a
        // distinct holder object.
        return SimpleEventState.copyWith((SimpleEventState) $this$dropWhileNonBlock, null, new ValueHolder2<>(Unit.INSTANCE), 7);
    }

    public static final Object invoke$67(AFwS191S0000000_23_I1 self, Object it) {
        FlagState receiver = (FlagState) it;
        // Sets the flags on the receiver itself rather than returning a changed copy, so anyone
        // holding that FlagState sees them; the Unit result carries no information.
        receiver.primaryEnabled = true;
        receiver.secondaryEnabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$68(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // The argument is neither cast nor used, so any value, null included, is accepted.
        return Unit.INSTANCE;
    }

    public static final Object invoke$69(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$70(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$71(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // Delegates to withVisibility with GONE and returns whatever that helper builds from the
        // given state.
        return TextStickerState.withVisibility((TextStickerState) $this$dropWhileNonBlock, VisibilityState5.GONE);
    }

    public static final Object invoke$72(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        FlagState receiver = (FlagState) $this$dropWhileNonBlock;
        // Sets the same two flags as invoke$67; tertiaryEnabled is left as it was.
        receiver.primaryEnabled = true;
        receiver.secondaryEnabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$73(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$74(AFwS191S0000000_23_I1 self, Object receiver) {
        PageDataCache receiver2 = (PageDataCache) receiver;
        // Clears the entrance flag directly on the cache object passed in.
        receiver2.hasShowEntrance = false;
        return Unit.INSTANCE;
    }

    public static final Object invoke$75(AFwS191S0000000_23_I1 self, Object $this$register) {
        FlagHolder9 receiver = (FlagHolder9) $this$register;
        // Sets the theme resource and turns animation off on the holder in place; launchMode is
        // not touched here, unlike invoke$80.
        receiver.themeResId = R.style.b6;
        receiver.animated = false;
        return Unit.INSTANCE;
    }

    public static final Object invoke$76(AFwS191S0000000_23_I1 self, Object $this$register) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$77(AFwS191S0000000_23_I1 self, Object it) {
        View it2 = (View) it;
        // 8 is the value of View.GONE, so the predicate is true for VISIBLE and INVISIBLE views
        // and false only for views that take no layout space.
        return it2.getVisibility() != 8;
    }

    public static final Object invoke$78(AFwS191S0000000_23_I1 self, Object it) {
        View it2 = (View) it;
        return it2.getVisibility() != 8;
    }

    public static final Object invoke$79(AFwS191S0000000_23_I1 self, Object it) {
        File it2 = (File) it;
        // Maps a File to its absolute path; File resolves a relative path against the process
        // working directory.
        return it2.getAbsolutePath();
    }

    public static final Object invoke$80(AFwS191S0000000_23_I1 self, Object $this$register) {
        FlagHolder9 receiver = (FlagHolder9) $this$register;
        // Sets SINGLE_TASK before applying the same theme and animation settings as invoke$75.
        receiver.launchMode = LaunchMode.SINGLE_TASK;
        receiver.themeResId = R.style.b6;
        receiver.animated = false;
        return Unit.INSTANCE;
    }

    /**
     * Calls update on the holder and discards any result; an exception thrown by update reaches
     * the caller.
     */
    public static final Object invoke$81(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        ((EditorHolder) $this$dropWhileNonBlock).update();
        return Unit.INSTANCE;
    }

    public static final Object invoke$82(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        ((EditorHolder) $this$dropWhileNonBlock).update();
        return Unit.INSTANCE;
    }

    /**
     * Unboxes and drops the Boolean as invoke$6 does, so a wrong type or null still fails.
     */
    public static final Object invoke$83(AFwS191S0000000_23_I1 self, Object carry) {
        ((Boolean) carry).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$84(AFwS191S0000000_23_I1 self, Object carry) {
        ((Boolean) carry).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$85(AFwS191S0000000_23_I1 self, Object carry) {
        ((Boolean) carry).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$86(AFwS191S0000000_23_I1 self, Object state) {
        // All 23 bits set is 8388607, and this mask is 2048 lower, clear only at bit 11, so the
        // twelfth argument, null, is written and the other fields are kept.
        return EditState5.copyWith((EditState5) state, null, false, null, false, null, false, null, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 8386559);
    }

    public static final Object invoke$87(AFwS191S0000000_23_I1 self, Object state) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$88(AFwS191S0000000_23_I1 self, Object state) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$89(AFwS191S0000000_23_I1 self, Object state) {
        // 8388607 minus 8387583 is 1024, bit 10, so only the eleventh argument, a new ValueHolder2
        // around Unit, is applied.
        return EditState5.copyWith((EditState5) state, null, false, null, false, null, false, null, 0, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, null, null, null, false, null, null, null, null, 8387583);
    }

    public static final Object invoke$90(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$91(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // 8388607 minus 8388543 is 64, bit 6, so the seventh field becomes a TimeRange6 of 0.0f
        // with flags false and true; invoke$93 differs only in that first flag.
        return EditState5.copyWith((EditState5) $this$dropWhileNonBlock, null, false, null, false, null, false, new TimeRange6(0.0f, false, true), 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 8388543);
    }

    public static final Object invoke$92(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // 8388607 minus 7340031 is 1048576, two to the twentieth, so the twenty-first argument is
        // the only one applied.
        return EditState5.copyWith((EditState5) $this$dropWhileNonBlock, null, false, null, false, null, false, null, 0, null, null, null, null, null, null, null, null, null, null, false, null, new ValueHolder2<>(Unit.INSTANCE), null, null, 7340031);
    }

    public static final Object invoke$93(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // Same field and mask as invoke$91, here with both boolean flags true.
        return EditState5.copyWith((EditState5) $this$dropWhileNonBlock, null, false, null, false, null, false, new TimeRange6(0.0f, true, true), 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 8388543);
    }

    public static final Object invoke$94(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // Mask 8388606 is clear only at bit 0, so only the first field changes, to Boolean.TRUE.
        return EditState5.copyWith((EditState5) $this$dropWhileNonBlock, Boolean.TRUE, false, null, false, null, false, null, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 8388606);
    }

    public static final Object invoke$95(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // ConfigState4 takes eleven flags, so all bits set is 2047; 2047 minus 2031 is 16, bit 4,
        // so only the fifth flag is set to true.
        return ConfigState4.copyWith((ConfigState4) $this$dropWhileNonBlock, false, false, false, false, true, false, false, false, false, false, false, 2031);
    }

    public static final Object invoke$96(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        EditState5 receiver = (EditState5) $this$dropWhileNonBlock;
        Boolean bool = Boolean.TRUE;
        // 8388607 minus 8323071 is 65536, bit 16, so the seventeenth field becomes a Pair whose
        // two halves are the same Boolean.TRUE.
        return EditState5.copyWith(receiver, null, false, null, false, null, false, null, 0, null, null, null, null, null, null, null, null, new Pair<>(bool, bool), null, false, null, null, null, null, 8323071);
    }

    public static final Object invoke$97(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // 8388607 minus 8388573 is 34, bits 1 and 5, so the second and sixth fields are both
        // written as false in a single copy.
        return EditState5.copyWith((EditState5) $this$dropWhileNonBlock, null, false, null, false, null, false, null, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 8388573);
    }

    public static final Object invoke$98(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // Same change as invoke$89: the eleventh field gets a fresh holder.
        return EditState5.copyWith((EditState5) $this$dropWhileNonBlock, null, false, null, false, null, false, null, 0, null, null, new ValueHolder2<>(Unit.INSTANCE), null, null, null, null, null, null, null, false, null, null, null, null, 8387583);
    }

    public static final Object invoke$99(AFwS191S0000000_23_I1 self, Object it) {
        EditState5 it2 = (EditState5) it;
        // 8388607 minus 6291455 is 2097152, bit 21, so the twenty-second field becomes a holder
        // wrapping TRUE.
        return EditState5.copyWith(it2, null, false, null, false, null, false, null, 0, null, null, null, null, null, null, null, null, null, null, false, null, null, new ValueHolder2<>(Boolean.TRUE), null, 6291455);
    }

    public static final Object invoke$538(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$539(AFwS191S0000000_23_I1 self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$540(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$541(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // The cast lets null through, and a null model leaves the edit model null, so null input
        // returns false instead of throwing.
        PublishModel publishModel = (PublishModel) $this$dropWhileNonBlock;
        BaseShortVideoContext editModel = publishModel == null ? null : publishModel.editModel;
        // instanceof is false for null and for any other context type, and both cases fall through
        // to the false at the end.
        if (editModel instanceof VideoPublishEditModel) {
            VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) editModel;
            CreativeModel creativeModel = videoPublishEditModel.creativeModel;
            OnThisDayData onThisDayData = creativeModel == null ? null : creativeModel.onThisDayData;
            // Each link is null-checked, so the result is true only when the edit model is a
            // VideoPublishEditModel whose creative model has on-this-day data that reports
            // isFromOnThisDay.
            return onThisDayData != null && onThisDayData.isFromOnThisDay();
        }
        return false;
    }

    public static final Object invoke$542(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // Returns null rather than Unit, so a caller that uses the result gets null.
        return null;
    }

    public static final Object invoke$543(AFwS191S0000000_23_I1 self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$544(AFwS191S0000000_23_I1 self, Object it) {
        StickerItemModel $this$rechecked = (StickerItemModel) it;
        // Boxes the result of comparing the sticker's int type with 2; a null sticker throws on
        // the field read.
        return Boolean.valueOf($this$rechecked.type == 2);
    }

    public static final Object invoke$545(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // Twenty-two bits set is 4194303, and 4194303 minus 4194301 is 2, bit 1, so only the
        // second flag is set true.
        return ClipConfigState.copyWith((ClipConfigState) $this$dropWhileNonBlock, false, true, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194301);
    }

    public static final Object invoke$546(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // The mask is 16 short of 4194303, bit 4, so the fifth flag alone is set true.
        return ClipConfigState.copyWith((ClipConfigState) $this$dropWhileNonBlock, false, false, false, false, true, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194287);
    }

    public static final Object invoke$547(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // The mask is 4096 short of 4194303, bit 12, so the thirteenth flag is written as false.
        return ClipConfigState.copyWith((ClipConfigState) $this$dropWhileNonBlock, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4190207);
    }

    public static final Object invoke$548(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        // The mask is 768 short of 4194303, bits 8 and 9, so the ninth and tenth flags are both
        // written as false.
        return ClipConfigState.copyWith((ClipConfigState) $this$dropWhileNonBlock, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4193535);
    }

    public static final Object invoke$549(AFwS191S0000000_23_I1 self, Object carry) {
        ((Boolean) carry).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$550(AFwS191S0000000_23_I1 self, Object callback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$551(AFwS191S0000000_23_I1 self, Object it) {
        // Reads the track's slot vector and wraps it in ListSequence2, so each track maps to a
        // sequence over its slots; invoke$552 and invoke$563 do the same.
        VecNLETrackSlotSPtr slots = ((NLETrack) it).getSlots();
        return new ListSequence2(slots);
    }

    public static final Object invoke$552(AFwS191S0000000_23_I1 self, Object it) {
        VecNLETrackSlotSPtr slots = ((NLETrack) it).getSlots();
        return new ListSequence2(slots);
    }

    public static final Object invoke$553(AFwS191S0000000_23_I1 self, Object receiver) {
        PollStickerModel receiver2 = (PollStickerModel) receiver;
        // Keeps the poll's visibility and content but passes false for both editable and
        // clickable.
        return receiver2.copy(receiver2.baseStickerModel, receiver2.visible, false, false, receiver2.question, receiver2.option1, receiver2.option2, receiver2.pollStickerId);
    }

    public static final Object invoke$554(AFwS191S0000000_23_I1 self, Object receiver) {
        PollStickerModel receiver2 = (PollStickerModel) receiver;
        // Only the visible flag changes, here to false; the bodies below alternate the same copy
        // between true and false.
        return receiver2.copy(receiver2.baseStickerModel, false, receiver2.editable, receiver2.clickable, receiver2.question, receiver2.option1, receiver2.option2, receiver2.pollStickerId);
    }

    public static final Object invoke$555(AFwS191S0000000_23_I1 self, Object receiver) {
        PollStickerModel receiver2 = (PollStickerModel) receiver;
        return receiver2.copy(receiver2.baseStickerModel, true, receiver2.editable, receiver2.clickable, receiver2.question, receiver2.option1, receiver2.option2, receiver2.pollStickerId);
    }

    public static final Object invoke$556(AFwS191S0000000_23_I1 self, Object receiver) {
        PollStickerModel receiver2 = (PollStickerModel) receiver;
        return receiver2.copy(receiver2.baseStickerModel, false, receiver2.editable, receiver2.clickable, receiver2.question, receiver2.option1, receiver2.option2, receiver2.pollStickerId);
    }

    public static final Object invoke$557(AFwS191S0000000_23_I1 self, Object receiver) {
        PollStickerModel receiver2 = (PollStickerModel) receiver;
        return receiver2.copy(receiver2.baseStickerModel, true, receiver2.editable, receiver2.clickable, receiver2.question, receiver2.option1, receiver2.option2, receiver2.pollStickerId);
    }

    public static final Object invoke$558(AFwS191S0000000_23_I1 self, Object receiver) {
        PollStickerModel receiver2 = (PollStickerModel) receiver;
        return receiver2.copy(receiver2.baseStickerModel, false, receiver2.editable, receiver2.clickable, receiver2.question, receiver2.option1, receiver2.option2, receiver2.pollStickerId);
    }

    /**
     * Unboxes the level to an int and discards it; a non-Number argument throws ClassCastException
     * and null throws NullPointerException.
     */
    public static final Object invoke$559(AFwS191S0000000_23_I1 self, Object level) {
        ((Number) level).intValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$560(AFwS191S0000000_23_I1 self, Object it) {
        MatchResult receiver = (MatchResult) it;
        // groupValues holds the whole match at index 0 and the capture groups from index 1, so
        // this picks the first capture group; Kotlin gives an empty string for a group that did
        // not take part in the match.
        return ListProtector.get(receiver.getGroupValues(), 1);
    }

    public static final Object invoke$561(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        FlagState receiver = (FlagState) $this$dropWhileNonBlock;
        receiver.primaryEnabled = true;
        receiver.secondaryEnabled = true;
        // Unlike invoke$67 and invoke$72, this also switches on the third flag.
        receiver.tertiaryEnabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$562(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        TextStickerString textStickerString = (TextStickerString) $this$dropWhileNonBlock;
        // Maps a text sticker string to its plain string; invoke$565 and invoke$566 do the same.
        return textStickerString.getStr();
    }

    public static final Object invoke$563(AFwS191S0000000_23_I1 self, Object it) {
        VecNLETrackSlotSPtr slots = ((NLETrack) it).getSlots();
        return new ListSequence2(slots);
    }

    public static final Object invoke$564(AFwS191S0000000_23_I1 self, Object info) {
        TextSlotInfo textInfo = (TextSlotInfo) info;
        // Builds a one-line description of a text slot, with the '-' and '/' characters joining
        // its pairs: start 0 and end 2000000 print as timeUs=0-2000000, and layer 1 of 3 prints as
        // layer=1/3.
        return "trackUuid=" + textInfo.trackUuid + ",slotUuid=" + textInfo.slotUuid + ",timeUs=" + textInfo.startTimeUs + '-' + textInfo.endTimeUs + ",layer=" + textInfo.layer + '/' + textInfo.maxLayer + ",contentHash=" + textInfo.contentHash + ",contentLen=" + textInfo.contentLen + ",fontTypeHash=" + textInfo.fontTypeHash + ",fontSize=" + textInfo.fontSize + ",bgMode=" + textInfo.bgMode + ",align=" + textInfo.align + ",color=" + textInfo.color + ",textData=" + textInfo.textData;
    }

    public static final Object invoke$565(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        TextStickerString textStickerString = (TextStickerString) $this$dropWhileNonBlock;
        return textStickerString.getStr();
    }

    public static final Object invoke$566(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        TextStickerString textStickerString = (TextStickerString) $this$dropWhileNonBlock;
        return textStickerString.getStr();
    }

    public static final Object invoke$567(AFwS191S0000000_23_I1 self, Object propertyUpdatesExemption) {
        // LinkedHashMap keeps insertion order, so enter_from is put into the event before status.
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("enter_from", "settings_page");
        hashMap.put("status", "cancel");
        // Reports the authorization result as cancelled on every call; the argument is never read.
        EventTracker2.logEvent("floating_window_system_authorization_propup_result", hashMap);
        return Unit.INSTANCE;
    }

    public static final Object invoke$568(AFwS191S0000000_23_I1 self, Object $this$dropWhileNonBlock) {
        Dialog2 receiver = (Dialog2) $this$dropWhileNonBlock;
        // Logs the cancel only while the dialog has no pending result; when one is set, nothing is
        // logged here.
        if (receiver.pendingResult == null) {
            HashMap<String, String> hashMap = new LinkedHashMap<>();
            hashMap.put("enter_from", "settings_page");
            hashMap.put("status", "cancel");
            EventTracker2.logEvent("floating_window_system_authorization_propup_result", hashMap);
        }
        return Unit.INSTANCE;
    }
}
