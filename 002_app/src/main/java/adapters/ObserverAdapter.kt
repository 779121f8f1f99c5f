package adapters

import X._012f
import X._03Sq
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AccountServiceHolder
import app.ui.Accessory
import app.ui.ActivityResolver
import app.ui.AgeGateView
import app.ui.AutoLoginState
import app.ui.BaseDelegate
import app.ui.BindPageSource
import app.ui.BottomBarController
import app.ui.BulletinViewHolder
import app.ui.ButtonView
import app.ui.ChallengeRouter
import app.ui.ChatConstants
import app.ui.CommonParams
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.Country2
import app.ui.CountryPickerHost
import app.ui.DialogUtils3
import app.ui.DispatchRequestType
import app.ui.EmailSourceConstants
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.FeedbackPanelViewModel
import app.ui.FeedbackPayload
import app.ui.HintContainerView
import app.ui.HostActivity
import app.ui.InterpolatorFactory
import app.ui.LazyValue
import app.ui.LoadState
import app.ui.LoggerHelper
import app.ui.LoginEventReporter
import app.ui.LoginFailReason
import app.ui.LoginMethodManager
import app.ui.LoginMethodUtils
import app.ui.LoginStatus
import app.ui.MapUtils
import app.ui.NextPageType
import app.ui.NotificationResolver
import app.ui.OauthLoginBlock
import app.ui.OfflinePresenter
import app.ui.PasswordVerificationUtil
import app.ui.PopupTag
import app.ui.PromptCellAccessory
import app.ui.ProviderLambdaHolder
import app.ui.RecommendActionHandler
import app.ui.RegionStatus
import app.ui.RegionStatusWithDetail
import app.ui.ScreenUtils2
import app.ui.SignupLaunchBlock
import app.ui.SlideTextListener
import app.ui.StringBuilderUtils
import app.ui.SwipeUpUiState
import app.ui.SwitchAccountConfirmPopup
import app.ui.SwitchAccountPopup
import app.ui.SwitchAccountPrefs
import app.ui.TabIndexHelper
import app.ui.UserInfoProvider
import app.ui.ViewUtils
import app.ui.WelcomeEvent
import app.ui.WelcomeEventReporter
import kotlin.jvm.internal.AFwS245S0000000_29_I1
import kotlin.jvm.internal.AwS16S2300000_30_I1
import kotlin.jvm.internal.AwS395S0200000_30_I1
import kotlin.jvm.internal.AwS426S0200000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.IAutoLoginService
import com.ss.android.ugc.aweme.account.api.AccountLookupDeviceResponse
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.experiment.ProfileTabDoubleTapSwitchConfig
import com.ss.android.ugc.aweme.account.experiment.SwitchAccountGestureGuardSettings
import com.ss.android.ugc.aweme.account.experiment.ThirdPartyDeprecationExperiment5
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment
import com.ss.android.ugc.aweme.account.login.ui.MusCountryPickerViewModel
import com.ss.android.ugc.aweme.account.switchaccount.ProfileTabDoubleClickHandlerImpl
import com.ss.android.ugc.aweme.compliance.business.contentpreferences.ContentPreferencesPage
import com.ss.android.ugc.aweme.inbox.NotificationContainer
import com.ss.android.ugc.aweme.journey.step.swipeup.NujRevampSwipeUpComponent
import com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateContainerFragment
import com.ss.android.ugc.aweme.profilerec.ui.ProfileRecFragment
import com.ss.android.ugc.aweme.refactor.integration.NUJComponentFragment
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import com.ss.android.ugc.aweme.user.SignificantUserInfo
import com.ss.android.ugc.profile.business.account.multiaccount.ChooseAccountBottomSheetFragment
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicBoolean
import online.lihon.tiktok.R
import org.json.JSONArray
import org.json.JSONObject

class ObserverAdapter(
    var first: Any?,
    var second: Any?,
    val kind: Int
) : Observer<Any?> {

    // Kind 12 keeps the view first; every other kind keeps the fragment first.
    constructor(view: AgeGateView, fragment: PNSAgeGateContainerFragment, kind: Int) : this(
        if (12 - kind != 0) fragment else view,
        if (12 - kind != 0) view else fragment,
        kind
    )

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                if (value === LoadState.READY) {
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(_03Sq.LIZJ),
                        null,
                        null,
                        SignupLaunchBlock(first as SignupViewModel, second as BaseActivity, null),
                        3
                    )
                }
            }
            1 -> {
                if (value == "USER") {
                    val clickHandler = first as ProfileTabDoubleClickHandlerImpl
                    val fragment = second as Fragment
                    if (ProfileTabDoubleTapSwitchConfig.isEnabled()) {
                        val activity = fragment.activity
                        if (activity != null && !activity.isFinishing && !activity.supportFragmentManager.LJLJJI()) {
                            val guardSettings = SwitchAccountGestureGuardSettings.getSettings()
                            val guardWindowMs = if (guardSettings.guardWindowMs < 0L) 0L else guardSettings.guardWindowMs
                            if (guardWindowMs <= 0L || clickHandler.lastSwitchTime == 0L || SystemClock.elapsedRealtime() - clickHandler.lastSwitchTime >= guardWindowMs) {
                                if (clickHandler.isSwitching.compareAndSet(false, true)) {
                                    val targetUser = ProfileTabDoubleClickHandlerImpl.getTargetUser()
                                    if (targetUser == null) {
                                        clickHandler.isSwitching.set(false)
                                        return
                                    }
                                    val curUserId = (AccountServiceHolder.userService() as UserInfoProvider).curUserId
                                    val currentTab = BottomBarController.of(activity).currentTab
                                    val tabName = ChatConstants.mapTabName(currentTab)
                                    if (PopupManager.isShowing(SwitchAccountPopup::class.java)) {
                                        val popup = PopupManager.getCurrentPopup()
                                        if (popup is SwitchAccountPopup) {
                                            popup.dialog?.dismiss()
                                        }
                                    }
                                    if (ProfileTabDoubleTapSwitchConfig.getConfig().popupVersion == 1) {
                                        val showCount = SwitchAccountPrefs.get().getInt("show_count", 0)
                                        if (showCount >= 3) {
                                            clickHandler.switchAccount(activity, targetUser, tabName, curUserId)
                                            return
                                        }
                                        val lastShowTime = SwitchAccountPrefs.get().getLong("last_show_time", 0L)
                                        if (lastShowTime > 0L && (System.currentTimeMillis() - lastShowTime) / 86400000L < 7L) {
                                            clickHandler.switchAccount(activity, targetUser, tabName, curUserId)
                                            return
                                        }
                                    } else if (SwitchAccountPrefs.get().getBoolean("dont_show_again", false)) {
                                        clickHandler.switchAccount(activity, targetUser, tabName, curUserId)
                                        return
                                    }
                                    clickHandler.mainHandler.removeCallbacks(clickHandler.resetRunnable)
                                    val timeoutSettings = SwitchAccountGestureGuardSettings.getSettings()
                                    val confirmPendingTimeoutMs = if (timeoutSettings.confirmPendingTimeoutMs < 0L) 0L else timeoutSettings.confirmPendingTimeoutMs
                                    if (confirmPendingTimeoutMs > 0L) {
                                        ViewUtils.postDelayed(confirmPendingTimeoutMs, clickHandler.mainHandler, clickHandler.resetRunnable)
                                    }
                                    PopupManager.enqueue(
                                        SwitchAccountConfirmPopup(
                                            activity,
                                            targetUser,
                                            tabName,
                                            AwS533S0100000_30_I1(clickHandler, 897),
                                            AwS16S2300000_30_I1(clickHandler, activity, targetUser, tabName, curUserId, 0),
                                            AwS533S0100000_30_I1(clickHandler, 898)
                                        ),
                                        PopupTag("account_profile_tab_double_tap_switch_confirm_doubletap")
                                    )
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val country = value as Country2?
                if (country != null) {
                    val host = first as CountryPickerHost
                    host.phoneInputView.setCountry(country)
                    val viewModel = second as MusCountryPickerViewModel
                    viewModel.savedState.remove("mus_country_picker_country")
                    viewModel.selectedCountry.setValue(null)
                }
            }
            3 -> { updateCell((first as ContentPreferencesPage).getKeywordFilterCell().accessory, second as Context, value as Boolean) }
            4 -> { updateCell((first as ContentPreferencesPage).getRegionFilterCell().accessory, second as Context, value as Boolean) }
            5 -> {
                val activity = ActivityResolver.findActivity(first as HostActivity)
                if (activity != null && value == "NOTIFICATION" && NotificationResolver.isCurrentTab(activity as HostActivity, "NOTIFICATION")) {
                    val container = second as NotificationContainer
                    if (container.childFragmentManager.LJJLIIIIJ() > 0) {
                        val route = SmartRouter.fragmentNavigation(container)
                        route.pop(true)
                        route.commit(false)
                    }
                }
            }
            6 -> {
                val state = value as SwipeUpUiState
                LoggerHelper.log("NujRevampSwipeUp", StringBuilderUtils.release(StringBuilderUtils.acquire().append("UI Update: ").append(state)))
                val component = first as NujRevampSwipeUpComponent
                if (state.reportLoadingShow) {
                    val event = WelcomeEvent.WELCOME_SCREEN_LOADING_SHOW
                    val params = EventParams3()
                    params.putString("ui_type", "guided_slide_up")
                    WelcomeEventReporter.addCommonParams(params)
                    val map = params.params
                    CommonParams.append(map)
                    WelcomeEventReporter.report(event, map)
                }
                if (state.reportLoadingExit) {
                    try {
                        val params = EventParams3()
                        params.putString("exit_method", "auto")
                        params.putLong(System.currentTimeMillis() - component.loadingStartTime, "duration")
                        val event = WelcomeEvent.WELCOME_SCREEN_LOADING_EXIT
                        params.putString("ui_type", "guided_slide_up")
                        WelcomeEventReporter.addCommonParams(params)
                        val map = params.params
                        CommonParams.append(map)
                        WelcomeEventReporter.report(event, map)
                    } catch (e: Exception) {
                        // Reporting failures are ignored.
                    }
                }
                if (state.reportWelcomeShow) {
                    val event = WelcomeEvent.WELCOME_SCREEN_SHOW
                    val params = EventParams3()
                    params.putString("enter_from", component.enterFrom)
                    params.putString("user_type", component.getUserType())
                    params.putString("ui_type", "guided_slide_up")
                    WelcomeEventReporter.addCommonParams(params)
                    val map = params.params
                    CommonParams.append(map)
                    WelcomeEventReporter.report(event, map)
                }
                if (state.autoExit) {
                    component.exitPage("auto")
                }
                if (state.finished) {
                    (first as NujRevampSwipeUpComponent).finishSwipe()
                } else {
                    val swipeComponent = first as NujRevampSwipeUpComponent
                    swipeComponent.canSwipe = state.canSwipe
                    when (state.pageType) {
                        LoginStatus.ENTER_PAGE -> {
                            val lottieView = swipeComponent.getLottieView()
                            lottieView.setAnimation("ug_nuj_swipeupwithdevice_tux_lottie.json")
                            lottieView.setRepeatMode(1)
                            lottieView.setRepeatCount(-1)
                            lottieView.playAnimation()
                            swipeComponent.getTitleView().text = state.title
                            swipeComponent.setSubtitle(state.subtitle)
                        }
                        LoginStatus.SWITCH_PAGE -> {
                            swipeComponent.scheduleNextPage(state, 1500L)
                            val text = state.title
                            val titleView = swipeComponent.getTitleView()
                            var hintView: View? = swipeComponent.hintView
                            if (hintView == null) {
                                val root = swipeComponent.view
                                hintView = root?.findViewById<View>(R.id.xy7)
                                swipeComponent.hintView = hintView as HintContainerView?
                            }
                            LoggerHelper.log("NujRevampSwipeUp", "slideAndFadeAnimation")
                            val distance = ScreenUtils2.dp2px(50.0f, titleView.context)
                            val slideOut = ObjectAnimator.ofFloat(titleView, "translationY", 0.0f, -distance)
                            slideOut.duration = 700L
                            slideOut.interpolator = AccelerateInterpolator(3.0f)
                            val slideIn = ObjectAnimator.ofFloat(titleView, "translationY", distance, 0.0f)
                            slideIn.duration = 700L
                            slideIn.interpolator = InterpolatorFactory.defaultInterpolator()
                            slideIn.addListener(SlideTextListener(titleView, text, swipeComponent))
                            val hintSlideIn = ObjectAnimator.ofFloat(hintView, "translationY", distance, 0.0f)
                            hintSlideIn.duration = 700L
                            hintSlideIn.interpolator = InterpolatorFactory.defaultInterpolator()
                            val set = AnimatorSet()
                            set.play(slideIn).after(slideOut)
                            set.playTogether(slideIn, hintSlideIn)
                            set.start()
                            swipeComponent.switchAnimator = set
                        }
                        else -> {
                            swipeComponent.scheduleNextPage(state, 1500L)
                            swipeComponent.getTitleView().text = state.title
                            swipeComponent.setSubtitle(state.subtitle)
                        }
                    }
                    if (state.autoSwitch) {
                        HandlerHook.viewPostDelay(second as View, ARunnableS126S0100000_30_I1(first as NujRevampSwipeUpComponent, 77), 800L)
                    }
                }
            }
            7 -> {
                val list = (value as Map<*, *>).values.toList()
                val delegate = first as BaseDelegate
                for (item in list) {
                    val entry = item as ProviderLambdaHolder
                    if (delegate !== entry.delegate || entry.popup.showConfig.shouldShow != true) {
                        continue
                    }
                    if (item != null) {
                        (second as Observer<Any?>).onChanged(item)
                    }
                    break
                }
            }
            8 -> {
                val list = (value as Map<*, *>).values.toList()
                val delegate = first as BaseDelegate
                val entry = list.firstOrNull { delegate === (it as ProviderLambdaHolder).delegate } as ProviderLambdaHolder?
                if (entry != null) {
                    (second as Observer<Any?>).onChanged(entry.popup)
                }
            }
            9 -> {
                val payload = value as FeedbackPayload
                val fragment = first as ProfileRecFragment
                if (fragment.isAdded) {
                    val actionHandler = (second as LazyValue<*>).value as RecommendActionHandler?
                    actionHandler?.handleAction(payload.item, "fyp_profile_popup", AFwS245S0000000_29_I1.`get$arr$`(13))
                    fragment.actionCallback?.invoke(payload.result, null)
                }
            }
            10 -> {
                val list = value as List<*>
                val recyclerView = first as RecyclerView
                val fragment = second as ChooseAccountBottomSheetFragment
                recyclerView.layoutManager = LinearLayoutManager(fragment.context)
                recyclerView.adapter = fragment.adapter
                val adapter = fragment.adapter
                (adapter.items as ArrayList<Any?>).clear()
                (adapter.items as ArrayList<Any?>).addAll(list)
                adapter.notifyDataSetChanged()
                val params = EventParams3()
                val detailArray = JSONArray()
                for (index in 0 until list.size) {
                    val info = ListProtector.get(list, index) as SignificantUserInfo
                    val detail = JSONObject()
                    detail.put("user_id", info.uid)
                    val methods = LoginMethodManager.instance.getLoginMethods(info.uid)
                    if (methods.isNotEmpty()) {
                        detail.put("login_platform", LoginMethodUtils.platformOf(ListProtector.get(methods.sortedWith(AComparatorS30S0000000_30_I1(4)), 0)))
                    }
                    detail.put("order", index + 1)
                    detail.put("current_user_store_region", DispatchRequestType.storeRegion)
                    detailArray.put(ViewUtils.normalize(detail))
                }
                params.putJsonArray(detailArray, "detail_info")
                val accountCount = list.count { item ->
                    (item as SignificantUserInfo).uid != "-1"
                }
                params.putInt(accountCount, "account_cnt")
                val showRedDot = list.any { item ->
                    val info = item as SignificantUserInfo
                    info.uid != "-1" &&
                        info.uid != (AccountServiceHolder.userService() as UserInfoProvider).curUserId &&
                        TabIndexHelper.getInstance().getUnreadCount(info.uid) > 0
                }
                params.putBoolean(showRedDot, "is_reddot_show")
                val enterParams = fragment.getEnterParams()
                params.putString("enter_method", enterParams.enterMethod)
                params.putString("channel", enterParams.channel)
                params.putString("enter_from", enterParams.enterFrom)
                params.putString("sdk_name", enterParams.sdkName)
                params.putString("enter_source", enterParams.enterSource)
                params.putString("auth_app", enterParams.authApp)
                params.putString("sdk_version", enterParams.sdkVersion)
                params.putString("pattern", enterParams.pattern)
                EventLogger2.logEvent("account_list_unfold", params.params)
            }
            11 -> {
                val state = value as AutoLoginState?
                val service = first as IAutoLoginService
                service.handleLoadingDialogForAutoLogin(state, AwS395S0200000_30_I1(service, second as LoginMethodListFragment, 120))
            }
            12 -> {
                val count = value as Int?
                if (count != null) {
                    val ageGateView = first as AgeGateView
                    val fragment = second as PNSAgeGateContainerFragment
                    val resources = fragment.requireContext().resources
                    ageGateView.setHintText(resources.getQuantityString(2131755089, count, count))
                }
            }
            13 -> {
                val date = value as Date?
                val containerFragment = first as PNSAgeGateContainerFragment
                val inputViewModel = containerFragment.getAgeGateViewModel()
                val currentDate = Calendar.getInstance()
                val defaultDate = inputViewModel.config?.getDatePickerConfig()?.defaultDate
                if (defaultDate != null) {
                    currentDate.time = defaultDate
                }
                val newDate = Calendar.getInstance()
                newDate.time = date
                if (currentDate.get(Calendar.MONTH) != newDate.get(Calendar.MONTH) || currentDate.get(Calendar.DAY_OF_MONTH) != newDate.get(Calendar.DAY_OF_MONTH)) {
                    inputViewModel.isDefaultDate = false
                }
                if (inputViewModel.firstInputTime == 0L) {
                    inputViewModel.firstInputTime = System.currentTimeMillis()
                }
                inputViewModel.selectedDate = date
                inputViewModel.pendingError = null
                val now = Calendar.getInstance()
                val birthday = GregorianCalendar()
                var age: Int
                if (date == null) {
                    age = -1
                } else {
                    birthday.time = date
                    age = now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR)
                    val beforeBirthday = if (now.get(Calendar.MONTH) == birthday.get(Calendar.MONTH)) {
                        now.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH)
                    } else {
                        now.get(Calendar.MONTH) < birthday.get(Calendar.MONTH)
                    }
                    if (beforeBirthday) {
                        age--
                    }
                }
                inputViewModel.ageLiveData.postValue(age)
                val selectedDate = inputViewModel.selectedDate
                val dateString = if (selectedDate != null) inputViewModel.dateFormatter.format(selectedDate) else null
                inputViewModel.dateTextLiveData.postValue(dateString ?: "")
                inputViewModel.inputDoneLiveData.postValue(true)
                val ageGateView = second as AgeGateView
                val dateFormatter: DateFormat
                if (containerFragment.dateFormatStyle < 0) {
                    dateFormatter = containerFragment.defaultDateFormat.value
                } else {
                    var cachedFormat = containerFragment.dateFormat
                    if (cachedFormat == null) {
                        cachedFormat = DateFormat.getDateInstance(1, containerFragment.getLanguageSettings().locale)
                        containerFragment.dateFormat = cachedFormat
                    }
                    dateFormatter = cachedFormat
                }
                val formattedDate = dateFormatter.format(date)
                ageGateView.setDateText(formattedDate ?: "")
            }
            14 -> {
                val fragment = first as I18nSettingManageMyAccountActivity
                val flag = second as AtomicBoolean
                val result = value as RegionStatus
                if (result is RegionStatusWithDetail) {
                    fragment.regionDetail = result.detail
                }
                val param = fragment.regionStatusItem
                param.setStatusName(result.status.name)
                param.setShow(result.isShow)
                if (result.isShow && flag.compareAndSet(false, true)) {
                    val eventParams = EventParams3()
                    eventParams.putLong(System.currentTimeMillis() - fragment.enterTime, "delay")
                    eventParams.putString("enter_from", "settings_page")
                    EventLogger2.logEvent("account_region_status_show", eventParams.params)
                }
            }
            15 -> {
                val response = value as AccountLookupDeviceResponse?
                if (response != null) {
                    val lookupData = response.data
                    val foundAccounts = lookupData?.foundAccounts ?: emptyList()
                    val offlinePresenter = first as OfflinePresenter
                    val bannerConfig = offlinePresenter.viewModel
                    bannerConfig.bannerText = lookupData?.banner ?: ""
                    val config = lookupData?.bannerConfig
                    bannerConfig.bannerTitle = config?.title ?: ""
                    val description = lookupData?.bannerConfig?.description ?: ""
                    bannerConfig.bannerDescription = description
                    val popupConfig = lookupData?.popupConfig
                    if (response.message == "success" && foundAccounts.isEmpty() && ThirdPartyDeprecationExperiment5.shouldApply(ThirdPartyDeprecationExperiment5.GuidanceActions.FAILED_3P_TO_1P, offlinePresenter.platform)) {
                        offlinePresenter.dismissLoading()
                        val route = ChallengeRouter.buildRoute(offlinePresenter.activity)
                        val intent = offlinePresenter.activity.intent
                        val bundle = try {
                            intent.extras
                        } catch (e: Exception) {
                            null
                        }
                        if (bundle != null) {
                            ViewUtils.putStringExtra("3p_failed_platform", offlinePresenter.platform, bundle)
                            ViewUtils.putStringExtra("deprecation_banner_text", offlinePresenter.viewModel.bannerText, bundle)
                            ViewUtils.putStringExtra("deprecation_banner_title", offlinePresenter.viewModel.bannerTitle, bundle)
                            ViewUtils.putStringExtra("deprecation_banner_description", offlinePresenter.viewModel.bannerDescription, bundle)
                            bundle.putInt("next_page", NextPageType.PHONE_EMAIL_LOGIN.value)
                            route.withParam(bundle)
                        }
                        val action: Function0<*> = if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                            AwS533S0100000_30_I1(first as OfflinePresenter, 947)
                        } else {
                            AwS426S0200000_30_I1(route, second as _012f, 90)
                        }
                        if (ThirdPartyDeprecationExperiment5.shouldApply(ThirdPartyDeprecationExperiment5.GuidanceActions.FAILED_LOGIN_POPUP, offlinePresenter.platform)) {
                            var popupTitle = popupConfig?.title
                            val popupDescription: String?
                            if (popupConfig == null || popupTitle == null || popupTitle.length <= 0) {
                                popupTitle = offlinePresenter.activity.getString(2131831063)
                            }
                            if (popupConfig == null) {
                                popupDescription = offlinePresenter.activity.getString(2131831062)
                            } else {
                                val configDescription = popupConfig.description
                                popupDescription = if (configDescription == null || configDescription.length <= 0) {
                                    offlinePresenter.activity.getString(2131831062)
                                } else {
                                    configDescription
                                }
                            }
                            offlinePresenter.activity.runOnUiThread(ARunnableS4S2200000_30_I1(offlinePresenter, action, popupTitle, popupDescription, 0))
                        } else {
                            action.invoke()
                        }
                        if (lookupData == null) {
                            val loginParams = offlinePresenter.loginParams
                            val reason = if (offlinePresenter.isCanceled) LoginFailReason.CANCEL else LoginFailReason.FAIL
                            LoginEventReporter.reportLookup(loginParams.enterFrom, loginParams.enterMethod, offlinePresenter.platform, reason, offlinePresenter.startTime, "", 0, 0, "", 0, 0)
                            return
                        }
                        return
                    }
                    if (lookupData == null) {
                        offlinePresenter.dismissLoading()
                        val loginParams = offlinePresenter.loginParams
                        val reason = if (offlinePresenter.isCanceled) LoginFailReason.CANCEL else LoginFailReason.FAIL
                        LoginEventReporter.reportLookup(loginParams.enterFrom, loginParams.enterMethod, offlinePresenter.platform, reason, offlinePresenter.startTime, "", 0, 0, "", 0, 0)
                        return
                    }
                    if (lookupData.errorCode == 0 && lookupData.passportTicket.length != 0) {
                        val accounts = lookupData.foundAccounts
                        if (accounts.size == 1 && (ListProtector.get(accounts, 0).email.length != 0 ||
                                ListProtector.get(accounts, 0).mobile.length != 0 ||
                                ListProtector.get(accounts, 0).passwordVerificationAvailable)) {
                            PasswordVerificationUtil.enabled = false
                            val item = ListProtector.get(lookupData.foundAccounts, 0)
                            val token = lookupData.passportTicket
                            offlinePresenter.emailSource = item.emailSource
                            offlinePresenter.email = item.email
                            offlinePresenter.mobile = item.mobile
                            offlinePresenter.mobileSource = item.mobileSource
                            offlinePresenter.registeredPlatform = if (item.registeredPlatform.length > 0) item.registeredPlatform else item.platform
                            offlinePresenter.emailBindSource = if (EmailSourceConstants.verifiedSources.contains(offlinePresenter.emailSource)) BindPageSource.VERIFY else BindPageSource.BIND_EMAIL
                            offlinePresenter.phoneBindSource = if (offlinePresenter.mobileSource == "verified_1p") BindPageSource.VERIFY else BindPageSource.BIND_PHONE
                            val loginParams = offlinePresenter.loginParams
                            val reason = if (offlinePresenter.isCanceled) LoginFailReason.CANCEL else LoginFailReason.FAIL
                            val passwordAvailable = if (item.passwordVerificationAvailable) 1 else 0
                            val safe = if (lookupData.isSafe()) 1 else 0
                            LoginEventReporter.reportLookup(loginParams.enterFrom, loginParams.enterMethod, offlinePresenter.platform, reason, offlinePresenter.startTime, offlinePresenter.emailSource, 0, 1, offlinePresenter.mobileSource, passwordAvailable, safe)
                            if (lookupData.isSafe() && lookupData.passportTicket.length > 0) {
                                val loadingDialog = FeedbackPanelViewModel(offlinePresenter.activity)
                                DialogUtils3.show(loadingDialog)
                                val platform = offlinePresenter.registeredPlatform
                                val extra = MapUtils.of(Pair("oauth_platform", platform))
                                CoroutineLauncher.launch(
                                    CoroutineScopeFactory.create(_03Sq.LIZJ),
                                    null,
                                    null,
                                    OauthLoginBlock(offlinePresenter, extra, token, loadingDialog, item, popupConfig, null),
                                    3
                                )
                                return
                            }
                            offlinePresenter.continueLogin(item, token, popupConfig)
                            return
                        }
                    }
                    offlinePresenter.dismissLoading()
                    val loginParams = offlinePresenter.loginParams
                    val reason = if (offlinePresenter.isCanceled) LoginFailReason.CANCEL else LoginFailReason.FAIL
                    LoginEventReporter.reportLookup(loginParams.enterFrom, loginParams.enterMethod, offlinePresenter.platform, reason, offlinePresenter.startTime, "", lookupData.errorCode, 0, "", 0, 0)
                    return
                }
            }
            16 -> {
                if (value !== AutoLoginState.IN_PROGRESS) {
                    (first as LiveData<*>).removeObserver(this)
                    if (!AccountServiceHolder.userService().isLogin) {
                        (second as Function0<*>).invoke()
                    }
                }
            }
            17 -> {
                (first as BulletinViewHolder).bind(second as ButtonView)
            }
            18 -> {
                (first as BulletinViewHolder).bind(second as ButtonView)
            }
            19 -> {
                (first as Function1<Any?, *>).invoke(value)
                val fragment = second as NUJComponentFragment
                val task = ARunnableS126S0100000_30_I1(fragment, 260)
                if (fragment.activity != null) {
                    task.run()
                } else {
                    fragment.pendingActions.add(task)
                }
            }
        }
    }

    companion object {
        private fun updateCell(
            accessory: Accessory?,
            context: Context,
            enabled: Boolean
        ) {
            if (accessory is PromptCellAccessory) {
                accessory.setText(context.getString(
                    if (enabled) R.string.n9s else 2131839840
                ))
            }
        }
    }
}
