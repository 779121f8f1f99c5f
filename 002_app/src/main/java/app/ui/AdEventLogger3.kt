/*
 * Turns checkout and payment callbacks into ad log events for one ad. Each override picks a fixed
 * log type and lets the event fill the payload through its buildAdLog. logAd then forwards to one
 * shared AdLogSender built from the ad context and extras. An event is dropped when that sender
 * has no context.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

class AdEventLogger3(
    val ad: AwemeRawAd,
    adContext: AdContext4,
    val extras: Map<String, String>,
) : CheckoutEventSink {

    /**
     * Built once at construction, so every override logs with the same context and extras for the
     * life of this object.
     */
    val logger = AdLogSender(adContext, extras)

    /**
     * The builder is passed to the sender unchanged; AdLogSender decides whether and when it runs
     * on the payload.
     */
    fun logAd(adLog: AdLogEvent, builder: AdLogPayloadBuilder.() -> Unit) {
        val sender = logger
        // Only logs when the sender holds a context
        if (sender.adContext != null) {
            // The cast throws ClassCastException at runtime if the log object passed in is not an
            // AdLogEntity.
            sender.logAd(adLog as AdLogEntity, ad, builder)
        }
    }

    override fun onSecondCheckoutCancel(event: CheckoutCancelEvent) {
        logAd(SecondCheckoutCancelLog) { event.buildAdLog(this) }
    }

    override fun onThirdCheckoutCancel(event: CheckoutCancelEvent) {
        logAd(ThirdCheckoutCancelLog) { event.buildAdLog(this) }
    }

    override fun onCheckoutCancel(event: CheckoutCancelEvent) {
        logAd(CheckoutCancelLog) { event.buildAdLog(this) }
    }

    override fun onSecondCheckoutStep(event: CheckoutStepEvent) {
        logAd(SecondCheckoutStepLog) { event.buildAdLog(this) }
    }

    override fun onFifthCheckoutStep(event: CheckoutStepEvent) {
        logAd(FifthCheckoutStepLog) { event.buildAdLog(this) }
    }

    override fun onFourthCheckoutStep(event: CheckoutStepEvent) {
        logAd(FourthCheckoutStepLog) { event.buildAdLog(this) }
    }

    override fun onThirdCheckoutStep(event: CheckoutStepEvent) {
        logAd(ThirdCheckoutStepLog) { event.buildAdLog(this) }
    }

    override fun onCheckoutStep(event: CheckoutStepEvent) {
        logAd(CheckoutStepLog) { event.buildAdLog(this) }
    }

    override fun onSixthCheckoutStep(event: CheckoutStepEvent) {
        logAd(SixthCheckoutStepLog) { event.buildAdLog(this) }
    }

    override fun onPaymentFailure(event: PaymentFailureEvent) {
        logAd(PaymentFailureLog) { event.buildAdLog(this) }
    }

    /**
     * Logs under CheckoutUpdateLog even though it receives the same event type as
     * onPaymentFailure.
     */
    override fun reportCheckoutUpdate(event: PaymentFailureEvent) {
        logAd(CheckoutUpdateLog) { event.buildAdLog(this) }
    }

    override fun onCredentialRequest(event: CredentialRequestEvent) {
        logAd(CredentialRequestLog) { event.buildAdLog(this) }
    }

    override fun onPaymentSuccess(event: PaymentSuccessEvent) {
        logAd(PaymentSuccessLog) { event.buildAdLog(this) }
    }
}
