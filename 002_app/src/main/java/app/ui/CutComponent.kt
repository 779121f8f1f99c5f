/*
 * Publishes a UI state flow that starts at Value2(false). It shows the filter panel on request
 * through a FilterPanelApi looked up lazily from the injection container. onCreate passes empty
 * blocks to whenReady for FilterPanelApi and FilterApi.
 */
package app.ui

class CutComponent(private val diContainer: InjectionExtrasApi) : BaseComponent(), DiContainerOwner,
    CutApi {

    val selfComponent = this
    private val filterPanelApi by provideLazy(getDiContainer(), FilterPanelApi::class.java, null)
    val cameraViewControl by provideLazy(getDiContainer(), CameraViewControlBridge::class.java, null)

    private val _uiState = MutableStateFlow(Value2(false))
    /**
     * Read-only view of _uiState, so only this class can push new values.
     */
    override val uiState: StateFlow<Value2>
        get() = this._uiState

    override fun showFilterPanel() {
        // The lookup can yield null, and then the call does nothing.
        filterPanelApi?.setPanelVisible(true)
    }

    override fun getApiComponent(): ApiComponent = selfComponent

    override fun getDiContainer(): InjectionExtrasApi = diContainer

    override fun onCreate() {
        super.onCreate()
        whenReady(this, FilterPanelApi::class.java) { }
        whenReady(this, FilterApi::class.java) { }
    }
}
