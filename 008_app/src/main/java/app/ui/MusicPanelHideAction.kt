/*
 * Runs the music panel's hide sequence: it prepares the component, saves the selected music with
 * the component's local path, reports an apply event when nothing was applied, then tells the
 * listener about the dismissal.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.music.MusicPanelComponent

class MusicPanelHideAction(private val component: MusicPanelComponent) {
    suspend fun invoke() {
        component.prepareHide()
        val sm = component.selectedMusic
        if (sm != null) {
            sm.setLocalPath(component.localPath)
            // The update is skipped silently when the holder returns no repository.
            MusicRepositoryHolder.get()?.update(sm)
        }
        val applied = component.applied
        if (!applied) {
            component.reportEvent("ame_music_apply")
        }
        val listener = component.selectListener
        listener?.onDismiss()
    }
}
