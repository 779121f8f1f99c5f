/*
 * An email sign-up screen whose behaviour splits on
 * AccountLoginSignupUnificationExperiment.isEnabled(). When the experiment is off, submitting
 * defers to the parent class. When it is on, submitting reads the typed email, saves it to the
 * arguments, and does one of two things: if a countdown for that email is still running, it moves
 * on with a bundle from buildArgsBundle; otherwise it sends an email code request and hands the
 * result to SignUpResultConsumer. onViewCreated focuses the input, sets up one-click login and, in
 * the unified flow, restyles several views. onDestroyView clears the cached optionsView through
 * clearFromXmlViewCache.
 */
package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ArgsStore
import app.ui.AccountRequestBuilder
import app.ui.ConsentLabelHelper
import app.ui.ConsentTextHelper
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.LoginReporter
import app.ui.NextPageType
import app.ui.BindPageSource
import app.ui.OneClickLoginHelper
import app.ui.OtpCodeHelper
import app.ui.RtlUtils
import app.ui.VerifyPageModel
import app.ui.VerificationSender
import app.ui.ViewModelParams
import app.ui.ViewUtils
import lambdas.ViewClickListener
import lambdas.InputPostRunnable
import lambdas.SignUpResultConsumer
import kotlin.jvm.internal.AwS564S0100000_30_I1
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.login.v2.base.AvailableWaysViewModel
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import online.lihon.tiktok.R

class EmailSignUpWithoutTabFragment : EmailSignUpFragment() {
    /**
     * The one-click options container (R.id.hc3). refreshOneClickLogin looks it up only while this
     * is null, and clearFromXmlViewCache resets it so it does not outlive the fragment's view.
     */
    @JvmField
    var optionsView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.a0r
    }

    /**
     * With the experiment off, the parent's submit flow runs unchanged. Everything below applies
     * only to the unified flow.
     */
    public override fun submitSignUp() {
        if (!AccountLoginSignupUnificationExperiment.isEnabled()) {
            super.submitSignUp()
            return
        }
        // If the input box or its edit text is missing, the email becomes an empty string, and
        // that empty value is still saved and used below.
        val email: String = inputBoxView?.inputBox?.editText?.let {
            EditTextUtils.readText(it, EncodedText("", null))
        }?.toString() ?: ""
        ArgsStore.saveEmail(this, email)
        // Looks up a countdown keyed by the activity, the email and the EMAIL_OTP_SIGNUP source.
        val countDown = VerificationSender.findCountDown(
            activity,
            email,
            BindPageSource.EMAIL_OTP_SIGNUP
        )
        // A running timer means no new code request is made here, and the next step gets code_sent
        // set to false. With no countdown, or a stopped one, a fresh code is requested.
        if (countDown?.timer != null && countDown.timer.isRunning()) {
            this.loginOrSignUpRole(buildArgsBundle(email, false))
        } else {
            val params = getBaseParams()
            // These two extra params are written only into this request's copy of the base params.
            params["use_passport_ticket"] = "1"
            params["scene"] = "3"
            AccountRequestBuilder.sendEmailCode(
                AccountRequestBuilder,
                this,
                this,
                email,
                16,
                "click_continue",
                params,
                null,
                null,
                null,
                null,
                960
            ).doOnResult(SignUpResultConsumer(this, email, 3)).start()
        }
    }

    /**
     * The ToS list is hidden only when three things are all true: the show_from_hl_signup_consent
     * argument, the experiment, and its removeEmailSuffixWhenShowTos config flag. The list view is
     * looked up by id only when tosRecyclerView is null, and the result is stored there.
     */
    override fun showOptions() {
        super.showOptions()
        if (arguments?.getBoolean(
                "show_from_hl_signup_consent",
                false
            ) == true && AccountLoginSignupUnificationExperiment.isEnabled()
        ) {
            if (AccountLoginSignupUnificationExperiment.getConfig().removeEmailSuffixWhenShowTos) {
                val recyclerView = tosRecyclerView ?: view?.findViewById<RecyclerView>(R.id.mr3)
                ?.also {
                    tosRecyclerView = it
                }
                if (recyclerView != null) {
                    ViewUtils.setVisible(recyclerView, 8)
                }
            }
        }
    }

    /**
     * Runs the parent's cache clearing first, then drops this class's own cached view.
     */
    override fun clearFromXmlViewCache() {
        super.clearFromXmlViewCache()
        optionsView = null
    }

    /**
     * The page title uses one of two strings, chosen by whether the experiment is enabled. Back
     * navigation is hidden and the next button is shown.
     */
    override fun createTitleConfig(): VerifyPageModel {
        return VerifyPageModel().apply {
            navTitle = " "
            showBack = false
            navSubtitle = ""
            showTitle = true
            title =
                getString(if (AccountLoginSignupUnificationExperiment.isEnabled()) R.string.guj else R.string.f2o)
            showNextButton = true
            unifiedStyle = true
            consentConfig = ViewModelParams(
                null, ConsentTextHelper.primaryText(true),
                ConsentTextHelper.secondaryText(true), null, 9
            )
        }
    }

    /**
     * Clears cached view references after the parent has torn down the view, so no stale View
     * stays held.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    /**
     * The return value of OneClickLoginHelper.setup is stored in isPaused. isShow is true only
     * when the experiment is off, the pluggable service exists and reports availability, and
     * reachThreshold is false.
     */
    override fun refreshOneClickLogin(reachThreshold: Boolean) {
        if (optionsView == null) {
            optionsView = view?.findViewById<View>(R.id.hc3).also {
                optionsView = it
            }
        }
        // One-click login is only offered outside the unified sign-up flow
        val isShow = if (!AccountLoginSignupUnificationExperiment.isEnabled()) {
            val service = pluggableSpi(IOneClickLoginService::class.java)
            service != null && service.isOneClickLoginAvailable() && !reachThreshold
        } else {
            false
        }
        this.isPaused = OneClickLoginHelper.setup(
            optionsView,
            isShow,
            getEnterFrom(), getEnterMethod(), loginType, null, true
        )
    }

    /**
     * The page-enter event is reported only when the experiment is enabled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AccountLoginSignupUnificationExperiment.isEnabled()) {
            LoginReporter.reportPageEnter(
                arguments,
                "tt_account_login_email_sign_page_enter",
                AwS564S0100000_30_I1(this, 101)
            )
        }
    }

    /**
     * Returns the fragment's own arguments bundle, changed in place, when one exists; otherwise it
     * returns a new Bundle. For example, if OtpCodeHelper.supportsEmailLink(email) is true,
     * next_page becomes EMAIL_LINK_LOGIN_OR_SIGNUP; otherwise it becomes
     * EMAIL_OTP_SIGN_UP_UNIFIED. current_scene is always EMAIL_OTP_SIGNUP.
     */
    fun buildArgsBundle(email: String, codeSent: Boolean): Bundle {
        return (arguments ?: Bundle()).apply {
            if (OtpCodeHelper.supportsEmailLink(email)) {
                putInt("next_page", NextPageType.EMAIL_LINK_LOGIN_OR_SIGNUP.value)
            } else {
                putInt("next_page", NextPageType.EMAIL_OTP_SIGN_UP_UNIFIED.value)
            }
            putInt("current_scene", BindPageSource.EMAIL_OTP_SIGNUP.value)
            putBoolean("code_sent", codeSent)
            ViewUtils.putExtra(
                this,
                "get_available_ways_approach",
                AvailableWaysViewModel.GetAvailableWayType(false, false)
            )
        }
    }

    /**
     * The input requests focus right away, and InputPostRunnable is posted on it with a 500 ms
     * delay.
     */
    override public fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputBoxView.inputBox.run {
            requestInputFocus()
            HandlerHook.viewPostDelay(this, InputPostRunnable(this, 6), 500)
        }
        // useRevampLayout is passed as reachThreshold, so when it is true, one-click login is not
        // shown.
        refreshOneClickLogin(useRevampLayout)
        // Unified-flow styling: options are shown, the hc4 text is made visible and wired to a
        // click listener, and hc0 gets spacing of 8, 12, 8 and 16 dp, each converted to pixels and
        // rounded.
        if (AccountLoginSignupUnificationExperiment.isEnabled()) {
            showOptions()

            view.findViewById<TuxTextView?>(R.id.hc4)?.apply {
                ViewUtils.applyVisibility(this, 0)
                bindClickListener(ViewClickListener(this@EmailSignUpWithoutTabFragment, 90), this)
            }
            inputBoxView?.apply {
                inputBox.setSizeVariant(-1)
            }
            view.findViewById<View>(R.id.hc0)?.apply {
                RtlUtils.setRelativeSpacing(
                    this,
                    DimenUtils.roundPx(DpConverter.dpToPx(8)),
                    DimenUtils.roundPx(DpConverter.dpToPx(12)),
                    DimenUtils.roundPx(DpConverter.dpToPx(8)),
                    DimenUtils.roundPx(DpConverter.dpToPx(16)),
                    false,
                    16
                )
            }
            view.findViewById<TuxTextView?>(R.id.hbz)?.apply {
                setTuxFont(51)
            }
        }
        // The consent label depends only on the show_from_hl_signup_consent argument, whether or
        // not the experiment is enabled.
        if (arguments?.getBoolean(
                "show_from_hl_signup_consent",
                false
            ) == true
        ) {
            ConsentLabelHelper.addConsentLabel(view, this)
        }
    }


    companion object {
        const val _pnsPageId = ""
    }
}
