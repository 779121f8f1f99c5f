package Y

import app.ui.TraceLogger
import app.ui.ViewUtils
import app.ui.HostActivity
import app.ui.StringBuilderUtils
import app.ui.MapUtils
import app.ui.AssemClass
import app.ui.Observable2
import app.ui.Disposable2
import app.ui.Consumer2
import app.ui.ObjectRef
import app.ui.StringUtils4
import app.ui.AccountService
import app.ui.SchedulerProvider
import app.ui.EventTracker2
import app.ui.ContextUtils
import app.ui.DialogShower
import app.ui.ParamBuilder
import app.ui.ActivityHolder
import app.ui.PreferenceStore
import app.ui.ToastBuilder
import app.ui.BackgroundEvent
import app.ui.LoadingView
import app.ui.Logger16
import app.ui.UpdateUsernameResponse
import app.ui.InterestUploader
import app.ui.DeviceCapability2
import app.ui.DialogUtils
import app.ui.DialogBuilder3
import app.ui.DialogBuilder4
import app.ui.EmailTicketLoginResult
import app.ui.SmsTicketLoginResult
import app.ui.CreatePasswordAction
import app.ui.ErrorHandler17
import app.ui.UiAction
import app.ui.EmailUnbindTask
import app.ui.EmailUnbindHandler
import app.ui.ArgsStore
import app.ui.AccountStatusTracker
import app.ui.PasswordVerifyStep
import app.ui.NextPageType
import app.ui.VerificationType
import app.ui.BindPageSource
import app.ui.PhoneBindStep
import app.ui.BindPhoneReporter
import app.ui.CodeInputHelper
import app.ui.EmailBindStep
import app.ui.PhoneInputStep
import app.ui.PhoneBindCodeStep
import app.ui.AccountLoginHelper2
import app.ui.NavigationHelper
import app.ui.AccountFlowHost
import app.ui.ApiException6
import app.ui.ApiResponse4
import app.ui.ApiResult6
import app.ui.TicketResponse
import app.ui.ErrorCodeMapper3
import app.ui.ReactiveAccountHandler
import app.ui.LoginReporter
import app.ui.EditDobListener
import app.ui.DobLoadingDialog
import app.ui.NewAgeGateComponent
import app.ui.DualBallLoadingTracker
import app.ui.ConsentView
import app.ui.NewLoginComponent
import app.ui.ConsentDialogAbility
import app.ui.DeviceConsentObserver
import app.ui.ConsentEvent2
import app.ui.ConsentHost
import app.ui.NetworkChangeObserver
import app.ui.LazyFlag4
import app.ui.MusicFeatureChecker
import app.ui.ShopifyCheckoutHelper
import app.ui.SeekBarItem
import app.ui.ProgressHolder
import app.ui.UserRepository
import app.ui.ServiceRegistry5
import app.ui.UserCacheLoader
import app.ui.FollowParams
import app.ui.EventBuilder11
import app.ui.ActionState7
import app.ui.LoadingDialog3
import app.ui.SentinelValue
import app.ui.PrivacyPolicyHelper

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.bytedance.ies.ugc.aweme.commwecialize.ba.api.BACouponApi
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.network.PassportTicketLoginQueryObj
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.GSMAProcessHandlingFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.account.popup.SyncNicknameAndUsernamePopTask
import com.ss.android.ugc.aweme.account.popup.popuphelper.SyncNicknameAndUsernamePopUpHelper
import com.ss.android.ugc.aweme.account.setpwd.VerifyPasswordFragment
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.changeregion.api.RegionListAPI
import com.ss.android.ugc.aweme.changeregion.sdk.model.Country
import com.ss.android.ugc.aweme.changeregion.ui.RegionListViewModel
import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.configuration.dialogs.`ConsentBoxDialogAbility$registerObserver$lifeCycleObserver$1`
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.journey.UploadInterestsResponse
import com.ss.android.ugc.aweme.journey.step.slogan.SloganAndConsentFragment
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.interceptor.ConditionalBindLoginParam
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import com.ss.android.ugc.aweme.setting.model.DoBStatus
import com.ss.android.ugc.aweme.setting.ui.beta.BetaEmailRegisterPage
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

import java.util.ArrayList

import kotlin.jvm.internal.AFwS203S0000000_30_I1

import online.lihon.tiktok.R

import org.json.JSONException
import org.json.JSONObject

class DispatchingConsumer2(
    var first: Any?,
    var second: Any?,
    val index: Int,
) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (index) {
            0 -> {
                TraceLogger.beginSection("RegionListViewModel@b145.getRegionList$1")
                val response = value as RegionListAPI.RegionListAPIResponse
                val responseData = response.data
                if (responseData != null && responseData.regionList != null) {
                    val list: MutableList<Country?> = ArrayList<Country?>()
                    val service = pluggableSpi(IPNSChangeRegionService::class.java)
                    if (service != null) {
                        val regionCode: String? = service.currentRegionCode()
                        if (regionCode != null) {
                            list.add(Country(
                                (second as Context).getString(2131847419),
                                regionCode
                            ))
                        }
                    }
                    list.addAll(response.data!!.regionList)
                    (first as RegionListViewModel).regionListData.postValue(list)
                } else if (responseData == null || responseData.description == null) {
                    (first as RegionListViewModel).errorMessageData.postValue((second as Context).getString(
                        2131847424))
                } else {
                    (first as RegionListViewModel).errorMessageData.postValue(responseData.description)
                }
                TraceLogger.endSection("RegionListViewModel@b145.getRegionList$1")
            }
            1 -> {
                TraceLogger.beginSection("NetworkHelper@8b8f.quickLoginWithSelectionTicket$2")
                val result = value as SmsTicketLoginResult
                LoginReporter.reportLoginFinish(
                    false,
                    "sms_verification",
                    (first as AccountFlowHost).mobParams,
                    result.errorInfo,
                    MapUtils.singletonMap(Pair("enter_type",
                    "org_account_selection_process"))
                )
                NavigationHelper.openNextPage(
                    (second as Fragment),
                    (first as AccountFlowHost),
                    (first as AccountFlowHost).scene(),
                    (first as AccountFlowHost).currentPageInfo,
                    null,
                    result.errorInfo
                )
                TraceLogger.endSection("NetworkHelper@8b8f.quickLoginWithSelectionTicket$2")
            }
            2 -> {
                TraceLogger.beginSection("NetworkHelper@8b8f.verifyMobilePassword$3")
                if (value is ApiException6) {
                    val callback = first as ((Any?) -> Unit)?
                    callback?.invoke(value)
                }
                LoginReporter.reportVerifyPassword(false,
                    (second as AccountFlowHost).mobParams.enterFrom,
                    (second as AccountFlowHost).mobParams.enterMethod)
                TraceLogger.endSection("NetworkHelper@8b8f.verifyMobilePassword$3")
            }
            3 -> {
                TraceLogger.beginSection("NetworkHelper@8b8f.conditionalBindLogin$6")
                val dk = value as ApiException6
                LoginReporter.reportBindLoginFail(
                    (first as ConditionalBindLoginParam).isRegister(),
                    dk.getErrorCode(),
                    "phone",
                    (second as AccountFlowHost).mobParams,
                    null
                )
                TraceLogger.endSection("NetworkHelper@8b8f.conditionalBindLogin$6")
            }
            4 -> {
                TraceLogger.beginSection("NetworkHelper@8b8f.preCheckOrg$2")
                val check: ApiResponse4? = (value as ApiResult6).data
                var orgData: JSONObject? = check?.rawJson?.optJSONObject("data")
                val loginPage = orgData?.optString("login_page") ?: ""
                val bizLineName = orgData?.optString("biz_line_platform_name")
                val isOrg = orgData?.optBoolean("is_org_account") ?: false
                val isTimeRange = orgData?.optBoolean("is_org_account_conv_inter_period") ?: false
                val ttAccountType = orgData?.optString("tt_account_type") ?: ""
                if (loginPage != "otp" || !StringUtils4.hasText(bizLineName)) {
                    (second as AccountFlowHost).setAfterVerificationType(2)
                } else {
                    (first as Fragment).arguments?.let {
                        ViewUtils.putString("org_platform_name", bizLineName, it)
                    }
                    (first as Fragment).arguments?.let {
                        ViewUtils.putString("tt_account_type", ttAccountType, it)
                    }
                    (first as Fragment).arguments?.let {
                        ViewUtils.putString("is_org_account", if (isOrg) "1" else "0", it)
                    }
                    (first as Fragment).arguments?.let {
                        ViewUtils.putString(
                            "is_org_account_inter_period",
                            if (isTimeRange) "1" else "0",
                            it
                        )
                    }
                    (second as AccountFlowHost).setAfterVerificationType(3)
                }
                CodeInputHelper.reportPreCheck(true,
                    (second as AccountFlowHost).mobParams.enterMethod,
                    "email",
                    0,
                    (second as AccountFlowHost).mobParams.enterFrom,
                    (second as AccountFlowHost).mobParams.loginPanelType,
                    isOrg,
                    isTimeRange,
                    bizLineName,
                    ttAccountType)
                TraceLogger.endSection("NetworkHelper@8b8f.preCheckOrg$2")
            }
            5 -> {
                TraceLogger.beginSection("NetworkHelper@8b8f.emailLoginWithLoginSelectionTicket$2")
                val result =  (value as ApiResult6)
                LoginReporter.reportLoginFinish(
                    false,
                    "email",
                    (first as AccountFlowHost).mobParams,
                    (result.data as EmailTicketLoginResult).loginInfo,
                    MapUtils.singletonMap(Pair("enter_type",
                    "org_account_selection_process"))
                )
                NavigationHelper.openNextPage(
                    (second as Fragment),
                    (first as AccountFlowHost),
                    BindPageSource.LOGIN,
                    (first as AccountFlowHost).currentPageInfo,
                    null,
                    (result.data as EmailTicketLoginResult).loginInfo
                )
                TraceLogger.endSection("NetworkHelper@8b8f.emailLoginWithLoginSelectionTicket$2")
            }
            6 -> {
                TraceLogger.beginSection("GSMAProcessHandlingFragment@171f.onViewCreated$2$1")
                val result = value as SmsTicketLoginResult
                (first as PhoneNumberUtil.PhoneNumber?)?.let {
                    PreferenceStore.getInstance().putValue(
                        (second as GSMAProcessHandlingFragment).context,
                        "country",
                        it.countryIso
                    )
                }
                result.errorInfo?.let {
                    val params = JSONObject()
                    params.put("need_show_gsma_toast",
                        (second as GSMAProcessHandlingFragment).arguments?.getBoolean("need_show_gsma_text")
                            ?: false)
                    NavigationHelper.openNextPage(
                        (second as GSMAProcessHandlingFragment),
                        (second as GSMAProcessHandlingFragment),
                        BindPageSource.LOGIN,
                        NextPageType.PHONE_SMS_SIGN_UP,
                        params,
                        result.errorInfo
                    )
                }
                TraceLogger.endSection("GSMAProcessHandlingFragment@171f.onViewCreated$2$1")
            }
            7 -> {
                TraceLogger.beginSection("SyncNicknameAndUsernamePopTask@fc36.showNewPopup$1\$2\$2\$1")
                val payload = value as UpdateUsernameResponse
                try {
                    (first as SyncNicknameAndUsernamePopTask).updateUsernameOnProfilePage(
                        JSONObjectProtectorUtils.getString(payload.data, "login_name")
                    )
                    SyncNicknameAndUsernamePopUpHelper.getInstance().markSynced()
                    (first as SyncNicknameAndUsernamePopTask).showSuccessToast(second as HostActivity)
                } catch (_: JSONException) {}
                TraceLogger.endSection("SyncNicknameAndUsernamePopTask@fc36.showNewPopup$1\$2\$2\$1")
            }
            8 -> {
                TraceLogger.beginSection("SyncNicknameAndUsernamePopTask@fc36.showNewPopup$1\$2\$2\$2")
                (first as SyncNicknameAndUsernamePopTask).showErrorToast(second as HostActivity)
                TraceLogger.endSection("SyncNicknameAndUsernamePopTask@fc36.showNewPopup$1\$2\$2\$2")
            }
            9 -> {
                TraceLogger.beginSection("VerifyPasswordFragment@c501.onViewCreated$9$1")
                val result = value as ApiResult6
                (first as VerifyPasswordFragment).updateLoadingState(0, true)
                (second as View).rootView?.let {
                    KeyboardUtils.hideKeyboard(it)
                }
                if ((first as VerifyPasswordFragment).isBindingFlow()) {
                    when ((first as VerifyPasswordFragment).currentScene) {
                        BindPageSource.MODIFY_PHONE -> {
                            ArgsStore.savePhone((first as VerifyPasswordFragment).arguments,
                                "")
                            (first as VerifyPasswordFragment).let {
                                (it.arguments ?: Bundle()).apply {
                                    putInt(
                                        "next_page",
                                        NextPageType.INPUT_PHONE_MODIFY.value
                                    )
                                }.let { args ->
                                    it.postActionResult(args)
                                }
                            }
                        }
                        BindPageSource.CHANGE_EMAIL -> {
                            ArgsStore.saveEmail((first as VerifyPasswordFragment),
                                "")
                            (first as VerifyPasswordFragment).let {
                                (it.arguments ?: Bundle()).apply {
                                    putInt(
                                        "next_page",
                                        NextPageType.INPUT_EMAIL_CHANGE.value
                                    )
                                }.let { args ->
                                    it.postActionResult(args)
                                }
                            }
                        }
                        BindPageSource.UNBIND_PHONE -> {
                            AccountLoginHelper2.startUnbindPhone((first as VerifyPasswordFragment),
                                null)
                        }
                        BindPageSource.UNBIND_EMAIL -> {
                            AccountLoginHelper2.startUnbindEmail((first as VerifyPasswordFragment),
                                null)
                        }
                        else -> {
                            throw IllegalStateException("Unknown scene [${(first as VerifyPasswordFragment).currentScene}] during password verification")
                        }
                    }
                } else {
                    if ((first as VerifyPasswordFragment).currentScene == BindPageSource.MODIFY_PHONE) {
                        (first as VerifyPasswordFragment).let {
                            (it.arguments ?: Bundle()).apply {
                                putInt(
                                    "next_page",
                                    NextPageType.INPUT_PHONE_MODIFY.value
                                )
                            }.let { args ->
                                val ticket = (result.data as TicketResponse?)?.ticket ?: ""
                                ViewUtils.putString("ticket", ticket, args)
                                it.postActionResult(args)
                            }
                        }
                    } else {
                        Bundle().let {
                            val ticket = (result.data as TicketResponse?)?.ticket ?: ""
                            ViewUtils.putString("ticket", ticket, it)
                            AccountService.dispatchResult(17, 1, it)
                        }
                        (first as VerifyPasswordFragment).activity?.finish()
                    }
                }
                TraceLogger.endSection("VerifyPasswordFragment@c501.onViewCreated$9$1")
            }
            10 -> {
                TraceLogger.beginSection("BetaEmailRegisterPage@9d04.onViewCreated$5$2")
                (first as LoadingView).dismiss()
                (second as BetaEmailRegisterPage).dismissPage()
                val route: SmartRoute = SmartRouter.buildRoute((second as BetaEmailRegisterPage),
                    "aweme://webview")
                val builder = StringBuilderUtils.acquire().append("https://play.google.com/apps/testing/")
                route.withParam(UriProtector.parse(StringBuilderUtils.release(
                    builder.append((second as BetaEmailRegisterPage).context?.packageName)
                )))
                route.open()
                TraceLogger.endSection("BetaEmailRegisterPage@9d04.onViewCreated$5$2")
            }
            11 -> {
                TraceLogger.beginSection("NewAgeGateComponent@c039.completeAfterSignupActivityFinished$4")
                val it = value as ActivityHolder
                if ((first as AssemClass).isInstance(
                        it.activity())
                ) {
                    (second as NewAgeGateComponent).complete()
                }
                TraceLogger.endSection("NewAgeGateComponent@c039.completeAfterSignupActivityFinished$4")
            }
            12 -> {
                TraceLogger.beginSection("ManageTopicsContentVM@4b1f.maybeTriggerGuideShow$2")
                val data = value as Int?
                if (data != null && data == 0) {
                    if ((first as SeekBarItem).originStrength.getServerValue() != ProgressHolder.DEFAULT.getServerValue()) {
                        val viewModel = second as ManageTopicsContentVM
                        viewModel.disposeOnClear(
                            Observable2.fromCallable(ACallableS388S0100000_30_I1(viewModel, 8))
                                .subscribeOn(SchedulerProvider.io())
                                .subscribe()
                        )
                    } else {
                        (second as ManageTopicsContentVM).setState(
                            AFwS203S0000000_30_I1.`get$arr$`(307)
                        )
                    }
                }
                TraceLogger.endSection("ManageTopicsContentVM@4b1f.maybeTriggerGuideShow$2")
            }
            13 -> {
                TraceLogger.beginSection("CommerceShopifyService@7678.popupGuidanceDisclaimer\$backGroundDisposable\$1")
                val state = value as BackgroundEvent
                if (state.isBackground && PrivacyPolicyHelper.disclaimerEnabled) {
                    if (ShopifyCheckoutHelper.shouldShowDisclaimer(second as AwemeRawAd, null)) {
                        ShopifyCheckoutHelper.reportDisclaimer(3L, second as AwemeRawAd)
                    }
                }
                TraceLogger.endSection("CommerceShopifyService@7678.popupGuidanceDisclaimer\$backGroundDisposable\$1")
            }
            14 -> {
                TraceLogger.beginSection("MusicShootAssem@266f.preloadMusicAndEffect\$ignored\$1")
                val music: Music? = if (LazyFlag4.enabled.value as Boolean) {
                    (first as MusicShootAssem)
                        .currentMusic()
                } else {
                    (second as MusicDetail?)?.music
                }
                val model: MusicModel? = music?.convertToMusicModel()?.let { cast ->
                    cast.setSimilarMusic((first as MusicShootAssem)
                        .similarMusic())
                    cast
                }
                (first as MusicShootAssem).musicPreloader?.let {
                    val shootWay = (first as MusicShootAssem).shootWay()
                    it.preload(
                        (first as MusicShootAssem).preloadScene(),
                        model,
                        shootWay,
                        true,
                        true,
                        false,
                        false,
                        false,
                        ServiceManager.get().getService(IMusicService::class.java).preloadConfig(),
                        DeviceCapability2.isSupported() || MusicFeatureChecker.isEnabled()
                    )
                }
                TraceLogger.endSection("MusicShootAssem@266f.preloadMusicAndEffect\$ignored\$1")
            }
            15 -> {
                TraceLogger.beginSection("InterestUploader@84c9.submit$3")
                val response = value as UploadInterestsResponse
                ((first as ObjectRef<*>).element as Disposable2?)?.dispose()
                InterestUploader.storage().storeBoolean("upload_failed", false)
                InterestUploader.storage().storeBoolean("upload_success", true)
                InterestUploader.uploaded = true
                if (response.statusCode != 0) {
                    val params = ParamBuilder()
                    params.putValue(response.statusCode, "error_code")
                    EventTracker2.logEvent(
                        "error_saving_interests",
                        params.values
                    )
                }
                (second as (Any?) -> Unit)?.let { it(response) }
                TraceLogger.endSection("InterestUploader@84c9.submit$3")
            }
            16 -> {
                TraceLogger.beginSection("InterestUploader@84c9.submit$4")
                ((first as ObjectRef<*>).element as Disposable2?)?.dispose()
                InterestUploader.storage().storeBoolean("upload_failed", true)
                ServiceManager.get().getService(INetworkStateService::class.java)
                    .observerNetworkChange(NetworkChangeObserver())
                EventTracker2.logEvent("error_saving_interests", ParamBuilder().values)
                (second as () -> Unit)?.let { it() }
                TraceLogger.endSection("InterestUploader@84c9.submit$4")
            }
            17 -> {
                TraceLogger.beginSection("VideoPrivacySettingManager@a1d1.getVideoPrivacySettingRestriction$1")
                val resp = value as BaseResponse
                if (resp.statusCode == 0) {
                    (first as (Any?) -> Unit)?.let { it(resp) }
                } else {
                    (second as () -> Unit)?.let { it() }
                }
                TraceLogger.endSection("VideoPrivacySettingManager@a1d1.getVideoPrivacySettingRestriction$1")
            }
            18 -> {
                TraceLogger.beginSection("AltLoginForFailed3PHelper@b8fa.loginUsingPassportTicket$1")
                val apiResult = value as ApiResult6
                (first as (Any?) -> Unit)?.invoke(java.lang.Boolean.TRUE)
                val name: String? = try {
                    (apiResult.data as PassportTicketLoginQueryObj).userInfo.extra.optString("username")
                } catch (_: Exception) {
                    ""
                }

                val text = if (name.isNullOrEmpty()) {
                    (second as Fragment).getString(2131848258)
                } else {
                    (second as Fragment).getString(2131837857, name)
                }
                ToastBuilder((second as Fragment)).apply {
                    setText(text)
                    setShowIcon(true)
                    show()
                }
                TraceLogger.endSection("AltLoginForFailed3PHelper@b8fa.loginUsingPassportTicket$1")
            }
            19 -> {
                TraceLogger.beginSection("NewLoginComponent@ac04.waitForSignupActivityFinishThenComplete$1")
                val it = value as ActivityHolder
                if ((first as AssemClass).isInstance(
                        it.activity())
                ) {
                    Logger16.log("LoginComponent",
                        "signup Activity destroyed, calling complete()")
                    (second as NewLoginComponent).complete()
                }
                TraceLogger.endSection("NewLoginComponent@ac04.waitForSignupActivityFinishThenComplete$1")
            }
            20 -> {
                TraceLogger.beginSection("JediUserBridge@36cc.followObserver$1$1$1$1")
                val user = (value as SentinelValue).value as User?
                user?.clone()?.let {
                    if (it.followStatus != (first as FollowStatus).followStatus) {
                        it.followStatus = (first as FollowStatus).followStatus
                        (second as UserCacheLoader).users.put(it.uid, it)
                        if (it.followStatus == 0) {
                            it.livePushNotificationStatus = 2
                        }
                        ServiceRegistry5.userCache.put(it.uid, it)
                    }
                }
                TraceLogger.endSection("JediUserBridge@36cc.followObserver$1$1$1$1")
            }
            21 -> {
                TraceLogger.beginSection("UserRepository@69b9.follow$1")
                (first as UserRepository).followResults.onNext(
                    Pair(
                        (second as FollowParams),
                        value
                    )
                )
                TraceLogger.endSection("UserRepository@69b9.follow$1")
            }
            22 -> {
                TraceLogger.beginSection("I18nSettingManageMyAccountActivity@7df8.clickEditDoB$3L")

                val response = value as DoBStatus

                (second as DobLoadingDialog).dismiss()
                DialogUtils.onDismissed((second as DobLoadingDialog))

                if (response.type != null && response.status_code == 0) {
                    val type = response.type!!
                    (first as I18nSettingManageMyAccountActivity).dobStatus = response
                    I18nSettingManageMyAccountActivity.reportDobType(type)
                    if (type == 3
                        || type == 4
                        || type == 0
                        || type == 5
                    ) {
                        // 当前弹框
                        val builder = DialogBuilder4((first as I18nSettingManageMyAccountActivity))
                        if (type == 4 && !TextUtils.isEmpty(
                                (first as I18nSettingManageMyAccountActivity).dobStatus.appealUrl
                            )
                        ) {
                            builder.addButton(2131825467,
                                AObjectS313S0100000_30_I1(
                                    (first as I18nSettingManageMyAccountActivity),
                                    9
                                )
                            )
                            builder.addButton(R.string.f_t, null)
                        } else {
                            builder.addButton(2131821924, null)
                        }
                        val dialogBuilder =
                            DialogBuilder3((first as I18nSettingManageMyAccountActivity))
                        dialogBuilder.setTitle(2131825466)
                        dialogBuilder.setMessage((first as I18nSettingManageMyAccountActivity).dobStatus.msg)
                        dialogBuilder.buttons = builder
                        dialogBuilder.cancelable = false
                        DialogShower(dialogBuilder).show()
                        val params = ParamBuilder()
                        params.put("enter_from", "age_edit_page")
                        params.putValue(
                            (first as I18nSettingManageMyAccountActivity).dobStatus.type,
                            "user_age_status"
                        )
                        EventTracker2.logEvent(
                            "show_age_edit_ineligible_popup",
                            params.values
                        )
                    } else {
                        val dobEligibilityCheckType =
                            if ((first as I18nSettingManageMyAccountActivity).dobStatus.descType != null) (first as I18nSettingManageMyAccountActivity).dobStatus.descType!!.toInt() else -1
                        val descTitle =
                            if ((first as I18nSettingManageMyAccountActivity).dobStatus.title != null) (first as I18nSettingManageMyAccountActivity).dobStatus.title else ""
                        val descContent =
                            if ((first as I18nSettingManageMyAccountActivity).dobStatus.content != null) (first as I18nSettingManageMyAccountActivity).dobStatus.content else ""
                        val celebrateBirthday =
                            if ((first as I18nSettingManageMyAccountActivity).dobStatus.celebrateBirthday != null) (first as I18nSettingManageMyAccountActivity).dobStatus.celebrateBirthday!!.toInt() else 0
                        var ageEditPageStatus = -1
                        var ageLimit = ""
                        var ageSelectStatus = -1
                        if ((first as I18nSettingManageMyAccountActivity).dobStatus.edibilityStatusDisplay != null) {
                            val edibilityStatusDisplay =
                                (first as I18nSettingManageMyAccountActivity).dobStatus.edibilityStatusDisplay
                            ageSelectStatus = edibilityStatusDisplay!!.ageSelectDisplay
                            ageLimit = edibilityStatusDisplay.content
                            ageEditPageStatus =
                                edibilityStatusDisplay.statusType
                        }
                        val isIneligibleNewUser =
                            ((first as I18nSettingManageMyAccountActivity).dobStatus.birthdayEdibilityStatus != null
                                    && (first as I18nSettingManageMyAccountActivity).dobStatus.birthdayEdibilityStatus!!.toInt() == 0)

                        ComplianceServiceProvider.dobService().showEditDobDialog((first as I18nSettingManageMyAccountActivity),
                            EditDobListener((first as I18nSettingManageMyAccountActivity)),
                            (first as I18nSettingManageMyAccountActivity).dobStatus.defaultDoB,
                            type,
                            (first as I18nSettingManageMyAccountActivity).dobStatus.upperBoundDate,
                            dobEligibilityCheckType,
                            descTitle,
                            descContent,
                            (first as I18nSettingManageMyAccountActivity).dobStatus.imageUrl,
                            ageSelectStatus,
                            ageLimit,
                            ageEditPageStatus,
                            celebrateBirthday,
                            isIneligibleNewUser
                        )
                    }
                } else {
                    ToastBuilder((first as I18nSettingManageMyAccountActivity)).apply {
                        setTextRes(2131850206)
                        show()
                    }
                    I18nSettingManageMyAccountActivity.reportDobType(-1)
                }

                TraceLogger.endSection("I18nSettingManageMyAccountActivity@7df8.clickEditDoB$3L")
            }
            23 -> {
                TraceLogger.beginSection("I18nSettingManageMyAccountActivity@7df8.clickEditDoB$4L")
                I18nSettingManageMyAccountActivity.reportDobType(-1)
                ToastBuilder((first as I18nSettingManageMyAccountActivity)).apply {
                    setTextRes(2131850206)
                    show()
                }
                (second as DobLoadingDialog).dismiss()
                DialogUtils.onDismissed((second as DobLoadingDialog))
                TraceLogger.endSection("I18nSettingManageMyAccountActivity@7df8.clickEditDoB$4L")
            }
            24 -> {
                TraceLogger.beginSection("BACouponSheetView@c4ec.requestRedeemCoupon$1")
                val resp = value as BACouponApi.BaseResponse
                ViewUtils.dismissSafely(first as LoadingDialog3?)
                val fail = resp.statusCode != 0 || resp.statusMsg?.isEmpty() == false
                if (fail) {
                    val activity: Activity? = ContextUtils.findActivity((second as ActionState7).context)
                    activity?.let { host ->
                        if (resp.statusMsg?.let { StringUtils4.hasText(it) } == true) {
                            ToastBuilder(host).apply {
                                setText(resp.statusMsg)
                                setShowIcon(true)
                                show()
                            }
                        } else {
                            ToastBuilder(host).apply {
                                setTextRes(2131822215)
                                setShowIcon(true)
                                show()
                            }
                        }
                    }
                } else {
                    (second as ActionState7).couponVM?.let { couponVM ->
                        if (couponVM.couponIndex < 0) {
                            (couponVM.redeemedStateLazy.value as MutableLiveData<Boolean>?)?.setValue(true)
                        } else {
                            var liveData = couponVM.redeemedState
                            if (liveData == null) {
                                val created = MutableLiveData(false)
                                liveData = created
                                couponVM.redeemedState = created
                            }
                            liveData.setValue(true)
                        }
                    }
                    (second as ActionState7).coupon.setRedeemed(true)
                }
                EventBuilder11().reportRedeem(
                    (second  as ActionState7).aweme,
                    (second as ActionState7).adInfo,
                    (second as ActionState7).coupon,
                    if (fail) 0 else 1
                )
                TraceLogger.endSection("BACouponSheetView@c4ec.requestRedeemCoupon$1")
            }
            25 -> {
                TraceLogger.beginSection("BACouponSheetView@c4ec.requestRedeemCoupon$2")
                ViewUtils.dismissSafely(first as LoadingDialog3?)
                ContextUtils.findActivity((second as ActionState7).context)?.let { activity ->
                    ToastBuilder(activity).apply {
                        setTextRes(2131824909)
                        setShowIcon(true)
                        show()
                    }
                }
                EventBuilder11().reportRedeem(
                    (second as ActionState7).aweme,
                    (second as ActionState7).adInfo,
                    (second as ActionState7).coupon,
                    0
                )
                TraceLogger.endSection("BACouponSheetView@c4ec.requestRedeemCoupon$2")
            }
            26 -> {
                TraceLogger.beginSection("CreatePasswordFlowStep@3262.handleAction$1")
                val bundle = Bundle().apply {
                    putBoolean(
                        "ocl_checkbox_checked",
                        (first as CreatePasswordAction).checked
                    )
                }
                (second as ErrorHandler17?)?.onSuccess(bundle, true)
                TraceLogger.endSection("CreatePasswordFlowStep@3262.handleAction$1")
            }
            27 -> {
                TraceLogger.beginSection("BaseBindingFlowStep@5e4e.sendEmailCode$2")

                (first as AccountStatusTracker).host().data.putBoolean("code_sent", true)
                (second as ErrorHandler17?)?.onSuccess(null, true)

                TraceLogger.endSection("BaseBindingFlowStep@5e4e.sendEmailCode$2")
            }
            28 -> {
                TraceLogger.beginSection("VerifyPhoneForChangeFlowStep@df7b.handleAction$1")

                ((first as UiAction) as InputCodeFragment.InputCodeActions).fragment.setCode("")
                (second as ErrorHandler17?)?.onSuccess(null, false)

                TraceLogger.endSection("VerifyPhoneForChangeFlowStep@df7b.handleAction$1")
            }
            29 -> {
                TraceLogger.beginSection("VerifyEmailCodeForChangeFlowStep@8af6.handleAction$1")

                ((first as UiAction) as InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction).fragment.resendEmailCode()
                (second as ErrorHandler17?)?.onSuccess(null, false)

                TraceLogger.endSection("VerifyEmailCodeForChangeFlowStep@8af6.handleAction$1")
            }
            30 -> {
                TraceLogger.beginSection("VerifyPasswordForChangeFlowStep@d909.handleAction$1")

                val result = value as ApiResult6
                val data = (first as PasswordVerifyStep).host.data
                (first as PasswordVerifyStep).reportVerification(true, 0, VerificationType.PASSWORD)
                ArgsStore.savePassword(data, "")
                Bundle().let {
                    ViewUtils.putString(
                        "ticket",
                        ((result.data as TicketResponse?)?.ticket ?: ""),
                        it
                    )
                    AccountService.dispatchResult(17, 1, it)
                }
                (second as ErrorHandler17?)?.onSuccess(null, true)

                TraceLogger.endSection("VerifyPasswordForChangeFlowStep@d909.handleAction$1")
            }
            31 -> {
                TraceLogger.beginSection("VerifyPasswordForChangeFlowStep@d909.handleAction$2")
                val err = value as Throwable
                (first as PasswordVerifyStep).reportVerification(
                    false,
                    ErrorCodeMapper3.errorCodeOf(err),
                    VerificationType.PASSWORD
                )

                (second as ErrorHandler17?)?.onError(err, false, null)
                TraceLogger.endSection("VerifyPasswordForChangeFlowStep@d909.handleAction$2")
            }
            32 -> {
                TraceLogger.beginSection("InputPhoneForBindFlowStep@e270.handleAction$2")
                val error = value as Throwable
                (first as ErrorHandler17?)?.onError(value as Throwable, false, null)
                BindPhoneReporter.reportSendCode(
                    (second as PhoneBindStep).host.data.getString("enter_from"),
                    "0",
                    ((error as ApiException6).errorCode).toString()
                )
                TraceLogger.endSection("InputPhoneForBindFlowStep@e270.handleAction$2")
            }
            33 -> {
                TraceLogger.beginSection("VerifyPhoneForBindFlowStep@5b3a.handleAction$4")
                val error = value as Throwable
                AccountLoginHelper2.reportVerifyCode(
                    (first as BaseAccountFlowFragment),
                    true,
                    (first as BaseAccountFlowFragment).enterFrom,
                    (first as BaseAccountFlowFragment).enterMethod,
                    ErrorCodeMapper3.errorCodeOf(error).toString(),
                    0,
                    false,
                    (first as BaseAccountFlowFragment).pageName
                )
                (second as ErrorHandler17?)?.onError(error, false, null)
                TraceLogger.endSection("VerifyPhoneForBindFlowStep@5b3a.handleAction$4")
            }
            34 -> {
                TraceLogger.beginSection("ConsentBoxDialogAbility@35d3.realShow$2")
                val event = (value as ConsentEvent2)
                if (event.shouldShow) {
                    val consent = (first as ConsentDialogAbility).dialogContext.pageProvider.fragment()
                    if (consent is ConsentHost) {
                        (consent as ConsentHost).onConsentAccepted()
                    }
                    if (DualBallLoadingTracker.isLoading()) {
                        Logger16.log("NUJR_Slogan",
                            "dismissDualBallLoading: dismissing loading in slogan consent fragment")
                        DualBallLoadingTracker.fragmentRef?.get()?.let { fragment ->
                            if (fragment is ConsentView && fragment is SloganAndConsentFragment) {
                                (fragment as SloganAndConsentFragment).dismissDualBallLoading()
                            }
                        }
                    }
                    run {
                        val observer = `ConsentBoxDialogAbility$registerObserver$lifeCycleObserver$1`(first as ConsentDialogAbility)
                        (first as ConsentDialogAbility).dialogContext.pageProvider.fragment()?.let {
                            if (it is ConsentHost) {
                                it.addLifecycleObserver(observer)
                            }
                        }

                        (first as ConsentDialogAbility).run {
                            val activity = dialogContext.pageProvider.activity()

                            event.tpcConsentService?.let {
                                dialogContext.pageProvider.activity()
                                it.requestConsent("interest_selection")
                            }

                            deviceConsentService()?.observeDeviceConsent(DeviceConsentObserver(
                                (first as ConsentDialogAbility),
                                activity
                            ))
                        }

                        (first as ConsentDialogAbility).shown = true
                    }
                } else {
                    (first as ConsentDialogAbility).endListener?.onEnd()
                }

                ((second as ObjectRef<*>).element as Disposable2).dispose()

                TraceLogger.endSection("ConsentBoxDialogAbility@35d3.realShow$2")
            }
            35 -> {
                TraceLogger.beginSection("PIIBindEmailFlowStep@e4fe.handleAction$1")
                (first as EmailBindStep).host().data.putBoolean("code_sent", true)
                (first as EmailBindStep).host().data.let {
                    ViewUtils.putString(
                        "args_email",
                        (first as EmailBindStep).host().data.getString("pii_value"),
                        it
                    )
                }
                (second as ErrorHandler17?)?.onSuccess(null, true)

                TraceLogger.endSection("PIIBindEmailFlowStep@e4fe.handleAction$1")
            }
            36 -> {
                TraceLogger.beginSection("PIIBindPhoneFlowStep@eff1.handleAction$2")
                ArgsStore.savePhone(
                    (first as PhoneBindCodeStep).host().data, (first as PhoneBindCodeStep).host().data.getString(
                        "pii_value", ""))
                (first as PhoneBindCodeStep).host().data.putBoolean("code_sent", true)
                (second as ErrorHandler17?)?.onSuccess(null, true)
                TraceLogger.endSection("PIIBindPhoneFlowStep@eff1.handleAction$2")
            }
            37 -> {
                TraceLogger.beginSection("PIIInputPhoneFlowStep@1a48.handleAction$2")
                val error = value as Throwable
                (first as ErrorHandler17?)?.onError(error, false, null)

                BindPhoneReporter.reportSendCode(
                    (second as PhoneInputStep).host().data.getString("enter_from"),
                    "0",
                    ((error as? ApiException6)?.errorCode).toString()
                )

                TraceLogger.endSection("PIIInputPhoneFlowStep@1a48.handleAction$2")
            }
            38 -> {
                TraceLogger.beginSection("VerifyPhoneForUnbindEmailFlowStep@cd65.handleAction$3")

                (first as EmailUnbindHandler).reportVerification(
                    false,
                    ErrorCodeMapper3.errorCodeOf(value as Throwable),
                    VerificationType.SMS
                )
                (second as ErrorHandler17?)?.onError(value as Throwable, false, null)

                TraceLogger.endSection("VerifyPhoneForUnbindEmailFlowStep@cd65.handleAction$3")
            }
            39 -> {
                TraceLogger.beginSection("VerifyPhoneForUnbindPhoneFlowStep@d858.handleAction$3")

                (first as EmailUnbindTask).reportVerification(
                    false,
                    ErrorCodeMapper3.errorCodeOf(value as Throwable),
                    VerificationType.SMS
                )
                (second as ErrorHandler17?)?.onError(value as Throwable, false, null)

                TraceLogger.endSection("VerifyPhoneForUnbindPhoneFlowStep@d858.handleAction$3")
            }
            40 -> {
                TraceLogger.beginSection("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick$5")
                (first as Runnable?)?.run()
                (second as ReactiveAccountHandler).onReactivated()
                TraceLogger.endSection("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick$5")
            }
            41 -> {
                TraceLogger.beginSection("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick$6")
                (first as Runnable?)?.run()
                ToastBuilder((second as ReactiveAccountHandler).activity).apply {
                    setTextRes(R.string.mvp)
                    show()
                }
                TraceLogger.endSection("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick$6")
            }
            42 -> {
                TraceLogger.beginSection("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick$2")
                (first as Runnable?)?.run()
                (second as ReactiveAccountHandler).onReactivated()
                TraceLogger.endSection("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick$2")
            }
            43 -> {
                TraceLogger.beginSection("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick$3")
                (first as Runnable?)?.run()
                ToastBuilder((second as ReactiveAccountHandler).activity).apply {
                    setTextRes(R.string.mvp)
                    show()
                }
                TraceLogger.endSection("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick$3")
            }
        }
    }
}
