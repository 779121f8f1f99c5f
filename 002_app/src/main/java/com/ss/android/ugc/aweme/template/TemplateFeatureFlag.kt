/*
 * Reads the template page open switch from Settings on the first isEnabled call and keeps that
 * value.
 */
package com.ss.android.ugc.aweme.template

object TemplateFeatureFlag {
    private val lazyEnabled = lazy { Settings.TemplatePageConfig().open }

    fun isEnabled(): Boolean = lazyEnabled.value
}
