/*
 * Immutable view state for a privacy switch cell, holding its icon, texts, its checked, enabled,
 * loading and highlight flags, an optional colour config and optional listeners. Every field has a
 * default, so callers set only the fields that differ.
 */
package app.ui

import android.view.View

data class PublishPrivacySwitchViewState(
    val icon: Int? = null,
    val titleStr: CharSequence = "",
    val subtitleStr: CharSequence? = null,
    val isChecked: Boolean = false,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val isHighlight: Boolean = false,
    val uiConfig: ColorAttr? = null,
    val onSelectListener: ((View, Boolean) -> Unit)? = null,
    val onDisabledClickListener: ((View) -> Unit)? = null,
    val onInterceptClickListener: ((View, Boolean) -> Boolean)? = null,
    val onShow: (() -> Unit)? = null,
    val inPublishPage: Boolean = false
)
