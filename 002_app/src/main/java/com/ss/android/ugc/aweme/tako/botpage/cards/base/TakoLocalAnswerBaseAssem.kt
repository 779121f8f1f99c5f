/*
 * Base class for locally rendered answer cards. It registers itself as the TakoCardAbility for its
 * scope, styles the card bubble once its view exists, and fills most of the card-ability interface
 * with no-ops or null, zero or false results. onCreate provides the ability and onHostDestroy
 * removes it, so AbilityLocator lookups find this card only between those two calls. onViewCreated
 * picks a background colour, may move a guideline by a margin chosen from a flag, and then sets
 * the corner radius and the outer margin. Link taps go through openWebLink, which opens the in-app
 * webview with the bot name appended to the target URL.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.common.ui.markdown.style.LinkUnderLineSpan
import common.AbilityLocator
import common.ActionPanel
import common.AttrResolver
import app.ui.BubbleView
import common.CardContainer
import common.CardListener
import common.CardModel
import common.ClickListener
import app.ui.ConstraintSetBuilder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags135
import app.ui.FeatureFlags52
import common.FeedbackPanel
import common.MarkdownSpan
import common.MenuConfig
import common.ShareHelper
import app.ui.TakoInfoHolder
import common.ViewConfig
import common.ViewUtils
import online.lihon.tiktok.R

/**
 * Nearly every ability member is final, so subclasses can only customise onViewCreated and what
 * they inherit from TakoBaseAssem.
 */
abstract class TakoLocalAnswerBaseAssem<T : CardContainer> : TakoBaseAssem<T>(),
    TakoCardAbility {
    /**
     * Read once when the object is built. A negative value selects the lazy lookup path for the
     * bot UI ability; otherwise the botUIAbility field is filled on demand in onViewCreated.
     */
    val mode = FeatureFlags52.mode

    /**
     * Non-null only when mode is negative; the lookup runs on the first read of value, not at
     * construction.
     */
    val botUIAbilityLazy = if (mode < 0) lazy {
        AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoAIBotUIAbility::class.java, null)
    } else null

    /**
     * Cache for the non-lazy path. It is set from the first non-null AbilityLocator lookup in
     * onViewCreated and reused after that.
     */
    var botUIAbility: ITakoAIBotUIAbility? = null

    /**
     * Built under the same condition, and with the same lookup, as botUIAbilityLazy.
     */
    val fallbackLazy = if (mode < 0) lazy {
        AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoAIBotUIAbility::class.java, null)
    } else null

    /**
     * Holds the listener given to bindListener; getCardListener returns it and stays null until
     * one is bound.
     */
    var markwonHolder: ClickListener? = null

    /**
     * Resolved once. If containerView is not a BubbleView it stays null, and every styling call
     * made through it becomes a no-op.
     */
    val storyCardViewLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        containerView as? BubbleView
    }

    final override fun onCreate() {
        super.onCreate()
        // Registers this card under TakoCardAbility in its own scope; onHostDestroy removes that
        // same registration.
        AbilityLocator.provide(AbilityLocator.scopeOf(this), this, TakoCardAbility::class.java, null, null)
    }

    /**
     * Undoes the onCreate registration and does not call super.
     */
    final override fun onHostDestroy() {
        AbilityLocator.remove(AbilityLocator.scopeOf(this), TakoCardAbility::class.java, null)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        when {
            // Embedded cards use only a theme colour; with no context, no colour is applied.
            isEmbedded() -> {
                val color = context?.let {
                    AttrResolver.resolveColor(
                        R.attr.v1,
                        it
                    )
                }
                color?.let { storyCardViewLazy.value?.setBackgroundDrawColor(it) }
            }
            else -> {
                val ctx = containerView.context
                // Parsed as follows: a negative mode takes the lazy value. Otherwise the cached
                // field is used, or a fresh lookup is stored into it, so the lookup repeats on
                // each view creation while it keeps returning null.
                val botAbility =
                    if (mode < 0) botUIAbilityLazy?.value else botUIAbility ?: AbilityLocator.find(
                        AbilityLocator.scopeOf(this),
                        ITakoAIBotUIAbility::class.java,
                        null
                    ).also { botUIAbility = it }
                // The colour falls back in order: the bot ability's card colour, then the theme
                // attribute, then 0, which is fully transparent as an ARGB int.
                val color = (botAbility?.getCardBackgroundColor()
                    ?: ctx?.let {
                        AttrResolver.resolveColor(
                            R.attr.a0d,
                            it
                        )
                    } ?: 0)
                storyCardViewLazy.value?.setBackgroundDrawColor(color)
            }
        }

        // A flag value of 0 leaves the inflated guideline untouched. A value of 1 gives 12dp,
        // large titles get 20dp, and anything else gets 8dp.
        if (FeatureFlags135.title.value != 0) {
            val iconView =
                containerView.findViewById<View>(R.id.f5n)
            val contentView =
                containerView.findViewById<ConstraintLayout>(R.id.irb)
            // Both views must exist in this card's layout; otherwise the constraint change is
            // skipped.
            if (iconView != null && contentView != null) {

                val cs = ConstraintSetBuilder()
                cs.clone(contentView)
                val id = iconView.id
                val margin = if (FeatureFlags135.title.value == 1)
                    DimenUtils.dp2px(
                        DpConverter.dp(12)
                    ) else if (FeatureFlags135.isLargeTitle()) {
                    DimenUtils.dp2px(
                        DpConverter.dp(20)
                    )
                } else {
                    DimenUtils.dp2px(
                        DpConverter.dp(8)
                    )
                }
                // Pin the guideline at a fixed offset from its start.
                cs.getConstraint(id).layout.guideBegin = margin
                // Setting end and percent to -1 unsets those anchors, so guideBegin alone places
                // the guideline.
                cs.getConstraint(id).layout.guideEnd = -1
                cs.getConstraint(id).layout.guidePercent = -1.0f
                // Edits to cs have no effect on the layout until they are written back here.
                cs.applyTo(contentView)
            }
        }

        storyCardViewLazy.value?.setCornerRadius(DpConverter.dp(16))
        // Full-width is checked first, so an embedded full-width card still gets 24dp (large
        // title) or 12dp. Other non-embedded cards get 12dp, and embedded cards that are not full
        // width keep their existing margins.
        when {
            isFullWidth() -> {
                (storyCardViewLazy.value as View?)?.let { card ->
                    ViewUtils.applyMargin(
                        DimenUtils.dp2px(
                            DpConverter.dp(if (FeatureFlags135.isLargeTitle()) 24 else 12)
                        ),
                        card
                    )
                }
            }
            !isEmbedded() -> {
                (storyCardViewLazy.value as View?)?.let { card ->
                    ViewUtils.applyMargin(
                        DimenUtils.dp2px(
                            DpConverter.dp(12)
                        ),
                        card
                    )
                }
            }
        }
    }

    final override fun bindListener(listener: ClickListener?) {
        markwonHolder = listener
    }

    final override fun getCardListener(): CardListener? {
        return markwonHolder
    }

    final override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.bindParent(this)
    }

    /**
     * The cast assumes the bound item is a CardContainer; a null itemHolder, a null item or an
     * item of another type throws here, and the same holds in getCardModel.
     */
    final override fun getCardMessage(): Message {
        return (itemHolder?.item as CardContainer).getModel().message
    }

    final override fun getCardModel(): CardModel {
        return (itemHolder?.item as CardContainer).getModel()
    }

    /**
     * Most ability members from here down do nothing or return null, 0 or false, so local cards
     * take no part in message updates, menus, sharing or feedback.
     */
    final override fun updateMessage(message: Message, source: String, animate: Boolean) {}

    final override fun getBottomContainer(): ViewGroup? = null

    final override fun onLinkLongClick(text: CharSequence?, url: CharSequence?) {}

    final override fun onLinkClick(text: CharSequence?, url: CharSequence?) {
        // Both link entry points share openWebLink and do nothing while the assem has no context.
        context?.let { openWebLink(it, text?.toString(), url?.toString()) }
    }

    final override fun openLink(text: CharSequence?, url: CharSequence?) {
        context?.let { openWebLink(it, text?.toString(), url?.toString()) }
    }

    final override fun getCardHeightOffset(): Int = 0

    final override fun getActionPanel(): ActionPanel? = null

    final override fun onElementShow(view: View, name: String, position: Int, visible: Boolean) {}

    final override fun showSelectMenu(view: View, title: String, source: String, items: List<*>, cancelable: Boolean) {}

    final override fun onSpanClick(span: MarkdownSpan, text: CharSequence, params: Map<String, Any>) {}

    final override fun getAnchorView(): View? = null

    final override fun copyText(text: CharSequence) {}

    final override suspend fun awaitCardReady(block: () -> Unit) {}

    final override fun showActionMenu(
        view: View,
        items: List<*>,
        config: MenuConfig,
        onSelect: () -> Unit,
        onDismiss: () -> Unit
    ) {}

    final override fun onActionClick(action: String, position: Int, selected: Boolean) {}

    final override fun onLinkSpanClick(span: LinkUnderLineSpan, text: CharSequence, params: Map<*, *>) {}

    final override fun getFeedbackPanel(): FeedbackPanel? = null

    final override fun getHeaderView(): View? = null

    final override fun bindExtraView(view: View, config: ViewConfig) {}

    final override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    final override fun getFooterView(): View? = null

    final override fun getShareHelper(): ShareHelper? = null

    final override fun onFeedback(type: Int, reason: String, content: String, submitted: Boolean) {}

    final override fun onCardShow() {}

    final override fun onCardHide() {}

    final override fun onCardDetached() {}

    final override fun onShareClick(channel: String, source: String) {}

    final override fun onCopyClick(content: String, source: String) {}

    final override fun getCardStyle(): Int = 0

    /**
     * Uses the runtime class, so each subclass reports its own simple name.
     */
    final override fun getCardName(): String = javaClass.simpleName

    final override fun releaseResources() {}

    companion object {
        /**
         * Opens [url] in the in-app webview, tagged with the current bot name.
         * Does nothing unless both [title] and [url] are non-empty.
         */
        @JvmStatic
        fun openWebLink(context: Context, title: String?, url: String?) {
            if (!title.isNullOrEmpty() && !url.isNullOrEmpty()) {
                SmartRouter.buildRoute(
                    context,
                    UriProtector.parse("aweme://webview/")
                        .buildUpon()
                        .appendQueryParameter(
                            "url",
                            UriProtector.parse(url).buildUpon()
                                .appendQueryParameter(
                                    "bot_name",
                                    TakoInfoHolder.takoDi.botName
                                )
                                .build().toString()
                        ).build().toString()
                ).open()
            }
        }
    }
}
