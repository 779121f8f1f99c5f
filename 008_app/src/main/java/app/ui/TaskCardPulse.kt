package app.ui

import androidx.compose.foundation.ScrollState

/** Scrolls the task card content to its end. */
internal suspend fun scrollTaskCardToEnd(scrollState: ScrollState) {
    // maxValue is read once, so content that grows during the animation is not followed.
    scrollState.animateScrollTo(scrollState.maxValue)
}
