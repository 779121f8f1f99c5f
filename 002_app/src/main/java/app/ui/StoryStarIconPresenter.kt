/*
 * Supplies the composer's star icon button, placed at the end of its row. A new view starts
 * disabled and dimmed; each bind sets enabled and alpha from the holder and, while the holder is
 * loading, swaps the star for an animated spinner, then restores the star once loading ends. The
 * spinner drawable and its shown flag live on the presenter, so every view it creates shares them,
 * and both are reset on createView and on detach.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class StoryStarIconPresenter(
    val onClick: () -> Unit
) : ComposerItemFactory {
    /**
     * Created lazily on the first loading bind and reused until the view detaches.
     */
    var loadingDrawable: LoadingDrawable? = null
    /**
     * Stops repeated loading binds from restarting the spinner and tells the non-loading path
     * whether the star must be restored.
     */
    var spinnerShown = false

    override val order: Int
        get() = 10000

    override fun createView(context: Context, env: ComposerItemEnv): View {
        loadingDrawable?.stop()
        spinnerShown = false

        return TuxIconView(context).apply {
            applyStarStyle()
            background = CircleBackgrounds.create(context)
            contentDescription = context.getString(R.string.lrr)
            isEnabled = false
            alpha = 0.4f
            layoutParams = FrameLayout.LayoutParams(
                64.dp.toPx(),
                36.dp.toPx()
            ).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
            setClickAction { onClick() }
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                // Dropping the drawable here means the next loading bind builds a fresh one for
                // whichever view is attached.
                override fun onViewDetachedFromWindow(v: View) {
                    loadingDrawable?.stop()
                    spinnerShown = false
                    loadingDrawable = null
                }
            })
        }
    }

    override fun bindView(view: View, holder: ComposerItemHolder) {
        if (view !is TuxIconView) return

        view.isEnabled = holder.enabled && !holder.loading
        // Loading dims the icon even when enabled; only enabled and not loading shows it fully.
        view.alpha = when {
            holder.loading -> 0.4f
            holder.enabled -> 1f
            else -> 0.4f
        }

        if (holder.loading) {
            if (!spinnerShown) {
                spinnerShown = true
                val drawable = loadingDrawable ?: LoadingDrawable(
                    view.context,
                    R.raw.icon_spinner_normal
                ).apply {
                    width = 22.dp.toPx()
                    height = 22.dp.toPx()
                    setTintColor(R.attr.zr, view.context)
                }.also { loadingDrawable = it }
                view.setImageDrawable(drawable)
                view.contentDescription = view.context.getString(R.string.lrr)
                drawable.start()
            }
        } else {
            loadingDrawable?.stop()
            if (spinnerShown) {
                spinnerShown = false
                view.applyStarStyle()
                view.contentDescription = view.context.getString(R.string.lrr)
            }
        }
    }

    companion object {
        fun TuxIconView.applyStarStyle() {
            setIconRes(R.raw.icon_story_star)
            setIconWidth(22.dp.toPx())
            setIconHeight(22.dp.toPx())
            setTintColorRes(R.attr.zr)
        }
    }
}
