/*
 * Builds the config of a banner that shows only an icon and a title, with no callbacks taken from
 * Params. create checks the Params and fills StandardFeedBottomBannerConfig.Builder. updateIcon
 * and updateTitle later replace config with a copy rebuilt from it, with only that one section
 * changed.
 */
package com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig

class InfoBanner(config: StandardFeedBottomBannerConfig) :
    StandardFeedBottomBannerTemplate(config) {

    /**
     * Both fields must be non-empty, or create throws IllegalArgumentException.
     */
    data class Params(
        val icon: String,
        val title: CharSequence,
    )

    fun updateIcon(icon: String) {
        config = config.toBuilder(null).apply {
            icon { setUrl(icon) }
        }.build()
    }

    fun updateTitle(title: CharSequence, append: Boolean) {
        config = config.toBuilder(null).apply {
            title { title(title, append) }
        }.build()
    }

    companion object {
        fun create(
            context: Context,
            style: String?,
            params: Params,
            onAddStyle: StandardFeedBottomBannerConfig.StyleBuilder.() -> Unit
        ): InfoBanner {
            return createInternal(context, params, style, onAddStyle)
        }

        private fun createInternal(
            context: Context,
            params: Params,
            style: String?,
            onAddStyle: StandardFeedBottomBannerConfig.StyleBuilder.() -> Unit
        ): InfoBanner {
            // Validation comes first, so an empty icon or title stops creation before any config
            // is built.
            with(params) {
                require(icon.isNotEmpty()) { "icon is required" }
                require(title.isNotEmpty()) { "title is required" }
            }
            val config = StandardFeedBottomBannerConfig.Builder(null).apply {
                icon { setUrl(params.icon) }
                title { title(params.title) }
                // The interaction and action sections are opened with empty blocks, so their
                // contents come only from the builder and never from Params.
                interaction { }
                action { }
                style { addStyle(context, style, onAddStyle) }
            }.build()
            return InfoBanner(config)
        }
    }
}
