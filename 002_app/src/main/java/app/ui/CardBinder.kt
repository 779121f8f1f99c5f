/*
 * Contract for filling a card inside a container from a raw data map and optional hooks, resetting
 * it, and reading its render data back.
 */
package app.ui

import android.view.ViewGroup
import kotlin.jvm.internal.AwS572S0100000_38_I1

interface CardBinder {
    fun bind(
        id: String?,
        container: ViewGroup,
        data: Map<*, *>,
        click: AwS572S0100000_38_I1?,
        showAction: Function0<*>?,
        dismissAction: Function0<*>?,
        callback: ActionCallback?
    )

    fun reset()
    fun getRenderData(): CardRenderData?
}
