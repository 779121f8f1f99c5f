/*
 * Holds a set of small one-argument callbacks, each a static invoke$N method that receives the
 * owning instance as self (no body here reads it) and a single Object argument. Most fill a
 * ComponentBuilder, AssemBinding or ViewConfig with an assem class and the id of the container
 * view that should host it, then return Unit. The rest dispatch an action taken from
 * ConstantTable, return fixed default values, return their argument unchanged, or build copies of
 * screen state in a loading or error form. None keeps state in this class, so each result depends
 * only on its argument and the callbacks can run in any order, any number of times.
 */
package kotlin.jvm.internal;
import app.ui.AbilityLocator;
import app.ui.ActionDispatcher;
import app.ui.AssemBinding;
import app.ui.ClassReferences;
import app.ui.CollectSource;
import app.ui.ComponentBuilder;
import app.ui.ErrorResult;
import app.ui.ErrorWrapper;
import app.ui.FragmentScopes;
import app.ui.FullSpanLayoutParams;
import app.ui.LambdaBase;
import app.ui.LoadingState;
import app.ui.NetworkErrorInfo;
import app.ui.NetworkErrorResult;
import app.ui.NetworkErrorType;
import app.ui.PoiOrderSubmitState;
import app.ui.PositionSelectionState;
import app.ui.PriceBreakdownFormatter;
import app.ui.ResultWrapper;
import app.ui.StateMode;
import app.ui.StateValueHolder;
import app.ui.ViewConfig;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import com.ss.android.ugc.aweme.feed.flexible.api.FlexibleComponentCallback;
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixBottomShareAssem;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiAlbumCollectAssem;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusRedBtnCircleAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.share.PoiDetailShareAssem;
import com.ss.android.ugc.aweme.poi.detail.postcard.assem.PoiDetailLimitedPostHorizontalListAssem;
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiReviewReadEntranceAssem;
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiReviewWriteEntranceWithAvatarSingleAssem;
import com.ss.android.ugc.aweme.poi.detail.reviews.v2.PoiReviewWriteEntranceWithAvatarSingleAssemV2;
import com.ss.android.ugc.aweme.poi.detail.videolist.container.PoiDetailPostHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.videolist.container.PoiDetailPostListAssem;
import com.ss.android.ugc.aweme.poi.detail.videolist.container.PoiDetailPostMultiTabAssem;
import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiPostDiggAssem;
import com.ss.android.ugc.aweme.poi.identifiedlist.PoiIdentifiedListPageAssem;
import com.ss.android.ugc.aweme.poi.map.LocationDetailMobParam;
import com.ss.android.ugc.aweme.poi.onsite.assem.PoiHotelOrderSubmitContentAssem;
import com.ss.android.ugc.aweme.poi.onsite.assem.PoiHotelOrderSubmitFooterAssem;
import com.ss.android.ugc.aweme.poi.onsite.assem.PoiHotelOrderSubmitHeaderAssem;
import com.ss.android.ugc.aweme.poi.onsite.assem.PoiHotelOrderSubmitStatusViewAssem;
import com.ss.android.ugc.aweme.poi.osp.assem.PoiOrderSubmitGuidelineSheetAssem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.BuySkuItem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuData;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AssemCellConfigurator extends LambdaBase implements Function1 {

    /**
     * Casts the argument to ComponentBuilder, so any other type fails with ClassCastException
     * before a field is written. It then stores PoiDetailLimitedPostHorizontalListAssem as the
     * assem class and s05 as the container id. Every builder-filling callback below follows this
     * same two-field pattern with its own class and id.
     */
    public static final Object invoke$247(AssemCellConfigurator self, Object o) {
        ComponentBuilder componentBuilder = (ComponentBuilder) o;
        componentBuilder.assemClass = ClassReferences.kotlinClassOf(PoiDetailLimitedPostHorizontalListAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.s05;
        return Unit.INSTANCE;
    }

    public static final Object invoke$248(AssemCellConfigurator self, Object o) {
        ComponentBuilder componentBuilder = (ComponentBuilder) o;
        componentBuilder.assemClass = ClassReferences.kotlinClassOf(PoiReviewReadEntranceAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.ukh;
        return Unit.INSTANCE;
    }

    public static final Object invoke$249(AssemCellConfigurator self, Object o) {
        ComponentBuilder componentBuilder = (ComponentBuilder) o;
        componentBuilder.assemClass = ClassReferences.kotlinClassOf(PoiReviewWriteEntranceWithAvatarSingleAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.ukn;
        return Unit.INSTANCE;
    }

    /**
     * Always yields a NO_NETWORK NetworkErrorResult with null extra info, wrapped in ErrorWrapper,
     * whatever the argument is. The getClass call only makes a null argument throw
     * NullPointerException; the argument never reaches the result.
     */
    public static final Object invoke$25(AssemCellConfigurator self, Object o) {
        NetworkErrorResult<NetworkErrorInfo> errorResult = new NetworkErrorResult<>(NetworkErrorType.NO_NETWORK, null);
        o.getClass();
        return new ErrorWrapper(errorResult);
    }

    /**
     * Uses container ukn, the same id invoke$249 uses for the non-V2 write-entrance assem. A
     * change to that container id has to be made in both callbacks to keep them pointing at one
     * view.
     */
    public static final Object invoke$250(AssemCellConfigurator self, Object o) {
        ComponentBuilder componentBuilder = (ComponentBuilder) o;
        componentBuilder.assemClass = ClassReferences.kotlinClassOf(PoiReviewWriteEntranceWithAvatarSingleAssemV2.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.ukn;
        return Unit.INSTANCE;
    }

    /**
     * Shares container s38 with invoke$252, which binds PoiDetailPostMultiTabAssem there instead
     * of the post header.
     */
    public static final Object invoke$251(AssemCellConfigurator self, Object o) {
        ComponentBuilder componentBuilder = (ComponentBuilder) o;
        componentBuilder.assemClass = ClassReferences.kotlinClassOf(PoiDetailPostHeaderAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.s38;
        return Unit.INSTANCE;
    }

    public static final Object invoke$252(AssemCellConfigurator self, Object o) {
        ComponentBuilder componentBuilder = (ComponentBuilder) o;
        componentBuilder.assemClass = ClassReferences.kotlinClassOf(PoiDetailPostMultiTabAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.s38;
        return Unit.INSTANCE;
    }

    /**
     * Same two fields as the builder callbacks above, but written to an AssemBinding, so the
     * argument must be that type or the cast throws.
     */
    public static final Object invoke$253(AssemCellConfigurator self, Object o) {
        AssemBinding assemBinding = (AssemBinding) o;
        assemBinding.assemClass = ClassReferences.kotlinClassOf(PoiDetailPostListAssem.class);
        assemBinding.containerId = online.lihon.tiktok.R.id.s46;
        return Unit.INSTANCE;
    }

    /**
     * Identity callback that returns the argument as given, including null, with no cast, so it
     * accepts any type. The other invoke$N methods whose body is only "return o" behave the same
     * way.
     */
    public static Object invoke$254(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$255(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$256(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$257(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$258(AssemCellConfigurator self, Object o) {
        return o;
    }

    /**
     * ViewConfig form of the class-and-container pattern, binding PoiPostDiggAssem to container
     * s4k.
     */
    public static final Object invoke$259(AssemCellConfigurator self, Object o) {
        ViewConfig viewConfig = (ViewConfig) o;
        viewConfig.assemClass = ClassReferences.kotlinClassOf(PoiPostDiggAssem.class);
        viewConfig.containerId = online.lihon.tiktok.R.id.s4k;
        return Unit.INSTANCE;
    }

    /**
     * Identical to invoke$25 except that the error type is NO_GOOGLE_PLAY_SERVICE.
     */
    public static final Object invoke$26(AssemCellConfigurator self, Object o) {
        NetworkErrorResult<NetworkErrorInfo> errorResult = new NetworkErrorResult<>(NetworkErrorType.NO_GOOGLE_PLAY_SERVICE, null);
        o.getClass();
        return new ErrorWrapper(errorResult);
    }

    public static Object invoke$260(AssemCellConfigurator self, Object o) {
        return o;
    }

    /**
     * Unboxing the argument only enforces that it is a Boolean: a null argument throws
     * NullPointerException and another type throws ClassCastException. Both true and false then
     * give null. The other Boolean callbacks that return null, "" or a fixed object use this same
     * check.
     */
    public static final Object invoke$261(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return null;
    }

    public static final Object invoke$262(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return null;
    }

    public static final Object invoke$263(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return null;
    }

    public static final Object invoke$264(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return null;
    }

    public static final Object invoke$265(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return null;
    }

    public static final Object invoke$266(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return null;
    }

    public static final Object invoke$267(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return null;
    }

    /**
     * Wraps a new LoadingState in a ResultWrapper on every call, so callers never share one
     * instance. The argument is only null-checked through getClass.
     */
    public static final Object invoke$268(AssemCellConfigurator self, Object o) {
        LoadingState loadingState = new LoadingState<>();
        o.getClass();
        return new ResultWrapper(loadingState);
    }

    public static final Object invoke$269(AssemCellConfigurator self, Object o) {
        AssemBinding assemBinding = (AssemBinding) o;
        assemBinding.assemClass = ClassReferences.kotlinClassOf(PoiIdentifiedListPageAssem.class);
        assemBinding.containerId = online.lihon.tiktok.R.id.rze;
        return Unit.INSTANCE;
    }

    /**
     * No-op that returns Unit for any argument, null included, because nothing is cast or
     * dereferenced.
     */
    public static final Object invoke$27(AssemCellConfigurator self, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the empty string for both Boolean values once the type check passes.
     */
    public static final Object invoke$270(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invoke$271(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    /**
     * Returns a new LocationDetailMobParam with all eleven constructor arguments null. A fresh
     * object is made on each call, so changes a caller makes to it stay local.
     */
    public static final Object invoke$272(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return new LocationDetailMobParam(null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Casts the argument to ActionDispatcher and dispatches the entry at index 200 of
     * ConstantTable, then returns Unit. The other dispatch callbacks differ only in the index they
     * read, for example 201 in invoke$274.
     */
    public static final Object invoke$273(AssemCellConfigurator self, Object o) {
        ((ActionDispatcher) o).dispatch(ConstantTable.get$arr$(200));
        return Unit.INSTANCE;
    }

    public static final Object invoke$274(AssemCellConfigurator self, Object o) {
        ((ActionDispatcher) o).dispatch(ConstantTable.get$arr$(201));
        return Unit.INSTANCE;
    }

    /**
     * Builds a new CollectSource whose arguments are null except one int 0 and two new
     * LinkedHashMap instances. Because the maps are created per call, each result owns empty,
     * insertion-ordered maps that no other result shares.
     */
    public static final Object invoke$275(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return new CollectSource(null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, new LinkedHashMap(), null, null, null, null,
                new LinkedHashMap());
    }

    public static final Object invoke$276(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invoke$277(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    /**
     * Gives Boolean.FALSE for either input value; the input only passes the type check.
     */
    public static final Object invoke$278(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return Boolean.FALSE;
    }

    public static final Object invoke$279(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return null;
    }

    // Marks the layout params of the view's parent as spanning the full row.
    public static final Object invoke$28(AssemCellConfigurator self, Object o) {
        // A detached view has a null parent. instanceof is false for null, so layoutParams stays
        // null and nothing is changed in that case.
        ViewParent parent = ((View) o).getParent();
        boolean isViewGroup = parent instanceof ViewGroup;
        ViewGroup.LayoutParams layoutParams = null;
        if (isViewGroup) {
            View view = (View) parent;
            if (view != null) {
                layoutParams = view.getLayoutParams();
            }
        }
        // Only params of type FullSpanLayoutParams are touched, and it is the parent's params that
        // get fullSpan set, not the view's own. A parent that is not a ViewGroup, or params of any
        // other type, leave the tree as it was, and Unit is still returned.
        if (layoutParams instanceof FullSpanLayoutParams) {
            ((FullSpanLayoutParams) layoutParams).fullSpan = true;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$280(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return null;
    }

    public static final Object invoke$281(AssemCellConfigurator self, Object o) {
        ((ActionDispatcher) o).dispatch(ConstantTable.get$arr$(205));
        return Unit.INSTANCE;
    }

    /**
     * Dispatch callback reading index 205 of ConstantTable; invoke$282 reads 206 the same way.
     */
    public static final Object invoke$282(AssemCellConfigurator self, Object o) {
        ((ActionDispatcher) o).dispatch(ConstantTable.get$arr$(206));
        return Unit.INSTANCE;
    }

    public static final Object invoke$283(AssemCellConfigurator self, Object o) {
        // Reads the response of a PositionSelectionState. When valueOrNull gives a holder, that
        // holder's value is returned; otherwise the result is null. A caller therefore cannot tell
        // "no holder" from "holder whose value is null".
        StateValueHolder stateValueHolder = ((PositionSelectionState) o).response.valueOrNull();
        if (stateValueHolder != null) {
            return stateValueHolder.value;
        }
        return null;
    }

    public static final Object invoke$284(AssemCellConfigurator self, Object o) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$285(AssemCellConfigurator self, Object o) {
        // Returns the result of PositionSelectionState.copy on the given state, passing a new
        // LoadingState together with null, false and 6. This method only reads the state passed in
        // and returns what copy produces.
        return PositionSelectionState.copy((PositionSelectionState) o, new LoadingState<>(), null, false, 6);
    }

    public static final Object invoke$286(AssemCellConfigurator self, Object o) {
        // Same copy call as invoke$285, but with an ErrorResult that wraps a new Exception
        // carrying the message "something going wrong". invoke$287 is identical, so each call
        // still gets its own exception instance.
        return PositionSelectionState.copy((PositionSelectionState) o, new ErrorResult<>(new Exception("something going wrong")), null, false, 6);
    }

    public static final Object invoke$287(AssemCellConfigurator self, Object o) {
        return PositionSelectionState.copy((PositionSelectionState) o, new ErrorResult<>(new Exception("something going wrong")), null, false, 6);
    }

    /**
     * Dispatch callback for index 213; invoke$289 dispatches index 212.
     */
    public static final Object invoke$288(AssemCellConfigurator self, Object o) {
        ((ActionDispatcher) o).dispatch(ConstantTable.get$arr$(213));
        return Unit.INSTANCE;
    }

    public static final Object invoke$289(AssemCellConfigurator self, Object o) {
        ((ActionDispatcher) o).dispatch(ConstantTable.get$arr$(212));
        return Unit.INSTANCE;
    }

    /**
     * Binds PoiAlbumCollectAssem to container rxp using the ComponentBuilder pattern.
     */
    public static final Object invoke$29(AssemCellConfigurator self, Object o) {
        ComponentBuilder componentBuilder = (ComponentBuilder) o;
        componentBuilder.assemClass = ClassReferences.kotlinClassOf(PoiAlbumCollectAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.rxp;
        return Unit.INSTANCE;
    }

    public static Object invoke$290(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$291(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$292(AssemCellConfigurator self, Object o) {
        return o;
    }

    /**
     * Dispatch callbacks for indexes 260, 261 and 262 are defined here and in invoke$295 and
     * invoke$296.
     */
    public static final Object invoke$293(AssemCellConfigurator self, Object o) {
        ((ActionDispatcher) o).dispatch(ConstantTable.get$arr$(260));
        return Unit.INSTANCE;
    }

    public static final Object invoke$294(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return null;
    }

    public static final Object invoke$295(AssemCellConfigurator self, Object o) {
        ((ActionDispatcher) o).dispatch(ConstantTable.get$arr$(261));
        return Unit.INSTANCE;
    }

    public static final Object invoke$296(AssemCellConfigurator self, Object o) {
        ((ActionDispatcher) o).dispatch(ConstantTable.get$arr$(262));
        return Unit.INSTANCE;
    }

    public static Object invoke$297(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$298(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$299(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static final Object invoke$3(AssemCellConfigurator self, Object o) {
        // Derives a scope from the Fragment argument through FragmentScopes.scopeOf, with null for
        // its second parameter. It then asks AbilityLocator.find for the FlexibleComponentCallback
        // ability in that scope and returns whatever find returns, unchanged. A non-Fragment
        // argument fails the cast.
        return AbilityLocator.find(FragmentScopes.scopeOf((Fragment) o, null), FlexibleComponentCallback.class, null);
    }

    /**
     * Binds PoiAlbumMixBottomShareAssem to container rxs.
     */
    public static final Object invoke$30(AssemCellConfigurator self, Object o) {
        ComponentBuilder componentBuilder = (ComponentBuilder) o;
        componentBuilder.assemClass = ClassReferences.kotlinClassOf(PoiAlbumMixBottomShareAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.rxs;
        return Unit.INSTANCE;
    }

    public static Object invoke$300(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$301(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$302(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$303(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$304(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$305(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static Object invoke$306(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static final Object invoke$307(AssemCellConfigurator self, Object o) {
        return Unit.INSTANCE;
    }

    /**
     * Dispatch callback for index 278 of ConstantTable.
     */
    public static final Object invoke$308(AssemCellConfigurator self, Object o) {
        ((ActionDispatcher) o).dispatch(ConstantTable.get$arr$(278));
        return Unit.INSTANCE;
    }

    public static final Object invoke$309(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    /**
     * Besides the class and container, this binding sets the tag "share_in_header" on
     * PoiDetailShareAssem. invoke$33 writes the same three values, so a change to the tag or
     * container has to be made in both.
     */
    public static final Object invoke$31(AssemCellConfigurator self, Object o) {
        AssemBinding assemBinding = (AssemBinding) o;
        assemBinding.assemClass = ClassReferences.kotlinClassOf(PoiDetailShareAssem.class);
        assemBinding.tag = "share_in_header";
        assemBinding.containerId = online.lihon.tiktok.R.id.rse;
        return Unit.INSTANCE;
    }

    /**
     * Writes the container id before the assem class. The two writes go to independent fields, so
     * their order has no effect. This and the next three callbacks place the hotel order-submit
     * header, content, status view and footer assems into four separate containers.
     */
    public static final Object invoke$310(AssemCellConfigurator self, Object o) {
        AssemBinding assemBinding = (AssemBinding) o;
        assemBinding.containerId = online.lihon.tiktok.R.id.k1n;
        assemBinding.assemClass = ClassReferences.kotlinClassOf(PoiHotelOrderSubmitHeaderAssem.class);
        return Unit.INSTANCE;
    }

    public static Object invoke$311(AssemCellConfigurator self, Object o) {
        return o;
    }

    public static final Object invoke$312(AssemCellConfigurator self, Object o) {
        AssemBinding assemBinding = (AssemBinding) o;
        assemBinding.containerId = online.lihon.tiktok.R.id.f5_;
        assemBinding.assemClass = ClassReferences.kotlinClassOf(PoiHotelOrderSubmitContentAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$313(AssemCellConfigurator self, Object o) {
        AssemBinding assemBinding = (AssemBinding) o;
        assemBinding.containerId = online.lihon.tiktok.R.id.x75;
        assemBinding.assemClass = ClassReferences.kotlinClassOf(PoiHotelOrderSubmitStatusViewAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$314(AssemCellConfigurator self, Object o) {
        AssemBinding assemBinding = (AssemBinding) o;
        assemBinding.containerId = online.lihon.tiktok.R.id.iyl;
        assemBinding.assemClass = ClassReferences.kotlinClassOf(PoiHotelOrderSubmitFooterAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$315(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invoke$316(AssemCellConfigurator self, Object o) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$317(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invoke$318(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invoke$319(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    /**
     * Binds PoiCollectStatusRedBtnCircleAssem to container rxo.
     */
    public static final Object invoke$32(AssemCellConfigurator self, Object o) {
        ComponentBuilder componentBuilder = (ComponentBuilder) o;
        componentBuilder.assemClass = ClassReferences.kotlinClassOf(PoiCollectStatusRedBtnCircleAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.rxo;
        return Unit.INSTANCE;
    }

    public static final Object invoke$320(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invoke$321(AssemCellConfigurator self, Object o) {
        ((Boolean) o).booleanValue();
        return "";
    }

    public static final Object invoke$322(AssemCellConfigurator self, Object o) {
        // Turns the item's skuId into its String form through String.valueOf. invoke$328 does
        // exactly the same, and invoke$323 and invoke$329 do it for productId.
        return String.valueOf(((BuySkuItem) o).skuId);
    }

    public static final Object invoke$323(AssemCellConfigurator self, Object o) {
        return String.valueOf(((BuySkuItem) o).productId);
    }

    public static final Object invoke$324(AssemCellConfigurator self, Object o) {
        // Returns PriceBreakdownFormatter.copy applied to the argument with StateMode.NONE, three
        // nulls and 14. The formatter that was passed in is only read here.
        return PriceBreakdownFormatter.copy((PriceBreakdownFormatter) o, StateMode.NONE, null, null, null, 14);
    }

    public static final Object invoke$325(AssemCellConfigurator self, Object o) {
        // A null skuId becomes "", so this callback always returns a non-null String, unlike the
        // BuySkuItem callbacks that use String.valueOf.
        String skuId = ((SkuData) o).skuId;
        return skuId == null ? "" : skuId;
    }

    /**
     * Binds PoiOrderSubmitGuidelineSheetAssem to container qjw.
     */
    public static final Object invoke$326(AssemCellConfigurator self, Object o) {
        ComponentBuilder componentBuilder = (ComponentBuilder) o;
        componentBuilder.assemClass = ClassReferences.kotlinClassOf(PoiOrderSubmitGuidelineSheetAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.qjw;
        return Unit.INSTANCE;
    }

    public static final Object invoke$327(AssemCellConfigurator self, Object o) {
        // Returns PoiOrderSubmitState.copy applied to the argument with a new LoadingState, three
        // nulls, false and 30. Each call builds its own loading instance.
        return PoiOrderSubmitState.copy((PoiOrderSubmitState) o, new LoadingState<>(), null, null, null, false, 30);
    }

    public static final Object invoke$328(AssemCellConfigurator self, Object o) {
        return String.valueOf(((BuySkuItem) o).skuId);
    }

    public static final Object invoke$329(AssemCellConfigurator self, Object o) {
        return String.valueOf(((BuySkuItem) o).productId);
    }

    public static final Object invoke$33(AssemCellConfigurator self, Object o) {
        AssemBinding assemBinding = (AssemBinding) o;
        assemBinding.assemClass = ClassReferences.kotlinClassOf(PoiDetailShareAssem.class);
        assemBinding.tag = "share_in_header";
        assemBinding.containerId = online.lihon.tiktok.R.id.rse;
        return Unit.INSTANCE;
    }

    public static final Object invoke$330(AssemCellConfigurator self, Object o) {
        // Error form of invoke$327. It uses the same copy call with the same trailing values, but
        // passes an ErrorResult that wraps a new Throwable built with a null message and a null
        // cause.
        return PoiOrderSubmitState.copy((PoiOrderSubmitState) o, new ErrorResult<>(new Throwable(null, null)), null, null, null, false, 30);
    }
}
