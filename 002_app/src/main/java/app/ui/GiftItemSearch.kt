package app.ui

import kotlin.jvm.internal.AFwS182S0000000_18_I1

internal fun GiftPanelState4.findGift(): AnchorGiftItem? {
    return findGiftMatching(AFwS182S0000000_18_I1.`get$arr$`(74))
}

// Searches the activity's items first, then the regular gift list.
internal fun GiftPanelState4.findGiftMatching(predicate: (AnchorGiftItem) -> Boolean): AnchorGiftItem? {
    activity?.also {
        val match = it.items?.firstOrNull(predicate)
        if (match != null) return match
    }
    val match = gifts.firstOrNull(predicate)
    if (match != null) return match
    return null
}
