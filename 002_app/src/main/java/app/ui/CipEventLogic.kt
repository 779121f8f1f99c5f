/*
 * Records the analytics events of the CIP ad flow through logAd, which comes from AdBaseLogic.
 * Each method builds an event with CipEventBuilder.event or labeledEvent. When the event has
 * parameters, the method also passes a group of parameter keys and fills exactly those keys in the
 * trailing block. Events keyed by tag fall back to "draw_ad" when no tag is given.
 */
package app.ui

class CipEventLogic(vararg args: Any?) : AdBaseLogic(*args), CipEventContract {
    /**
     * No bindings are declared here, so every parameter value comes from the put calls in each
     * method's block.
     */
    override val internalLogics: Array<EventLogicBinding<*>> = emptyArray()

    /**
     * Nullable arguments go to put unchanged, so a null retryCount, storeName or duration is still
     * sent under its key. For example, MiniCardPresenter.didShow calls this with (1, 0, null,
     * null).
     */
    override fun logCipExecuteResult(resultCode: Int, retryCount: Int?, storeName: Int?, duration: Int?) {
        logAd(CipEventBuilder.event("draw_ad", "cip_execute_result", CipEventBuilder.group(EventParamKeys.resultCode, EventParamKeys.retryCount, EventParamKeys.storeName, EventParamKeys.duration))) {
            put(EventParamKeys.resultCode, resultCode)
            put(EventParamKeys.retryCount, retryCount)
            put(EventParamKeys.storeName, storeName)
            put(EventParamKeys.duration, duration)
        }
    }

    fun logCipOtherClick() {
        logAd(CipEventBuilder.labeledEvent("draw_ad", "otherclick", "cip_push"))
    }

    fun logCipOtherClickButton(adId: Long?, tag: String?, buttonLabel: String?, policyTitle: String?) {
        // A null tag falls back to "draw_ad", so callers without a source still produce a valid
        // enter-from value.
        val enterFrom = tag ?: "draw_ad"
        logAd(CipEventBuilder.labeledEvent(enterFrom, "otherclick", "button", CipEventBuilder.group(EventParamKeys.buttonLabel, EventParamKeys.adId, EventParamKeys.policyTitle))) {
            put(EventParamKeys.buttonLabel, buttonLabel)
            put(EventParamKeys.adId, adId)
            put(EventParamKeys.policyTitle, policyTitle)
        }
    }

    fun logCipOtherClickPolicyGotIt() {
        logAd(CipEventBuilder.labeledEvent("draw_ad", "otherclick", "cip_halfscreen_policy_gotit"))
    }

    fun logCipOtherClickPolicyUrl() {
        logAd(CipEventBuilder.labeledEvent("draw_ad", "otherclick", "cip_halfscreen_policy_url"))
    }

    fun logCipOtherClickPolicyLabel(adId: Long?, tag: String?, label: String?, buttonLabel: String?) {
        val enterFrom = tag ?: "draw_ad"
        // The tag and the label fall back independently of each other. For example, tag "x" with a
        // null label logs ("x", "otherclick", "cip_policy_label").
        val eventLabel = label ?: "cip_policy_label"
        logAd(CipEventBuilder.labeledEvent(enterFrom, "otherclick", eventLabel, CipEventBuilder.group(EventParamKeys.buttonLabel, EventParamKeys.adId))) {
            put(EventParamKeys.buttonLabel, buttonLabel)
            put(EventParamKeys.adId, adId)
        }
    }

    fun logCipOtherShowPush() {
        logAd(CipEventBuilder.labeledEvent("draw_ad", "othershow", "cip_push"))
    }

    fun logCipOtherShowPolicy() {
        logAd(CipEventBuilder.labeledEvent("draw_ad", "othershow", "cip_halfscreen_policy"))
    }

    fun logCipPolicyShow(adId: Long?, tag: String?, label: String?, buttonLabel: String?) {
        val enterFrom = tag ?: "draw_ad"
        val eventLabel = label ?: "cip_policy_label"
        // Uses the same fallbacks and parameters as logCipOtherClickPolicyLabel, but the event
        // name is "cip_policy_show" instead of "otherclick".
        logAd(CipEventBuilder.labeledEvent(enterFrom, "cip_policy_show", eventLabel, CipEventBuilder.group(EventParamKeys.buttonLabel, EventParamKeys.adId))) {
            put(EventParamKeys.buttonLabel, buttonLabel)
            put(EventParamKeys.adId, adId)
        }
    }

    fun logCipDownloadFail(errorCode: Int) {
        logAd(CipEventBuilder.event("draw_ad", "cip_download_fail", CipEventBuilder.group(EventParamKeys.errorCode))) {
            put(EventParamKeys.errorCode, errorCode)
        }
    }

    /**
     * The caller supplies the event name verbatim, and no parameter group is attached.
     */
    fun logPlayableEvent(event: String) {
        logAd(CipEventBuilder.event("draw_ad", event))
    }

    fun logCipSamsungStoreDeeplinkSuccess(storeName: Int?) {
        logAd(CipEventBuilder.event("draw_ad", "samsung_store_deeplink_success", CipEventBuilder.group(EventParamKeys.storeName))) {
            put(EventParamKeys.storeName, storeName)
        }
    }
}
