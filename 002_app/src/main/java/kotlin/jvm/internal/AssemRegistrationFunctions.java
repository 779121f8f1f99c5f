/*
 * Holds static single-argument functions over UI state objects and assembly wiring. Each takes the
 * shared instance as self plus one argument, and none of them reads self or the type field.
 * Several shapes recur. Some return a copy of a state object through its copy helper with a few
 * fields replaced. Some parse a CardDO's card data into a model, giving null on failure. Some fill
 * in an AssemBinding, AssemBinder or ResultHolder in place and return Unit. Others hand a function
 * object to an ActionDispatcher, or return the argument or a constant label. Instances are created
 * lazily by getInstance and cached in INSTANCES by type.
 */
package kotlin.jvm.internal;

import app.ui.ValueHolder2;
import app.ui.StringBuilderUtils;
import app.ui.MapUtils;
import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.Reflection;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ArrayUtils;
import app.ui.JsonParser2;
import app.ui.AssemBinder;
import app.ui.ActionDispatcher;
import app.ui.AssemBinding;
import app.ui.ResultHolder;
import app.ui.ValueHolder5;
import app.ui.ArrayHolder;
import app.ui.HierarchyDataConfig;
import app.ui.HierarchyOptionsBuilder;
import app.ui.HierarchyOptions;
import app.ui.HierarchyStep;
import app.ui.LeadingHierarchyStep;
import app.ui.TrailingHierarchyStep;
import app.ui.HierarchyPlugin;
import app.ui.SkylightToolbarIconBridge;
import app.ui.SkylightOrder;
import app.ui.LoadStatus5;
import app.ui.ResultState6;
import app.ui.LoadState32;
import app.ui.ApiState2;
import app.ui.ApiErrorType;
import app.ui.MiddleHierarchyStep;
import app.ui.PageStateReducer;
import app.ui.DoneStatus;
import app.ui.CountdownState5;
import android.view.View;
import com.bytedance.pipo.stellar.base.model.CardDO;
import com.bytedance.pipo.stellar.base.model.CarouselBannerDO;
import com.bytedance.pipo.stellar.base.model.CarouselV2DO;
import com.bytedance.pipo.stellar.base.model.ContainerCardDO;
import com.bytedance.pipo.stellar.base.model.ErrorStatusDO;
import com.bytedance.pipo.stellar.base.model.ExpandableRichTextDO;
import com.bytedance.pipo.stellar.base.model.StellarEmptyDO;
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightLiveRefreshAssem;
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightToolbarIconBridgeAssem;
import com.ss.android.ugc.aweme.biz.wallet.biz.processpage.ProcessPageAssem;
import com.ss.android.ugc.aweme.biz.wallet.biz.result.WalletAccountResultAssem;
import com.ss.android.ugc.aweme.business.live.assem.FeedSkylightFrontierMessageRefreshAssem;
import com.ss.android.ugc.aweme.business.story.assem.SwitchToReportStoryNegativeFeedbackAssem;
import com.ss.android.ugc.aweme.component.ca.OpenCANeedSyncAssem;
import com.ss.android.ugc.aweme.component.guide.FullScreenInfoCollectGuideAssem;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Merged single-argument function bodies, selected by type; one instance is cached per type.
public class AssemRegistrationFunctions extends LambdaBase implements Function1 {
    /**
     * One slot per type, so valid type values run from 0 to 558; any other index makes get or
     * compareAndSet throw IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray INSTANCES = new AtomicReferenceArray<>(559);
    /**
     * Fixed at construction; two instances with the same type behave the same, which is why
     * sharing one per slot through getInstance is enough.
     */
    public final int type;

    public AssemRegistrationFunctions(int type) {
        // Passes 1 to LambdaBase, matching the single argument of Function1.
        super(1);
        this.type = type;
    }

    // Lazily creates the shared instance for a type; concurrent callers all get the one that won the race.
    public static AssemRegistrationFunctions getInstance(int type) {
        // A plain read first, so the common case of an already-filled slot allocates nothing.
        AssemRegistrationFunctions cached = (AssemRegistrationFunctions) INSTANCES.get(type);
        if (cached == null) {
            // compareAndSet only installs the new object if the slot is still null; if another
            // thread got there first, this object is dropped.
            INSTANCES.compareAndSet(type, null, new AssemRegistrationFunctions(type));
            // Reads the slot again rather than returning the new object, so every caller ends up
            // with whichever instance actually won the race.
            return (AssemRegistrationFunctions) INSTANCES.get(type);
        }
        return cached;
    }

    /**
     * Returns a new ApiState2 from ApiState2.copy with a false flag and ApiErrorType.LOADING; the
     * null slots and the trailing 13 are passed to copy unchanged. The input object itself is not
     * modified.
     */
    public static final Object apiLoadingCase0(AssemRegistrationFunctions self, Object o) {
        return ApiState2.copy((ApiState2) o, false, ApiErrorType.LOADING, null, null, 13);
    }

    public static final Object checkFailedCase1(AssemRegistrationFunctions self, Object o) {
        // Builds a copy of the PageStateReducer whose done-status slot holds
        // DoneStatus.CHECK_FAILED wrapped in a ValueHolder5; the final 55 goes to copy as given.
        return PageStateReducer.copy((PageStateReducer) o, null, null, null, new ValueHolder5<>(DoneStatus.CHECK_FAILED), null, null, 55);
    }

    /**
     * Parses the card's JSON into a CarouselBannerDO. Any Throwable from reading the card data or
     * parsing is caught and becomes a ResultFailure, so the caller sees either the parsed model or
     * null, never an exception from this block. A null argument also ends up in the catch, because
     * getCardData is called inside the try.
     */
    public static Object parseCarouselBannerCase10(AssemRegistrationFunctions self, Object o) {
        CardDO card = (CardDO) o;
        Object result;
        try {
            JsonParser2 parser = JsonParser2.INSTANCE;
            String cardData = card.getCardData();
            // Dereferences the parser so that a null INSTANCE throws inside the try and is turned
            // into a null result like any other failure.
            parser.getClass();
            result = JsonParser2.fromJson(cardData, CarouselBannerDO.class);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // The failure check decides between the two branches above: a caught throwable yields
        // null, otherwise the fromJson value is returned.
        return Result2.isFailure_impl(result) ? null : result;
    }

    /**
     * Unboxes the argument only to force its type; a non-Boolean throws ClassCastException and
     * null throws NullPointerException. The flag's value is then ignored, so true and false both
     * give "".
     */
    public static final Object emptyLabelCase100(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object emptyLabelCase101(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        // Same cast check as the empty-label cases above, but returns null instead of "", so
        // callers can tell this label apart from an empty one.
        return "";
    }

    public static final Object dispatchCase102(AssemRegistrationFunctions self, Object o) {
        ((ActionDispatcher) o).dispatch(AssemBlockFunctions.getInstance(34));
        return Unit.INSTANCE;
    }

    public static final Object emptyLabelCase103(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object emptyLabelCase104(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object emptyLabelCase105(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object emptyLabelCase106(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object emptyLabelCase107(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object emptyLabelCase108(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object emptyLabelCase109(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    /**
     * Same try-and-null-on-failure parse as parseCarouselBannerCase10, targeting CarouselV2DO.
     */
    public static Object parseCarouselV2Case11(AssemRegistrationFunctions self, Object o) {
        CardDO card = (CardDO) o;
        Object result;
        try {
            JsonParser2 parser = JsonParser2.INSTANCE;
            String cardData = card.getCardData();
            parser.getClass();
            result = JsonParser2.fromJson(cardData, CarouselV2DO.class);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        return Result2.isFailure_impl(result) ? null : result;
    }

    public static final Object emptyLabelCase110(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object emptyLabelCase111(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object nullLabelCase112(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return null;
    }

    public static final Object emptyLabelCase113(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object emptyLabelCase114(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object emptyLabelCase115(AssemRegistrationFunctions self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    /**
     * Ignores its argument and returns whatever MapUtils2.empty produces.
     */
    public static final Object emptyCase116(AssemRegistrationFunctions self, Object o) {
        return MapUtils2.empty();
    }

    /**
     * Returns a LoadStatus5 copy with a true flag in the slot just before the last three object
     * arguments, and Integer.MAX_VALUE and 7 as the trailing ints. All other arguments are the
     * same placeholders used by the neighbouring copy cases.
     */
    public static final Object copyLoadStatusCase117(AssemRegistrationFunctions self, Object o) {
        return LoadStatus5.copy((LoadStatus5) o, false, false, false, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, true, null, null,
                null, Integer.MAX_VALUE, 7);
    }

    /**
     * Like copyLoadStatusCase117 but with every flag false; only the trailing int pair -3 and 7
     * differs.
     */
    public static final Object copyLoadStatusCase118(AssemRegistrationFunctions self, Object o) {
        return LoadStatus5.copy((LoadStatus5) o, false, false, false, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, -3, 7);
    }

    public static final Object copyLoadStatusCase119(AssemRegistrationFunctions self, Object o) {
        return LoadStatus5.copy((LoadStatus5) o, false, false, false, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, -655361, 7);
    }

    /**
     * Same guarded parse as the other card cases, into ContainerCardDO; parseContainerCardCase16
     * does the identical work.
     */
    public static Object parseContainerCardCase12(AssemRegistrationFunctions self, Object o) {
        CardDO card = (CardDO) o;
        Object result;
        try {
            JsonParser2 parser = JsonParser2.INSTANCE;
            String cardData = card.getCardData();
            parser.getClass();
            result = JsonParser2.fromJson(cardData, ContainerCardDO.class);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        return Result2.isFailure_impl(result) ? null : result;
    }

    /**
     * Placeholder arguments with all flags false, and -1 and 0 as the trailing ints.
     */
    public static final Object copyLoadStatusCase120(AssemRegistrationFunctions self, Object o) {
        return LoadStatus5.copy((LoadStatus5) o, false, false, false, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, -1, 0);
    }

    public static final Object copyLoadStatusCase121(AssemRegistrationFunctions self, Object o) {
        return LoadStatus5.copy((LoadStatus5) o, false, false, false, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, -536870913, 7);
    }

    public static final Object copyLoadStatusCase122(AssemRegistrationFunctions self, Object o) {
        return LoadStatus5.copy((LoadStatus5) o, false, false, false, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, -134217729, 7);
    }

    public static final Object copyLoadStatusCase123(AssemRegistrationFunctions self, Object o) {
        return LoadStatus5.copy((LoadStatus5) o, false, false, false, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, Integer.MAX_VALUE, 7);
    }

    /**
     * Differs from copyLoadStatusCase117 only in keeping that late flag false; the trailing ints
     * are the same.
     */
    public static final Object copyLoadStatusCase124(AssemRegistrationFunctions self, Object o) {
        // The one true flag here sits third among the four booleans after the first 0L, unlike
        // copyLoadStatusCase119, which passes the same trailing ints with all flags false.
        return LoadStatus5.copy((LoadStatus5) o, false, false, false, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, true, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, -655361, 7);
    }

    public static final Object copyLoadStatusCase125(AssemRegistrationFunctions self, Object o) {
        // The only case that sets the second leading flag true; it pairs that with 1411383293 and
        // 0 as the trailing ints.
        return LoadStatus5.copy((LoadStatus5) o, false, true, false, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, 1411383293, 0);
    }

    public static final Object copyLoadStatusCase126(AssemRegistrationFunctions self, Object o) {
        return LoadStatus5.copy((LoadStatus5) o, false, false, false, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, -4194305, 7);
    }

    public static final Object copyLoadStatusCase127(AssemRegistrationFunctions self, Object o) {
        return LoadStatus5.copy((LoadStatus5) o, false, false, false, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, -8388609, 7);
    }

    public static final Object copyLoadStatusCase128(AssemRegistrationFunctions self, Object o) {
        // Sets the first boolean after the first 0L to true, with the same trailing ints as
        // copyLoadStatusCase119 and copyLoadStatusCase124.
        return LoadStatus5.copy((LoadStatus5) o, false, false, false, null, null, null, null, null, null, null, null, null, null, 0L,
                true, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, -655361, 7);
    }

    /**
     * Returns the argument unchanged with no cast, so any value, including null, passes straight
     * through.
     */
    public static Object identityCase129(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    /**
     * Guarded parse of the card data into StellarEmptyDO; a failed parse gives null rather than an
     * empty model.
     */
    public static Object parseStellarEmptyCase13(AssemRegistrationFunctions self, Object o) {
        CardDO card = (CardDO) o;
        Object result;
        try {
            JsonParser2 parser = JsonParser2.INSTANCE;
            String cardData = card.getCardData();
            parser.getClass();
            result = JsonParser2.fromJson(cardData, StellarEmptyDO.class);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        return Result2.isFailure_impl(result) ? null : result;
    }

    public static Object identityCase130(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    /**
     * Hands the AssemCellFunctions instance for type 31 to the dispatcher and returns Unit. The
     * argument must be an ActionDispatcher or the cast throws.
     */
    public static final Object dispatchCase131(AssemRegistrationFunctions self, Object o) {
        ((ActionDispatcher) o).dispatch(AssemCellFunctions.getInstance(31));
        return Unit.INSTANCE;
    }

    public static final Object dispatchCase132(AssemRegistrationFunctions self, Object o) {
        ((ActionDispatcher) o).dispatch(AssemCellFunctions.getInstance(32));
        return Unit.INSTANCE;
    }

    public static final Object dispatchCase133(AssemRegistrationFunctions self, Object o) {
        ((ActionDispatcher) o).dispatch(AssemCellFunctions.getInstance(33));
        return Unit.INSTANCE;
    }

    /**
     * Fills the binding in place with the assem class and a fixed container id, then returns Unit;
     * the caller reads the binding afterwards, not the return value.
     */
    public static final Object bindProcessPageCase134(AssemRegistrationFunctions self, Object o) {
        AssemBinding binding = (AssemBinding) o;
        binding.assemClass = Reflection.kotlinClass(ProcessPageAssem.class);
        binding.containerId = 2131402453;
        return Unit.INSTANCE;
    }

    public static final Object dispatchCase135(AssemRegistrationFunctions self, Object o) {
        ((ActionDispatcher) o).dispatch(AssemCellFunctions.getInstance(34));
        return Unit.INSTANCE;
    }

    /**
     * Same in-place binding as bindProcessPageCase134, for WalletAccountResultAssem with its own
     * container id.
     */
    public static final Object bindWalletAccountResultCase136(AssemRegistrationFunctions self, Object o) {
        AssemBinding binding = (AssemBinding) o;
        binding.assemClass = Reflection.kotlinClass(WalletAccountResultAssem.class);
        binding.containerId = 2131402454;
        return Unit.INSTANCE;
    }

    /**
     * Fills a ResultHolder with a hierarchy config and a data key.
     */
    public static final Object configureSkylightHierarchyCase137(AssemRegistrationFunctions self, Object o) {
        ResultHolder holder = (ResultHolder) o;
        // A one-entry map pairing "enter_from" with "homepage_hot", which becomes the first part
        // of the HierarchyDataConfig.
        Map map = MapUtils.mapOf(new Pair<>("enter_from", "homepage_hot"));
        HierarchyOptionsBuilder builder = new HierarchyOptionsBuilder();
        HierarchyOptions options = builder.options;
        options.mode = 1;
        options.enabled = true;
        // Steps are listed leading, middle, trailing; the array order is the list order handed to
        // the options.
        options.steps = ArrayUtils.toList(new HierarchyStep[]{new LeadingHierarchyStep(), new MiddleHierarchyStep(), new TrailingHierarchyStep()});
        // The plugin is added after the options are set up, and the options are read again below,
        // so the config holds the options object as it stands after addPlugin.
        builder.addPlugin(new HierarchyPlugin());
        HierarchyOptions builtOptions = builder.options;
        holder.config = new HierarchyDataConfig(map, builtOptions);
        holder.dataKey = "feed_skylight_hierarchy_data_key";
        return Unit.INSTANCE;
    }

    public static final Object bindToolbarIconBridgeCase138(AssemRegistrationFunctions self, Object o) {
        AssemBinder binder = (AssemBinder) o;
        binder.assemClass = Reflection.kotlinClass(FeedSkylightToolbarIconBridgeAssem.class);
        // The key is "fyp_skylight_" followed by the canonical class name; for the imported class
        // that is "app.ui.SkylightToolbarIconBridge", giving
        // "fyp_skylight_app.ui.SkylightToolbarIconBridge".
        binder.key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fyp_skylight_").append(SkylightToolbarIconBridge.class.getCanonicalName()));
        return Unit.INSTANCE;
    }

    /**
     * Sets only the assem class; unlike bindToolbarIconBridgeCase138, no key is assigned here.
     */
    public static final Object bindLiveRefreshCase139(AssemRegistrationFunctions self, Object o) {
        ((AssemBinder) o).assemClass = Reflection.kotlinClass(FeedSkylightLiveRefreshAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Guarded parse into ErrorStatusDO; a card whose data cannot be parsed yields null, not an
     * error model.
     */
    public static Object parseErrorStatusCase14(AssemRegistrationFunctions self, Object o) {
        CardDO card = (CardDO) o;
        Object result;
        try {
            JsonParser2 parser = JsonParser2.INSTANCE;
            String cardData = card.getCardData();
            parser.getClass();
            result = JsonParser2.fromJson(cardData, ErrorStatusDO.class);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        return Result2.isFailure_impl(result) ? null : result;
    }

    /**
     * Only the assem class is set on the binder, as in bindLiveRefreshCase139.
     */
    public static final Object bindFrontierMessageRefreshCase140(AssemRegistrationFunctions self, Object o) {
        ((AssemBinder) o).assemClass = Reflection.kotlinClass(FeedSkylightFrontierMessageRefreshAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object bindReportStoryFeedbackCase141(AssemRegistrationFunctions self, Object o) {
        ((AssemBinder) o).assemClass = Reflection.kotlinClass(SwitchToReportStoryNegativeFeedbackAssem.class);
        return Unit.INSTANCE;
    }

    public static Object identityCase142(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    /**
     * Sets the holder's enabled flag in place and returns Unit; calling it again changes nothing
     * further.
     */
    public static final Object enableCase143(AssemRegistrationFunctions self, Object o) {
        ((ArrayHolder) o).enabled = true;
        return Unit.INSTANCE;
    }

    public static Object identityCase144(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    public static Object identityCase145(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    public static Object identityCase146(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    public static Object identityCase147(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    public static Object identityCase148(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    /**
     * Returns a CountdownState5 copy whose fourth slot gets a ValueHolder2 wrapping Boolean.FALSE;
     * the final 8127 is passed to copy as given.
     */
    public static final Object copyCountdownStateCase149(AssemRegistrationFunctions self, Object o) {
        return CountdownState5.copy((CountdownState5) o, null, null, false, new ValueHolder2<>(Boolean.FALSE), null, null, null, null, null, null,
                8127);
    }

    /**
     * Guarded parse of the card data into ExpandableRichTextDO, returning null on any failure.
     */
    public static Object parseExpandableRichTextCase15(AssemRegistrationFunctions self, Object o) {
        CardDO card = (CardDO) o;
        Object result;
        try {
            JsonParser2 parser = JsonParser2.INSTANCE;
            String cardData = card.getCardData();
            parser.getClass();
            result = JsonParser2.fromJson(cardData, ExpandableRichTextDO.class);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        return Result2.isFailure_impl(result) ? null : result;
    }

    /**
     * Returns the argument as is, without a cast, like the other identity cases.
     */
    public static Object identityCase150(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    public static Object identityCase151(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    public static Object identityCase152(AssemRegistrationFunctions self, Object o) {
        return o;
    }

    /**
     * Colour 0 is fully transparent, so the view's background is cleared rather than set to black.
     */
    public static final Object clearBackgroundCase153(AssemRegistrationFunctions self, Object o) {
        ((View) o).setBackgroundColor(0);
        return Unit.INSTANCE;
    }

    /**
     * Dispatches the AssemCellFunctions instance for type 46; the dispatcher decides when it runs.
     */
    public static final Object dispatchCase154(AssemRegistrationFunctions self, Object o) {
        ((ActionDispatcher) o).dispatch(AssemCellFunctions.getInstance(46));
        return Unit.INSTANCE;
    }

    /**
     * Binds OpenCANeedSyncAssem to a container id taken from the generated R class rather than a
     * literal.
     */
    public static final Object bindOpenCaSyncCase155(AssemRegistrationFunctions self, Object o) {
        AssemBinding binding = (AssemBinding) o;
        binding.assemClass = Reflection.kotlinClass(OpenCANeedSyncAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.c_o;
        return Unit.INSTANCE;
    }

    public static final Object dispatchCase156(AssemRegistrationFunctions self, Object o) {
        ((ActionDispatcher) o).dispatch(AssemCellFunctions.getInstance(47));
        return Unit.INSTANCE;
    }

    /**
     * Returns a ResultState6 copy in SkylightOrder.ERROR with the same message string in both text
     * slots; the final 16 goes to copy unchanged.
     */
    public static final Object walletConfigErrorCase157(AssemRegistrationFunctions self, Object o) {
        return ResultState6.copy((ResultState6) o, SkylightOrder.ERROR, "wallet flow config is null", "wallet flow config is null", null, null,
                16);
    }

    /**
     * Moves the state to SkylightOrder.LOADING and replaces both text slots with "", so earlier
     * error text is cleared.
     */
    public static final Object walletLoadingCase158(AssemRegistrationFunctions self, Object o) {
        return ResultState6.copy((ResultState6) o, SkylightOrder.LOADING, "", "", null, null, 16);
    }

    /**
     * Binds FullScreenInfoCollectGuideAssem to a container id from the R class, returning Unit.
     */
    public static final Object bindInfoCollectGuideCase159(AssemRegistrationFunctions self, Object o) {
        AssemBinding binding = (AssemBinding) o;
        binding.assemClass = Reflection.kotlinClass(FullScreenInfoCollectGuideAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.ee6;
        return Unit.INSTANCE;
    }

    /**
     * Identical to parseContainerCardCase12: a guarded ContainerCardDO parse that returns null on
     * failure.
     */
    public static Object parseContainerCardCase16(AssemRegistrationFunctions self, Object o) {
        CardDO card = (CardDO) o;
        Object result;
        try {
            JsonParser2 parser = JsonParser2.INSTANCE;
            String cardData = card.getCardData();
            parser.getClass();
            result = JsonParser2.fromJson(cardData, ContainerCardDO.class);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        return Result2.isFailure_impl(result) ? null : result;
    }

    /**
     * Dispatches the AssemCellFunctions instance for type 49.
     */
    public static final Object dispatchCase160(AssemRegistrationFunctions self, Object o) {
        ((ActionDispatcher) o).dispatch(AssemCellFunctions.getInstance(49));
        return Unit.INSTANCE;
    }

    /**
     * Dispatches type 48, which is one below the one in dispatchCase160.
     */
    public static final Object dispatchCase161(AssemRegistrationFunctions self, Object o) {
        ((ActionDispatcher) o).dispatch(AssemCellFunctions.getInstance(48));
        return Unit.INSTANCE;
    }

    /**
     * Returns a LoadState32 copy set to SkylightOrder.LOADING with "" in the text slot and a true
     * flag; the trailing 16 is passed to copy as given.
     */
    public static final Object loadingStateCase162(AssemRegistrationFunctions self, Object o) {
        return LoadState32.copy((LoadState32) o, SkylightOrder.LOADING, "", null, true, null, null, 16);
    }
}
