/*
 * Binds a smart-trim panel to its injected collaborators: on creation, if a panel context was
 * injected, it binds canvas scaling and the adapter, shows a loading indicator with a calculating
 * title, and sends size readiness on to the trim component. Exit goes back through navigation and
 * passes the cancel flag to the trim component's exit once the canvas size changes.
 */
package app.ui

class SmartTrimPanel2(
    override val diContainer: DiContainer
) : SmartTrimPanelApi, BaseComponent(), DiContainerOwner {

    val smartTrimPanelComponent by injectDp<SmartTrimPanelApiComponent>()
    private val canvasScaleApiComponent by injectDp<CanvasScaleApiComponent>()
    private val bottomApiComponent by injectDp<BottomApiComponent>()
    val panelNavApi by injectDp<PanelNavApiComponent>()
    private val loadingApi by injectDp<CircleLoadingApiComponent>()
    private val panelContext by injectDp<SmartTrimPanelContext>()
    fun asPanel(): SmartTrimPanelApi = this
    override val apiComponent: ApiComponent
        get() = asPanel()

    override fun onCreate() {
        super.onCreate()
        panelContext?.let { bindPanel(it) }
    }

    fun bindPanel(panelContext: SmartTrimPanelContext) {
        canvasScaleApiComponent?.bind()
        panelNavApi?.onExit()
        panelContext.adapter.bindModelAndView()
        loadingApi?.setTitle(res.getString(R.string.pe_cutout_smart_trim_calculating_result))
        loadingApi?.show()
        bottomApiComponent?.setTitle(res.getString(R.string.pe_cutout_smart_trim_title))

        canvasScaleApiComponent?.setOnSizeReady { smartTrimPanelComponent?.onSizeReady() }
        bottomApiComponent?.setActionListener(CutoutDialogActions(this))
    }

    override fun exit(cancel: Boolean) {
        // When the guard blocks exit, this returns before navigating back or registering the
        // size-changed callback, so the trim component's exit is never reached.
        if (PanelGuard.isExitBlocked(panelNavApi)) return
        panelNavApi?.onBack()
        canvasScaleApiComponent?.setOnSizeChanged {
            smartTrimPanelComponent?.exit(cancel = cancel)
        }
    }
}
