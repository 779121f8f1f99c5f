/*
 * Builds and changes the config of a banner made of an icon, a title, a clickable tail and a
 * banner click, on top of StandardFeedBottomBannerTemplate. The companion create checks a Params
 * value and then fills a fresh StandardFeedBottomBannerConfig.Builder. Each update method turns
 * the current config back into a builder, changes one section and stores the rebuilt result.
 * Updates may come in any order, because each one starts from whatever config holds at that
 * moment.
 */
package com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig

class GuideBanner(config: StandardFeedBottomBannerConfig) :
    StandardFeedBottomBannerTemplate(config) {

    /**
     * Holds everything create needs. icon, title and clickableTailText must be non-empty or
     * creation throws; the three callbacks may be null.
     */
    data class Params(
        val icon: String,
        val title: CharSequence,
        val clickableTailText: CharSequence,
        val clickableTailAction: (() -> Unit)?,
        val clickableTailDismissOnClick: Boolean,
        val closeAction: (() -> Unit)?,
        val bannerClick: View.OnClickListener?,
        val bannerDismissOnClick: Boolean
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

    fun updateClickableTail(tail: CharSequence, onClick: () -> Unit, dismissOnClick: Boolean) {
        // Throws IllegalArgumentException before config is touched, so an empty tail leaves the
        // current config unchanged.
        require(tail.isNotEmpty()) { "clickable tail text must not be empty" }
        config = config.toBuilder(null).apply {
            title { clickableTail(tail, onClick, dismissOnClick) }
        }.build()
    }

    fun updateBannerClick(onClick: View.OnClickListener?) {
        config = config.toBuilder(null).apply {
            action { clickAction(onClick) }
        }.build()
    }

    companion object {
        fun create(
            context: Context,
            style: String?,
            params: Params,
            onAddStyle: StandardFeedBottomBannerConfig.StyleBuilder.() -> Unit
        ): GuideBanner {
            // Takes the same arguments as createInternal, with params and style in swapped order.
            return createInternal(context, params, style, onAddStyle)
        }

        private fun createInternal(
            context: Context,
            params: Params,
            style: String?,
            onAddStyle: StandardFeedBottomBannerConfig.StyleBuilder.() -> Unit
        ): GuideBanner {
            // The checks run before any builder work, so bad Params throw IllegalArgumentException
            // and no banner is built. For example, an empty icon fails on the first check even if
            // title is also empty.
            with(params) {
                require(icon.isNotEmpty()) { "icon is required" }
                require(title.isNotEmpty()) { "title is required" }
                require(clickableTailText.isNotEmpty()) { "clickable tail text must not be empty" }
            }
            val config = StandardFeedBottomBannerConfig.Builder(null).apply {
                icon { setUrl(params.icon) }
                title { title(params.title) }
                interaction { clickableTail(params.clickableTailText, params.clickableTailAction, params.clickableTailDismissOnClick) }
                style { addStyle(context, style, onAddStyle) }
                // The banner click, the close action and the dismiss flag go into the action
                // section together.
                action { clickAction(params.bannerClick, params.closeAction, params.bannerDismissOnClick) }
            }.build()
            return GuideBanner(config)
        }
    }
}
