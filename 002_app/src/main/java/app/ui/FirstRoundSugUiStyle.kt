package app.ui

import com.ss.android.ugc.aweme.tako.multiconversation.sug.config.TakoSugTitleText

/**
 * All fields are read-only, so one instance can be shared; build variants with copy.
 */
data class FirstRoundSugUiStyle(
    val enabled: Boolean,
    val followKeyboard: Boolean,
    val titleStyle: TitleStyle,
    val itemStyle: ItemStyle,
    val itemWidthMode: ItemWidthMode,
    val showArrow: Boolean,
    val animateOnFirstShow: Boolean,
    val titleText: TakoSugTitleText,
    val goneTitle: Boolean,
    val titlePosition: Int,
    val itemFontStyle: Int,
    val itemPaddingEnd: Int
) {
    /**
     * True only for the BLACK_DOUBLE_LINE title style while the AI video flag is off
     * and the title is not gone.
     */
    val isBlackDoubleLineVisible: Boolean
        get() = titleStyle == TitleStyle.BLACK_DOUBLE_LINE && !TakoAiVideoFlag.isAiVideoEnabled() && !goneTitle

    /**
     * True when [enabled] and the item width mode is WRAP_CONTENT_HIGH or WRAP_CONTENT_LOW.
     */
    val isWrapContentEnabled: Boolean
        get() = enabled &&
            (itemWidthMode == ItemWidthMode.WRAP_CONTENT_HIGH ||
                itemWidthMode == ItemWidthMode.WRAP_CONTENT_LOW)

    /**
     * DEFAULT_STYLE shows the arrow, but isWrapContentEnabled is always false for it because
     * enabled is false. Its title text holds no strings.
     */
    companion object {
        /** Fallback style: grey single-line title with old-style items, disabled. */
        @JvmField
        val DEFAULT_STYLE: FirstRoundSugUiStyle = FirstRoundSugUiStyle(
            enabled = false,
            followKeyboard = false,
            titleStyle = TitleStyle.GREY_SINGLE_LINE,
            itemStyle = ItemStyle.OLD_STYLE,
            itemWidthMode = ItemWidthMode.FULL_WIDTH,
            showArrow = true,
            animateOnFirstShow = false,
            titleText = TakoSugTitleText(null, null, null),
            goneTitle = false,
            titlePosition = 0,
            itemFontStyle = 0,
            itemPaddingEnd = 0
        )
    }
}
