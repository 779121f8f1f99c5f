/*
 * Answers sticker and playback questions for a cover edit scene and prepares its cover before
 * continuing. prepareCover marks the cover as requested. It runs done right away when the saved
 * cover already matches or no cover can be extracted. Otherwise it hands done, wrapped in
 * AwS388S0200000_23_I1, to CoverExtractor together with the editor, surface and fragment views.
 */
package app.ui

import android.view.SurfaceView
import android.view.View
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS419S0200000_23_I1
import online.lihon.tiktok.R

class SocialEditSceneCallbacks(@JvmField val scene: CoverEditContext) : StickerStateApi {
    /**
     * With no playback controller, playback counts as inactive.
     */
    override fun isPlaybackActive(): Boolean = scene.playbackController()?.isPlaying() ?: false

    override fun hasStickers(): Boolean {
        val isEditorVisible = scene.isTextEditing()
        val textStickerEditor: StickerEditorAction4? = if (isEditorVisible) scene.textStickerEditor() else null
        // Text in an open text sticker editor counts as a sticker even before it is added to the
        // edit model.
        if (isEditorVisible && textStickerEditor?.hasContent() == true) {
            return true
        }
        return scene.editModel.hasUserAddStickers()
    }

    override fun pausePlayback() {
        scene.playbackController()?.setPlaying(false)
    }

    override fun prepareCover(callback: Runnable) {
        // The flag is set before any early return, so it records the request in every path.
        scene.coverRequested = true
        val done = AwS419S0200000_23_I1(scene, callback, 0)
        // Skip extraction when the current cover is already the saved one.
        val coverPath = scene.savedCoverPath
        if (coverPath != null && coverPath == scene.editModel.videoCoverPath) {
            done.invoke()
            return
        }
        val editModel = scene.editModel
        // When extraction is not possible, the flow continues with the current cover instead of
        // stopping.
        if (!CoverExtractor.canExtractCover(editModel)) {
            done.invoke()
            return
        }
        // The editor and surface may be null. They are passed to the extractor unchecked.
        val fragmentView = scene.requireActivity().findViewById<View>(R.id.h50)
        val edz = scene.sceneViewModel().editorState().value as EditorState4?
        val videoSurface = scene.sceneViewModel().surfaceState().value as SurfaceView?
        CoverExtractor.extractCover(edz, videoSurface, fragmentView, scene.editModel, AwS388S0200000_23_I1(scene, done, 4))
    }

    override fun resetCover() {
        scene.updateCover(true)
    }
}
