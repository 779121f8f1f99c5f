/*
 * Wraps composable content so it lays out in the opposite direction to its surroundings:
 * left-to-right becomes right-to-left, and any other direction becomes left-to-right.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun Content(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalLayoutDirection provides when (LocalLayoutDirection.current) {
            LayoutDirection.Ltr -> LayoutDirection.Rtl
            else -> LayoutDirection.Ltr
        },
    ) { content() }
}
