/*
 * On a Lynx view client callback, finds the kit view of the Spark container and, if it is a Lynx
 * view, applies the prefetched data for the key.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkFragment
import com.bytedance.hybrid.spark.page.SparkPopup
import com.lynx.tasm.LynxView
import com.lynx.tasm.LynxViewClient

class PrefetchPageLoadClient(
    val context: SparkContext,
    val key: String,
) : LynxViewClient() {
    override fun LJIILL() {
        DebugLog3.log()
        val container = context.LJJIJLIJ()
        // Any exception while resolving the view counts as no view, so nothing is applied.
        val kitView = try {
            when (container) {
                is SparkHost -> container.sparkFragment?.kitView
                is SparkPopup -> (container.childFragmentManager.findFragmentByTag("popup") as? SparkFragment)?.kitView
                is SparkFragment -> container.kitView
                else -> context.LJIJJ()
            }
        } catch (e: Exception) {
            null
        }

        DebugLog3.log()

        if (kitView is LynxView) {
            LynxDataCenter.applyData(kitView, key)
        }
    }
}
