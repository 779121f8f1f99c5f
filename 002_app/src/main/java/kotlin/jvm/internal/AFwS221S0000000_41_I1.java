/*
 * Packs 113 one-argument functions into a single Function1 class, told apart by the index stored
 * in $t. invoke switches on that index and forwards its argument to the static invoke$N helper of
 * the same number. Shared instances live in the static arr$ table, which get$arr$ fills lazily
 * with an atomic compare-and-set. The rule selectors at indexes 91 to 97 look up the predicates at
 * indexes 90 and 98 to 103 through the same table. The helpers fall into a few kinds: in-place
 * setters on mutable state objects that return Unit.INSTANCE, event logging, builders of changed
 * copies of immutable state, Boolean predicates, time-value factories and single calls on a video
 * uploader.
 */
package kotlin.jvm.internal;

import app.ui.ColorResourceHolder;
import app.ui.ConstraintDefaults;
import app.ui.ConstraintLinker;
import app.ui.ConstraintMargin;
import app.ui.ConstraintScope;
import app.ui.Debouncer;
import app.ui.DebugFlags15;
import app.ui.EventLogger7;
import app.ui.EventType4;
import app.ui.FeatureFlagHolder4;
import app.ui.FlagLiveData2;
import app.ui.FlagLiveDataB;
import app.ui.FlagLiveDataC;
import app.ui.FlagState;
import app.ui.JediEvent;
import app.ui.LambdaBase;
import app.ui.PanelType11;
import app.ui.SignalName;
import app.ui.SignalRuleFilterMap;
import app.ui.SignalRuleHolder;
import app.ui.TimeConverter;
import app.ui.TimeSupplier;
import app.ui.TimeValue;
import app.ui.ActionFlags;
import app.ui.ActionState;
import app.ui.AiLiveDismissAction;
import app.ui.AudioRecordTrack;
import app.ui.AudioRecordUi;
import app.config3.FeatureToggle;

import com.ss.android.ugc.aweme.commercialize.log.repo.adsession.SessionInfo;
import com.ss.android.ugc.aweme.commercialize.log.repo.adsession.SessionShowInfo;
import com.ss.android.ugc.aweme.feed.model.survey.SignalRule;
import com.ss.android.ugc.aweme.live.livehostimpl.edit.text.bean.EditTextStickerViewState;
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.story.StoryEditFilterIndicatorState;
import com.ss.android.ugc.gamora.editor.filter.indicator.EditFilterIndicatorState;
import com.ss.bduploader.BDVideoUploader;
import com.ss.bduploader.BDVideoUploaderBase;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One instance stands for one function, chosen by $t. The class keeps no per-call state, so one
 * instance per index can be shared across callers and threads.
 */
public class AFwS221S0000000_41_I1 extends LambdaBase implements Function1 {
    
    /**
     * Holds the shared instance for each index from 0 to 112; its length of 113 equals the highest
     * case in invoke plus one. get$arr$ indexes it directly, and AtomicReferenceArray throws
     * IndexOutOfBoundsException for an index below 0 or above 112. Slots start null and are filled
     * on first request.
     */
    public static final AtomicReferenceArray<AFwS221S0000000_41_I1> arr$ = 
            new AtomicReferenceArray<>(113);
    
    /**
     * Selects which invoke$N body runs. It is set once in the constructor and is final, so an
     * instance never changes function; values outside 0 to 112 make invoke return null.
     */
    public final int $t;
    
    /**
     * Instances built directly here are not stored in arr$. Two such objects with the same index
     * behave alike but are distinct objects, unlike those handed out by get$arr$.
     */
    public AFwS221S0000000_41_I1(int index) {
        // Passes 1 to the base constructor, matching the single argument that invoke takes.
        super(1);
        this.$t = index;
    }
    
    // Lazily creates one shared instance per lambda index.
    public static AFwS221S0000000_41_I1 get$arr$(int index) {
        // Fast path: once a slot is filled, it is returned without any write.
        AFwS221S0000000_41_I1 instance = arr$.get(index);
        if (instance == null) {
            // If two threads race here, both may build an instance, but compareAndSet stores only
            // the first and the other object is dropped. Re-reading the slot, instead of returning
            // the object just built, makes both threads return the stored one. Example: threads A
            // and B both read null for index 90; A's compareAndSet succeeds, B's fails, and both
            // then read A's object.
            arr$.compareAndSet(index, null, new AFwS221S0000000_41_I1(index));
            instance = arr$.get(index);
        }
        return instance;
    }
    
    @Override
    public final Object invoke(final Object p) {
        // Each case hands the argument unchanged to the helper of the same number, and that
        // helper's cast fixes the accepted type, so an argument of the wrong type fails with
        // ClassCastException inside the helper. Example: get$arr$(91).invoke(rule) runs invoke$91,
        // which passes the rule and the predicate at index 90 to SignalRuleFilterMap.
        switch ($t) {
            case 0: return invoke$0(this, p);
            case 1: return invoke$1(this, p);
            case 2: return invoke$2(this, p);
            case 3: return invoke$3(this, p);
            case 4: return invoke$4(this, p);
            case 5: return invoke$5(this, p);
            case 6: return invoke$6(this, p);
            case 7: return invoke$7(this, p);
            case 8: return invoke$8(this, p);
            case 9: return invoke$9(this, p);
            case 10: return invoke$10(this, p);
            case 11: return invoke$11(this, p);
            case 12: return invoke$12(this, p);
            case 13: return invoke$13(this, p);
            case 14: return invoke$14(this, p);
            case 15: return invoke$15(this, p);
            case 16: return invoke$16(this, p);
            case 17: return invoke$17(this, p);
            case 18: return invoke$18(this, p);
            case 19: return invoke$19(this, p);
            case 20: return invoke$20(this, p);
            case 21: return invoke$21(this, p);
            case 22: return invoke$22(this, p);
            case 23: return invoke$23(this, p);
            case 24: return invoke$24(this, p);
            case 25: return invoke$25(this, p);
            case 26: return invoke$26(this, p);
            case 27: return invoke$27(this, p);
            case 28: return invoke$28(this, p);
            case 29: return invoke$29(this, p);
            case 30: return invoke$30(this, p);
            case 31: return invoke$31(this, p);
            case 32: return invoke$32(this, p);
            case 33: return invoke$33(this, p);
            case 34: return invoke$34(this, p);
            case 35: return invoke$35(this, p);
            case 36: return invoke$36(this, p);
            case 37: return invoke$37(this, p);
            case 38: return invoke$38(this, p);
            case 39: return invoke$39(this, p);
            case 40: return invoke$40(this, p);
            case 41: return invoke$41(this, p);
            case 42: return invoke$42(this, p);
            case 43: return invoke$43(this, p);
            case 44: return invoke$44(this, p);
            case 45: return invoke$45(this, p);
            case 46: return invoke$46(this, p);
            case 47: return invoke$47(this, p);
            case 48: return invoke$48(this, p);
            case 49: return invoke$49(this, p);
            case 50: return invoke$50(this, p);
            case 51: return invoke$51(this, p);
            case 52: return invoke$52(this, p);
            case 53: return invoke$53(this, p);
            case 54: return invoke$54(this, p);
            case 55: return invoke$55(this, p);
            case 56: return invoke$56(this, p);
            case 57: return invoke$57(this, p);
            case 58: return invoke$58(this, p);
            case 59: return invoke$59(this, p);
            case 60: return invoke$60(this, p);
            case 61: return invoke$61(this, p);
            case 62: return invoke$62(this, p);
            case 63: return invoke$63(this, p);
            case 64: return invoke$64(this, p);
            case 65: return invoke$65(this, p);
            case 66: return invoke$66(this, p);
            case 67: return invoke$67(this, p);
            case 68: return invoke$68(this, p);
            case 69: return invoke$69(this, p);
            case 70: return invoke$70(this, p);
            case 71: return invoke$71(this, p);
            case 72: return invoke$72(this, p);
            case 73: return invoke$73(this, p);
            case 74: return invoke$74(this, p);
            case 75: return invoke$75(this, p);
            case 76: return invoke$76(this, p);
            case 77: return invoke$77(this, p);
            case 78: return invoke$78(this, p);
            case 79: return invoke$79(this, p);
            case 80: return invoke$80(this, p);
            case 81: return invoke$81(this, p);
            case 82: return invoke$82(this, p);
            case 83: return invoke$83(this, p);
            case 84: return invoke$84(this, p);
            case 85: return invoke$85(this, p);
            case 86: return invoke$86(this, p);
            case 87: return invoke$87(this, p);
            case 88: return invoke$88(this, p);
            case 89: return invoke$89(this, p);
            case 90: return invoke$90(this, p);
            case 91: return invoke$91(this, p);
            case 92: return invoke$92(this, p);
            case 93: return invoke$93(this, p);
            case 94: return invoke$94(this, p);
            case 95: return invoke$95(this, p);
            case 96: return invoke$96(this, p);
            case 97: return invoke$97(this, p);
            case 98: return invoke$98(this, p);
            case 99: return invoke$99(this, p);
            case 100: return invoke$100(this, p);
            case 101: return invoke$101(this, p);
            case 102: return invoke$102(this, p);
            case 103: return invoke$103(this, p);
            case 104: return invoke$104(this, p);
            case 105: return invoke$105(this, p);
            case 106: return invoke$106(this, p);
            case 107: return invoke$107(this, p);
            case 108: return invoke$108(this, p);
            case 109: return invoke$109(this, p);
            case 110: return invoke$110(this, p);
            case 111: return invoke$111(this, p);
            case 112: return invoke$112(this, p);
            // Cannot be reached through get$arr$, whose index is bounded by the array length, but
            // the public constructor accepts any int, and such an instance returns null for every
            // argument.
            default: return null;
        }
    }
    
    /**
     * Writes four fields on the incoming flag state in place and returns Unit.INSTANCE.
     * enabledFlag is the negation of FeatureFlagHolder4.isFeatureEnabled(): an enabled feature
     * gives false, a disabled one gives true. Fields not assigned here keep whatever the caller's
     * object already held.
     */
    public static final Object invoke$0(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        FeatureToggle.isEnabled();
        bp.enabledFlag = !FeatureFlagHolder4.isFeatureEnabled();
        bp.visible = true;
        bp.pinned = true;
        bp.dismissible = true;
        return Unit.INSTANCE;
    }

    /**
     * Logs a CLICK event and then a STAY event on the same logger, in that order. Nothing from the
     * logger is returned; the result is Unit.INSTANCE.
     */
    public static final Object invoke$1(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 evt = (EventLogger7) p;
        evt.log(EventType4.CLICK,  "");
        evt.log(EventType4.STAY, "" );
        return Unit.INSTANCE;
    }

    /**
     * Does nothing with its argument and returns Unit.INSTANCE, giving callers a valid Function1
     * result without side effects.
     */
    public static Object invoke$10(AFwS221S0000000_41_I1 f, final Object p) {
        return Unit.INSTANCE;
    }

    /**
     * Predicate reached from invoke$94 through get$arr$(100). Intrinsics.areEqual compares the
     * argument with the follow-click signal value by equals, accepting null on either side: null
     * matches only a null value. The result is autoboxed to Boolean.
     */
    public static final Object invoke$100(AFwS221S0000000_41_I1 f, final Object p) {
        return Intrinsics.areEqual(p, SignalName.CLIENT_SIGNAL_NAME_CLICK_FOLLOW.getValue());
    }

    /**
     * Profile-click predicate, reached from invoke$95 through get$arr$(101); compares with the
     * same null-tolerant equality as invoke$100.
     */
    public static final Object invoke$101(AFwS221S0000000_41_I1 f, final Object p) {
        return Intrinsics.areEqual(p, SignalName.CLIENT_SIGNAL_NAME_CLICK_PROFILE.getValue());
    }

    /**
     * Comment-click predicate, reached from invoke$96 through get$arr$(102).
     */
    public static final Object invoke$102(AFwS221S0000000_41_I1 f, final Object p) {
        return Intrinsics.areEqual(p, SignalName.CLIENT_SIGNAL_NAME_CLICK_COMMENT.getValue());
    }

    /**
     * Video-play-finish predicate, reached from invoke$97 through get$arr$(103).
     */
    public static final Object invoke$103(AFwS221S0000000_41_I1 f, final Object p) {
        return Intrinsics.areEqual(p, SignalName.CLIENT_SIGNAL_NAME_VIDEO_PLAY_FINISH.getValue());
    }

    /**
     * Sets only visible and pinned on the flag state. Unlike invoke$0, it does not consult the
     * feature flag and leaves enabledFlag and dismissible untouched. invoke$105 and invoke$68 to
     * invoke$73 have the same body.
     */
    public static final Object invoke$104(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        bp.visible = true;
        bp.pinned = true;

        return Unit.INSTANCE;
    }

    /**
     * Same two assignments as invoke$104.
     */
    public static final Object invoke$105(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        bp.visible = true;
        bp.pinned = true;

        return Unit.INSTANCE;
    }

    /**
     * Same CLICK-then-STAY pair as invoke$1, invoke$2, invoke$75 and invoke$112.
     */
    public static final Object invoke$106(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 evt = (EventLogger7) p;

        evt.log(EventType4.CLICK,  "");
        evt.log(EventType4.STAY, "" );

        return Unit.INSTANCE;
    }

    /**
     * Configures a mutable action state in place: primary-colour background, title, border,
     * toolbar and shadow on, and animation off. The background is read from
     * ColorResourceHolder.primaryColor at call time; the other fields get fixed values.
     */
    public static final Object invoke$107(AFwS221S0000000_41_I1 f, final Object p) {
        ActionState pv = (ActionState) p;

        pv.background = ColorResourceHolder.primaryColor;
        pv.showTitle = true;
        pv.showBorder = true;
        pv.showToolbar = true;
        pv.showShadow = true;
        pv.animated = false;

        return Unit.INSTANCE;
    }

    /**
     * Logs one SHOW event and nothing else; invoke$109 has the same body.
     */
    public static final Object invoke$108(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;

        pr4.log(EventType4.SHOW,"");

        return Unit.INSTANCE;
    }

    public static final Object invoke$109(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;

        pr4.log(EventType4.SHOW,"");

        return Unit.INSTANCE;
    }

    /**
     * Fills an action state from constants and three live flags. showBadge, showTitle and
     * showProgress take the current values of FlagLiveDataB, FlagLiveDataC and FlagLiveData2 when
     * the function runs, so a later flag change does not reach a state already filled. The
     * getValue results are cast to Boolean before assignment.
     */
    public static final Object invoke$11(AFwS221S0000000_41_I1 f, final Object p) {
        ActionState pv = (ActionState) p;

        pv.background = ColorResourceHolder.primaryColor;
        pv.animated = false;
        pv.showBadge = (Boolean) FlagLiveDataB.flag.getValue();
        pv.layoutMask = 4080;
        // A fresh Debouncer is created on every call, so states filled by this function never
        // share one.
        pv.debouncer = Debouncer.create(false, null, false, 7);
        pv.showTitle = (Boolean) FlagLiveDataC.flag.getValue();
        pv.showToolbar = true;
        pv.showClose = true;
        pv.showHandle = true;
        pv.showOverlay = true;
        pv.showShadow = true;
        pv.showProgress = (Boolean) FlagLiveData2.flag.getValue();

        return Unit.INSTANCE;
    }

    /**
     * Links start and top to their specs with 0f through ConstraintLinker, then sets the end side
     * through ConstraintMargin with 34 and 4 as its last two arguments, where invoke$57 and
     * invoke$58 pass 0f and 6. invoke$111 repeats this body exactly.
     */
    public static final Object invoke$110(AFwS221S0000000_41_I1 f, final Object p) {
        ConstraintScope pr = (ConstraintScope) p;

        ConstraintLinker.link(pr.startRef, pr.spec.startSpec, 0f, 6);
        ConstraintLinker.link(pr.topRef, pr.spec.topSpec, 0f, 6);
        ConstraintMargin.apply(pr.endRef, pr.spec.endSpec, 34, 4);

        return Unit.INSTANCE;
    }

    public static final Object invoke$111(AFwS221S0000000_41_I1 f, final Object p) {
        ConstraintScope pr = (ConstraintScope) p;

        ConstraintLinker.link(pr.startRef, pr.spec.startSpec, 0f, 6);
        ConstraintLinker.link(pr.topRef, pr.spec.topSpec, 0f, 6);
        ConstraintMargin.apply(pr.endRef, pr.spec.endSpec, 34, 4);

        return Unit.INSTANCE;
    }

    /**
     * Another CLICK-then-STAY pair, logged in that order.
     */
    public static final Object invoke$112(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 ex = (EventLogger7) p;

        ex.log(EventType4.CLICK, "");
        ex.log(EventType4.STAY, "");

        return Unit.INSTANCE;
    }

    /**
     * Sets a compact layout: title and close on, animation off, both offsets reset to 0 and
     * clipping on. The background takes ColorResourceHolder.secondaryColor as read at call time.
     */
    public static final Object invoke$12(AFwS221S0000000_41_I1 f, final Object p) {
        ActionState pv = (ActionState) p;
        
        pv.animated = false;
        pv.showTitle = true;
        pv.showClose = true;
        pv.offsetX = 0;
        pv.offsetY = 0;
        pv.clipToBounds = true;

        pv.background = ColorResourceHolder.secondaryColor;

        return Unit.INSTANCE;
    }

    /**
     * Turns on toolbar, close, handle and overlay, and sets the accent background and a fixed
     * layoutMask. Fields it does not name, such as showTitle or animated, stay as the caller's
     * object had them.
     */
    public static final Object invoke$13(AFwS221S0000000_41_I1 f, final Object p) {
        ActionState pv = (ActionState) p;
        
        pv.showToolbar = true;
        pv.showClose = true;
        pv.showHandle = true;
        pv.showOverlay = true;

        pv.background = ColorResourceHolder.accentColor;
        pv.layoutMask = 3504;

        return Unit.INSTANCE;
    }

    /**
     * Stores a newly built ActionFlags object as the background, where invoke$11 stores a
     * ColorResourceHolder value in the same field. The style resource and the border flag are set
     * after it.
     */
    public static final Object invoke$14(AFwS221S0000000_41_I1 f, final Object p) {
        ActionState pv = (ActionState) p;
        
        pv.layoutMask = 4016;

        // ActionFlags receives false and 3 in its constructor; hasIcon and hasLabel are then set
        // true afterwards, overriding whatever those arguments gave them.
        ActionFlags pa = new ActionFlags(false, 3);
        pa.hasIcon = true;
        pa.hasLabel = true;

        pv.background = pa;
        pv.styleRes = online.lihon.tiktok.R.style.xq;
        pv.showBorder = true;

        return Unit.INSTANCE;
    }

    /**
     * Logs a single CLICK; invoke$16 and invoke$17 have identical bodies.
     */
    public static final Object invoke$15(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;
        pr4.log(EventType4.CLICK,  "");

        return Unit.INSTANCE;
    }

    public static final Object invoke$16(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;
        pr4.log(EventType4.CLICK,  "");

        return Unit.INSTANCE;
    }

    public static final Object invoke$17(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;
        pr4.log(EventType4.CLICK,  "");

        return Unit.INSTANCE;
    }

    /**
     * Prepares a single-task panel with titles capped at two lines and animation off; showToolbar
     * follows DebugFlags15.enabled as read at call time. invoke$20 writes the same fields in
     * another order, which gives the same result because these are plain, independent field
     * writes. invoke$19 instead clears the background and enables the shadow.
     */
    public static final Object invoke$18(AFwS221S0000000_41_I1 f, final Object p) {
        ActionState pv = (ActionState) p;
        pv.showTitle = true;
        pv.showClose = true;
        pv.showToolbar = DebugFlags15.enabled;
        pv.styleRes = online.lihon.tiktok.R.style.ae9;
        pv.launchMode = PanelType11.SINGLE_TASK;
        pv.maxLines = 2;
        pv.animated = false;

        pv.background = ColorResourceHolder.surfaceColor;

        return Unit.INSTANCE;
    }

    /**
     * Differs from invoke$18 in two ways: it sets background to null, so any background the state
     * held before is dropped, and it turns showShadow on.
     */
    public static final Object invoke$19(AFwS221S0000000_41_I1 f, final Object p) {
        ActionState pv = (ActionState) p;
        pv.showTitle = true;
        pv.showClose = true;
        pv.showToolbar = DebugFlags15.enabled;
        pv.styleRes = online.lihon.tiktok.R.style.ae9;
        pv.launchMode = PanelType11.SINGLE_TASK;
        pv.animated = false;
        pv.maxLines = 2;
        pv.background = null;
        pv.showShadow = true;

        return Unit.INSTANCE;
    }

    /**
     * Logs CLICK and then STAY on the given logger.
     */
    public static final Object invoke$2(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;

        pr4.log(EventType4.CLICK,  "");
        pr4.log(EventType4.STAY, "" );

        return Unit.INSTANCE;
    }

    public static final Object invoke$20(AFwS221S0000000_41_I1 f, final Object p) {
        ActionState pv = (ActionState) p;
        pv.showTitle = true;
        pv.showClose = true;
        pv.showToolbar = DebugFlags15.enabled;
        pv.styleRes = online.lihon.tiktok.R.style.ae9;
        pv.launchMode = PanelType11.SINGLE_TASK;
        pv.maxLines = 2;

        pv.background = ColorResourceHolder.surfaceColor;

        pv.animated = false;

        return Unit.INSTANCE;
    }

    /**
     * Returns the state built by copy, with every value carried over except argument 16, the
     * removeAllStickerEvent slot, which gets a fresh AiLiveDismissAction. copy takes its 38
     * arguments by position, so only wfr's place in the list decides which field is replaced:
     * moving it by one line replaces a different field. This method assigns nothing on the input
     * state.
     */
    public static final Object invoke$21(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        // Built once per call, so each returned state carries its own action object.
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                pr.dismissHitText,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                wfr,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    /**
     * Same pattern as invoke$21, but the fresh AiLiveDismissAction goes into argument 37, the
     * removeAllTextSticker slot, while removeAllStickerEvent is carried over unchanged.
     */
    public static final Object invoke$22(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                pr.dismissHitText,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                wfr,
                pr.videoPlayState
        );
    }

    /**
     * Replaces argument 12, addGuidanceStickerIfNeed, with a new JediEvent wrapping Unit.INSTANCE
     * and carries every other value over. Because a new wrapper is created per call, each
     * resulting state holds a distinct event object even though the payload is Unit in every case.
     */
    public static final Object invoke$23(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        JediEvent eventWrapper = new JediEvent<>(Unit.INSTANCE);
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                pr.dismissHitText,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                eventWrapper,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    /**
     * The fresh action object replaces argument 34, the removeGuidanceText slot; updateStickerTime
     * before it and the time-edit listeners after it are kept.
     */
    public static final Object invoke$24(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                pr.dismissHitText,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                wfr,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    /**
     * The fresh action object replaces argument 19, resetGuideViewVisibilityEvent, between
     * guideViewVisibility and forceHideReadItemEvent.
     */
    public static final Object invoke$25(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                pr.dismissHitText,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                wfr,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    /**
     * The fresh action object replaces argument 22, cancelNewStickerRead, right after
     * goReadTextStickerScene.
     */
    public static final Object invoke$26(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                pr.dismissHitText,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                wfr,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    /**
     * Replaces argument 1, ui, with a new AudioRecordTrack and keeps the other 37 values.
     * invoke$30 fills the same slot with a new AudioRecordUi instead.
     */
    public static final Object invoke$27(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        AudioRecordTrack track = new AudioRecordTrack();
        return pr.copy(
                track,
                pr.inTimeEditView,
                pr.sticker2Top,
                pr.dismissHitText,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    /**
     * The fresh action object replaces argument 36, unRegisterTimeEditRefreshListener, while
     * argument 35, registerTimeEditRefreshListener, is kept; invoke$34 does the reverse.
     */
    public static final Object invoke$28(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                pr.dismissHitText,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                wfr,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    /**
     * The fresh action object replaces argument 17, updateLayoutSizeEvent, right after
     * removeAllStickerEvent.
     */
    public static final Object invoke$29(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                pr.dismissHitText,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                wfr,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    /**
     * Returns Boolean true when the show info carries a click session. invoke$4 to invoke$7 test
     * the open-page, open-search-detail, other-click and play sessions in the same way. A null
     * argument throws NullPointerException at the field read.
     */
    public static final Object invoke$3(AFwS221S0000000_41_I1 f, final Object p) {
        SessionShowInfo bp = (SessionShowInfo) p;
        
        return bp.clickSession != null;
    }

    /**
     * Fills the same ui slot as invoke$27, but with a new AudioRecordUi built inline.
     */
    public static final Object invoke$30(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        return pr.copy(
                new AudioRecordUi(),
                pr.inTimeEditView,
                pr.sticker2Top,
                pr.dismissHitText,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    /**
     * Replaces argument 4, dismissHitText, with a fresh AiLiveDismissAction. invoke$32 and
     * invoke$33 have the same body, and each call of any of the three yields a new action object.
     */
    public static final Object invoke$31(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                wfr,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    public static final Object invoke$32(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                wfr,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    public static final Object invoke$33(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                wfr,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    /**
     * The fresh action object replaces argument 35, registerTimeEditRefreshListener, while
     * unRegisterTimeEditRefreshListener is kept.
     */
    public static final Object invoke$34(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                pr.dismissHitText,
                pr.addSticker,
                pr.guideListener,
                pr.reloadStickerEvent,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                wfr,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    /**
     * The fresh action object replaces argument 7, reloadStickerEvent, between guideListener and
     * changeToTopListener.
     */
    public static final Object invoke$35(AFwS221S0000000_41_I1 f, final Object p) {
        EditTextStickerViewState pr = (EditTextStickerViewState) p;
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return pr.copy(
                pr.ui,
                pr.inTimeEditView,
                pr.sticker2Top,
                pr.dismissHitText,
                pr.addSticker,
                pr.guideListener,
                wfr,
                pr.changeToTopListener,
                pr.textStickerEditListener,
                pr.timeClickListener,
                pr.readTextClickListener,
                pr.addGuidanceStickerIfNeed,
                pr.targetCanvasSize,
                pr.showInputView,
                pr.editTextSticker,
                pr.removeAllStickerEvent,
                pr.updateLayoutSizeEvent,
                pr.guideViewVisibility,
                pr.resetGuideViewVisibilityEvent,
                pr.forceHideReadItemEvent,
                pr.goReadTextStickerScene,
                pr.cancelNewStickerRead,
                pr.fakeTextDataAndRead,
                pr.getNowStringGoToReadWithFake,
                pr.changeTextEditPageReadIcon,
                pr.afterChangeTextAutoRead,
                pr.mobClickTextReadingEvent,
                pr.muteReadText,
                pr.enableDirectEditEvent,
                pr.addTextChangeListenerEvent,
                pr.addTextStickerViaString,
                pr.removeTextSticker,
                pr.updateStickerTime,
                pr.removeGuidanceText,
                pr.registerTimeEditRefreshListener,
                pr.unRegisterTimeEditRefreshListener,
                pr.removeAllTextSticker,
                pr.videoPlayState
        );
    }

    /**
     * Switches the launch mode to STANDARD and resets offsets and clipping. Unlike invoke$12, it
     * leaves title, close, animation and background as they were.
     */
    public static final Object invoke$36(AFwS221S0000000_41_I1 f, final Object p) {
        ActionState pv = (ActionState) p;
        
        pv.launchMode = PanelType11.STANDARD;
        pv.offsetX = 0;
        pv.offsetY = 0;
        pv.clipToBounds = true;

        return Unit.INSTANCE;
    }

    /**
     * Logs a CLICK under a fixed event name. invoke$38 to invoke$42 and invoke$44 do the same with
     * their own drama-panel names, and invoke$43 with the back-button name.
     */
    public static final Object invoke$37(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;

        pr4.log(EventType4.CLICK,"drama_collect_btn_click");

        return Unit.INSTANCE;
    }

    public static final Object invoke$38(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;
        pr4.log(EventType4.CLICK,"drama_episode_panel_close_btn_click");

        return Unit.INSTANCE;
    }

    public static final Object invoke$39(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;
        pr4.log(EventType4.CLICK,"drama_episode_panel_more_btn_click");

        return Unit.INSTANCE;
    }

    /**
     * True when an open-page session is present.
     */
    public static final Object invoke$4(AFwS221S0000000_41_I1 f, final Object p) {
        SessionShowInfo bp = (SessionShowInfo) p;

        return bp.openPageSession != null;
    }

    public static final Object invoke$40(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;
        pr4.log(EventType4.CLICK,"drama_hot_drama_more_btn_click");

        return Unit.INSTANCE;
    }

    public static final Object invoke$41(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 evt = (EventLogger7) p;

        evt.log(EventType4.CLICK,"drama_episode_item_click");

        return Unit.INSTANCE;
    }

    public static final Object invoke$42(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;

        pr4.log(EventType4.CLICK,"drama_hot_drama_card_click");

        return Unit.INSTANCE;
    }

    public static final Object invoke$43(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 evt = (EventLogger7) p;
        
        evt.log(EventType4.CLICK,"back_btn_click");

        return Unit.INSTANCE;
    }

    public static final Object invoke$44(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;

        pr4.log(EventType4.CLICK,"drama_episode_bar_btn_click");

        return Unit.INSTANCE;
    }

    /**
     * Same as invoke$0 without the pinned write: visible and dismissible are set on, and
     * enabledFlag comes from the inverted feature check. invoke$46 to invoke$48 and invoke$51
     * repeat this body.
     */
    public static final Object invoke$45(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        FeatureToggle.isEnabled();
        bp.enabledFlag = !FeatureFlagHolder4.isFeatureEnabled();
        bp.visible = true;
        bp.dismissible = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$46(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        FeatureToggle.isEnabled();
        
        bp.enabledFlag = !FeatureFlagHolder4.isFeatureEnabled();
        bp.visible = true;
        bp.dismissible = true;

        return Unit.INSTANCE;
    }

    public static final Object invoke$47(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        FeatureToggle.isEnabled();
        
        bp.enabledFlag = !FeatureFlagHolder4.isFeatureEnabled();
        bp.visible = true;
        bp.dismissible = true;

        return Unit.INSTANCE;
    }

    public static final Object invoke$48(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        FeatureToggle.isEnabled();
        
        bp.enabledFlag = !FeatureFlagHolder4.isFeatureEnabled();
        bp.visible = true;
        bp.dismissible = true;

        return Unit.INSTANCE;
    }

    /**
     * Delegates to SignalRuleHolder.copyWith with false, 0 and 6 and returns its result. invoke$50
     * passes true with the same 0 and 6, so that boolean is the only argument that differs between
     * the two calls.
     */
    public static final Object invoke$49(AFwS221S0000000_41_I1 f, final Object p) {
        return SignalRuleHolder.copyWith((SignalRuleHolder) p, false, 0, 6);
    }

    /**
     * True when an open-search-detail session is present.
     */
    public static final Object invoke$5(AFwS221S0000000_41_I1 f, final Object p) {
        SessionShowInfo bp = (SessionShowInfo) p;

        return bp.openSearchDetailSession != null;
    }

    public static final Object invoke$50(AFwS221S0000000_41_I1 f, final Object p) {
        return SignalRuleHolder.copyWith((SignalRuleHolder) p, true, 0, 6);
    }

    public static final Object invoke$51(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        FeatureToggle.isEnabled();
        
        bp.enabledFlag = !FeatureFlagHolder4.isFeatureEnabled();
        bp.visible = true;
        bp.dismissible = true;

        return Unit.INSTANCE;
    }

    /**
     * Rebuilds a story filter-indicator state that keeps isAutoUse, isShowPrompt and
     * currentFilter, with a new AudioRecordUi as the fourth argument. invoke$53 puts a new
     * AudioRecordTrack there instead, and invoke$59 and invoke$60 do the same for
     * EditFilterIndicatorState.
     */
    public static final Object invoke$52(AFwS221S0000000_41_I1 f, final Object p) {
        StoryEditFilterIndicatorState pr = (StoryEditFilterIndicatorState) p;
        AudioRecordUi track2 = new AudioRecordUi();
        return pr.copy(
                pr.isAutoUse,
                pr.isShowPrompt,
                pr.currentFilter,
                track2
        );
    }

    public static final Object invoke$53(AFwS221S0000000_41_I1 f, final Object p) {
        StoryEditFilterIndicatorState pr = (StoryEditFilterIndicatorState) p;
        AudioRecordTrack track1 = new AudioRecordTrack();
        return pr.copy(
                pr.isAutoUse,
                pr.isShowPrompt,
                pr.currentFilter,
                track1
        );
    }

    /**
     * Reads the supplier once, converts that value with TimeConverter and wraps the long result in
     * a new TimeValue. Nothing is cached, so each call reflects the supplier's value at that
     * moment.
     */
    public static final Object invoke$54(AFwS221S0000000_41_I1 f, final Object p) {
        TimeSupplier supplier = (TimeSupplier) p;
        long ms = TimeConverter.convert(supplier.get());
        return new TimeValue(ms);
    }

    /**
     * Applies the bottom margin first and then links start and top, all with 0f and 6; invoke$56
     * is identical. invoke$82 and invoke$83 call the same three pieces plus the end margin, in a
     * different order.
     */
    public static final Object invoke$55(AFwS221S0000000_41_I1 f, final Object p) {
        ConstraintScope pr = (ConstraintScope) p;

        ConstraintMargin.apply(pr.bottomRef, pr.spec.bottomSpec, 0f, 6);
        ConstraintLinker.link(pr.startRef, pr.spec.startSpec, 0f, 6);
        ConstraintLinker.link(pr.topRef, pr.spec.topSpec, 0f, 6);

        return Unit.INSTANCE;
    }

    public static final Object invoke$56(AFwS221S0000000_41_I1 f, final Object p) {
        ConstraintScope pr = (ConstraintScope) p;

        ConstraintMargin.apply(pr.bottomRef, pr.spec.bottomSpec, 0f, 6);
        ConstraintLinker.link(pr.startRef, pr.spec.startSpec, 0f, 6);
        ConstraintLinker.link(pr.topRef, pr.spec.topSpec, 0f, 6);

        return Unit.INSTANCE;
    }

    /**
     * Links start and top, then sets the end margin, all with 0f and 6. invoke$58 makes the same
     * three calls but puts the end margin first.
     */
    public static final Object invoke$57(AFwS221S0000000_41_I1 f, final Object p) {
        ConstraintScope pr = (ConstraintScope) p;

        ConstraintLinker.link(pr.startRef, pr.spec.startSpec, 0f, 6);
        ConstraintLinker.link(pr.topRef, pr.spec.topSpec, 0f, 6);
        ConstraintMargin.apply(pr.endRef, pr.spec.endSpec, 0f, 6);

        return Unit.INSTANCE;
    }

    public static final Object invoke$58(AFwS221S0000000_41_I1 f, final Object p) {
        ConstraintScope pr = (ConstraintScope) p;

        ConstraintMargin.apply(pr.endRef, pr.spec.endSpec, 0f, 6);
        ConstraintLinker.link(pr.startRef, pr.spec.startSpec, 0f, 6);
        ConstraintLinker.link(pr.topRef, pr.spec.topSpec, 0f, 6);

        return Unit.INSTANCE;
    }

    public static final Object invoke$59(AFwS221S0000000_41_I1 f, final Object p) {
        EditFilterIndicatorState pr = (EditFilterIndicatorState) p;
        AudioRecordUi track2 = new AudioRecordUi();
        return pr.copy(
                pr.isAutoUse,
                pr.isShowPrompt,
                pr.currentFilter,
                track2
        );
    }

    /**
     * True when an other-click session is present.
     */
    public static final Object invoke$6(AFwS221S0000000_41_I1 f, final Object p) {
        SessionShowInfo bp = (SessionShowInfo) p;
        
        return bp.otherClickSession != null;
    }

    public static final Object invoke$60(AFwS221S0000000_41_I1 f, final Object p) {
        EditFilterIndicatorState pr = (EditFilterIndicatorState) p;
        AudioRecordTrack track1 = new AudioRecordTrack();
        return pr.copy(
                pr.isAutoUse,
                pr.isShowPrompt,
                pr.currentFilter,
                track1
        );
    }

    /**
     * Sets enabledFlag from the inverted feature check, plus visible and pinned, but not
     * dismissible. invoke$62 adds dismissible and so matches invoke$0 field for field.
     */
    public static final Object invoke$61(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        FeatureToggle.isEnabled();
        
        bp.enabledFlag = !FeatureFlagHolder4.isFeatureEnabled();
        bp.visible = true;
        bp.pinned = true;

        return Unit.INSTANCE;
    }

    public static final Object invoke$62(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        FeatureToggle.isEnabled();
        
        bp.enabledFlag = !FeatureFlagHolder4.isFeatureEnabled();
        bp.visible = true;
        bp.pinned = true;
        bp.dismissible = true;

        return Unit.INSTANCE;
    }

    /**
     * No-op like invoke$10: returns Unit.INSTANCE without reading its argument. invoke$64 to
     * invoke$67, invoke$74 and invoke$77 do the same.
     */
    public static final Object invoke$63(AFwS221S0000000_41_I1 f, final Object p) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$64(AFwS221S0000000_41_I1 f, final Object p) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$65(AFwS221S0000000_41_I1 f, final Object p) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$66(AFwS221S0000000_41_I1 f, final Object p) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$67(AFwS221S0000000_41_I1 f, final Object p) {
        return Unit.INSTANCE;
    }

    /**
     * Sets visible and pinned only; invoke$69 to invoke$73 share this body.
     */
    public static final Object invoke$68(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        bp.visible = true;
        bp.pinned = true;

        return Unit.INSTANCE;
    }

    public static final Object invoke$69(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        bp.visible = true;
        bp.pinned = true;

        return Unit.INSTANCE;
    }

    /**
     * True when a play session is present.
     */
    public static final Object invoke$7(AFwS221S0000000_41_I1 f, final Object p) {
        SessionShowInfo bp = (SessionShowInfo) p;
        
        return bp.playSession != null;
    }

    public static final Object invoke$70(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        bp.visible = true;
        bp.pinned = true;

        return Unit.INSTANCE;
    }

    public static final Object invoke$71(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        bp.visible = true;
        bp.pinned = true;

        return Unit.INSTANCE;
    }

    public static final Object invoke$72(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        bp.visible = true;
        bp.pinned = true;

        return Unit.INSTANCE;
    }

    public static final Object invoke$73(AFwS221S0000000_41_I1 f, final Object p) {
        FlagState bp = (FlagState) p;
        
        bp.visible = true;
        bp.pinned = true;

        return Unit.INSTANCE;
    }

    public static Object invoke$74(AFwS221S0000000_41_I1 f, final Object p) {
        return Unit.INSTANCE;
    }

    /**
     * Logs CLICK then STAY; the order matches the other paired-logging functions.
     */
    public static final Object invoke$75(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 pr4 = (EventLogger7) p;
        pr4.log(EventType4.CLICK, "" );
        pr4.log(EventType4.STAY, "" );

        return Unit.INSTANCE;
    }

    /**
     * Converts the constant 3 through TimeConverter on every call and wraps the result in a new
     * TimeValue, without reading the argument. invoke$80 computes the same value, and invoke$9
     * does the same with 4.
     */
    public static final Object invoke$76(AFwS221S0000000_41_I1 f, final Object p) {
        long ms = TimeConverter.convert(3);
        return new TimeValue(ms);
    }

    public static final Object invoke$77(AFwS221S0000000_41_I1 f, final Object p) {
        return Unit.INSTANCE;
    }

    /**
     * Puts the SHOW and CLICK keys into the logger's eventMap with null values, without logging
     * anything. Any value already stored under those keys is replaced by null. invoke$79 does
     * exactly the same.
     */
    public static final Object invoke$78(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 carrier = (EventLogger7) p;
        
        carrier.eventMap.put(EventType4.SHOW, null);
        carrier.eventMap.put(EventType4.CLICK, null);
        
        return Unit.INSTANCE;
    }

    public static final Object invoke$79(AFwS221S0000000_41_I1 f, final Object p) {
        EventLogger7 carrier = (EventLogger7) p;
        
        carrier.eventMap.put(EventType4.SHOW, null);
        carrier.eventMap.put(EventType4.CLICK, null);

        return Unit.INSTANCE;
    }

    /**
     * Pairs the session with its show info when one exists. When showSession is null it returns
     * null rather than a Pair, so callers must be ready for a null result.
     */
    public static final Object invoke$8(AFwS221S0000000_41_I1 f, final Object p) {
        SessionInfo bp = (SessionInfo) p;

        // The field is read once into a local, so the value tested and the value paired are the
        // same object.
        SessionShowInfo showSession = bp.showSession;
        if (showSession != null) {
            return new Pair(bp, showSession);
        }
        return null;
    }

    public static final Object invoke$80(AFwS221S0000000_41_I1 f, final Object p) {
        long ms = TimeConverter.convert(3);
        return new TimeValue(ms);
    }

    /**
     * Sets only the bottom and end margins, both with 16 and 4 as their last two arguments; start
     * and top are not linked here.
     */
    public static final Object invoke$81(AFwS221S0000000_41_I1 f, final Object p) {
        ConstraintScope pr = (ConstraintScope) p;

        ConstraintMargin.apply(pr.bottomRef, pr.spec.bottomSpec, 16, 4);
        ConstraintMargin.apply(pr.endRef, pr.spec.endSpec, 16, 4);

        return Unit.INSTANCE;
    }

    /**
     * Anchors all four sides with 0f and 6, then passes a fresh ConstraintDefaults to
     * applyDefaults once the links are in place. invoke$83 makes the same four calls without the
     * defaults step.
     */
    public static final Object invoke$82(AFwS221S0000000_41_I1 f, final Object p) {
        ConstraintScope pr = (ConstraintScope) p;

        ConstraintLinker.link(pr.startRef, pr.spec.startSpec, 0f, 6);
        ConstraintLinker.link(pr.topRef, pr.spec.topSpec, 0f, 6);
        ConstraintMargin.apply(pr.bottomRef, pr.spec.bottomSpec, 0f, 6);
        ConstraintMargin.apply(pr.endRef, pr.spec.endSpec, 0f, 6);
        
        pr.applyDefaults(ConstraintDefaults.create());

        return Unit.INSTANCE;
    }

    public static final Object invoke$83(AFwS221S0000000_41_I1 f, final Object p) {
        ConstraintScope pr = (ConstraintScope) p;

        ConstraintLinker.link(pr.startRef, pr.spec.startSpec, 0f, 6);
        ConstraintLinker.link(pr.topRef, pr.spec.topSpec, 0f, 6);
        ConstraintMargin.apply(pr.bottomRef, pr.spec.bottomSpec, 0f, 6);
        ConstraintMargin.apply(pr.endRef, pr.spec.endSpec, 0f, 6);

        return Unit.INSTANCE;
    }

    /**
     * Calls allowMergeUpload on the uploader and returns Unit.INSTANCE. Each of the uploader
     * functions 84 to 89 wraps one uploader call in the Function1 shape.
     */
    public static final Object invoke$84(AFwS221S0000000_41_I1 f, final Object p) {
        BDVideoUploaderBase bp = (BDVideoUploaderBase) p;
        
        bp.allowMergeUpload();

        return Unit.INSTANCE;
    }

    /**
     * Casts to BDVideoUploader rather than the BDVideoUploaderBase used by its neighbours. An
     * argument that is only the base type therefore fails the cast before cancelUpload is reached.
     */
    public static final Object invoke$85(AFwS221S0000000_41_I1 f, final Object p) {
        BDVideoUploader bp = (BDVideoUploader) p;
        
        bp.cancelUpload();

        return Unit.INSTANCE;
    }

    /**
     * The one uploader function that returns a value: the object from getUploadContextSnapshot
     * becomes the function result instead of Unit.INSTANCE.
     */
    public static final Object invoke$86(AFwS221S0000000_41_I1 f, final Object p) {
        BDVideoUploaderBase bp = (BDVideoUploaderBase) p;
        
        return bp.getUploadContextSnapshot();
    }

    /**
     * Calls stop on the uploader and reports Unit.INSTANCE.
     */
    public static final Object invoke$87(AFwS221S0000000_41_I1 f, final Object p) {
        BDVideoUploaderBase bp = (BDVideoUploaderBase) p;

        bp.stop();

        return Unit.INSTANCE;
    }

    /**
     * Calls start on the uploader; invoke$89 has the same body.
     */
    public static final Object invoke$88(AFwS221S0000000_41_I1 f, final Object p) {
        BDVideoUploaderBase bp = (BDVideoUploaderBase) p;
        
        bp.start();

        return Unit.INSTANCE;
    }

    public static final Object invoke$89(AFwS221S0000000_41_I1 f, final Object p) {
        BDVideoUploaderBase bp = (BDVideoUploaderBase) p;
        
        bp.start();

        return Unit.INSTANCE;
    }

    /**
     * Converts the constant 4 and wraps it in a new TimeValue, independent of the argument.
     */
    public static final Object invoke$9(AFwS221S0000000_41_I1 f, final Object p) {
        long ms = TimeConverter.convert(4);
        return new TimeValue(ms);
    }

    /**
     * Share-click predicate, used by invoke$91 through get$arr$(90); same null-tolerant equality
     * as the other signal predicates.
     */
    public static final Object invoke$90(AFwS221S0000000_41_I1 f, final Object p) {
        return Intrinsics.areEqual(p, SignalName.CLIENT_SIGNAL_NAME_CLICK_SHARE.getValue());
    }

    /**
     * Hands the rule and the share predicate at index 90 to SignalRuleFilterMap.selectRuleFilter
     * and returns its result. get$arr$ creates that predicate only on first use and then reuses
     * it. invoke$92 to invoke$97 pair with indexes 98 to 103 in order: like, favorite, follow,
     * profile, comment, play finish.
     */
    public static final Object invoke$91(AFwS221S0000000_41_I1 f, final Object p) {
        return SignalRuleFilterMap.selectRuleFilter((SignalRule) p, get$arr$(90));
    }

    /**
     * Pairs the rule with the like predicate at index 98.
     */
    public static final Object invoke$92(AFwS221S0000000_41_I1 f, final Object p) {
        return SignalRuleFilterMap.selectRuleFilter((SignalRule) p, get$arr$(98));
    }

    /**
     * Pairs the rule with the favorite predicate at index 99.
     */
    public static final Object invoke$93(AFwS221S0000000_41_I1 f, final Object p) {
        return SignalRuleFilterMap.selectRuleFilter((SignalRule) p, get$arr$(99));
    }

    /**
     * Pairs the rule with the follow predicate at index 100.
     */
    public static final Object invoke$94(AFwS221S0000000_41_I1 f, final Object p) {
        return SignalRuleFilterMap.selectRuleFilter((SignalRule) p, get$arr$(100));
    }

    /**
     * Pairs the rule with the profile predicate at index 101.
     */
    public static final Object invoke$95(AFwS221S0000000_41_I1 f, final Object p) {
        return SignalRuleFilterMap.selectRuleFilter((SignalRule) p, get$arr$(101));
    }

    /**
     * Pairs the rule with the comment predicate at index 102.
     */
    public static final Object invoke$96(AFwS221S0000000_41_I1 f, final Object p) {
        return SignalRuleFilterMap.selectRuleFilter((SignalRule) p, get$arr$(102));
    }

    /**
     * Pairs the rule with the play-finish predicate at index 103.
     */
    public static final Object invoke$97(AFwS221S0000000_41_I1 f, final Object p) {
        return SignalRuleFilterMap.selectRuleFilter((SignalRule) p, get$arr$(103));
    }

    /**
     * Like-click predicate, reached from invoke$92 through get$arr$(98).
     */
    public static final Object invoke$98(AFwS221S0000000_41_I1 f, final Object p) {
        return Intrinsics.areEqual(p, SignalName.CLIENT_SIGNAL_NAME_CLICK_LIKE.getValue());
    }

    /**
     * Favorite-click predicate, reached from invoke$93 through get$arr$(99).
     */
    public static final Object invoke$99(AFwS221S0000000_41_I1 f, final Object p) {
        return Intrinsics.areEqual(p, SignalName.CLIENT_SIGNAL_NAME_CLICK_FAVORITE.getValue());
    }
}
