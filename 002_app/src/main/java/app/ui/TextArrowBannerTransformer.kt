package app.ui

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction
import com.ss.android.ugc.aweme.feed.model.bottom.banner.InteractionType
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig

class TextArrowBannerTransformer : BannerConfigTransformer {

    override fun reset() {
        // No mutable state to reset.
    }

    override fun onBind(context: BannerBindContext) {
        // No per-bind state to invalidate for this transformer.
    }

    override fun transform(
        input: BannerInput,
        config: StandardFeedBottomBannerConfig
    ): StandardFeedBottomBannerConfig {
        // Guard: only handle SEARCH_TAKO_TEXT_ICON bubble type
        val bannerType = input.bannerStruct.bannerUIStruct
            ?.tailAction
            ?.tailActionType
        // A missing UI struct or tail action also returns here, since null never equals the type.
        if (bannerType != BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_SEARCH_TAKO_TEXT_ICON) {
            return config
        }

        // Guard: only transform TEXT_ARROW interaction
        val interactionType: InteractionType = config.interaction.type
        if (interactionType != InteractionType.TEXT_ARROW) {
            return config
        }

        // Pull the click callback from the original config's interaction
        val originalInteraction: StandardFeedBottomBannerConfig.InteractionConfig = config.interaction
        // Only CharSequenceCallback actions can be carried over; any other action leaves the
        // config unchanged.
        val clickCallback: CharSequenceCallback = when (val action = originalInteraction.action) {
            is CharSequenceCallback -> action
            else -> return config
        }

        // Text body: first text from the bubble content, or empty string
        val textBody: String = input.bannerStruct.bannerUIStruct
            ?.content
            ?.bannerTexts
            ?.firstOrNull()
            ?.textBody
            ?: ""

        // Text from the existing interaction action
        val arrowText: CharSequence = clickCallback.sequence

        // Check TextArrowRecommendService gate and finalize config
        val service: TextArrowRecommendService = recommendService
            ?: synchronized(this) {
                // Checked again under the lock so concurrent transforms create a single service;
                // @Volatile makes the stored instance visible to other threads.
                recommendService ?: (ArgsFactory.create() as TextArrowRecommendService)
                    .also { recommendService = it }
            }

        // The service decides from the aweme, params, banner, body text and arrow text; false
        // keeps the original interaction.
        val allow = service.canShow(
            input.aweme,
            input.params,
            input.bannerStruct,
            textBody,
            arrowText
        )
        if (!allow) {
            return config
        }

        // Replace the interaction with the recommended one and build a new config
        val builder = config.toBuilder(null)
        // The new interaction reuses the original arrow text and click callback, so clicks behave
        // as before.
        builder.interaction { RecommendedTextArrowInteraction(arrowText, clickCallback) }
        return builder.build()
    }

    // Lazily cached service instance, initialised with double-checked locking
    @Volatile
    var recommendService: TextArrowRecommendService? = null
}
