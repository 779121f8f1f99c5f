/*
 * Supplies a full-span header item with view type 10001 to a list through the provider interface,
 * shown only while showHeader is true. Creating a holder inflates a layout. Binding wires the icon
 * click and builds link text from two strings, the second formatted with the first. Fitting that
 * text needs the text view's inner width, so if the width is not known yet, the same inputs go to
 * a one-shot pre-draw task.
 */
package app.ui

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ViewClickListener
import com.ss.android.ugc.aweme.favorites.service.IExternalHeaderProvider
import kotlin.jvm.internal.AwS538S0100000_35_I1
import online.lihon.tiktok.R

class ExternalHeaderBinder(
    onLinkClick: AwS538S0100000_35_I1,
    onIconClick: AwS538S0100000_35_I1,
) : IExternalHeaderProvider {
    var showHeader = false
    val onLinkClick: Function0<Unit> = onLinkClick
    val onIconClick: Function0<Unit> = onIconClick

    override fun getViewType(): Int = 10001

    override fun isFullSpan(): Boolean = true

    override fun shouldShow(): Boolean = showHeader

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewHooks.inflate(ViewHooks.getLayoutInflater(parent.context), R.layout.c8k, parent, false)
        return ExternalHeaderViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched.
        if (holder !is ExternalHeaderViewHolder) return
        val linkClick = onLinkClick
        val iconClick = onIconClick
        val iconView = holder.iconView
        if (iconView != null) {
            ViewHooks.setOnClickListener(ViewClickListener(iconClick, 22), iconView)
        }
        val context = holder.itemView.context
        val textView = holder.textView
        if (textView != null) {
            val linkText = context.getString(2131847733)
            val fullText = context.getString(2131847731, linkText)
            // LinkMovementMethod lets the clickable span inside the text react to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // This is the inner width, for example 300 minus 16 of padding on each side gives 268,
            // and it is zero or negative before layout.
            val availableWidth = textView.width - textView.paddingStart - textView.paddingEnd
            if (availableWidth <= 0) {
                // Width not known yet; finish binding before the view is drawn.
                textView.text = ExternalHeaderViewHolder.buildLinkText(context, fullText, linkText, linkClick)
                PreDrawHelper.addOneShot(
                    textView,
                    HeaderTextPreDrawTask(textView, textView, holder, context, fullText, linkText, linkClick),
                )
                return
            }
            // When the width is known, the text is built for that width right away and no pre-draw
            // task is added.
            ExternalHeaderViewHolder.bindLinkText(textView, context, fullText, linkText, availableWidth, linkClick)
        }
    }
}
