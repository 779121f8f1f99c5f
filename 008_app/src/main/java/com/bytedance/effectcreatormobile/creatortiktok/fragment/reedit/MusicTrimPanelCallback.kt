/*
 * Handles the music trim panel's callbacks for one sticker element. Preview plays part of the
 * music's local file through the shared player, with the panel's selectionCallback as the play
 * listener. Apply writes the chosen offset into the sticker's "start_time" property in seconds and
 * notifies the editor. Both apply and cancel stop playback first, then call LJIJ on the panel's
 * nav controller. A crop click hands its progress listener to the panel, so the panel holds it
 * after this callback returns.
 */
package com.bytedance.effectcreatormobile.creatortiktok.fragment.reedit

import android.os.Parcel
import androidx.navigation.fragment.NavHostFragment
import app.ui.AdjustEffectHandle
import app.ui.AudioPlaySource
import app.ui.CameraRenderHolder
import app.ui.FloatPropertyCast
import app.ui.PanelSource
import app.ui.PlayRange
import app.ui.PlayerHolder3
import app.ui.RenderModelSwitchTransform
import com.bytedance.effectcreatormobile.creatortiktok.music.trim.IMusicTrimPanelCallback
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import java.util.Collections

class MusicTrimPanelCallback(
    val sticker: AdjustEffectHandle,
    val panel: TTCreatorStickerEditPanel,
    val musicModel: MusicModel
) : IMusicTrimPanelCallback {

    override fun onApply(offsetMs: Float, trackId: String) {
        PlayerHolder3.get()?.stop()
        val property = sticker.findProperty("start_time")
        if (property != null) {
            // Converts milliseconds to seconds, e.g. 2500 ms becomes 2.5. When the sticker has no
            // "start_time" property nothing is written, but the method still navigates and reports
            // the event.
            FloatPropertyCast.toFloatProperty(property)?.setValue(offsetMs / 1000f)
            val editorSession = CKEffectEditorContext.getEffectEditor()
            editorSession?.notifyPropertyChanged()
        }
        val navController = NavHostFragment.findNavController(panel)
        navController.LJIJ()
        panel.reportEvent("ame_music_crop_apply", PanelSource.INSPECTOR.fromName)
    }

    override fun onCancel() {
        PlayerHolder3.get()?.stop()

        val navController = NavHostFragment.findNavController(panel)
        navController.LJIJ()
    }

    override fun onCropClick(progressListener: (Float) -> Unit) {
        panel.progressListener = progressListener
        CameraRenderHolder.dispatch(CameraRenderHolder.get(), RenderModelSwitchTransform())
        panel.reportEvent("ame_music_crop_click", PanelSource.INSPECTOR.fromName)
    }

    override fun describeContents(): Int = 0

    override fun onPreview(startTime: Float, duration: Int) {
        // toInt truncates toward zero, so startTime 1500.7 with duration 3000 gives
        // PlayRange(1500, 4500). The end is start plus duration, not duration alone.
        val realStart = startTime.toInt()
        val files = Collections.singletonList(musicModel.localPath)
        val decodeResult = PlayRange(realStart, duration + realStart).let {
            AudioPlaySource(
                it,
                musicModel.musicId ?: "",
                files
            )
        }
        PlayerHolder3.get()?.apply {
            setPlayListener(panel.selectionCallback)
            play(decodeResult)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }
}
