/*
 * Implements one Function1 callback whose behaviour depends on an integer kind. invoke switches on
 * kind, then casts both its argument and the stored target to the types that branch expects. Every
 * constructor stores kind, a target and a boolean flag, and the constructors differ only in the
 * declared type of target; the TranslationFeedbackUnit one instead fixes flag to true. A caller
 * must pair each kind with a matching target and argument, or the cast inside the branch throws.
 * Many branches are state reducers that return a copy with flag or target written into one field,
 * while others bind dialog buttons, launch coroutines, route after login or dispatch further
 * lambdas built from fixed codes.
 */
package kotlin.jvm.internal

import Y.ACListenerS157S0100000_30_I1
import Y.ACListenerS72S0110000_30_I1
import android.app.Activity
import app.ui.AccountService
import app.ui.ActionButton2
import app.ui.AddressInputHelper
import app.ui.AddressInputTracker
import app.ui.AddressPopupConfigProvider
import app.ui.AddressSuggestionTask
import app.ui.AutoRotationState
import shared.BackgroundDispatchers
import app.ui.BindingParams
import app.ui.ButtonClickTask
import app.ui.CandInputState
import app.ui.CellParams
import shared.CoroutineLauncher
import shared.CoroutineLauncher2
import shared.CoroutineScopeFactory
import app.ui.DetailState3
import app.ui.DialogBuilder4
import app.ui.Dispatchers2
import app.ui.FlagResolver
import shared.FloatParser
import app.ui.FragmentNavigator3
import app.ui.HookLogger
import app.ui.InputItemState
import app.ui.ItemUpdate
import app.ui.JsonUtils3
import shared.LambdaBase
import app.ui.LanguageSetter
import app.ui.LatLng2
import app.ui.ListUtils3
import app.ui.LoadState7
import app.ui.MapLocationResult
import app.ui.PostNotificationPresenter
import app.ui.PronounState
import app.ui.PushTabProvider
import app.ui.SettingItem2
import app.ui.SettingItemData
import app.ui.SettingReporter2
import shared.StatusBinder
import shared.StatusModel
import shared.ToastBuilder
import app.ui.TranslationFeedbackItem
import app.ui.TranslationFeedbackUnit
import shared.ValueRef
import shared.ViewUtils
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ILoginService
import com.ss.android.ugc.aweme.account.loginapproval.ConfirmLoginPageV2Fragment
import com.ss.android.ugc.aweme.compliance.business.policynotice.routeaction.ConfirmLogoutRouteAction
import com.ss.android.ugc.aweme.creatorcenter.fragment.CreatorCenterSettingsFragment
import com.ss.android.ugc.aweme.creatortools.videogift.VideoGiftSettingActivity
import com.ss.android.ugc.aweme.discover.ui.TrendsTabFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.LocationUseBarV3ViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.address.map2.AddressMapDetailViewModel2
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.offline.debug.router.IDebugRouterService
import com.ss.android.ugc.aweme.profile.model.FollowingItemList
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.model.UserPronounsInfo
import com.ss.android.ugc.aweme.services.edit.CachedAutoMuteStripSettingStatus
import com.ss.android.ugc.profile.business.live.notificationlive.ui.NotificationChoiceState
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationSettingsViewModel
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationStatus

/**
 * One-argument callback shared by several screens; [kind] selects which action runs,
 * [target] is the object it works on and [flag] its boolean argument.
 */
open class MultiActionFunction : LambdaBase, Function1<Any?, Any?>
{
    /**
     * Set once per instance and never changed. It selects the invoke branch, and any value outside
     * 0–29 makes invoke return null with no side effects.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and read by every branch. Its meaning depends on kind: a label choice, whether
     * earlier unread entries are dropped, whether an address check is skipped, or a value copied
     * into a state field.
     */
    @JvmField
    var flag: Boolean

    /**
     * Declared nullable only because the HashMap constructor accepts null. The other branches cast
     * it with a non-null as, so a null target there throws when invoked.
     */
    @JvmField
    var target: Any?

    constructor(unit: TranslationFeedbackUnit, kind: Int) : super(1) {
        // Only kind 8 casts target to TranslationFeedbackUnit. Because flag starts as true here,
        // that branch copies true unless flag is reassigned afterwards.
        this.kind = kind
        target = unit
        flag = true
    }

    constructor(data: CandInputData, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        // Both branches store the same two values, so kind has no effect on construction. Kinds
        // 25–27 (updateLocationItem) and 28 (copyAddressStateWithCandInput) read target as
        // CandInputData.
        when (kind) {
            25, 26, 27 -> {
                flag = enabled
                target = data
            }
            else -> {
                target = data
                flag = enabled
            }
        }
    }

    /**
     * Used by kind 6, which reads the reference's element as a nullable Boolean.
     */
    constructor(ref: ValueRef, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        flag = enabled
        target = ref
    }

    constructor(setter: LanguageSetter, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = setter
        flag = enabled
    }

    constructor(item: SettingItem2, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = item
        flag = enabled
    }

    constructor(update: ItemUpdate, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = update
        flag = enabled
    }

    /**
     * Used by kind 20, where the Activity is cast and used only as the route context when flag is
     * false.
     */
    constructor(activity: Activity, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        flag = enabled
        target = activity
    }

    constructor(keva: Keva, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = keva
        flag = enabled
    }

    constructor(fragment: ConfirmLoginPageV2Fragment, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = fragment
        flag = enabled
    }

    /**
     * Kind 1 casts target to this type and passes it on to a new kind-2 instance; kind 2 itself
     * never reads target.
     */
    constructor(action: ConfirmLogoutRouteAction, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = action
        flag = enabled
    }

    constructor(fragment: CreatorCenterSettingsFragment, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = fragment
        flag = enabled
    }

    constructor(activity: VideoGiftSettingActivity, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        flag = enabled
        target = activity
    }

    /**
     * Kinds 7 and 29 both cast target to AddressEditViewModel.
     */
    constructor(model: AddressEditViewModel, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = model
        flag = enabled
    }

    constructor(holder: LocationUseBarV3ViewHolder, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = holder
        flag = enabled
    }

    constructor(model: AddressMapDetailViewModel2, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = model
        flag = enabled
    }

    /**
     * Kinds 19 and 21 both read items from this list.
     */
    constructor(list: FollowingItemList, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        flag = enabled
        target = list
    }

    constructor(info: UserPronounsInfo, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = info
        flag = enabled
    }

    constructor(model: PostNotificationSettingsViewModel, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = model
        flag = enabled
    }

    /**
     * Used by kind 15; a null map makes previous_page null instead of failing.
     */
    constructor(map: HashMap<*, *>?, enabled: Boolean, kind: Int) : super(1) {
        this.kind = kind
        target = map
        flag = enabled
    }

    /**
     * Unlike most constructors, the boolean comes first here. Kinds 17 and 18 use this presenter.
     */
    constructor(enabled: Boolean, presenter: PostNotificationPresenter, kind: Int) : super(1) {
        this.kind = kind
        flag = enabled
        target = presenter
    }

    constructor(enabled: Boolean, fragment: TrendsTabFragment, kind: Int) : super(1) {
        this.kind = kind
        flag = enabled
        target = fragment
    }

    constructor(enabled: Boolean, fragment: AddressEditFragment, kind: Int) : super(1) {
        this.kind = kind
        flag = enabled
        target = fragment
    }

    override fun invoke(o: Any?): Any?
    {
        // Side-effect branches return Unit and reducer branches return a new state object. Kinds
        // 25, 26 and 27 share one branch, so for them the result depends only on flag, target and
        // the argument.
        return when (kind) {
            0 -> bindSubmitLoginButton(o)
            1 -> bindLogoutDialog(o)
            2 -> confirmLogout(o)
            3 -> storeInspirationSetting(o)
            4 -> updateTrendsStatus(o)
            5 -> bindAddressExitDialog(o)
            6 -> copyAddressStateWithElement(o)
            7 -> showAddressNavigation(o)
            8 -> copyTranslationFeedbackItem(o)
            9 -> copyAutoRotation(o)
            10 -> copyBindingParams(o)
            11 -> copyCellParams(o)
            12 -> copySettingItemFalse(o)
            13 -> copySettingItemTrue(o)
            14 -> fillRecommendedAddress(o)
            15 -> fillLocationPopupParams(o)
            16 -> copyPronounState(o)
            17 -> onRedButtonClick(o)
            18 -> onGrayButtonClick(o)
            19 -> copyNotificationChoice(o)
            20 -> onLoginFinished(o)
            21 -> copyPostNotificationStatus(o)
            22 -> copyPostNotificationFlag(o)
            23 -> mapLocationResult(o)
            24 -> onAutoMuteStripChanged(o)
            25, 26, 27 -> updateLocationItem(o)
            28 -> copyAddressStateWithCandInput(o)
            29 -> submitAddress(o)
            else -> null
        }
    }

    /**
     * Kind 1. The secondary button gets no listener. The primary button gets a new instance with
     * kind 2 that carries this flag, so pressing it runs confirmLogout with the same value.
     */
    fun bindLogoutDialog(o: Any?): Any?
    {
        val builder = o as DialogBuilder4
        builder.setSecondaryButton(2131828666, null)
        builder.setPrimaryButton(2131837820, MultiActionFunction(target as ConfirmLogoutRouteAction, flag, 2))
        return Unit
    }

    /**
     * Kind 0. flag chooses between two string resources for the label, and the button is always
     * made active before its listener is attached.
     */
    fun bindSubmitLoginButton(o: Any?): Any?
    {
        val button = o as ActionButton2
        button.setText((target as ConfirmLoginPageV2Fragment).getString(if (flag) 2131829778 else 2131831103))
        button.setActive(true)
        // flag is copied into a local before the listener is built, so the listener keeps the
        // value from bind time even if flag is reassigned later.
        val confirmed = flag
        val fragment = target as ConfirmLoginPageV2Fragment
        ViewUtils.setClickListener(button, ACListenerS72S0110000_30_I1(fragment, confirmed, 0))
        return Unit
    }

    /**
     * Ignores both the argument and target and only forwards flag to the static confirmLogout.
     */
    fun confirmLogout(o: Any?): Any?
    {
        val confirmed = flag
        ConfirmLogoutRouteAction.confirmLogout(confirmed)
        return Unit
    }

    /**
     * Kind 28 reducer. copy is called positionally with 30 arguments: position 23
     * (recommendCandInputData) gets target and position 27 (autoFillLocation) gets flag, while all
     * others come from the state. Swapping two neighbouring Boolean arguments would still compile,
     * so the order must follow the copy signature.
     */
    fun copyAddressStateWithCandInput(o: Any?): Any?
    {
        val state = o as AddressEditState
        val candInputData = target as CandInputData
        val autoFill = flag
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus, state.deleteLoadingStatus, state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO, state.inputItemVOList, state.inputItemPreviewVOList, state.emailHintVisible, state.privacyPolicyStatement, state.showExceptionUX, state.addressRightStatement, state.addressTopBenefits, state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, state.topText, state.changeOrderData, state.clientConfig, state.toastMessage, state.locationPermissionStatus, candInputData, state.currentLocation, state.isClickUseLocation, state.hasFineLocationPermission, autoFill, state.needToastGetLocationError, state.isUseMyLocationLoading, state.isDontKnowZipCode)
    }

    /**
     * Kind 6 reducer. locationPermissionStatus (position 22) becomes flag, and
     * hasFineLocationPermission (position 26) becomes the ValueRef element. A null element passes
     * through as null, but an element of any other type makes the cast throw.
     */
    fun copyAddressStateWithElement(o: Any?): Any?
    {
        val state = o as AddressEditState
        val locationPermissionStatus = flag
        val hasFineLocationPermission = (target as ValueRef).element as Boolean?
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus, state.deleteLoadingStatus, state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO, state.inputItemVOList, state.inputItemPreviewVOList, state.emailHintVisible, state.privacyPolicyStatement, state.showExceptionUX, state.addressRightStatement, state.addressTopBenefits, state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, state.topText, state.changeOrderData, state.clientConfig, state.toastMessage, locationPermissionStatus, state.recommendCandInputData, state.currentLocation, state.isClickUseLocation, hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError, state.isUseMyLocationLoading, state.isDontKnowZipCode)
    }

    /**
     * Kind 9 reducer. The first changed field gets flag and another gets a new listener built from
     * the activity with code 259; the other arguments and the trailing integer are passed as fixed
     * values.
     */
    fun copyAutoRotation(o: Any?): Any?
    {
        return AutoRotationState.copyWith(o as AutoRotationState, flag, null, ACListenerS157S0100000_30_I1(target as VideoGiftSettingActivity, 259), false, null, false, false, false, false, null, false, 131066)
    }

    /**
     * Kind 10 ignores its argument and starts from the setter's current state, so the result
     * reflects that state when invoke runs. flag goes into the third changed slot.
     */
    fun copyBindingParams(o: Any?): Any?
    {
        return BindingParams.copyWith((target as LanguageSetter).getState(), null, null, flag, null, null, false, null, false, false, null, false, false, 16777199)
    }

    /**
     * Kind 11 works the same way, starting from the ItemUpdate's current state, with flag in the
     * second slot.
     */
    fun copyCellParams(o: Any?): Any?
    {
        return CellParams.copyWith((target as ItemUpdate).getState(), null, flag, false, false, 65531)
    }

    /**
     * Kind 19 reducer. When flag is true the map and list start empty, so earlier unread entries
     * are dropped; when it is false they are carried over and new entries are merged in. For
     * example, a state holding {a:2},[a] and a user b with 3 unread gives {a:2,b:3},[a,b] when
     * flag is false and {b:3},[b] when it is true.
     */
    fun copyNotificationChoice(o: Any?): Any?
    {
        val state = o as NotificationChoiceState
        val unreadCounts = HashMap<String, Int>()
        val unreadUids = ArrayList<String>()
        if (!flag)
        {
            unreadCounts.putAll(state.unreadCountMap)
            unreadUids.addAll(state.unreadUidList)
        }
        // If items is null, only the carried-over entries remain, which are none when flag is
        // true.
        val items: List<User>? = (target as FollowingItemList).items
        if (items != null)
        {
            for (user in ListUtils3.compact(items))
            {
                // A user needs both non-null unReadVideoInfo and a positive count to be added. A
                // count of 0 is skipped even when the info is present.
                if (user.unReadVideoInfo != null && user.unReadVideoCount > 0)
                {
                    unreadCounts[user.uid] = user.unReadVideoCount
                    unreadUids.add(user.uid)
                }
            }
        }
        // Only the last two positional arguments change; every other field is copied from the
        // incoming state.
        return state.copy(state.userId, state.secUserId, state.isSelf, state.listState, state.isHotsoonHasMore, state.vcdCount, state.hotsoonText, state.pushSwitchState, unreadCounts, unreadUids)
    }

    /**
     * Kind 22. Before returning the copy, it marks the view model's friendsSwitchTouched as a side
     * effect. The copy puts flag in position 8, the friends push switch state.
     */
    fun copyPostNotificationFlag(o: Any?): Any?
    {
        val status = o as PostNotificationStatus
        (target as PostNotificationSettingsViewModel).friendsSwitchTouched = true
        val friendsPushEnabled = flag
        return status.copy(status.uid, status.secUid, status.listState, status.isHotSoonHasMore, status.vcdCount, status.hotSoonText, status.pushSwitchState, friendsPushEnabled, status.unreadCountMap, status.unreadUidList)
    }

    /**
     * Kind 21 applies the same unread merge as kind 19, here to PostNotificationStatus. It keeps
     * friendsPushSwitchState unchanged and replaces only the two unread collections.
     */
    fun copyPostNotificationStatus(o: Any?): Any?
    {
        val status = o as PostNotificationStatus
        val unreadCounts = HashMap<String, Int>()
        val unreadUids = ArrayList<String>()
        if (!flag)
        {
            unreadCounts.putAll(status.unreadCountMap)
            unreadUids.addAll(status.unreadUidList)
        }
        val items: List<User>? = (target as FollowingItemList).items
        if (items != null)
        {
            for (user in ListUtils3.compact(items))
            {
                if (user.unReadVideoInfo != null && user.unReadVideoCount > 0)
                {
                    unreadCounts[user.uid] = user.unReadVideoCount
                    unreadUids.add(user.uid)
                }
            }
        }
        return status.copy(status.uid, status.secUid, status.listState, status.isHotSoonHasMore, status.vcdCount, status.hotSoonText, status.pushSwitchState, status.friendsPushSwitchState, unreadCounts, unreadUids)
    }

    /**
     * Kind 16 reducer: passes the pronoun info and flag, with a fixed false and a fixed trailing
     * integer.
     */
    fun copyPronounState(o: Any?): Any?
    {
        return PronounState.copyWith(o as PronounState, target as UserPronounsInfo, flag, false, 4)
    }

    /**
     * Kind 12 reads the item's current state. It writes false into the first slot and flag into
     * the second, the reverse of kind 13, and passes a different trailing integer.
     */
    fun copySettingItemFalse(o: Any?): Any?
    {
        return SettingItemData.copyWith((target as SettingItem2).getState() as SettingItemData, false, flag, null, null, null, false, false, 16776959)
    }

    /**
     * Kind 13 writes flag into the first slot and false into the second.
     */
    fun copySettingItemTrue(o: Any?): Any?
    {
        return SettingItemData.copyWith((target as SettingItem2).getState() as SettingItemData, flag, false, null, null, null, false, false, 16777199)
    }

    /**
     * Kind 8 starts from the unit's current state, which is cast to TranslationFeedbackItem, and
     * writes flag into the first slot.
     */
    fun copyTranslationFeedbackItem(o: Any?): Any?
    {
        return TranslationFeedbackItem.copyWith((target as TranslationFeedbackUnit).getState() as TranslationFeedbackItem, flag, false, false, 119)
    }

    /**
     * Kind 14 does nothing unless both the recommended candidate data and its address are
     * non-null. When both exist, it marks the view model as having used the recommendation, sets
     * the tracker source, records the kept items and fills the address. Only after that does it
     * set autoFilled.
     */
    fun fillRecommendedAddress(o: Any?): Any?
    {
        val state = o as AddressEditState
        val recommendCandInputData = state.recommendCandInputData
        if (recommendCandInputData != null)
        {
            val address = recommendCandInputData.address
            if (address != null)
            {
                // Items listed in the client config are kept as they are instead of being rewritten.
                val unRewriteItems: List<String> = state.clientConfig?.recAddrUnRewriteItems
                    ?.split(',')
                    ?.map { it.trim() }
                    ?.filter { it.length > 0 }
                    ?: emptyList()
                (target as LocationUseBarV3ViewHolder).getViewModel().usedRecommendation = true
                AddressInputTracker.source = "default_rec"
                // The list built above trims each piece and drops empty ones, so " city, ,zip"
                // becomes [city, zip]. A missing config or field gives an empty list, and this
                // loop then does nothing. Each kept item goes through markItem and then
                // markItemKept before fillAddress is called.
                for (item in unRewriteItems)
                {
                    val helper = AddressInputHelper.INSTANCE
                    AddressInputHelper.markItem(helper, item)
                    AddressInputHelper.markItemKept(helper, item)
                }
                // The kept-item list, flag and the daInfo serialized to JSON are passed in; the
                // remaining arguments and the trailing integer are fixed.
                AddressEditViewModel.fillAddress((target as LocationUseBarV3ViewHolder).getViewModel(), address, unRewriteItems, null, null, false, true, flag, JsonUtils3.toJson(recommendCandInputData.daInfo), "latitude_longitude", null, 4156)
                (target as LocationUseBarV3ViewHolder).getViewModel().autoFilled = true
            }
        }
        return Unit
    }

    /**
     * Kind 15 adds four event parameters to the LaneParams argument. action_type is "allow" when
     * flag is true and "no_allow" otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    fun fillLocationPopupParams(o: Any?): Any?
    {
        val params = o as LaneParams
        params.plusAssign("page_name", "suggested_address_list")
        params.plusAssign("popup_name", "allow_tt_access_location")
        // The generic cast is not checked at runtime. A map with non-String keys only affects the
        // previous_page lookup, which returns null when the key is absent.
        val extras = target as HashMap<String, Any?>?
        params.plusAssign("previous_page", if (extras != null) extras["previous_page"] else null)
        params.plusAssign("action_type", if (flag) "allow" else "no_allow")
        return Unit
    }

    /**
     * Kind 23 always returns a SUCCESS state holding flag. The position is set only when the view
     * model has a selected address and both parsed coordinates are non-null; for example, a null
     * longitude text leaves the position null.
     */
    fun mapLocationResult(o: Any?): Any?
    {
        val state = o as DetailState3
        val address = (target as AddressMapDetailViewModel2).selectedAddress
        var position: LatLng2? = null
        if (address != null)
        {
            val latitudeText = address.latitude
            val latitude: Double? = if (latitudeText != null) FloatParser.parseDouble(latitudeText) else null
            val longitudeText = address.longitude
            val longitude: Double? = if (longitudeText != null) FloatParser.parseDouble(longitudeText) else null
            if (latitude != null && longitude != null)
            {
                position = LatLng2(latitude, longitude)
            }
        }
        val result = MapLocationResult(position, flag)
        return DetailState3.copyWith(state, LoadState7.SUCCESS, result, 4)
    }

    /**
     * Kind 24 takes a Number argument and truncates it to Int. The setting is stored first, so it
     * is saved even when there is no dispatcher. Values at or below DISABLED.value dispatch
     * BoolLambda with flag and code 29. A larger value, such as DISABLED.value plus one,
     * dispatches IntLambda with the setting and code 7.
     */
    fun onAutoMuteStripChanged(o: Any?): Any?
    {
        val setting = (o as Number).toInt()
        (target as CreatorCenterSettingsFragment).getEditService().storeAutoMuteStripSetting(setting)
        if (setting <= CachedAutoMuteStripSettingStatus.DISABLED.value)
        {
            val dispatcher = (target as CreatorCenterSettingsFragment).settingsDispatcher
            if (dispatcher != null)
            {
                dispatcher.dispatch(BoolLambda(flag, 29))
            }
        }
        else
        {
            val dispatcher = (target as CreatorCenterSettingsFragment).settingsDispatcher
            if (dispatcher != null)
            {
                dispatcher.dispatch(IntLambda(setting, 7))
            }
        }
        return Unit
    }

    /**
     * Kind 18 launches ButtonClickTask with false only when flag is true, which is the opposite
     * flag sense from kind 17. The gray-button click is logged in every case.
     */
    fun onGrayButtonClick(o: Any?): Any?
    {
        if (flag)
        {
            val presenter = target as PostNotificationPresenter
            // The task runs on a scope created from the main dispatcher, and the nulls and the
            // trailing 3 are passed through to the launcher.
            CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.main), null, null, ButtonClickTask(false, presenter, null), 3)
        }
        (target as PostNotificationPresenter).logClick("click_gray_button")
        return Unit
    }

    /**
     * Kind 20 runs in a fixed order: it logs, marks the local test service as logged in and
     * notifies the debug router. Next, it routes when needed, syncs if enabled, sends two reports,
     * and finally sets the account status to its current value.
     */
    fun onLoginFinished(o: Any?): Any?
    {
        HookLogger.log(null, "CustomizedHook", "login")
        ServiceManager.get().getService(LocalTestApi::class.java).setIsLoggedIn(true)
        ServiceManager.get().getService(IDebugRouterService::class.java).onLogin()
        // Routing to the main page happens only when flag is false and the login service exists
        // and asks for a redirect. This is also the only path that casts target to Activity.
        if (!flag)
        {
            val service = pluggableSpi(ILoginService::class.java) as ILoginService?
            if (service != null && service.needRedirectToMainAfterLogin())
            {
                val route: SmartRoute = SmartRouter.buildRoute(target as Activity, "aweme://main")
                // The push tab from PushTabProvider is attached as an extra, and two intent flags
                // are added before open is called.
                route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", PushTabProvider.INSTANCE.getPushTab())
                route.addFlags(67108864)
                route.addFlags(268435456)
                route.open()
            }
        }
        if (AccountService.isSyncEnabled())
        {
            // The two syncs run in this order, code 19 first and then 1, and only when sync is
            // enabled.
            AccountService.sync(19, 1, "")
            AccountService.sync(1, 1, "")
        }
        SettingReporter2.report(11)
        SettingReporter2.report(9)
        AccountService.setStatus(AccountService.getStatus())
        return Unit
    }

    /**
     * Kind 17 launches ButtonClickTask with true only when flag is false. The red-button click is
     * logged in every case.
     */
    fun onRedButtonClick(o: Any?): Any?
    {
        if (!flag)
        {
            val presenter = target as PostNotificationPresenter
            CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.main), null, null, ButtonClickTask(true, presenter, null), 3)
        }
        (target as PostNotificationPresenter).logClick("click_red_button")
        return Unit
    }

    /**
     * Kind 7 returns early when no input item has type 18 and locationItemSeen is still false.
     * Otherwise it sets locationItemSeen to true, so later calls go ahead even without a type-18
     * item. It then navigates from the current fragment with BoolLambda carrying flag and code 32,
     * but only if a current fragment exists.
     */
    fun showAddressNavigation(o: Any?): Any?
    {
        val inputItemVOList = (o as AddressEditState).inputItemVOList
        // Item type 18 forces the navigation even if it was not requested before.
        val hasTypeItem = inputItemVOList.any { it.item.type == 18 }
        if (!hasTypeItem && !(target as AddressEditViewModel).locationItemSeen)
        {
            return Unit
        }
        (target as AddressEditViewModel).locationItemSeen = true
        val fragment = AddressEditFragment.current
        if (fragment != null)
        {
            FragmentNavigator3().navigate(fragment, BoolLambda(flag, 32))
        }
        return Unit
    }

    /**
     * Kind 3 writes flag to Keva under the fixed key before computing the new state, so the stored
     * value is saved even if applyEnabled throws.
     */
    fun storeInspirationSetting(o: Any?): Any?
    {
        val state = o as AutoRotationState
        (target as Keva).storeBoolean("inspiration_setting_enable", flag)
        return FlagResolver.applyEnabled(state, flag)
    }

    /**
     * Kind 29. If canSubmit fails, the view model state is set through AddressEditLambda with code
     * 678. If it passes but buildAddress returns null, nothing happens. Otherwise the address is
     * saved directly, unless the concatenate-address check applies.
     */
    fun submitAddress(o: Any?): Any?
    {
        val state = o as AddressEditState
        if ((target as AddressEditViewModel).canSubmit(state))
        {
            val address = (target as AddressEditViewModel).buildAddress(state.inputItemVOList, false)
            if (address != null)
            {
                val viewModel = target as AddressEditViewModel
                val skipCheck = flag
                val data = viewModel.inputItemData
                if (data != null)
                {
                    val config = data.config
                    // The check runs only when the config exists, enableConcatenateAddressCheck is
                    // exactly true (null counts as false) and flag is false. In that case
                    // AddressSuggestionTask runs on the io dispatcher instead of saving here, so
                    // flag true always skips straight to saveAddress.
                    if (config != null && config.enableConcatenateAddressCheck == true && !skipCheck)
                    {
                        val checkType = viewModel.getCheckType()
                        val checkSource = viewModel.checkSource
                        val io = Dispatchers2.io
                        CoroutineLauncher2.launchIn(viewModel, BackgroundDispatchers.io, AddressSuggestionTask(address, checkType, checkSource, viewModel, null))
                    }
                    else
                    {
                        viewModel.saveAddress(address)
                    }
                }
                else
                {
                    viewModel.saveAddress(address)
                }
            }
        }
        else
        {
            val viewModel = target as AddressEditViewModel
            viewModel.setState(AddressEditLambda(viewModel, 678))
        }
        return Unit
    }

    /**
     * Kind 5. The config decides whether lambda 185 goes on the secondary button or lambda 193 on
     * the primary button, both with the same text. setSecondaryButton is then called again with
     * lambda 194, and its text resource is chosen by flag.
     */
    fun bindAddressExitDialog(o: Any?): Any?
    {
        val builder = o as DialogBuilder4
        if (AddressPopupConfigProvider.getConfig().closePopupInducedConfig)
        {
            builder.setSecondaryButton(2131833455, AddressEditLambda(target as AddressEditFragment, 185))
        }
        else
        {
            builder.setPrimaryButton(2131833455, AddressEditLambda(target as AddressEditFragment, 193))
        }
        // When closePopupInducedConfig is true, setSecondaryButton is called twice on this
        // builder, with lambda 185 first and lambda 194 second.
        builder.setSecondaryButton(if (flag) 2131852032 else 2131833454, AddressEditLambda(target as AddressEditFragment, 194))
        return Unit
    }

    /**
     * Kinds 25–27. A new CandInputState is built only when the item's extra is already a
     * CandInputState; it keeps that bar and takes flag and target as its other two values. For any
     * other extra, null is passed to copyWith.
     */
    fun updateLocationItem(o: Any?): Any?
    {
        val itemState = o as InputItemState
        val extra = itemState.extra
        var candInput: CandInputState? = null
        if (extra is CandInputState)
        {
            val data = target as CandInputData
            val bar = extra.bar
            candInput = CandInputState(bar, flag, data)
        }
        return InputItemState.copyWith(itemState, candInput, null, false, null, null, null, 16381)
    }

    /**
     * Kind 4. When flag is true, the fragment is marked as loaded and not loading, and the status
     * view visibility is set to 8. When flag is false, a toast is always shown, but the error
     * status is bound only if nothing has loaded yet. A failed refresh after a successful load
     * therefore shows only the toast.
     */
    fun updateTrendsStatus(o: Any?): Any?
    {
        if (flag)
        {
            val fragment = target as TrendsTabFragment
            fragment.hasLoaded = true
            fragment.loading = false
            ViewUtils.setVisibility(fragment.getStatusView(), 8)
        }
        else
        {
            val toast = ToastBuilder(target as TrendsTabFragment)
            toast.setText(2131839086)
            toast.show()
            val fragment = target as TrendsTabFragment
            if (!fragment.hasLoaded)
            {
                val statusView = fragment.getStatusView()
                val status = StatusModel()
                // The status action is TrendsTabLambda with code 479. Visibility 0 is applied
                // after loading is cleared.
                StatusBinder.bindAction(status, TrendsTabLambda(target as TrendsTabFragment, 479))
                statusView.setStatus(status)
                val current = target as TrendsTabFragment
                current.loading = false
                ViewUtils.setVisibility(current.getStatusView(), 0)
            }
        }
        return Unit
    }
}
