/*
 * Presents the creation top bar. It builds a TopBarViewHolder, starts it from a default
 * CreateTopBarState, and gives it TopBarCallbacks whose lambdas read and rewrite that state
 * through getState and setState. Calls coming in through TopBarApi also land as setState copies,
 * so the view holder sees every change through its state observers. These include model selection,
 * face detection, panel visibility and title changes. Selecting a model also picks the video or
 * image mode and may log a panel-show event.
 */
package app.ui

import android.view.View
import com.bytedance.als.MutableObservableValue
import online.lihon.tiktok.R

class AigcPanelPresenter4(
    private val baseContext: AigcPanelFragment,
    private val diContainer: DiContainer
) : BasePanelPresenter2<TopBarApi, TopBarViewHolder, CreateTopBarState, TopBarCallbacks>(baseContext, diContainer), TopBarApi {

    val modelSelectionApi: ModelSelectApi2 by DiInject.inject(getDiContainer(), ModelSelectApi2::class.java, null)
    val panelContext: AigcPanelContext by DiInject.inject(getDiContainer(), AigcPanelContext::class.java, null)

    val topBarView: ModelSelectApi2 by lazy(LazyThreadSafetyMode.NONE) {
        baseContext.requireView().findViewById<View>(R.id.ez8).findViewById<View>(R.id.p9w) as ModelSelectApi2
    }

    val modelSelectView: ModelSelectPanelComponent by lazy(LazyThreadSafetyMode.NONE) {
        baseContext.requireView().findViewById<View>(R.id.p9y) as ModelSelectPanelComponent
    }

    override val topBarFactory: () -> TopBarViewHolder = { TopBarViewHolder() }

    override val statesProvider: () -> CreateTopBarState = { CreateTopBarState() }

    /**
     * The toggle flips whatever showModelPanel holds now, so false becomes true and the next press
     * makes it false again; opening the mode menu always forces the panel closed.
     */
    override val callbacksProvider: () -> TopBarCallbacks = {
        TopBarCallbacks(
            onModelPanelToggle = { onShowModelPanelChanged(!getState().showModelPanel) },
            onModeSwitch = { mode -> setState { copy(currentMode = mode) } },
            isModelPanelVisible = { getState().showModelPanel },
            onModeMenuOpen = { onShowModelPanelChanged(false) }
        )
    }

    private val dataStore = MutableObservableValue<TopBarData>(null)

    // Last mode reported to analytics, so a panel show is tracked only once per mode change
    private var lastMode: MediaType8? = null

    override fun hidePanel() {
        setState { copy(showModelPanel = false) }
    }

    override fun getDataStore(): ObservableValue<TopBarData> = dataStore

    /**
     * Only VIDEO maps to the text-to-video kind; every other mode gives text-to-image.
     */
    override fun getCreationType(): AigcResultKind {
        return if (getState().currentMode == MediaType8.VIDEO) {
            AigcResultKind.TEXT_TO_VIDEO_CREATION
        } else {
            AigcResultKind.TEXT_TO_IMAGE_CREATION
        }
    }

    /**
     * Both branches log the same enter_source parameter taken from panelContext.debugMatchByView;
     * only the event name differs.
     */
    private fun trackPanelShow(isVideo: Boolean) {
        if (isVideo) {
            val source = panelContext.debugMatchByView
            val params = ParamBuilder()
            params.putEncoded("enter_source", source.toString())
            EventTracker2.logEvent("text_to_video_panel_show", params.values)
        } else {
            val source = panelContext.debugMatchByView
            val params = ParamBuilder()
            params.putEncoded("enter_source", source.toString())
            EventTracker2.logEvent("text_to_image_panel_show", params.values)
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Showing stores a new holder around Unit; hiding clears the tooltip value to null.
     */
    override fun onFaceDetectionChanged(show: Boolean) {
        setState { copy(showFaceDetectionTooltip = if (show) ValueHolder2(Unit) else null) }
    }

    /**
     * A model that supports video sets the mode to VIDEO, otherwise to IMAGE, in the same state
     * copy as the model info.
     */
    override fun onModelSelected(model: AigcModel) {
        val mode = if (model.capability.supportsVideo) MediaType8.VIDEO else MediaType8.IMAGE
        setState { copy(currentModel = model.modelInfo, currentMode = mode) }
        // Logs only in the AI_CREATE scene and only when the mode differs from the last logged
        // one. With lastMode null, a video model logs, a second video model logs nothing, and an
        // image model logs again. Menu mode switches leave lastMode untouched.
        if (panelContext.darkCardColors == AigcPanelScene.AI_CREATE && lastMode != mode) {
            lastMode = mode
            trackPanelShow(model.capability.supportsVideo)
        }
    }

    override fun onShowModelPanelChanged(show: Boolean) {
        setState { copy(showModelPanel = show) }
    }

    override fun onModeTitleChanged(str: String?) {
        setState { copy(modeTitleOverride = str) }
    }

    override fun getDiContainer(): DiContainer = diContainer
}
