/*
 * Keeps a fixed array of twelve diversion source names, exposed directly and through a lazy
 * wrapper.
 */
package app.ui

object DiversionFromTtSources {

    val DIVERSION_FROM_TT_SOURCE_NAMES = arrayOf(
        "diversion_from_tt_streak",
        "diversion_from_tt_relation",
        "diversion_from_tt_outfit",
        "diversion_from_tt_whee_bubble_card_banner",
        "diversion_from_tt_whee_bubble_tag_dm",
        "diversion_from_tt_whee_bubble_panel",
        "diversion_from_tt_special_tag_dm",
        "diversion_from_tt_special_tag_story",
        "diversion_from_tt_special_tag_thought",
        "diversion_from_tt_whee_blink_message_card",
        "diversion_from_tt_whee_blink_message_detail_button",
        "diversion_from_tt_whee_blink_story_detail_button"
    )

    /**
     * The lambda returns the DIVERSION_FROM_TT_SOURCE_NAMES array itself rather than building a
     * new one, so both fields start from the same array.
     */
    val __lazySourceNames: LazyVisibleValue<Array<String>> = LazyFactory.createCurrent {
        DIVERSION_FROM_TT_SOURCE_NAMES
    }
}
