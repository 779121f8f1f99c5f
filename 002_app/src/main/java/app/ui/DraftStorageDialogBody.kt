/*
 * Renders two dialog buttons, each with a label from a string resource and a click callback cached
 * in its own replaceable group. The first callback captures all six fields and is rebuilt if any
 * of them changes; the second captures only onDismiss. The two groups must keep their order,
 * because remembered values are read back by position.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS14S0600000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1

/**
 * 草稿存储空间弹窗的两个按钮：第一个的回调持有全部参数，第二个只执行 [onDismiss]。
 */
class DraftStorageDialogBody(
    @JvmField val onCountChanged: Function1<Int, Unit>,
    @JvmField val onPositionChanged: Function1<Int, Unit>,
    @JvmField val context: Context,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val onVisibilityChanged: Function1<Boolean, Unit>,
    @JvmField val onDismiss: Function0<Unit>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // This lambda has no parameters of its own, so only mask 3 is checked; an exact 2 with a
        // skipping composer skips the body.
        if ((changed and 3) != 2 || !composer.skipping) {
            val adminName = StringResources2.getString(2131838539, composer)
            composer.startReplaceableGroup(-1224400529)
            // Function fields are compared with changed, while context and lifecycleOwner use
            // changedInstance, which compares by reference.
            val value = composer.changed(onCountChanged)
                .or(composer.changed(onPositionChanged))
                .or(composer.changedInstance(context))
                .or(composer.changedInstance(lifecycleOwner))
                .or(composer.changed(onVisibilityChanged))
                .or(composer.changed(onDismiss))
            var rememberedValue = composer.rememberedValue()
            if (value || rememberedValue === Composer.Empty) {
                rememberedValue = AwS14S0600000_24_I1(onCountChanged, onPositionChanged, context, lifecycleOwner, onVisibilityChanged, onDismiss, 63)
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()
            AlertDialog2.showWithTitle(48, 0, composer, adminName, onClick, true)
            val action = StringResources2.getString(2131838538, composer)
            composer.startReplaceableGroup(5004770)
            val value2 = composer.changed(onDismiss)
            var lambda = composer.rememberedValue()
            // An empty slot on first composition also forces creation, so the cast below never
            // sees Composer.Empty.
            if (value2 || lambda === Composer.Empty) {
                lambda = AwS527S0100000_24_I1(onDismiss, 1388)
                composer.updateRememberedValue(lambda)
            }
            val onCancel = lambda as Function0<Unit>
            composer.endReplaceableGroup()
            AlertDialog2.showWithDismiss(48, 0, composer, action, onCancel, true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
