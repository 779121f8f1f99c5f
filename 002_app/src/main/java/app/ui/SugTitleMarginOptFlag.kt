/*
 * Declares a lazily read boolean setting that controls the SUG title margin option.
 */
package app.ui

/**
 * Lazily read value of the tako_multi_conversation_sug_title_margin_opt setting.
 */
@FeatureKey("tako_multi_conversation_sug_title_margin_opt")
object SugTitleMarginOptFlag {
    @JvmStatic
    val valueLazy: LazyValue<Any?> = LazyFactory.lazy {
        flag {
            // The experiment is declared with false as its default.
            DeclareEXPExample.TAKO_MULTI_CONVERSATION_SUG_TITLE_MARGIN_OPT.default(false)
        }
    }
}
