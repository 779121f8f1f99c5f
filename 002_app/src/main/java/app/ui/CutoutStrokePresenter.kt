/*
 * Presenter for the cutout stroke panel. Showing and hiding the panel stop the panel context and
 * post loading events. Each stroke edit rewrites the matching operations in the current state,
 * posts an event with the result and applies it through the stroke API. A committed edit then
 * records an edit-stroke action, reports it and passes the editor branch head uuid to the API.
 */
package app.ui

import android.app.Activity
import com.ss.ugc.android.editor.core.listener.ActionMsg

class CutoutStrokePresenter(
    private val sceneHost: SceneHost,
    private val activity: Activity,
    override val diContainer: DiContainer,
) : BasePanelPresenter<CutoutStrokeView, CutoutStrokeAdjustScene, CutoutStrokeAdjustState, StrokeAction>(sceneHost, diContainer),
    CutoutStrokeView {

    /**
     * Nullable, and every use goes through a safe call, so without a provided API the stroke
     * changes are only posted as events.
     */
    val strokeApi: CutoutStrokeApi? by DiProvider.provide(diContainer, CutoutStrokeApi::class.java, null)
    private val panelContext: CutoutPanelContext? by DiProvider.provide(diContainer, CutoutPanelContext::class.java, null)
    override val visible: ValueHolder<Boolean> = selectState { it.visible }

    override fun getInitialState(): () -> CutoutStrokeAdjustState = { CutoutStrokeAdjustState.Default.copy() }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onShow() {
        // Stops the panel context before the loading event is posted and the panel is shown.
        panelContext?.stop()
        post(ShowLoadingEvent)
        show()
    }

    override fun onHide() {
        panelContext?.stop()
        post(HideLoadingEvent)
    }

    override fun getCommitAction(): () -> StrokeAction = { StrokeAction(this) }

    fun setStrokeSize(size: Int) {
        // Only StrokeSizeOperation entries are rebuilt, with their values kept and the new size
        // set; other operations pass through unchanged.
        val updated = getState().operations.map {
            when (it) {
                is StrokeSizeOperation -> StrokeSizeOperation(it.values, size)
                else -> it
            }
        }
        post(ApplyStrokeEvent(updated))
        strokeApi?.applyStrokes(updated)
        val msg = ActionMsg(EditActionType.EDIT_STROKE.nameId, "", "", "", "")
        editorContext?.let { EditorCommits.commit(it, ActionMsgs.wrap(msg)) }
        CutoutReporter.report("adjust_stroke", panelContext?.getSessionId(), getState().resourceId, EsParamFactory.create(StrokeAdjustType.COLOR))
        // Runs only when every link in the chain to the head uuid is non-null; otherwise
        // onCommitted is skipped.
        editorContext?.segmentProvider?.editor?.branch?.head?.uuid?.let { strokeApi?.onCommitted(it) }
    }

    fun updateStrokeValue(type: StrokeAdjustType, value: Float, isDragging: Boolean) {
        // Returns without any change unless dragging, so only the in-drag preview updates values
        // here; adjustStroke records the commit without re-applying values.
        if (!isDragging) return
        val updated = getState().operations.map {
            when {
                // Only adjust operations of the given type get the new value, so dragging one
                // slider leaves the other adjustments as they were.
                it is StrokeAdjustOperation && it.type == type -> it.copy(value = value)
                else -> it
            }
        }
        post(AdjustStrokeEvent(updated))
        strokeApi?.applyStrokes(updated)
    }

    fun adjustStroke(type: StrokeAdjustType, value: Float) {
        val msg = ActionMsg(EditActionType.EDIT_STROKE.nameId, "", "", "", "")
        editorContext?.let { EditorCommits.commit(it, ActionMsgs.wrap(msg)) }
        CutoutReporter.report("adjust_stroke", panelContext?.getSessionId(), getState().resourceId, EsParamFactory.create(type))
        editorContext?.segmentProvider?.editor?.branch?.head?.uuid?.let { strokeApi?.onCommitted(it) }
    }

    override fun updateItems(modelName: String, defaultOption: List<StrokeOperation>) {
        post(UpdateItemsEvent(modelName, defaultOption))
    }
}
