/*
 * Watches the guide view model's guide data, using the host's preview container as lifecycle
 * owner, and forwards each change to a host that implements the callback interface: non-null data
 * binds the guide, and null hides it.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.widget.guide.LivePreviewGuideEnterVM

class LivePreviewGuideTask constructor(context: WidgetContext) : BaseLiveWidget(context) {
    val guideLazy: Lazy<LivePreviewGuideEnterVM?> = lazy { context.viewModel(LivePreviewGuideEnterVM::class.java) }

    override fun observe() {
        val observer = host.previewContainer ?: return
        guideLazy.value?.guideData?.observe(observer, ::onGuideDataChanged)
    }

    private fun onGuideDataChanged(data: LivePreviewGuideData?) {
        val callback = host as? LivePreviewGuideTaskCallback ?: return
        if (data != null) {
            callback.bindPreviewGuide(data)
        } else {
            callback.hidePreviewGuide()
        }
    }

    /**
     * Reports unavailable for every room state.
     */
    override fun isAvailable(state: LiveRoomState) = false

    interface LivePreviewGuideTaskCallback {
        fun bindPreviewGuide(data: LivePreviewGuideData)
        fun hidePreviewGuide()
    }
}
