package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.StoreHeaderAssem
import kotlin.jvm.internal.AFwS198S0000000_27_I1
import kotlin.math.abs

class HeaderScrollListener(
    val headerAssem: StoreHeaderAssem,
    val view: View
) : HeaderOffsetListener {
    override fun onOffsetChanged(appBarFragment: AppBarLayoutHost, headerOffset: Int) {
        headerAssem.headerOffset = view.height + headerOffset
        val headerCallbackView = if (headerAssem.launchFlag < 0) {
            headerAssem.activityLazy.value
        } else {
            if (headerAssem.headerCallback == null) {
                val found = ViewFinder.findView(headerAssem.containerView(), AFwS198S0000000_27_I1.`get$arr$`(56))
                headerAssem.headerCallback = (found as? View) as HeaderOverlayView?
            }
            headerAssem.headerCallback
        }
        headerCallbackView?.let { callbackView ->
            val offsetY = abs(headerOffset).toFloat()
            ViewPreconditions.checkView(callbackView)
            callbackView.y = offsetY
        }

        val scrollAwareView = if (headerAssem.launchFlag < 0) {
            headerAssem.scrollAwareViewLazy.value
        } else {
            if (headerAssem.headerState == null) {
                val found = ViewFinder.findView(headerAssem.containerView(), AFwS198S0000000_27_I1.`get$arr$`(57))
                headerAssem.headerState = (found as? View) as HeaderScrollAwareView?
            }
            headerAssem.headerState
        }

        scrollAwareView?.let { awareView ->
            awareView.offsetListener?.invoke(view.height, abs(headerOffset))
        }
    }

    override fun onScrollEnd() = Unit

    override fun onScrollStart() = Unit
}
