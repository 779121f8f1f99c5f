/*
 * Produces the suspending body of a purchase flow: it picks the IAP biz content when non-empty,
 * else the plain biz content, and copies and enriches the params. It then starts the purchase on
 * the IO dispatcher with a callback holding the emitter and suspends until the emitter closes.
 */
package app.ui

internal fun PaymentConfig.purchaseBlock(): suspend Emitter.() -> Unit = {
    TraceLogger.begin("WalletIapSdkService@46f0.purchase\$1")
    val emitter = this
    val optionData = details
    val bizContent = if (ViewUtils3.isNotEmpty(optionData.iapBizContent)) {
        optionData.iapBizContent ?: ""
    } else {
        optionData.bizContent ?: ""
    }
    val additionalParams = HashMap(params)

    ParamsEnricher.enrich(additionalParams)

    val callbackWrapper = PaymentCallbackB(this@purchaseBlock, emitter, bizContent)

    CoroutineUtils.runOn(IoDispatcher.dispatcher) {
        this@purchaseBlock.startPurchase(callbackWrapper, additionalParams, bizContent)
    }

    // Keeps the emitter open until its consumer closes it
    AwaitUtils.awaitClose(emitter) { this@purchaseBlock.onPurchaseClosed() }

    TraceLogger.end("WalletIapSdkService@46f0.purchase\$1")
}
