/*
 * Bundles twenty-six unrelated one-argument callbacks into one Function1 type. Each constructor
 * stores one captured object in l0, one captured boolean in z1 and a selector in $t. invoke hands
 * the argument to the matching static invoke$N body, which casts l0 to the type that body expects.
 * The bodies update navigation icons, configure assemblers, build hierarchy data, copy view-model
 * state for order submission, position selection and creator config, fill request and popup
 * builders, and write logging fields. No body changes l0 or z1; only invoke$17 writes to the
 * captured view model.
 */
package kotlin.jvm.internal;

import app.ui.AlbumMixGate;
import app.ui.AssemHeaderHolder;
import app.ui.AlbumHierarchyData;
import app.ui.BaseModelCopier;
import app.ui.BookingFormData;
import app.ui.CertConfig;
import app.ui.ClaimService;
import app.ui.CollectHierarchy;
import app.ui.CollectSource;
import app.ui.CollectionUtils;
import app.ui.CoroutineLauncher;
import app.ui.CreatorConfigState;
import app.ui.DataEventSink;
import app.ui.ErrorResult;
import app.ui.FilterListData;
import app.ui.FragmentUtils4;
import app.ui.HotelOrderParams;
import app.ui.InfluencerTaskInfo;
import app.ui.LambdaBase;
import app.ui.LatLng2;
import app.ui.LoadingState2;
import app.ui.LoadingState20;
import app.ui.LocationInfo2;
import app.ui.LocationUpdateListener;
import app.ui.NavAction;
import app.ui.NavIconAction;
import app.ui.OrderSubmitState2;
import app.ui.PoiAnchorMobData;
import app.ui.PoiDetailParams;
import app.ui.PoiInfo;
import app.ui.PoiOrderSubmitState;
import app.ui.PoiHotelOrderPrepareCoroutine;
import app.ui.PopupBuilder;
import app.ui.PopupHost;
import app.ui.PopupStyle;
import app.ui.PositionSelectionState;
import app.ui.PrimaryFilterItem;
import app.ui.ProfileState5;
import app.ui.QuizRequestData;
import app.ui.ReviewButtonData;
import app.ui.ResultHolder;
import app.ui.SecondaryFilterItem;
import app.ui.SuccessResult;
import app.ui.TabViewPager;
import app.ui.ValueHolder;
import app.ui.ViewUtils;
import app.ui.CreatorPrefs;
import app.ui.StatusSource;

import app.runnable.MergedRunnable;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.i18n.location.api.LocationData;
import com.ss.android.ugc.aweme.poi.album.PoiAlbumFragment;
import com.ss.android.ugc.aweme.poi.album.assem.PoiAlbumHeaderAssem;
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixHeaderAssem;
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorApi;
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorFragment;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.PoiBaseBottomButtonsComponent;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.stable.PoiStableBottomBarModule;
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageFragment;
import com.ss.android.ugc.aweme.poi.detail.post.assem.PoiPostPageHeaderAssem;
import com.ss.android.ugc.aweme.poi.map.positionselection.PositionSelectionViewModel;
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailAreaFilterVM;
import com.ss.android.ugc.aweme.poi.onsite.PoiHotelOrderSubmitViewModel;
import com.ss.android.ugc.aweme.poi.onsite.repo.model.BuySkuItem;
import com.ss.android.ugc.aweme.poi.onsite.repo.model.OrderPrepareResponse;
import com.ss.android.ugc.aweme.poi.onsite.repo.model.TraceContext;
import com.ss.android.ugc.aweme.poi.onsite.repo.model.TradeInfo;
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel;
import com.ss.android.ugc.aweme.poi.quiz.vm.PoiQuizPageVM;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.component.navbar.PoiRecommendFeatureNavBarAssem;
import com.ss.android.ugc.feed.platform.componentmanager.metric.staytime.FcpPageInfo;
import com.ss.android.ugc.feed.platform.componentmanager.metric.staytime.FcpPageNode;
import com.ss.android.ugc.tiktok.location_api.service.LocationRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

// One Function1 shared by many call sites; $t selects which body runs.
public class AwS99S0110000_25_I1 extends LambdaBase implements Function1 {
    public final int $t;
    /**
     * The captured boolean, read by every body. Depending on the selector it is a toggle, a
     * success flag, a feature switch or a value copied into new state.
     */
    public boolean z1;
    /**
     * The captured object. Its runtime type must match the cast in the body chosen by $t. A
     * constructor paired with the wrong selector fails with ClassCastException only when invoke
     * runs, not when the object is built.
     */
    public Object l0;

    /**
     * Every constructor passes arity 1 to LambdaBase and stores the same three fields. The
     * overloads differ only in the static type of the captured object, which the bodies later cast
     * back.
     */
    public AwS99S0110000_25_I1(StatusSource context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(CollectHierarchy context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(BookingFormData context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(LocationData context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(PoiAlbumFragment context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(PoiAlbumHeaderAssem context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(PoiAlbumMixHeaderAssem context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(PoiCreatorApi.PoiCreatorBaseConfigResponse context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(PoiBaseBottomButtonsComponent context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(PoiStableBottomBarModule context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.z1 = flag;
        this.l0 = context;
    }

    public AwS99S0110000_25_I1(PoiPostPageFragment context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(PoiPostPageHeaderAssem context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(PositionSelectionViewModel context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(PoiMapDetailAreaFilterVM context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(PoiHotelOrderSubmitViewModel context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(PoiQuizPageVM context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(PoiRecommendFeatureNavBarAssem context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(FcpPageInfo context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    public AwS99S0110000_25_I1(LocationRegion context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.z1 = flag;
        this.l0 = context;
    }

    public AwS99S0110000_25_I1(Throwable context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.z1 = flag;
        this.l0 = context;
    }

    public AwS99S0110000_25_I1(Function1 context, boolean flag, int id) {
        super(1);
        this.$t = id;
        this.l0 = context;
        this.z1 = flag;
    }

    /**
     * The overloads from here on take the boolean first and the object second. The stored fields
     * are the same; only the argument order at call sites differs.
     */
    public AwS99S0110000_25_I1(boolean flag, PopupHost context, int id) {
        super(1);
        this.$t = id;
        this.z1 = flag;
        this.l0 = context;
    }

    public AwS99S0110000_25_I1(boolean flag, PoiCreatorFragment context, int id) {
        super(1);
        this.$t = id;
        this.z1 = flag;
        this.l0 = context;
    }

    public AwS99S0110000_25_I1(boolean flag, OrderPrepareResponse context, int id) {
        super(1);
        this.$t = id;
        this.z1 = flag;
        this.l0 = context;
    }

    public AwS99S0110000_25_I1(boolean flag, PoiOrderSubmitViewModel context, int id) {
        super(1);
        this.$t = id;
        this.z1 = flag;
        this.l0 = context;
    }

    public AwS99S0110000_25_I1(boolean flag, Integer context, int id) {
        super(1);
        this.$t = id;
        this.z1 = flag;
        this.l0 = context;
    }

    /**
     * Sets the icon of a navigation action from the album-mix header assem. Any NavAction that is
     * not a NavIconAction is ignored and Unit is still returned.
     */
    public static final Object invoke$0(AwS99S0110000_25_I1 lambda, Object arg) {
        AssemHeaderHolder headerHolder;
        boolean flag;
        NavAction action = (NavAction) arg;
        NavIconAction iconAction;
        if (!(action instanceof NavIconAction)) {
            iconAction = null;
        } else {
            iconAction = (NavIconAction) action;
        }

        if (iconAction != null) {
            headerHolder = ((PoiAlbumMixHeaderAssem) lambda.l0).getCollectVm2();
            flag = lambda.z1;
            // getClass() on the holder makes a null holder throw NullPointerException here. The
            // icon itself comes from the static iconFor, so no holder state is read.
            headerHolder.getClass();
            iconAction.setIcon(AssemHeaderHolder.iconFor(flag));
        }

        return Unit.INSTANCE;
    }

    /**
     * Configures the post-page Assembler: one root, then four children in a fixed sequence, with
     * z1 passed into the third child's callback.
     */
    public static final Object invoke$1(AwS99S0110000_25_I1 lambda, Object arg) {
        Assembler assembler = (Assembler) arg;
        assembler.configureRoot((PoiPostPageFragment) lambda.l0, new AwS559S0100000_25_I1((PoiPostPageFragment) lambda.l0, 62));
        assembler.configureChild((PoiPostPageFragment) lambda.l0, AFwS194S0000000_25_I1.get$arr$(38));
        assembler.configureChild((PoiPostPageFragment) lambda.l0, new AwS23S0010000_25_I1(lambda.z1, 0));
        assembler.configureChild((PoiPostPageFragment) lambda.l0, AFwS194S0000000_25_I1.get$arr$(39));
        assembler.configureChild((PoiPostPageFragment) lambda.l0, AFwS194S0000000_25_I1.get$arr$(40));
        // The extra cell is registered only while AlbumMixGate reports disabled, so enabling the
        // gate drops that cell from the page.
        if (!AlbumMixGate.isEnabled()) {
            assembler.configureCell((PoiPostPageFragment) lambda.l0, AFwS194S0000000_25_I1.get$arr$(41));
        }

        return Unit.INSTANCE;
    }

    /**
     * Fills the holder with a snapshot of the album fragment's current values, plus z1 as the
     * final field, and tags it with a type name.
     */
    public static final Object invoke$2(AwS99S0110000_25_I1 lambda, Object arg) {
        ResultHolder holder = (ResultHolder) arg;
        // imageSize is read as a Number and unboxed with intValue(), so a null imageSize throws
        // NullPointerException instead of passing null on.
        holder.data = new AlbumHierarchyData((String) ((PoiAlbumFragment) lambda.l0).poiId.getValue(), (String) ((PoiAlbumFragment) lambda.l0).collectInfo.getValue(), (PoiListApi.PoiDetailResponse) ((PoiAlbumFragment) lambda.l0).poiDetailResponse.getValue(), (PoiInfo) ((PoiAlbumFragment) lambda.l0).poiAnchorData.getValue(), (PoiDetailParams) ((PoiAlbumFragment) lambda.l0).poiDetailParams.getValue(), (PoiAnchorMobData) ((PoiAlbumFragment) lambda.l0).poiAnchorMobData.getValue(), Integer.valueOf(((Number) ((PoiAlbumFragment) lambda.l0).imageSize.getValue()).intValue()), lambda.z1);
        holder.name = "PoiAlbumHierarchyData";
        return Unit.INSTANCE;
    }

    /**
     * Produces a copy of the captured hierarchy in which every field is carried over unchanged.
     * The only exception is the last constructor argument, which receives the negation of z1.
     */
    public static final Object invoke$3(AwS99S0110000_25_I1 lambda, Object arg) {
        ResultHolder holder = (ResultHolder) arg;
        CollectHierarchy hierarchy = (CollectHierarchy) lambda.l0;
        // Example: z1 = true gives false as the last argument, and z1 = false gives true.
        boolean inverted = !lambda.z1;
        String id = hierarchy.id;
        boolean selected = hierarchy.selected;
        int count = hierarchy.count;
        String title = hierarchy.title;
        String subtitle = hierarchy.subtitle;
        boolean enabled = hierarchy.enabled;
        CollectSource source = hierarchy.source;
        PoiDetailParams detailParams = hierarchy.detailParams;
        PoiInfo poiInfo = hierarchy.poiInfo;
        Boolean extraFlag = hierarchy.extraFlag;
        holder.data = new CollectHierarchy(id, selected, count, title, subtitle, enabled, source, detailParams, poiInfo, extraFlag, inverted);
        holder.name = "PoiCollectHierarchyData";
        return Unit.INSTANCE;
    }

    /**
     * Negates z1 and uses that one value for two steps. The captured callback is notified first,
     * then a copy of the incoming model is returned. A listener that reads the model therefore
     * still sees the old copy.
     */
    public static final Object invoke$4(AwS99S0110000_25_I1 lambda, Object arg) {
        BaseModelCopier model = (BaseModelCopier) arg;
        boolean negated = !lambda.z1;
        ((Function1) lambda.l0).invoke(Boolean.valueOf(negated));
        return BaseModelCopier.copy(model, negated, null, 2);
    }

    /**
     * Shows a one-time prompt on the creator page. All four conditions must hold: z1 is true, at
     * least one banner exists, the stored preference is still false, and the user is not yet a
     * creator.
     */
    public static final Object invoke$5(AwS99S0110000_25_I1 lambda, Object arg) {
        CreatorConfigState state = (CreatorConfigState) arg;
        if (lambda.z1 && state.bannerCount > 0 && !CreatorPrefs.store.get() && !state.isCreator) {
            // The preference is set before posting. Later calls fail the preference check even if
            // the tab pager is missing and nothing gets posted.
            CreatorPrefs.store.set(true);
            PoiCreatorFragment fragment = (PoiCreatorFragment) lambda.l0;
            TabViewPager viewPager = fragment.tabViewPager;
            if (viewPager != null) {
                // The work is queued on the pager's handler through HandlerHook instead of running
                // inline, so it runs after the current state callback returns.
                HandlerHook.viewPost(viewPager, new MergedRunnable(fragment, 71));
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Derives the creator-page state from the captured config response and returns a copy of the
     * incoming state. Every nested field is read null-safely, so a response with no data still
     * yields a state with defaults.
     */
    public static final Object invoke$6(AwS99S0110000_25_I1 lambda, Object arg) {
        CreatorConfigState state = (CreatorConfigState) arg;
        PoiCreatorApi.PoiCreatorBaseConfigResponse response = (PoiCreatorApi.PoiCreatorBaseConfigResponse) lambda.l0;
        PoiCreatorApi.PoiCreatorBaseConfigResponseData data = response.data;

        Boolean enablePromoteStoresTab = null;
        if (data != null && data.influencerInfo != null) {
            enablePromoteStoresTab = data.influencerInfo.enablePromoteStoresTab;
        }
        // enablePromoteStoresTab is null when data or influencerInfo is missing. Whatever
        // FragmentUtils4.isTrue returns for it is wrapped in a ValueHolder.
        Boolean promoteStoresTab = FragmentUtils4.isTrue(enablePromoteStoresTab);
        ValueHolder promoteStoresTabHolder = new ValueHolder<>(promoteStoresTab);

        // null when there is no banner list at all
        Boolean hasOnboardingBanner = null;
        if (data != null && data.bannersList != null) {
            hasOnboardingBanner = false;
            // A null banner element counts as a non-match, and the loop stops at the first banner
            // whose type matches. Example: [null, entrance] leaves this false and sets the
            // entrance check below to true.
            for (PoiCreatorApi.BannerData banner : data.bannersList) {
                if (Intrinsics.areEqual(banner != null ? banner.type : null, "influencer_onboarding")) {
                    hasOnboardingBanner = true;
                    break;
                }
            }
        }
        boolean onboarding = FragmentUtils4.isTrue(hasOnboardingBanner);

        // Uses the same three-way scan as the onboarding check: null with no list, false with no
        // match, true on a match.
        Boolean hasEntranceBanner = null;
        if (data != null && data.bannersList != null) {
            hasEntranceBanner = false;
            for (PoiCreatorApi.BannerData banner : data.bannersList) {
                if (Intrinsics.areEqual(banner != null ? banner.type : null, "influencer_entrance")) {
                    hasEntranceBanner = true;
                    break;
                }
            }
        }
        boolean entrance = FragmentUtils4.isTrue(hasEntranceBanner);

        // A missing taskCount, or missing data or influencerInfo, leaves the count at 0.
        int taskCount = 0;
        if (data != null && data.influencerInfo != null && data.influencerInfo.taskCount != null) {
            taskCount = data.influencerInfo.taskCount;
        }

        // The matching banner objects are looked up again through findBanner. The boolean flags
        // above only record whether a type is present.
        InfluencerTaskInfo onboardingBanner = response.findBanner("influencer_onboarding");
        InfluencerTaskInfo entranceBanner = response.findBanner("influencer_entrance");
        // z1 goes into the copy alongside the derived flags and banners; the trailing integer
        // argument is passed as is.
        return CreatorConfigState.copy(state, onboarding, promoteStoresTabHolder, entrance, lambda.z1, taskCount, null, null, null, null, onboardingBanner, entranceBanner, null, null, null, 14816);
    }

    /**
     * Fills the quiz request with a fixed path and event name and three string-pair parameters,
     * all encoded as strings.
     */
    public static final Object invoke$7(AwS99S0110000_25_I1 lambda, Object arg) {
        QuizRequestData request = (QuizRequestData) arg;
        request.path = "tiktok/poi/rewards/recommend";
        request.eventName = "quiz_request";
        // is_init is "1" while the view model's isFirstLoad is true and "0" otherwise.
        request.initParam = new Pair<>("is_init", ((PoiQuizPageVM) lambda.l0).isFirstLoad ? "1" : "0");
        // location_allowed mirrors z1: true gives "1" and false gives "0".
        request.locationParam = new Pair<>("location_allowed", !lambda.z1 ? "0" : "1");
        String enterFrom = ((PoiQuizPageVM) lambda.l0).poiId;
        // A null poiId is sent as an empty string rather than omitted.
        request.enterFromParam = new Pair<>("enter_from", enterFrom == null ? "" : enterFrom);
        return Unit.INSTANCE;
    }

    /**
     * Sets the popup's content and callback first, then applies one of two configure calls chosen
     * by z1.
     */
    public static final Object invoke$8(AwS99S0110000_25_I1 lambda, Object arg) {
        PopupBuilder builder = (PopupBuilder) arg;
        builder.content = new AwS528S0100000_25_I1((PopupHost) lambda.l0, 1762);
        builder.setCallback(new AwS590S0100000_25_I1((PopupHost) lambda.l0, 170));
        // Only the z1 branch passes an explicit style and an extra callback bound to the same
        // popup host; the other branch passes null for both.
        if (lambda.z1) {
            PopupBuilder.configure(builder, false, false, 0.01F, 0, PopupStyle.NORMAL_CUSTOMIZE,
                    new AwS559S0100000_25_I1((PopupHost) lambda.l0, 595), null, 75);
        } else {
            PopupBuilder.configure(builder, false, false, 0.01F, 0, null, null, null, 123);
        }

        return Unit.INSTANCE;
    }

    /**
     * Configures the bottom-buttons component with a callback that carries z1, then registers one
     * cell.
     */
    public static final Object invoke$9(AwS99S0110000_25_I1 lambda, Object arg) {
        Assembler assembler = (Assembler) arg;
        assembler.configureComponent((PoiBaseBottomButtonsComponent) lambda.l0, new AwS23S0010000_25_I1(lambda.z1, 6));
        assembler.configureCell((PoiBaseBottomButtonsComponent) lambda.l0, AFwS194S0000000_25_I1.get$arr$(677));
        return Unit.INSTANCE;
    }

    /**
     * Wraps z1 and the module's review extra info in ReviewButtonData and tags the holder with its
     * type name.
     */
    public static final Object invoke$10(AwS99S0110000_25_I1 lambda, Object arg) {
        ResultHolder holder = (ResultHolder) arg;
        String reviewExtraInfo = ((PoiStableBottomBarModule) lambda.l0).getReviewExtraInfo();
        holder.data = new ReviewButtonData(lambda.z1, reviewExtraInfo);
        holder.name = "PoiWriteReviewButtonHierarchyData";
        return Unit.INSTANCE;
    }

    /**
     * Same icon update as invoke$0, using the post-page header's action holder; non-icon actions
     * are ignored.
     */
    public static final Object invoke$11(AwS99S0110000_25_I1 lambda, Object arg) {
        AssemHeaderHolder headerHolder;
        boolean flag;
        NavAction action = (NavAction) arg;
        NavIconAction iconAction;
        if (!(action instanceof NavIconAction)) {
            iconAction = null;
        } else {
            iconAction = (NavIconAction) action;
        }

        if (iconAction != null) {
            headerHolder = ((PoiPostPageHeaderAssem) lambda.l0).getActionVm();
            flag = lambda.z1;
            headerHolder.getClass();
            iconAction.setIcon(AssemHeaderHolder.iconFor(flag));
        }

        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the position-selection state whose location result is a SuccessResult.
     * That result holds the captured latitude and longitude, and z1 is passed as the next
     * argument.
     */
    public static final Object invoke$12(AwS99S0110000_25_I1 lambda, Object arg) {
        return PositionSelectionState.copy((PositionSelectionState) arg, null, new SuccessResult(new LatLng2(((LocationData) lambda.l0).latitude, ((LocationData) lambda.l0).longitude)), lambda.z1, 1);
    }

    /**
     * Starts a location request unless one is already loading. Without this guard a second call
     * would issue a duplicate request while the first is in flight.
     */
    public static final Object invoke$13(AwS99S0110000_25_I1 lambda, Object arg) {
        PositionSelectionState state = (PositionSelectionState) arg;
        if (!(state.locationState instanceof LoadingState2)) {
            ((PositionSelectionViewModel) lambda.l0).setState(AFwS194S0000000_25_I1.get$arr$(775));
            // z1 chooses the primary or secondary pair. The pair getter is called once for the
            // first value and again for the second, so both calls must return the same pair.
            LocationInfo2 first = (LocationInfo2) (lambda.z1 ? CertConfig.primaryPair() : CertConfig.secondaryPair()).getFirst();
            LocationInfo2 second = (LocationInfo2) (lambda.z1 ? CertConfig.primaryPair() : CertConfig.secondaryPair()).getSecond();
            PositionSelectionViewModel viewModel = (PositionSelectionViewModel) lambda.l0;
            // The listener receives the view model and z1; -1L is passed as the last argument
            // unchanged.
            ClaimService.INSTANCE.requestLocation(viewModel.serviceName, viewModel.locationState, first, second, new LocationUpdateListener(viewModel, lambda.z1), -1L);
        }

        return Unit.INSTANCE;
    }

    /**
     * Writes a success flag as 1 or 0 from z1. The captured Integer is logged as errorCode, or -1
     * when no code was captured.
     */
    public static final Object invoke$14(AwS99S0110000_25_I1 lambda, Object arg) {
        DataEventSink sink = (DataEventSink) arg;
        sink.putFlag(lambda.z1 ? 1 : 0, "success");
        Integer errorCode = (Integer) lambda.l0;
        sink.putNumber(errorCode != null ? errorCode.intValue() : -1, "errorCode");
        return Unit.INSTANCE;
    }

    /**
     * Stores the captured response as a SuccessResult. Only when z1 is true does it also attach a
     * LoadingState20 marked true and stamped with the current time.
     */
    public static final Object invoke$15(AwS99S0110000_25_I1 lambda, Object arg) {
        OrderSubmitState2 state = (OrderSubmitState2) arg;
        if (lambda.z1) {
            return OrderSubmitState2.copy(state, new SuccessResult<>((OrderPrepareResponse) lambda.l0), null,
                    new LoadingState20(true, System.currentTimeMillis(), null, 12), null, false, 0, 58);
        }
        return OrderSubmitState2.copy(state, new SuccessResult<>((OrderPrepareResponse) lambda.l0), null, null, null, false, 0, 62);
    }

    /**
     * Mirrors invoke$15 for failure: the captured Throwable becomes an ErrorResult, and with z1
     * the LoadingState20 is marked false.
     */
    public static final Object invoke$16(AwS99S0110000_25_I1 lambda, Object arg) {
        OrderSubmitState2 state = (OrderSubmitState2) arg;
        if (lambda.z1) {
            return OrderSubmitState2.copy(state, new ErrorResult<>((Throwable) lambda.l0), null,
                    new LoadingState20(false, System.currentTimeMillis(), null, 12), null, false, 0, 58);
        }
        return OrderSubmitState2.copy(state, new ErrorResult<>((Throwable) lambda.l0), null, null, null, false, 0, 62);
    }

    /**
     * Builds and launches a hotel order-prepare request unless one is already loading. Repeated
     * calls during a load do nothing.
     */
    public static Object invoke$17(AwS99S0110000_25_I1 lambda, Object arg) {
        OrderSubmitState2 state = (OrderSubmitState2) arg;
        if (!(state.loadState instanceof LoadingState2)) {
            PoiHotelOrderSubmitViewModel viewModel = (PoiHotelOrderSubmitViewModel) lambda.l0;
            // autoRefreshFlag is written and state is set before the request is built. Both happen
            // whenever the guard passes, even if fragmentState is null.
            viewModel.autoRefreshFlag = lambda.z1;
            viewModel.setState(AFwS194S0000000_25_I1.get$arr$(802));
            HotelOrderParams params = viewModel.fragmentState;

            String skuId;
            // A missing fragmentState or field becomes "" (strings) or 0 (adult count), so a
            // request is still built. The SKU quantity is fixed at 1.
            if (params == null || (skuId = params.getSkuId()) == null) {
                skuId = "";
            }
            String productId;
            if (params == null || (productId = params.getProductId()) == null) {
                productId = "";
            }
            BuySkuItem skuItem = new BuySkuItem(skuId, 1, productId);

            String checkInDate;
            if (params == null || (checkInDate = params.getCheckInDate()) == null) {
                checkInDate = "";
            }
            String checkOutDate;
            if (params == null || (checkOutDate = params.getCheckOutDate()) == null) {
                checkOutDate = "";
            }
            Integer adultNum;
            if (params == null || (adultNum = params.getAdultNum()) == null) {
                adultNum = 0;
            }
            TradeInfo tradeInfo = new TradeInfo(checkInDate, checkOutDate, adultNum, null, null, null);

            String priceTrace;
            if (params == null || (priceTrace = params.getPriceTrace()) == null) {
                priceTrace = "";
            }
            String payRequestId;
            if (params == null || (payRequestId = params.getPayRequestId()) == null) {
                payRequestId = "";
            }
            TraceContext traceContext = new TraceContext(priceTrace, payRequestId);

            // Extra JSON is written in a fixed sequence: passThroughInfo entries, then trackInfo
            // entries, then poi_id, enter_from and enter_method. A key present in more than one
            // source is written more than once. Non-null values are stored through toString(), and
            // null values are passed as null.
            JSONObject extra = new JSONObject();
            if (params != null) {
                Map<String, Object> passThroughInfo = params.getPassThroughInfo();
                if (passThroughInfo != null) {
                    for (Map.Entry<String, Object> entry : passThroughInfo.entrySet()) {
                        Object value = entry.getValue();
                        FragmentUtils4.putJson(entry.getKey(), value != null ? value.toString() : null, extra);
                    }
                }
            }

            if (params != null) {
                Map<String, Object> trackInfo = params.getTrackInfo();
                if (trackInfo != null) {
                    for (Map.Entry<String, Object> entry : trackInfo.entrySet()) {
                        Object value = entry.getValue();
                        FragmentUtils4.putJson(entry.getKey(), value != null ? value.toString() : null, extra);
                    }
                }
            }

            FragmentUtils4.putJson("poi_id", viewModel.poiId, extra);
            FragmentUtils4.putJson("order_submit_enter_from", params != null ? params.getEnterFrom() : null, extra);
            FragmentUtils4.putJson("order_submit_enter_method", params != null ? params.getEnterMethod() : null, extra);
            String extraJson = ViewUtils.toJsonString(extra);
            // The coroutine runs in viewModelScope, so it is cancelled when the view model is
            // cleared. It receives z1 again along with the built request parts.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PoiHotelOrderPrepareCoroutine(viewModel, skuItem, tradeInfo, traceContext, extraJson, lambda.z1, null), 3);
        }

        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the order state holding the captured booking form and z1; the other copied
     * fields are passed as null, false or 0.
     */
    public static final Object invoke$18(AwS99S0110000_25_I1 lambda, Object arg) {
        return OrderSubmitState2.copy((OrderSubmitState2) arg, null, null, null, (BookingFormData) lambda.l0, lambda.z1, 0, 39);
    }

    /**
     * Requests an expand-state change only when the current isExpand differs from z1. Example:
     * isExpand false and z1 true sets state, while false and false does nothing.
     */
    public static final Object invoke$19(AwS99S0110000_25_I1 lambda, Object arg) {
        boolean expanded = ((PoiOrderSubmitState) arg).isExpand;
        boolean flag = lambda.z1;
        if (expanded != flag) {
            ((PoiOrderSubmitViewModel) lambda.l0).setState(new AwS23S0010000_25_I1(flag, 14));
        }

        return Unit.INSTANCE;
    }

    /**
     * Logs the captured source's status string and z1 as a 1/0 "is from tab preload" flag.
     */
    public static final Object invoke$20(AwS99S0110000_25_I1 lambda, Object arg) {
        DataEventSink sink = (DataEventSink) arg;
        sink.putString("status", ((StatusSource) lambda.l0).getStatusStr());
        sink.putFlag(lambda.z1 ? 1 : 0, "is from tab preload");
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the profile state with z1 boxed and paired with the captured region. Other
     * positions are passed as null.
     */
    public static final Object invoke$21(AwS99S0110000_25_I1 lambda, Object arg) {
        ProfileState5 state = (ProfileState5) arg;
        Boolean flag = lambda.z1;
        LocationRegion region = (LocationRegion) lambda.l0;
        return ProfileState5.copy(state, null, null, null, null, new Pair<>(flag, region), null, null, 111);
    }

    /**
     * Rebuilds both filter lists with every item's two boolean flags set to false; keys, and
     * values for secondary items, are kept.
     */
    public static final Object invoke$22(AwS99S0110000_25_I1 lambda, Object arg) {
        FilterListData filterData = (FilterListData) arg;
        List<PrimaryFilterItem> primaryItems = filterData.primaryItems;
        ArrayList<PrimaryFilterItem> primaryCopies = null;
        if (primaryItems != null) {
            // The new list's capacity comes from collectionSizeOrDefault with a default of 10; it
            // holds one copy per source item.
            primaryCopies = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(primaryItems, 10));
            for (PrimaryFilterItem item : primaryItems) {
                primaryCopies.add(new PrimaryFilterItem(item.key, false, false));
            }
        }

        List<SecondaryFilterItem> secondaryItems = filterData.secondaryItems;
        ArrayList<SecondaryFilterItem> secondaryCopies = null;
        if (secondaryItems != null) {
            secondaryCopies = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(secondaryItems, 10));
            for (SecondaryFilterItem item : secondaryItems) {
                secondaryCopies.add(new SecondaryFilterItem(item.key, item.value, false, false));
            }
        }

        // State changes only when both rebuilt lists are non-null and non-empty. Example: three
        // primary items and an empty secondary list leave the state untouched.
        if (primaryCopies != null && !primaryCopies.isEmpty() && secondaryCopies != null && !secondaryCopies.isEmpty()) {
            ((PoiMapDetailAreaFilterVM) lambda.l0).setState(new AwS25S0310000_25_I1(primaryCopies, secondaryCopies, filterData, lambda.z1, 3));
        }

        return Unit.INSTANCE;
    }

    /**
     * Returns the node's page-match result for the captured page info and z1, boxed as an Object.
     */
    public static final Object invoke$23(AwS99S0110000_25_I1 lambda, Object arg) {
        return ((FcpPageNode) arg).isPageMatch((FcpPageInfo) lambda.l0, lambda.z1);
    }

    /**
     * Same icon update as invoke$0, using the album header's page helper.
     */
    public static final Object invoke$24(AwS99S0110000_25_I1 lambda, Object arg) {
        AssemHeaderHolder headerHolder;
        boolean flag;
        NavAction action = (NavAction) arg;
        NavIconAction iconAction;
        if (!(action instanceof NavIconAction)) {
            iconAction = null;
        } else {
            iconAction = (NavIconAction) action;
        }

        if (iconAction != null) {
            headerHolder = ((PoiAlbumHeaderAssem) lambda.l0).getPageHelper();
            flag = lambda.z1;
            headerHolder.getClass();
            iconAction.setIcon(AssemHeaderHolder.iconFor(flag));
        }

        return Unit.INSTANCE;
    }

    /**
     * Same icon update as invoke$0, using the recommend-feature nav bar's holder.
     */
    public static final Object invoke$25(AwS99S0110000_25_I1 lambda, Object arg) {
        AssemHeaderHolder headerHolder;
        boolean flag;
        NavAction action = (NavAction) arg;
        NavIconAction iconAction;
        if (!(action instanceof NavIconAction)) {
            iconAction = null;
        } else {
            iconAction = (NavIconAction) action;
        }

        if (iconAction != null) {
            headerHolder = ((PoiRecommendFeatureNavBarAssem) lambda.l0).getNavBarVm();
            flag = lambda.z1;
            headerHolder.getClass();
            iconAction.setIcon(AssemHeaderHolder.iconFor(flag));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case forwards this instance and the untouched argument, so each body reads l0 and
        // z1 from the same object.
        switch (this.$t) {
            case 0:
                return invoke$0(this, arg);
            case 1:
                return invoke$1(this, arg);
            case 2:
                return invoke$2(this, arg);
            case 3:
                return invoke$3(this, arg);
            case 4:
                return invoke$4(this, arg);
            case 5:
                return invoke$5(this, arg);
            case 6:
                return invoke$6(this, arg);
            case 7:
                return invoke$7(this, arg);
            case 8:
                return invoke$8(this, arg);
            case 9:
                return invoke$9(this, arg);
            case 10:
                return invoke$10(this, arg);
            case 11:
                return invoke$11(this, arg);
            case 12:
                return invoke$12(this, arg);
            case 13:
                return invoke$13(this, arg);
            case 14:
                return invoke$14(this, arg);
            case 15:
                return invoke$15(this, arg);
            case 16:
                return invoke$16(this, arg);
            case 17:
                return invoke$17(this, arg);
            case 18:
                return invoke$18(this, arg);
            case 19:
                return invoke$19(this, arg);
            case 20:
                return invoke$20(this, arg);
            case 21:
                return invoke$21(this, arg);
            case 22:
                return invoke$22(this, arg);
            case 23:
                return invoke$23(this, arg);
            case 24:
                return invoke$24(this, arg);
            case 25:
                return invoke$25(this, arg);
        }

        // A selector outside 0 to 25 returns null without calling any body or throwing.
        return null;
    }
}
