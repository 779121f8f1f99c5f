/*
 * Packs 139 one-argument functions into a single Function1 class, where each instance runs the
 * body chosen by the index $t it was built with. Callers get one shared instance per index from
 * get$arr$, which fills an AtomicReferenceArray lazily. invoke switches on $t and calls the
 * matching static invoke$N, passing itself as $receiver, which no body reads. Most bodies rebuild
 * an immutable state through a copyWith call, pull a key or label out of their argument, set
 * fields on a builder or holder, or do nothing and return Unit. Bodies that read their argument
 * cast it first, so an argument of the wrong type raises ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.ActionProvider;
import app.ui.AuthErrorHandler;
import app.ui.AutoPickError;
import app.ui.AutoPickInput;
import app.ui.AutoPickStatus;
import app.ui.BooleanHolder5;
import app.ui.BrushMode;
import app.ui.ButtonContainer;
import app.ui.ButtonData2;
import app.ui.ButtonEntity;
import app.ui.ButtonSection;
import app.ui.CanvasSelectionState;
import app.ui.ChromaKeyState;
import app.ui.ClickHandlerHolder;
import app.ui.ClickItem;
import app.ui.ClipConfigState;
import app.ui.CollectionUtils;
import app.ui.CutoutPanelContext2;
import app.ui.DataModel2;
import app.ui.DataSource12;
import app.ui.DebouncedHolder;
import app.ui.Destination;
import app.ui.DrawerStateUpdate;
import app.ui.EmptyList;
import app.ui.FilterHolder2;
import app.ui.HistoryAction;
import app.ui.LambdaBase;
import app.ui.ListState21;
import app.ui.MarkerType;
import app.ui.MediaState;
import app.ui.ModelAdapter;
import app.ui.MonthKey;
import app.ui.MusicAdapter;
import app.ui.MusicState;
import app.ui.PlaceholderBuilder;
import app.ui.PlaceholderItem;
import app.ui.ProcessState2;
import app.ui.RawCluster;
import app.ui.RecyclerAdapter;
import app.ui.RenderConfig3;
import app.ui.SegmentConfig;
import app.ui.SelectableItem9;
import app.ui.ServiceBinding;
import app.ui.StringBuilderUtils;
import app.ui.TaskConfig;
import app.ui.TimeBucket2;
import app.ui.TimelineState;
import app.ui.ToolbarButtonState;
import app.ui.ToolbarModel;
import app.ui.ValueHolder2;
import app.ui.YearMonth;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.authorize.BaseI18nAuthorizedFragment;
import com.ss.android.ugc.aweme.creative.taskscheduler.resource.ResourceType;
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaState;
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.MediaListState;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.InteractionType;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.openauthorize.entity.OAuthScope;
import com.ss.android.ugc.tiktok.fcpbusiness.funnel.DecisionPair;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Groups many single-argument lambdas; $t selects which body invoke runs.
public class AFwS217S0000000_38_I1 extends LambdaBase implements Function1 {
    /**
     * Holds one cached instance per index, 0 to 138. Each slot stays null until get$arr$ is first
     * called with that index, and after that it keeps the same instance.
     */
    public static final AtomicReferenceArray arr$;
    
    /**
     * Fixed at construction and read only by invoke's switch. A value outside 0 to 138 matches no
     * case, so invoke returns null instead of running a body.
     */
    public final int $t;
    
    static {
        // The size, 139, matches the switch cases 0 to 138. Adding a case means growing this array
        // as well, or get$arr$ for the new index throws IndexOutOfBoundsException.
        arr$ = new AtomicReferenceArray(139);
    }
    
    /**
     * Stores the index without checking its range. An instance built with, for example, 200 can be
     * created, but its invoke always returns null.
     */
    public AFwS217S0000000_38_I1(int index) {
        super(1);
        this.$t = index;
    }
    
    /**
     * Returns the shared instance for an index and creates it on first use. Because instances are
     * shared, their identity is stable across calls with the same index. An index outside 0 to 138
     * makes the array access throw IndexOutOfBoundsException.
     */
    public static AFwS217S0000000_38_I1 get$arr$(int index) {
        Object instance = (AFwS217S0000000_38_I1) arr$.get(index);
        if (instance == null) {
            // compareAndSet stores the new instance only if the slot is still null. If two threads
            // race, only one of their instances is kept and the other is dropped.
            arr$.compareAndSet(index, null, new AFwS217S0000000_38_I1(index));
            // The slot is read again instead of using the new object, so that a thread that lost
            // the race returns the winner's instance. This way every caller sees the same object.
            instance = (AFwS217S0000000_38_I1) arr$.get(index);
        }
        return (AFwS217S0000000_38_I1) instance;
    }
    
    @Override
    public final Object invoke(Object p0) {
        // Each case forwards to the body with the same number. The mapping from index to behaviour
        // is positional, so renumbering a body changes what every existing caller with that index
        // runs.
        switch ($t) {
        case 0: return invoke$0(this, p0);
        case 1: return invoke$1(this, p0);
        case 2: return invoke$2(this, p0);
        case 3: return invoke$3(this, p0);
        case 4: return invoke$4(this, p0);
        case 5: return invoke$5(this, p0);
        case 6: return invoke$6(this, p0);
        case 7: return invoke$7(this, p0);
        case 8: return invoke$8(this, p0);
        case 9: return invoke$9(this, p0);
        case 10: return invoke$10(this, p0);
        case 11: return invoke$11(this, p0);
        case 12: return invoke$12(this, p0);
        case 13: return invoke$13(this, p0);
        case 14: return invoke$14(this, p0);
        case 15: return invoke$15(this, p0);
        case 16: return invoke$16(this, p0);
        case 17: return invoke$17(this, p0);
        case 18: return invoke$18(this, p0);
        case 19: return invoke$19(this, p0);
        case 20: return invoke$20(this, p0);
        case 21: return invoke$21(this, p0);
        case 22: return invoke$22(this, p0);
        case 23: return invoke$23(this, p0);
        case 24: return invoke$24(this, p0);
        case 25: return invoke$25(this, p0);
        case 26: return invoke$26(this, p0);
        case 27: return invoke$27(this, p0);
        case 28: return invoke$28(this, p0);
        case 29: return invoke$29(this, p0);
        case 30: return invoke$30(this, p0);
        case 31: return invoke$31(this, p0);
        case 32: return invoke$32(this, p0);
        case 33: return invoke$33(this, p0);
        case 34: return invoke$34(this, p0);
        case 35: return invoke$35(this, p0);
        case 36: return invoke$36(this, p0);
        case 37: return invoke$37(this, p0);
        case 38: return invoke$38(this, p0);
        case 39: return invoke$39(this, p0);
        case 40: return invoke$40(this, p0);
        case 41: return invoke$41(this, p0);
        case 42: return invoke$42(this, p0);
        case 43: return invoke$43(this, p0);
        case 44: return invoke$44(this, p0);
        case 45: return invoke$45(this, p0);
        case 46: return invoke$46(this, p0);
        case 47: return invoke$47(this, p0);
        case 48: return invoke$48(this, p0);
        case 49: return invoke$49(this, p0);
        case 50: return invoke$50(this, p0);
        case 51: return invoke$51(this, p0);
        case 52: return invoke$52(this, p0);
        case 53: return invoke$53(this, p0);
        case 54: return invoke$54(this, p0);
        case 55: return invoke$55(this, p0);
        case 56: return invoke$56(this, p0);
        case 57: return invoke$57(this, p0);
        case 58: return invoke$58(this, p0);
        case 59: return invoke$59(this, p0);
        case 60: return invoke$60(this, p0);
        case 61: return invoke$61(this, p0);
        case 62: return invoke$62(this, p0);
        case 63: return invoke$63(this, p0);
        case 64: return invoke$64(this, p0);
        case 65: return invoke$65(this, p0);
        case 66: return invoke$66(this, p0);
        case 67: return invoke$67(this, p0);
        case 68: return invoke$68(this, p0);
        case 69: return invoke$69(this, p0);
        case 70: return invoke$70(this, p0);
        case 71: return invoke$71(this, p0);
        case 72: return invoke$72(this, p0);
        case 73: return invoke$73(this, p0);
        case 74: return invoke$74(this, p0);
        case 75: return invoke$75(this, p0);
        case 76: return invoke$76(this, p0);
        case 77: return invoke$77(this, p0);
        case 78: return invoke$78(this, p0);
        case 79: return invoke$79(this, p0);
        case 80: return invoke$80(this, p0);
        case 81: return invoke$81(this, p0);
        case 82: return invoke$82(this, p0);
        case 83: return invoke$83(this, p0);
        case 84: return invoke$84(this, p0);
        case 85: return invoke$85(this, p0);
        case 86: return invoke$86(this, p0);
        case 87: return invoke$87(this, p0);
        case 88: return invoke$88(this, p0);
        case 89: return invoke$89(this, p0);
        case 90: return invoke$90(this, p0);
        case 91: return invoke$91(this, p0);
        case 92: return invoke$92(this, p0);
        case 93: return invoke$93(this, p0);
        case 94: return invoke$94(this, p0);
        case 95: return invoke$95(this, p0);
        case 96: return invoke$96(this, p0);
        case 97: return invoke$97(this, p0);
        case 98: return invoke$98(this, p0);
        case 99: return invoke$99(this, p0);
        case 100: return invoke$100(this, p0);
        case 101: return invoke$101(this, p0);
        case 102: return invoke$102(this, p0);
        case 103: return invoke$103(this, p0);
        case 104: return invoke$104(this, p0);
        case 105: return invoke$105(this, p0);
        case 106: return invoke$106(this, p0);
        case 107: return invoke$107(this, p0);
        case 108: return invoke$108(this, p0);
        case 109: return invoke$109(this, p0);
        case 110: return invoke$110(this, p0);
        case 111: return invoke$111(this, p0);
        case 112: return invoke$112(this, p0);
        case 113: return invoke$113(this, p0);
        case 114: return invoke$114(this, p0);
        case 115: return invoke$115(this, p0);
        case 116: return invoke$116(this, p0);
        case 117: return invoke$117(this, p0);
        case 118: return invoke$118(this, p0);
        case 119: return invoke$119(this, p0);
        case 120: return invoke$120(this, p0);
        case 121: return invoke$121(this, p0);
        case 122: return invoke$122(this, p0);
        case 123: return invoke$123(this, p0);
        case 124: return invoke$124(this, p0);
        case 125: return invoke$125(this, p0);
        case 126: return invoke$126(this, p0);
        case 127: return invoke$127(this, p0);
        case 128: return invoke$128(this, p0);
        case 129: return invoke$129(this, p0);
        case 130: return invoke$130(this, p0);
        case 131: return invoke$131(this, p0);
        case 132: return invoke$132(this, p0);
        case 133: return invoke$133(this, p0);
        case 134: return invoke$134(this, p0);
        case 135: return invoke$135(this, p0);
        case 136: return invoke$136(this, p0);
        case 137: return invoke$137(this, p0);
        case 138: return invoke$138(this, p0);
        }
        // Reached only when $t matches no case. Callers then get null instead of Unit or a value.
        return null;
    }
    
    /**
     * Points the icon builder at one local raw resource and returns Unit. Index 1 does the same
     * with a different resource.
     */
    public static final Object invoke$0(AFwS217S0000000_38_I1 $receiver, Object p0) {
        ((StandardFeedBottomBannerConfig.IconBuilder) p0).setLocalRes(online.lihon.tiktok.R.raw.icon_script_fill);
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$1(AFwS217S0000000_38_I1 $receiver, Object p0) {
        ((StandardFeedBottomBannerConfig.IconBuilder) p0).setLocalRes(online.lihon.tiktok.R.raw.icon_tick_fill);
        return Unit.INSTANCE;
    }
    
    /**
     * Tells the interaction builder to use no interaction, via withNothing.
     */
    public static final Object invoke$2(AFwS217S0000000_38_I1 $receiver, Object p0) {
        ((StandardFeedBottomBannerConfig.InteractionBuilder) p0).withNothing();
        return Unit.INSTANCE;
    }
    
    /**
     * Returns the cluster's weight negated. A caller that sorts ascending by this key gets the
     * heaviest clusters first: weights 3 and 7 become -3 and -7, so 7 sorts first. Index 5 has the
     * same body.
     */
    public static final Object invoke$3(AFwS217S0000000_38_I1 $receiver, Object it) {
        return -((RawCluster) it).weight;
    }
    
    public static final Object invoke$4(AFwS217S0000000_38_I1 $receiver, Object it) {
        // The extras value is read by key and may be missing or of another type. Only a Long is
        // used.
        final Object dayTimestamp = ((RawCluster) it).extras.get("dayTimestamp");
        // Anything that is not a Long, including a missing key, counts as 0. Such clusters
        // therefore get key 0, which sorts after every positive day value in an ascending sort.
        long dayValue = dayTimestamp instanceof Long && (Long) dayTimestamp != null ? (Long) dayTimestamp : 0L;
        // Negated for the same reason as the weight key: day values 5 and 9 become -5 and -9, so
        // day 9 comes first. Index 6 repeats this logic with the "startDay" extra.
        return -dayValue;
    }
    
    public static final Object invoke$5(AFwS217S0000000_38_I1 $receiver, Object it) {
        return -((RawCluster) it).weight;
    }
    
    public static final Object invoke$6(AFwS217S0000000_38_I1 $receiver, Object it) {
        final Object startDay = ((RawCluster) it).extras.get("startDay");
        long dayValue = startDay instanceof Long && (Long) startDay != null ? (Long) startDay : 0L;
        return -dayValue;
    }
    
    public static final Object invoke$7(AFwS217S0000000_38_I1 $receiver, Object offset) {
        // Accepts any Number and truncates it to int, so 2.9 becomes 2.
        int o = ((Number) offset).intValue();
        // Zero and negative offsets give 0. Otherwise the result grows linearly in the offset:
        // offset 1 gives 330 + 1030 = 1360, and offset 2 gives 330 + 2060 = 2390. The result is
        // boxed as a Long.
        return o <= 0 ? 0L : 330L + 1030L * o;
    }
    
    public static final Object invoke$8(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Ignores the argument and creates a new PlaceholderItem on every call, so callers never
        // share one instance. Indices 9, 120 and 121 behave the same way.
        return new PlaceholderItem();
    }
    
    public static final Object invoke$9(AFwS217S0000000_38_I1 $receiver, Object it) {
        return new PlaceholderItem();
    }
    
    public static final Object invoke$10(AFwS217S0000000_38_I1 $receiver, Object i) {
        // A null argument yields false, because instanceof is false for null.
        return i instanceof MarkerType;
    }
    
    public static final Object invoke$11(AFwS217S0000000_38_I1 $receiver, Object scope) {
        // Maps an OAuth scope to its scopeName field, so a collection of scopes can be turned into
        // their names.
        return ((OAuthScope) scope).scopeName;
    }
    
    public static final Object invoke$12(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Reads the static current fragment at call time instead of capturing it. This means the
        // fragment that is showing when the callback fires is the one that gets notified.
        Fragment fragment = BaseI18nAuthorizedFragment.currentFragment;
        // When the fragment is null or does not implement AuthErrorHandler, nothing happens and
        // the error key is dropped. The callback argument is never used.
        if (fragment instanceof AuthErrorHandler) {
            ((AuthErrorHandler) fragment).handleAuthError("auth_error_switch_account");
        }
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$13(AFwS217S0000000_38_I1 $receiver, Object old) {
        // Returns a copy of the media state with a fresh ValueHolder2 wrapping Unit in the first
        // replaceable slot and nulls elsewhere. Indices 14 to 18 do the same for other slots, with
        // 15, 16 and 18 making the identical call. The meaning of the trailing int is set by
        // MediaState.copyWith.
        return MediaState.copyWith((MediaState) old, new ValueHolder2(Unit.INSTANCE), null, null, null, 14);
    }
    
    public static final Object invoke$14(AFwS217S0000000_38_I1 $receiver, Object old) {
        return MediaState.copyWith((MediaState) old, null, new ValueHolder2(Unit.INSTANCE), null, null, 13);
    }
    
    public static final Object invoke$15(AFwS217S0000000_38_I1 $receiver, Object old) {
        return MediaState.copyWith((MediaState) old, null, null, new ValueHolder2(Unit.INSTANCE), null, 11);
    }
    
    public static final Object invoke$16(AFwS217S0000000_38_I1 $receiver, Object old) {
        return MediaState.copyWith((MediaState) old, null, null, new ValueHolder2(Unit.INSTANCE), null, 11);
    }
    
    public static final Object invoke$17(AFwS217S0000000_38_I1 $receiver, Object old) {
        return MediaState.copyWith((MediaState) old, null, null, null, new ValueHolder2(Unit.INSTANCE), 7);
    }
    
    public static final Object invoke$18(AFwS217S0000000_38_I1 $receiver, Object old) {
        return MediaState.copyWith((MediaState) old, null, null, new ValueHolder2(Unit.INSTANCE), null, 11);
    }
    
    public static final Object invoke$19(AFwS217S0000000_38_I1 $receiver, Object old) {
        // Resets the auto-pick input by passing EmptyList for both list slots and leaving the
        // other arguments at null, zero or false. Which fields copyWith actually takes from these
        // arguments depends on the trailing int.
        return AutoPickInput.copyWith((AutoPickInput) old, null, EmptyList.INSTANCE, 0, EmptyList.INSTANCE, null, null, 0L, null, null, 0L, null, null, false, null, null, 32753);
    }
    
    public static final Object invoke$20(AFwS217S0000000_38_I1 $receiver, Object selectedMedia) {
        // Projects selected media to their ids. Indices 21 and 27 perform the same mapping.
        return ((MediaModel) selectedMedia).id;
    }
    
    public static final Object invoke$21(AFwS217S0000000_38_I1 $receiver, Object picked) {
        return ((MediaModel) picked).id;
    }
    
    public static final Object invoke$22(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Moves the auto-pick input to status CONTENT and leaves the rest of the call's arguments
        // neutral. Index 32 makes the identical call.
        return AutoPickInput.copyWith((AutoPickInput) it, null, null, 0, null, null, null, 0L, null, null, 0L, AutoPickStatus.CONTENT, null, false, null, null, 31743);
    }
    
    public static final Object invoke$23(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Puts a fresh ValueHolder2 of Unit in the first slot. A new holder object is created on
        // every call, so two results never share the holder, even though they wrap the same Unit.
        // Index 33 is identical.
        return AutoPickInput.copyWith((AutoPickInput) it, new ValueHolder2(Unit.INSTANCE), null, 0, null, null, null, 0L, null, null, 0L, null, null, false, null, null, 32766);
    }
    
    public static final Object invoke$24(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Combines several resets in one copy: an empty list, an empty string, status CONTENT and
        // a fresh ValueHolder2 in the last object slot.
        return AutoPickInput.copyWith((AutoPickInput) it, null, EmptyList.INSTANCE, 0, null, null, null, 0L, "", null, 0L, AutoPickStatus.CONTENT, null, false, null, new ValueHolder2(Unit.INSTANCE), 12409);
    }
    
    public static final Object invoke$25(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Places a fresh ValueHolder2 in the fourteenth slot. Index 26 is identical.
        return AutoPickInput.copyWith((AutoPickInput) it, null, null, 0, null, null, null, 0L, null, null, 0L, null, null, false, new ValueHolder2(Unit.INSTANCE), null, 24575);
    }
    
    public static final Object invoke$26(AFwS217S0000000_38_I1 $receiver, Object o) {
        return AutoPickInput.copyWith((AutoPickInput) o, null, null, 0, null, null, null, 0L, null, null, 0L, null, null, false, new ValueHolder2(Unit.INSTANCE), null, 24575);
    }
    
    public static final Object invoke$27(AFwS217S0000000_38_I1 $receiver, Object picked) {
        return ((MediaModel) picked).id;
    }
    
    public static final Object invoke$28(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Indices 28, 30 and 31 make this same call with false in the boolean slot. Index 29
        // differs only by passing true there, with the same trailing int.
        return AutoPickInput.copyWith((AutoPickInput) it, null, null, 0, null, null, null, 0L, null, null, 0L, null, null, false, null, null, 28671);
    }
    
    public static final Object invoke$29(AFwS217S0000000_38_I1 $receiver, Object old) {
        return AutoPickInput.copyWith((AutoPickInput) old, null, null, 0, null, null, null, 0L, null, null, 0L, null, null, true, null, null, 28671);
    }
    
    public static final Object invoke$30(AFwS217S0000000_38_I1 $receiver, Object old) {
        return AutoPickInput.copyWith((AutoPickInput) old, null, null, 0, null, null, null, 0L, null, null, 0L, null, null, false, null, null, 28671);
    }
    
    public static final Object invoke$31(AFwS217S0000000_38_I1 $receiver, Object it) {
        return AutoPickInput.copyWith((AutoPickInput) it, null, null, 0, null, null, null, 0L, null, null, 0L, null, null, false, null, null, 28671);
    }
    
    public static final Object invoke$32(AFwS217S0000000_38_I1 $receiver, Object it) {
        return AutoPickInput.copyWith((AutoPickInput) it, null, null, 0, null, null, null, 0L, null, null, 0L, AutoPickStatus.CONTENT, null, false, null, null, 31743);
    }
    
    public static final Object invoke$33(AFwS217S0000000_38_I1 $receiver, Object old) {
        return AutoPickInput.copyWith((AutoPickInput) old, new ValueHolder2(Unit.INSTANCE), null, 0, null, null, null, 0L, null, null, 0L, null, null, false, null, null, 32766);
    }
    
    public static final Object invoke$34(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Moves the input to status ERROR with reason NO_AVAILABLE_CLIPS, both given in one copy
        // so the status and the reason change together. Index 35 is identical.
        return AutoPickInput.copyWith((AutoPickInput) it, null, null, 0, null, null, null, 0L, null, null, 0L, AutoPickStatus.ERROR, AutoPickError.NO_AVAILABLE_CLIPS, false, null, null, 29695);
    }
    
    public static final Object invoke$35(AFwS217S0000000_38_I1 $receiver, Object it) {
        return AutoPickInput.copyWith((AutoPickInput) it, null, null, 0, null, null, null, 0L, null, null, 0L, AutoPickStatus.ERROR, AutoPickError.NO_AVAILABLE_CLIPS, false, null, null, 29695);
    }
    
    public static final Object invoke$36(AFwS217S0000000_38_I1 $receiver, Object bindings) {
        // Used as a predicate: a binding counts as usable only when its service field is non-null.
        return ((ServiceBinding) bindings).service != null;
    }
    
    public static final Object invoke$37(AFwS217S0000000_38_I1 $receiver, Object holder) {
        ((DebouncedHolder) holder).debounceInterval = 3488;
        return Unit.INSTANCE;
    }
    
    public static Object invoke$38(AFwS217S0000000_38_I1 $receiver, Object obj) {
        final StandardFeedBottomBannerConfig.InteractionBuilder it = (StandardFeedBottomBannerConfig.InteractionBuilder) obj;
        // The type is set before the action is cleared, so the builder ends up with type UNKNOWN
        // and no action, whichever state it was in before.
        it.setType$common_feed_api_release(InteractionType.UNKNOWN);
        it.action = null;
        
        return Unit.INSTANCE;
    }
    
    public static Object invoke$39(AFwS217S0000000_38_I1 $receiver, Object $this$orderBanner) {
        ((StandardFeedBottomBannerConfig.ActionBuilder) $this$orderBanner).clearBannerClick();
        return Unit.INSTANCE;
    }
    
    public static Object invoke$40(AFwS217S0000000_38_I1 $receiver, Object $this$orderBanner) {
        ((StandardFeedBottomBannerConfig.InteractionBuilder) $this$orderBanner).withArrow(AFwS192S0000000_24_I1.get$arr$(66));
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$41(AFwS217S0000000_38_I1 $receiver, Object value) {
        // Ignores the value and returns Unit. This gives a do-nothing callback wherever a
        // Function1 is required. Many other indices, such as 42, 46 to 49 and 52, have the same
        // empty body.
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$42(AFwS217S0000000_38_I1 $receiver, Object value) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$43(AFwS217S0000000_38_I1 $receiver, Object order) {
        // Reads the static handler once into a local, so the null check and the call act on the
        // same reference even if the field changes in between.
        final Function1 handler = ClickHandlerHolder.handler;
        // With no handler registered, the order is silently dropped.
        if (handler != null) handler.invoke(order);
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$44(AFwS217S0000000_38_I1 $receiver, Object i) {
        ((Number) i).intValue();
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$45(AFwS217S0000000_38_I1 $receiver, Object key) {
        // Locale.ROOT makes the lower-casing independent of the device locale. For example,
        // "TITLE" becomes "title" even under a Turkish locale, where the default rules would
        // produce a dotless i.
        return ((String) key).toLowerCase(Locale.ROOT);
    }
    
    public static final Object invoke$46(AFwS217S0000000_38_I1 $receiver, Object selectedDetailIndex) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$47(AFwS217S0000000_38_I1 $receiver, Object it) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$48(AFwS217S0000000_38_I1 $receiver, Object it) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$49(AFwS217S0000000_38_I1 $receiver, Object value) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$50(AFwS217S0000000_38_I1 $receiver, Object old) {
        // The adapter is fetched from the data source each time, so a newer adapter set on it is
        // the one that gets cleared.
        final RecyclerAdapter adapter = ((DataSource12) old).getAdapter();
        // Only a MusicAdapter has its selection cleared. Any other adapter, or no adapter at all,
        // is left untouched.
        if (adapter instanceof MusicAdapter) {
            final MusicAdapter musicAdapter = (MusicAdapter) adapter;
            if (musicAdapter != null) {
                // Position -1 selects no row.
                musicAdapter.setSelectedPosition(-1);
            }
        }
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$51(AFwS217S0000000_38_I1 $receiver, Object it) {
        ((DataSource12) it).reset();
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$52(AFwS217S0000000_38_I1 $receiver, Object y) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$53(AFwS217S0000000_38_I1 $receiver, Object old) {
        // Copies the segment config with false in the first slot. Index 55 passes true with the
        // same trailing int, and index 54 uses a different trailing int.
        return SegmentConfig.copyWith((SegmentConfig) old, false, null, null, false, false, 30);
    }
    
    public static final Object invoke$54(AFwS217S0000000_38_I1 $receiver, Object offScreenState) {
        return SegmentConfig.copyWith((SegmentConfig) offScreenState, false, null, null, false, false, 7);
    }
    
    public static final Object invoke$55(AFwS217S0000000_38_I1 $receiver, Object old) {
        return SegmentConfig.copyWith((SegmentConfig) old, true, null, null, false, false, 30);
    }
    
    public static final Object invoke$56(AFwS217S0000000_38_I1 $receiver, Object state) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$57(AFwS217S0000000_38_I1 $receiver, Object y) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$58(AFwS217S0000000_38_I1 $receiver, Object state) {
        // The chroma-key copies from indices 58 to 66 differ only in which argument is true, the
        // 0.2F float given by index 61, and the trailing int. Each one returns a new state and
        // leaves the argument unchanged.
        return ChromaKeyState.copyWith((ChromaKeyState) state, false, false, 0.0F, 0.0F, true, false, false, 223);
    }
    
    public static final Object invoke$59(AFwS217S0000000_38_I1 $receiver, Object it) {
        return ChromaKeyState.copyWith((ChromaKeyState) it, false, false, 0.0F, 0.0F, false, false, false, 191);
    }
    
    public static final Object invoke$60(AFwS217S0000000_38_I1 $receiver, Object $this$updateChromaKey) {
        return ChromaKeyState.copyWith((ChromaKeyState) $this$updateChromaKey, false, false, 0.0F, 0.0F, false, false, false, 254);
    }
    
    public static final Object invoke$61(AFwS217S0000000_38_I1 $receiver, Object state) {
        // Places 0.2F in the first float slot. Whether copyWith uses it depends on the trailing
        // int.
        return ChromaKeyState.copyWith((ChromaKeyState) state, false, false, 0.2F, 0.0F, false, false, false, 135);
    }
    
    public static final Object invoke$62(AFwS217S0000000_38_I1 $receiver, Object state) {
        return ChromaKeyState.copyWith((ChromaKeyState) state, true, false, 0.0F, 0.0F, false, false, false, 254);
    }
    
    public static final Object invoke$63(AFwS217S0000000_38_I1 $receiver, Object state) {
        return ChromaKeyState.copyWith((ChromaKeyState) state, false, false, 0.0F, 0.0F, false, false, false, 125);
    }
    
    public static final Object invoke$64(AFwS217S0000000_38_I1 $receiver, Object colorA) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$65(AFwS217S0000000_38_I1 $receiver, Object state) {
        return ChromaKeyState.copyWith((ChromaKeyState) state, false, false, 0.0F, 0.0F, false, false, true, 125);
    }
    
    public static final Object invoke$66(AFwS217S0000000_38_I1 $receiver, Object it) {
        return ChromaKeyState.copyWith((ChromaKeyState) it, false, true, 0.0F, 0.0F, false, false, false, 125);
    }
    
    public static final Object invoke$67(AFwS217S0000000_38_I1 $receiver, Object enabled) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$68(AFwS217S0000000_38_I1 $receiver, Object state) {
        // Index 68 passes true in the last slot and index 69 passes false, with the same trailing
        // int, so the two form a pair of toggles.
        return CutoutPanelContext2.copyWith((CutoutPanelContext2) state, null, null, null, false, null, 0L, null, true, 127);
    }
    
    public static final Object invoke$69(AFwS217S0000000_38_I1 $receiver, Object state) {
        return CutoutPanelContext2.copyWith((CutoutPanelContext2) state, null, null, null, false, null, 0L, null, false, 127);
    }
    
    public static final Object invoke$70(AFwS217S0000000_38_I1 $receiver, Object state) {
        return DrawerStateUpdate.copyWith((DrawerStateUpdate) state, null, null, false, null, false, 123);
    }
    
    public static final Object invoke$71(AFwS217S0000000_38_I1 $receiver, Object state) {
        // Switches the drawer to QUICK_BRUSH with true in the last boolean slot. Index 72 instead
        // sets BrushMode.NULL and passes true in the first boolean slot.
        return DrawerStateUpdate.copyWith((DrawerStateUpdate) state, null, BrushMode.QUICK_BRUSH, false, null, true, 105);
    }
    
    public static final Object invoke$72(AFwS217S0000000_38_I1 $receiver, Object state) {
        return DrawerStateUpdate.copyWith((DrawerStateUpdate) state, null, BrushMode.NULL, true, null, false, 121);
    }
    
    public static final Object invoke$73(AFwS217S0000000_38_I1 $receiver, Object state) {
        // Indices 73 and 74 differ only in the first boolean, and index 75 uses a different
        // trailing int.
        return ListState21.copyWith((ListState21) state, false, null, true, false, 22);
    }
    
    public static final Object invoke$74(AFwS217S0000000_38_I1 $receiver, Object state) {
        return ListState21.copyWith((ListState21) state, true, null, true, false, 22);
    }
    
    public static final Object invoke$75(AFwS217S0000000_38_I1 $receiver, Object old) {
        return ListState21.copyWith((ListState21) old, false, null, false, false, 27);
    }
    
    public static final Object invoke$76(AFwS217S0000000_38_I1 $receiver, Object value) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$77(AFwS217S0000000_38_I1 $receiver, Object v) {
        // getClass is called only so that a null argument throws NullPointerException. The result
        // is ignored.
        v.getClass();
        // A new holder wrapping true is returned on every call, whatever the argument is.
        return new BooleanHolder5(true);
    }
    
    public static final Object invoke$78(AFwS217S0000000_38_I1 $receiver, Object it) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$79(AFwS217S0000000_38_I1 $receiver, Object y) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$80(AFwS217S0000000_38_I1 $receiver, Object c) {
        // Index 80 passes true in the twentieth slot. Index 85 makes the identical call, and index
        // 81 passes false there with the same trailing int.
        return RenderConfig3.copyWith((RenderConfig3) c, null, null, null, null, 0, false, null, null, false, false, false, false, null, null, null, false, null, null, null, true, null, false, 3670015);
    }
    
    public static final Object invoke$81(AFwS217S0000000_38_I1 $receiver, Object c) {
        return RenderConfig3.copyWith((RenderConfig3) c, null, null, null, null, 0, false, null, null, false, false, false, false, null, null, null, false, null, null, null, false, null, false, 3670015);
    }
    
    public static final Object invoke$82(AFwS217S0000000_38_I1 $receiver, Object c) {
        // Places a fresh ValueHolder2 in the nineteenth slot. Index 84 places one in the
        // twenty-first slot, each with its own trailing int.
        return RenderConfig3.copyWith((RenderConfig3) c, null, null, null, null, 0, false, null, null, false, false, false, false, null, null, null, false, null, new ValueHolder2(Unit.INSTANCE), null, false, null, false, 4063231);
    }
    
    public static final Object invoke$83(AFwS217S0000000_38_I1 $receiver, Object c) {
        return RenderConfig3.copyWith((RenderConfig3) c, null, null, null, null, 0, false, null, null, false, false, false, false, null, null, null, false, null, null, null, false, null, false, 3932159);
    }
    
    public static final Object invoke$84(AFwS217S0000000_38_I1 $receiver, Object c) {
        return RenderConfig3.copyWith((RenderConfig3) c, null, null, null, null, 0, false, null, null, false, false, false, false, null, null, null, false, null, null, null, false, new ValueHolder2(Unit.INSTANCE), false, 3145727);
    }
    
    public static final Object invoke$85(AFwS217S0000000_38_I1 $receiver, Object c) {
        return RenderConfig3.copyWith((RenderConfig3) c, null, null, null, null, 0, false, null, null, false, false, false, false, null, null, null, false, null, null, null, true, null, false, 3670015);
    }
    
    public static final Object invoke$86(AFwS217S0000000_38_I1 $receiver, Object y) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$87(AFwS217S0000000_38_I1 $receiver, Object state) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$88(AFwS217S0000000_38_I1 $receiver, Object selectedIndex) {
        // Ignores the index and always returns a comma.
        return ",";
    }
    
    public static final Object invoke$89(AFwS217S0000000_38_I1 $receiver, Object y) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$90(AFwS217S0000000_38_I1 $receiver, Object state) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$91(AFwS217S0000000_38_I1 $receiver, Object indices) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$92(AFwS217S0000000_38_I1 $receiver, Object selectedIndex) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$93(AFwS217S0000000_38_I1 $receiver, Object selectedIndex) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$94(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Indices 94 and 95 project a YearMonth to its year and to its month. Indices 133 and 134
        // do the same for MonthKey.
        return ((YearMonth) it).year;
    }
    
    public static final Object invoke$95(AFwS217S0000000_38_I1 $receiver, Object it) {
        return ((YearMonth) it).month;
    }
    
    public static final Object invoke$96(AFwS217S0000000_38_I1 $receiver, Object it) {
        final YearMonth ym = (YearMonth) it;
        // The parts are joined with a hyphen and appended as they are, with no padding. For
        // example, year 7 with month 3 gives "7-3".
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(ym.year).append('-').append(ym.month));
    }
    
    public static final Object invoke$97(AFwS217S0000000_38_I1 $receiver, Object it) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$98(AFwS217S0000000_38_I1 $receiver, Object it) {
        return ((SelectableItem9) it).key;
    }
    
    public static final Object invoke$99(AFwS217S0000000_38_I1 $receiver, Object it) {
        // String.valueOf turns the item's value into text for use as a label or key.
        return String.valueOf(((SelectableItem9) it).value);
    }
    
    public static final Object invoke$100(AFwS217S0000000_38_I1 $receiver, Object it) {
        ((FilterHolder2) it).lastUpdateTime = System.currentTimeMillis();
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$101(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Builds a lower-case label from the destination's toString, using Locale.ROOT for the
        // same locale-independence as index 45.
        return ((Destination) it).toString().toLowerCase(Locale.ROOT);
    }
    
    public static final Object invoke$102(AFwS217S0000000_38_I1 $receiver, Object it) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$103(AFwS217S0000000_38_I1 $receiver, Object it) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$104(AFwS217S0000000_38_I1 $receiver, Object it) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$105(AFwS217S0000000_38_I1 $receiver, Object old) {
        // Returns a copy of the canvas selection state with nulls and zero in the arguments. Which
        // fields are kept depends on the trailing int.
        return CanvasSelectionState.copyWith((CanvasSelectionState) old, null, null, 0L, null, null, null, 125);
    }
    
    public static final Object invoke$106(AFwS217S0000000_38_I1 $receiver, Object it) {
        final TaskConfig config = (TaskConfig) it;
        // Each call overwrites every listed field, so values set earlier on the config are
        // replaced.
        config.name = "PreloadDraftsInfoTask";
        // singletonList gives an immutable one-element list. Adding a resource type to it later
        // would throw UnsupportedOperationException.
        config.resourceTypes = Collections.singletonList(ResourceType.CPU);
        config.scene = "record";
        config.targetScene = "editor";
        config.enabled = true;
        config.required = false;
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$107(AFwS217S0000000_38_I1 $receiver, Object container) {
        // Wraps the container view in a new AwS603S0100000_38_I1 built with the fixed index 35. A
        // new object is created for each container.
        return new AwS603S0100000_38_I1((View) container, 35);
    }
    
    public static final Object invoke$108(AFwS217S0000000_38_I1 $receiver, Object action) {
        // Maps each provider to the action it returns.
        return ((ActionProvider) action).getAction();
    }
    
    public static final Object invoke$109(AFwS217S0000000_38_I1 $receiver, Object $this$updateButtons) {
        final ToolbarModel model = (ToolbarModel) $this$updateButtons;
        final Map buttonMap = model.buttons;
        // Works on a copy, so the model's own button map is never changed. LinkedHashMap keeps the
        // original iteration order of the buttons.
        final Map uiButtons = new LinkedHashMap(buttonMap);
        // Adds or replaces the TIME_PROGRESS entry. If the key already existed, LinkedHashMap
        // keeps it at its old position, and only its value changes.
        uiButtons.put(HistoryAction.TIME_PROGRESS, new ToolbarButtonState(0, false, 0.0F, null, 30));
        // The copy receives the new map. The model passed in still holds its original map.
        final ToolbarModel result = ToolbarModel.copyWith(model, uiButtons, 0L, 0L, null, null, 30);
        return result;
    }
    
    public static final Object invoke$110(AFwS217S0000000_38_I1 $receiver, Object pair) {
        final DecisionPair wb = (DecisionPair) pair;
        // Formats the pair as a query-like string. For example, successKey "s1" and failedKey "f1"
        // give "w=s1&b=f1". Index 111 builds the same string.
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("w=").append(wb.successKey).append("&b=").append(wb.failedKey));
    }
    
    public static final Object invoke$111(AFwS217S0000000_38_I1 $receiver, Object it) {
        final DecisionPair wb = (DecisionPair) it;
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("w=").append(wb.successKey).append("&b=").append(wb.failedKey));
    }
    
    public static final Object invoke$112(AFwS217S0000000_38_I1 $receiver, Object v) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$113(AFwS217S0000000_38_I1 $receiver, Object value) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$114(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Projects the timeline state to its current value.
        return ((TimelineState) it).currentValue;
    }
    
    public static final Object invoke$115(AFwS217S0000000_38_I1 $receiver, Object it) {
        try {
            final Map.Entry entry = (Map.Entry) it;
            // URLEncoder uses form encoding: a space becomes "+" and "&" becomes "%26". For
            // example, key "a b" with value "x&y" gives "a+b=x%26y".
            final String encodedKey = URLEncoder.encode((String) entry.getKey(), "UTF-8");
            // Both key and value are cast to String, so an entry with a value of another type
            // throws ClassCastException, which is rethrown unchanged.
            final String encodedValue = URLEncoder.encode((String) entry.getValue(), "UTF-8");
            return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(encodedKey).append('=').append(encodedValue));
        } catch (Throwable thrown) {
            // encode(String, String) declares the checked UnsupportedEncodingException, which
            // invoke cannot declare. rethrow$ passes it on unwrapped, and the throw lets the
            // compiler treat this path as ending here.
            throw rethrow$(thrown);
        }
    }
    
    public static final Object invoke$116(AFwS217S0000000_38_I1 $receiver, Object state) {
        ((Boolean) state).booleanValue();
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$117(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Index 117 copies the music state with neutral arguments. Index 118 adds a fresh
        // ValueHolder2 in the sixth slot, with a different trailing int.
        return MusicState.copyWith((MusicState) it, false, false, false, false, false, null, null, 124);
    }
    
    public static final Object invoke$118(AFwS217S0000000_38_I1 $receiver, Object it) {
        return MusicState.copyWith((MusicState) it, false, false, false, false, false, new ValueHolder2(Unit.INSTANCE), null, 95);
    }
    
    public static final Object invoke$119(AFwS217S0000000_38_I1 $receiver, Object $this$execute) {
        ((DataSource12) $this$execute).release();
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$120(AFwS217S0000000_38_I1 $receiver, Object y) {
        return new PlaceholderItem();
    }
    
    public static final Object invoke$121(AFwS217S0000000_38_I1 $receiver, Object y) {
        return new PlaceholderItem();
    }
    
    public static final Object invoke$122(AFwS217S0000000_38_I1 $receiver, Object type) {
        // getClass serves only as a null check, as in index 77. The type itself is never used.
        type.getClass();
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$123(AFwS217S0000000_38_I1 $receiver, Object old) {
        final ChooseMediaState state = (ChooseMediaState) old;
        // Increments the media list's value by one. For example, 4 becomes 5, and the new value is
        // stored as the monitor id. At Long.MAX_VALUE the increment wraps to Long.MIN_VALUE.
        final long monitorId = state.getMediaListState().getValue() + 1L;
        // Rebuilds the list state with the same media list and search type, so that only the id
        // changes.
        final MediaListState mediaListState = state.getMediaListState().copy(state.getMediaListState().getMediaList(), monitorId, state.getMediaListState().photoSearchType);
        // Every other field of the media choice state is passed through from the old state
        // unchanged.
        return state.copy(state.previewMediaState, state.selectPhotoMedia, mediaListState, state.photoMediaList, state.previewDockerDelMediaState, state.previewDockerAddMediaState);
    }
    
    public static final Object invoke$124(AFwS217S0000000_38_I1 $receiver, Object old) {
        final ChooseMediaState state = (ChooseMediaState) old;
        // Clears only selectPhotoMedia by passing null in its place, and carries every other field
        // over from the old state.
        return state.copy(state.previewMediaState, null, state.mediaListState, state.photoMediaList, state.previewDockerDelMediaState, state.previewDockerAddMediaState);
    }
    
    public static final Object invoke$125(AFwS217S0000000_38_I1 $receiver, Object value) {
        // Ignores the old state and returns a new ChooseMediaState built with nulls and its
        // trailing arguments.
        return new ChooseMediaState(null, null, null, null, null, null, 63, null);
    }
    
    public static final Object invoke$126(AFwS217S0000000_38_I1 $receiver, Object old) {
        // The DataModel2 copies at indices 126 to 130 switch between a spinner icon, a FAIL
        // adapter and SUCCESS adapters. Each is paired with its own booleans and trailing int.
        return DataModel2.copyWith((DataModel2) old, false, null, false, online.lihon.tiktok.R.raw.icon_spinner_normal, null, false, false, false, 119);
    }
    
    public static final Object invoke$127(AFwS217S0000000_38_I1 $receiver, Object old) {
        // A new ModelAdapter with ProcessState2.FAIL is built on each call. Indices 129 and 130
        // build one with SUCCESS instead.
        return DataModel2.copyWith((DataModel2) old, false, null, false, 0, new ModelAdapter(ProcessState2.FAIL, 2, 0), false, false, false, 239);
    }
    
    public static final Object invoke$128(AFwS217S0000000_38_I1 $receiver, Object it) {
        return DataModel2.copyWith((DataModel2) it, true, null, true, online.lihon.tiktok.R.raw.icon_spinner_normal, null, false, true, true, 18);
    }
    
    public static final Object invoke$129(AFwS217S0000000_38_I1 $receiver, Object old) {
        return DataModel2.copyWith((DataModel2) old, false, null, false, 0, new ModelAdapter(ProcessState2.SUCCESS, 2, 0), false, false, false, 75);
    }
    
    public static final Object invoke$130(AFwS217S0000000_38_I1 $receiver, Object it) {
        return DataModel2.copyWith((DataModel2) it, true, null, false, 0, new ModelAdapter(ProcessState2.SUCCESS, 2, 0), false, false, false, 238);
    }
    
    public static final Object invoke$131(AFwS217S0000000_38_I1 $receiver, Object i) {
        // Index 131 passes all booleans as false, while index 132 sets the second and third to
        // true. Both use the same trailing int.
        return ClipConfigState.copyWith((ClipConfigState) i, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194297);
    }
    
    public static final Object invoke$132(AFwS217S0000000_38_I1 $receiver, Object i) {
        return ClipConfigState.copyWith((ClipConfigState) i, false, true, true, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, 4194297);
    }
    
    public static final Object invoke$133(AFwS217S0000000_38_I1 $receiver, Object it) {
        return ((MonthKey) it).year;
    }
    
    public static final Object invoke$134(AFwS217S0000000_38_I1 $receiver, Object it) {
        return ((MonthKey) it).month;
    }
    
    public static final Object invoke$135(AFwS217S0000000_38_I1 $receiver, Object state) {
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$136(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Returns a new PlaceholderBuilder on each call and ignores the argument.
        return new PlaceholderBuilder();
    }
    
    public static final Object invoke$137(AFwS217S0000000_38_I1 $receiver, Object button) {
        final ButtonContainer it = (ButtonContainer) button;
        // Only a ButtonEntity is edited. Any other container passes through untouched, and the
        // function still returns Unit.
        final ButtonEntity entity = it instanceof ButtonEntity ? (ButtonEntity) it : null;
        if (entity != null) {
            // The title is changed in place on the entity, while the section further down is
            // replaced with a rebuilt copy.
            entity.setTitle("Test Button 1");
            final ButtonData2 data = entity.data;
            final ButtonSection section = data.section;
            final List<ClickItem> items = section.items;
            // Presizes the result list from the items, with 10 given to
            // CollectionUtils.collectionSizeOrDefault.
            final int initialCapacity = CollectionUtils.collectionSizeOrDefault(items, 10);
            final ArrayList updatedItems = new ArrayList(initialCapacity);
            for (ClickItem item : items) {
                // Intrinsics.areEqual compares the ids without throwing when an item's id is null.
                // Such an item is simply kept as it is.
                if (Intrinsics.areEqual(item.id, "primary_btn")) {
                    // Every item whose id is "primary_btn" is replaced with a copy that carries
                    // "secondary". If there are duplicates, each one is changed.
                    item = ClickItem.copyWith(item, null, "secondary", 247);
                }
                // All items are kept in their original order, whether or not they were replaced,
                // so the list size never changes.
                updatedItems.add(item);
            }
            final ButtonSection updatedSection = ButtonSection.copyWith(section, updatedItems);
            // The rebuilt section is assigned back to the shared data object. Anything else that
            // holds this data sees the new section.
            data.section = updatedSection;
        }
        return Unit.INSTANCE;
    }
    
    public static final Object invoke$138(AFwS217S0000000_38_I1 $receiver, Object it) {
        // Returns the constant's name() string.
        return ((TimeBucket2) it).name();
    }
    
    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime and never checked, so any Throwable, checked or not,
        // propagates exactly as it was caught. The declared return type is never produced.
        throw (T) thrown;
    }
}
