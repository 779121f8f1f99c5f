/*
 * Groups optional title, subtitle and description lists of StyledText pieces.
 */
package app.ui

data class MultipleStyleText(
    val titleMeta: List<StyledText>? = null,
    val subtitleMeta: List<StyledText>? = null,
    val descriptionMeta: List<StyledText>? = null
) : StyledTextGroup
