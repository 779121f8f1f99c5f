/*
 * Extends the anchor panel item with an action button that shows either a text label or a
 * network-loaded image, plus a tools icon sized from the image. Each setter first checks whether
 * the view is attached. If it is not, the setter queues a call to itself in the inherited
 * pendingSetting queue, and the parent replays that queue after inflating the layout on attach.
 * Callers can therefore configure the view before it is added to a window. Child views are looked
 * up by id from the inflated layout.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import online.lihon.tiktok.R

open class ActionIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = DEFAULT_STYLE2) : AnchorPanelItemView(context, attrs, defStyle) {

    companion object {
        const val DEFAULT_STYLE2 = 0
    }

    private val actionButtonLazy = LazyFactory.create {
        findViewById<View>(R.id.bd6)
    }

    /**
     * These getters cast the views found in the inflated layout, and every setter touches them
     * only after attach, when that layout exists.
     */
    private val actionButton: View get() = actionButtonLazy.value as View

    private val actionIvLazy = LazyFactory.create {
        findViewById<SmartImageView>(R.id.bd8)
    }

    private val actionTvLazy = LazyFactory.create {
        findViewById<View>(R.id.bd_)
    }

    private val actionIvButton: SmartImageView get() = actionIvLazy.value as SmartImageView

    private val actionTvButton: View get() = actionTvLazy.value as View

    /**
     * Being final, this override makes the parent's attach step inflate this layout instead of the
     * default row layout.
     */
    final override val layoutRes: Int get() = R.layout.d3e


    fun setTextStyleButton(useTextStyle: Boolean) {
        if (!attached) {
            pendingSetting.offer {
                setTextStyleButton(useTextStyle)
            }
            return
        }

        // The visibility values 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the
        // label and the image is shown.
        if (useTextStyle) {
            ViewUtils.setTextVisibility(0, actionTvButton)
            ViewUtils.setImageVisibility(8, actionIvButton)
        } else {
            ViewUtils.setTextVisibility(8, actionTvButton)
            ViewUtils.setImageVisibility(0, actionIvButton)
        }
    }

    fun setButtonIcon(url: UrlModel?) {
        // A null url is dropped outright rather than queued, so it never clears an icon that is
        // already loaded.
        if (url == null) return
        if (!this.attached) {
            pendingSetting.offer {
                setButtonIcon(url)
            }
            return
        }

        ImageLoader.load(url.toNetWorkImageModel()).apply {
            bitmapConfig = Bitmap.Config.ARGB_8888
            into(actionIvButton)
        }.also { ViewUtils.submit(it) }
    }

    fun setButtonOnClickListener(onClickListener: (View) -> Unit) {
        if (!attached) {
            pendingSetting.offer {
                setButtonOnClickListener(onClickListener)
            }
            return
        }

        val actionButton = this.actionButton
        ViewUtils.setClickListener(View.OnClickListener { onClickListener(it) }, actionButton)
    }

    fun setToolsIcon(url: UrlModel?) {
        if (url == null) return
        url.height
        url.width
        if (!attached) {
            pendingSetting.offer {
                setToolsIcon(url)
            }
            return
        }

        // The width is fixed at 64dp and the height keeps the image's ratio: a 100 by 200 model
        // gives 100 * 64 / 200 = 32, so the icon is 32dp tall. If the division throws, the icon
        // falls back to a 64dp square.
        val width = 64.0f.dpToPx(context)
        val height = try {
            (url.height * 64 / url.width).toFloat().dpToPx(context)
        } catch (e: Exception) {
            64.0f.dpToPx(context)
        }
        val layoutParams = iconView.layoutParams
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
        ViewUtils.updateLayoutParams(iconView, layoutParams)
        ImageLoader.load(url.toNetWorkImageModel()).apply {
            bitmapConfig = Bitmap.Config.ARGB_8888
            into(iconView)
            useAnimation = true
        }.also { ViewUtils.submit(it) }
        // Clips the icon to the outline built with 2dp converted to pixels.
        iconView.clipToOutline = true
        iconView.outlineProvider = RoundOutlineProvider(DpConverter.toPx(2))
    }
}
