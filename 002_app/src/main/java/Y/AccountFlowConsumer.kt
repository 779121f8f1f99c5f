/*
 * Routes one callback result to one of sixteen handlers, chosen by switchIndex, so one consumer
 * class serves sign-up errors, conditional bind login, keyword filtering, age-gate navigation and
 * the email and phone bind, change, PII and unbind flow steps. Each instance carries three untyped
 * captures whose meaning depends on the index. Every handler casts them to the types it expects,
 * so a capture of the wrong type for the given index throws ClassCastException. Every handler
 * wraps its work in TraceLogger.begin and end with the same label. Most flow-step handlers write
 * results into the step's flow-data Bundle and then report to the optional ErrorHandler through
 * onFlowComplete.
 */
package Y

import X.AccountError
import X.AccountFlowHost
import X.AccountLoginHelper
import X.AccountService
import X.AgeGateLoginHandler
import X.ApiResult
import X.AppContextHolder
import X.ArgsStore
import X.AuthResponse
import X.CodeInputHelper
import X.EmailCodeBindFlow
import X.EmailCodeResponse
import X.EmailUnbindStep
import X.ErrorHandler
import X.EventReporter
import X.EventTracker
import X.InputEmailBindStep
import X.InputEmailChangeStep
import X.InputPhoneBindStep
import X.KeywordCountHolder
import X.NavigationHelper
import X.NextPageType
import X.ParamBuilder
import X.PasswordUnbindPhoneStep
import X.PhoneBindFlow
import X.PhoneBindTracker
import X.PhoneCodeResult
import X.PhoneInputResult
import X.PhoneVerifyParams
import X.PiiEmailBindFlow
import X.PiiInputPhoneStep
import X.PiiPhoneInput
import X.RedirectInfo
import X.ResendParams
import X.ResultConsumer
import X.TicketData
import X.ToastBuilder
import X.TraceLogger
import X.VerificationType
import X.VerifyEmailBeforeChangeStep
import X.ViewUtils
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CommonInputEmailFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.services.interceptor.ConditionalBindLoginParam
import com.ss.android.ugc.tiktok.pns.feedsafety.filtervideo.api.FilterKeywordResp

/**
 * One instance handles one case, because switchIndex is fixed at construction. An index outside 0
 * to 15 makes accept do nothing.
 */
open class AccountFlowConsumer(
    captured2: Any?,
    captured1: Any?,
    captured0: Any?,
    val switchIndex: Int
) : ResultConsumer<Any?> {
    // The constructor takes the captures in reverse order.
    var captured0: Any? = captured0
    /**
     * The captures are vars, so they can be reassigned after construction, and each handler reads
     * them when accept runs.
     */
    var captured1: Any? = captured1
    var captured2: Any? = captured2

    /**
     * Handlers 3, 4, 6, 8, 9, 10, 12 and 13 ignore value and act only on their captures. The
     * others cast value to the result type they expect.
     */
    final override fun accept(value: Any?) {
        when (switchIndex) {
            0 -> onPrioritize1PsmsError(value)
            1 -> onConditionalBindLogin(value)
            2 -> onAddKeywords(value)
            3 -> onAgeGateSuccess(value)
            4 -> onInputEmailBindSendCode(value)
            5 -> onVerifyPhoneChangeCode(value)
            6 -> onSendEmailChangeCode(value)
            7 -> onVerifyEmailBeforeChange(value)
            8 -> onVerifyEmailCodeBind(value)
            9 -> onInputPhoneBind(value)
            10 -> onResendPhoneBindCode(value)
            11 -> onVerifyPhoneBindCode(value)
            12 -> onPiiInputPhone(value)
            13 -> onResendPiiEmailCode(value)
            14 -> onVerifyPasswordUnbindEmail(value)
            15 -> onVerifyPasswordUnbindPhone(value)
        }
    }

    /**
     * Handles a failed mobile-code send. A throwable that is not an AccountError, including null,
     * is only traced. For an AccountError it reports the failed sign-up event, then takes exactly
     * one of two paths: navigateB or onFailed.
     */
    private fun onPrioritize1PsmsError(value: Any?) {
        TraceLogger.begin("SignupViewModel@1683.prioritize1PSMSInputSendMobileCode\$2")
        // The nullable cast lets null through, but a value that is not a Throwable throws here,
        // before the closing trace call.
        val t = value as Throwable?
        if (t is AccountError) {
            val params = t
            val viewModel = captured0 as SignupViewModel
            val navigateB = captured1 as Function0<Unit>
            val onFailed = captured2 as Function1<AccountError, Unit>
            // The flow label sent is "login" when the unified login/sign-up experiment is on,
            // otherwise "signup".
            EventReporter.reportEmailSignupFailed(
                params.errorCode,
                viewModel.getEnterFrom(),
                viewModel.getEnterMethod(),
                viewModel.getEventType(),
                if (AccountLoginSignupUnificationExperiment.isLoginUnified()) "login" else "signup",
                null,
                96
            )
            val code = params.errorCode
            // Example: errorCode 1002 or 1003 runs navigateB and never calls onFailed. Any other
            // code, such as 1001, passes the whole error to onFailed.
            if (code == 1002 || code == 1003) {
                navigateB.invoke()
            } else {
                onFailed.invoke(params)
            }
        }
        TraceLogger.end("SignupViewModel@1683.prioritize1PSMSInputSendMobileCode\$2")
    }

    /**
     * Tracks the bind-login response as a phone bind, using the register flag from the captured
     * parameter and the host's mob params. It then redirects using the response's errorInfo.
     */
    private fun onConditionalBindLogin(value: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.conditionalBindLogin\$5")
        val it = value as AuthResponse
        TrackingService.trackBindLogin(
            (captured0 as ConditionalBindLoginParam).isRegister(),
            "phone",
            (captured1 as AccountFlowHost).getMobParams(),
            it.errorInfo,
            null
        )
        val activity = (captured2 as Fragment).activity
        // An unattached fragment has no activity, and then only the tracking above happens.
        if (activity != null) {
            NavigationHelper.navigateToRedirectAddress(NavigationHelper.INSTANCE, activity, null, it.errorInfo, false, null, false, null, 240)
        }
        TraceLogger.end("NetworkHelper@8b8f.conditionalBindLogin\$5")
    }

    /**
     * Treats status_code 0 as success: it logs the event with the captured keyword list, stores
     * the counts and calls the success callback captured1. Any other status calls captured2 once
     * and leaves the stored counts unchanged.
     */
    private fun onAddKeywords(value: Any?) {
        TraceLogger.begin("FilterVideoKeywordPresenter@a6a.addKeywords\$1")
        val it = value as FilterKeywordResp
        if (it.status_code == 0) {
            val builder = ParamBuilder()
            builder.putEncoded("enter_from", "long_press_not_interested")
            builder.putObject(captured0 as List<*>?, "keyword_word")
            EventTracker.onEvent("add_video_filter_kw_success", builder.values)
            val store = KeywordCountHolder.store
            store.save(it.counts.toString(), "tns_filter_keyword_count_self")
            // A totalCounts of -1 falls back to counts for the total key. For example, counts 3
            // with totalCounts -1 stores "3" under both keys, while totalCounts 10 stores "10" as
            // the total.
            if (it.totalCounts == -1) {
                store.save(it.counts.toString(), "tns_filter_keyword_count")
            } else {
                store.save(it.totalCounts.toString(), "tns_filter_keyword_count")
            }
            (captured1 as Function0<Unit>).invoke()
        } else {
            // Only error codes 3008042 and 3008043 pass status_msg through. Every other error
            // gives the callback an empty string.
            if (it.error_code == 3008042 || it.error_code == 3008043) {
                (captured2 as Function1<String?, Unit>).invoke(it.status_msg)
            } else {
                (captured2 as Function1<String?, Unit>).invoke("")
            }
        }
        TraceLogger.end("FilterVideoKeywordPresenter@a6a.addKeywords\$1")
    }

    /**
     * Forwards straight to the handler's navigateTo with the captured fragment and next page,
     * either of which may be null.
     */
    private fun onAgeGateSuccess(value: Any?) {
        TraceLogger.begin("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForLogin\$1\$2")
        (captured0 as AgeGateLoginHandler).navigateTo(captured1 as BaseAccountFlowFragment?, captured2 as NextPageType?)
        TraceLogger.end("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForLogin\$1\$2")
    }

    /**
     * After the bind code is sent, it sets code_sent in the step's flow data and stores the
     * action's email under args_email. Only then does it complete with true, so both values are
     * already in the flow data when onFlowComplete runs.
     */
    private fun onInputEmailBindSendCode(value: Any?) {
        TraceLogger.begin("InputEmailForBindFlowStep@dc9b.handleAction\$1")
        (captured0 as InputEmailBindStep).getFlowContext().getData().putBoolean("code_sent", true)
        ViewUtils.putArgument("args_email", (captured1 as CommonInputEmailFragment.InputEmailActions.ClickSendCodeAction).getParams().email, (captured0 as InputEmailBindStep).getFlowContext().getData())
        (captured2 as ErrorHandler?)?.onFlowComplete(null, true)
        TraceLogger.end("InputEmailForBindFlowStep@dc9b.handleAction\$1")
    }

    /**
     * Applies the action's code-input config and moves its fragment to page 0. It then stores
     * empty email and phone plus the returned token in the captured Bundle before completing with
     * true.
     */
    private fun onVerifyPhoneChangeCode(value: Any?) {
        TraceLogger.begin("VerifyPhoneForChangeFlowStep@df7b.handleAction\$3")
        val it = value as PhoneCodeResult
        CodeInputHelper.applyConfig((captured0 as InputCodeFragment.InputCodeActions.VerifyPhoneCodeActionV1).getParams().codeConfig, (captured0 as InputCodeFragment.InputCodeActions.VerifyPhoneCodeActionV1).getParams().enabled)
        (captured0 as InputCodeFragment.InputCodeActions).getFragment().setPage(0, true)
        ArgsStore.putEmail(captured1 as Bundle?, "")
        ArgsStore.putPhone(captured1 as Bundle?, "")
        ArgsStore.putToken(captured1 as Bundle?, it.token)
        (captured2 as ErrorHandler?)?.onFlowComplete(null, true)
        TraceLogger.end("VerifyPhoneForChangeFlowStep@df7b.handleAction\$3")
    }

    /**
     * Sends the email change code again through the step with true. The ErrorHandler is handed on
     * to the step rather than called here.
     */
    private fun onSendEmailChangeCode(value: Any?) {
        TraceLogger.begin("InputEmailForChangeFlowStep@e0.sendCode\$1")
        (captured0 as InputEmailChangeStep).sendEmailCode(captured1 as BaseAccountFlowFragment?, true, captured2 as ErrorHandler?)
        TraceLogger.end("InputEmailForChangeFlowStep@e0.sendCode\$1")
    }

    /**
     * Same sequence as the phone-change handler, but the config comes from ResendParams and the
     * empty email, empty phone and token go into the step's flow data.
     */
    private fun onVerifyEmailBeforeChange(value: Any?) {
        TraceLogger.begin("VerifyEmailBeforeChangeFlowStep@123.handleAction\$1")
        val it = value as EmailCodeResponse
        CodeInputHelper.applyConfig((captured0 as ResendParams).codeConfig, (captured0 as ResendParams).enabled)
        ArgsStore.putEmail((captured1 as VerifyEmailBeforeChangeStep).flowContext.getData(), "")
        ArgsStore.putPhone((captured1 as VerifyEmailBeforeChangeStep).flowContext.getData(), "")
        ArgsStore.putToken((captured1 as VerifyEmailBeforeChangeStep).flowContext.getData(), it.token)
        (captured2 as ErrorHandler?)?.onFlowComplete(null, true)
        TraceLogger.end("VerifyEmailBeforeChangeFlowStep@123.handleAction\$1")
    }

    /**
     * Resend path for email bind: the fragment resends and the action's email is stored again
     * under args_email. It completes with false, unlike the send and verify handlers, which pass
     * true.
     */
    private fun onVerifyEmailCodeBind(value: Any?) {
        TraceLogger.begin("VerifyEmailCodeForBindFlowStep@1a06.handleAction\$1")
        (captured0 as InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction).getFragment().resendCode()
        ViewUtils.putArgument("args_email", (captured0 as InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction).getParams().email, (captured1 as EmailCodeBindFlow).getFlowContext().getData())
        (captured2 as ErrorHandler?)?.onFlowComplete(null, false)
        TraceLogger.end("VerifyEmailCodeForBindFlowStep@1a06.handleAction\$1")
    }

    /**
     * Stores the entered phone and code_sent in the step's flow data, then tracks using the
     * enter_from value read back from that same Bundle. It completes with true.
     */
    private fun onInputPhoneBind(value: Any?) {
        TraceLogger.begin("InputPhoneForBindFlowStep@e270.handleAction\$1")
        ArgsStore.putPhone((captured0 as InputPhoneBindStep).flowContext.getData(), (captured1 as PhoneInputResult).phone)
        (captured0 as InputPhoneBindStep).flowContext.getData().putBoolean("code_sent", true)
        PhoneBindTracker.track((captured0 as InputPhoneBindStep).flowContext.getData().getString("enter_from"), "1", "0")
        (captured2 as ErrorHandler?)?.onFlowComplete(null, true)
        TraceLogger.end("InputPhoneForBindFlowStep@e270.handleAction\$1")
    }

    /**
     * Marks code_sent before asking the fragment to resend, then completes with false, as the
     * other resend handlers do.
     */
    private fun onResendPhoneBindCode(value: Any?) {
        TraceLogger.begin("VerifyPhoneForBindFlowStep@5b3a.handleAction\$1")
        (captured0 as PhoneBindFlow).getFlowContext().getData().putBoolean("code_sent", true)
        (captured1 as InputCodeFragmentV2.VerifyCodeActions.ClickResendPhoneCodeAction).getFragment().resendCode()
        (captured2 as ErrorHandler?)?.onFlowComplete(null, false)
        TraceLogger.end("VerifyPhoneForBindFlowStep@5b3a.handleAction\$1")
    }

    /**
     * Final phone-bind verification. It applies the code config, reports the send with the result
     * code as a string, applies the redirect for the parsed phone number, shows a toast, and
     * completes with a result Bundle.
     */
    private fun onVerifyPhoneBindCode(value: Any?) {
        TraceLogger.begin("VerifyPhoneForBindFlowStep@5b3a.handleAction\$3")
        val it = value as ApiResult
        CodeInputHelper.applyConfig((captured0 as PhoneVerifyParams).codeConfig, (captured0 as PhoneVerifyParams).enabled)
        AccountLoginHelper.sendCode(captured1 as BaseAccountFlowFragment, true, (captured1 as BaseAccountFlowFragment).getEnterFrom(), (captured1 as BaseAccountFlowFragment).getEnterMethod(), it.data.resultCode.toString(), 1, false, (captured1 as BaseAccountFlowFragment).getPageName())
        // The response data is cast to a nullable RedirectInfo, so a null data value reaches
        // applyRedirect as null.
        NavigationHelper.applyRedirect(PhoneNumberUtil.parseNumber((captured0 as PhoneVerifyParams).phone), captured1 as BaseAccountFlowFragment, it.data as RedirectInfo?)
        val toast = ToastBuilder(AppContextHolder.context)
        toast.setMessage((captured1 as BaseAccountFlowFragment).getString(2131827730))
        toast.show()
        // This is the only non-null Bundle this class passes to onFlowComplete. It carries the
        // checkbox state under ocl_checkbox_checked.
        val bundle = Bundle()
        bundle.putBoolean("ocl_checkbox_checked", (captured0 as PhoneVerifyParams).checkboxChecked)
        (captured2 as ErrorHandler?)?.onFlowComplete(bundle, true)
        TraceLogger.end("VerifyPhoneForBindFlowStep@5b3a.handleAction\$3")
    }

    /**
     * Same steps as the phone-bind input handler, but on the PII step and its own flow context.
     */
    private fun onPiiInputPhone(value: Any?) {
        TraceLogger.begin("PIIInputPhoneFlowStep@1a48.handleAction\$1")
        ArgsStore.putPhone((captured0 as PiiInputPhoneStep).getFlowContext().getData(), (captured1 as PiiPhoneInput).phone)
        (captured0 as PiiInputPhoneStep).getFlowContext().getData().putBoolean("code_sent", true)
        PhoneBindTracker.track((captured0 as PiiInputPhoneStep).getFlowContext().getData().getString("enter_from"), "1", "0")
        (captured2 as ErrorHandler?)?.onFlowComplete(null, true)
        TraceLogger.end("PIIInputPhoneFlowStep@1a48.handleAction\$1")
    }

    /**
     * Same steps as the email-bind resend handler, but the email is stored in the PII flow's data.
     */
    private fun onResendPiiEmailCode(value: Any?) {
        TraceLogger.begin("VerifyPIIEmailForBindFlowStep@cca5.handleAction\$1")
        (captured0 as InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction).getFragment().resendCode()
        ViewUtils.putArgument("args_email", (captured0 as InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction).getParams().email, (captured1 as PiiEmailBindFlow).flowContext.getData())
        (captured2 as ErrorHandler?)?.onFlowComplete(null, false)
        TraceLogger.end("VerifyPIIEmailForBindFlowStep@cca5.handleAction\$1")
    }

    /**
     * Starts password verification on the step and shows the email-unbind verify UI, then launches
     * the account service with a ticket Bundle. onFlowComplete is not called directly. It runs
     * only if the verify UI invokes the lambda, and then with false.
     */
    private fun onVerifyPasswordUnbindEmail(value: Any?) {
        TraceLogger.begin("VerifyPasswordForUnbindEmailFlowStep@fc56.handleAction\$1")
        val it = value as ApiResult
        (captured0 as EmailUnbindStep).startVerification(true, 0, VerificationType.PASSWORD)
        AccountLoginHelper.showEmailUnbindVerify(captured1 as BaseAccountFlowFragment?) {
            (captured2 as ErrorHandler?)?.onFlowComplete(null, false)
        }
        AccountService.launch(17, 1, Bundle().apply {
            // Missing data or a missing ticket becomes an empty string, so the ticket key is
            // always written.
            ViewUtils.putArgument("ticket", (it.data as TicketData?)?.ticket ?: "", this)
        })
        TraceLogger.end("VerifyPasswordForUnbindEmailFlowStep@fc56.handleAction\$1")
    }

    /**
     * Mirrors the email-unbind handler on the phone step and phone verify UI, with the same
     * deferred completion and ticket Bundle.
     */
    private fun onVerifyPasswordUnbindPhone(value: Any?) {
        TraceLogger.begin("VerifyPasswordForUnbindPhoneFlowStep@f163.handleAction\$1")
        val it = value as ApiResult
        (captured0 as PasswordUnbindPhoneStep).startVerification(true, 0, VerificationType.PASSWORD)
        AccountLoginHelper.showPhoneUnbindVerify(captured1 as BaseAccountFlowFragment?) {
            (captured2 as ErrorHandler?)?.onFlowComplete(null, false)
        }
        AccountService.launch(17, 1, Bundle().apply {
            ViewUtils.putArgument("ticket", (it.data as TicketData?)?.ticket ?: "", this)
        })
        TraceLogger.end("VerifyPasswordForUnbindPhoneFlowStep@f163.handleAction\$1")
    }
}
