/*
 * Wraps the preparing indicator in a Box. The Box's modifier is built by DefaultPadding from the
 * "preparing-effect" tag and the stored queue. The column scope it receives is not used.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class PreparingEffectComposable(
    private val modifier: InputQueue
) : (ColumnScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        Box(modifier = DefaultPadding(Modifier, "preparing-effect", modifier, composer, 54)) {
            PreparingIndicator(composer, 0)
        }
    }
}
