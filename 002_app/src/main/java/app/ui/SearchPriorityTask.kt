/*
 * Carries a search task together with its priority, tag, background flag and scene.
 */
package app.ui

internal data class SearchPriorityTask(
    val priority: Int,
    val tag: String,
    val isBackground: Boolean,
    val scene: SearchScene2,
    val task: () -> Unit
) : Comparable<SearchPriorityTask> {

    override fun compareTo(other: SearchPriorityTask): Int {
        // 优先级数值越大，排序越靠前
        val diff = other.priority - priority
        // Priorities 5 and 3 give 3 - 5 = -2, so 5 comes first.
        return diff
    }
}
