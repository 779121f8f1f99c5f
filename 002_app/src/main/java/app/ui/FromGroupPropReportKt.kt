/*
 * Helpers that report prop-related fields through a reporter callback supplied by the caller. One
 * sends the group id and resource id lists taken from a service. The others work out pin "reuse"
 * status from experiment flags and whether the source prop id matches the pin's effect id.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.FeedPropPinModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.FromGroupPropService
import com.ss.android.ugc.aweme.verify.PlusButtonPinExperiment

/**
 * Reports the from-group prop id list and prop resource list
 */
fun reportFromGroupIds(eventReporter: (String, String) -> Unit) {
    val FromGroupPropService = ServiceManager.get().getService(
        (FromGroupPropService::class.java)
    )
    val groupIds = FromGroupPropService.groupIdList()
    val resourceIds = FromGroupPropService.resourceIdList()
    eventReporter("from_group_id_prop_list", groupIds)
    eventReporter("from_group_id_prop_resource_list", resourceIds)
}

/**
 * Calc pin type, "reuse" or empty
 */
fun propReuseType(sourcePropId: String?, propPin: FeedPropPinModel): String {
    // All four checks must pass to get "reuse". For example, a source "123" against a pin effect
    // "456" returns "".
    if (!PlusButtonPinExperiment.enabled
        || sourcePropId.isNullOrBlank()
        || !PlusButtonPinExperiment.atLeastPin
        || sourcePropId != propPin.effectId) {
        return ""
    }
    return "reuse"
}

/**
 * report pin type
 */
fun reportPinType(eventReporter: (String, String) -> Unit, sourcePropId: String?, propPin: FeedPropPinModel) {
    // When the experiment is off, nothing is reported, not even an empty string.
    if (!PlusButtonPinExperiment.enabled) {
        return
    }
    eventReporter("prop_panel_pin_type", propReuseType(sourcePropId, propPin))
}

/**
 * check if reuse mode
 */
fun isPinReuse(sourcePropId: String?, sourceGroupId: String?, propPin: FeedPropPinModel): Boolean {
    // Unlike propReuseType, this needs pinAndApply and a source group of exactly "direct_shoot".
    return PlusButtonPinExperiment.pinAndApply &&
            (!sourcePropId.isNullOrBlank()
                    && sourceGroupId == "direct_shoot"
                    && propPin.effectId == sourcePropId)
}
