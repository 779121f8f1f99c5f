/*
 * Renders a titled item from title and subtitle with a click handler built from controller. The
 * handler is rebuilt only when a different controller instance arrives, because it captures
 * nothing else. The two strings go straight to TitledItem.render.
 */
package app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.AwS551S0100000_17_I1

/**
 * 删除按钮的内容（标题 + 副文案）。点击回调持有 [controller]，按 controller 实例缓存。
 */
class DraftDeleteButtonContent(
    @JvmField val controller: DraftController,
) : Function4<String, String, Composer, Int, Unit> {

    override fun invoke(title: String, subtitle: String, composer: Composer, changed: Int) {
        var dirtyFlags = changed
        if ((changed and 6) == 0) {
            dirtyFlags = dirtyFlags or if (composer.changed(title)) 4 else 2
        }
        if ((changed and 48) == 0) {
            dirtyFlags = dirtyFlags or if (composer.changed(subtitle)) 32 else 16
        }
        // Title uses bits 6 (4 or 2) and subtitle bits 48 (32 or 16). Both unchanged with changed
        // 0 gives 18, not 146, so the body still runs.
        if ((dirtyFlags and 147) != 146 || !composer.skipping) {
            composer.startReplaceableGroup(5004770)
            val value = composer.changedInstance(controller)
            var rememberedValue = composer.rememberedValue()
            if (value || rememberedValue === Composer.Empty) {
                rememberedValue = AwS551S0100000_17_I1(controller, 697)
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick = rememberedValue as Function1<Any?, Unit>
            composer.endReplaceableGroup()
            // Only the two strings' status bits (14 and 112) are forwarded; every other flag bit
            // is dropped.
            TitledItem.render(title, subtitle, onClick, null, composer, (dirtyFlags and 14) or (dirtyFlags and 112), 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
