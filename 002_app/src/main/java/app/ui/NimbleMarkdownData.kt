/*
 * Immutable description of one markdown card in a list: the text plus optional display settings
 * such as line limits, truncation, highlight, heading and body fonts, spacing, colors and
 * exclusion frames, each defaulting to null, false or empty when unused. As a data class, its
 * equality covers every constructor property. The list callbacks below use that equality for both
 * item identity and contents, so any changed field makes the item count as a different one.
 * withHighlightColor returns a copy with one field replaced, and toString prints every field for
 * logs.
 */
package app.ui

import android.graphics.Typeface

data class NimbleMarkdownData(
    val text: String?,
    val pageFlag: Boolean = false,
    val displayLine: Int = LineLimit.NO_LIMIT.lines,
    val truncateType: TruncateType? = null,
    val enableMaxHeightTruncation: Boolean = false,
    val highlightColor: Int? = null,
    val highlightTopPaddingDp: Int? = null,
    val highlightBottomPaddingDp: Int? = null,
    val highlightBold: Boolean? = null,
    val headingTypeFace: Typeface? = null,
    val headingTextSizeDp: List<Int> = emptyList(),
    val headingLineSpaceMulti: List<Float>? = null,
    val customSpaceMap: Map<CustomSpaceType, Int> = MapUtils2.emptyMap(),
    val customSpaceConfig: CustomSpaceConfig? = null,
    val disableBodyBold: Boolean? = null,
    val bodyFont: Int? = null,
    val preferBodyFontOverAbility: Boolean = false,
    val disablePressState: Boolean = false,
    val useTakoLinkSupStyle: Boolean = false,
    val textColor: Int? = null,
    val lineSpaceMulti: Float? = null,
    val exclusionFrame: List<Int>? = null,
    val isRightExclusion: Boolean? = null,
    val isStreaming: Boolean? = null,
    val op: String? = null,
    val maxWidth: Int? = null,
    val styleConfig: StyleConfig2? = null,
    val quoteTextColor: Int? = null,
    val quoteIndicatorColor: Int? = null,
    val forceTitleRtl: Boolean = false,
) : CardRenderable {
    override fun isPage(): Boolean {
        return pageFlag
    }

    /**
     * Uses the generated data-class equals, so two instances with the same text but, for example,
     * a different isStreaming value do not have the same contents.
     */
    override fun areContentsTheSame(other: ListItem2?): Boolean = other == this

    /**
     * Item identity uses the same full equality as contents, so any field change, such as new
     * text, makes the two count as different items rather than one updated item.
     */
    override fun areItemTheSame(other: ListItem2?): Boolean = other == this

    /**
     * Returning null offers no partial-update payload, so callers get only the whole new item.
     */
    override fun getChangePayload(other: ListItem2): Any? = null

    /**
     * Copies every constructor value except highlightColor, giving the same result as
     * copy(highlightColor = newHighlightColor). Any field added to the constructor must also be
     * passed here, or the result silently takes that field's default.
     */
    fun withHighlightColor(newHighlightColor: Int?): NimbleMarkdownData =
        NimbleMarkdownData(
            text = text,
            pageFlag = pageFlag,
            displayLine = displayLine,
            truncateType = truncateType,
            enableMaxHeightTruncation = enableMaxHeightTruncation,
            highlightColor = newHighlightColor,
            highlightTopPaddingDp = highlightTopPaddingDp,
            highlightBottomPaddingDp = highlightBottomPaddingDp,
            highlightBold = highlightBold,
            headingTypeFace = headingTypeFace,
            headingTextSizeDp = headingTextSizeDp,
            headingLineSpaceMulti = headingLineSpaceMulti,
            customSpaceMap = customSpaceMap,
            customSpaceConfig = customSpaceConfig,
            disableBodyBold = disableBodyBold,
            bodyFont = bodyFont,
            preferBodyFontOverAbility = preferBodyFontOverAbility,
            disablePressState = disablePressState,
            useTakoLinkSupStyle = useTakoLinkSupStyle,
            textColor = textColor,
            lineSpaceMulti = lineSpaceMulti,
            exclusionFrame = exclusionFrame,
            isRightExclusion = isRightExclusion,
            isStreaming = isStreaming,
            op = op,
            maxWidth = maxWidth,
            styleConfig = styleConfig,
            quoteTextColor = quoteTextColor,
            quoteIndicatorColor = quoteIndicatorColor,
            forceTitleRtl = forceTitleRtl
        )

    /**
     * Prints pageFlag under the label isPage and uses the prefix Top1NimbleMarkdownData, so log
     * searches must use those names rather than the property and class names.
     */
    override fun toString(): String =
        "Top1NimbleMarkdownData(text=" + text + ", isPage=" + pageFlag + ", displayLine=" + displayLine +
            ", truncateType=" + truncateType + ", enableMaxHeightTruncation=" + enableMaxHeightTruncation +
            ", highlightColor=" + highlightColor + ", highlightTopPaddingDp=" + highlightTopPaddingDp +
            ", highlightBottomPaddingDp=" + highlightBottomPaddingDp + ", highlightBold=" + highlightBold +
            ", headingTypeFace=" + headingTypeFace + ", headingTextSizeDp=" + headingTextSizeDp +
            ", headingLineSpaceMulti=" + headingLineSpaceMulti + ", customSpaceMap=" + customSpaceMap +
            ", customSpaceConfig=" + customSpaceConfig + ", disableBodyBold=" + disableBodyBold +
            ", bodyFont=" + bodyFont + ", preferBodyFontOverAbility=" + preferBodyFontOverAbility +
            ", disablePressState=" + disablePressState + ", useTakoLinkSupStyle=" + useTakoLinkSupStyle +
            ", textColor=" + textColor + ", lineSpaceMulti=" + lineSpaceMulti +
            ", exclusionFrame=" + exclusionFrame + ", isRightExclusion=" + isRightExclusion +
            ", isStreaming=" + isStreaming + ", op=" + op + ", maxWidth=" + maxWidth +
            ", styleConfig=" + styleConfig + ", quoteTextColor=" + quoteTextColor +
            ", quoteIndicatorColor=" + quoteIndicatorColor + ", forceTitleRtl=" + forceTitleRtl + ")"
}
