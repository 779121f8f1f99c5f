package app.ui

/**
 * Lazily read value of the tako_middle_page_use_card_style setting.
 */
@FeatureKey("tako_middle_page_use_card_style")
object MiddlePageCardStyleFlag {
    @JvmStatic
    val valueLazy: LazyValue<Any?> = LazyFactory.lazy {
        // Defaults to true, so card style is on when unset.
        flag {
            DeclareEXPExample.MIDDLE_PAGE_CARD_STYLE.default(true)
        }
    }
}
