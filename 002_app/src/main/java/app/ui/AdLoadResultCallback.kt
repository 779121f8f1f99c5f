/*
 * Reacts to a successful load result by setting firstCallFlag, storing the type on the controller,
 * and sending type 0 to handleFirstLoad and any other type to handleRetryLoad. A failed result
 * changes nothing. The BooleanHolder fields let several callbacks share these flags.
 */
package app.ui

class AdLoadResultCallback(
    val firstCallFlag: BooleanHolder,
    val controller: AdController,
    val useFirstFlag: Boolean,
    val useOtherFlag: Boolean,
    val reportedOnce: BooleanHolder
) : DurationChangeCallback {
    override fun onLoadResult(type: Int, success: Boolean) {
        if (!success) {
            return
        }
        firstCallFlag.element = true
        controller.loadIndex = type
        if (type == 0) {
            controller.handleFirstLoad(useFirstFlag)
        } else {
            controller.handleRetryLoad(useOtherFlag)
        }
        // The first successful result only sets the flag; later ones are logged.
        if (!reportedOnce.element) {
            reportedOnce.element = true
            return
        }
        val sender = AdEventSender(controller.eventSource())
        val spec = AdEventSpec.eventType
        val ad = controller.adContext?.awemeRawAd
        // call_type carries the raw type as text, so type 2 is sent as "2".
        sender.logAd(spec as AdEventType, ad) { queryParams ->
            queryParams["call_type"] = type.toString()
        }
    }
}
