/*
 * Holds an inline specific-gift picker's scenario, its current selection, the display-only mode
 * with its gift list, and the handlers for selecting a gift, for "more" and for display-only taps.
 */
package app.ui

import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode

data class MatchSpecificGiftInlineConfig(
    val scenario: MatchScenario,
    val selectedGiftId: Long,
    val selectedGiftName: String,
    val onGiftSelected: (DesignatedGiftConfig) -> Unit,
    val onMoreClick: () -> Unit,
    val isDisplayOnly: Boolean,
    val displayGifts: List<GiftMode>,
    val onDisplayOnlyTap: () -> Unit,
)
