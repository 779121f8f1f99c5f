/*
 * Runs the top card's timed stages and its fold and unfold on click, using ready-made animators
 * from the shared animator provider. scheduleTasks always queues a first-stage task, and queues a
 * second only if a second delay is set. cancelTasks removes both by name. onCardClick toggles
 * isDescExpanded and marks a click expansion; onRestore plays a fold-back or reset animation and
 * clears that mark.
 */
package app.ui

import app.callback.TaskRunnable

import app.slot.AigcSlot

internal class TopCardComponent(args: TopCardArgs) : FeedComponent {

    val host: TopCardHost = args

    val componentStatus: RevampComponentStatus by AigcSlot<RevampComponentStatus> { RevampComponentStatus() }

    val animatorProvider: DescriptiveAnimatorProvider by AigcSlot<DescriptiveAnimatorProvider> { DescriptiveAnimatorProvider() }

    val logger: CommerceFeedDescriptiveLogger by AigcSlot<CommerceFeedDescriptiveLogger> { CommerceFeedDescriptiveLogger() }

    private val firstStageDelay = args.firstStageDelay
    private val secondStageDelay = args.secondStageDelay

    override fun scheduleTasks(networkDuration: Long) {
        val descAddBtnTask = TaskRunnable(this, 107)
        host.getVideoPlayTaskManager().addTask(
            DelayedTask.Builder("COMMERCE_TOP_CARD_FIRST_STAGE_TASK").apply {
                withStartTime(networkDuration)
                delay = firstStageDelay * 1000
                task = descAddBtnTask
                useBackgroundThread = false
            }.build()
        )
        // secondStageDelay can be null here; when it is, only the first stage is scheduled.
        secondStageDelay?.let {
            host.getVideoPlayTaskManager().addTask(
                DelayedTask.Builder("COMMERCE_TOP_CARD_SECOND_STAGE_TASK").apply {
                    withStartTime(networkDuration)
                    delay = it * 1000
                    task = TaskRunnable(this@TopCardComponent, 106)
                    useBackgroundThread = false
                }.build()
            )
        }
    }

    /**
     * A null animator from the provider just skips playback; the flags and log events still
     * update.
     */
    override fun onCardClick() {
        if (componentStatus.isDescExpanded) {
            //折叠
            animatorProvider.foldAnimator()?.start()
            componentStatus.isDescClickCardExpand = true
            logger.logAd(DescriptiveLogEvents.topCardClick)
        } else {
            //展开
            animatorProvider.prepareUnfold()
            animatorProvider.unfoldAnimator()?.start()
            componentStatus.isDescExpanded = true
            componentStatus.isDescClickCardExpand = true
            logger.logAd(DescriptiveLogEvents.expandShow)
            logger.logAd(DescriptiveLogEvents.topCardClick)
        }
    }

    override fun onRestore() {
        // Folds back only when the host does not ask to collapse and the description is expanded.
        // Otherwise, including when a collapse is requested, the reset animation plays.
        if (!host.shouldCollapse() && componentStatus.isDescExpanded) {
            animatorProvider.foldBackAnimator()?.start()
            componentStatus.isDescExpanded = false
        } else {
            animatorProvider.resetAnimator()?.start()
        }
        // Cleared in both branches, so each click expansion is restored only once.
        componentStatus.isDescClickCardExpand = false
    }

    /**
     * The second-stage name is removed too, even when no second task was scheduled.
     */
    override fun cancelTasks() {
        host.getVideoPlayTaskManager().removeTask("COMMERCE_TOP_CARD_FIRST_STAGE_TASK")
        host.getVideoPlayTaskManager().removeTask("COMMERCE_TOP_CARD_SECOND_STAGE_TASK")
    }

    override fun source(): Any {
        return host
    }

    override fun initialize() {
    }
}
