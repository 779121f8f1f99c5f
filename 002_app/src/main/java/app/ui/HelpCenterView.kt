/*
 * Fills a help screen into an inflated view passed to bindViews. It styles the system bars through
 * ImmersionBar, moves one button below the status bar, sets the labels and a large title, and
 * wires click handlers. It then adds four dotted text rows, registers layout listeners on the row
 * container and the video container, and binds the lazily created video player when a config is
 * present. createItemView builds each row as a dot and text tinted with a theme colour. The
 * constructor only stores its arguments; nothing is built until bindViews runs.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.gamora.editor.ailive.widget.VideoPlayerView
import online.lihon.tiktok.R
import app.listeners.HighlightClickHandler

class HelpCenterView(
  val helpCenterConfig: HelpCenterConfig?,
  val lifecycle: Lifecycle,
  context: Context
) : LinearLayout(context, null, 0) {

  private val videoPlayerLazy = LazyFactory.create {
    VideoPlayerView(context, this)
  }
  private val videoPlayerView: VideoPlayerView get() = videoPlayerLazy.value

  fun createItemView(text: String, showLine: Boolean): View {
    // Falls back to colour 0 when the attribute resolves to null.
    val themeColor = AttrResolver.resolveColor(R.attr.a2a, context) ?: 0

    val itemView = ViewUtils.inflate(context, R.layout.h7, null)
    val dotView = itemView.findViewById<ImageView>(R.id.d53)
    // The dot is a 4 dp shape with a 2 dp stroke, filled with the theme colour; its width and
    // height go through DimenUtils.scaledPx, but the stroke does not.
    val dotDrawable = GradientDrawableBuilder().apply {
      color = themeColor
      strokeWidth = DpConverter.dpToPx(2)
      width = DimenUtils.scaledPx(DpConverter.dpToPx(4))
      height = DimenUtils.scaledPx(DpConverter.dpToPx(4))
    }.build(dotView.context)
    dotView.setImageDrawable(dotDrawable)
    ViewUtils.setVisibility(View.VISIBLE, dotView)

    itemView.findViewById<TuxTextView>(R.id.d54).apply {
      setTuxFont(101)
      setTextColor(themeColor)
      setText(text)
      textDirection = View.TEXT_DIRECTION_LOCALE
      // Lets links inside the row text respond to taps.
      movementMethod = LinkMovementHelper.instance
    }

    val lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Only rows with showLine get a 20 dp bottom gap, so the last row added in bindViews has no
    // gap below it.
    if (showLine) {
      lp.bottomMargin = DimenUtils.scaledPx(DpConverter.dpToPx(20))
    }
    ViewUtils.setLayoutParams(itemView, lp)
    return itemView
  }

  fun bindViews(view: View) {
    // Bar styling is skipped when no Activity can be found from the context.
    val activity = ContextUtils.findActivity(context)
    if (activity != null) {
      val immersionBar = ImmersionBar.of(activity)
      TuxImmersionBar(activity, immersionBar).apply {
        setBarFlags(false, false)
        immersionBar.prepare()
        setColorAttr(R.attr.zr)
        commit()
      }
    }

    view.findViewById<View>(R.id.cts)?.apply {
      // Pushes this view down by the status bar height so it sits below the bar.
      RtlUtils.applyMargins(layoutParams as ViewGroup.MarginLayoutParams,
        context = this@HelpCenterView.context, marginTop = ScreenUtils.getStatusBarHeight(this@HelpCenterView.context)
      )
      ViewUtils.bindClickListener(HighlightClickHandler(this@HelpCenterView, 45),
        this@apply
      )
    }

    view.findViewById<TextView>(R.id.cvj)?.apply {
      text = StringResolver3.getString(2131820702)
      ViewUtils.bindClickListener(HighlightClickHandler(this@HelpCenterView, 46), this@apply)
    }

    view.findViewById<TextView>(R.id.d0w)?.apply {
      text = StringResolver3.getString(2131820703)
      ViewUtils.bindClickListener(HighlightClickHandler(this@HelpCenterView, 47), this@apply)
    }

    view.findViewById<TextView>(R.id.jwi)?.apply {
      text = StringBuilderPool.release(StringBuilderPool.obtain().append(StringResolver3.getString(2131820675)).append(' '))
      typeface = TypefaceFactory.create(0f, 900, 40f, 0.4f, -6f)
    }

    // These lookups are used without null checks, so the view must contain both containers and
    // video_container.
    val scrollContainer = view.findViewById<ScrollContainer>(R.id.v63)
    val container = view.findViewById<LinearLayout>(R.id.ngw)
    container.addView(createItemView(StringResolver3.getString(2131820698), true))
    container.addView(createItemView(StringResolver3.getString(2131820699), true))
    container.addView(createItemView(StringResolver3.getString(2131820700), true))
    container.addView(createItemView(StringResolver3.getString(2131820701), false))

    ViewUtils.addGlobalLayoutListener(container.viewTreeObserver, HeaderLayoutListener(container, scrollContainer, view, this))

    val videoContainer = view.findViewById<FrameLayout>(R.id.video_container)
    ViewUtils.addGlobalLayoutListener(videoContainer.viewTreeObserver, GlobalLayoutDispatcher3(videoContainer, 11))

    // Without a config, the video player is never created, since only this line reads it.
    helpCenterConfig?.let {
      videoPlayerView.bind(view, it.subtitle, it.title)
    }
  }
}
