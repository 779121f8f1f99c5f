/*
 * Wraps a subclass's Body in a clickable Box, calling secondaryAction once when it enters
 * composition and primaryAction on each tap.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

abstract class BasePlaceholder {

    var primaryAction: () -> Unit = {}

    var secondaryAction: () -> Unit = {}

    @Composable
    fun Content(modifier: Modifier) {
        // Keyed on Unit, so it runs once per entry into composition, not on recompositions.
        LaunchedEffect(Unit) {
            secondaryAction()
        }
        Box(
            modifier.clickable { primaryAction() }
        ) {
            Body(this)
        }
    }

    @Composable
    abstract fun Body(scope: BoxScope)
}
