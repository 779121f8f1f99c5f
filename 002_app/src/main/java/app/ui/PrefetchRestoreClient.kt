/*
 * On a Lynx view client callback, finds the Spark container's kit view and applies data for the
 * prefetch key bound to it, working from the other side of the key binder through the same bound
 * and pending maps.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkFragment
import com.bytedance.hybrid.spark.page.SparkPopup
import com.lynx.tasm.LynxView
import com.lynx.tasm.LynxViewClient

class PrefetchRestoreClient(val context: SparkContext) : LynxViewClient() {
    override fun LJIILL() {
        val container = context.LJJIJLIJ()
        val kitView = try {
            // The context's own fallback view is tried only when the setting is on; otherwise an
            // unrecognised container yields no view.
            when (container) {
                is SparkHost -> container.sparkFragment?.kitView
                is SparkPopup -> (container.childFragmentManager.findFragmentByTag("popup") as? SparkFragment)?.kitView
                is SparkFragment -> container.kitView
                else -> if (LazyConfigItem389.setting.value as Boolean) context.LJIJJ() else null
            }
        } catch (e: Exception) {
            null
        }
        if (kitView is LynxView) {
            val view: LynxView = kitView
            // Removing the key uses up the binding, so data is applied once per bind; the view's
            // pending mark is cleared as well.
            val key = LynxDataCenter.boundKeys.remove(view)
            if (key != null) {
                LynxDataCenter.pendingViews.remove(view)
                DebugLog3.log()

                LynxDataCenter.applyData(view, key)
            } else if (LazyConfigItem389.setting.value as Boolean) {
                // No key bound yet: remember the view until one arrives.
                LynxDataCenter.pendingViews[view] = Any()
            }
        }
    }
}
