/*
 * Groups the optional views of one settings row for adapters; every field defaults to null, so any
 * of them may be absent.
 */
package app.ui

import android.view.View

import com.bytedance.android.live.design.view.icon.LiveIconView

data class SettingsItemVhViews(
    val container: View? = null,
    val icon: LiveIconView? = null,
    val title: StyledTextView? = null,
    val description: StyledTextView? = null,
    val status: StyledTextView? = null,
    val redDot: View? = null,
    val switch: SwitchView? = null,
    val tipsIcon: LiveIconView? = null,
    val chevronIcon: LiveIconView? = null,
)
