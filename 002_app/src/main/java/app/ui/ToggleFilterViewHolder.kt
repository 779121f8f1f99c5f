/*
 * Builds a filter-list item that switches between two states. Its title, highlight and icon follow
 * the enabled flag given to updateState, and the selected field remembers the last state so the
 * views are rebuilt only when it changes.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS382S0200000_17_I1
import online.lihon.tiktok.R

class ToggleFilterViewHolder(view: View, listener: FilterActionListener) : FilterItemViewHolder(view, listener) {
    /**
     * Holds the enabled value from the last updateState call. Its starting value of false matches
     * the title set in init.
     */
    var selected = false

    override fun updateState(enabled: Boolean, checked: Boolean) {
        // In the light theme the title uses attr cbd when disabled and attr f39 when enabled. In
        // the dark theme the colour is never changed.
        if (!enabled || ThemeHelper2.isDarkTheme()) {
            if (!ThemeHelper2.isDarkTheme()) {
                this.titleView.setTextColor(ColorUtils3.getThemeColor(R.attr.cbd, this.itemView.getContext()))
            }
        } else if (!ThemeHelper2.isDarkTheme()) {
            this.titleView.setTextColor(ColorUtils3.getThemeColor(R.attr.f39, this.itemView.getContext()))
        }
        // The views are rebuilt only when enabled differs from the stored value. For example, two
        // calls with true in a row change the title and icon only once.
        if (this.selected != enabled) {
            if (enabled) {
                this.titleView.setText(ResourceUtils.getString(2131853006))
                ViewUtils3.showView(this.highlightView)
                this.iconView.setIcon(ColorUtils3.getThemeIcon(R.attr.csi, this.itemView.getContext()))
            } else {
                this.titleView.setText(ResourceUtils.getString(2131853005))
                ViewUtils3.hideView(this.highlightView)
                this.iconView.setIcon(ColorUtils3.getThemeIcon(R.attr.coo, this.itemView.getContext()))
            }
        }
        // The new value is stored after the comparison, so the next call compares against it.
        this.selected = enabled
    }

    init {
        if (ThemeHelper2.isDarkTheme()) {
            this.highlightView.setBackgroundResource(R.drawable.dqj)
        } else {
            this.highlightView.setBackgroundResource(R.drawable.dqi)
        }
        ViewUtils3.setViewShown(this.badgeView, false)
        ViewUtils3.setViewShown(this.iconView, true)
        this.titleView.setText(ResourceUtils.getString(2131853005))
        // Clicks within 500 ms of each other are dropped. The callback holds both this holder and
        // the listener.
        ViewUtils3.setDebouncedClickListener(
            500L, view, AwS382S0200000_17_I1(this, listener, 96)
        )
    }
}
