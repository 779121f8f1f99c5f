package app.ui

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig

/**
 * Transforms [com.ss.android.ugc.aweme.feed.model.banner.BannerCommonUIStruct] with
 * SEARCH_TAKO_TEXT_ICON type into a [StandardFeedBottomBannerConfig] with a
 * text arrow interaction.
 */
class SearchTakoTextIconBannerTransformer : BannerConfigTransformer {

    override fun onBind(context: BannerBindContext) {
        // No per-bind state to reset for this transformer.
    }

    override fun reset() {
        // Stateless – nothing to clear.
    }

    override fun transform(
        input: BannerInput,
        config: StandardFeedBottomBannerConfig
    ): StandardFeedBottomBannerConfig {
        // A missing UI struct or tail action, or any other action type, returns the config
        // unchanged.
        val uiStruct = input.bannerStruct.bannerUIStruct ?: return config

        val tailAction = uiStruct.tailAction ?: return config
        if (tailAction.tailActionType !=
            BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_SEARCH_TAKO_TEXT_ICON
        ) {
            return config
        }

        // Extract the action text shown in the arrow area
        val action = tailAction.actions?.firstOrNull()
        // With no actions the text is empty and a null action is passed to the interaction.
        val actionText: String = action?.text ?: ""

        // Build a new config whose interaction wraps the arrow-jump behaviour.
        val builder = config.toBuilder(null)
        // The result is a newly built config; the incoming one is only read through its builder.
        builder.interaction { TextArrowInteraction(actionText, input, action) }
        return builder.build()
    }
}
