/*
 * Builds the "none" entry of a filter list. It sets up a themed highlight, a fixed icon and title,
 * and a debounced click, and updateState then switches the title colour, highlight, opacity and
 * clickability.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

class NoneFilterViewHolder(view: View, listener: FilterActionListener) : FilterItemViewHolder(view, listener) {
    init {
        if (ThemeHelper2.isDarkTheme()) {
            this.highlightView.setBackgroundResource(R.drawable.dqj)
        } else {
            this.highlightView.setBackgroundResource(R.drawable.dqi)
        }
        this.iconView.setIcon(ColorUtils3.getThemeIcon(R.attr.d14, view.getContext()))
        // Taps closer together than 500 ms are ignored, so a fast double tap fires the listener
        // once.
        ViewUtils3.setDebouncedClickListener(500L, view, AwS551S0100000_17_I1(listener, 985))
        this.titleView.setText(ResourceUtils.getString(2131853003))
    }

    override fun updateState(enabled: Boolean, checked: Boolean) {
        // The highlight follows checked. The title colour changes only in the light theme.
        if (checked) {
            if (!ThemeHelper2.isDarkTheme()) {
                this.titleView.setTextColor(ColorUtils3.getThemeColor(R.attr.f39, this.itemView.getContext()))
            }
            ViewUtils3.showView(this.highlightView)
        } else {
            if (!ThemeHelper2.isDarkTheme()) {
                this.titleView.setTextColor(ColorUtils3.getThemeColor(R.attr.cbd, this.itemView.getContext()))
            }
            ViewUtils3.hideView(this.highlightView)
        }
        // A checked item stays fully opaque even when it is disabled. Only an item that is both
        // unchecked and disabled is drawn at half opacity.
        if (enabled || checked) {
            ViewUtils.setAlpha(this.itemView, 1.0f)
        } else {
            ViewUtils.setAlpha(this.itemView, 0.5f)
        }
        // Clickability follows enabled alone, so a checked but disabled item is fully opaque and
        // still cannot be tapped.
        this.itemView.setClickable(enabled)
    }
}
