/*
 * UI state for the coin tab: flags for the bottom-tab and reward-tab bubbles and Lottie pausing,
 * plus an optional bubble, all defaulting to off or null.
 */
package app.ui

import com.bytedance.touchpoint.api.model.BottomTabBubble

data class CoinTabDataState(
    val showBottomTabBubble: Boolean = false,
    val showRewardTabBubble: Boolean = false,
    val pauseLottie: Boolean = false,
    val bubble: ValueHolder<BottomTabBubble>? = null
) : ViewModelState
