/*
 * Reacts to a slot being selected in the caption track. When the edit model is present and
 * templates are enabled, it sends a select-slot event with that slot. Then, if a ParentScene with
 * an editor context exists and the style scene is not open, it records a template panel open,
 * launches CreativeSheetScene and logs the template entrance and the style click. In every other
 * case it logs the slot click and passes the slot to the context's caption data. All shared state
 * is reached through bulkEditor.context.
 */
package app.ui

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1

/**
 * Listener for slot selection events: opens the caption template panel when
 * templates are enabled, otherwise reports the click and selects the slot.
 */
class CaptionTemplateSlotListener(
    val editModel: VideoPublishEditModel?,
    val bulkEditor: CaptionBulkEditor,
) : SlotSelectionListener {

    override fun onSlotSelected(slot: NLETrackSlot?, operationType: String?) {
        // A null slot is ignored: neither branch runs and nothing is logged.
        if (slot == null) return

        if (editModel != null && CaptionTemplateHelper.isTemplateEnabled(editModel)) {
            val editorHost = bulkEditor.context.editor
            if (editorHost != null) {
                // Unlike CaptionBulkEditor, this event carries the selected slot rather than null.
                val slotParams = CaptionSlotEditParams(slot, 0, null, false, 0, 174)
                editorHost.getTrackManager().dispatch(slotParams, "select_slot_event", false)
            }
            val scene = SceneFinder.findScene(bulkEditor.context.fragment.view)
            if (scene is ParentScene) {
                // The cast throws if the container is of another type. A null editorContext
                // returns after the slot event has already been sent.
                val featureAlsLogicContainer =
                    (AlsLogicHelper.getContainer(scene) as FeatureAlsLogicContainer).editorContext ?: return
                // While the style scene is open, no template sheet is launched and nothing is
                // logged.
                if (StyleScene.isOpen(scene)) return
                bulkEditor.context.fragment.panelTracker.onPanelOpened(CaptionPanelType.CAPTION_TEMPLATE)
                // The template panel open is recorded before the editor is checked, so a null
                // editor leaves a recorded open with no launch.
                val editor = bulkEditor.context.editor ?: return
                val panelHeight = bulkEditor.context.fragment.getPanelHeight()
                EditorProFeatureLauncher.launch(
                    scene,
                    editor,
                    CreativeSheetScene::class.java,
                    PlayerHolder4(
                        scene,
                        editor,
                        featureAlsLogicContainer,
                        PanelState(false, panelHeight),
                        AwS419S0200000_23_I1(editModel, bulkEditor, 123),
                        AwS526S0100000_23_I1(bulkEditor, 1643),
                    ),
                    16,
                )
                // These events are logged only after the sheet has been launched.
                val enterFromMergeParams = PublishParamsFactory.buildEventParams(1, editModel, "")
                enterFromMergeParams.putString("enter_method", "click_caption_bulk_editing_panel")
                EventLogger.onEvent("click_caption_template_entrance", enterFromMergeParams.params)
                EditLogger.logBulkEditClick(
                    editModel,
                    "click",
                    "style",
                    bulkEditor.context.viewModel.getCaptionLanguage(bulkEditor.context.uiState.captionKey),
                )
            }
        } else {
            // Track the slot selection for analytics
            val selectedSlot = bulkEditor.context.fragment.selectedSlot
            // The template-slot flag is computed from the fragment's previously selected slot, not
            // from the incoming slot.
            PublishParamsFactory.logSlotClick(
                editModel,
                "click_caption_bulk_editing_panel",
                1,
                null,
                null,
                null,
                null,
                null,
                true,
                selectedSlot != null && SlotUtils.isTemplateSlot(selectedSlot),
                248,
            )
            // The slot is passed on only when caption data exists. The click above is logged
            // regardless.
            bulkEditor.context.captionData?.selectSlot(slot)
        }
    }
}
