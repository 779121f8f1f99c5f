/*
 * Acts once on layout. On the first layout change it unregisters itself and then passes
 * layoutManager, position, context and tag to AwS221S0300000_30_I1.LIZ$0.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS221S0300000_30_I1

class LayoutScrollListener(
    val layoutManager: RecyclerView.LayoutManager?,
    val position: Int,
    val context: Context?,
    val tag: String
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first keeps later layout passes from repeating the call.
        view.removeOnLayoutChangeListener(this)
        AwS221S0300000_30_I1.`LIZ$0`(layoutManager, position, context, tag)
    }
}
