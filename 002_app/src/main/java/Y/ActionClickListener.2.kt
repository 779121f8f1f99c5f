package Y

import X.AdRouterProvider
import X.AdUrls
import X.AlertDialogBuilder
import X.AlertDialogButtons
import X.AlertDialogHolder
import X.ChallengeTransformButton
import X.CodeFrequencyChecker
import X.ContestNavigatorProvider
import X.EffectContestEntry
import X.EventParamsBuilder
import X.EventReporter
import X.OtpArguments
import X.OtpOperation
import X.PhoneBindScene
import X.PhoneCodeRequester
import X.PhoneOtpEvents
import X.StringBuilders
import X.TextChecks
import X.TypeStrings
import X.VerifyPhoneParams
import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.account.model.AccountSelectionOption
import com.ss.android.ugc.aweme.account.pii.PiiPhoneOtpFragment
import kotlin.jvm.internal.AFwS203S0000000_30_I1

open class ActionClickListener(var host: Any?, var primaryId: String?, var ticket: String?, val kind: Int) : View.OnClickListener {
    final override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val host = this.host as EffectContestEntry
                val primaryId = this.primaryId
                if (primaryId == null) {
                } else {
                    EventParamsBuilder().also { params ->
                        params.putEncoded("effect_id", primaryId)
                    }.let { eventFactory ->
                        EventReporter.onEvent("effectpage_contest_click", eventFactory.values)
                    }
                }
                ContestNavigatorProvider.get()?.open(this.ticket)
            }
            1 -> {
                val host = this.host as PiiPhoneOtpFragment
                PhoneOtpEvents.baseParams(host).also { eventFactory ->
                    eventFactory.append("button_type", "request_phone_call")
                }.let { eventFactory ->
                    EventReporter.onEvent("choose_help_option", eventFactory.values)
                }
                val primaryId = this.primaryId
                val ticket = this.ticket
                if (TextUtils.isEmpty(primaryId) && ticket.isNullOrEmpty()) {
                } else {
                    val str = StringBuilders.build(StringBuilders.obtain().append(primaryId).append("_voice"))
                    CodeFrequencyChecker.check(host.activity, str, host.getVerificationStep())?.let { checkCodeFrequencyLimit ->
                        checkCodeFrequencyLimit.limit?.let {
                            if (it.isLimited()) {
                                host.context?.let {
                                    it.let { context ->
                                        val builder = AlertDialogBuilder(context)
                                        builder.setMessage(context.getString(2131829714))
                                        AlertDialogButtons.addPositiveButton(builder, AFwS203S0000000_30_I1.`get$arr$`(456))
                                        builder.cancelable = false
                                        AlertDialogHolder(builder).show()
                                        return
                                    }
                                }
                                return
                            }
                        }
                    }
                    LinkedHashMap<String, String>().let { linkedHashMap ->
                        var loginMode = 0
                        if ((OtpArguments.parse(host.arguments)?.operation == OtpOperation.VERIFY_PHONE)) {
                            loginMode = 1
                            VerifyPhoneParams.build(host).let { map ->
                                linkedHashMap.putAll(map)
                            }
                        }
                        if (ticket != null) {
                            linkedHashMap.put("passport_ticket", ticket)
                            linkedHashMap.put("type", TypeStrings.resolve(""))
                            linkedHashMap.put("mix_mode", "1")
                        }
                        if (host.getSelectedAccountOption() is AccountSelectionOption.TargetAccount) {
                            linkedHashMap.putAll(host.getTargetAccountParams())
                        }
                        PhoneCodeRequester.requestVoiceCode(host, host, primaryId, TextChecks.notEmpty(ticket), host.getVerificationStep(), if (loginMode != 0) PhoneBindScene.NON1P_PHONE_BIND else PhoneBindScene.PHONE_SMS_BIND, "user_click", linkedHashMap).onResult(VoiceCodeResultAction(host, str, 13)).start()
                    }
                }
            }
            2 -> {
                val router = AdRouterProvider.get()
                if (router == null || !router.openSchema((this.host as ChallengeTransformButton).hostContext, this.primaryId)) {
                    val openUrlRouter = AdRouterProvider.get()
                    if (openUrlRouter == null || !openUrlRouter.openAdOpenUrl((this.host as ChallengeTransformButton).hostContext, this.primaryId, true)) {
                        val webUrlRouter = AdRouterProvider.get() ?: return
                        if (!webUrlRouter.openAdWebUrl((this.host as ChallengeTransformButton).hostContext, AdUrls.appendSource(AdUrls.normalize(this.ticket), "challenge_transform_button", (this.host as ChallengeTransformButton).challenge!!.cid), "")) {
                            return
                        }
                    }
                }
                // One of the routes opened the link: log the click
                val button = this.host as ChallengeTransformButton
                val putEncodedEventBuilder = EventParamsBuilder()
                putEncodedEventBuilder.putEncoded("tag_id", button.challenge!!.cid)
                putEncodedEventBuilder.putEncoded("enter_from", button.enterInfo!!.enterFrom)
                putEncodedEventBuilder.putEncoded("page_type", "challenge")
                EventReporter.onEvent("click_variable_button", putEncodedEventBuilder.values)
                val clickRouter = AdRouterProvider.get()
                if (clickRouter != null) {
                    button.challenge!!.cid
                    clickRouter.onTransformButtonClick()
                }
            }
        }
    }
}
