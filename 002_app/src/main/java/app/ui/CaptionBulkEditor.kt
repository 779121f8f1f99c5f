/*
 * Opens a filler-word editing panel for the captions held in a shared CaptionContext. openBulkEdit
 * first picks a BulkEditHolder and sends a slot-select event with no slot to the editor's track
 * manager. It then finds the enclosing ParentScene and its editor context. When asked to, it
 * converts the cached captions for the current key and stops with a toast if none carries a
 * filler-word tag. Otherwise it records the panel open, pauses playback and launches RecordScene
 * with the converted stickers. panelProvider only stores the constructor's lambda as a function
 * that returns a CaptionPanel.
 */
package app.ui

import android.content.Context
import caption.CaptionConverter
import com.bytedance.als.FeatureAlsLogicContainer
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS449S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1

/**
 * Opens the filler word panel of the caption bulk editor.
 */
class CaptionBulkEditor(
    val context: CaptionContext,
    panelProviderLambda: AwS526S0100000_23_I1,
) {
    /**
     * The constructor's lambda object is assigned directly to a function type, so its class must
     * implement () -> CaptionPanel.
     */
    val panelProvider: () -> CaptionPanel = panelProviderLambda

    /**
     * Open the filler word panel. With [isEnabled] the cached captions are checked for
     * filler words first and a toast is shown when there are none.
     */
    fun openBulkEdit(isEnabled: Boolean) {
        // A negative index selects the shared holder, and the cast throws if that value is not a
        // BulkEditHolder. Otherwise the fragment's holder is reused, or it is created once and
        // stored so later calls get the same instance.
        val bulkEditHolder = if (context.fragment.bulkEditHolderIndex < 0) {
            context.fragment.sharedBulkEditHolder.value as BulkEditHolder
        } else {
            context.fragment.bulkEditHolder ?: BulkEditHolder(
                context.fragment,
                context.fragment.panelTracker,
            ).also { context.fragment.bulkEditHolder = it }
        }
        val editorHost = context.editor
        val model = context.model
        val viewModel = context.viewModel
        // The edited key takes precedence over captionKey wherever the two are combined below,
        // both for the cache lookup and for the panel key.
        val selectedKey = context.uiState.editedCaptionKey
        val captionKey = context.uiState.captionKey
        val captionData = context.captionData

        if (editorHost != null) {
            // This is sent whenever an editor exists, before any of the early returns below, so it
            // still goes out when the panel never opens.
            val slotParams = CaptionSlotEditParams(null, 0, null, false, 0, 254)
            editorHost.getTrackManager().dispatch(slotParams, "select_slot_event", false)
        }

        // Without the holder fragment's view there is no scene to launch into, so nothing else
        // happens.
        val view = bulkEditHolder.fragment.view ?: return
        val scene = SceneFinder.findScene(view)
        if (scene is ParentScene) {
            // The cast throws if the container is not a FeatureAlsLogicContainer. A null
            // editorContext only skips the launch.
            val featureAlsLogicContainer =
                (AlsLogicHelper.getContainer(scene) as FeatureAlsLogicContainer).editorContext
            // The panel opens only when no RecordScene is already found under this scene and
            // caption data exists.
            if (featureAlsLogicContainer != null &&
                scene.findSceneByTag(RecordScene::class.java.simpleName) == null &&
                captionData != null
            ) {
                // This counts only the stickers recognised as captions. The number is reported
                // after a successful launch.
                val captionCount = captionData.getTextStickers().filter { CaptionStickerUtils.isCaptionSticker(it) }.size
                EditLogger.logBulkEditClick(model, "click", "remove_filler_words", viewModel.getCaptionLanguage(captionKey))
                val panelData = captionData.getPanelData()
                var fillerStickers: ArrayList<TextStickerData>? = null
                if (panelData != null) {
                    // For example, with editedCaptionKey null and captionKey "en", the caches
                    // stored under "en" are used.
                    val cachesModel = panelData.cachesByKey[selectedKey ?: captionKey]
                    if (cachesModel != null) {
                        val captionsList = cachesModel.captionsList
                        // When isEnabled is false or no captions list is cached, fillerStickers
                        // stays null, the filler check is skipped and the panel opens anyway.
                        if (isEnabled && captionsList != null) {
                            val stickers = CaptionConverter.toTextStickerDataList(captionsList)
                            fillerStickers = stickers
                            // A caption counts when its own tag or one of its words is a filler word
                            val hasFillerWord = stickers.any { data ->
                                IterableHelper.contains(data.filterTag, ArrayHelper.toList(CaptionFillerWordType.values())) ||
                                    data.words.any { word ->
                                        IterableHelper.contains(word.tag, ArrayHelper.toList(CaptionFillerWordType.values()))
                                    }
                            }
                            // The toast needs an attached activity, but the method returns either
                            // way: the panel is not opened and no panel open is recorded.
                            if (!hasFillerWord) {
                                val activity = bulkEditHolder.fragment.activity
                                if (activity != null) {
                                    val builder = CreativeToastBuilder()
                                    val toastContext: Context? = bulkEditHolder.fragment.activity
                                    builder.message(toastContext?.getString(2131834132))
                                    CreativeToast.show(activity, 3027, builder)
                                }
                                return
                            }
                        }
                    }
                }
                // The open is recorded before editorHost is checked, so it is recorded even when
                // no editor exists and nothing is launched.
                bulkEditHolder.panelTracker.onPanelOpened(CaptionPanelType.CAPTION_WORD_FILTER)
                if (editorHost != null) {
                    editorHost.getPlayer().pause(false)
                    // A null result is replaced by a new CaptionPanelData, so the view model never
                    // receives null.
                    val captionPanelData = captionData.getPanelData()
                    val panelHeight = bulkEditHolder.fragment.getPanelHeight()
                    val panelKey = PanelKey(panelHeight, true, selectedKey ?: captionKey, 8)
                    EditorProFeatureLauncher.launch(
                        scene,
                        editorHost,
                        RecordScene::class.java,
                        CaptionUIStateViewModel(
                            scene,
                            editorHost,
                            featureAlsLogicContainer,
                            if (captionPanelData == null) CaptionPanelData() else captionPanelData,
                            panelKey,
                            fillerStickers,
                            AwS419S0200000_23_I1(bulkEditHolder, editorHost, 124),
                            AwS449S0200000_23_I1(bulkEditHolder, viewModel, 15),
                        ),
                        16,
                    )
                    // This language comes from the model's inline caption model and may be null.
                    // The click log above uses the view model's language for captionKey instead.
                    val selectLanguageCode = model?.creativeModel?.inlineCaptionModel?.selectLanguageCode
                    EditLogger.logFillerWordPanelShow(captionCount, model, "click_caption_bulk_editing_panel", selectLanguageCode)
                }
            }
        }
    }
}
