/*
 * Holds one shared composable lambda with an empty body, created untracked under a fixed key.
 */
package app.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object PlaceholderSpecs {
    @JvmField
    val DefaultSpec: ComposableLambda =
        composableLambdaInstance(-355734215, false) { }
}
