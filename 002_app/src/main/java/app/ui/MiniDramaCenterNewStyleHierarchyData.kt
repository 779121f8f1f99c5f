/*
 * Immutable entry context for the new-style drama center, compared field by field as a data class.
 */
package app.ui

data class MiniDramaCenterNewStyleHierarchyData(
    val enterFrom: String,
    val sessionId: String,
    val startScene: String?,
    val startCategoryId: String?,
    val isFromInnerfeedDiscover: Boolean
) : DramaBlockHierarchy, ChannelHolderInterface
