/*
 * Renders a novel-bot answer card as a title above a vertical list of tappable option views, one
 * per select in the bound item's feed. onBind resizes the option list to the select count. Surplus
 * views move into a reuse pool, and new slots are filled from that pool before any view is
 * created. It then sets each option's text, background and tag and reports a show event. Selection
 * styling comes from comparing each select with the answer message, and the choosable flag is
 * written into the local choice view model.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.novel.choice

import X.AnswerExtension
import X.AnswerFooter
import X.AnswerToolbar
import X.AssemStateUtils
import X.AssemVMLazyFactory
import X.BackgroundBuilder
import X.ChoiceLayoutProvider
import X.ChoiceStateProvider
import X.CollectionUtils
import X.DefaultScope
import X.DensityUtils
import X.DimensionUtils
import X.EventReporterProvider
import X.ListUtils
import X.LocalScope
import X.MessageVMInitializer
import X.NovelBotPrimaryProp
import X.NovelBotSecondaryProp
import X.NovelBotVMInitializer
import X.NovelChoiceItem
import X.NovelChoiceLayoutFlag
import X.NovelChoiceStateHelper
import X.NovelChoiceVMInitializer
import X.StateFactories
import X.SubscribeConfigs
import X.TakoReporter
import X.ViewExtensions
import X.ViewUtils
import X.ViewVisibilityHelper
import Y.ViewModelKeyFunction
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.core.TakoNovelBotViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoNovelChoiceSelect
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import online.lihon.tiktok.R
import app.listeners.ChoiceClickListener

class TakoNovelChoiceAssem : TakoAnswerBaseAssem<NovelChoiceItem>() {

    var messageAbility: IMessageAbility? = null
    private var optionContainer: LinearLayout? = null
    /**
     * Read once at construction; a negative value makes the option layout and the extra view come
     * from lazily created instances instead of the layout built in choiceLayout.
     */
    private val featureFlag = NovelChoiceLayoutFlag.value

    private val extraViewLazy = if (featureFlag < 0) lazy(AwS536S0100000_33_I1(this, 520)) else null

    private val messageViewModel: MessageViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.ownerOf(this, MessageViewModel::class),
        DefaultScope,
        StateFactories.DEFAULT,
        ViewModelKeyFunction(MessageViewModel::class, 20),
        MessageVMInitializer,
        null,
        true
    )

    private val novelBotViewModel: TakoNovelBotViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.ownerOf(this, TakoNovelBotViewModel::class),
        DefaultScope,
        StateFactories.DEFAULT,
        ViewModelKeyFunction(TakoNovelBotViewModel::class, 21),
        NovelBotVMInitializer,
        null,
        true
    )

    /**
     * Unlike the other two view models this one uses the local scope; updateChoosable writes its
     * choosable flag and onViewCreated subscribes to its state.
     */
    val novelChoiceViewModel: TakoNovelChoiceViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.ownerOf(this, TakoNovelChoiceViewModel::class),
        LocalScope,
        StateFactories.DEFAULT,
        ViewModelKeyFunction(TakoNovelChoiceViewModel::class, 22),
        NovelChoiceVMInitializer,
        null,
        true
    )

    private val titleLazy = lazy(AwS517S0100000_14_I1(this, 301))
    private val layoutLazy = if (featureFlag < 0) lazy(AwS517S0100000_14_I1(this, 300)) else null

    // Option views removed from the layout, kept for reuse
    private val choiceViews = mutableListOf<TuxTextView>()

    /**
     * With a non-negative flag the container is built on first access and cached in
     * optionContainer. It starts with two option views, so its child count is 2 before the first
     * bind. Margins are 14dp at the sides, 12dp on top and 20dp below.
     */
    val choiceLayout: LinearLayout
        get() {
            if (featureFlag < 0) {
                return layoutLazy!!.value as LinearLayout
            }
            var layout = optionContainer
            if (layout == null) {
                layout = LinearLayout(contentView.context)
                layout.orientation = LinearLayout.VERTICAL
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.marginStart = DimensionUtils.roundToPx(DensityUtils.dp(14))
                params.topMargin = DimensionUtils.roundToPx(DensityUtils.dp(12))
                params.marginEnd = DimensionUtils.roundToPx(DensityUtils.dp(14))
                params.bottomMargin = DimensionUtils.roundToPx(DensityUtils.dp(20))
                ViewExtensions.applyLayoutParams(layout, params)
                val first = createChoiceView(contentView.context)
                val second = createChoiceView(contentView.context)
                // Passing the current child count before each add gives the first view no top
                // margin and the second an 8dp gap.
                layout.addView(first, layoutParamsFor(layout.childCount, first))
                layout.addView(second, layoutParamsFor(layout.childCount, second))
                optionContainer = layout
            }
            return layout
        }

    /**
     * Uses the same fill and 10dp corners as defaultBackground plus a 0.5dp stroke, so a selected
     * option differs only by its outline; each call builds a new drawable.
     */
    fun selectedBackground(): Drawable = BackgroundBuilder().run {
        color = R.attr.a0p
        corners = DensityUtils.dp(10)
        strokeColor = R.attr.er
        strokeWidth = DimensionUtils.roundToPx(DensityUtils.dp(0.5))
        build(contentView.context)
    }

    fun defaultBackground(): Drawable {
        return BackgroundBuilder().apply {
            color = R.attr.a0p
            corners = DensityUtils.dp(10)
        }.build(contentView.context)
    }

    /**
     * Each view gets a freshly generated id and its own click listener bound to this assem and the
     * view, so pooled views keep working when re-added. Text is capped at two lines with an end
     * ellipsis.
     */
    fun createChoiceView(context: Context): TuxTextView {
        val view = TuxTextView(context, null, 6, 0)
        view.id = View.generateViewId()
        view.setTextColorRes(R.attr.a2a)
        view.setTuxFont(42)
        view.maxLines = 2
        view.ellipsize = TextUtils.TruncateAt.END
        view.gravity = Gravity.CENTER_HORIZONTAL
        view.background = defaultBackground()
        val padding = DimensionUtils.roundToPx(DensityUtils.dp(12))
        view.setPadding(padding, padding, padding, padding)
        ViewExtensions.setOnClick(ChoiceClickListener(this, view, 3), view)
        return view
    }

    override fun answerToolbar(): AnswerToolbar? {
        return null
    }

    override fun onBind(item: NovelChoiceItem) {
        super.onBind(item)
        // A missing feed or select list counts as zero options, which removes every option view
        // from the layout.
        val selects = item.feed?.selects
        val size = selects?.size ?: 0
        if (size != choiceLayout.childCount) {
            // Example: two children and four selects give diff 2, so two views are taken from the
            // pool, or created when it is empty, and appended. Five children and three selects
            // give diff -2, so the last two children are removed and pooled.
            val diff = size - choiceLayout.childCount
            if (diff > 0) {
                repeat(diff) {
                    val view = ListUtils.poll(choiceViews) ?: createChoiceView(contentView.context)
                    choiceLayout.addView(view, layoutParamsFor(choiceLayout.childCount, view))
                }
            } else {
                for (i in 0 until -diff) {
                    val childAt = choiceLayout.getChildAt(choiceLayout.childCount - 1)
                    if (childAt != null) {
                        ViewExtensions.removeChild(childAt, choiceLayout)
                    }
                    // A removed child that is not an option view is dropped rather than pooled,
                    // and the loop stops there, so fewer than -diff views may be removed.
                    if (childAt !is TuxTextView) {
                        break
                    }
                    choiceViews.add(childAt)
                }
            }
        }
        (titleLazy.value as TextView).text = item.feed?.text
        val text = item.feed?.text
        // The value passed to updateMargin is 12dp when a title is shown and 20dp when it is
        // hidden.
        if (!text.isNullOrEmpty()) {
            ViewVisibilityHelper.show(titleLazy.value as View)
            ViewUtils.updateMargin(DimensionUtils.roundToPx(DensityUtils.dp(12)), choiceLayout)
        } else {
            ViewVisibilityHelper.hide(titleLazy.value as View)
            ViewUtils.updateMargin(DimensionUtils.roundToPx(DensityUtils.dp(20)), choiceLayout)
        }
        val group: ViewGroup = choiceLayout
        val childCount = group.childCount
        // Children and selects are paired by index; a child without a matching select gets null
        // text and the default background.
        for (i in 0 until childCount) {
            val choiceView = group.getChildAt(i) as? TuxTextView
            val select = if (selects != null) {
                CollectionUtils.getOrNull(i, selects)
            } else {
                null
            }
            if (choiceView != null) {
                choiceView.text = select?.text
                choiceView.background =
                    if (NovelChoiceStateHelper.isSelected(select, item.answer.message)) selectedBackground()
                    else defaultBackground()
                choiceView.tag = select
            }

            // Reporting runs for every index even when the child is not an option view, using
            // empty option text when no select exists.
            val optionText = select?.text ?: ""
            val messageId = answerMessage().uuid
            val conversationId = takoContext()?.contextState()?.current()?.conversationId ?: ""
            val commonParams = takoContext()?.getCommonParams() ?: emptyMap()

            val reporter = EventReporterProvider.get()
            // The key joins the answer message uuid and the option text with an underscore, so two
            // options with the same text in one message share a key.
            val key = "${messageId}_${optionText}"

            // Each option is reported as shown only once per conversation
            val shownOptions = TakoReporter.shownOptions as LinkedHashMap<String, MutableSet<String>>
            val shown = shownOptions[conversationId]
            if (shown == null || !shown.contains(key)) {
                val params = LinkedHashMap<String, String>()
                params.putAll(commonParams)
                params["option_content"] = optionText
                reporter.onEvent("tikbot_option_button_show", params)
                val existing = shownOptions[conversationId]
                if (existing != null) {
                    existing.add(key)
                } else {
                    shownOptions[conversationId] = mutableSetOf(key)
                }
            }
        }
        // With no message and no reset, the choosable decision is deferred to the message view
        // model state.
        updateChoosable(item, false, null)
    }

    /**
     * Concatenates the message uuid and the select id with no separator; a null select adds the
     * text null. A NovelChoiceItem must be bound, or the cast throws.
     */
    fun choiceKey(select: TakoNovelChoiceSelect?): String {
        val message = (boundItem?.item as NovelChoiceItem).answer.message
        return "${message.uuid}${select?.id}"
    }

    /**
     * Precedence: reset forces choosable to false. Otherwise a given message makes it true only
     * when its uuid equals the item's messageUuid, and without one the decision is read from the
     * message view model state.
     */
    fun updateChoosable(item: NovelChoiceItem, reset: Boolean, message: Message?) {
        if (reset) {
            novelChoiceViewModel.choosable = false
            return
        }
        if (message != null) {
            novelChoiceViewModel.choosable = item.messageUuid == message.uuid
            return
        }
        AssemStateUtils.withState(messageViewModel, AwS398S0200000_33_I1(item, this, 56))
    }

    override fun answerFooter(): AnswerFooter? {
        return null
    }

    override fun layoutResId(): Int {
        return R.layout.ftg
    }

    override fun answerExtension(): AnswerExtension? {
        return null
    }

    /**
     * Runs after the base view setup, then attaches the option layout and subscribes to the choice
     * state and the two novel bot props.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        attachAnswerView(ChoiceLayoutProvider(this), listOf(24, 0, 24, 0))
        novelChoiceViewModel.selectSubscribe(
            ChoiceStateProvider,
            SubscribeConfigs.defaultConfig(),
            subscriber = AwS567S0100000_33_I1(AwS567S0100000_33_I1(this, 221), 62)
        )
        novelBotViewModel.selectSubscribe(
            prop1 = NovelBotPrimaryProp,
            prop2 = NovelBotSecondaryProp,
            subscriber = AwS598S0100000_33_I1(AwS598S0100000_33_I1(this, 69), 128)
        )
    }

    companion object {
        @JvmStatic
        fun layoutParamsFor(index: Int, view: TuxTextView): LinearLayout.LayoutParams {
            val layoutParams = view.layoutParams as? LinearLayout.LayoutParams
                ?: LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layoutParams.topMargin = if (index > 0) DimensionUtils.roundToPx(DensityUtils.dp(8)) else 0
            return layoutParams
        }
    }
}
