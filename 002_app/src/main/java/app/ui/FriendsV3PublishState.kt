/*
 * Immutable view state holding the current and queued publish tasks, status, cover stack,
 * indicator, per-task and displayed progress, and failed tasks to retry; every field has a
 * default.
 */
package app.ui

data class FriendsV3PublishState(
    val curPublishingTask: PublishTask? = null,

    val publishTaskList: List<PublishTask> = emptyList(),

    val publishStatus: PublishStatus = PublishStatus.NONE,

    val coverStackOpt: ValueHolder5<CoverItem>? = null,

    val publishIndicator: Pair<Int, Int>? = null,

    val currentDisplayIndex: Int = 0,

    val taskProgressMap: Map<Int, Int> = emptyMap(),

    val displayProgress: Int = 0,

    val publishProgress: Int = 0,

    val retryPublishTask: List<FailedTask>? = null,
) : ViewState
