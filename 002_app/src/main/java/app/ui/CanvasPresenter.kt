/*
 * Presenter that holds the bound NLEModel, a tag-keyed map of panels and the measured canvas size,
 * and turns each call into a dispatch that copies new values into the TimelineParams2 state. Bind
 * a model before updateCanvasSize, because the canvas ratio comes from the bound model and a
 * default is used otherwise. Rebinding also resolves the current selection again against the new
 * model.
 */
package app.ui

import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 負責畫布（Canvas）顯示邏輯的 Presenter。
 *
 * @param scene 場景宿主。
 * @param diContainer 依賴注入容器。
 * @property nleModel NLE 數據模型。
 * @property canvasLayout 畫布的佈局資訊。
 * @property selectedTrackSlot 當前選中的軌道插槽。
 * @property canvasSize 畫布的尺寸。
 * @property panels 已註冊的面板。
 * @property editor NLE 編輯器實例。
 */
class CanvasPresenter(
    scene: SceneHost,
    override val diContainer: DiContainer
) : BaseComponent<ClipSlotApi, ClipView, TimelineParams2, CanvasEffects>(scene),
    DiContainerOwner,
    ClipSlotApi {
    private var nleModel: NLEModel? = null
    @Volatile
    var canvasLayout: CanvasLayout? = null
    var selectedTrackSlot: Pair<NLETrack, NLETrackSlot>? = null
    var editor: NLEEditor? = null
    var ratio: Float? = null
    private var canvasSize: Pair<Float, Float> = 0f to 0f
    private val panels = hashMapOf<String, TimelineListener>()

    override fun createStateFactory(): () -> TimelineParams2 = { TimelineParams2() }

    override fun createHostFactory(): () -> CanvasEffects = {
        object : CanvasEffects {
            override fun refresh() {}
        }
    }

    override fun refresh() {
        dispatch { copy(editor = nleEditor) }
    }

    override fun registerPanel(tag: String, panel: TimelineListener) {
        panels[tag] = panel
        // Snapshot of all panels after the insert; HashMap order is unspecified, so the list need
        // not follow registration order, and a repeated tag replaces its earlier panel.
        val list = panels.values.toList()
        dispatch { copy(panels = list) }
    }

    override fun selectPanel(tag: String) {
        // Every other panel gets onDeselected, so a tag that was never registered deselects them
        // all.
        panels.forEach {
            if (it.key == tag) it.value.onSelected()
            else it.value.onDeselected()
        }
    }

    override fun setEditorVisible(isVisible: Boolean) {
        dispatch { copy(editorVisible = isVisible) }
    }

    override fun <T : TimelineListener> getPanel(tag: String): T? {
        // With T erased, the cast is not checked against T, so as? gives null only when no panel
        // has this tag.
        @Suppress("UNCHECKED_CAST")
        return panels[tag] as? T
    }

    override fun bindModel(model: NLEModel) {
        nleModel = model
        dispatch { copy(nleModel = model) }
        // Selection is read after the model dispatch; if the previous slot's uuid finds a slot
        // with a different stringId in the new model, that slot and its track there replace the
        // selection, otherwise the selection stays as it is.
        getState().selection?.second?.let { prev ->
            val slot = DimensionUtils4.findSlot(model, prev.uuid)
            if (slot != null && slot.stringId != prev.stringId) {
                model.getTrackBySlot(slot)?.let { track ->
                    dispatch { copy(selection = track to slot) }
                }
            }
        }
    }

    override fun setPlayhead(playheadTime: Long, force: Boolean) {
        dispatch { copy(playheadTime = playheadTime) }
    }

    fun updateCanvasSize(width: Int, height: Int) {
        val r = nleModel?.canvasRatio ?: 0.5625f
        val layout = CanvasLayout(width, height, r)
        canvasLayout = layout
        // For a 1200x1600 area at ratio 0.5625 the area is wider than the ratio, giving 900x1600;
        // a 1080x1920 area fits exactly and stays 1080x1920.
        val size = computeCanvasSize(r, width.toFloat(), height.toFloat())
        canvasSize = size
        dispatch { copy(canvasSize = size) }
    }

    /** 依寬高比將畫布適配進可用區域；結果非有限值時退回 720x1280。 */
    private fun computeCanvasSize(ratio: Float, ww: Float, wh: Float): Pair<Float, Float> {
        if (ww / wh > ratio) {
            val w = wh * ratio
            return if (w.isFinite() && wh.isFinite()) (w to wh) else (720f to 1280f)
        }
        val h = ww / ratio
        return if (ww.isFinite() && h.isFinite()) (ww to h) else (720f to 1280f)
    }

    override fun selectTrackSlot(track: NLETrack, slot: NLETrackSlot) {
        dispatch { copy(selection = track to slot) }
    }

    companion object {
        const val MATERIAL_PANEL_LIMIT = 8
    }
}
