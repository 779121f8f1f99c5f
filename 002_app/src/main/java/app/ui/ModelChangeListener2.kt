/*
 * On each editor change, reloads the media session from the model and leaves it prepared but
 * paused when the model has tracks. The optional callback runs afterwards in every case.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorListener

class ModelChangeListener2(
    val owner: NLEPlayerHolder,
    val callback: (() -> Unit)?
) : NLEEditorListener() {

    override fun onChanged() {
        val model = owner.editor.getModel()
        if (model != null) {
            val tracks = model.getTracks()
            if (!tracks.isNullOrEmpty()) {
                owner.mediaSessionHolder.mediaSession?.setDataSource(model)
                owner.mediaSessionHolder.mediaSession?.getPlayerApi()?.prepare()
                owner.mediaSessionHolder.mediaSession?.getPlayerApi()?.pause()
            }
        }
        callback?.invoke()
    }
}
