/*
 * Renders nothing. It opens a restart group, skips it when flags are 0 and the composer allows,
 * and registers a restart block tagged 29 when skipped or 28 otherwise.
 */
package app.ui

import kotlin.jvm.internal.AwS59S0001000_18_I1

/**
 * @功能: Compose 无障碍占位组件
 * @业务线: 无障碍
 */
object A11yPlaceholder {
    @JvmStatic
    fun ShowPlaceholder(composer: UiComposer, flags: Int) {
        val comp = composer.beginRestartGroup(-1394800463)

        if (flags == 0 && comp.canSkip()) {
            comp.skipGroup()
            comp.finishRestartGroup()?.updateBlock = AwS59S0001000_18_I1(flags, 29)
            return
        }

        comp.finishRestartGroup()?.updateBlock = AwS59S0001000_18_I1(flags, 28)
    }
}
