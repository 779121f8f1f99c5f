/*
 * Runs edit-page setup steps against the ControlPanel host, reading its editor session and publish
 * model through two getters. The main path, initOrUpdateTextSticker, logs diagnostics and prepares
 * text slots for new entries. It then regroups the NLE model's sticker tracks to match the
 * info-sticker models, binds the sticker panel, restores inline captions and reveals the text
 * sticker container. Other methods create the global effect controller, show or dismiss the AI
 * panel, report the ep_enter event and fill in an effect author's info. Most steps return early or
 * skip quietly when the host's state, views or models are null.
 */
package app.ui

import Y.SlotOrderHelper
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.framework.datastore.EditModelProvider
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Holds no state of its own; every value is read from the host on each access, so results follow
 * whatever the host holds at call time.
 */
class EpTextStickerController(private val host: ControlPanel) {

    val editorSession: EditorContext?
        get() = host.editorContext

    val publishModel: VideoPublishEditModel?
        get() = host.publishModel

    /**
     * Does nothing unless the host has an edit state value and panel views with a text container.
     * The state's params must be non-null, or the !! throws.
     */
    fun initOrUpdateTextSticker() {
        val state = host.editState.stateLiveData.value ?: return
        val panelViews = host.editHost.panelViews ?: return
        if (panelViews.textContainer == null) return
        val call = state.params!!
        val textStickerContainerView = host.editHost.textStickerView
        // The same diagnostic log is written before and after setup, so the two AutoPickTextDiag
        // entries show how the NLE model and text sticker models changed.
        Logger11.log(
            LogTags4.INSTANCE, "AutoPickTextDiag", StringBuilderUtils.build(
                StringBuilderUtils.create()
                    .append("EPInitLegacyBizController.initOrUpdateTextSticker start isRestore=")
                    .append(call.isRestoreData)
                    .append(" willPreProcessText=")
                    .append(!call.isRestoreData)
                    .append(" nle=")
                    .append(
                        TextStickerDiagnostics.describeCloneDiff(
                            editorSession?.let(
                                EditPageUtils::getNleModel
                            ), 6
                        )
                    )
                    .append(' ')
                    .append(
                        TextStickerDiagnostics.describeTextModels(
                            8,
                            publishModel?.creativeModel?.stickerModel?.textStickerModels
                        )
                    )
            )
        )
        editorSession?.let { session ->
            reportEpEnter(call.isRestoreData, call.isRestoreData)
            // Slot setup runs only for fresh entries; a restored draft keeps its slots as they
            // were saved.
            if (!call.isRestoreData) {
                TextSlotHelper.setupSlots(
                    publishModel,
                    EditPageUtils.getNleModel(session),
                    state.params!!.isRestoreData
                )
            }
            reportEpEnter(call.isRestoreData, call.isRestoreData)

            // Without a publish model or an info sticker list, the track rework below is skipped,
            // but binding and the later steps still run.
            val model = publishModel ?: return@let
            val nle = EditPageUtils.getNleModel(session)
            val infoStickers =
                model.creativeModel?.infoStickerModel?.stickers?.toMutableList() ?: return@let

            // Tracks with no slots are removed from the model before sticker tracks are split and
            // renumbered.
            val emptyTracks = SlotUtils.getTracks(nle).filter { it.slots.isEmpty() }
            emptyTracks.forEach { nle.removeTrack(it) }

            // The list is built before any new tracks are added, so the loop below only splits the
            // original sticker tracks.
            val stickerTracks = nle.tracks.filter { SlotUtils.isStickerTrack(it) }

            // Group each sticker track's slots by layer and move the taken groups onto new sticker tracks
            for (stickerTrack in stickerTracks) {
                // LinkedHashMap keeps layers in the order they first appear among the track's
                // slots, so group order follows slot order.
                val groups = LinkedHashMap<Int, MutableList<NLETrackSlot>>()
                for (slot in stickerTrack.slots) {
                    NodeGrouper.addTo(slot, groups.getOrPut(slot.layer) { ArrayList() })
                }
                val returnedSlots = ListUtils3.takeValues(groups.values, 1)
                for (arr in returnedSlots) {
                    // Each returned group gets its own new track, tagged as an INFO sticker track.
                    val newTrack = NLETrack()
                    nle.addTrack(newTrack)
                    SlotUtils.markTrack(newTrack)
                    newTrack.setExtra("track_type", "sticker")
                    newTrack.setExtra("StickerTrackType", "INFO")
                    newTrack.setExtraTrackType(
                        NLETrackType.STICKER
                    )

                    // Each slot is removed from its source track before it is added to the new
                    // one, so it sits on only one track at a time.
                    for (sticker in arr) {
                        stickerTrack.removeSlot(sticker)
                        newTrack.addSlot(sticker)
                    }
                }
            }

            // isMultiTrack decides both the sort order and whether slot layers are rewritten
            // below.
            val isMultiTrack = StickerLayerUtils.isMultiTrack(nle)
            val sortedTracks =
                ListUtils3.sortedWith(SlotOrderHelper(isMultiTrack, 0), SlotUtils.getTracks(nle))
            // Tracks are renumbered 0, 1, 2 and so on in sorted order. In single-track mode each
            // matched slot's layer becomes its track's layer plus one; for example, the third
            // track (layer 2) puts its slots on layer 3.
            for ((index, track) in sortedTracks.withIndex()) {
                track.layer = index
                for (stickerSlot in track.slots) {
                    val model1: StickerItemModel =
                        infoStickers.find { it.uuid == stickerSlot.uuid } ?: continue
                    if (!isMultiTrack) {
                        stickerSlot.layer = track.layer + 1
                    }
                    track.setEnable(true)
                    // Slot end times are 1000 times the model's scale. A slot ending at 5000000
                    // compares as 5000, so a model end of 4000 resets the slot to 4000000. A model
                    // end of zero or less never overrides the slot.
                    if (model1.endTime != (stickerSlot.endTime / 1000).toInt() && model1.endTime > 0) {
                        stickerSlot.endTime = model1.endTime * 1000L
                    }
                    // Every matched slot gets the model's current maximum order as its add order.
                    stickerSlot.setExtra(
                        "ep_slot_add_order",
                        SlotUtils.getMaxOrder(nle).toString()
                    )
                }
            }
        }
        // Binding runs even when the session was null and the track rework was skipped.
        host.stickerPanelView?.bindStickerView(
            textStickerContainerView,
            host.editHost.requireViewById(R.id.xa0) as FrameLayout,
            publishModel?.creativeInfo,
            host.editorSessionHolder,
            state.params!!.isRestoreData
        )
        host.audioResult?.restoreInlineCaptions(call.inlineCaptionCaches, call.isRestoreData)
        reportEpEnter(call.isRestoreData, false)
        Logger11.log(
            LogTags4.INSTANCE, "AutoPickTextDiag", StringBuilderUtils.build(
                StringBuilderUtils.create()
                    .append("EPInitLegacyBizController.initOrUpdateTextSticker afterTextInit isRestore=")
                    .append(call.isRestoreData)
                    .append(" nle=")
                    .append(
                        TextStickerDiagnostics.describeCloneDiff(
                            editorSession?.let(
                                EditPageUtils::getNleModel
                            ), 6
                        )
                    )
                    .append(' ')
                    .append(
                        TextStickerDiagnostics.describeTextModels(
                            8,
                            publishModel?.creativeModel?.stickerModel?.textStickerModels
                        )
                    )
            )
        )
        // The audio presenter is touched only when EditorStateUtils.isSame matches the publish
        // model and the NLE model; it is then enabled for restored drafts and disabled otherwise.
        if (EditorStateUtils.isSame(publishModel, editorSession?.let(EditPageUtils::getNleModel))) {
            host.audioPresenter?.setEnabled(call.isRestoreData)
        }
        host.timelinePresenter?.refresh()
        // The old visibility is captured before VISIBLE is forced, so the animator gets the start
        // state of the transition.
        val visibility = textStickerContainerView.visibility
        textStickerContainerView.visibility = View.VISIBLE
        VisibilityAnimator.animate(visibility, View.VISIBLE, textStickerContainerView)
    }

    /**
     * Creates the global effect controller once and registers it with the shared edit model; later
     * calls only update its multi-track flag. A missing state value counts as multi-track mode
     * off.
     */
    fun initGlobalEffectController() {
        val effectMultiTrackMode = host.editState.stateLiveData.value?.params?.effectMultiTrackMode ?: false
        if (host.globalEffectController == null) {
            host.globalEffectController = GlobalEffectController(
                host.panelContext,
                editorSession,
                effectMultiTrackMode
            )
            host.globalEffectController?.let {
                EditModelProvider.Companion.editModel.setVideoGlobalEffectController(it)
            }
        }
        host.globalEffectController?.multiTrackMode = effectMultiTrackMode
    }

    /**
     * The report always runs first. With the AI panel flag on, and only when the host has an AI
     * panel controller, the existing presenter is reused or one is created on the first call. With
     * the flag off, the controller shows the panel directly.
     */
    fun showAiPanel(params: AiPanelParams?, b: Boolean) {
        AiPanelPresenterHelper.report(
            publishModel,
            true,
            "ai_panel",
            params,
            b
        )
        if (AiPanelFlags.isEnabled()) {
            val it = host.aiPanelController
            if (it != null) {
                val aiPanelPresenter = host.aiPanelPresenter
                if (aiPanelPresenter != null) {
                    aiPanelPresenter.updateVisibility(b)
                } else {
                    host.aiPanelPresenter = AiPanelPresenter(host.editHost, it, editorSession, params)
                    host.aiPanelPresenter?.updateVisibility(b)
                }
            }
        } else {
            host.aiPanelController?.showPanel(NoOpEditorTask(), params, null, b, null)
        }
    }

    /**
     * Skips reporting when there is no publish model; otherwise it sends an ep_enter boundary
     * event whose JSON records the source and whether preprocessing was skipped.
     */
    fun reportEpEnter(isRestoreData: Boolean, skippedPreProcess: Boolean) {
        publishModel ?: return
        editorSession?.let(EditPageUtils::getNleModel)
        AutoCutDraftTracker.report(
            JSONObject().apply {
                put("source", "EPInitLegacyBizController.initOrUpdateTextSticker")
                put("skippedPreProcess", skippedPreProcess)
            },
            "boundary",
            "ep_enter",
            null,
            null,
            isRestoreData
        )
    }

    fun updateAuthorInfo(effect: EditorEffect) {
        val views = host.editHost.panelViews ?: return
        // A visibility of 0 is View.VISIBLE, so author info is filled in only while the container
        // is shown.
        if (views.container.visibility == 0) {
            ViewUtils.setVisible(views.badge, 0)
            ViewUtils.setVisibleText(views.descriptionView, 0)
            views.descriptionView.text = effect.nickname
            ImageLoader9.load(views.badge, effect.avatarThumb, -1, -1)
        }
    }

    /**
     * The current panel state, if there is one, is handed to the controller before the controller
     * is closed.
     */
    fun dismissPanel() {
        host.editState.stateLiveData.value?.panelState?.let {
            host.aiPanelController?.bindPanelState(it)
        }
        host.aiPanelController?.close()
    }

}
