/*
 * Builds and changes the config of a banner with an icon, a title, a tail picked from the Tail
 * cases and an optional banner click. create checks Params, then fills
 * StandardFeedBottomBannerConfig.Builder, with applyTail turning the Tail case into an interaction
 * type. Each update method rebuilds config from its current value with one section changed.
 * updateTail copies type and action from a ready InteractionConfig through applyInteractionConfig.
 */
package com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig

@Suppress("unused")
class PlainBanner(config: StandardFeedBottomBannerConfig) :
    StandardFeedBottomBannerTemplate(config) {

    data class Params(
        val icon: String,
        val title: CharSequence,
        val tail: Tail,
        val bannerClick: View.OnClickListener?,
        val bannerDismissOnClick: Boolean,
    )

    /**
     * Arrow carries no data. TextArrow carries text, which create requires to be non-empty.
     */
    sealed class Tail {
        object Arrow: Tail()
        data class TextArrow(val text: CharSequence): Tail()
    }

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

    /**
     * The parameter named config shadows the property, so the property must be reached as
     * this.config. Inside interaction, this is the InteractionBuilder passed to
     * applyInteractionConfig.
     */
    fun updateTail(config: StandardFeedBottomBannerConfig.InteractionConfig) {
        this.config = this.config.toBuilder(null).apply {
            interaction { applyInteractionConfig(this, config) }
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
        ): PlainBanner {
            return createInternal(context, params, style, onAddStyle)
        }

        private fun createInternal(
            context: Context,
            params: Params,
            style: String?,
            onAddStyle: StandardFeedBottomBannerConfig.StyleBuilder.() -> Unit
        ): PlainBanner {
            with(params) {
                require(icon.isNotEmpty()) { "icon is required" }
                require(title.isNotEmpty()) { "title is required" }
                tail.also {
                    // Using the when as the receiver of let makes it an expression, so the
                    // compiler requires a branch for every Tail subclass. A new subclass will not
                    // compile until it gets a check here.
                    when (it) {
                        is Tail.Arrow -> Unit
                        is Tail.TextArrow -> require(it.text.isNotEmpty()) { "text-arrow tail text must not be empty" }
                    }.let { }
                }
            }
            val config = StandardFeedBottomBannerConfig.Builder(null).apply {
                icon { setUrl(params.icon) }
                title { title(params.title) }
                applyTail(params.tail)
                style { addStyle(context, style, onAddStyle) }
                // null goes where GuideBanner passes its closeAction, so no close action is
                // supplied for this banner.
                action { clickAction(params.bannerClick, null, params.bannerDismissOnClick) }
            }.build()
            return PlainBanner(config)
        }

        fun applyInteractionConfig(
            builder: StandardFeedBottomBannerConfig.InteractionBuilder,
            config: StandardFeedBottomBannerConfig.InteractionConfig
        ) {
            // Only type and action are copied. Any other state already on the builder stays as it
            // was.
            builder.type = config.type
            builder.action = config.action
        }

        private fun StandardFeedBottomBannerConfig.Builder.applyTail(tail: Tail) {
            // Arrow sets only the type and leaves action as the builder holds it. TextArrow sets
            // the type TEXT_ARROW and also sets an action, so TextArrow(text) ends as TEXT_ARROW
            // with TextAction(text).
            when (tail) {
                is Tail.Arrow -> interaction { type = InteractionType.ARROW }
                is Tail.TextArrow -> interaction {
                    type = InteractionType.TEXT_ARROW
                    action = TextAction(tail.text)
                }
            }
        }
    }
}
