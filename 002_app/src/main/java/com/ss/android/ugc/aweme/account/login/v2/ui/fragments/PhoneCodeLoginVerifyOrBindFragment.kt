package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import android.os.Bundle
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import app.ui.AccountRequestBuilder
import app.ui.ArgsStore
import app.ui.BindPageSource
import app.ui.CheckableViewFactory
import app.ui.DebugFlags3
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LogConfig
import app.ui.LoginParams
import app.ui.LoginReporter
import app.ui.MapUtils
import app.ui.NextPageType
import app.ui.SettingsHolder4
import app.ui.SignupNavigator
import app.ui.StringUtils4
import app.ui.VerifyPageModel
import app.ui.ViewUtils
import Y.AccountStepConsumer
import Y.CallbackDispatcher6
import app.callbacks.RunnableLambda
import java.util.Locale
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import online.lihon.tiktok.R

class PhoneCodeLoginVerifyOrBindFragment : InputCodeFragmentV2() {
  var cachedOauthPlatform: String? = null
  var cachedEmailOtpLogin: Boolean? = null
  var cachedBannerDescription: String? = null
  var cachedPhoneNumber: String? = null
  var cachedPassportTicket: String? = null
  var cachedBannerText: String? = null
  var cachedBannerTitle: String? = null
  var cachedFailed3pLogin: Boolean? = null

  val lazyInitMode = FeatureFlags52.lazyInitMode

  // A negative mode reads the values through these lazies instead of the cached fields above
  val phoneNumberLazy = if (lazyInitMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 306)) else null
  val failed3pLoginLazy = if (lazyInitMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 302)) else null
  val emailOtpLoginLazy = if (lazyInitMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 303)) else null
  val passportTicketLazy = if (lazyInitMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 305)) else null
  val oauthPlatformLazy = if (lazyInitMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 307)) else null
  val bannerTextLazy = if (lazyInitMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 300)) else null
  val bannerTitleLazy = if (lazyInitMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 301)) else null
  val bannerDescriptionLazy = if (lazyInitMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 299)) else null

  @JvmField
  val loginType = "phone"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (AccountLoginSignupUnificationExperiment.isEnabled()) {
      LoginReporter.logEvent(arguments, "tt_account_login_otp_page_enter", AFwS203S0000000_30_I1.`get$arr$`(60))
    }
    if (isEmailOtpLogin())
      sendCode("user_click")
    else
      startCountdown()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (isFailed3pLogin()) {
      SignupNavigator.bindVerifyInfo(
        this,
        getHintTextView(),
        getPhoneNumber(),
        "",
        AFwS155S0000000_30_I1.`get$arr$`(106),
        getPassportTicket(),
        null
      )
      view.findViewById<View>(R.id.hbx)?.let {
        isPaused = CheckableViewFactory.create(
          it, true, !SettingsHolder4.checkedByDefault, "", loginType,
          AFwS203S0000000_30_I1.`get$arr$`(62), true
        )
      }
    }
  }

  override fun onTimerTick(millis: Long, isEnabled: Boolean) {}

  override val verifyMethod: NextPageType
    get() = when (currentScene) {
      BindPageSource.BIND_PHONE -> NextPageType.NON1P_PHONE_BIND
      else -> NextPageType.VERIFY_PHONE
    }

  override fun onResume() {
    if (DebugFlags3.isEnabled() && ServiceManager.get().getService(IMainService::class.java).isMainPage(activity).not()) {
      // 非首页进入方式
      LogConfig.recordEntry(javaClass.name)
    }
    super.onResume()
    if (isFailed3pLogin()) {
      isPaused?.let { checkable ->
        HandlerHook.viewPostDelay(checkable, RunnableLambda(this, 36), 100L)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearFromXmlViewCache()
  }

  override fun buildBannerConfig(): VerifyPageModel {
    return VerifyPageModel().also { pageModel ->
      pageModel.title = getString(R.string.fot)
      pageModel.subtitle = ViewUtils.format(Locale.US, getString(R.string.g5r), *arrayOf<Any?>(getPhoneNumber()))
      pageModel.separator = " "
      pageModel.showBanner = true
      pageModel.bannerTextFormatted = StringUtils4.format(getBannerText())
      pageModel.bannerTextRaw = getBannerText()
      pageModel.bannerTitle = if (lazyInitMode < 0) {
        bannerTitleLazy!!.value as String?
      } else {
        cachedBannerTitle ?: arguments?.getString("deprecation_banner_title", "").also { cachedBannerTitle = it }
      }
      pageModel.bannerDescription = if (lazyInitMode < 0) {
        bannerDescriptionLazy!!.value as String?
      } else {
        cachedBannerDescription ?: arguments?.getString("deprecation_banner_description", "").also { cachedBannerDescription = it }
      }
    }
  }

  override fun onResendOtpClick() {
    if (AccountLoginSignupUnificationExperiment.isEnabled()) {
      LoginReporter.logEvent(arguments, "tt_account_login_otp_page_resend_otp_click", AFwS203S0000000_30_I1.`get$arr$`(63))
    }
    sendCode(action = "resend")
  }

  override fun onInputBoxClick() {
    super.onInputBoxClick()
    if (AccountLoginSignupUnificationExperiment.isEnabled()) {
      LoginReporter.logEvent(arguments, "tt_account_login_otp_page_input_box_click", AFwS203S0000000_30_I1.`get$arr$`(61))
    }
  }

  fun getPhoneNumber(): String? {
    if (lazyInitMode < 0) {
      return phoneNumberLazy!!.value as String?
    }
    return cachedPhoneNumber ?: ArgsStore.getPhoneNumber(this).also { cachedPhoneNumber = it }
  }

  override fun getLoginType() = loginType

  fun getPassportTicket(): String {
    if (lazyInitMode < 0) {
      return passportTicketLazy!!.value as String
    }
    return cachedPassportTicket ?: (arguments?.getString("passport_ticket") ?: "").also { cachedPassportTicket = it }
  }

  fun getBannerText(): String? {
    if (lazyInitMode < 0) {
      return bannerTextLazy!!.value as String?
    }
    return cachedBannerText ?: arguments?.getString("deprecation_banner_text", "").also { cachedBannerText = it }
  }

  override fun createLoginParams() = LoginParams().apply {
    enabled = true
    this.phoneNumber = this@PhoneCodeLoginVerifyOrBindFragment.getPhoneNumber()
    this.ticket = ArgsStore.getTicket(this@PhoneCodeLoginVerifyOrBindFragment)
  }

  override fun onAgreementChecked(agreementType: String, smsTemplate: String?) {
    if (isFailed3pLogin()) {
      if (AccountLoginSignupUnificationExperiment.isEnabled()) {
        LoginReporter.logEvent(arguments, "tt_account_login_otp_page_checkbox_check", AwS564S0100000_30_I1(this, 109))
      }
      val ticket = getPassportTicket()
      val scene = currentScene
      val emailOtpLogin = isEmailOtpLogin()
      val oauthPlatform: String = if (lazyInitMode < 0) {
        oauthPlatformLazy!!.value as String
      } else {
        cachedOauthPlatform ?: (arguments?.getString("oauth_platform") ?: "").also { cachedOauthPlatform = it }
      }
      val stepCallback = AwS533S0100000_30_I1(this, 304)
      if (scene == BindPageSource.VERIFY || emailOtpLogin) {
        AccountRequestBuilder.verifyCode(this, this, "", agreementType, 48, MapUtils.of("passport_ticket" to ticket), null)
          .withCallback(CallbackDispatcher6(stepCallback, 21)).execute()
      } else if (scene == BindPageSource.BIND_PHONE) {
        AccountRequestBuilder.bindPhone(this, this, "", scene, NextPageType.PHONE_SMS_BIND, agreementType, false, oauthPlatform, "failed_3p_login", MapUtils.of("passport_ticket" to ticket))
          .withCallback(CallbackDispatcher6(stepCallback, 22)).execute()
      }
    }
  }

  fun isFailed3pLogin(): Boolean {
    if (lazyInitMode < 0) {
      return failed3pLoginLazy!!.value as Boolean
    }
    return cachedFailed3pLogin ?: (pageName == "failed_3p_login").also { cachedFailed3pLogin = it }
  }

  fun isEmailOtpLogin(): Boolean {
    if (lazyInitMode < 0) {
      return emailOtpLoginLazy!!.value as Boolean
    }
    return cachedEmailOtpLogin ?: (currentScene == BindPageSource.EMAIL_OTP_LOGIN).also { cachedEmailOtpLogin = it }
  }

  override fun onAutoSubmitCheck() {
    if (isFailed3pLogin()) {
      return
    }
    super.onAutoSubmitCheck()
  }

  fun sendCode(action: String) {
    AccountRequestBuilder.sendSmsCode(this, this, if (isEmailOtpLogin()) "" else getPhoneNumber(), currentScene, verifyMethod, null, null, action, null, pageName, 48, MapUtils.of("passport_ticket" to getPassportTicket())).withCallback(
      AccountStepConsumer(this, 56)
    ).execute()
  }

  companion object {
    const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0IStiP319PSxiHELIOSLz0yLygpJzsgZhUkJiE2CyooLAM8LywiHyohISM1Bj0RISsoDz0yLygpJzs="
  }

}
