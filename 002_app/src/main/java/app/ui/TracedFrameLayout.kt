/*
 * A FrameLayout that logs each draw pass and emits a dispatch_draw trace event. Its removal
 * overrides only delegate to FrameLayout.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.lynx.tasm.base.TraceEvent

class TracedFrameLayout(context: Context, attr: AttributeSet) : FrameLayout(context, attr, 0) {

    override fun removeAllViews() {
        super.removeAllViews()
    }

    override fun removeView(view: View?) {
        super.removeView(view)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Logging comes after super, so it runs once the children have been drawn.
        super.dispatchDraw(canvas)
        Logger35().info("RavenTracing") { "dispatchDraw, triggered" }
        TraceEvent.LJIIJ(1L, "dispatch_draw")
    }

}
