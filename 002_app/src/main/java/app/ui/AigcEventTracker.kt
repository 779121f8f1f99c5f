/*
 * Builds analytics events for AI effect interactions and generation popups. Each public entry
 * point makes a small map of event-specific params and passes it to trackEvent. trackEvent merges
 * that map over a base map read from the effect model, logs the result, then sends it. The
 * caller's params are applied last, so they replace any base key with the same name.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel

object AigcEventTracker {

    fun trackEffectInteraction(effectModel: AIGCOfflineModel?, firstShootTabName: String?) {
        val uploadImageCnt =
            if (effectModel?.subAiPropType == "v2v") "0" else "1"
        // shoot_tab_name is added only when non-null; otherwise the model's shootTabName from the
        // base map stays.
        val params = if (firstShootTabName != null) {
            mapOf("upload_image_cnt" to uploadImageCnt, "shoot_tab_name" to firstShootTabName)
        } else {
            mapOf("upload_image_cnt" to uploadImageCnt)
        }
        trackEvent(
            eventName = "ai_effect_interaction",
            effectModel = effectModel,
            enterFrom = "video_shoot_page",
            params = params
        )
    }

    fun trackPopupShow(effectModel: AIGCOfflineModel?, popupType: String?) {
        // popupType may be null, so the value passed on can be null.
        val params = mapOf(
            "popup_type" to popupType
        )
        trackEvent(
            eventName = "ai_generation_popup_show",
            effectModel = effectModel,
            enterFrom = "video_shoot_page",
            params = params
        )
    }

    fun trackEvent(
        eventName: String,
        effectModel: AIGCOfflineModel?,
        enterFrom: String,
        params: Map<String, String?>
    ) {
        // With a null model, fields using ?: "" become empty strings and the rest are null.
        // is_offline_loading becomes the text "null", because toString runs on the nullable
        // result.
        val finalParams = mutableMapOf(
            "prop_id" to effectModel?.propId,
            "creation_id" to effectModel?.creationId,
            "resource_id" to effectModel?.resourceId,
            "enter_from" to enterFrom,
            "enter_method" to (effectModel?.enterMethod ?: ""),
            "effect_source" to effectModel?.effectSource,
            "is_ai_prop" to effectModel?.isAiProp,
            "ai_prop_type" to effectModel?.aiPropType,
            "is_async" to effectModel?.isAsync,
            "sub_ai_prop_type" to effectModel?.subAiPropType,
            "ai_prop_model_name" to effectModel?.aiPropModelName,
            "tab_key" to (effectModel?.tabKey ?: ""),
            "shoot_tab_name" to (effectModel?.shootTabName ?: ""),
            "prop_selected_from" to (effectModel?.propSelectedFrom ?: ""),
            "shoot_way" to (effectModel?.shootWay ?: ""),
            "is_default_prop" to (effectModel?.isDefaultProp ?: ""),
            "prop_trigger_type" to (effectModel?.aigcInteractionType ?: ""),
            "is_offline_loading" to effectModel?.isOfflineLoading.toString(),
        )
        // Caller keys replace base keys. For example, shoot_tab_name "photo" from
        // trackEffectInteraction replaces the model's value.
        finalParams.putAll(params)
        AigcLogger.log(LogModule.AIGC.tag, "event: $eventName eventParams: $finalParams")
        EventLogger2.logEvent(eventName, finalParams)
    }
}
