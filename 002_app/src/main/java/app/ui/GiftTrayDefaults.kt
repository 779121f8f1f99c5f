/*
 * Holds shared mutable defaults. When the object is first initialized it gives GiftRenderLogger
 * four lambdas that read the current values on each call, so later changes show through.
 */
package app.ui

import java.util.concurrent.atomic.AtomicInteger

object GiftTrayDefaults {
    @JvmField
    val arrivalId = AtomicInteger(0)

    @JvmField
    var defaultTime = -2L

    @JvmField
    var defaultCode = -2

    @JvmField
    var defaultDuration: Long = -2L

    init {
        GiftRenderLogger.animationStyle = { arrivalId.get() }
        GiftRenderLogger.iconStyle = { defaultTime }
        GiftRenderLogger.labelStyle = { defaultCode }
        GiftRenderLogger.badgeStyle = { defaultDuration }
    }
}
