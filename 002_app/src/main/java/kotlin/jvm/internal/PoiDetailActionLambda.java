/*
 * A one-argument callback whose body is chosen by the switchId given at construction, with ten
 * cases over POI detail screens. Depending on the case, the argument is a HierarchyDataSlot to
 * fill, an Assembler to configure for a component, a PopupBuilder, or a Boolean result. Each
 * constructor stores two captured objects in first and second and a boolean in flag, so the casts
 * in each invoke$N hold only when the constructor and switchId are paired as that case expects.
 * Every case returns Unit.INSTANCE, and an unknown switchId returns null.
 */
package kotlin.jvm.internal;

import app.ui.AdData;
import app.ComponentAbilityFinder;
import app.DetailState;
import app.EventBus4;
import app.HierarchyDataSlot;
import app.KotlinClasses;
import app.LambdaBase;
import app.ui.MainHandler;
import app.PoiClickInfo;
import app.ui.PoiClickTracker;
import app.PoiEventParams;
import app.PoiShopCtaData;
import app.ui.PoiUgcDetailContext;
import app.ui.PopupBuilder;
import app.ResultBox;
import app.ResultFailure;
import app.ShopCtaContext;
import app.UgcListState;
import app.UgcReporter;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.PoiBaseBottomButtonsComponent;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.stable.PoiStableBottomBarModule;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiShopBookingInfo;
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment;
import com.ss.android.ugc.aweme.poi.detail.postcard.PoiLimitedPostAssem;
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcItem;
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell;
import com.ss.android.ugc.nearby.roaming.NearbyRegionListFragment;
import com.ss.android.ugc.nearby.roaming.NearbyRegionListV1Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PoiDetailActionLambda extends LambdaBase implements Function1<Object, Object> {
    /**
     * Chooses the invoke$N branch; values outside 0 to 9 make invoke return null.
     */
    public final int switchId;
    public Object first;
    /**
     * Meaning depends on the case: which CTA slot is filled, a value passed on to nested
     * callbacks, or the like state before a toggle.
     */
    public boolean flag;
    public Object second;

    public PoiDetailActionLambda(AdData adData, boolean value, DetailState detailState, int i) {
        super(1);
        this.switchId = i;
        this.first = adData;
        this.flag = value;
        this.second = detailState;
    }

    /**
     * The arguments are stored crosswise: the fragment goes into first and the response into
     * second, matching the casts in invoke$3.
     */
    public PoiDetailActionLambda(PoiListApi.PoiDetailResponse response, PoiDetailSlashFragment fragment, boolean value, int i) {
        super(1);
        this.switchId = i;
        this.flag = value;
        this.first = fragment;
        this.second = response;
    }

    public PoiDetailActionLambda(PoiBaseBottomButtonsComponent component, PoiListApi.PoiDetailResponse response,
            boolean value, int i) {
        super(1);
        this.switchId = i;
        this.first = component;
        this.second = response;
        this.flag = value;
    }

    public PoiDetailActionLambda(PoiBaseBottomButtonsComponent component, boolean value, PoiStableBottomBarModule module,
            int i) {
        super(1);
        this.switchId = i;
        this.first = component;
        this.flag = value;
        this.second = module;
    }

    /**
     * Used with switchId 0 or 2, both of which read the booking info from first and the CTA
     * context from second.
     */
    public PoiDetailActionLambda(PoiShopBookingInfo info, ShopCtaContext context, boolean value, int i) {
        super(1);
        this.switchId = i;
        this.first = info;
        this.second = context;
        this.flag = value;
    }

    public PoiDetailActionLambda(PoiLimitedPostAssem assem, PoiListApi.PoiMergedListResponse response, boolean value, int i) {
        super(1);
        this.switchId = i;
        this.first = assem;
        this.second = response;
        this.flag = value;
    }

    public PoiDetailActionLambda(PoiUgcItem item, boolean value, UgcListState ugcListState, int i) {
        super(1);
        this.switchId = i;
        this.first = item;
        this.flag = value;
        this.second = ugcListState;
    }

    public PoiDetailActionLambda(RefactorTTReviewCell cell, boolean value, Function0 function, int i) {
        super(1);
        this.switchId = i;
        this.first = cell;
        this.flag = value;
        this.second = function;
    }

    public PoiDetailActionLambda(NearbyRegionListFragment fragment, boolean value, NearbyRegionListV1Response response, int i) {
        super(1);
        this.switchId = i;
        this.first = fragment;
        this.flag = value;
        this.second = response;
    }

    /**
     * Fills the slot with CTA data built with the constant 4 and names it after the first or
     * second CTA according to flag; true selects the first.
     */
    public static final Object invoke$0(PoiDetailActionLambda poiDetailActionLambda, Object result) {
        HierarchyDataSlot slot = (HierarchyDataSlot) result;
        slot.data = new PoiShopCtaData((PoiShopBookingInfo) poiDetailActionLambda.first, (ShopCtaContext) poiDetailActionLambda.second, 4);
        slot.name = poiDetailActionLambda.flag ? "PoiDetailHeaderShopFirstCtaHierarchyData" : "PoiDetailHeaderShopSecondCtaHierarchyData";
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(PoiDetailActionLambda poiDetailActionLambda, Object result) {
        // Any Throwable thrown while looking up the click tracker or building the click info is
        // caught and wrapped in ResultFailure, so a failure only leaves clickInfo and poiId null
        // and the assembler setup below still runs.
        Assembler assembler = (Assembler) result;
        PoiBaseBottomButtonsComponent component = (PoiBaseBottomButtonsComponent) poiDetailActionLambda.first;
        Object clickResult;
        try {
            PoiClickTracker tracker = (PoiClickTracker) ComponentAbilityFinder.find(component, KotlinClasses.of(PoiClickTracker.class), null);
            if (tracker != null) {
                clickResult = tracker.buildClickInfo(false, "click_bottom_bar", null, null);
            } else {
                clickResult = null;
            }
            ResultBox.constructor_impl(clickResult);
        } catch (Throwable e) {
            clickResult = new ResultFailure(e);
            ResultBox.constructor_impl(clickResult);
        }
        // A failure result or a missing tracker both end as a null clickInfo, so poiId is null as
        // well.
        PoiClickInfo clickInfo = (PoiClickInfo) (ResultBox.isFailure_impl(clickResult) ? null : clickResult);
        String poiId = clickInfo != null ? clickInfo.getPoiId() : null;
        // The response, the click info and flag are captured in a BottomBarClickLambda with case
        // id 0 and handed to the assembler with the component.
        assembler.x53((PoiBaseBottomButtonsComponent) poiDetailActionLambda.first,
                new BottomBarClickLambda(poiId, (PoiListApi.PoiDetailResponse) poiDetailActionLambda.second, clickInfo, poiDetailActionLambda.flag, 0));
        assembler.K53((PoiBaseBottomButtonsComponent) poiDetailActionLambda.first, AssemCellConfigurator.get$arr$(205));
        return Unit.INSTANCE;
    }

    /**
     * Unlike invoke$0, passes flag to the PoiShopCtaData constructor and leaves the slot's name
     * unchanged.
     */
    public static final Object invoke$2(PoiDetailActionLambda poiDetailActionLambda, Object result) {
        ((HierarchyDataSlot) result).data = new PoiShopCtaData((PoiShopBookingInfo) poiDetailActionLambda.first, (ShopCtaContext) poiDetailActionLambda.second, poiDetailActionLambda.flag);
        return Unit.INSTANCE;
    }

    /**
     * The argument must be a non-null Boolean, since it is unboxed; its value is not used further.
     */
    public static final Object invoke$3(PoiDetailActionLambda poiDetailActionLambda, Object result) {
        ((Boolean) result).booleanValue();
        // The fragment's hashCode, turned into a string, is sent along with the POI id, name and
        // address from the response.
        PoiEventParams eventParams = new PoiEventParams(
                poiDetailActionLambda.flag,
                ((PoiDetailSlashFragment) poiDetailActionLambda.first).getPoiId(),
                ((PoiListApi.PoiDetailResponse) poiDetailActionLambda.second).getName(),
                ((PoiListApi.PoiDetailResponse) poiDetailActionLambda.second).getAddress(),
                String.valueOf(((PoiDetailSlashFragment) poiDetailActionLambda.first).hashCode()),
                false,
                false,
                false,
                false,
                480
        );
        EventBus4.post(eventParams);
        // A delay of 0 posts the ArgBinder to run on a later pass of the main handler, after the
        // event above has been posted.
        MainHandler.postDelayed(0L, new ArgBinder((PoiDetailSlashFragment) poiDetailActionLambda.first, 419));
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(PoiDetailActionLambda poiDetailActionLambda, Object result) {
        Assembler assembler = (Assembler) result;
        assembler.x53((PoiLimitedPostAssem) poiDetailActionLambda.first, new PoiDetailLambda((PoiListApi.PoiMergedListResponse) poiDetailActionLambda.second, (PoiLimitedPostAssem) poiDetailActionLambda.first, 58));
        assembler.J53((PoiLimitedPostAssem) poiDetailActionLambda.first, new PoiDetailConfigLambda(poiDetailActionLambda.flag, 2));
        Integer scrollType = ((PoiListApi.PoiMergedListResponse) poiDetailActionLambda.second).getScrollType();
        // Only a scroll type of exactly 1 picks config 244; a null or any other value falls back
        // to 247.
        if (scrollType != null && scrollType.intValue() == 1) {
            assembler.K53((PoiLimitedPostAssem) poiDetailActionLambda.first, AssemCellConfigurator.get$arr$(244));
        } else {
            assembler.K53((PoiLimitedPostAssem) poiDetailActionLambda.first, AssemCellConfigurator.get$arr$(247));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(PoiDetailActionLambda poiDetailActionLambda, Object result) {
        Assembler assembler = (Assembler) result;
        assembler.w53((NearbyRegionListFragment) poiDetailActionLambda.first, new DispatchLambda9((NearbyRegionListV1Response) poiDetailActionLambda.second, 633));
        // Config 655 is applied only when flag is false, while 656 and 657 are always applied, in
        // that order, after the DispatchLambda9 setup.
        if (!poiDetailActionLambda.flag) {
            assembler.J53((NearbyRegionListFragment) poiDetailActionLambda.first, AssemCellConfigurator.get$arr$(655));
        }
        assembler.J53((NearbyRegionListFragment) poiDetailActionLambda.first, AssemCellConfigurator.get$arr$(656));
        assembler.J53((NearbyRegionListFragment) poiDetailActionLambda.first, AssemCellConfigurator.get$arr$(657));
        return Unit.INSTANCE;
    }

    /**
     * Passes the stable bottom bar module and flag into a MultiCaseLambda4 with case id 10, then
     * applies config 678 to the same component.
     */
    public static final Object invoke$6(PoiDetailActionLambda poiDetailActionLambda, Object result) {
        Assembler assembler = (Assembler) result;
        PoiBaseBottomButtonsComponent poiBaseBottomButtonsComponent = (PoiBaseBottomButtonsComponent) poiDetailActionLambda.first;
        boolean z = poiDetailActionLambda.flag;
        PoiStableBottomBarModule module = (PoiStableBottomBarModule) poiDetailActionLambda.second;
        assembler.x53(poiBaseBottomButtonsComponent, new MultiCaseLambda4(module, z, 10));
        assembler.K53((PoiBaseBottomButtonsComponent) poiDetailActionLambda.first, AssemCellConfigurator.get$arr$(678));
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(PoiDetailActionLambda poiDetailActionLambda, Object result) {
        // Binds the popup content to the review cell, applies defaults with 0.01f as the third
        // argument, and registers a dismiss callback that carries the cell, flag and the stored
        // Function0.
        PopupBuilder popupBuilder = (PopupBuilder) result;
        popupBuilder.contentBinder = new ArgBinder((RefactorTTReviewCell) poiDetailActionLambda.first, 2056);
        PopupBuilder.applyDefaults(popupBuilder, false, false, 0.01f, 0, null, null, null, 112);
        popupBuilder.setOnDismiss(new ReviewCallbackLambda((RefactorTTReviewCell) poiDetailActionLambda.first, poiDetailActionLambda.flag, (Function0) poiDetailActionLambda.second, 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(PoiDetailActionLambda poiDetailActionLambda, Object result) {
        // The argument must be a non-null Boolean, which is reported as the selected state.
        boolean selected = (Boolean) result;
        UgcReporter reporter = UgcReporter.instance;
        AdData adData = (AdData) poiDetailActionLambda.first;
        // A null AdData sends null ad id, tag and url instead of failing, while the DetailState
        // must be non-null for isLoaded.
        String adId = adData != null ? adData.adId : null;
        String adTag = adData != null ? adData.adTag : null;
        String adUrl = adData != null ? adData.adUrl : null;
        boolean loaded = ((DetailState) poiDetailActionLambda.second).isLoaded();
        reporter.getClass();
        UgcReporter.report(adId, adTag, adUrl, selected, poiDetailActionLambda.flag, loaded, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$9(PoiDetailActionLambda poiDetailActionLambda, Object result) {
        // Acts only when the result is false: the item's local like state is set to the opposite
        // of flag, the list refreshes it, and it is removed if it is the item the detail context
        // is showing. With no detail context the left side of the check is null while the item has
        // just been used, so it is not removed.
        if (!((Boolean) result).booleanValue()) {
            ((PoiUgcItem) poiDetailActionLambda.first).applyLocalLike(!poiDetailActionLambda.flag);
            ((UgcListState) poiDetailActionLambda.second).refreshItem((PoiUgcItem) poiDetailActionLambda.first);
            UgcListState ugcListState = (UgcListState) poiDetailActionLambda.second;
            PoiUgcItem poiUgcItem = (PoiUgcItem) poiDetailActionLambda.first;
            PoiUgcDetailContext poiUgcDetailContext = ugcListState.detailContext;
            if ((poiUgcDetailContext != null ? poiUgcDetailContext.getCurrentItem() : null) == poiUgcItem) {
                ugcListState.removeItem(poiUgcItem);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on switchId, passing the single argument unchanged to the matching static body.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            case 9:
                return invoke$9(this, obj);
            default:
                return null;
        }
    }

}
