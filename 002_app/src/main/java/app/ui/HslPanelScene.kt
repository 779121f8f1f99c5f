/*
 * Hosts the HSL panel and gives the base panel its state, view and action factories; actions come
 * from an `HslAdjustDelegate` bound to this scene. The lazily built adapter controller and HSL
 * editor are single instances shared by the view factory and the delegate. `createHslColor` turns
 * a channel and value into filter parameters. `onCreate` subscribes to effect preloads, slot
 * selection, edit events and popup dismissal, closing the editor or resyncing the last adjusted
 * color when these fire.
 */
package app.ui

import android.app.Activity

import androidx.lifecycle.Lifecycle

import com.bytedance.ies.nle.editor_jni.NLEHSLColorType
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * HSL面板
 */
class HslPanelScene(
    sceneHost: SceneHost,
    val activity: Activity?,
    private val diContainer: DiContainer
) : BaseMagicPanel<HslPanelView, TabletInteractController, HslPanelState, HslActions>(sceneHost, diContainer, true), HslPanelView {

    private val resPreloadApi by diContainer.inject(IEditorProResPreloadApi::class.java, null)
    val editorProInitApi by diContainer.inject(EditorProInitApi::class.java, null)

    /**
     * Lazy, so the view factory and the delegate use the same controller.
     */
    val hslAdapter: TabletInteractController by lazy {
        TabletInteractController(diContainer, activity)
    }

    val hslEditor: HslEditor by lazy {
        HslEditorImpl(HslPanelBridge(diContainer))
    }

    private var colorKey: String? = null
    /**
     * Set by the delegate's `commit` and cleared on each slot selection change.
     */
    var hasChanged = false

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun getStateFactory(): () -> HslPanelState = HslState::create

    override fun getActionsFactory(): () -> HslActions = { HslAdjustDelegate(this) }

    override fun getViewFactory(): () -> TabletInteractController = {
        hslAdapter
    }

    /**
     * Exactly one channel gets the value; for example, SATURATION with 0.3 gives (type, null, 0.3,
     * null).
     */
    fun createHslColor(hslLevel: HslChannel, progress: Double, colorType: NLEHSLColorType): FilterParams {
        return when (hslLevel) {
            HslChannel.HUE -> FilterParams(colorType, progress, null, null)
            HslChannel.SATURATION -> FilterParams(colorType, null, progress, null)
            HslChannel.LIGHTNESS -> FilterParams(colorType, null, null, progress)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The first preloaded effect becomes the editor's effect; an empty or null list leaves it
        // null, so `beginAdjust` adds nothing.
        resPreloadApi?.getEffectsLiveData()?.observe(this) { list ->
            hslEditor.effect = list?.firstOrNull()
        }

        hslEditor.close()

        // Each new slot selection restores that slot's last HSL color and clears `hasChanged`.
        editorHost?.getTrackManager()?.getLiveData<NLETrackSlot?>("selected_nle_track_slot")?.observe(this) {
            syncLastHslItem()
            hasChanged = false
        }

        toolComponentKey?.editEvent?.LIZ(this) {
            hslEditor.close()
        }

        popupWindow?.dismissEvent?.LJII(this, Lifecycle.State.RESUMED) {
            hslEditor.close()
        }

        // Syncs once for a slot that was already selected before the observer fired.
        syncLastHslItem()
    }

    override fun onDismiss() {
        popupWindow?.close()
    }

    override fun onHide() {}

    /**
     * 关闭hslEditor
     */
    fun resetHsl() {
        // Closes the editor, then posts a reset action for the currently selected item, if any.
        hslEditor.close()
        hslAdapter.getAdapter().getSelectedItem()?.apply {
            post(ChangeHslColorAction2(this, "reset"))
        }
    }

    private fun syncLastHslItem() {
        // Null when no slot is selected or `commit` never stored an item for it.
        val value = editorHost?.selectedSlot?.getExtra("last_hsl_item")
        post(HslSyncAction7(value))
    }
}
