/*
 * Shows a rounded banner with guest avatars and a line of text built from a template and a user
 * name. bind stores the model and makes the view visible. It then fills avatars, text, style and
 * click handling, and may fire onShown. When truncate is set, the name is shortened so the
 * formatted text fits line widths that are computed once and cached on the model.
 */
package app.ui

import android.content.Context
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.listeners.ClickDispatcherCreative
import com.bytedance.android.live.base.model.user.User
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R
import android.widget.FrameLayout
import android.view.ViewGroup
import kotlin.math.ceil
import kotlin.math.roundToInt

public class GuestAudienceView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * NONE skips locking, so these lookups must only be read from one thread.
     */
    public val avatarFL: FrameLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.i)
    }

    private val contentTV: TuxTextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.s2)
    }

    private var model: GuestAudienceModel? = null

    /**
     * When true, bind invokes the model's onShown if the view is already shown.
     */
    public var pendingShow: Boolean = false

    init {
        ViewUtils.inflate(ViewUtils.getInflater(context), R.layout.dgi, this, true)
        background = GradientDrawableBuilder().run {
            cornerRadius = 4.dp2px().roundToInt().toFloat()
            backgroundAttr = R.attr.er
            build(context)
        }
    }

    private fun setAvatar(function: Function0<Unit>) {
        avatarFL.let { frameLayout ->
            if (frameLayout.layoutParams.width != width) {
                frameLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils.updateLayoutParams(frameLayout, frameLayout.layoutParams)
            }
            function.invoke()
        }
    }

    private fun setupAvatar(users: List<User>) {
        setAvatar {
            GuestAudienceAvatarView.setupAvatars(avatarFL, users)
        }
    }

    private fun setupText(data: GuestAudienceModel) {
        // An empty name shows the raw template; without truncate the whole name is formatted in.
        if (data.userName.isEmpty()) {
            contentTV.text = data.textTemplate
        } else if (data.truncate) {
            contentTV.text = data.textTemplate.let { template ->
                val userName = data.userName
                // Example: 3 avatar children give 20*3 - 8*2 + 2 = 46dp.
                val avatarWidth = avatarFL.childCount.let { childrenCount -> (20 * childrenCount - 8 * (childrenCount - 1) + 2).dp2px().roundToInt() }
                // A zero width means it is not yet computed; it becomes screen width minus 112dp
                // and is stored on the model, which bind has just set to data.
                if (model?.firstLineWidth == 0) {
                    model?.firstLineWidth = ResourceUtils.screenWidth() - 112.dp2px().roundToInt()
                }
                if (model?.secondLineWidth == 0) {
                    model?.secondLineWidth = ResourceUtils.screenWidth() - 112.dp2px().roundToInt()
                }
                val emotionWidth = 10.dp2px().roundToInt()
                val extraPadding = 5.dp2px().roundToInt()
                val firstLineWidth = (model?.firstLineWidth ?: 0) - emotionWidth - extraPadding - avatarWidth
                val secondLineWidth = (model?.secondLineWidth ?: 0) - emotionWidth - extraPadding - avatarWidth
                var content = ViewUtils.format(template, userName)

                val firstLineWidthText = content.let { contentTV.paint.measureText(it) }
                if (firstLineWidthText >= firstLineWidth) {
                    // Width of the text with "..." in place of the name, which is the room the
                    // template itself takes.
                    val ellipsizeWidth = template.let { ViewUtils.format(it, "...") }.let { contentTV.paint.measureText(it) }
                    if (ellipsizeWidth >= firstLineWidth) {
                        // If even the "..." form overflows line one, the name is cut to the second
                        // line's budget, and only when the full text reaches that width.
                        if (firstLineWidthText >= secondLineWidth) {
                            val textLength = (secondLineWidth - ceil(ellipsizeWidth)).toInt()
                            content = template.let { ViewUtils.format(it, (ellipsize(textLength, userName) + "...").normalize()) }
                        }
                    } else {
                        // Example: a 300px budget and a 120.4px ellipsized text, which rounds up
                        // to 121, leave 179px for the name.
                        val textLength = (firstLineWidth - ceil(ellipsizeWidth)).toInt()
                        content = template.let { ViewUtils.format(it, (ellipsize(textLength, userName) + "...").normalize()) }
                    }
                }

                content
            }
        } else {
            contentTV.text = ViewUtils.format(data.textTemplate, data.userName)
        }
    }

    public fun bind(data: GuestAudienceModel) {
        model = data

        val oldVisibility = visibility
        visibility = View.VISIBLE
        VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, this)

        this.model?.users?.let {
            setupAvatar(it)
        }
        model?.let {
            setupText(it)
            ViewStyleApplier.apply(this, ViewStyles.defaultStyle)
        }
        ViewUtils.bindClickListener(ClickDispatcherCreative(data, 1), this)
        if (pendingShow && isShown) {
            model?.let {
                it.onShown
            }?.invoke()
        }
    }

    /**
     * Returns the whole string when maxWidth is negative or the text fits; otherwise keeps the
     * prefix that StaticLayout places on its first line at maxWidth.
     */
    public fun ellipsize(maxWidth: Int, content: String): String =
        content.takeIf { maxWidth < 0 || maxWidth >= contentTV.paint.measureText(it) } ?: content.substring(0, StaticLayout.Builder.obtain(content, 0, content.length, contentTV.paint, maxWidth).build().getLineEnd(0))
}
