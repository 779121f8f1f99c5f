/*
 * Compound layout that inflates its notice content into itself when created and fills it from a
 * NoticeInfo. The text, text color, icon and rounded background are each chosen between light and
 * dark variants through ColorResolver6.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

open class NoticeInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

        /**
         * Found by id on first access and cached; if the lookup returns null, the next access
         * tries again.
         */
        var noticeIconViewFromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById<TuxIconView>(R.id.q4h)
            }
            return field
        }
    var noticeInfoViewFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById<TuxTextView>(R.id.q4i)
            }
            return field
        }
    var notice: NoticeInfo? = null

    init {
        val layout = ViewUtils.getLayoutInflater(context)
        ViewUtils.inflate(layout, R.layout.e1y, this, true)
    }

    fun bindNotice(g: NoticeInfo) {
        // Binding a notice equal to the current one returns early, so repeated binds do not reload
        // the icon or rebuild the background.
        if (this.notice == g) {
            return
        }
        this.notice = g
        noticeInfoViewFromXml!!.text = g.text
        // The picked color is parsed with the given hex literal passed as the default.
        noticeInfoViewFromXml!!.setTextColor(
            ColorResolver6.parseColor(
            ColorResolver6.pickColor(
                context,
                g.textColor,
                g.darkTextColor
            ), "#A6000000")
        )
        val iconUrl = ColorResolver6.pickIconUrl(
            context, g.iconUrl,
            g.darkIconUrl
        )
        // A missing icon URL is replaced by a single space, so the load is never given null.
        val request = ImageLoader.load(iconUrl ?: " ")
        request.scaleType = ImageScaleType.FIT_XY
        request.into(noticeIconViewFromXml)
        ViewUtils.display(request)
        val noticeBg = GradientDrawable()
        noticeBg.cornerRadius = DimenUtils6.dp(8).toFloat()
        noticeBg.setColor(
            ColorResolver6.parseColor(
            ColorResolver6.pickColor(
                context,
                g.backgroundColor,
                g.darkBackgroundColor
            ), "#0D000000")
        )
        // The background goes on the first child rather than on this view; with no children it is
        // not applied.
        if (this.childCount > 0) {
            this@NoticeInfoView.getChildAt(0).background = noticeBg
        }
    }
}
