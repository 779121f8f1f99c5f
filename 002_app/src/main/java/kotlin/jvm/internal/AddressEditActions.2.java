/*
 * Holds the static bodies of many unrelated one-argument lambdas. Each one takes its input as an
 * Object, casts it to the type it expects, and returns either a result or Unit.INSTANCE. Most
 * follow a few shapes: reducers that return a changed copy of an immutable state object, writers
 * that add tracking keys to a LaneParams, binders that set an assem class, and registrations of
 * cached dependency lambdas on an ActionDispatcher. The rest are predicates, constant producers
 * and no-ops. None keeps state of its own, and none needs another to run first. Apart from
 * changing their argument, a few reach global services such as AccountService, LoginMethodStore
 * and PopupTracker.
 */
package kotlin.jvm.internal;

import X.AccountService;
import X.ActionDispatcher;
import X.ActionResult;
import X.ArtistListState;
import X.AssemBinder;
import X.AssemBinding;
import X.BottomSheetConfig;
import X.ComponentBuilder;
import X.ConfigFlags;
import X.ContentListState;
import X.ErrorResult;
import X.FlagNode;
import X.FlagNodeState;
import X.HttpHeader;
import X.IabHolder;
import X.IabReviewResult;
import X.InitialFeaturedState;
import X.KClassResolver;
import X.LambdaBase;
import X.LoadingResult;
import X.LoginMethodStore;
import X.LoginSender;
import X.MessageBuilder;
import X.NextPageType;
import X.PageState;
import X.PageStatus;
import X.PopupTracker;
import X.SettingPageType;
import X.SettingReporter2;
import X.StateUpdater2;
import X.TaskExecutor;
import X.UserStateProvider;
import X.ValueHolder5;

import android.text.InputFilter;
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.MatchedAddress;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.product.EcProductCardAssem;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.footnote.detail.ui.FootNoteDetailBottomComponent;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestListAssemV2;
import com.ss.android.ugc.aweme.inbox.assem.InboxSkylightLiveRefreshAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFUGAssem;
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierAssem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

// Each static method is the body of one lambda merged into this class.
public class AddressEditActions extends LambdaBase implements Function1 {

    /**
     * Reducer for AddressEditState. Every argument except the second is read back from the
     * incoming state, so the returned copy differs only in the second slot, which becomes the
     * boxed 2. The input object is left unchanged.
     */
    public static final Object withLoadingStatusTwo(AddressEditActions self, Object arg) {
        // A wrong argument type throws ClassCastException here. Every method in this class has the
        // same precondition for its own expected type.
        AddressEditState state = (AddressEditState) arg;
        Integer status = 2;
        // The arguments follow the copy method's parameter order. If a field of AddressEditState
        // is added or reordered, this call must change with it.
        return state.copy(state.inputItemFirstTimeLoadingStatus, status, state.deleteLoadingStatus,
                state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO, state.inputItemVOList,
                state.inputItemPreviewVOList, state.emailHintVisible, state.privacyPolicyStatement,
                state.showExceptionUX, state.addressRightStatement, state.addressTopBenefits, state.isAllKeyItemFilled,
                state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, state.topText,
                state.changeOrderData, state.clientConfig, state.toastMessage, state.locationPermissionStatus,
                state.recommendCandInputData, state.currentLocation, state.isClickUseLocation,
                state.hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError,
                state.isUseMyLocationLoading, state.isDontKnowZipCode);
    }

    /**
     * Tracking writers like this one change the passed LaneParams in place and return Unit, so the
     * caller's params hold the key once the call returns.
     */
    public static final Object putSmsAuthorizationButton(AddressEditActions self, Object arg) {
        ((LaneParams) arg).plusAssign("button_name", "sms_authorization");
        return Unit.INSTANCE;
    }

    public static final Object putPrivacyPolicyButton(AddressEditActions self, Object arg) {
        ((LaneParams) arg).plusAssign("button_name", "privacy_policy");
        return Unit.INSTANCE;
    }

    /**
     * Predicate that is true for anything that is not an InputFilter.LengthFilter. LengthFilter
     * subclasses give false, and a null entry gives true because instanceof is false for null.
     */
    public static final Object isNotLengthFilter(AddressEditActions self, Object arg) {
        return !(arg instanceof InputFilter.LengthFilter);
    }

    /**
     * Returns the state's flag boxed as a Boolean to fit the Object return type.
     */
    public static final Object hasFineLocationPermission(AddressEditActions self, Object arg) {
        return ((AddressEditState) arg).getHasFineLocationPermission();
    }

    /**
     * Has the same body as tagOneBoxSearchModule. putOneBoxSearchInputBox writes the same value
     * under input_box_name instead.
     */
    public static final Object putOneBoxSearchModule(AddressEditActions self, Object arg) {
        ((LaneParams) arg).plusAssign("module_name", "one_box_search");
        return Unit.INSTANCE;
    }

    public static final Object putOneBoxSearchInputBox(AddressEditActions self, Object arg) {
        ((LaneParams) arg).plusAssign("input_box_name", "one_box_search");
        return Unit.INSTANCE;
    }

    public static final Object tagOneBoxSearchModule(AddressEditActions self, Object arg) {
        ((LaneParams) arg).plusAssign("module_name", "one_box_search");
        return Unit.INSTANCE;
    }

    /**
     * Sets all three keys for the searchbar show event in one call. The input box and drop-down
     * list names share the same value.
     */
    public static final Object putAddressSearchbarShowParams(AddressEditActions self, Object arg) {
        LaneParams laneParams = (LaneParams) arg;
        laneParams.plusAssign("input_box_name", "address_searchbar");
        laneParams.plusAssign("action_type", "show");
        laneParams.plusAssign("drop_down_list_name", "address_searchbar");
        return Unit.INSTANCE;
    }

    /**
     * Differs from putSearchbarEnterAddressButton only in the button_area value.
     */
    public static final Object putDropDownEnterAddressButton(AddressEditActions self, Object arg) {
        LaneParams laneParams = (LaneParams) arg;
        laneParams.plusAssign("button_area", "drop_down_list_address_searchbar");
        laneParams.plusAssign("button_name", "enter_address");
        return Unit.INSTANCE;
    }

    public static final Object putSearchbarEnterAddressButton(AddressEditActions self, Object arg) {
        LaneParams laneParams = (LaneParams) arg;
        laneParams.plusAssign("button_area", "address_searchbar");
        laneParams.plusAssign("button_name", "enter_address");
        return Unit.INSTANCE;
    }

    /**
     * Has the same body as tagManualEntryModule.
     */
    public static final Object putManualEntryModule(AddressEditActions self, Object arg) {
        ((LaneParams) arg).plusAssign("module_name", "enter_address_manually");
        return Unit.INSTANCE;
    }

    public static final Object tagManualEntryModule(AddressEditActions self, Object arg) {
        ((LaneParams) arg).plusAssign("module_name", "enter_address_manually");
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and returns Unit. skip, discard, doNothing, consumeBoolean, ignore and
     * noOp all behave this way, so any of them can serve where a do-nothing Function1 is needed.
     */
    public static final Object skip(AddressEditActions self, Object arg) {
        return Unit.INSTANCE;
    }

    /**
     * Registers the lambda cached under 338. The registerCached methods differ only in the index
     * passed unchanged to DependencyLambdas.cached.
     */
    public static final Object registerCached338(AddressEditActions self, Object arg) {
        ((ActionDispatcher) arg).register(DependencyLambdas.cached(338));
        return Unit.INSTANCE;
    }

    public static final Object discard(AddressEditActions self, Object arg) {
        return Unit.INSTANCE;
    }

    public static final Object putItemDetailsActionSheet(AddressEditActions self, Object arg) {
        ((LaneParams) arg).plusAssign("actionsheet_name", "item_details");
        return Unit.INSTANCE;
    }

    /**
     * Writes the previous page and the page name together, so the free_gift event always carries
     * order_submit as its source.
     */
    public static final Object putFreeGiftPageParams(AddressEditActions self, Object arg) {
        LaneParams laneParams = (LaneParams) arg;
        laneParams.plusAssign("previous_page", "order_submit");
        laneParams.plusAssign("page_name", "free_gift");
        return Unit.INSTANCE;
    }

    /**
     * True when zipcodeInfo or relatedCityInfo is null or empty, so an address counts as complete
     * only when both are present. Example: an empty zipcode with a non-empty city gives true, and
     * two non-empty values give false. A single space has length 1 and counts as filled.
     */
    public static final Object isMatchedAddressIncomplete(AddressEditActions self, Object arg) {
        MatchedAddress address = (MatchedAddress) arg;
        String zipcodeInfo = address.zipcodeInfo;
        String relatedCityInfo = address.relatedCityInfo;
        // Each null check comes before length(), so the short-circuiting || avoids a
        // NullPointerException on a missing value.
        return zipcodeInfo == null || zipcodeInfo.length() == 0
                || relatedCityInfo == null || relatedCityInfo.length() == 0;
    }

    /**
     * Same shape as the previous check, applied to District name and geoNameId, with b0.LJJJJIZL
     * called only on non-null strings. isDistrictMissingData has an identical body and gives the
     * same answer for any District.
     */
    public static final Object isDistrictIncomplete(AddressEditActions self, Object arg) {
        District district = (District) arg;
        String name = district.name;
        String geoNameId = district.geoNameId;
        return name == null || b0.LJJJJIZL(name) || geoNameId == null || b0.LJJJJIZL(geoNameId);
    }

    public static final Object isDistrictMissingData(AddressEditActions self, Object arg) {
        District district = (District) arg;
        String name = district.name;
        String geoNameId = district.geoNameId;
        return name == null || b0.LJJJJIZL(name) || geoNameId == null || b0.LJJJJIZL(geoNameId);
    }

    public static final Object doNothing(AddressEditActions self, Object arg) {
        return Unit.INSTANCE;
    }

    /**
     * is_allow is sent as the string "1", not as a number.
     */
    public static final Object putUseAllowedParams(AddressEditActions self, Object arg) {
        LaneParams laneParams = (LaneParams) arg;
        laneParams.plusAssign("button_name", "use");
        laneParams.plusAssign("is_allow", "1");
        return Unit.INSTANCE;
    }

    public static final Object consumeBoolean(AddressEditActions self, Object arg) {
        return Unit.INSTANCE;
    }

    /**
     * Sets the assem class through KClassResolver, plus a containerId from the app's R.id table.
     */
    public static final Object bindEcProductCardAssem(AddressEditActions self, Object arg) {
        ComponentBuilder componentBuilder = (ComponentBuilder) arg;
        componentBuilder.assemClass = KClassResolver.resolve(EcProductCardAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.gsf;
        return Unit.INSTANCE;
    }

    public static final Object ignore(AddressEditActions self, Object arg) {
        return Unit.INSTANCE;
    }

    /**
     * Sets only the assem class. Unlike the AssemBinding and ComponentBuilder binders, it writes
     * no container id.
     */
    public static final Object bindFootNoteDetailBottomComponent(AddressEditActions self, Object arg) {
        ((AssemBinder) arg).assemClass = KClassResolver.resolve(FootNoteDetailBottomComponent.class);
        return Unit.INSTANCE;
    }

    public static final Object registerCached340(AddressEditActions self, Object arg) {
        ((ActionDispatcher) arg).register(DependencyLambdas.cached(340));
        return Unit.INSTANCE;
    }

    public static final Object registerCached341(AddressEditActions self, Object arg) {
        ((ActionDispatcher) arg).register(DependencyLambdas.cached(341));
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and builds a new IabReviewResult on each call. asOpenDirectResult has
     * the same body.
     */
    public static final Object toOpenDirectResult(AddressEditActions self, Object arg) {
        return new IabReviewResult(IabHolder.IAB_OPEN_DIRECT);
    }

    public static final Object asOpenDirectResult(AddressEditActions self, Object arg) {
        return new IabReviewResult(IabHolder.IAB_OPEN_DIRECT);
    }

    /**
     * Like the two producers above, but wraps IabHolder.FAIL.
     */
    public static final Object toFailResult(AddressEditActions self, Object arg) {
        return new IabReviewResult(IabHolder.FAIL);
    }

    public static final Object registerCached343(AddressEditActions self, Object arg) {
        ((ActionDispatcher) arg).register(DependencyLambdas.cached(343));
        return Unit.INSTANCE;
    }

    public static final Object registerCached344(AddressEditActions self, Object arg) {
        ((ActionDispatcher) arg).register(DependencyLambdas.cached(344));
        return Unit.INSTANCE;
    }

    /**
     * Sets both the class and the container id on an AssemBinding.
     */
    public static final Object bindMessageRequestListAssem(AddressEditActions self, Object arg) {
        AssemBinding assemBinding = (AssemBinding) arg;
        assemBinding.assemClass = KClassResolver.resolve(MessageRequestListAssemV2.class);
        assemBinding.containerId = online.lihon.tiktok.R.id.kwf;
        return Unit.INSTANCE;
    }

    /**
     * Returns the same constant whatever the input.
     */
    public static final Object toManualSettingPage(AddressEditActions self, Object arg) {
        return SettingPageType.MANUAL_SETTING_PAGE;
    }

    /**
     * Returns null rather than Unit, so a caller must accept a null result here.
     */
    public static final Object returnNull(AddressEditActions self, Object arg) {
        return null;
    }

    public static final Object registerCached353(AddressEditActions self, Object arg) {
        ((ActionDispatcher) arg).register(DependencyLambdas.cached(353));
        return Unit.INSTANCE;
    }

    public static final Object registerCached355(AddressEditActions self, Object arg) {
        ((ActionDispatcher) arg).register(DependencyLambdas.cached(355));
        return Unit.INSTANCE;
    }

    public static final Object toPersonalHomepage(AddressEditActions self, Object arg) {
        return "personal_homepage";
    }

    /**
     * In Kotlin's copy$default mask, a set bit means that parameter keeps its default, which is
     * the object's current value. 5 is binary 101, leaving only bit 1 clear, so the second field
     * becomes true and the null placeholders are ignored.
     */
    public static final Object withSecondFieldTrue(AddressEditActions self, Object arg) {
        // mask 5: only the second field is given
        return StateUpdater2.copy$default((StateUpdater2) arg, null, true, null, 5);
    }

    public static final Object bindInboxSkylightLiveRefreshAssem(AddressEditActions self, Object arg) {
        ((AssemBinder) arg).assemClass = KClassResolver.resolve(InboxSkylightLiveRefreshAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * 357 and 361 are registered for every user, and 362 only when UserStateProvider reports a new
     * user. A new user therefore gets three registrations and any other user gets two.
     */
    public static final Object registerDefaultAndNewUserDependencies(AddressEditActions self, Object arg) {
        ActionDispatcher dispatcher = (ActionDispatcher) arg;
        dispatcher.register(DependencyLambdas.cached(357));
        dispatcher.register(DependencyLambdas.cached(361));
        if (UserStateProvider.getInstance().isNewUser()) {
            dispatcher.register(DependencyLambdas.cached(362));
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern: 359 is always registered, and 360 only for a new user.
     */
    public static final Object registerNewUserDependencies(AddressEditActions self, Object arg) {
        ActionDispatcher dispatcher = (ActionDispatcher) arg;
        dispatcher.register(DependencyLambdas.cached(359));
        if (UserStateProvider.getInstance().isNewUser()) {
            dispatcher.register(DependencyLambdas.cached(360));
        }
        return Unit.INSTANCE;
    }

    /**
     * useNormalBottomType, applyNormalBottomType, setNormalBottomType and selectNormalBottomType
     * have identical bodies.
     */
    public static final Object useNormalBottomType(AddressEditActions self, Object arg) {
        ((BottomSheetConfig) arg).setType("normal_btm");
        return Unit.INSTANCE;
    }

    public static final Object applyNormalBottomType(AddressEditActions self, Object arg) {
        ((BottomSheetConfig) arg).setType("normal_btm");
        return Unit.INSTANCE;
    }

    /**
     * Attaches the callback cached under 15. The attachCachedCallback methods differ only in that
     * index.
     */
    public static final Object attachCachedCallback15(AddressEditActions self, Object arg) {
        ((BottomSheetConfig) arg).setCallback(CallbackLambdas.cached(15));
        return Unit.INSTANCE;
    }

    public static final Object returnFalse(AddressEditActions self, Object arg) {
        return Boolean.FALSE;
    }

    public static final Object attachCachedCallback16(AddressEditActions self, Object arg) {
        ((BottomSheetConfig) arg).setCallback(CallbackLambdas.cached(16));
        return Unit.INSTANCE;
    }

    public static final Object setNormalBottomType(AddressEditActions self, Object arg) {
        ((BottomSheetConfig) arg).setType("normal_btm");
        return Unit.INSTANCE;
    }

    public static final Object selectNormalBottomType(AddressEditActions self, Object arg) {
        ((BottomSheetConfig) arg).setType("normal_btm");
        return Unit.INSTANCE;
    }

    public static final Object attachCachedCallback17(AddressEditActions self, Object arg) {
        ((BottomSheetConfig) arg).setCallback(CallbackLambdas.cached(17));
        return Unit.INSTANCE;
    }

    /**
     * The argument is unboxed, so a null input throws NullPointerException. When it is false,
     * ConfigFlags.isEnabled() is never called because && short-circuits.
     */
    public static final Object handleNonOidcLoginMethods(AddressEditActions self, Object arg) {
        if ((Boolean) arg && ConfigFlags.isEnabled()) {
            // Visits every method in the store and sends once for each non-OIDC one. An empty
            // store sends nothing.
            for (BaseLoginMethod method : LoginMethodStore.loginMethods) {
                // Intrinsics.areEqual against Boolean.TRUE treats a null getHasOIDC() like false,
                // so methods with unknown OIDC status are also sent.
                if (!Intrinsics.areEqual(method.getHasOIDC(), Boolean.TRUE)) {
                    // mask 28: only the uid and the flag are given
                    LoginSender.send$default(LoginSender.INSTANCE, method.getUid(), false, null, null, null, 28);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * applyMessageText has the same body: the same integer constant with a null second argument.
     */
    public static final Object showMessageText(AddressEditActions self, Object arg) {
        ((MessageBuilder) arg).setText(2131838105, null);
        return Unit.INSTANCE;
    }

    /**
     * Records a deny when the value is missing or equals the Integer 1. Intrinsics.areEqual uses
     * equals, so a Long 1 or the string "1" does not match, and any other value records nothing.
     */
    public static final Object trackPostDeny(AddressEditActions self, Object arg) {
        Object value = ((ActionResult) arg).value;
        if (value == null || Intrinsics.areEqual(value, 1)) {
            PopupTracker.track("post", "deny");
        }
        return Unit.INSTANCE;
    }

    /**
     * Records the show event unconditionally and never reads its argument.
     */
    public static final Object trackPostShow(AddressEditActions self, Object arg) {
        PopupTracker.track("post", "show");
        return Unit.INSTANCE;
    }

    public static final Object applyMessageText(AddressEditActions self, Object arg) {
        ((MessageBuilder) arg).setText(2131838105, null);
        return Unit.INSTANCE;
    }

    /**
     * Compares with String.equals, so a name that differs only in case, such as "X-Tt-Logid",
     * gives false.
     */
    public static final Object isLogIdHeader(AddressEditActions self, Object arg) {
        return Intrinsics.areEqual(((HttpHeader) arg).name, "x-tt-logid");
    }

    public static final Object noOp(AddressEditActions self, Object arg) {
        return Unit.INSTANCE;
    }

    /**
     * The login update runs only for a logged-in account. The report, the user-id write and the
     * executor refresh run every time, in that order, so the refresh comes last, after the user id
     * has been written back.
     */
    public static final Object refreshAccountState(AddressEditActions self, Object arg) {
        TaskExecutor taskExecutor = (TaskExecutor) arg;
        if (AccountService.isLogin()) {
            AccountService.updateLogin(1, 1, "");
        }
        SettingReporter2.report(11);
        // Reads the current user id and writes the same value back through setUserId.
        AccountService.setUserId(AccountService.getUserId());
        taskExecutor.refresh();
        return Unit.INSTANCE;
    }

    public static final Object bindMfugAssem(AddressEditActions self, Object arg) {
        ((AssemBinder) arg).assemClass = KClassResolver.resolve(MFUGAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object registerCached388(AddressEditActions self, Object arg) {
        ((ActionDispatcher) arg).register(DependencyLambdas.cached(388));
        return Unit.INSTANCE;
    }

    /**
     * Casts through FlagNode to FlagNodeState before writing. A FlagNode that is not a
     * FlagNodeState throws ClassCastException. disableFlag matches turnFlagOff, and enableFlag
     * matches turnFlagOn.
     */
    public static final Object disableFlag(AddressEditActions self, Object arg) {
        ((FlagNodeState) (FlagNode) arg).enabled = false;
        return Unit.INSTANCE;
    }

    public static final Object enableFlag(AddressEditActions self, Object arg) {
        ((FlagNodeState) (FlagNode) arg).enabled = true;
        return Unit.INSTANCE;
    }

    public static final Object toLoadingState(AddressEditActions self, Object arg) {
        // mask 30: only the first field is given
        return InitialFeaturedState.copy$default((InitialFeaturedState) arg, ArtistListState.LOADING, null, null, null, null, 30);
    }

    /**
     * Mask 30 is binary 11110 over five parameters, so only the first field is written.
     * toDefaultState, resetToDefaultState and toFailedState differ only in the ArtistListState
     * they write.
     */
    public static final Object toDefaultState(AddressEditActions self, Object arg) {
        return InitialFeaturedState.copy$default((InitialFeaturedState) arg, ArtistListState.DEFAULT, null, null, null, null, 30);
    }

    public static final Object resetToDefaultState(AddressEditActions self, Object arg) {
        return InitialFeaturedState.copy$default((InitialFeaturedState) arg, ArtistListState.DEFAULT, null, null, null, null, 30);
    }

    /**
     * Mask 29 is binary 11101, so only the second field is replaced, by a fresh ValueHolder5
     * holding TRUE. Every call makes a new holder even when the wrapped value repeats.
     */
    public static final Object withTrueEvent(AddressEditActions self, Object arg) {
        return InitialFeaturedState.copy$default((InitialFeaturedState) arg, null, new ValueHolder5<>(Boolean.TRUE), null, null, null, 29);
    }

    public static final Object toFailedState(AddressEditActions self, Object arg) {
        return InitialFeaturedState.copy$default((InitialFeaturedState) arg, ArtistListState.FAILED, null, null, null, null, 30);
    }

    /**
     * Same as withTrueEvent but wraps FALSE. markEventFalse has an identical body.
     */
    public static final Object withFalseEvent(AddressEditActions self, Object arg) {
        return InitialFeaturedState.copy$default((InitialFeaturedState) arg, null, new ValueHolder5<>(Boolean.FALSE), null, null, null, 29);
    }

    /**
     * Returns the value of NextPageType.NONE rather than the enum constant itself.
     */
    public static final Object toNoneValue(AddressEditActions self, Object arg) {
        return NextPageType.NONE.getValue();
    }

    public static final Object markEventFalse(AddressEditActions self, Object arg) {
        return InitialFeaturedState.copy$default((InitialFeaturedState) arg, null, new ValueHolder5<>(Boolean.FALSE), null, null, null, 29);
    }

    /**
     * Mask 23 is binary 10111, leaving only bit 3 clear, so only the fourth field is replaced, by
     * a new holder of that integer constant. Fields one, two, three and five keep their values.
     */
    public static final Object withMessageEvent(AddressEditActions self, Object arg) {
        return InitialFeaturedState.copy$default((InitialFeaturedState) arg, null, null, null, new ValueHolder5<>(2131835327), null, 23);
    }

    public static final Object registerCached398(AddressEditActions self, Object arg) {
        ((ActionDispatcher) arg).register(DependencyLambdas.cached(398));
        return Unit.INSTANCE;
    }

    /**
     * Registers 399 before 400 on the same dispatcher.
     */
    public static final Object registerCached399And400(AddressEditActions self, Object arg) {
        ActionDispatcher dispatcher = (ActionDispatcher) arg;
        dispatcher.register(DependencyLambdas.cached(399));
        dispatcher.register(DependencyLambdas.cached(400));
        return Unit.INSTANCE;
    }

    /**
     * Mask 62 is binary 111110 over six parameters, so only the first field changes, to a new
     * LoadingResult. The other five fields carry over.
     */
    public static final Object toLoadingResult(AddressEditActions self, Object arg) {
        return ContentListState.copy$default((ContentListState) arg, new LoadingResult<>(), null, null, null, null, null, 62);
    }

    /**
     * Puts an ErrorResult holding a new RuntimeException into the first field. The exception is
     * created but never thrown, so callers read it from the returned state.
     */
    public static final Object toEmptyListError(AddressEditActions self, Object arg) {
        return ContentListState.copy$default((ContentListState) arg,
                new ErrorResult<>(new RuntimeException("server return current list is null or empty, please try again")),
                null, null, null, null, null, 62);
    }

    /**
     * Like bindMessageRequestListAssem, sets both class and container id on an AssemBinding.
     */
    public static final Object bindRefundCashierAssem(AddressEditActions self, Object arg) {
        AssemBinding assemBinding = (AssemBinding) arg;
        assemBinding.assemClass = KClassResolver.resolve(RefundCashierAssem.class);
        assemBinding.containerId = online.lihon.tiktok.R.id.f16;
        return Unit.INSTANCE;
    }

    public static final Object registerCached408(AddressEditActions self, Object arg) {
        ((ActionDispatcher) arg).register(DependencyLambdas.cached(408));
        return Unit.INSTANCE;
    }

    public static final Object turnFlagOff(AddressEditActions self, Object arg) {
        ((FlagNodeState) (FlagNode) arg).enabled = false;
        return Unit.INSTANCE;
    }

    public static final Object turnFlagOn(AddressEditActions self, Object arg) {
        ((FlagNodeState) (FlagNode) arg).enabled = true;
        return Unit.INSTANCE;
    }

    public static final Object registerCached63(AddressEditActions self, Object arg) {
        ((ActionDispatcher) arg).register(DependencyLambdas.cached(63));
        return Unit.INSTANCE;
    }

    /**
     * Mask 14 is binary 1110 over four parameters, so only the status becomes PageStatus.LOADING
     * and the other three fields carry over.
     */
    public static final Object toPageLoading(AddressEditActions self, Object arg) {
        return PageState.copy$default((PageState) arg, PageStatus.LOADING, null, null, null, 14);
    }
}
