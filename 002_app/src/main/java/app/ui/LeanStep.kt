/*
 * Pairs one child task request with its weight in the parent's progress sum.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput

data class LeanStep(val wrapper: TaskRequestWrapper<TaskInput, AbsTaskOutput>, val weight: Int)
