/*
 * Runs the wrapped callback only while the view holder still shows the expected item id and image
 * key.
 */
package app.ui

import kotlin.jvm.functions.Function0

class ConditionalCallback(
    @JvmField val state: ResultPreviewViewHolder,
    @JvmField val expectedId: String?,
    @JvmField val expectedValue: String?,
    @JvmField val callback: Function0<Unit>?
) : TriFunction<Any?, Any?, Any?, Unit>, LambdaBase(3) {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The three arguments are ignored, and a null expected value matches only a null bound
        // value.
        if (this.state.boundItemId == this.expectedId && this.state.boundImageKey == this.expectedValue) {
            this.callback?.invoke()
        }
    }
}
