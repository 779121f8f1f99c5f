/*
 * Observes warning tag visibility from the mask layer view model, using the host's preview
 * container as lifecycle owner, and passes each value, null included, to a host that implements
 * the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.MaskLayerAndWarningVM

class MaskLayerWarningTask(context: WidgetContext) : BaseLiveWidget(context) {
    val maskLayerVm: Lazy<MaskLayerAndWarningVM?> = lazy { context.viewModel(MaskLayerAndWarningVM::class.java) }

    override fun observe() {
        val observer = host.previewContainer ?: return
        maskLayerVm.value?.warningTagVisible?.observe(observer, ::onWarningTagVisibleChanged)
    }

    private fun onWarningTagVisibleChanged(visible: Boolean?) {
        (host as? MaskLayerWarningTaskCallback)?.onWarningTagVisibleChanged(visible)
    }

    /**
     * Unavailable for every room state.
     */
    override fun isAvailable(state: LiveRoomState) = false

    interface MaskLayerWarningTaskCallback {
        fun onWarningTagVisibleChanged(visible: Boolean?)
    }
}
