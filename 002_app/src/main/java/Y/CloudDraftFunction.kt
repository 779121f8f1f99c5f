/*
 * Runs one draft-related step on the incoming value, chosen by the constructor's kind, with source
 * and draftId as fixed context. The two config steps get an NLEEditor in different ways and then
 * share buildLabels, which fills a list that the caller owns. The export step copies local images
 * into a per-draft cloud folder. It then combines those paths with a pair produced earlier,
 * holding a String and a CloudDraftConfig. source must be the type that the chosen step casts it
 * to, or the cast throws.
 */
package Y

import app.ui.BoardState3
import app.ui.BoardStateManager
import common.CollectionUtils
import app.ui.DraftStore
import common.EmptyItemList
import common.ListUtils2
import common.LocalFile
import common.Mapper
import common.MentionSearchState
import app.ui.MentionViewModelHost
import common.SearchResponse
import common.ServiceLocator3
import common.StringBuilderUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.newcopy.NLETextRichContent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionSearchViewModel
import java.io.File

/**
 * Cloud draft step handler.
 *
 * Branches on `kind`:
 *
 *  - kind 0 — clears the current draft when it matches the captured id and series id.
 *  - kinds 1 and 3 — collect the text sticker labels of an editor model.
 *  - kinds 2 and 4 — copy the background and cover images into the cloud folder.
 *  - kind 5 — resets the mention search state.
 */
class CloudDraftFunction(
    @JvmField var source: Any?,
    @JvmField var draftId: String?,
    @JvmField val kind: Int,
) : Mapper {
    /**
     * The kind fixes what source must hold: a Long for 0, a BoardState3 for 1, 2 and 4, an
     * NLEEditor for 3, and a MentionViewModelHost for 5. Only kinds 0, 2 and 4 read value, and any
     * other kind returns null.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> readDraftStep(value)
        1 -> buildConfigStep()
        2 -> exportFilesStep(value as Pair<*, *>?)
        3 -> labelsStep()
        4 -> exportFilesStep(value as Pair<*, *>?)
        5 -> mentionStep()
        else -> null
    }

    /**
     * Returns the current draft whether or not it was cleared, and returns null when there is
     * none. Example: a current draft with id "a" and series 7, draftId "a" and source 7L is
     * cleared; with source null it is returned untouched.
     */
    private fun readDraftStep(value: Any?): Any? {
        val manager = BoardStateManager.Companion
        val hz = manager.getInstance().currentDraft() ?: return null
        val seriesId = source as Long?
        if (hz.draftId == draftId && seriesId != null && seriesId == hz.seriesId) {
            manager.getInstance().clearDraft(hz.key())
            // Persisting right after clearing saves the removal in the manager's stored state.
            manager.getInstance().persist()
        }
        return hz
    }

    private fun buildConfigStep(): Any {
        // The editor is restored from the saved editor data and committed before buildLabels reads
        // editor.model, so the labels reflect the restored tracks.
        val editor = NLEEditor()
        editor.restore((source as BoardState3).editorData)
        editor.commit()
        editor.done()
        val labels: ArrayList<CloudDraftItemManager.Label> = ArrayList()
        buildLabels(editor, labels)
        return CloudDraftItemManager.CloudDraftConfig(draftId, labels)
    }

    /**
     * Appends one Label per sticker track whose first slot holds a text sticker, in track order.
     * It returns with labels unchanged when the model or its tracks are null.
     */
    private fun buildLabels(editor: NLEEditor, labels: ArrayList<CloudDraftItemManager.Label>) {
        val model = editor.model ?: return
        val tracks = model.tracks ?: return
        val stickerTracks: MutableList<NLETrack> = ArrayList()
        for (track in tracks) {
            if (track.extraTrackType == NLETrackType.STICKER) stickerTracks.add(track)
        }
        val texts: ArrayList<NLESegmentTextSticker?> = ArrayList(
            CollectionUtils.sizeOrDefault(stickerTracks, 10),
        )
        for (track in stickerTracks) {
            val slot = ListUtils2.firstOrNull(track.slots)
            // dynamicCast gives null for a segment that is not a text sticker, and such tracks add
            // no label.
            val textSticker = if (slot != null) NLESegmentTextSticker.dynamicCast(slot.mainSegment) else null
            if (slot != null && textSticker != null) {
                val content = NLETextRichContent.parse(textSticker.richContent)
                val rich = content.richTextData
                val text = rich.textStr
                val font = rich.font
                // A missing font gives an empty font name instead of null.
                val fontName: String = font?.first ?: ""
                val color = MultiCanvasUtils.parseColor(content.richTextData.textColor)
                // When the text color cannot be parsed, the label uses
                // BoardState3.DEFAULT_TEXT_COLOR.
                val labelColor = color ?: BoardState3.DEFAULT_TEXT_COLOR
                // The arguments are positional and must follow the Label constructor's order: x,
                // y, rotation, color, text, layer, font, scale.
                labels.add(
                    CloudDraftItemManager.Label(
                        slot.transformX,
                        slot.transformY,
                        slot.rotation,
                        labelColor,
                        text,
                        track.layer,
                        fontName,
                        slot.scale,
                    ),
                )
            }
            texts.add(textSticker)
        }
    }

    /**
     * Copies the background first, then the cover. Example: draftId "d1" gives
     * "Cloud/d1/background.png" and "Cloud/d1/cover.png". backgroundToCover must be non-null, or
     * the !! below throws.
     */
    private fun exportFilesStep(backgroundToCover: Pair<*, *>?): Any {
        val bgSource: File = LocalFile((source as BoardState3).backgroundPath)
        val cloudBackground: File = ServiceLocator3.getService(IHostMultiCanvas::class.java)
            .getFile(
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append("Cloud/")
                        .append(draftId)
                        .append("/background.png"),
                ),
                true,
            )
        CloudDraftItemManager.copyFile(bgSource.absolutePath, cloudBackground.absolutePath)
        val coverSource: File = LocalFile((source as BoardState3).coverPath)
        val cloudCover: File = ServiceLocator3.getService(IHostMultiCanvas::class.java)
            .getFile(
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append("Cloud/")
                        .append(draftId)
                        .append("/cover.png"),
                ),
                true,
            )
        CloudDraftItemManager.copyFile(coverSource.absolutePath, cloudCover.absolutePath)
        // fileInfo is read after the cover copy, so it describes the copied cover file.
        return DraftStore(
            cloudBackground.absolutePath,
            cloudCover.absolutePath,
            backgroundToCover!!.first as String?,
            backgroundToCover.second as CloudDraftItemManager.CloudDraftConfig?,
            CloudDraftItemManager.fileInfo(cloudCover.absolutePath),
            draftId,
        )
    }

    private fun labelsStep(): Any {
        val labels = ArrayList<CloudDraftItemManager.Label>()
        // source is already an editor here, so no restore or commit runs before labels are read.
        buildLabels(source as NLEEditor, labels)
        return CloudDraftItemManager.CloudDraftConfig(draftId, labels)
    }

    /**
     * Resets the search view model to an empty list. The cached flag is true when draftId equals
     * the host's cachedQuery. It always returns SearchResponse(0).
     */
    private fun mentionStep(): Any {
        val hostActivity = source as MentionViewModelHost
        val vm = hostActivity.searchVM.value as VideoCaptionMentionSearchViewModel
        val cached = draftId == hostActivity.cachedQuery
        vm.setState(MentionSearchState(vm, EmptyItemList, false, 0, cached, -1.0f, -1.0f))
        return SearchResponse(0)
    }
}
