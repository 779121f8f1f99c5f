/*
 * Runs a pipeline's steps one at a time and publishes the current step, its direction and the
 * progress through state flows, with support for rolling back to an earlier executed step during a
 * run. runPipeline marks the run as active and clears all rollback state when it ends, and
 * runSteps does the looping. Before each step, runSteps snapshots the shared node store and, after
 * each success, records the step in an executed list. requestRollback cancels the running step's
 * job, and the cancellation handler then drops the undone steps, deletes their artifact files,
 * restores the store and resumes at the target step.
 */
package app.ui

import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FlowManager : EventState {
  private val stepState = MutableStateFlow<StepState?>(null)
  private val stepStateFlow = stepState.asStateFlow()
  private val currentStepState = MutableStateFlow<StepDefinition?>(null)
  private val currentStepFlow = currentStepState.asStateFlow()
  private val progressState = MutableStateFlow(Progress(0, 0))
  private val progressFlow = progressState.asStateFlow()
  private val rollingBack = MutableStateFlow(false)
  private val rollingBackStateFlow = rollingBack.asStateFlow()
  private val running = AtomicBoolean(false)
  private val rollbackRequested = AtomicBoolean(false)
  private var job: Job? = null
  private var rollbackCallback: (() -> Unit)? = null

  override val stepStates: StateFlow<StepState?>
    get() = stepStateFlow

  override val currentStep: StateFlow<StepDefinition?>
    get() = currentStepFlow
  override val progress: StateFlow<Progress>
    get() = progressFlow

  override val rollingBackFlow: StateFlow<Boolean>
    get() = rollingBackStateFlow

  override fun reset() {
    lastIndex = -1
    stepState.value = null
    currentStepState.value = null
    rollingBack.value = false
  }

  override fun requestRollback(callback: () -> Unit) {
    // Ignored unless a pipeline is running, so no callback is kept between runs.
    if (!running.get()) return
    rollbackCallback = callback
    rollbackRequested.set(true)
    // Cancelling the deferred makes its await in runSteps throw CancellationException, where
    // rollbackRequested decides whether to roll back or rethrow.
    job?.cancel(CancellationException("pipeline rollback requested"))
  }

  private var lastIndex = -1
  /**
   * Direction comes from the previous index: the first call after a reset gives INITIAL, and
   * visiting 3 then 1 gives BACKWARD. An equal or higher index gives FORWARD.
   */
  fun recordStep(step: StepDefinition, index: Int) {
    val direction =
      when {
        lastIndex < 0 -> Direction.INITIAL
        index < lastIndex -> Direction.BACKWARD
        else -> Direction.FORWARD
      }
    lastIndex = index
    stepState.value = StepState(step, direction, index == 0)
    currentStepState.value = step
  }

  override suspend fun runPipeline(pipeline: Pipeline, context: FlowContext): Result<List<Artifact>> {
    running.set(true)
    lastIndex = -1
    try {
      return runSteps(pipeline, context)
    } finally {
      running.set(false)
      job = null
      rollbackRequested.set(false)
      rollbackCallback = null
      rollingBack.value = false
    }
  }

  suspend fun runSteps(pipeline: Pipeline, context: FlowContext): Result<List<Artifact>> {
    val nodeStore =
      context.sharedStore() as? SnapshotNodeSharedStore
        ?: run {
          throw IllegalStateException(
            "FlowManager requires SnapshotNodeSharedStore for rollback"
          )
        }
    val executionCount = ExecutionCounts()
    val executed = mutableListOf<ExecutedStep>()
    // Contexts are built with execution index 0 only to find which steps count toward progress.
    val contexts =
      pipeline.steps.map { step ->
        step.factory.invoke(0)
      }
    val totalSteps = contexts.count { it.countsTowardProgress() }
    var index = 0
    while (index < pipeline.steps.size) {
      val step = pipeline.steps[index]
      // True when the current step has a rollback target among the steps executed so far.
      rollingBack.value =
        RollbackPlanner.rollbackTarget(step.id, pipeline, executed) != null
      // Counts successful runs of this step, so a step revisited after one success gets
      // factory(1).
      val executionIndex = executionCount.counts.getOrElse(step.id) { 0 }
      val stepContext = step.factory.invoke(executionIndex)
      // Taken before the step runs, so restoring it discards the step's writes to the store.
      val snapshot = nodeStore.snapshot()
      try {
        recordStep(stepContext, index)
        // Counts progress-bearing steps before this index; at index 2 with both earlier steps
        // counting, this is Progress(2, totalSteps).
        progressState.value = Progress(contexts.take(index).count { it.countsTowardProgress() }, totalSteps)
        // Running the step through async provides a Job that requestRollback can cancel.
        val artifact = coroutineScope {
          val deferred = async { stepContext.perform(context) }
          job = deferred
          deferred.await()
        }
        executed += ExecutedStep(step.id, index, snapshot, artifact)
        executionCount.counts[step.id] = executionCount.counts.getOrElse(step.id) { 0 } + 1
        val nextHint = (stepContext as? RoutedStep)?.nextStepHint()
        // A null next step ends the loop normally.
        val nextStep = StepRouter.nextStep(pipeline, step.id, nextHint) ?: break
        index = pipeline.stepIds().indexOf(nextStep).takeIf { it >= 0 }
          ?: return Result.failure(
            FlowException(StepFailure(index, IllegalStateException("unknown step $nextStep")))
          )
      } catch (ex: CancellationException) {
        // A requested rollback resumes at the target step; any other cancellation propagates.
        var resumeIndex: Int? = null
        if (rollbackRequested.getAndSet(false)) {
          val rollbackTarget = RollbackPlanner.rollbackTarget(step.id, pipeline, executed)
          if (rollbackTarget != null) {
            // Uses the latest execution of the target, then removes that entry and everything
            // after it.
            val targetIndex = executed.indexOfLast { it.stepId == rollbackTarget }
            if (targetIndex >= 0) {
              val targetStepIndex = executed[targetIndex].index
              val rollbackSteps = executed.subList(targetIndex, executed.size).toList()
              executed.subList(targetIndex, executed.size).clear()
              rollbackSteps.forEach { step ->
                val artifact = step.artifact
                val path = artifact?.path
                if (!path.isNullOrEmpty()) {
                  kotlin.runCatching { File(path).delete() }
                }
              }
              nodeStore.restore(rollbackSteps.last().snapshot)
              resumeIndex = targetStepIndex
            }
            // Called whenever a target exists, even when it has no entry in executed and no resume
            // happens.
            rollbackCallback?.invoke()
            rollbackCallback = null
          } else {
            rollbackCallback = null
          }
        }
        // Without a rollback resume index, the original cancellation propagates.
        index = resumeIndex ?: throw ex
      } catch (t: Throwable) {
        return Result.failure(
          FlowException(
            StepFailure(index, t)
          )
        )
      }
    }
    // Only executed steps that produced an artifact contribute to the result.
    val artifacts = executed.mapNotNull { it.artifact }
    return Result.success(artifacts)
  }
}
