/*
 * Renders an agent markdown message as a column of TextViews inside textContainer. onBind shows or
 * hides the nearest enclosing BubbleView based on the text. It then splits the text into plain
 * parts and tagged highlight parts and numbers the highlights. Next it grows or shrinks the
 * container to one TextView per part. Each part is turned into spanned text with a
 * MentionSpanCallback, after a search-markdown transform for eligible messages. The raw part is
 * shown if no spanned text comes back. The card ability comes from AbilityLocator, either through
 * a lazy value or on first bind, depending on a flag read at construction.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.components.markdown

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.ability.CommerceAgentCardAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchMarkdownService
import online.lihon.tiktok.R
import ui.AbilityLocator
import ui.AssemBindable
import app.ui.AwemeIdValidator
import ui.BubbleView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.FeatureGate62
import ui.LinkMovementHelper
import ui.MarkdownItem
import ui.MarkdownModel
import ui.MarkdownState
import ui.MentionSpanCallback
import app.ui.RetryEligibilityChecker
import app.ui.RichText
import ui.SlotItem
import ui.SpannableBuilder
import ui.TextSegment
import ui.TextViewFactory
import ui.ViewUtils

class CommerceAgentMarkdownAssem : ReusedUISlotAssem<CommerceAgentMarkdownAssem>(), AssemBindable {
    var textContainer: LinearLayout? = null
    var cardAbility: CommerceAgentCardAbility? = null
    /**
     * Read once per instance; a negative value selects the lazy lookup, otherwise lazyCardAbility
     * is null and onBind caches the ability in cardAbility.
     */
    val lazyFlag: Int = FeatureFlags52.abilityMode
    val lazyCardAbility: Lazy<CommerceAgentCardAbility?>? =
        if (lazyFlag < 0) lazy {
            AbilityLocator.findAbility(
                AbilityLocator.getAbilityScope(this),
                CommerceAgentCardAbility::class.java,
                null
            )
        } else null

    override fun onReset() {}

    override fun onPreBind(item: Any) {}

    override fun canBind(item: Any): Boolean = true

    override fun onBindPayloads(item: SlotItem, payloads: List<*>) {
        onBind(item)
    }

    override fun getResId(): Int = R.layout.ake

    override fun onBind(data: Any) {
        val model = data as MarkdownModel
        // Nothing is rendered until onViewCreated has set textContainer.
        val container = textContainer ?: return
        // Nearest BubbleView among the container's ancestors.
        var ancestor: View? = container.parent as? View
        // Climbs the parent chain until a BubbleView or the top; ancestor ends null when none
        // exists.
        while (ancestor != null && ancestor !is BubbleView) {
            ancestor = ancestor.parent as? View
        }
        val parent = ancestor as? BubbleView
        parent?.let {
            // Visibility is 0 (VISIBLE) when AwemeIdValidator accepts the text and 8 (GONE)
            // otherwise; with no bubble, nothing changes.
            ViewUtils.applyVisibility(
                if (AwemeIdValidator.isValid(model.getText())) 0 else 8,
                it
            )
        }
        val ability = if (lazyFlag < 0) {
            // lazyCardAbility is built exactly when lazyFlag is negative, so it is non-null in
            // this branch.
            lazyCardAbility!!.value
        } else {
            // A null lookup result is not cached, so the lookup runs again on the next bind.
            cardAbility ?: AbilityLocator.findAbility(
                AbilityLocator.getAbilityScope(this),
                CommerceAgentCardAbility::class.java,
                null
            ).also { cardAbility = it }
        }
        val state = MarkdownState(container, ability)
        val text = model.getText()
        // Split the text into plain parts and <u><b>...</b></u> highlighted parts.
        val segments: List<TextSegment> = if (text == null) {
            emptyList()
        } else {
            // The non-greedy [\s\S]+? spans newlines but stops at the first closing tag. For
            // "a<u><b>x</b></u>" the parts are "a" (plain) and the whole tagged match
            // (highlighted, tags kept).
            val matcher = PatternProtector.compile("(<u><b>)([\\s\\S]+?)(</b></u>)").matcher(text)
            val result = ArrayList<TextSegment>()
            var start = 0
            while (matcher.find()) {
                // Text between matches is added only when it is non-empty.
                if (start < matcher.start()) {
                    result.add(TextSegment(text.substring(start, matcher.start()), false))
                }
                result.add(TextSegment(matcher.group(), true))
                start = matcher.end() + 1
            }
            if (start < text.length) {
                result.add(TextSegment(text.substring(start, text.length), false))
            }
            result
        }
        // Highlighted parts are ranked in order of appearance.
        var rank = 0
        // Highlights get ranks 0, 1, 2 in order and plain parts null, e.g. plain, highlight,
        // plain, highlight gives null, 0, null, 1.
        val list = segments.map { segment ->
            MarkdownItem(
                segment.isHighlighted,
                segment.text,
                if (segment.isHighlighted) rank++ else null
            )
        }
        val size = list.size
        val viewFactory = TextViewFactory(state)
        if (container.context != null) {
            // Missing views are added; otherwise the surplus is removed from the end. With 5
            // children and 2 parts, extra is 3 and removal gets start 2, count 3. Removal errors
            // are ignored.
            val missing = size - container.childCount
            if (missing > 0) {
                repeat(missing) {
                    if (container.childCount < size) {
                        container.addView(viewFactory.invoke(container, container.context) as View)
                    }
                }
            } else {
                val extra = -missing
                if (container.childCount >= extra) {
                    try {
                        ViewUtils.removeChildViews(container.childCount - extra, extra, container)
                    } catch (_: Exception) {
                    }
                }
            }
        }
        val tv = state.ability
        // Only TextView children are styled, and index counts TextViews alone.
        val childViews = container.children.mapNotNull { it as? TextView }
        childViews.forEachIndexed { index, view ->
            view.movementMethod = LinkMovementHelper.movementMethod
            view.isClickable = false
            view.isLongClickable = false
            setupSpacing(view, index)
            // A view whose index has no matching part keeps its old text and gets only spacing and
            // click settings.
            val item = (if (index < list.size) ListProtector.get(list, index) else null) as MarkdownItem?
            item?.let {
                // lastMessageUuid is shared on MarkdownState, so the raw text is set first only
                // when the message differs from the last one recorded.
                if (tv?.getMessage()?.uuid != MarkdownState.lastMessageUuid) {
                    view.text = it.text
                    MarkdownState.lastMessageUuid = tv?.getMessage()?.uuid
                }
                var spanned: CharSequence? = null
                try {
                    var markdown: String? = it.text
                    val isSearchMarkdown =
                        tv?.getMessage()?.let { message -> RetryEligibilityChecker.isEligible(message) } == true
                    val context = FeatureGate62.resolveContext(view.context)
                    if (isSearchMarkdown) {
                        markdown = pluggableSpi(ISearchMarkdownService::class.java)?.transform(markdown)
                    }
                    val callback = MentionSpanCallback(
                        view,
                        state.tracker,
                        state.clickHandler,
                        mapOf("rank" to it.rank),
                        isSearchMarkdown,
                        context
                    )
                    // The rank is passed to the callback's params map, so spans in highlighted
                    // parts know their position.
                    val spannable = SpannableBuilder(markdown, callback).build()
                    spannable?.let { result ->
                        view.setPadding(
                            0, 0, 0,
                            if (it.isHighlighted) DimenUtils.roundToPx(DpConverter.dpToPx(5)) else DimenUtils.roundToPx(DpConverter.dpToPx(4))
                        )
                        spanned = RichText(result)
                    }
                } catch (_: Exception) {
                }
                view.setTextColor(MarkdownState.resolveColor(R.attr.aid, view.context))
                view.text = spanned ?: it.text
            }
        }
    }

    override fun unBind() = Unit

    override fun onViewCreated(view: View) {
        textContainer = view.findViewById(R.id.o24)
    }

    companion object {
        /**
         * The first view gets no top margin and later ones 12dp; views without margin layout
         * params are left alone.
         */
        private fun setupSpacing(view: TextView, index: Int) {
            val layoutParams = view.layoutParams
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                if (index == 0) 0 else DimenUtils.roundToPx(DpConverter.dpToPx(12))
        }
    }
}
