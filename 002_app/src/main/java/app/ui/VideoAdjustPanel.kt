/*
 * Binds a video-adjust panel to its injected collaborators: on creation, if a panel context was
 * injected, it hides the sticker preview, binds the adapter, and sets the bottom bar's title and
 * action listener. The sticker preview API comes from a service locator, read either through a
 * lazy holder or through a field cache, chosen by the sign of featureFlag. Exit passes the cancel
 * flag to the adjust component's exit once the canvas size changes.
 */
package app.ui

import android.view.View

class VideoAdjustPanel(
    override val diContainer: DiContainer
) : VideoAdjustPanelApi, BaseComponent(), DiContainerOwner {

    val videoAdjustPanelApi by injectDp<VideoAdjustPanelApiComponent>()
    private val canvasScaleApi by injectDp<CanvasScaleApiComponent>()
    private val bottomApi by injectDp<BottomApiComponent>()
    val panelNavApi by injectDp<PanelNavApiComponent>()
    private val panelContext by injectDp<PanelContext>()
    private var stickerPreview: StickerPreviewApi? = null
    private var featureFlag = LazyInitConfig.MODE

    /**
     * This is built once, at construction, and only if featureFlag is negative at that moment;
     * otherwise it stays null.
     */
    private val stickerPreviewLazy: LazyValue<StickerPreviewApi?>? =
            if (featureFlag < 0) run {
                LazyFactory.create { PreviewServiceLocator.getStickerPreviewService()?.stickerPreviewApi }
            } else null

    fun asPanel(): VideoAdjustPanelApi = this
    override val apiComponent: ApiComponent
        get() = asPanel()

    override fun onCreate() {
        super.onCreate()
        panelContext?.let { bindPanel(it) }
    }

    fun bindPanel(panelContext: PanelContext) {
        canvasScaleApi?.bind()
        panelNavApi?.onExit()
        getStickerPreviewApi()?.setVisibility(View.INVISIBLE)
        panelContext.adapter?.bindModelAndView()
        // The size-ready callback registered here is empty.
        canvasScaleApi?.setOnSizeReady { }
        bottomApi?.setTitle(res.getString(R.string.drafts_recovery_confirm_dialog_title))
        bottomApi?.setActionListener(VideoAdjustBottomActions(this))
    }

    override fun exit(cancel: Boolean) {
        if (PanelGuard.isExitBlocked(panelNavApi)) return
        panelNavApi?.onBack()
        canvasScaleApi?.setOnSizeChanged {
            videoAdjustPanelApi?.exit(cancel = cancel)
        }
    }

    // Uses the lazy holder when enabled, otherwise caches the service lookup.
    private fun getStickerPreviewApi(): StickerPreviewApi? {
        return if (featureFlag < 0) {
            stickerPreviewLazy?.getValue()
        } else {
            // A null lookup result is not kept, so the locator is asked again on the next call.
            if (stickerPreview == null) {
                stickerPreview = PreviewServiceLocator.getStickerPreviewService()?.stickerPreviewApi
            }
            stickerPreview
        }
    }
}
