/*
 * Renders one button in the decoration editor's tool navigation list. onCreateItemView inflates
 * the layout once and caches the icon and text views, and onBindItemView fills them from a
 * DecorationNavBarItem each time the cell is bound.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import app.ui.ColorUtils
import app.ui.DecorationNavBarItem
import app.ui.DelayedClickListener
import app.ui.DensityUtils
import app.ui.ResourceUtils
import app.ui.StyledTextView
import app.ui.ThemedContext
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class DecorationEditToolNavButtonCell : PowerCell<DecorationNavBarItem>() {
    @JvmField
    var iconView: LiveIconView? = null

    @JvmField
    var textView: StyledTextView? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = inflateItemView(parent, R.layout.gbj)
        this.iconView = view.findViewById(R.id.ftn)
        this.textView = view.findViewById(R.id.fto)
        return view
    }

    override fun onBindItemView(item: DecorationNavBarItem) {
        super.onBindItemView(item)
        // The cached views are nullable, so a view missing from the inflated layout is skipped
        // rather than bound.
        this.iconView?.setIcon(item.labelRes)
        this.textView?.text = ResourceUtils.resolveText(item.label)
        this.itemView.let {
            // The item itself becomes the click target, wrapped in a DelayedClickListener and set
            // on the whole row, before item.onBind is handed the same view.
            ViewUtils.bindClickListener(DelayedClickListener(item), it)
            item.onBind(it)
            // A new background drawable is built on every bind: an 8dp rounded rectangle whose
            // fill colour is resolved from a theme attribute inside a ThemedContext that applies a
            // fixed style over the view's context.
            it.background =
                GradientDrawable().also { bg ->
                    bg.cornerRadius = DensityUtils.dp(8)
                    bg.shape = GradientDrawable.RECTANGLE
                    bg.setColor(
                        ColorUtils.resolveColor(
                            R.attr.f38,
                            ThemedContext(it.context, R.style.z6),
                        ),
                    )
                }
        }
    }
}
