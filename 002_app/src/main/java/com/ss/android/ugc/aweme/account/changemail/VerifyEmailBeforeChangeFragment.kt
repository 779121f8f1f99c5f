/*
 * Drives the screen that confirms the user's current email with a code before it is changed. When
 * the fragment is created it sends a code automatically, unless it was reached from the
 * change-password flow, in which case it clears that flag and sends nothing. Resending and
 * submitting each take one of two routes: if the action pipeline is enabled, a verify-code action
 * is dispatched; otherwise an account request is built and executed here. The address shown and
 * sent comes from getEmail, which reads either the lazy holder or a cached argument value,
 * depending on the experiment value.
 */
package com.ss.android.ugc.aweme.account.changemail

import app.ui.AccountInputConfig
import app.ui.AccountLoginHelper2
import app.ui.AccountRequestBuilder
import app.ui.AccountRequestTask
import app.ui.ArgsStore
import app.ui.EmailParams
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.RequestCallback2
import app.ui.ResendParams
import app.ui.VerificationType
import app.ui.VerifyPageModel
import app.ui.ViewUtils
import Y.AccountStepConsumer
import lambdas.ViewClickListener
import android.os.Bundle
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.account.model.VerificationMethodType
import java.util.ArrayList
import kotlin.jvm.internal.AwS533S0100000_30_I1

class VerifyEmailBeforeChangeFragment : InputCodeFragmentV2() {

    @JvmField
    var cachedEmail: String? = null

    // A negative experiment value reads the email through the lazy holder instead of the argument cache.
    @JvmField
    val emailExperiment: Int = FeatureFlags52.value

    /**
     * The holder exists only when the experiment value is negative, and getEmail applies !! under
     * that same test, so both conditions must stay in step.
     */
    @JvmField
    val lazyEmail: LazyValue<*>? =
        if (emailExperiment < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 82)) else null

    override fun resendCode() {
        // With the action pipeline enabled, the resend is handed to a dispatched action; otherwise
        // a request tagged "resend" is built and run, and failures go to the callback attached in
        // requestVerifyCode.
        if (actions().isEnabled()) {
            actions().dispatch(
                InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction(EmailParams(getEmail()), this)
            )
            return
        }
        requestVerifyCode("resend").execute()
    }

    override fun initVerificationMethod() {
        super.initVerificationMethod()
        // Runs after the base class has set up its methods, so email ends up as the active
        // verification type.
        refreshVerifyState(VerificationType.EMAIL)
    }

    override fun buildInputConfig(): AccountInputConfig {
        return AccountInputConfig().apply {
            phoneOrEmail = getEmail()
            ActionText = false
            hasSlideProtect = false
        }
    }

    override fun buildTitleConfig(): VerifyPageModel {
        return VerifyPageModel().apply {
            title = getString(2131823167)
            subtitle = getString(2131834654, getEmail())
            headerText = " "
            showTip = false
        }
    }

    fun getEmail(): String? {
        if (emailExperiment < 0) {
            return lazyEmail!!.value as String?
        }
        var email = cachedEmail
        // A null read leaves the cache empty, so the next call reads the arguments again.
        if (email == null) {
            email = ArgsStore.readEmail(arguments)
            cachedEmail = email
        }
        return email
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    /**
     * Requests an email code for the current address; [reason] names what triggered the send.
     */
    fun requestVerifyCode(reason: String): AccountRequestTask {
        // The returned task has not been executed yet; resendCode and onCreate each call execute
        // on it.
        val codeType = verifyCodeType()
        return AccountRequestBuilder.sendEmailCode(
            this,
            this@VerifyEmailBeforeChangeFragment,
            getEmail(),
            codeType,
            reason,
            AccountLoginHelper2.extraInfo(this)
        ).onFailure(RequestCallback2(this, 12))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the flag means later checks in this fragment see it as unset; while it is set,
        // the automatic send below is skipped.
        if (ArgsStore.isFromChangePwd(this)) {
            // clear from change pwd flag
            ArgsStore.setFromChangePwd(this, false)
            return
        }
        // Otherwise a code is requested as soon as the fragment is created, with the reason
        // "auto_system".
        requestVerifyCode("auto_system").execute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val switchView: TuxTextView = messageView()
        val type: VerificationMethodType = verificationType()
        // The switch link is shown (0, View.VISIBLE) only when at least one other verification
        // method exists, and removed (8, View.GONE) when there are none.
        ViewUtils.setVisibility(
            switchView,
            if (!(AccountLoginHelper2.otherVerificationMethods(this, type) as ArrayList<*>).isEmpty()) 0 else 8
        )
        messageView().text = getString(2131823166)
        ViewUtils.setOnClick(messageView(), ViewClickListener(this, 37))
        refreshViews()
    }

    override fun submitVerifyCode(verifyCode: String?, showVerificationStyle: String?) {
        if (actions().isEnabled()) {
            // The dispatched parameters carry an empty string in the email slot, and the
            // verifyOldEmailCode request below takes no address either.
            actions().dispatch(
                InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction(
                    ResendParams(
                        "",
                        verifyCode,
                        showVerificationStyle,
                        requestToken(),
                        historyPage,
                        enterFrom
                    ),
                    this@VerifyEmailBeforeChangeFragment
                )
            )
            return
        }
        val codeType = verifyCodeType()
        // Success and error are routed to two different step consumers on this fragment.
        AccountRequestBuilder.verifyOldEmailCode(
            this,
            this@VerifyEmailBeforeChangeFragment,
            verifyCode,
            codeType,
            AccountLoginHelper2.extraInfo(
                this@VerifyEmailBeforeChangeFragment
            ),
            showVerificationStyle,
            requestToken()
        )
            .onSuccess(AccountStepConsumer(this@VerifyEmailBeforeChangeFragment, 18))
            .onError(AccountStepConsumer(this@VerifyEmailBeforeChangeFragment, 19))
            .execute()
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiKicyJiHELIOSIpJC46JGsaLD06LjwJJC46JAcpLyAhLQYkKCE0LQM+KCg+LSs4"
    }
}
