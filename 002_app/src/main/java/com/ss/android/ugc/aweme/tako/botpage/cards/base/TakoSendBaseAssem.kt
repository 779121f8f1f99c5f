/*
 * Base for cards that show a user's sent chat message: it lays out the message text, keeps a line
 * limit with expand and collapse icons, styles the bubble, and reports collapse-button clicks.
 * onViewCreated runs first: it finds the views, picks either a plain TuxTextView or a
 * SelectableTextView, then sets the bubble colour, maximum width and guideline. onBind then
 * decides whether the line limit applies and lays out the text through updateTextLayout. It also
 * restores any saved selection, wires the icons through bindIconViews and applies the bubble
 * style. The message's collapsed flag, together with selectedRange and selectedMessageId, is the
 * state shared by onBind, the icon clicks, applyMessageState and releaseResources. The card
 * registers itself as a TakoCardAbility in onCreate, and abilities are fetched either through
 * lazies or through cached lookups, depending on lazyMode.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.base

import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.ActionMenuContext
import app.ui.AnalyticsProvider
import app.ui.ArrayUtils
import app.ui.AssemLazyConfig
import app.ui.AssemTasks
import app.ui.AssemViewModels
import app.ui.AttrResolver
import app.ui.BridgeFlags
import app.ui.BubbleSizeUtils
import app.ui.BubbleView
import app.ui.CardDecoration
import app.ui.CardPayload
import app.ui.CardStyleCheck
import app.ui.ChatState
import app.ui.ChatStateContent
import app.ui.ChunkLayout
import app.ui.ClickTracker
import app.ui.ConstraintGuideline
import app.ui.ConstraintLayoutParams
import app.ui.DpConverter
import app.ui.ExperimentHelper
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LineLimitConfig
import app.ui.MapUtils
import app.ui.MessageActionItems
import app.ui.MessageAlignment
import app.ui.NumberUtils
import app.ui.RtlUtils
import app.ui.ScopeChecker
import app.ui.ScopedAbilityHost
import app.ui.ScreenUtils
import app.ui.SelectableTextHost
import app.ui.SelectableTextView
import app.ui.SpanLabel
import app.ui.StringBuilderUtils
import app.ui.TakoChatMetrics
import app.ui.TextHostUtils
import app.ui.TextLayoutBuilder
import app.ui.TextLengthConfig
import app.ui.TouchAreaUtils
import app.ui.TuxTextStyles
import app.ui.ViewModelScopes
import app.ui.ViewModelStores
import app.ui.ViewSource
import app.ui.ViewUtils

import android.text.Layout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.common.ui.markdown.style.LinkUnderLineSpan
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel

import online.lihon.tiktok.R

abstract class TakoSendBaseAssem<T : ChatState> : TakoBaseAssem<T>(), TakoCardAbility, ScopedAbilityHost,
    AbilityHost {

    /**
     * The icon space is rounded to whole pixels once, when the class loads, and updateTextLayout
     * subtracts it from the text width only when a line limit applies.
     */
    companion object {
        // Horizontal space kept free for the collapse icon when the text can be collapsed.
        @JvmField
        val COLLAPSE_ICON_SPACE: Int = NumberUtils.roundToInt(DpConverter.dp2px(22))
    }

    /**
     * Caches for the cached-lookup path (lazyMode of zero or more); the getters fill these on
     * first use.
     */
    @JvmField
    var messageAbilityCache: IMessageAbility? = null
    @JvmField
    var chatUIAbilityCache: TakoChatUIAbility? = null
    @JvmField
    var aiBotUIAbilityCache: ITakoAIBotUIAbility? = null
    @JvmField
    var textView: TuxTextView? = null
    @JvmField
    var selectableText: SelectableTextView? = null
    @JvmField
    var layoutFrame: FrameLayout? = null
    @JvmField
    var downIcon: TuxIconView? = null
    @JvmField
    var upIcon: TuxIconView? = null
    /**
     * Selection offsets saved by applyMessageState before the text is re-laid out; onBind
     * reapplies them only when selectedMessageId matches the bound message's uuid.
     */
    @JvmField
    var selectedRange: Pair<Int, Int>? = null
    @JvmField
    var selectedMessageId: String? = null
    @JvmField
    var cardView: BubbleView? = null
    @JvmField
    var guideline: ConstraintGuideline? = null
    /**
     * The last data given to onBind; releaseResources returns early while this is still null.
     */
    @JvmField
    var boundData: ChatState? = null
    /**
     * The text host that holds the message text; onViewCreated or onTextHostCreated sets it, and
     * dataSource and buildActionList read from it.
     */
    @JvmField
    var contextHost: SelectableTextHost? = null

    // Negative values resolve the abilities through lazies, otherwise through cached lookups.
    @JvmField
    val lazyMode: Int = AssemLazyConfig.lookupMode

    /**
     * Each lazy is created only when lazyMode is negative and is null otherwise, so the `!!` reads
     * in getMessageAbility and onViewCreated depend on being guarded by the same lazyMode < 0
     * check.
     */
    @JvmField
    val messageAbilityLazy: LazyValue<IMessageAbility?>? = if (lazyMode < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.storeOf(this), IMessageAbility::class.java, null)
    } else null

    @JvmField
    val chatUIAbilityLazy: LazyValue<TakoChatUIAbility?>? = if (lazyMode < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.storeOf(this), TakoChatUIAbility::class.java, null)
    } else null

    @JvmField
    val aiBotUIAbilityLazy: LazyValue<ITakoAIBotUIAbility?>? = if (lazyMode < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.storeOf(this), ITakoAIBotUIAbility::class.java, null)
    } else null

    /**
     * Resolved on first access through the assem view-model store under a key built from this
     * assem and the class; multipleSelectVM below is resolved the same way.
     */
    val fragmentVM: TakoFragmentViewModel by AssemViewModels.lazyViewModel(
        this,
        AssemViewModels.viewModelKey(this, TakoFragmentViewModel::class),
        ViewModelScopes.DEFAULT,
        ViewModelStores.DEFAULT,
        { TakoFragmentViewModel::class.java.name },
        { it },
        null,
        true
    )

    val multipleSelectVM: TakoMultipleSelectVM by AssemViewModels.lazyViewModel(
        this,
        AssemViewModels.viewModelKey(this, TakoMultipleSelectVM::class),
        ViewModelScopes.DEFAULT,
        ViewModelStores.DEFAULT,
        { TakoMultipleSelectVM::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Text that actually fits in the last layout: the whole text when unlimited or expanded,
     * otherwise only the part up to the end of the last allowed line.
     */
    @JvmField
    var layoutText: String = ""

    final override fun showMessageAction(message: Message, abilityName: String, isShow: Boolean) {
    }

    final override val container: ViewGroup?
        get() = cardView

    final override fun showTitle(title: CharSequence, level: CharSequence) {
    }

    final override val dataSource: SelectableTextHost?
        get() = contextHost

    final override fun showTextPair(text: CharSequence, tag: CharSequence) {
    }

    /**
     * Casts the bound component's data, so it needs a component with ChatState data; with no
     * component, the cast of null to the non-null ChatState throws.
     */
    final override val message: Message
        get() = (apiComponent?.data as ChatState).content.message

    final override val cardIndex: Int
        get() = 0

    /**
     * Undoes the registration made in onCreate, under the same TakoCardAbility key and a null
     * qualifier.
     */
    final override fun removeCardAbility() {
        AbilityLocator.unregister(AbilityLocator.storeOf(this), TakoCardAbility::class.java, null)
    }

    final override fun dismissCard() {
    }

    final override fun showActionView(view: View, message: String, progress: Int, remaining: Boolean) {
    }

    final override fun addLinkItem(
        view: View,
        encryptedId: String,
        conversationExtra: String,
        messageExtra: List<*>,
        isSelfMessage: Boolean
    ) {
    }

    final override fun sendEventWithParams(label: SpanLabel, event: CharSequence, intent: Map<String, *>) {
    }

    override val actionView: View?
        get() = container

    final override fun setSubtitleText(text: CharSequence) {
    }

    final override suspend fun awaitResult(block: () -> Unit): Any {
        return Unit
    }

    final override fun bindCardContent(
        view: View,
        components: List<*>,
        layout: ChunkLayout,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
    }

    final override fun updateStatus(message: String, code: Int, force: Boolean) {
    }

    final override fun onLinkClick(span: LinkUnderLineSpan, text: CharSequence, params: Map<*, *>) {
    }

    final override fun <T : Any> bindAbility(factory: T?, abilityClass: Class<T?>?) {
        AbilityBinder.bindAbility(this, factory, abilityClass)
    }

    override fun checkParentScope() {
        // Fails the scope check unless the parent scope chain contains TakoSendCardScope, the same
        // scope that getScopes and getParentScopes declare.
        ScopeChecker.assertScopeInParentScope(this, arrayOf<Class<*>>(TakoSendCardScope::class.java))
    }

    /**
     * Sets the plain text view's text in every case, but builds a Layout only for a visible
     * selectable text view, so nothing is measured while selectableText is null or hidden.
     */
    fun updateTextLayout(text: String, hasLimit: Boolean, isExpanded: Boolean) {
        var maxLines = LineLimitConfig.maxLines()
        // The limit is dropped when there is no limit or the text is expanded; Int.MAX_VALUE lets
        // the layout take every line.
        if (!hasLimit || isExpanded) {
            maxLines = Int.MAX_VALUE
        }
        textView?.setText(text)
        val selectableTextView = selectableText
        if (selectableTextView != null && selectableTextView.visibility == View.VISIBLE) {
            val screenW = ScreenUtils.getScreenWidth(context_)
            val guidelineLayoutParams = guideline?.layoutParams
            // If the guideline is missing or not in a constraint layout, 10 percent of the screen
            // width is treated as reserved.
            val guidelinePercent = if (guidelineLayoutParams is ConstraintLayoutParams) {
                guidelineLayoutParams.guidePercent
            } else {
                0.1f
            }
            val screenWidth = screenW.toFloat()
            val contentSpace = guidelinePercent * screenWidth
            val iconSpace = if (hasLimit) COLLAPSE_ICON_SPACE else 0
            val paddedWidth = screenWidth - contentSpace - (cardView?.paddingStart ?: 0) - (cardView?.paddingEnd ?: 0)
            val cardLayoutParams = cardView?.layoutParams
            val marginEnd = if (cardLayoutParams is ViewGroup.MarginLayoutParams) cardLayoutParams.marginEnd else 0
            // Worked case: with a 1080 px screen, guidePercent 0.1, padding 36 px each side,
            // marginEnd 0 and a 66 px icon space, the width is 1080 − 108 − 72 − 0 − 66 = 834 px.
            val maxWidth = (paddedWidth - marginEnd - iconSpace).toInt()
            // A subclass may return its own layout and visible text; only a null result falls back
            // to the builder below.
            val layoutPair = measureTextLayout(maxLines, maxWidth, text)
            val layout: Layout
            if (layoutPair != null) {
                layout = layoutPair.first
                layoutText = layoutPair.second
            } else {
                val builder = TextLayoutBuilder()
                builder.useTextView = false
                builder.setText(text)
                builder.setTextSize(111)
                val context = context_
                // A missing context or an attribute that doesn't resolve leaves the colour at 0.
                val textColor = if (context != null) AttrResolver.resolveColor(R.attr.a2b, context) ?: 0 else 0
                builder.setTextColor(textColor)
                builder.setLineLimit(maxLines)
                builder.params.width = maxWidth
                builder.setIncludeFontPadding(0)
                layout = TextLayoutBuilder.build(builder, 0.0f, true, null, 29)
                // When limited and collapsed, the visible text is cut at the end offset of line
                // maxLines − 1. With maxLines 5, the text is cut where the fifth line ends; onBind
                // enables the limit only when maxLines is above zero.
                layoutText = if (hasLimit && !isExpanded) {
                    val endOffset = layout.getLineEnd(maxLines - 1)
                    layout.text.subSequence(0, endOffset).toString()
                } else {
                    layout.text.toString()
                }
            }
            // The selectable view draws from the Layout it is given here, not from setText.
            selectableText?.setCurLayout(layout)
        }
    }

    final override val contentView: View?
        get() = getFooterView()

    /**
     * Shows at most one of the two icons: neither without a limit, the up icon while expanded, and
     * the down icon otherwise. Each click re-enters this method, so listeners are replaced and
     * never stacked.
     */
    fun bindIconViews(data: ChatState, hasLimit: Boolean, isExpanded: Boolean) {
        val down = downIcon
        val up = upIcon
        // Clearing the listeners as well as hiding the icons stops a recycled card from keeping a
        // stale click handler.
        if (!hasLimit) {
            if (down != null) {
                ViewUtils.setVisibility(down, View.GONE)
                ViewUtils.setOnClickListener(down, null)
            }
            if (up != null) {
                ViewUtils.setVisibility(up, View.GONE)
                ViewUtils.setOnClickListener(up, null)
            }
            return
        }
        val ctx = cardView?.context
        val isRtl = ctx != null && RtlUtils.isRtl(ctx)
        // The icons hug the side opposite the bubble's start. For example, in a left-to-right
        // layout (isRtl false) with a message that is not start-aligned (false), the two values
        // match, so the icons go to END.
        val align = if (isRtl == MessageAlignment.isStartAligned(data.content.message)) Gravity.END else Gravity.START
        for (icon in ArrayUtils.filterNotNull(arrayOf<TuxIconView?>(down, up))) {
            val lp = icon.layoutParams
            if (lp is LinearLayout.LayoutParams) {
                lp.gravity = align or Gravity.BOTTOM
                ViewUtils.setLayoutParams(icon, lp)
            }
            // Enlarges the touch area of each icon by 7 on every side without changing its drawn
            // size.
            TouchAreaUtils.expand(icon, 7, 7, 7, 7)
        }
        if (down != null) {
            // ClickTracker runs these analytics reports alongside the expand or collapse listeners
            // set below, so every press is reported with its button type.
            ClickTracker.track(down) { reportCollapseClick("down") }
        }
        if (up != null) {
            ClickTracker.track(up) { reportCollapseClick("up") }
        }
        if (isExpanded) {
            if (down != null) {
                ViewUtils.setVisibility(down, View.GONE)
                ViewUtils.setOnClickListener(down, null)
            }
            if (up != null) {
                ViewUtils.setVisibility(up, View.VISIBLE)
                ViewUtils.setOnClickListener(up, View.OnClickListener {
                    // Setting the flag to false returns to the limited layout and then shows the
                    // down icon again.
                    data.content.message.collapsed = false
                    updateTextLayout(data.text ?: "", hasLimit, false)
                    bindIconViews(data, hasLimit, false)
                })
            }
        } else {
            if (up != null) {
                ViewUtils.setVisibility(up, View.GONE)
                ViewUtils.setOnClickListener(up, null)
            }
            if (down != null) {
                ViewUtils.setVisibility(down, View.VISIBLE)
                ViewUtils.setOnClickListener(down, View.OnClickListener {
                    // Expanding goes through applyMessageState so that the current selection is
                    // saved before the layout changes.
                    applyMessageState(data, hasLimit)
                })
            }
        }
    }

    /**
     * The menu text comes from the text host when there is one, otherwise from the message's mix
     * feed, and is empty when neither has text. Items appear in the order they are added, with the
     * end item last.
     */
    open fun buildActionList(view: View, context: ActionMenuContext, sentMsg: Message): List<Any?> {
        val list = ArrayList<Any?>()
        val host = contextHost
        val text: String
        if (host != null) {
            text = TextHostUtils.getText(host) ?: ""
        } else {
            val feed = (apiComponent?.data as ChatState).content.message.getMixFeed()
            text = if (feed != null) feed.text ?: "" else ""
        }
        MessageActionItems.addNormalItem(list, view, text, sentMsg, context, null, null, 48)
        MessageActionItems.addEditForUserMessage(list, sentMsg, context)
        MessageActionItems.addCopyForUserMessage(list, contextHost, sentMsg, context, false)
        MessageActionItems.addFloatAction(24, view, context, sentMsg, null, list, null)
        // The debug item gets the sent message plus any reply that collectMessages finds.
        MessageActionItems.addDebugInfosItem(list, context_, sentMsg, collectMessages(sentMsg), context)
        MessageActionItems.addEndItem(context, list)
        return list
    }

    /**
     * A non-null host gets the same text style (111 with attribute a2b) that the fallback layout
     * in updateTextLayout uses.
     */
    final override fun onTextHostCreated(host: ViewSource?) {
        contextHost = host
        if (host != null) {
            TuxTextStyles.applyStyle(host.context, host, 111, R.attr.a2b)
        }
    }

    override fun bindExtraContent(view: View, payload: CardPayload) {
    }

    final override fun getAbility(abilityClass: Class<*>?): Any? {
        return null
    }

    override fun getParentScopes(): List<Any?> {
        val list = ArrayList<Any?>()
        list.add(TakoSendCardScope::class.java)
        return list
    }

    final override fun getScopes(): List<Any?> {
        val list = ArrayList<Any?>()
        list.add(TakoSendCardScope::class.java)
        return list
    }

    /**
     * Returning false reports the on-parent-set state as not empty.
     */
    final override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * Returns at once when the collapsed flag is already true, which is the expanded state.
     * Otherwise it saves the selection and then either hands the message to the message ability or
     * expands the text here.
     */
    fun applyMessageState(data: ChatState, hasLimit: Boolean) {
        val message = data.content.message
        if (message.collapsed == true) {
            return
        }
        // The selection is saved before anything changes the layout, so onBind can restore it
        // later; no selection clears both saved fields.
        val range = getSelectionRange()
        if (range == null) {
            selectedRange = null
            selectedMessageId = null
        } else {
            selectedRange = range
            selectedMessageId = message.uuid
        }
        // When a message ability exists, it only calls selectMessage and leaves the flag and
        // layout as they are.
        if (getMessageAbility() != null) {
            getMessageAbility()?.selectMessage(message)
            return
        }
        // The early return above already dealt with a true flag, so newExpanded is true here and
        // the text is laid out in full.
        val newExpanded = message.collapsed != true
        message.collapsed = newExpanded
        updateTextLayout(data.text ?: "", hasLimit, newExpanded)
        bindIconViews(data, hasLimit, newExpanded)
    }

    /**
     * The down icon is checked first; bindIconViews never leaves both icons visible.
     */
    final override fun getVisibleCollapseIcon(): View? {
        val down = downIcon
        if (down != null && down.visibility == View.VISIBLE) {
            return down
        }
        val up = upIcon
        if (up != null && up.visibility == View.VISIBLE) {
            return up
        }
        return null
    }

    final override fun getCardDecoration(): CardDecoration? {
        return null
    }

    /**
     * The sent message always comes first. A second message is added only when the message ability
     * finds one from the bound message using Message::isSelfMessage.
     */
    fun collectMessages(sentMsg: Message): List<Message> {
        val list = ArrayList<Message>()
        list.add(sentMsg)
        val ability = getMessageAbility()
        if (ability != null) {
            val responseMsg = ability.findMessageBy(
                (apiComponent?.data as ChatState).content.message,
                Message::isSelfMessage
            )
            if (responseMsg != null) {
                list.add(responseMsg)
            }
        }
        return list
    }

    /**
     * Returns a selection only when the selectable view is visible, its selector is selectable and
     * the range is not empty. Start is clamped up to 0 and end down to the text length; for
     * example, start −1 and end 50 on 40 characters give (0, 40).
     */
    fun getSelectionRange(): Pair<Int, Int>? {
        val host = selectableText
        if (host != null) {
            val selector = host.textSelector
            var start = 0
            if (host.visibility == View.VISIBLE) {
                val currentSelector = host.textSelector
                if (currentSelector != null && currentSelector.isSelectable && selector != null) {
                    val text = host.text
                    var end = text?.length ?: 0
                    val selectionStart = selector.start
                    if (selectionStart >= 0) {
                        start = selectionStart
                    }
                    val selectionEnd = selector.end
                    if (selectionEnd <= end) {
                        end = selectionEnd
                    }
                    // An empty or inverted range, such as start 12 and end 12, counts as no
                    // selection.
                    if (end <= start) {
                        return null
                    }
                    return Pair(start, end)
                }
            }
        }
        return null
    }

    /**
     * In the cached-lookup mode a null lookup result is not stored, so later calls search the
     * locator again until the ability exists.
     */
    fun getMessageAbility(): IMessageAbility? {
        if (lazyMode < 0) {
            return messageAbilityLazy!!.value
        }
        var ability = messageAbilityCache
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.storeOf(this), IMessageAbility::class.java, null)
            messageAbilityCache = ability
        }
        return ability
    }

    override fun onBind(data: T) {
        boundData = data
        val text = data.text ?: ""
        // A limit applies only when a positive maximum line count is configured and the text is
        // longer than the threshold. With a threshold of 200, a 201-character text is limited and
        // a 200-character one is not.
        val hasLimit = if (LineLimitConfig.maxLines() > 0) {
            text.length > TextLengthConfig.threshold()
        } else {
            false
        }
        // A true collapsed flag is read as the expanded state, matching applyMessageState and the
        // up-icon handler.
        val isExpanded = data.content.message.collapsed == true
        updateTextLayout(text, hasLimit, isExpanded)
        val message = data.content.message
        val selectedId = selectedMessageId
        if (selectedId != null) {
            val range = selectedRange
            if (range != null) {
                val selectableTextView = selectableText
                if (selectableTextView != null && selectedId == message.uuid &&
                    selectableTextView.visibility == View.VISIBLE
                ) {
                    // The selection is posted so that it runs after the view handles the layout
                    // set just above.
                    HandlerHook.viewPost(selectableTextView, Runnable {
                        selectableTextView.selectRange(range.first, range.second)
                    })
                }
            }
        }
        bindIconViews(data, hasLimit, isExpanded)
        val bubble = cardView
        if (bubble != null) {
            // The bubble is made non-focusable and given do-nothing click listeners on itself and
            // its parent, so taps on them run no other action.
            bubble.isFocusable = false
            ViewUtils.setContentClickListener(bubble, View.OnClickListener { })
            val parent = bubble.parent
            if (parent is View) {
                ViewUtils.setParentClickListener(View.OnClickListener { }, parent)
            }
        }
        multipleSelectVM.updateSelectState(TakoMultipleSelectVM::updateSelectMode)
        // Returning true consumes every long press on the card.
        cardView?.setOnLongClickListener(View.OnLongClickListener { true })
        // In the wide layout no footer view is passed to the bubble style; otherwise getFooterView
        // supplies it.
        cardView?.applyBubbleStyle(
            data.content.bubbleLayoutStyle,
            false,
            true,
            if (isWideLayout()) null else getFooterView(),
            null,
            null,
            null,
            null,
            isCustomBubbleLayout()
        )
        val radius = DpConverter.dp2px(16)
        // Uses the same 16-dp radius for all four corners.
        cardView?.setCornerRadii(radius, radius, radius, radius)
        val chatContextAbility =
            AbilityLocator.find(AbilityLocator.storeOf(this), ITakoContextAbility::class.java, null)
        if (chatContextAbility != null) {
            val loadFlow = chatContextAbility.loadFlow
            if (loadFlow != null) {
                val loadParams = loadFlow.current()
                if (loadParams != null) {
                    // The built description is not used afterwards.
                    StringBuilderUtils.build(
                        StringBuilderUtils.create().append("enter_from: ").append(loadParams.enterFrom)
                            .append(", enter_method: ").append(loadParams.enterMethod)
                            .append(", conversation_id: ").append(loadParams.conversationId)
                            .append(", process_id: ").append(loadParams.processId)
                    )
                }
            }
        }
    }

    final override fun reportCardEvent(eventId: Int, eventName: String, compassName: String, allowRepeat: Boolean) {
    }

    /**
     * Hook for subclasses; returning a Layout with its visible text skips the default
     * TextLayoutBuilder path in updateTextLayout.
     */
    open fun measureTextLayout(
        lineLimit: Int,
        maxWidth: Int,
        text: String
    ): Pair<Layout, String>? {
        return null
    }

    final override fun onCreate() {
        super.onCreate()
        // Makes this card findable as TakoCardAbility in its store until removeCardAbility
        // unregisters it.
        AbilityLocator.register(AbilityLocator.storeOf(this), this, TakoCardAbility::class.java, null, null)
    }

    final override fun onParentSet() {
        super.onParentSet()
        // Calls super first, then links this assem's ability store to its parent.
        AbilityLocator.attachToParent(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        textView = view.findViewById(R.id.yss)
        layoutFrame = view.findViewById(R.id.f3u)
        // With selectable text enabled, the frame shows and the plain text view is hidden. The
        // SelectableTextView is created either now or later through AssemTasks.runWhenReady; until
        // it exists, updateTextLayout skips layout.
        if (CardStyleCheck.isSelectableTextEnabled()) {
            layoutFrame?.let { ViewUtils.changeVisibility(View.VISIBLE, it) }
            textView?.let { ViewUtils.setTextViewVisibility(it, View.GONE) }
            if (BridgeFlags.USE_TUX_TEXT()) {
                val host = SelectableTextView(view.context, null)
                layoutFrame?.addView(host)
                selectableText = host
                contextHost = host
            } else {
                AssemTasks.runWhenReady(this, null) {
                    val frame = layoutFrame
                    if (frame != null) {
                        val host = SelectableTextView(frame.context, null)
                        frame.addView(host)
                        selectableText = host
                        contextHost = host
                    }
                }
            }
        } else {
            layoutFrame?.let { ViewUtils.changeVisibility(View.GONE, it) }
            textView?.let { ViewUtils.setTextViewVisibility(it, View.VISIBLE) }
        }

        val bubble: BubbleView? = view.findViewById(R.id.f4a)
        cardView = bubble
        bubble?.setHasRightTail(true)
        downIcon = view.findViewById(R.id.og5)
        upIcon = view.findViewById(R.id.og4)

        // Uses the lazy or the cache according to lazyMode; the result may be null when no AI-bot
        // UI ability is registered.
        val aiBotUIAbility: ITakoAIBotUIAbility? = if (lazyMode < 0) {
            aiBotUIAbilityLazy!!.value
        } else {
            aiBotUIAbilityCache ?: AbilityLocator.find(
                AbilityLocator.storeOf(this),
                ITakoAIBotUIAbility::class.java,
                null
            ).also { aiBotUIAbilityCache = it }
        }
        var backgroundColor: Int? = null
        val colorAttr = aiBotUIAbility?.getBubbleColorAttr()
        if (colorAttr != null) {
            val context = context_
            if (context != null) {
                backgroundColor = AttrResolver.resolveColor(colorAttr, context)
            }
        }
        // The colour from the AI-bot ability wins; R.attr.p4 is used only when that gives nothing,
        // and the background is left alone if both fail.
        if (backgroundColor == null) {
            backgroundColor = AttrResolver.resolveColor(R.attr.p4, view.context)
        }
        if (backgroundColor != null) {
            cardView?.setBackgroundDrawColor(backgroundColor)
        }

        // Custom bubble layouts keep their own width and padding. Otherwise the maximum width is
        // the chat list width in the wide layout or the ag7 dimension, and the end padding is 12
        // dp.
        if (!isCustomBubbleLayout()) {
            val cv = cardView
            if (cv != null) {
                if (isWideLayout()) {
                    BubbleSizeUtils.setMaxWidth(TakoChatMetrics.getTakoChatMsgListWidth(), cv)
                } else {
                    val resources = cv.context?.resources
                    if (resources != null) {
                        BubbleSizeUtils.setMaxWidth(resources.getDimension(R.dimen.ag7).toInt(), cv)
                    }
                }
                RtlUtils.updatePaddingRelative(
                    cv,
                    cv.paddingStart,
                    cv.paddingTop,
                    NumberUtils.roundToInt(DpConverter.dp2px(12)),
                    cv.paddingBottom,
                    16
                )
            }
        }
        // The guideline is stored before the checks below, so their early returns still leave it
        // set for updateTextLayout and getCardHeight.
        guideline = view.findViewById(R.id.f6y)
        // Keep user bubble aligned with chat AI message width.
        if (ExperimentHelper.isTuxTextView.value as Boolean) {
            val contextAbility = getLoadFlow()
            // Outside full-screen chat, the guideline is adjusted only when a chat UI ability
            // exists and reports a chat page; otherwise the method returns and the layout
            // guideline stays as it is.
            if (contextAbility == null || !contextAbility.isFullScreenChat()) {
                val chatUIAbility: TakoChatUIAbility? = if (lazyMode < 0) {
                    chatUIAbilityLazy!!.value
                } else {
                    chatUIAbilityCache ?: AbilityLocator.find(
                        AbilityLocator.storeOf(this),
                        TakoChatUIAbility::class.java,
                        null
                    ).also { chatUIAbilityCache = it }
                }
                if (chatUIAbility == null) {
                    return
                }
                if (!chatUIAbility.isChatPage()) {
                    return
                }
            }
            val guidelineView = view.findViewById<ConstraintGuideline>(R.id.f6y)
            if (guidelineView != null) {
                val screenW = ScreenUtils.getScreenWidth(context_)
                // For example, a list width of 900 px plus 28 dp (84 px at density 3) over a 1080
                // px screen gives about 0.911.
                val percent = (TakoChatMetrics.getTakoChatMsgListWidth() + DpConverter.dp2px(28)) / screenW
                val lp = guidelineView.layoutParams
                if (lp is ConstraintLayoutParams) {
                    lp.guidePercent = percent
                    ViewUtils.updateLayoutParams(guidelineView, lp)
                }
            }
        }
    }

    final override fun retryGeneration() {
    }

    /**
     * After a bind, long text whose flag is not true is run through applyMessageState with the
     * limit on, which either expands it or hands the message to the message ability.
     */
    final override fun releaseResources() {
        val data = boundData ?: return
        val message = data.content.message
        val text = data.text ?: ""
        if (LineLimitConfig.maxLines() > 0) {
            if (text.length > TextLengthConfig.threshold() && message.collapsed != true) {
                applyMessageState(data, true)
            }
        }
    }

    /**
     * Builds the tikbot_collapse_button_click event from the load flow's common params. Without
     * params, screen_type defaults to full_screen and the other base values are null.
     */
    fun reportCollapseClick(buttonType: String) {
        val contextAbility = getLoadFlow()
        val params: Map<String, String> = contextAbility?.commonParams ?: MapUtils.emptyMap()
        var selectedContent: String? = null
        val messageId = (apiComponent?.data as ChatState).content.message.uuid
        val screenType: Any = params["screen_type"] ?: "full_screen"
        // Selected text is added only when the context host is not a ViewSource and the selectable
        // view holds a non-blank selection.
        if (contextHost !is ViewSource) {
            val host = selectableText
            if (host != null) {
                val range = getSelectionRange()
                if (range != null) {
                    val source = host.text
                    if (source != null) {
                        val selected = source.subSequence(range.first, range.second).toString()
                        if (!selected.isBlank()) {
                            selectedContent = selected
                        }
                    }
                }
            }
        }
        val conversationId = params["tako_session_id"]
        val chatId = params["tako_chat_id"]
        val reporter = AnalyticsProvider.get()
        val map = MapUtils.mutableMapOf(
            Pair("enter_from", params["enter_from"]),
            Pair("enter_method", params["enter_method"]),
            Pair("message_id", messageId),
            Pair("process_id", params["process_id"]),
            Pair("screen_type", screenType),
            Pair("button_type", buttonType)
        )
        // The selection, session id and chat id are put in the map only when present, so absent
        // values are left out rather than sent as null.
        if (selectedContent != null) {
            map["selected_content"] = selectedContent
        }
        if (conversationId != null) {
            map["tako_session_id"] = conversationId
        }
        if (chatId != null) {
            map["tako_chat_id"] = chatId
        }
        reporter.report("tikbot_collapse_button_click", map)
    }

    /**
     * Like message, this needs a bound component whose data is a ChatState.
     */
    final override fun getItemContent(): ChatStateContent {
        return (apiComponent?.data as ChatState).content
    }

    final override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    final override fun onCardRecycled() {
    }

    final override fun putTrackParam(key: String, value: String) {
    }

    final override fun setHeaderText(title: CharSequence, category: CharSequence) {
    }

    final override fun addCommonParam(k: String, v: String) {
    }

    /**
     * Returns a width, not a height: screen width minus the guideline share minus the card's end
     * margin. For example, 1080 px with percent 0.1 and margin 24 gives 1080 − 108 − 24 = 948.
     */
    final override fun getCardHeight(): Int {
        val screenW = ScreenUtils.getScreenWidth(context_)
        val guidelineLayoutParams = guideline?.layoutParams
        val guidelinePercent = if (guidelineLayoutParams is ConstraintLayoutParams) {
            guidelineLayoutParams.guidePercent
        } else {
            0.1f
        }
        val screenWidth = screenW.toFloat()
        val available = screenWidth - guidelinePercent * screenWidth
        val cardLayoutParams = cardView?.layoutParams
        val margin = if (cardLayoutParams is ViewGroup.MarginLayoutParams) cardLayoutParams.marginEnd else 0
        return (available - margin).toInt()
    }

    final override fun <T : Any> unbindAbility(factory: T?, abilityClass: Class<T?>?) {
        AbilityBinder.unbindAbility(this, factory, abilityClass)
    }

    final override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    /**
     * Uses the runtime class name, so each subclass reports its own name.
     */
    final override fun getCardName(): String {
        return javaClass.simpleName
    }
}
