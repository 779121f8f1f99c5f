/*
 * Logs a single deeplink-success event labeled "minicard". Four of its keys are declared through
 * internalLogics bindings whose providers return null. The remaining two keys, callerId and
 * resultCode, are put directly in the logging block.
 */
package app.ui

class DeeplinkSuccessLogic(vararg args: Any?) : AdBaseLogic(*args) {
    override val internalLogics: Array<EventLogicBinding<*>> = arrayOf(
        EventLogicBinding(DeeplinkParamKeys.deeplinkId) { null },
        EventLogicBinding(DeeplinkParamKeys.sourceType) { null },
        EventLogicBinding(DeeplinkParamKeys.eventTime) { null },
        EventLogicBinding(DeeplinkParamKeys.packageName) { null }
    )

    fun logDeeplinkSuccess(callerId: Int, resultCode: Int?) {
        // The current experiment tag chooses the enter-from value, and "draw_ad" is used when no
        // tag is set.
        val tag = ExperimentManager2.currentTag ?: "draw_ad"
        logAd(DeeplinkEventBuilder.labeledEvent(tag, "qip_deeplink_success", "minicard", DeeplinkEventBuilder.group(DeeplinkParamKeys.deeplinkId, DeeplinkParamKeys.sourceType, DeeplinkParamKeys.eventTime, DeeplinkParamKeys.packageName, DeeplinkParamKeys.callerId, DeeplinkParamKeys.resultCode))) {
            put(DeeplinkParamKeys.callerId, callerId)
            put(DeeplinkParamKeys.resultCode, resultCode)
        }
    }
}
