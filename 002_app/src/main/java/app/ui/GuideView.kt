/*
 * Builds a guide panel. It inflates a layout into itself unless a root view is passed in, then
 * fills in a heavy title, link-enabled body text from guideConfig and two labelled buttons. It
 * also wires three click targets to HighlightClickHandler and binds the lazily created video
 * player to the root with the config's subtitle and title.
 */
package app.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.gamora.editor.ailive.widget.VideoPlayerView
import online.lihon.tiktok.R
import app.listeners.HighlightClickHandler

class GuideView(
  val guideConfig: GuideConfig,
  val lifecycle: Lifecycle,
  var root: View?,
  context: Context
) : LinearLayout(context, null, 0) {

  /**
   * The player is created on the first read of videoPlayerView, which happens at the end of init.
   */
  private val videoPlayerLazy = LazyFactory.create {
    VideoPlayerView(context, this)
  }
  private val videoPlayerView: VideoPlayerView get() = videoPlayerLazy.value

  init {
    // A root supplied by the caller is used as is; otherwise the layout is inflated through
    // ViewUtils and stored in root.
    if (root == null) {
      root = ViewUtils.inflateChild(R.layout.t3,
        ViewUtils.findParent(context),
        this
      )
    }
    root?.apply {
      findViewById<TuxTextView>(R.id.jwi)?.let {
        it.typeface = TypefaceFactory.create(0f, 900, 28f, 0.4f, -6f)
        it.setTextSizeSp(32f)
        // The title text is the resolved string followed by one space.
        it.text = StringBuilderPool.release(StringBuilderPool.obtain().append(StringResolver3.getString(2131820708)).append(' '))
      }

      findViewById<TextView>(R.id.jul)?.let {
        // LinkMovementMethod makes links inside guideConfig.text respond to taps.
        it.movementMethod = LinkMovementMethod.getInstance()
        it.text = guideConfig.text
      }

      findViewById<TextView>(R.id.cvj)?.apply {
        text = StringResolver3.getString(2131820702)
        ViewUtils.bindClickListener(HighlightClickHandler(this@GuideView, 43), this@apply)
      }

      findViewById<TextView>(R.id.d0w)?.apply {
        text = StringResolver3.getString(2131820703)
        ViewUtils.bindClickListener(HighlightClickHandler(this@GuideView, 44), this@apply)
      }

      findViewById<View>(R.id.cve)?.apply {
        ViewUtils.bindClickListener(HighlightClickHandler(this@GuideView, 42), this@apply)
      }

      videoPlayerView.bind(this, guideConfig.subtitle, guideConfig.title)
    }
  }
}
