/*
 * Player info listener that, for a positive play time, posts a zero-delay task marking the
 * presenter ready unless it already is.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEPurePlayer

class LivePhotoPlayerListener(private val presenter: LivePhotoPreviewPresenter) :
    INLEPurePlayer.INLEPurePlayerInfoListener {

    override fun onPlayTime(index: Int, createTime: Long) {
        super.onPlayTime(index, createTime)
        TaskScheduler.postDelayed(0L) {
            if (createTime > 0 && !presenter.ready) {
                presenter.ready = true
            }
        }
    }
}
