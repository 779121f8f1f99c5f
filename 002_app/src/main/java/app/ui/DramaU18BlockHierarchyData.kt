/*
 * Carries two optional click callbacks, for going to For You and for feedback.
 */
package app.ui

data class DramaU18BlockHierarchyData(
    val onGoToForYouClick: (() -> Unit)?,
    val onFeedbackClick: (() -> Unit)?
) : AddYoursDetailParams, DramaBlockHierarchy {
    private val adapter by lazy { 2005 }
}
