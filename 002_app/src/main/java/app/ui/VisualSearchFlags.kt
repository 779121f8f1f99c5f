/*
 * Caches VisualSearchSettings.flags on first use and offers checks on event names and on single
 * bits of those flags.
 */
package app.ui

private val flagsValue = lazy { VisualSearchSettings.flags }

private val askEvents = arrayOf(
    "click_visual_search_ask_tab",
    "click_visual_search_ask_button",
    "click_visual_search_info_card"
).toSet()

internal fun currentFlags(): Int = flagsValue.value

internal fun isInfoEvent(eventName: String): Boolean =
    eventName == "click_info" || askEvents.contains(eventName)

/**
 * Tests the bit with value 32; the flags are read only once, so later settings changes are not
 * seen.
 */
internal fun hasAskFlag(): Boolean = (currentFlags() and 32) != 0
