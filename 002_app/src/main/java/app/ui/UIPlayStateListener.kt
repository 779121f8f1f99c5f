/*
 * Turns player callbacks into OnUIPlayListener calls and remembers the last aweme so that a pause
 * can report its id.
 */
package app.ui

import android.view.Surface
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener

class UIPlayStateListener : PlayerController9 {
  var currentAweme: Aweme? = null
  var playListener: OnUIPlayListener? = null

  override fun onBind(aweme: Aweme, context: PlayContext, playCell: PlayCell?) {
    if (aweme.aid == null) return
    if (playCell == null) return
    // Binding the same aid again reports a resume, and a new aid reports a first-frame render. A
    // missing aid or cell is ignored and keeps currentAweme.
    if (aweme.aid?.let { currentAweme?.aid == it } == true) {
        playListener?.onResumePlay(aweme.aid, null)
        currentAweme = aweme
        return
    }
    playListener?.onRenderFirstFrame(aweme.aid, null)
    currentAweme = aweme
  }

  override fun onPrepared(aweme: Aweme, context: PlayContext) {
    if (aweme.aid != null) {
        playListener?.onRenderFirstFrame(aweme.aid , null)
        currentAweme = aweme
        // Prepare always reports the buffer as full, 100 of 100.
        playListener?.onBufferedPercent(aweme.aid , 100, 100)
    }
  }

  override fun onPause(playCell: PlayCell?) {
    // Before any bind or prepare, the reported id is null.
    playListener?.onPausePlay(currentAweme?.aid, null)
  }

    override fun onSeek(value: String?) {
    }

    override fun setListener(listener: OnUIPlayListener?) {
    playListener = listener
  }

  override fun setSurface(surface: Surface?) {
  }
}
