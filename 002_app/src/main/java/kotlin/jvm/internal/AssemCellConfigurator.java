/*
 * Holds static one-argument handlers. Each takes the configurator and one untyped argument and
 * returns an object; none of them reads this$0. They fall into a few groups. Some bind an assem
 * class to a view id on a builder. Some build new state objects through static copy helpers, and
 * some build default data objects, error wrappers or empty values. Others return their argument
 * unchanged. Several pass on handlers fetched by fixed index from get$arr$ or
 * DispatchLambdas.get$arr$, so those indexes must stay in step with the tables they read.
 */
package kotlin.jvm.internal;

import app.ui.PopupBuilder;
import app.ui.PopupStyle;
import app.ui.LambdaBase;
import app.ui.KClassProvider;
import app.ui.ActionDispatcher;
import app.ui.AssemBinding;
import app.ui.ComponentBuilder;
import app.ui.ValueHolder5;
import app.ui.ViewConfig;
import app.ui.RefreshLayout;
import app.ui.OverScrollMode;
import app.ui.ScrollMode;
import app.ui.PoiAnchorMobData;
import app.ui.SuccessResult;
import app.ui.ErrorResult;
import app.ui.EnterParams4;
import app.ui.PoiStateReducer;
import app.ui.PoiGalleryBinder;
import app.ui.MyMomentsTabPageState;
import app.ui.CreatorConfigState;
import app.ui.ErrorInfo10;
import app.ui.EmptyResult;
import app.ui.ErrorResult6;
import app.ui.ErrorWrapper;
import app.ui.ErrorType6;
import app.ui.LoadingState20;
import app.ui.LoadEvent2;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixHeaderAssem;
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixPageContentAssem;
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixPageFooterAssem;
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixTabAssem;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusRedBtnAssem;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiDetailFavoriteButtonAssem;
import com.ss.android.ugc.aweme.poi.content.poicampaign.FullPageStatusAssem;
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsMainElementsAssem;
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map.PoiCampaignMapAssem;
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorPromoteStoresBodyAssem;
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorPromoteStoresHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.cta.PoiDetailGrayServiceButtonAssem;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiInnerPageMobData;
import com.ss.android.ugc.aweme.poi.detail.postcard.assem.PoiDetailLimitedPostVerticalListAssem;
import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiPostDiggAssem;
import com.ss.android.ugc.aweme.poi.model.PoiCurrentSessionInfo;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// This file is an excerpt of a larger class. This excerpt holds static lambda-style handlers
// that configure assembly bindings, view configs, and state values.
// Used here, declared in other parts:
//   public static AssemCellConfigurator get$arr$(int index)
public class AssemCellConfigurator extends LambdaBase implements Function1 {

    /**
     * Builds an error result tagged ACTIVITY_ENDED with no detail, then wraps it. The argument is
     * only checked for null, so a null argument throws NullPointerException before the wrapper is
     * made, and every non-null argument gives an equivalent result.
     */
    public static final Object invoke$166(AssemCellConfigurator this$0, Object obj) {
        ErrorResult6<ErrorInfo10> result = new ErrorResult6<>(ErrorType6.ACTIVITY_ENDED, null);
        // getClass() is called only for its null check; its value is dropped.
        obj.getClass();
        return new ErrorWrapper(result);
    }

    /**
     * Same shape as invoke$166, but the error is tagged LOC_UNAVAILABLE.
     */
    public static final Object invoke$167(AssemCellConfigurator this$0, Object obj) {
        ErrorResult6<ErrorInfo10> result = new ErrorResult6<>(ErrorType6.LOC_UNAVAILABLE, null);
        obj.getClass();
        return new ErrorWrapper(result);
    }

    /**
     * Same shape again, tagged OTHER_EXCEPTION; invoke$169 below does exactly the same.
     */
    public static final Object invoke$168(AssemCellConfigurator this$0, Object obj) {
        ErrorResult6<ErrorInfo10> result = new ErrorResult6<>(ErrorType6.OTHER_EXCEPTION, null);
        obj.getClass();
        return new ErrorWrapper(result);
    }

    public static final Object invoke$169(AssemCellConfigurator this$0, Object obj) {
        ErrorResult6<ErrorInfo10> result = new ErrorResult6<>(ErrorType6.OTHER_EXCEPTION, null);
        obj.getClass();
        return new ErrorWrapper(result);
    }

    /**
     * Sets the view id and PoiAlbumMixHeaderAssem class on the binding passed in and returns Unit,
     * so it is used only for this side effect. An argument that is not an AssemBinding fails the
     * cast with ClassCastException.
     */
    public static final Object invoke$17(AssemCellConfigurator this$0, Object obj) {
        AssemBinding binding = (AssemBinding) obj;
        binding.viewId = online.lihon.tiktok.R.id.rro;
        binding.assemClass = KClassProvider.of(PoiAlbumMixHeaderAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Hands the dispatcher the handler stored at index 125 of DispatchLambdas. The index is fixed,
     * so reordering that table changes which action runs here.
     */
    public static final Object invoke$170(AssemCellConfigurator this$0, Object obj) {
        ((ActionDispatcher) obj).dispatch(DispatchLambdas.get$arr$(125));
        return Unit.INSTANCE;
    }

    /**
     * Same as invoke$170 with index 126.
     */
    public static final Object invoke$171(AssemCellConfigurator this$0, Object obj) {
        ((ActionDispatcher) obj).dispatch(DispatchLambdas.get$arr$(126));
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the Boolean only so that a null or non-Boolean argument fails. The flag's value is
     * ignored and the result is always null.
     */
    public static final Object invoke$172(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    /**
     * Binds FullPageStatusAssem to its view id. Both steps are plain field writes, so their order
     * does not matter.
     */
    public static final Object invoke$173(AssemCellConfigurator this$0, Object obj) {
        AssemBinding binding = (AssemBinding) obj;
        binding.assemClass = KClassProvider.of(FullPageStatusAssem.class);
        binding.viewId = online.lihon.tiktok.R.id.uuy;
        return Unit.INSTANCE;
    }

    /**
     * Identity handler: returns the argument unchanged, null included. The other handlers that
     * only return obj behave the same.
     */
    public static Object invoke$174(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    /**
     * Returns a copy of the tab page state with version raised by one; a state with version 4
     * gives a copy with version 5. The copy helper gets nulls for the first two values together
     * with mask 7, and this handler writes nothing to the state it receives.
     */
    public static final Object invoke$175(AssemCellConfigurator this$0, Object obj) {
        MyMomentsTabPageState myMomentsTabPageState = (MyMomentsTabPageState) obj;
        return MyMomentsTabPageState.copy(myMomentsTabPageState, null, null, myMomentsTabPageState.version + 1, 7);
    }

    /**
     * Same as invoke$175, so both give equal versions for the same input.
     */
    public static final Object invoke$176(AssemCellConfigurator this$0, Object obj) {
        MyMomentsTabPageState myMomentsTabPageState = (MyMomentsTabPageState) obj;
        return MyMomentsTabPageState.copy(myMomentsTabPageState, null, null, myMomentsTabPageState.version + 1, 7);
    }

    public static Object invoke$177(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    public static Object invoke$178(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    /**
     * Same as invoke$172: checks the argument is a non-null Boolean and returns null.
     */
    public static final Object invoke$179(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return null;
    }

    /**
     * Binds PoiAlbumMixTabAssem to its view id on an AssemBinding.
     */
    public static final Object invoke$18(AssemCellConfigurator this$0, Object obj) {
        AssemBinding binding = (AssemBinding) obj;
        binding.viewId = online.lihon.tiktok.R.id.rrm;
        binding.assemClass = KClassProvider.of(PoiAlbumMixTabAssem.class);
        return Unit.INSTANCE;
    }

    public static Object invoke$180(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    /**
     * Ignores its argument, even null, and returns Unit; invoke$182 and invoke$183 do the same.
     */
    public static final Object invoke$181(AssemCellConfigurator this$0, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$182(AssemCellConfigurator this$0, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$183(AssemCellConfigurator this$0, Object obj) {
        return Unit.INSTANCE;
    }

    public static Object invoke$184(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    public static Object invoke$185(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    public static Object invoke$186(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    public static Object invoke$187(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    /**
     * Reads the name field of a CreatorConfigState; a null argument throws NullPointerException.
     */
    public static final Object invoke$188(AssemCellConfigurator this$0, Object obj) {
        return ((CreatorConfigState) obj).name;
    }

    public static Object invoke$189(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    /**
     * Binds PoiAlbumMixPageContentAssem to its view id on an AssemBinding.
     */
    public static final Object invoke$19(AssemCellConfigurator this$0, Object obj) {
        AssemBinding binding = (AssemBinding) obj;
        binding.viewId = online.lihon.tiktok.R.id.rrr;
        binding.assemClass = KClassProvider.of(PoiAlbumMixPageContentAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Copies the creator config state with a new LoadingState20 whose flag is true and whose stamp
     * is the current wall-clock time in milliseconds. It also passes a SuccessResult holding Unit,
     * with mask 10239 given to copy alongside these values. The time is read at each call, so two
     * calls made at different moments give different stamps.
     */
    public static final Object invoke$190(AssemCellConfigurator this$0, Object obj) {
        return CreatorConfigState.copy((CreatorConfigState) obj, false, null, false, false, 0, null, null, null, null, null, null,
                new LoadingState20(true, System.currentTimeMillis(), null, 12), new SuccessResult<>(Unit.INSTANCE), null, 10239);
    }

    /**
     * Like invoke$190, but the loading flag is false, no success result is passed and the mask is
     * 14335.
     */
    public static final Object invoke$191(AssemCellConfigurator this$0, Object obj) {
        return CreatorConfigState.copy((CreatorConfigState) obj, false, null, false, false, 0, null, null, null, null, null, null,
                new LoadingState20(false, System.currentTimeMillis(), null, 12), null, null, 14335);
    }

    /**
     * Returns the items field of the creator config state as is.
     */
    public static final Object invoke$192(AssemCellConfigurator this$0, Object obj) {
        return ((CreatorConfigState) obj).items;
    }

    /**
     * Binds the promote-stores header assem. invoke$194 binds the body assem the same way to a
     * different view id.
     */
    public static final Object invoke$193(AssemCellConfigurator this$0, Object obj) {
        AssemBinding binding = (AssemBinding) obj;
        binding.assemClass = KClassProvider.of(PoiCreatorPromoteStoresHeaderAssem.class);
        binding.viewId = online.lihon.tiktok.R.id.rul;
        return Unit.INSTANCE;
    }

    public static final Object invoke$194(AssemCellConfigurator this$0, Object obj) {
        AssemBinding binding = (AssemBinding) obj;
        binding.assemClass = KClassProvider.of(PoiCreatorPromoteStoresBodyAssem.class);
        binding.viewId = online.lihon.tiktok.R.id.ruj;
        return Unit.INSTANCE;
    }

    /**
     * Copies the creator config state with a ValueHolder5 holding TRUE in the seventh value
     * position and mask 16319. Every other position gets false, null or 0.
     */
    public static final Object invoke$195(AssemCellConfigurator this$0, Object obj) {
        return CreatorConfigState.copy((CreatorConfigState) obj, false, null, false, false, 0, null, new ValueHolder5<>(Boolean.TRUE), null, null, null,
                null, null, null, null, 16319);
    }

    /**
     * Builds a PoiGalleryBinder from the given View; invoke$212 and invoke$213 do the same.
     */
    public static final Object invoke$196(AssemCellConfigurator this$0, Object obj) {
        return PoiGalleryBinder.fromView((View) obj);
    }

    /**
     * Same binding pattern on a ComponentBuilder, here for PoiCollectStatusRedBtnAssem.
     */
    public static final Object invoke$197(AssemCellConfigurator this$0, Object obj) {
        ComponentBuilder configuration = (ComponentBuilder) obj;
        configuration.assemClass = KClassProvider.of(PoiCollectStatusRedBtnAssem.class);
        configuration.viewId = online.lihon.tiktok.R.id.rxp;
        return Unit.INSTANCE;
    }

    /**
     * True only when the view's visibility is 0, which is View.VISIBLE; INVISIBLE and GONE both
     * give false. The boolean is boxed to a Boolean on return.
     */
    public static final Object invoke$198(AssemCellConfigurator this$0, Object obj) {
        return ((View) obj).getVisibility() == 0;
    }

    public static Object invoke$199(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    /**
     * Returns the fragment's parent fragment. This is null for a fragment added directly to an
     * activity, so callers must allow for null.
     */
    public static final Object invoke$2(AssemCellConfigurator this$0, Object obj) {
        return ((Fragment) obj).getParentFragment();
    }

    /**
     * Binds PoiAlbumMixPageFooterAssem to its view id on a ComponentBuilder.
     */
    public static final Object invoke$20(AssemCellConfigurator this$0, Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        componentBuilder.viewId = online.lihon.tiktok.R.id.rrf;
        componentBuilder.assemClass = KClassProvider.of(PoiAlbumMixPageFooterAssem.class);
        return Unit.INSTANCE;
    }

    public static Object invoke$200(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    public static Object invoke$201(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    /**
     * Turns a chart tab's chartType into a string key and uses 0 when chartType is null. Type 3
     * gives "3" and null gives "0", so a missing type and a real type 0 share one key. invoke$203
     * is identical.
     */
    public static final Object invoke$202(AssemCellConfigurator this$0, Object obj) {
        Integer num = ((PoiDetailApi.ChartTab) obj).chartType;
        return String.valueOf(num != null ? num.intValue() : 0);
    }

    public static final Object invoke$203(AssemCellConfigurator this$0, Object obj) {
        Integer num = ((PoiDetailApi.ChartTab) obj).chartType;
        return String.valueOf(num != null ? num.intValue() : 0);
    }

    /**
     * Writes a fixed source tag into the load event in place and returns Unit; invoke$238 writes
     * the same tag.
     */
    public static final Object invoke$204(AssemCellConfigurator this$0, Object obj) {
        ((LoadEvent2) obj).source = "sync_msg_map_init";
        return Unit.INSTANCE;
    }

    /**
     * Binds PoiDetailFavoriteButtonAssem to its view id on a ComponentBuilder.
     */
    public static final Object invoke$205(AssemCellConfigurator this$0, Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        componentBuilder.assemClass = KClassProvider.of(PoiDetailFavoriteButtonAssem.class);
        componentBuilder.viewId = online.lihon.tiktok.R.id.i5w;
        return Unit.INSTANCE;
    }

    /**
     * Binds PoiDetailGrayServiceButtonAssem to its view id on a ComponentBuilder.
     */
    public static final Object invoke$206(AssemCellConfigurator this$0, Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        componentBuilder.assemClass = KClassProvider.of(PoiDetailGrayServiceButtonAssem.class);
        componentBuilder.viewId = online.lihon.tiktok.R.id.vxf;
        return Unit.INSTANCE;
    }

    /**
     * Configures the popup through the static helper: two false flags, 0.3F, 0, three nulls and
     * mask 123. invoke$208 passes exactly the same values.
     */
    public static final Object invoke$207(AssemCellConfigurator this$0, Object obj) {
        PopupBuilder.configure((PopupBuilder) obj, false, false, 0.3F, 0, null, null, null, 123);
        return Unit.INSTANCE;
    }

    public static final Object invoke$208(AssemCellConfigurator this$0, Object obj) {
        PopupBuilder.configure((PopupBuilder) obj, false, false, 0.3F, 0, null, null, null, 123);
        return Unit.INSTANCE;
    }

    /**
     * Copies the reducer state with an ErrorResult that wraps a newly created generic Exception.
     * The Exception's stack trace is therefore captured at this call.
     */
    public static final Object invoke$209(AssemCellConfigurator this$0, Object obj) {
        return PoiStateReducer.copy((PoiStateReducer) obj, new ErrorResult<>(new Exception("something was wrong")), false, null, false, 14);
    }

    /**
     * Asks the ViewGroup's ancestors not to intercept touch events for the current gesture, so the
     * group keeps receiving the whole gesture.
     */
    public static final Object invoke$21(AssemCellConfigurator this$0, Object obj) {
        ((ViewGroup) obj).requestDisallowInterceptTouchEvent(true);
        return Unit.INSTANCE;
    }

    /**
     * Configures the popup with NORMAL_CUSTOMIZE style, the handler from get$arr$ at index 212 and
     * mask 75. That index must keep pointing at the handler this popup expects.
     */
    public static final Object invoke$210(AssemCellConfigurator this$0, Object obj) {
        PopupBuilder.configure((PopupBuilder) obj, false, false, 0.3F, 0, PopupStyle.NORMAL_CUSTOMIZE, get$arr$(212), null, 75);
        return Unit.INSTANCE;
    }

    /**
     * Like invoke$210, but with 0.0F in place of 0.3F, index 213 and mask 79.
     */
    public static final Object invoke$211(AssemCellConfigurator this$0, Object obj) {
        PopupBuilder.configure((PopupBuilder) obj, false, false, 0.0F, 0, PopupStyle.NORMAL_CUSTOMIZE, get$arr$(213), null, 79);
        return Unit.INSTANCE;
    }

    public static final Object invoke$212(AssemCellConfigurator this$0, Object obj) {
        return PoiGalleryBinder.fromView((View) obj);
    }

    public static final Object invoke$213(AssemCellConfigurator this$0, Object obj) {
        return PoiGalleryBinder.fromView((View) obj);
    }

    /**
     * Unboxes the flag only as a type check. It returns a new PoiAnchorMobData with all six values
     * null on every call.
     */
    public static final Object invoke$214(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return new PoiAnchorMobData(null, null, null, null, null, null);
    }

    /**
     * Returns a default EnterParams4 built from nulls, FALSE flags, zeros, one -1, one empty
     * LinkedHashMap and two empty ArrayLists. The collections are created per call, so no two
     * results share them.
     */
    public static final Object invoke$215(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return new EnterParams4(null, null, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null,
                null, null, null, null, null, null, null, new LinkedHashMap(), null, new ArrayList(), new ArrayList(),
                null, null, null, null, null, Boolean.FALSE, -1, null, null, null, null, null, Boolean.FALSE, null,
                null, null, null, null, null, false, null);
    }

    public static Object invoke$216(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    /**
     * Changes the refresh layout in place. It clears the nested header, sets the scroll and
     * over-scroll modes to NONE and disables refresh, then returns Unit.
     */
    public static final Object invoke$217(AssemCellConfigurator this$0, Object obj) {
        RefreshLayout layout = (RefreshLayout) obj;
        layout.setNestedHeader(null);
        layout.setScrollMode(ScrollMode.NONE);
        layout.setOverScrollMode(OverScrollMode.NONE);
        layout.refreshEnabled = false;
        return Unit.INSTANCE;
    }

    public static Object invoke$218(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    /**
     * Returns a new empty list per call, whatever the flag; invoke$236 does the same.
     */
    public static final Object invoke$219(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return new ArrayList<>();
    }

    /**
     * Binds PoiCampaignMapAssem to its view id on an AssemBinding.
     */
    public static final Object invoke$22(AssemCellConfigurator this$0, Object obj) {
        AssemBinding binding = (AssemBinding) obj;
        binding.assemClass = KClassProvider.of(PoiCampaignMapAssem.class);
        binding.viewId = online.lihon.tiktok.R.id.v6x;
        return Unit.INSTANCE;
    }

    /**
     * Returns a PoiInnerPageMobData with nine nulls, a new one per call; invoke$230 does the same.
     */
    public static final Object invoke$220(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return new PoiInnerPageMobData(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Dispatches the handler at DispatchLambdas index 157.
     */
    public static final Object invoke$221(AssemCellConfigurator this$0, Object obj) {
        ((ActionDispatcher) obj).dispatch(DispatchLambdas.get$arr$(157));
        return Unit.INSTANCE;
    }

    /**
     * Builds PoiCommonMobParams with three nulls and a fixed string as its last argument;
     * invoke$232 does the same.
     */
    public static final Object invoke$222(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return new PoiCommonMobParams(null, null, null, "PoiCommonMobParams");
    }

    /**
     * Returns an empty string for any Boolean argument; invoke$229 and invoke$235 do the same.
     */
    public static final Object invoke$223(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return "";
    }

    public static Object invoke$224(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    public static Object invoke$225(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    /**
     * Returns a new ArrayList with initial capacity 0; invoke$233 does the same.
     */
    public static final Object invoke$226(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return new ArrayList<>(0);
    }

    /**
     * Returns a PoiCurrentSessionInfo with all fifteen values null, a new one per call.
     */
    public static final Object invoke$227(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return new PoiCurrentSessionInfo(null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null);
    }

    /**
     * Returns TRUE whatever the flag holds; invoke$234 does the same.
     */
    public static final Object invoke$228(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return Boolean.TRUE;
    }

    public static final Object invoke$229(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return "";
    }

    /**
     * Binds MyMomentsMainElementsAssem to its view id on an AssemBinding.
     */
    public static final Object invoke$23(AssemCellConfigurator this$0, Object obj) {
        AssemBinding binding = (AssemBinding) obj;
        binding.assemClass = KClassProvider.of(MyMomentsMainElementsAssem.class);
        binding.viewId = online.lihon.tiktok.R.id.omo;
        return Unit.INSTANCE;
    }

    public static final Object invoke$230(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return new PoiInnerPageMobData(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Dispatches the handler at DispatchLambdas index 166.
     */
    public static final Object invoke$231(AssemCellConfigurator this$0, Object obj) {
        ((ActionDispatcher) obj).dispatch(DispatchLambdas.get$arr$(166));
        return Unit.INSTANCE;
    }

    public static final Object invoke$232(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return new PoiCommonMobParams(null, null, null, "PoiCommonMobParams");
    }

    public static final Object invoke$233(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return new ArrayList<>(0);
    }

    public static final Object invoke$234(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return Boolean.TRUE;
    }

    public static final Object invoke$235(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return "";
    }

    public static final Object invoke$236(AssemCellConfigurator this$0, Object obj) {
        ((Boolean) obj).booleanValue();
        return new ArrayList<>();
    }

    public static Object invoke$237(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    public static final Object invoke$238(AssemCellConfigurator this$0, Object obj) {
        ((LoadEvent2) obj).source = "sync_msg_map_init";
        return Unit.INSTANCE;
    }

    /**
     * Dispatches the handler at DispatchLambdas index 174.
     */
    public static final Object invoke$239(AssemCellConfigurator this$0, Object obj) {
        ((ActionDispatcher) obj).dispatch(DispatchLambdas.get$arr$(174));
        return Unit.INSTANCE;
    }

    /**
     * Like invoke$166, but wraps an EmptyResult rather than an error result. A null argument still
     * throws before the wrapper is built.
     */
    public static final Object invoke$24(AssemCellConfigurator this$0, Object obj) {
        EmptyResult<ErrorInfo10> result = new EmptyResult<>();
        obj.getClass();
        return new ErrorWrapper(result);
    }

    public static Object invoke$240(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    /**
     * Binds PoiPostDiggAssem on a ViewConfig. invoke$245 and invoke$246 bind the same assem class
     * to two other view ids, so one assem type backs several views.
     */
    public static final Object invoke$241(AssemCellConfigurator this$0, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        viewConfig.assemClass = KClassProvider.of(PoiPostDiggAssem.class);
        viewConfig.viewId = online.lihon.tiktok.R.id.s40;
        return Unit.INSTANCE;
    }

    public static Object invoke$242(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    public static Object invoke$243(AssemCellConfigurator this$0, Object obj) {
        return obj;
    }

    /**
     * Binds PoiDetailLimitedPostVerticalListAssem to its view id on a ComponentBuilder.
     */
    public static final Object invoke$244(AssemCellConfigurator this$0, Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        componentBuilder.assemClass = KClassProvider.of(PoiDetailLimitedPostVerticalListAssem.class);
        componentBuilder.viewId = online.lihon.tiktok.R.id.s05;
        return Unit.INSTANCE;
    }

    public static final Object invoke$245(AssemCellConfigurator this$0, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        viewConfig.assemClass = KClassProvider.of(PoiPostDiggAssem.class);
        viewConfig.viewId = online.lihon.tiktok.R.id.s2z;
        return Unit.INSTANCE;
    }

    public static final Object invoke$246(AssemCellConfigurator this$0, Object obj) {
        ViewConfig viewConfig = (ViewConfig) obj;
        viewConfig.assemClass = KClassProvider.of(PoiPostDiggAssem.class);
        viewConfig.viewId = online.lihon.tiktok.R.id.s02;
        return Unit.INSTANCE;
    }
}
