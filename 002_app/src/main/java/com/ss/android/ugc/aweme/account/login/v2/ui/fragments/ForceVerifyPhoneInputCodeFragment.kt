/*
 * A code-entry screen for forced phone verification, built on InputCodeFragmentV2. getPhoneNumber
 * supplies the number, either lazily or cached from the arguments, and buildPhoneBindParams and
 * createTitleConfig both use it. resendCode sends a fresh SMS code through AccountRequestBuilder.
 * submitConditionalBind looks up a stored param through ForcePhoneVerificationManager for the
 * number and code, builds the login parameter map from it, reports the submit, and starts a
 * request whose result and failure go to separate consumers.
 */
package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import app.ui.ArgsStore
import app.ui.AccountRequestBuilder
import app.ui.AccountRequestExecutor
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoginReporter
import app.ui.ObservableFactory
import app.ui.OriginParamSource
import app.ui.PhoneBindParams
import app.ui.PhoneBindSource
import app.ui.StringUtils4
import app.ui.StringUtils5
import app.ui.VerifyPageModel
import Y.AccountFlowConsumer
import Y.AccountStepConsumer
import Y.DispatchingConsumer2
import kotlin.jvm.internal.AwS533S0100000_30_I1
import com.ss.android.ugc.aweme.services.interceptor.ForcePhoneVerificationManager
import online.lihon.tiktok.R

class ForceVerifyPhoneInputCodeFragment : InputCodeFragmentV2() {
  @JvmField
  var cachedPhoneNumber: String? = null

  /**
   * Read once, when the object is built. Because lazyPhone is created in the same step only when
   * this is negative, the non-null assertion in getPhoneNumber holds whenever that branch runs.
   */
  @JvmField
  val phoneLoadMode: Int = FeatureFlags52.mode

  @JvmField
  val lazyPhone: LazyValue<*>? =
    if (phoneLoadMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 269)) else null

  // A negative mode reads the number lazily, otherwise it is taken from the arguments once and cached
  fun getPhoneNumber(): String {
    if (phoneLoadMode < 0) {
      return lazyPhone!!.value as String
    }
    // The number is read from the arguments at most once per instance while cachedPhoneNumber is
    // null, and every later call reuses it.
    return cachedPhoneNumber ?: ArgsStore.readPhoneNumber(this).also { cachedPhoneNumber = it }
  }

  /**
   * Reads the number straight from the arguments rather than through getPhoneNumber, so the lazy
   * path and the cache are not used here.
   */
  override fun resendCode() {
    val phoneNumber = ArgsStore.readPhoneNumber(this)
    val nextPage = getNextPageType()
    AccountRequestBuilder.sendSmsCode(
      this,
      this,
      phoneNumber,
      nextPage,
      "resend",
      null,
      null
    )
      .doOnResult(AccountStepConsumer(this, 36))
      .start()
  }

  /**
   * Both needVerify and forceVerify are set to true, and the ticket comes from the arguments.
   */
  override fun buildPhoneBindParams(): PhoneBindParams {
    return PhoneBindParams().apply {
      phoneNumber = this@ForceVerifyPhoneInputCodeFragment.getPhoneNumber()
      needVerify = true
      ticket = ArgsStore.readTicket(this@ForceVerifyPhoneInputCodeFragment)
      forceVerify = true
    }
  }

  override fun createTitleConfig(): VerifyPageModel {
    return VerifyPageModel().apply {
      title = getString(R.string.gi0)
      subtitle = getString(R.string.ghz, this@ForceVerifyPhoneInputCodeFragment.getPhoneNumber())
      navTitle = " "
      pageName = "ForceVerifyPhoneInputCodeFragment"
    }
  }

  /**
   * When the manager has no param for this number and code, an error string is shown through
   * onInputChanged and no request is sent.
   */
  override fun submitConditionalBind(code: String, extra: String) {
    val param = ForcePhoneVerificationManager.getParam(getPhoneNumber(), code)
    if (param == null) {
      onInputChanged(0, getString(R.string.jot))
      return
    }


    AccountRequestBuilder
      .apply {
        // When originParam is present, the keys below are written into that same map; otherwise a
        // new LinkedHashMap is used.
        val loginParams = param.originParam ?: linkedMapOf()
        loginParams["mix_mode"] = "1"
        loginParams["mobile"] = StringUtils5.encodeParam(param.mobile)
        loginParams["sms_code"] = StringUtils5.encodeParam(param.code)
        loginParams["type"] = StringUtils5.encodeParam("")
        loginParams["verify_logic_type"] = param.verifyLogicType.toString()
        loginParams["phone_number_source"] =
          PhoneBindSource.DYA_BIND_PHONE_CONDITIONAL_BIND_PHONE.value.toString()
        // profile_key and email_code_key are added only when StringUtils4.hasText accepts their
        // value, so null or textless keys are left out.
        param.profileKey?.takeIf { StringUtils4.hasText(it) }?.let {
          loginParams["profile_key"] = it
        }
        param.emailCodeKey?.takeIf { StringUtils4.hasText(it) }?.let {
          loginParams["email_code_key"] = it
        }
        // The submit is reported before the request starts, so it is recorded even if the request
        // later fails.
        LoginReporter.reportVerifySubmit(true, "phone", this@ForceVerifyPhoneInputCodeFragment, false, null)
        // The request from loginParams sends its result to AccountFlowConsumer and its failures to
        // DispatchingConsumer2. It is passed with this fragment to bindLifecycle, and the returned
        // request gets AccountStepConsumer before start().
        AccountRequestExecutor.bindLifecycle(
          this@ForceVerifyPhoneInputCodeFragment,
          this@ForceVerifyPhoneInputCodeFragment,
          ObservableFactory.fromSource(OriginParamSource(
            this@ForceVerifyPhoneInputCodeFragment,
            loginParams
          )).doOnResult(
            AccountFlowConsumer(this@ForceVerifyPhoneInputCodeFragment, this@ForceVerifyPhoneInputCodeFragment, param, 1)
          ).doOnFailure(DispatchingConsumer2(param, this@ForceVerifyPhoneInputCodeFragment, 3))
        )
          .doOnResult(AccountStepConsumer(this@ForceVerifyPhoneInputCodeFragment, 35))
          .start()
      }
  }

  companion object {
    const val _pnsPageId = ""
  }
}
