package com.ss.android.ugc.aweme.tako.botpage.cards.answer.text

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.iterator
import app.ui.AbilityLocator
import app.ui.AssemStateHolder
import app.ui.AssemUtils
import app.ui.AttrResolver
import app.ui.AvatarView
import app.ui.BubbleTextBinder
import app.ui.BubbleView
import app.ui.CheckableView
import app.ui.ConstraintSetBuilder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.MultiBubbleBindData
import app.ui.MultiBubbleConfig
import app.ui.RtlUtils
import app.ui.StringUtils
import app.ui.TextContent
import app.ui.ViewUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import online.lihon.tiktok.R

/**
 * 这里有个特殊处理，处理多气泡的情况
 * 目前的格式是
 * text string: XXXXX [\x1d] XXXXXX
 */
class TakoMultiBubbleAnswerTextAssem : TakoAnswerBaseAssem<MultiBubbleBindData>() {

    /**
     * Read once at construction; a negative mode resolves cardAbility through the lazy below, any
     * other mode through the backing field.
     */
    val abilityMode: Int = MultiBubbleConfig.mode

    // 小于 0 时通过 lazy 获取，否则手动缓存
    val cardAbilityLazy: Lazy<TakoCardAbility?>? = if(abilityMode < 0) lazy {
        // Created only for a negative mode; otherwise this stays null.
        AbilityLocator.findAbility(AbilityLocator.getAbilityOwner(this), TakoCardAbility::class.java, null)
    } else null
    /**
     * In the non-negative mode, the first non-null lookup is stored in the field. A null result is
     * not stored, so the lookup repeats until an ability is found. In the negative mode the field
     * and any assigned value are ignored.
     */
    var cardAbility: TakoCardAbility? = null
        get() = if(abilityMode < 0) {
            cardAbilityLazy?.value
        } else {
            field ?: AbilityLocator.findAbility(
                AbilityLocator.getAbilityOwner(this),
                TakoCardAbility::class.java,
                null
            ).also {
                field = it
            }
        }

    override fun getLayoutId(): Int = R.layout.fuh

    /**
     * 多气泡组件比较特殊。它只有一个view，但是有两个container。
     * 第一个是 [getView]
     * 第二个是 [getContainer]
     */
    override fun getBubbleView(): AssemStateHolder? {
        // There is no single bubble view here; the bubbles live as children of getContainer().
        return null
    }

    override fun getSugView(): AvatarView? {
        return getView().findViewById(R.id.blf)
    }

    override fun getContainer(): ViewGroup {
        return getView().findViewById(R.id.f1l)
    }

    override fun getTipView(): CheckableView? {
        return getView().findViewById(R.id.vqp)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemUtils.updateConstraints(this, null) { constraintSet ->
            applyConstraints(constraintSet)
        }
    }

    /**
     * The top gap is 8dp when exactly one bubble exists and 0 otherwise. The count is read at call
     * time, so it reflects only the children present then.
     */
    override fun applyConstraints(constraintSet: ConstraintSetBuilder) {
        constraintSet.connect(
            getContainer().id,
            ConstraintSet.TOP,
            R.id.ox1,
            ConstraintSet.BOTTOM,
            DimenUtils.roundToInt(DpConverter.toPx(if(getBubbleViews().size == 1) 8 else 0))
        )
    }

    override fun onBind(data: MultiBubbleBindData) {
        val textBlocks = data.text?.split("\u001D") ?: emptyList()
        if(textBlocks.isEmpty()) {
            // Clears every child of the container, not only bubbles.
            ViewUtils.removeViews(0, getContainer().childCount, getContainer())
        } else {
            val bubbleCount = getBubbleViews().size
            // On a first bind, blank blocks get no bubble, so the bubble count can end up smaller
            // than the block count. A later bind of the same text then falls into a different
            // branch.
            if(bubbleCount == 0) {
                textBlocks.forEach {
                    if(StringUtils.hasText(it)) {
                        addBubble(it)
                    }
                }
            } else if(bubbleCount == textBlocks.size) {
                // Counts match, so each bubble is rebound in place; blank blocks are bound too.
                textBlocks.forEachIndexed { index, s ->
                    bindBubbleText(index, s)
                }
            } else if(bubbleCount < textBlocks.size) {
                // Example: 2 bubbles and 4 blocks bind blocks 0 and 1 into the existing bubbles,
                // then append bubbles for blocks 2 and 3 unless they are blank.
                textBlocks.subList(0, bubbleCount).forEachIndexed { index, s ->
                    bindBubbleText(index, s)
                }
                textBlocks.subList(bubbleCount, textBlocks.size).forEach {
                    if(StringUtils.hasText(it)) {
                        addBubble(it)
                    }
                }
            } else {
                // Example: 4 bubbles and 2 blocks rebind bubbles 0 and 1, then remove 2 children
                // starting at index 2. Child indices match bubble indices only while the container
                // holds nothing but bubbles.
                textBlocks.forEachIndexed { index, s ->
                    bindBubbleText(index, s)
                }
                ViewUtils.removeViews(
                    textBlocks.size,
                    getContainer().childCount - textBlocks.size,
                    getContainer()
                )
            }
        }

        // 处理 style
        // 目前为4种， 0: 普通、1：top、2：center、3：bugend
        // 如果只有一个气泡，特殊处理
        val style = data.serverMessage.bubbleLayoutStyle
        // Re-read after any adds or removals, so styling covers the final set.
        val bubbles = getBubbleViews()
        when(bubbles.size) {
            // A single bubble takes the server style directly and also receives the root view.
            1 -> {
                val bubble = ListProtector.get(bubbles, 0)
                styleBubble(bubble, style, getView())
            }
            // Styles 0 and 1 give head then tail, 2 gives two middles, and 3 gives middle then
            // tail. Any other value leaves the shapes unchanged.
            2 -> {
                when(style) {
                    0 -> {
                        styleHeadBubble(ListProtector.get(bubbles, 0))
                        styleTailBubble(ListProtector.get(bubbles, 1))
                    }
                    1 -> {
                        styleHeadBubble(ListProtector.get(bubbles, 0))
                        styleTailBubble(ListProtector.get(bubbles, 1))
                    }
                    2 -> {
                        styleMiddleBubble(ListProtector.get(bubbles, 0))
                        styleMiddleBubble(ListProtector.get(bubbles, 1))
                    }
                    3 -> {
                        styleMiddleBubble(ListProtector.get(bubbles, 0))
                        styleTailBubble(ListProtector.get(bubbles, 1))
                    }
                    // 其他都是normal
                }
            }
            else -> {
                // Example with 3 bubbles: style 0 gives head, middle, tail; style 1 gives head,
                // middle, middle; style 2 gives all middle; style 3 gives middle, middle, tail.
                when(style) {
                    0 -> {
                        for(index in bubbles.indices) {
                            when(index) {
                                0 -> styleHeadBubble(ListProtector.get(bubbles, index))
                                // Recomputed on each pass, but it equals the last index because
                                // the children do not change while looping.
                                getBubbleViews().size - 1 -> styleTailBubble(ListProtector.get(bubbles, index))
                                else -> styleMiddleBubble(ListProtector.get(bubbles, index))
                            }
                        }
                    }
                    1 -> {
                        for(index in bubbles.indices) {
                            when(index) {
                                0 -> styleHeadBubble(ListProtector.get(bubbles, index))
                                else -> styleMiddleBubble(ListProtector.get(bubbles, index))
                            }
                        }
                    }
                    2 -> {
                        for(index in bubbles.indices) {
                            styleMiddleBubble(ListProtector.get(bubbles, index))
                        }
                    }
                    3 -> {
                        for(index in bubbles.indices) {
                            when(index) {
                                getBubbleViews().size - 1 -> styleTailBubble(ListProtector.get(bubbles, index))
                                else -> styleMiddleBubble(ListProtector.get(bubbles, index))
                            }
                        }
                    }
                    // 其他都是normal
                }
            }
        }

        // Only runs with two or more bubbles, which guarantees the container child that
        // adjustMargins reads.
        if(getBubbleViews().size > 1) {
            getTipView()?.run {
                adjustMargins(this)
            }
            getSugView()?.run {
                adjustMargins(this)
            }
        }

        super.onBind(data)
    }

    /**
     * Keeps the start, end and bottom margins and replaces the top margin with half of the first
     * container child's height. Example: a 96px child gives 48px. Missing margin params count as
     * 0, and a child that is not yet measured gives 0.
     */
    fun adjustMargins(view: View) {
        val adjustStartMargin = (view.layoutParams as? MarginLayoutParams)?.run {
            marginStart
        } ?: 0
        val adjustTopMargin = getContainer().getChildAt(0).height / 2
        val adjustEndMargin = (view.layoutParams as? MarginLayoutParams)?.run {
            marginEnd
        } ?: 0
        val adjustBottomMargin = (view.layoutParams as? MarginLayoutParams)?.run {
            bottomMargin
        } ?: 0
        RtlUtils.updateMarginsRelative(
            view,
            adjustStartMargin,
            adjustTopMargin,
            adjustEndMargin,
            adjustBottomMargin
        )
    }

    /**
     * Builds a fresh list on each call, in child order, skipping any child that is not a
     * BubbleView.
     */
    fun getBubbleViews(): List<BubbleView> {
        val container = getContainer()
        return Iterable { container.iterator() }.filterIsInstance(BubbleView::class.java)
    }

    /**
     * 手动创建气泡并添加到容器
     */
    fun addBubble(text: String) {
        // With no context, no bubble is added.
        val ctx = context ?: return
        // The new bubble is appended at the end of the container before its text is bound.
        BubbleView(
            R.style.ago,
            6,
            ctx,
            null
        ).also {
            getContainer().addView(it)
        }.run {
            // Reading cardAbility here triggers its resolution on first use.
            BubbleTextBinder(this, cardAbility).let { hoder ->
                hoder.bindView(this, TextContent(text))
            }
        }
    }

    fun bindBubbleText(index: Int, text: String) {
        // The index refers to the filtered bubble list, not to raw container children.
        val bubbleView = ListProtector.get(getBubbleViews(), index)
        BubbleTextBinder(bubbleView, cardAbility).let { hoder ->
            hoder.bindView(bubbleView, TextContent(text))
        }
    }

    /**
     * Small radii on both sides; head and tail use 8 on the start and end sides respectively.
     */
    fun styleMiddleBubble(bubbleView: BubbleView?) {
        styleBubble(bubbleView, 2, startRadius = 3f, endRadius = 3f)
    }

    fun styleHeadBubble(bubbleView: BubbleView?) {
        styleBubble(bubbleView, 1, startRadius = 8f, endRadius = 3f)
    }

    fun styleTailBubble(bubbleView: BubbleView?) {
        styleBubble(bubbleView, 3, startRadius = 3f, endRadius = 8f)
    }

    /**
     * @param styleType 0: 普通、1：top、2：center、3：bugend
     */
    fun styleBubble(
        bubbleView: BubbleView?,
        styleType: Int,
        root: View? = null,
        startRadius: Float? = null,
        endRadius: Float? = null
    ) {
        // 这里机器人消息，都是头部有小尾巴
        bubbleView?.setHasLeftTail(true)
        // The color comes from a theme attribute; without a context the background color is left
        // as it was.
        val color = context?.let {
            AttrResolver.resolveColor(R.attr.a0b, it)
        }
        // The tail flag above is applied before this null check, through the safe call.
        if(bubbleView == null) return
        if(color != null) {
            bubbleView.setBackgroundDrawColor(color)
        }
        // 设置拐角
        bubbleView.updateShape(
            styleType,
            true,
            false,
            root,
            null,
            null,
            startRadius,
            endRadius,
            false
        )
        // Runs after the shape update, passing 4dp converted to pixels as the last argument.
        bubbleView.updateBackground(
            null,
            null,
            null,
            DpConverter.toPx(4)
        )
    }
}
