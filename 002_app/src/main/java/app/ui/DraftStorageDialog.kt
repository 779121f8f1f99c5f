/*
 * Shows the storage dialog with two fixed string resources and an action area supplied by
 * DraftStorageDialogBody. The dismiss callback is derived from content and cached. It is then
 * passed both to the dialog and into the body, along with context, lifecycleOwner and the three
 * change callbacks. The body object is built fresh on each run and given to rememberLambda under a
 * fixed key, and none of those fields is checked for changes here.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS43S0001000_17_I1

/**
 * 草稿存储空间弹窗：标题 + 主描述，按钮区域由 [DraftStorageDialogBody] 提供。
 */
class DraftStorageDialog(
    @JvmField val context: Context,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val onCountChanged: Function1<Int, Unit>,
    @JvmField val onPositionChanged: Function1<Int, Unit>,
    @JvmField val onVisibilityChanged: Function1<Boolean, Unit>,
) : Function3<Int, Composer, Int, Unit> {

    override fun invoke(content: Int, composer: Composer, changed: Int) {
        var dirtyFlags = changed
        if ((changed and 6) == 0) {
            dirtyFlags = dirtyFlags or if (composer.changed(content)) 4 else 2
        }
        // Only an exact 18 after masking with 19, while the composer is skipping, reaches
        // skipToGroupEnd.
        if ((dirtyFlags and 19) != 18 || !composer.skipping) {
            composer.startReplaceableGroup(5004770)
            val value = (dirtyFlags and 14) == 4
            var rememberedValue = composer.rememberedValue()
            if (value || rememberedValue === Composer.Empty) {
                rememberedValue = AwS43S0001000_17_I1(content, 48)
                composer.updateRememberedValue(rememberedValue)
            }
            val onDismiss = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()
            AlertDialog2.showWithAction(onDismiss, true, AlertDialogType.Normal, false, null, StringResources2.getString(2131838541, composer), StringResources2.getString(2131838540, composer), null, null, ComposableLambdas.rememberLambda(-620596981, DraftStorageDialogBody(onCountChanged, onPositionChanged, context, lifecycleOwner, onVisibilityChanged, onDismiss), composer), null, composer, 805309872, 0, 1424)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
