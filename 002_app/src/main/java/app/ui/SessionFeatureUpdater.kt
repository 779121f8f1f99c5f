/*
 * Copies data from each event into the session feature item. The checks are independent ifs, so
 * one event can match more than one branch. Feed item events copy the card fields, count a view
 * unless playType is 1, and stamp the start time. Clicks on special_shaped_card record click_type,
 * and dynamic feature events add key-value pairs.
 */
package app.ui

object SessionFeatureUpdater : FeatureHandler {
    override fun updateSessionFeature(eventContext: EventContext) {
        val feature = eventContext.featureItem
        val event = eventContext.event
        
        if (event is FeedItemEvent) {
            feature.cardId = event.cardId
            feature.cardBusinessType = event.cardBusinessType
            if (event.playType != 1) {
                feature.vv++
            }
            feature.videoStartTimestamp = System.currentTimeMillis()
        }
        
        if (event is ClientEvent && event.eventName == "special_shaped_card") {
            if (event.params.getValue("action_type") == "click") {
                val clickTypeStr = event.params.getValue("click_type")
                val clickType = clickTypeStr?.let { StringParsing.parseIntOrNull(it) }
                // A missing click_type, or one parseIntOrNull returns null for, is stored as 0.
                feature.cardClickType = clickType ?: 0
            }
        }
        
        if (event is DynamicFeatureEvent) {
            // Pairs with an empty key or an empty value are skipped.
            if (event.featureKey.length != 0 && event.featureValue.length != 0) {
                feature.dynamicFeatures.put(event.featureKey, event.featureValue)
            }
        }
    }
}
