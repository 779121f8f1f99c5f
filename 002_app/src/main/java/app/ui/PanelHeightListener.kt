/*
 * Reacts to control height changes. It publishes the new height to the panel's heightLive and
 * resizes the R.id.zov view to the height less the top and bottom offsets (900 − 100 − 50 gives
 * 750). It then pulls the lazily resolved scroll view back to maxScrollY if it is scrolled past
 * that value.
 */
package app.ui

import android.view.View

import kotlin.jvm.internal.AwS526S0100000_23_I1

import online.lihon.tiktok.R

class PanelHeightListener(
    private val canvasPanel: CanvasPanel,
    private val panel: SlideAdjustPanel,
) : ControlHeightListener {
    private val scrollViewLazy = lazy(AwS526S0100000_23_I1(canvasPanel, 1225))

    override fun onControlHeightChanged(height: Int) {
        panel.heightLive.setValue(height)
        canvasPanel.findViewById<View>(R.id.zov)?.let { sv ->
            sv.layoutParams.height = height - PanelTopOffset.value - PanelBottomOffset.value
            sv.requestLayout()
        }
        if ((scrollViewLazy.value as View).scrollY > (scrollViewLazy.value as ScrollBoundsView).maxScrollY) {
            (scrollViewLazy.value as View).scrollTo(
                (scrollViewLazy.value as View).scrollX,
                (scrollViewLazy.value as ScrollBoundsView).maxScrollY
            )
        }
    }
}
