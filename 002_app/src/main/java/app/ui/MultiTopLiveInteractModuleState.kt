/*
 * Immutable view state for the interact module. It carries the interaction items, play tabs, feed
 * source and a source string, plus an optional random-chat update holder and an expiry flag.
 */
package app.ui

import webcast.api.feed.MGModuleInteraction
import webcast.api.feed.MGModuleTab

data class MultiTopLiveInteractModuleState(
    val interactModuleItems: List<MGModuleInteraction>,
    val playTabs: List<MGModuleTab>,
    val scene: FeedSource,
    val updateRandomChat: ValueHolder5<Unit>?,
    val isDataExpired: Boolean,
    val source: String
) : ViewState {
    /**
     * Leaves updateRandomChat null and isDataExpired false.
     */
    constructor(
        interactModuleItems: List<MGModuleInteraction>,
        playTabs: List<MGModuleTab>,
        scene: FeedSource,
        source: String
    ) : this(
        interactModuleItems,
        playTabs,
        scene,
        null,
        false,
        source
    )

    /**
     * Runs for every instance, including those made by copy, so each state change is logged with
     * its source.
     */
    init {
        Logger13.info("legolas_show", "init MultiTopLiveInteractModuleState source=$source")
    }
}
