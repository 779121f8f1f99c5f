/*
 * Builds the default SUG title text once from string resources, and exposes it both directly and
 * through a lazy value.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.multiconversation.sug.config.TakoSugTitleText

/**
 * Default SUG title texts, built from string resources.
 */
object SugTitleDefaults {
    /**
     * The first and third arguments use the same loading string, and the second uses the single
     * string.
     */
    @JvmField
    val defaultTitle: TakoSugTitleText = TakoSugTitleText(
        ResourceStrings.getString(R.string.tako_sug_title_default_loading),
        ResourceStrings.getString(R.string.tako_sug_title_default_single),
        ResourceStrings.getString(R.string.tako_sug_title_default_loading)
    )

    /**
     * The lazy value returns the already built defaultTitle, so reading it builds nothing new.
     */
    @JvmField
    val titleLazy: LazyValue<Any?> = LazyFactory.lazy { defaultTitle }
}
