/*
 * Provides one lazily created green screen state, shared through a singleton, that starts as
 * GreenScreenUnSelected.
 */
package app.ui

import com.bytedance.als.MutableState

object GreenScreenHolder {
    @JvmField
    val sharedState: Lazy<MutableState<GreenScreenState>> = lazy {
        MutableState<GreenScreenState>(GreenScreenUnSelected)
    }

}
