/*
 * Runs a descriptive feed card through two timed stages and through fold and unfold animations.
 * scheduleTasks queues two named delayed tasks on the host's video play task manager, and
 * cancelTasks removes them by those same names. onCardClick builds an AnimatorSet for the upper
 * and lower layers, caches it in the shared animator provider and plays it. It also records in
 * componentStatus that the user expanded the card by clicking. onRestore reads those flags to play
 * a matching restore animation, or else falls back to the host's animators, then clears the flags.
 */
package app.ui

import app.callback.AnimationUpdateListener
import app.callback.ArrayUpdateListener
import app.callback.CardAnimatorListener
import app.callback.CardEndAdapter
import app.callback.CardStartAdapter
import app.callback.TaskRunnable

import android.animation.AnimatorSet
import android.animation.ValueAnimator

import app.slot.AigcSlot

internal class DescriptiveCardComponent(args: DescriptiveCardArgs) : FeedComponent {

    var tasksScheduled = false

    /**
     * The constructor args object is also the host, so the task manager, the collapse decision and
     * the fallback animators all come from it.
     */
    val host: DescriptiveCardHost = args

    /**
     * Flags shared by onCardClick and onRestore: a click sets them, and a restore reads and clears
     * them.
     */
    val componentStatus: RevampComponentStatus by AigcSlot<RevampComponentStatus> { RevampComponentStatus() }

    val animatorProvider: DescriptiveAnimatorProvider by AigcSlot<DescriptiveAnimatorProvider> { DescriptiveAnimatorProvider() }

    val logger: CommerceFeedDescriptiveLogger by AigcSlot<CommerceFeedDescriptiveLogger> { CommerceFeedDescriptiveLogger() }

    /**
     * The stage delays are multiplied by 1000 when scheduled, so a value of 2 becomes a delay of
     * 2000.
     */
    private val firstStageDelay = args.firstStageDelay
    private val secondStageDelay = args.secondStageDelay

    /**
     * Both tasks use networkDuration as their start time and have useBackgroundThread off; they
     * differ only in delay and in the code given to TaskRunnable.
     */
    override fun scheduleTasks(networkDuration: Long) {
        val descAddTask = TaskRunnable(this, 104)
        host.getVideoPlayTaskManager().addTask(
            DelayedTask.Builder("COMMERCE_DESCRIPTIVE_CARD_FIRST_STAGE_TASK").apply {
                withStartTime(networkDuration)
                delay = firstStageDelay * 1000
                task = descAddTask
                useBackgroundThread = false
            }.build()
        )
        // These builder names are the keys that cancelTasks passes to removeTask, so both places
        // must use the same strings.
        host.getVideoPlayTaskManager().addTask(
            DelayedTask.Builder("COMMERCE_DESCRIPTIVE_CARD_SECOND_STAGE_TASK").apply {
                withStartTime(networkDuration)
                delay = secondStageDelay * 1000
                task = TaskRunnable(this@DescriptiveCardComponent, 103)
                useBackgroundThread = false
            }.build()
        )
    }

    /**
     * Toggles on isDescExpanded. Whichever branch runs, the card is then marked as click-expanded
     * and the click and click-stage events are logged.
     */
    override fun onCardClick() {
        if (componentStatus.isDescExpanded) {
            //折叠
            val provider = animatorProvider
            if (provider.clickFoldAnimator == null) {
                var set: AnimatorSet? = null
                val upper = provider.upperLayer
                val lower = provider.lowerLayer
                // If either layer is missing, set stays null and is stored as null. The ?.start()
                // call then does nothing, and the next click tries to build the set again.
                if (upper != null && lower != null) {
                    // The counter runs from 0 to expandedHeight + offsetHeight; for example, 300 +
                    // 40 gives 0..340. The update listener maps this value onto both layers over
                    // 650 ms.
                    val animator = ValueAnimator.ofInt(0, provider.expandedHeight + provider.offsetHeight)
                    animator.addUpdateListener(
                        AnimationUpdateListener(provider.expandedHeight, provider.foldedHeight, upper, lower, 1)
                    )
                    animator.duration = 650L
                    animator.interpolator = Interpolators.standard()
                    animator.addListener(CardStartAdapter(provider, upper, lower, 3))
                    val buttonAnimator = provider.buttonAnimator(false)
                    buttonAnimator.duration = 200L
                    val maskAnimator = provider.maskAnimator(true)
                    maskAnimator.duration = 650L
                    val textAnimator = provider.textAnimator(false)
                    textAnimator.duration = 650L
                    set = AnimatorSet()
                    // Together, these two calls make the 200 ms button animation run first. The
                    // height, mask and text animations then start together once it ends.
                    set.playSequentially(buttonAnimator, animator)
                    set.playTogether(animator, maskAnimator, textAnimator)
                }
                provider.clickFoldAnimator = set
                set?.addListener(CardAnimatorListener(provider, 5))
            }
            provider.clickFoldAnimator?.start()
        } else {
            //展开
            animatorProvider.prepareUnfold()
            val provider = animatorProvider
            if (provider.clickUnfoldAnimator == null) {
                var set: AnimatorSet? = null
                val upper = provider.upperLayer
                val lower = provider.lowerLayer
                if (upper != null && lower != null) {
                    val layers = arrayOf(upper, lower)
                    // Each layer is paired with its own target height: upper with expandedHeight,
                    // lower with foldedHeight + offsetHeight. For heights of 300, 120 and 40 this
                    // gives [300, 160].
                    val heights = intArrayOf(provider.expandedHeight, provider.foldedHeight + provider.offsetHeight)
                    val animator = ValueAnimator.ofInt(0, IntArrays.max(heights))
                    animator.addUpdateListener(ArrayUpdateListener(heights, layers, 2))
                    animator.interpolator = Interpolators.standard()
                    animator.duration = 600L
                    animator.addListener(CardStartAdapter(provider, upper, lower, 4))
                    val buttonAnimator = provider.buttonAnimator(false)
                    buttonAnimator.duration = 200L
                    val maskAnimator = provider.maskAnimator(true)
                    maskAnimator.duration = 650L
                    val textAnimator = provider.textAnimator(false)
                    textAnimator.duration = 650L
                    set = AnimatorSet()
                    set.playSequentially(buttonAnimator, animator)
                    set.playTogether(animator, maskAnimator, textAnimator)
                }
                // The listener is attached only when the set is first built, so later clicks reuse
                // both the set and its listener.
                provider.clickUnfoldAnimator = set
                set?.addListener(CardAnimatorListener(provider, 5))
            }
            provider.clickUnfoldAnimator?.start()
            // This is set after the unfold starts, so the next click takes the fold branch.
            // expandShow is logged once per unfold click.
            componentStatus.isDescExpanded = true
            logger.logAd(DescriptiveLogEvents.expandShow)
        }
        componentStatus.isDescClickCardExpand = true
        componentStatus.userClickCard = true
        logger.logAd(DescriptiveLogEvents.descriptiveCardClick)
        logger.logAd(DescriptiveLogEvents.descriptiveCardClickStage)
    }

    /**
     * The card restores itself only if the user expanded it by clicking. Otherwise the host's
     * animators are used, and only when the host's status says the card was click-expanded.
     */
    override fun onRestore() {
        if (componentStatus.isDescClickCardExpand && componentStatus.userClickCard) {
            if (host.shouldCollapse()) {
                val provider = animatorProvider
                if (provider.restoreFoldAnimator == null) {
                    var set: AnimatorSet? = null
                    val upper = provider.upperLayer
                    val lower = provider.lowerLayer
                    if (upper != null && lower != null) {
                        // The range is the same as for the click fold, but the listener gets
                        // offsetHeight as its first height and the layers in lower, upper order.
                        // The animation runs for 400 ms.
                        val animator = ValueAnimator.ofInt(0, provider.expandedHeight + provider.offsetHeight)
                        animator.addUpdateListener(
                            AnimationUpdateListener(provider.offsetHeight, provider.foldedHeight, lower, upper, 2)
                        )
                        animator.duration = 400L
                        animator.interpolator = Interpolators.standard()
                        animator.addListener(CardEndAdapter(upper, provider, 6))
                        val buttonAnimator = provider.buttonAnimator(true)
                        buttonAnimator.duration = 200L
                        val maskAnimator = provider.maskAnimator(false)
                        maskAnimator.duration = 400L
                        val textAnimator = provider.textAnimator(true)
                        textAnimator.duration = 650L
                        set = AnimatorSet()
                        // The order is the reverse of the click: the height animation runs first
                        // with the mask and text beside it, and the button animates after it ends.
                        set.playSequentially(animator, buttonAnimator)
                        set.playTogether(animator, maskAnimator, textAnimator)
                    }
                    provider.restoreFoldAnimator = set
                }
                provider.restoreFoldAnimator?.addListener(CardAnimatorListener(provider, 5))
                provider.restoreFoldAnimator?.start()
            } else {
                val provider = animatorProvider
                if (provider.restoreUnfoldAnimator == null) {
                    var set: AnimatorSet? = null
                    val upper = provider.upperLayer
                    val lower = provider.lowerLayer
                    if (upper != null && lower != null) {
                        // Layers and heights are paired in reverse of the click unfold: lower gets
                        // foldedHeight + offsetHeight, and upper gets expandedHeight.
                        val layers = arrayOf(lower, upper)
                        val heights = intArrayOf(provider.foldedHeight + provider.offsetHeight, provider.expandedHeight)
                        val animator = ValueAnimator.ofInt(0, IntArrays.max(heights))
                        animator.addUpdateListener(ArrayUpdateListener(heights, layers, 3))
                        animator.interpolator = Interpolators.standard()
                        animator.duration = 400L
                        animator.addListener(CardEndAdapter(upper, lower, 7))
                        val buttonAnimator = provider.buttonAnimator(true)
                        buttonAnimator.duration = 200L
                        val maskAnimator = provider.maskAnimator(false)
                        maskAnimator.duration = 400L
                        val textAnimator = provider.textAnimator(true)
                        textAnimator.duration = 400L
                        set = AnimatorSet()
                        set.playSequentially(animator, buttonAnimator)
                        set.playTogether(animator, maskAnimator, textAnimator)
                    }
                    provider.restoreUnfoldAnimator = set
                }
                provider.restoreUnfoldAnimator?.addListener(CardAnimatorListener(provider, 5))
                provider.restoreUnfoldAnimator?.start()
                // Marks the description as collapsed, so the next click takes the unfold branch.
                componentStatus.isDescExpanded = false
            }
            // With both flags cleared, another onRestore without a new click goes to the host
            // fallback branch.
            componentStatus.isDescClickCardExpand = false
            componentStatus.userClickCard = false
        } else {
            // The fallback uses the host's own status and animators when this card's click flags
            // were not both set.
            if (host.currentStatus().isDescClickCardExpand) {
                if (host.shouldCollapse()) {
                    // If the host returns a null animator, nothing plays, but the flag below is
                    // still cleared.
                    host.animators().resetAnimator()?.start()
                } else {
                    host.animators().foldBackAnimator()?.start()
                    componentStatus.isDescExpanded = false
                }
                componentStatus.isDescClickCardExpand = false
            }
        }
    }

    override fun cancelTasks() {
        host.getVideoPlayTaskManager().removeTask("COMMERCE_DESCRIPTIVE_CARD_FIRST_STAGE_TASK")
        host.getVideoPlayTaskManager().removeTask("COMMERCE_DESCRIPTIVE_CARD_SECOND_STAGE_TASK")
        tasksScheduled = false
    }

    override fun source(): Any {
        return host
    }

    /**
     * Nothing to set up here: scheduling happens in scheduleTasks, and animators are built on the
     * first click or restore.
     */
    override fun initialize() {
    }
}
