/*
 * A card view that stacks plain slot views behind one front container and shows one of four style
 * views in that container, chosen from the template's state. bindCard picks the style and sizes
 * the stack through setCardCount. It then swaps the style in with showStyle, stores the bound data
 * in currentStyle and binds the style. Each style view is built lazily on first use and reused
 * afterwards. Each gets this card as its parent, so its click handlers can reach onActionCallback.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate

import kotlin.math.min

class AIGroupShotCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * One instance per style, kept for the card's lifetime; showStyle detaches whatever the
     * container holds before attaching, so a reused view never ends up with two parents.
     */
    private val progressStyle by lazy {
        ProgressStyleView(context, this)
    }
    private val finishStyle by lazy {
        FinishStyleView(context, this)
    }
    private val generatingStyle by lazy {
        GeneratingStyleView(context, this)
    }
    private val addingPhotoLoadingStyle by lazy {
        AddingPhotoStyleView(context, this)
    }
    /**
     * Added during construction, so it is child 0, the front card that setCardCount never removes.
     */
    private val container = CardSlotView(context).also {
        addView(it)
    }
    /**
     * Style views call this for taps; while it is null their actions are dropped.
     */
    var onActionCallback: ((ActionType) -> Unit)? = null
    /**
     * The data most recently bound; left unchanged by the statuses that only hide the card.
     */
    var currentStyle: CardStyleData? = null

    init {
        clipChildren = false
        clipToPadding = false
    }

    private val helper = AIGroupShotLayoutHelper()

    fun showStyle(view: AIGroupShotStyle<*>) {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, null)
        container.removeAllViews()
        container.addView(view.view)
    }

    fun bindCard(showAddingPhotoStyle: Boolean, template: AIGroupShotCardTemplate, playPhotoswapConfetti: () -> Unit) {
        if (showAddingPhotoStyle) {
            // Users plus one, capped at 5, minus the front card: 2 users give 2 back slots, and 6
            // users give min(7, 5) - 1 = 4.
            setCardCount(min(template.userInfo.size + 1, 5) - 1)
            showStyle(addingPhotoLoadingStyle)
            AddingPhotoStyleData.also {
                currentStyle = it
                addingPhotoLoadingStyle.bind(it)
            }
            return
        }
        when (template.status) {
            RecallMode.IN_PROGRESS -> {
                setCardCount(min(template.userInfo.size + 1, 5) - 1)
                // Once every participant has joined, the card shows the generating state instead
                // of the progress count.
                if (template.userInfo.size == template.templateInfo.participantCount) {
                    showStyle(generatingStyle)
                    GeneratingStyleData.also {
                        currentStyle = it
                        generatingStyle.bind(it)
                    }
                } else {
                    showStyle(progressStyle)
                    ProgressStyleData(
                        template.userInfo,
                        template.templateInfo.participantCount,
                        template.taskId,
                        template.templateInfo.templateId
                    ).also {
                        currentStyle = it
                        progressStyle.bind(it)
                    }
                }
            }

            RecallMode.FINISH -> {
                setCardCount(0)
                showStyle(finishStyle)
                FinishStyleData(template.results, playPhotoswapConfetti).also {
                    currentStyle = it
                    finishStyle.bind(it)
                }
            }
            // These statuses hide the card without binding a style.
            RecallMode.FAIL, RecallMode.RECALL, RecallMode.EXPIRED, RecallMode.UNSUPPORTED -> {
                hide()
            }
        }
    }

    /**
     * Keeps childCount equal to count + 1 by adding or removing slots at the end, then fans the
     * children out. Offsets for indices 0..4 are 0, -4, +4, -8, +8. Elevation falls from the
     * front: with 5 children, the container gets 20 and the last slot gets 4.
     */
    fun setCardCount(count: Int) {
        while(true)
            if (childCount - 1 < count) {
                addView(CardSlotView(context))
            } else {
                break
            }
        while (true) {
            if (childCount - 1 > count) {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                removeViewAt(childCount - 1)
            } else {
                break
            }
        }
        for (index in 0 until childCount) {
            getChildAt(index)?.apply {
                val loopThroughSign = if (index % 2 == 0) {
                    1
                } else {
                    -1
                }
                val offset = loopThroughSign * 4f * ((index + 1) / 2)
                setOffsetX(offset)
                elevation = (childCount - index) * 4f
            }
        }

    }
}
