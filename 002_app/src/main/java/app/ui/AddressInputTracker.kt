/*
 * Sends analytics events for the address edit page. Every method first reads
 * AddressEditFragment.currentFragment and sends nothing when it is null. Each method passes either
 * a builder lambda or a parameter object to a launcher chosen per event type. Instance methods add
 * "page_name" from the view model before any caller maps. The companion keeps static values shared
 * across the page: BackStackLogListener reads inputMethod and rank into its report and then sets
 * both back to null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel

/**
 * The view model supplies the page name to each instance report and the sugInput flags used in
 * reportBoxEventLog.
 */
class AddressInputTracker(
    val viewModel: AddressEditViewModel
) {

    /**
     * Adds page_name and event_name first, then the caller's innerParams through putAll, then
     * extraParams through withNotCheckParams.
     */
    fun reportPageEvent(
        extraParams: Map<String, Any>,
        innerParams: HashMap<String, Any>,
        eventName: String
    ) {
        val addressEditFragment = AddressEditFragment.currentFragment
        if (addressEditFragment != null) {
            PageEventLauncher().report(addressEditFragment) { laneParams ->
                laneParams.plusAssign("page_name", viewModel.getPageName())
                laneParams.plusAssign("event_name", eventName)
                laneParams.putAll(innerParams)
                laneParams.withNotCheckParams(extraParams)
            }
        }
    }

    /**
     * Reports one input box by its key. is_empty is derived from the value, so a value of "" sends
     * "1" and "12" sends "0". extraParams go in through putAll and params through
     * withNotCheckParams.
     */
    fun reportInputChange(
        key: String,
        value: String,
        extraParams: HashMap<String, Any>,
        params: Map<String, Any>
    ) {
        val addressEditFragment = AddressEditFragment.currentFragment
        if (addressEditFragment != null) {
            BannerExposureReporter().report(addressEditFragment) { laneParams ->
                laneParams.plusAssign("page_name", viewModel.getPageName())
                laneParams.plusAssign("input_box_name", key)
                laneParams.plusAssign("is_empty", if (value.isEmpty()) "1" else "0")
                laneParams.putAll(extraParams)
                laneParams.withNotCheckParams(params)
            }
        }
    }

    /**
     * A null item, or an item whose dto key is null, sends input_box_name as "". canScrollTs is
     * passed to enter_time as given, null included. has_normal_input is "1" only when
     * hasPendingInput is true.
     */
    fun reportFieldFilled(
        item: InputItemState?,
        canScrollTs: Long?,
        hasPendingInput: Boolean,
        params: Map<String, Any>
    ) {
        val addressEditFragment = AddressEditFragment.currentFragment
        if (addressEditFragment != null) {
            AddressEventLauncher().report(addressEditFragment) { laneParams ->
                laneParams.plusAssign("page_name", viewModel.getPageName())
                laneParams.plusAssign("input_box_name", item?.dto?.key ?: "")
                laneParams.plusAssign("enter_time", canScrollTs)
                laneParams.plusAssign("has_normal_input", if (hasPendingInput) "1" else "0")
                laneParams.withNotCheckParams(params)
            }
        }
    }

    /**
     * Delegates to reportEvent with the fixed name "zipcode_unknown" and the fixed sug_type
     * "geo_2". The flag entries are Ints (1 or 0) rather than the "1"/"0" strings used elsewhere.
     */
    fun reportBoxEventLog(
        buttonType: String,
        cancelReason: String,
        inputBoxName: String
    ) {
        reportEvent(
            "zipcode_unknown",
            extraParams = mapOf(
                Pair("sug_type", "geo_2"),
                Pair("button_type", buttonType),
                Pair("cancel_reason", cancelReason),
                Pair("input_box_name", inputBoxName),
                Pair("has_auto_input", if (viewModel.sugInput != null) 1 else 0),
                Pair("has_sug_input", if (viewModel.sugInput != null) 1 else 0)
            )
        )
    }

    /**
     * Builds RankedEventParams with zero timestamps, a false flag, and the given rank, which may
     * be null.
     */
    fun reportRankedEvent(eventType: String, rank: Int?) {
        val addressEditFragment = AddressEditFragment.currentFragment
        if (addressEditFragment != null) {
            LaneSelectionHandler().report(addressEditFragment, RankedEventParams(0L, rank, 0L, eventType, false))
        }
    }

    /**
     * Both maps are optional. params defaults to an empty HashMap, and extraParams is only added
     * when a caller supplies it.
     */
    fun reportEvent(
        eventName: String,
        params: Map<String, Any> = HashMap(),
        extraParams: Map<String, Any>? = null
    ) {
        val addressEditFragment = AddressEditFragment.currentFragment
        if (addressEditFragment != null) {
            ButtonClickEvent().report(addressEditFragment) { laneParams ->
                laneParams.plusAssign("page_name", viewModel.getPageName())
                laneParams.plusAssign("event_name", eventName)
                laneParams.withNotCheckParams(params)
                if (extraParams != null) {
                    laneParams.withNotCheckParams(extraParams)
                }
            }
        }
    }

    /**
     * Works like reportEvent, but writes the caller's value under event_type instead of
     * event_name.
     */
    fun reportUserAction(
        eventType: String,
        params: Map<String, Any> = HashMap(),
        extraParams: Map<String, Any>? = null
    ) {
        val addressEditFragment = AddressEditFragment.currentFragment
        if (addressEditFragment != null) {
            AnimationEffectTypeA().report(addressEditFragment) { laneParams ->
                laneParams.plusAssign("page_name", viewModel.getPageName())
                laneParams.plusAssign("event_type", eventType)
                laneParams.withNotCheckParams(params)
                if (extraParams != null) {
                    laneParams.withNotCheckParams(extraParams)
                }
            }
        }
    }

    /**
     * event_type and event_name are written only when given, so a call with both null sends
     * page_name plus params alone.
     */
    fun reportDefaultedEvent(
        params: HashMap<String, Any>,
        eventType: String? = null,
        eventName: String? = null
    ) {
        val addressEditFragment = AddressEditFragment.currentFragment
        if (addressEditFragment != null) {
            AddressRefreshLauncher().report(addressEditFragment) { laneParams ->
                laneParams.plusAssign("page_name", viewModel.getPageName())
                if (eventType != null) {
                    laneParams.plusAssign("event_type", eventType)
                }
                if (eventName != null) {
                    laneParams.plusAssign("event_name", eventName)
                }
                laneParams.putAll(params)
            }
        }
    }

    /**
     * Hands this tracker and every argument to InputResultParamsBuilder, which fills in the
     * parameters in place of an inline lambda.
     */
    fun reportInputResult(
        checked: Boolean,
        innerParams: HashMap<String, Any>,
        eventName: String,
        inputBoxName: String,
        params: Map<String, Any>
    ) {
        val addressEditFragment = AddressEditFragment.currentFragment
        if (addressEditFragment != null) {
            AddressRequestLauncher().report(
                addressEditFragment,
                InputResultParamsBuilder(eventName, innerParams, checked, inputBoxName, this, params)
            )
        }
    }

    /**
     * Static fields, so all instances and callers see one value at a time. Whoever fills
     * inputMethod or rank must expect BackStackLogListener to clear them after its report.
     */
    companion object {
        @JvmField
        var inputMethod: String? = null

        @JvmField
        var pendingFlag: Boolean? = null

        @JvmField
        var pendingKey: String? = null

        @JvmField
        var rank: Int? = null

        /**
         * Has no view model here, so unlike the instance methods it sends no page_name.
         */
        @JvmStatic
        fun reportInputEvent(eventType: String, params: HashMap<String, Any>) {
            val addressEditFragment = AddressEditFragment.currentFragment
            if (addressEditFragment != null) {
                AddressRequestLauncher().report(addressEditFragment) { laneParams ->
                    laneParams.plusAssign("event_type", eventType)
                    laneParams.putAll(params)
                }
            }
        }

        /**
         * Writes the caller's value under the key "type", and sends no page_name.
         */
        @JvmStatic
        fun reportSimpleEvent(type: String, eventName: String, params: Map<String, Any>) {
            val addressEditFragment = AddressEditFragment.currentFragment
            if (addressEditFragment != null) {
                AddressRefreshLauncher().report(addressEditFragment) { laneParams ->
                    laneParams.plusAssign("type", type)
                    laneParams.plusAssign("event_name", eventName)
                    laneParams.withNotCheckParams(params)
                }
            }
        }

        /**
         * Adds the three box fields first, then params, then extraParams.
         */
        @JvmStatic
        fun reportBoxEvent(
            buttonType: String,
            cancelReason: String,
            inputBoxName: String,
            extraParams: Map<String, Any>,
            params: Map<String, Any>
        ) {
            val addressEditFragment = AddressEditFragment.currentFragment
            if (addressEditFragment != null) {
                AddressRequestLauncher().report(addressEditFragment) { laneParams ->
                    laneParams.plusAssign("button_type", buttonType)
                    laneParams.plusAssign("cancel_reason", cancelReason)
                    laneParams.plusAssign("input_box_name", inputBoxName)
                    laneParams.withNotCheckParams(params)
                    laneParams.withNotCheckParams(extraParams)
                }
            }
        }
    }
}
