/*
 * Builds and shows the row of action buttons under one chat answer card, and reports when that row
 * is actually seen on screen. onViewCreated finds the button views, decides once between a
 * horizontal list style and two plain button rows, and registers message, answer-switch, list and
 * select-mode listeners. onBind and each of those listeners call refreshInteraction.
 * refreshInteraction rebuilds the item lists through InteractionItemBuilder, hides or shows the
 * container, and may add a two-answer pager or a version pager. Attach-state and view-tree
 * listeners feed updateVisibility, which reports exposure after a 100 ms delay, and release undoes
 * all of this on unbind or recycle. Abilities and flags are read through lazies or through
 * nullable cache fields, chosen by abilityCacheMode.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.interaction

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleContainerAbility
import com.ss.android.ugc.aweme.search.df.api.top1.ITop1TextSelectAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import helpers.AbilityCacheConfig
import helpers.AbilityHost
import helpers.AbilityLocator
import helpers.AnswerStayTracker
import helpers.AnswerSwitcher
import helpers.AnswerVersions
import helpers.AssemBindable
import helpers.AssemParams
import helpers.AssemScopes
import app.ui.AssemVMFactory
import helpers.CardData
import app.ui.DpConverter
import helpers.EventLoggers
import helpers.GenerateImageEntrySetting
import helpers.GenerateImageHideSetting
import helpers.GenerateImageSetting
import helpers.HideOnImmersiveSetting
import helpers.ImageSaveUtils
import helpers.InteractionItem
import helpers.InteractionItemBuilder
import helpers.InteractionItemCellData
import helpers.InteractionShowSetting
import helpers.InteractionSlotItem
import helpers.InteractionStyleExperiment
import helpers.InteractionType
import helpers.InteractionVisibility
import helpers.ListenerHook
import helpers.MarginUtils
import helpers.MessageSlotItem
import helpers.MessageState
import helpers.MessageStateCache
import helpers.MessageStatusUtils
import helpers.MixFeedText
import helpers.MultiAnswerPagerSetting
import helpers.NimbleSlot
import helpers.NimbleSlots
import helpers.PageSwitchExperiment
import helpers.PageSwitchStyleSetting
import helpers.PageSwitcher
import app.ui.PowerListView
import helpers.RecyclerStyleSetting
import helpers.RegenWaitingSetting
import helpers.RoundUtils
import helpers.ScrollChangedListener
import helpers.SlotItem
import helpers.TakoEventReporter
import helpers.TextSelection
import helpers.TextSelectionUtils
import helpers.ThemeColors
import helpers.ThemeConfig
import helpers.TopMarginRule
import helpers.TouchAreaUtils
import app.ui.TuxIconParams
import helpers.ViewModelOwnerScope
import helpers.ViewModelStates
import helpers.ViewTheme
import helpers.ViewUtils
import helpers.ViewVisibilityHelper
import helpers.LifecycleGuard
import online.lihon.tiktok.R
import unnamed.TrackSources

/**
 * Every view field is nullable and is checked before use, so refreshInteraction only changes
 * visibility and padding when it runs before onViewCreated has found the views. unBind and
 * onRecycled both go through release, so the same instance can be bound again after either one.
 */
class TakoNewInteractionAssem : ReusedUISlotAssem<TakoNewInteractionAssem>(), AssemBindable {
    /**
     * The cached* fields are used only when abilityCacheMode is zero or above. Null means the
     * ability has not been found yet, so a failed lookup is tried again on the next call instead
     * of being remembered as absent.
     */
    var cachedNimbleContainerAbility: INimbleContainerAbility? = null
    var cachedMessageAbility: IMessageAbility? = null
    /**
     * Null until isNewStyle first computes it in cached mode. After that the value stays fixed for
     * this instance, even if the settings it was built from change.
     */
    var newStyleEnabled: Boolean? = null
    /**
     * Cached result of the "generate_image" assem parameter, filled by isGenerateImageScene. Null
     * means not read yet.
     */
    var generateImageScene: Boolean? = null
    var cachedContextAbility: ITakoContextAbility? = null
    var cachedAiBotUIAbility: ITakoAIBotUIAbility? = null
    var cachedCardAbility: TakoCardAbility? = null
    /**
     * Set only when useListStyle() was true during onViewCreated. In the other style it stays
     * null, and the list calls in refreshInteraction are skipped through safe calls.
     */
    var interactionList: PowerListView? = null
    /**
     * Selection state taken once from the card ability in onViewCreated. selectedText reads it for
     * text actions.
     */
    var textSelection: TextSelection? = null
    /**
     * Parent of buttonRoot, kept only if that parent is a FrameLayout. Its visibility and
     * on-screen rectangle drive the padding rule and the exposure reporting.
     */
    var interactionContainer: FrameLayout? = null
    /**
     * Slot from the nimble container ability for this assem class. It is re-synced after every
     * visibility change of interactionContainer.
     */
    var nimbleSlot: NimbleSlot? = null
    var buttonRoot: FrameLayout? = null
    var startButtonLayout: LinearLayout? = null
    var endButtonLayout: LinearLayout? = null
    /**
     * When true, refreshInteraction hides the container before any card check, and iconTintAttr
     * switches to the immersive tints.
     */
    var immersiveMode: Boolean = false
    /**
     * Top margin read from the layout params the first time refreshInteraction runs. Later runs
     * start from this value, so a compact 12 dp override on one bound item does not carry over to
     * the next item.
     */
    var originalTopMargin: Int? = null
    /**
     * Item from the last onBind. Only a MessageSlotItem takes part in the compact top-margin
     * check.
     */
    var boundItem: InteractionSlotItem? = null
    /**
     * Three states: null after release or before any report, true once the shown event has been
     * reported, false after the hidden event. This prevents a second shown event while the row
     * stays visible.
     */
    var exposedShown: Boolean? = null
    /**
     * UUID of the last message whose multi-answer show event was sent. It keeps the event to one
     * per message across repeated exposures.
     */
    var lastReportedMultiAnswerUuid: String? = null
    /**
     * Delayed runnable posted by onVisibilityChanged, together with the view it checks again when
     * it runs. cancelPendingShow clears both.
     */
    var pendingShowRunnable: Runnable? = null
    var pendingShowView: View? = null
    /**
     * The observer that the listeners were added to. It is kept because a view can later return a
     * different ViewTreeObserver, and removal must target the original one.
     */
    var observedTreeObserver: ViewTreeObserver? = null
    /**
     * Added to interactionContainer at most once. Null means not added yet, or already removed by
     * release.
     */
    var attachStateListener: View.OnAttachStateChangeListener? = null

    // Below zero, abilities and flags are resolved through the lazies; otherwise they are cached on first use.
    val abilityCacheMode: Int = AbilityCacheConfig.MODE

    private val fragmentVM: TakoFragmentViewModel by AssemVMFactory.assemViewModel(
        this,
        AssemVMFactory.viewModelScope(this, TakoFragmentViewModel::class),
        ViewModelOwnerScope,
        ViewModelStates.DEFAULT,
        { TakoFragmentViewModel::class.java.name },
        { this },
        null,
        true
    )

    /**
     * Each lazy exists only when abilityCacheMode is below zero. The find and is methods
     * dereference them with !! only in that mode, so the null value is never read. The lazy also
     * caches a null lookup result for good.
     */
    val cardAbilityLazy: Lazy<TakoCardAbility?>? = if (abilityCacheMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), TakoCardAbility::class.java, null)
    } else null

    val nimbleContainerAbilityLazy: Lazy<INimbleContainerAbility?>? = if (abilityCacheMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), INimbleContainerAbility::class.java, null)
    } else null

    val aiBotUIAbilityLazy: Lazy<ITakoAIBotUIAbility?>? = if (abilityCacheMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), ITakoAIBotUIAbility::class.java, null)
    } else null

    private val multipleSelectVM: TakoMultipleSelectVM by AssemVMFactory.assemViewModel(
        this,
        AssemVMFactory.viewModelScope(this, TakoMultipleSelectVM::class),
        ViewModelOwnerScope,
        ViewModelStates.DEFAULT,
        { TakoMultipleSelectVM::class.java.name },
        { this },
        null,
        true
    )

    val messageAbilityLazy: Lazy<IMessageAbility?>? = if (abilityCacheMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
    } else null

    val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (abilityCacheMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null)
    } else null

    /**
     * Compares with true, so a missing parameter or a value that is not the Boolean true gives
     * false.
     */
    val generateImageSceneLazy: Lazy<Boolean>? = if (abilityCacheMode < 0) lazy {
        AssemParams.get(this, "generate_image") == true
    } else null

    /**
     * Scratch rectangle reused by isActuallyVisible, so no new Rect is created on each layout or
     * scroll callback.
     */
    val visibleRect: Rect = Rect()

    /**
     * Checks visibility again after every global layout of the observed tree. Added in
     * registerTreeListeners and removed in unregisterTreeListeners.
     */
    val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { updateVisibility() }

    val scrollChangedListener: ScrollChangedListener = ScrollChangedListener(this)

    /**
     * Wraps computeNewStyle for the lazy mode. isNewStyle picks between this and the
     * newStyleEnabled cache.
     */
    val newStyleEnabledLazy: Lazy<Boolean>? = if (abilityCacheMode < 0) lazy { computeNewStyle() } else null

    /**
     * Central refresh. It fixes the container's top margin, then runs a series of hide checks
     * (immersive mode, missing card or disabled interaction, unfinished answers, suppression,
     * regeneration waiting, no items, immersive bot, regenerating image, image scene not on the
     * last message). Each check that hides ends in the same sequence of sync nimble slot, pad
     * card, update visibility. Otherwise it shows the container and fills either the list or the
     * two button rows. fromBind is passed through to the item builders. forceShow skips only the
     * last-message rule for image scenes.
     */
    fun refreshInteraction(fromBind: Boolean = false, forceShow: Boolean = false) {
        val container = interactionContainer
        if (container != null) {
            val params = container.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                var topMargin: Int
                val savedMargin = originalTopMargin
                // The saved original margin wins over the current params. Otherwise a 12 dp value
                // set for an earlier item would become the new baseline.
                if (savedMargin != null) {
                    topMargin = savedMargin
                } else {
                    topMargin = params.topMargin
                    originalTopMargin = topMargin
                }
                val item = boundItem
                if (item is MessageSlotItem) {
                    val cardInfo = item.cardInfo()
                    // TopMarginRule decides from the card's layout config, position and page type.
                    // markMarginChecked is called whether the result is compact or not.
                    val compact = TopMarginRule.useCompactMargin(cardInfo?.layoutConfig, item.position(), item.pageType())
                    item.markMarginChecked()
                    if (compact) {
                        topMargin = RoundUtils.round(DpConverter.toPx(12))
                    }
                }
                // Layout params are written back only when the margin really changes. This avoids
                // a relayout on every refresh.
                if (params.topMargin != topMargin) {
                    params.topMargin = topMargin
                    ViewUtils.setFrameLayoutParams(container, params)
                }
            }
        }
        // In immersive mode the row never shows. With the style experiment on it becomes INVISIBLE
        // (4) and keeps its space; otherwise it is GONE.
        if (immersiveMode) {
            if (InteractionStyleExperiment.isEnabled()) {
                val layout = interactionContainer
                if (layout != null) {
                    ViewUtils.setVisibilityOf(4, layout)
                }
            } else {
                ViewVisibilityHelper.gone(interactionContainer)
            }
            nimbleSlot?.let { NimbleSlots.syncVisibility(it) }
            updateCardPadding()
            updateVisibility()
            return
        }

        // All later checks rely on the current card of the card ability. When it or the message is
        // missing, the method goes down the hide path.
        val card = findCardAbility()?.currentCard()
        val message = card?.message
        val interactionEnabled = card?.interactionConfig?.enabled == true

        // Hide while the shown answers are not in a state that offers actions.
        val hideForAnswerState = if (message != null) {
            val multiAnswer = message.isMultiAnswer
            val currentIndex = message.selectedAnswerIndex
            // Only indexes 0 and 1 are compared. Any current index other than 1 uses 1 as the
            // other answer.
            val otherIndex = if (currentIndex == 1) 0 else 1
            val currentStatus = message.answerStatus(currentIndex)
            val otherStatus = message.answerStatus(otherIndex)
            val interrupted = MessageStatusUtils.isAnswerInterrupted(message)
            val currentDone = currentStatus == 2 || interrupted
            val otherDone = otherStatus == 2 || interrupted
            val hasActions = MessageStatusUtils.hasExposedActions(message)
            if (multiAnswer) !currentDone || !otherDone || !hasActions else currentDone && !hasActions
        } else {
            false
        }
        val suppressed = message != null && InteractionVisibility.isSuppressed(AbilityLocator.hostOf(this), message)
        // The waiting check runs only when the setting is on. A null UUID is passed to
        // MessageStateCache as it is.
        val waiting = if (RegenWaitingSetting.isEnabled()) {
            MessageStateCache.stateOf(message?.uuid) == MessageState.WAITING
        } else {
            false
        }
        if (card == null || !interactionEnabled || hideForAnswerState || suppressed || waiting) {
            ViewVisibilityHelper.gone(interactionContainer)
            nimbleSlot?.let { NimbleSlots.syncVisibility(it) }
            updateCardPadding()
            updateVisibility()
            return
        }

        // Start items are message actions, extra message actions, video items and video action
        // items, all built against buttonRoot. When the root view or the host is missing, the list
        // is empty.
        val root = buttonRoot
        val host = AbilityLocator.hostOf(this)
        val startItems: List<InteractionItem>
        if (root != null && host != null) {
            val items = ArrayList<InteractionItem>()
            InteractionItemBuilder.addMessageItems(root, host, card.message, "exposed_button", items)
            InteractionItemBuilder.addMessageExtraItems(root, host, card.message, "exposed_button", items)
            val feed = card.message.mixFeed()
            InteractionItemBuilder.addVideoItems(items, feed?.videos, card.message, host, root, "exposed_button")
            val feed1 = card.message.mixFeed()
            InteractionItemBuilder.addVideoActionItems(items, feed1?.videos, card.message, host, root,
                lifecycleScope, "exposed_button", fromBind)
            // Start items are attached to the host only in the old style, and end items only in
            // the new style. Exactly one of the two lists is attached for any style value.
            if (!isNewStyle()) {
                InteractionItemBuilder.attachItems(host, items)
            }
            startItems = items
        } else {
            startItems = emptyList()
        }

        val root2 = buttonRoot
        val host2 = AbilityLocator.hostOf(this)
        val endItems: List<InteractionItem>
        if (root2 != null && host2 != null) {
            // Both branches build the same kinds of end items but in a different order. The
            // experiment puts menu items first and adds a custom chat-list item; the other branch
            // puts text items first. In button-row style this order decides placement, while list
            // style re-sorts by type.
            if (InteractionStyleExperiment.isEnabled()) {
                val items = ArrayList<InteractionItem>()
                val cardMessage = card.message
                InteractionItemBuilder.addMenuItems(16, root2, host2, cardMessage, "exposed_button", items, null)
                val feed = card.message.mixFeed()
                val urlList = feed?.images?.firstOrNull()?.urlList
                InteractionItemBuilder.addImageItems(items, urlList, card.message, host2, AssemScopes.of(this), root2,
                    fromBind, MessageStatusUtils.imageSource(card.message), ImageSaveUtils.saveOptions(card.message))
                InteractionItemBuilder.addTextItems(items, root2, selectedText(card, host2), card.message, host2, null,
                    "exposed_button", 16)
                InteractionItemBuilder.addCardItems(items, root2, card, host2)
                val chatMessage = card.message
                if (InteractionStyleExperiment.isEnabled()) {
                    // The custom item is added only when the chat UI ability and its list view
                    // both exist. A click forwards root, message, list and host to that ability.
                    val chatUIAbility = AbilityLocator.find(host2, TakoChatUIAbility::class.java, null)
                    if (chatUIAbility != null) {
                        val chatList = chatUIAbility.chatListView()
                        if (chatList != null) {
                            items.add(InteractionItemBuilder.customItem {
                                chatUIAbility.onInteractionItemClick(root2, chatMessage, chatList, host2)
                            })
                        }
                    }
                }
                if (isNewStyle()) {
                    InteractionItemBuilder.attachItems(host2, items)
                }
                endItems = items
            } else {
                val items = ArrayList<InteractionItem>()
                val text = selectedText(card, host2)
                val cardMessage = card.message
                InteractionItemBuilder.addTextItems(items, root2, text, cardMessage, host2, null, "exposed_button", 16)
                InteractionItemBuilder.addMenuItems(16, root2, host2, card.message, "exposed_button", items, null)
                val feed = card.message.mixFeed()
                val urlList = feed?.images?.firstOrNull()?.urlList
                InteractionItemBuilder.addImageItems(items, urlList, card.message, host2, AssemScopes.of(this), root2,
                    fromBind, MessageStatusUtils.imageSource(card.message), ImageSaveUtils.saveOptions(card.message))
                InteractionItemBuilder.addCardItems(items, root2, card, host2)
                if (isNewStyle()) {
                    InteractionItemBuilder.attachItems(host2, items)
                }
                endItems = items
            }
        } else {
            endItems = emptyList()
        }

        // Hides the row only when both lists are empty. One non-empty side is enough to show it.
        if (startItems.isEmpty() && endItems.isEmpty()) {
            ViewVisibilityHelper.gone(interactionContainer)
            nimbleSlot?.let { NimbleSlots.syncVisibility(it) }
            updateCardPadding()
            updateVisibility()
            return
        }
        val aiBotUIAbility = findAiBotUIAbility()
        // All three must hold, the bot UI being immersive, the setting on and immersiveMode set,
        // for this hide to apply.
        if (aiBotUIAbility != null && aiBotUIAbility.isImmersive() && HideOnImmersiveSetting.isEnabled() && immersiveMode) {
            ViewVisibilityHelper.gone(interactionContainer)
            nimbleSlot?.let { NimbleSlots.syncVisibility(it) }
            updateCardPadding()
            updateVisibility()
            return
        }
        // isLastMessage is false when there is no message ability. In an image scene, that hides
        // the row on the next check unless forceShow is set.
        val messageAbility = AbilityLocator.find(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
        val isLastMessage = messageAbility != null && messageAbility.isLastMessage(message?.uuid)
        if (GenerateImageHideSetting.isEnabled() && isGenerateImageScene()) {
            val messageAbility2 = AbilityLocator.find(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
            if (messageAbility2 != null && messageAbility2.isRegenerating(message?.uuid)) {
                ViewVisibilityHelper.gone(interactionContainer)
                nimbleSlot?.let { NimbleSlots.syncVisibility(it) }
                updateCardPadding()
                updateVisibility()
                return
            }
        }
        // For image scenes, a message that is not last keeps its row only if the container is
        // already VISIBLE (0) while requireVisible is set. A hidden row is not shown again for
        // older messages.
        if (isGenerateImageScene() && !isLastMessage && !forceShow) {
            if (InteractionShowSetting.requireVisible) {
                val view: View? = interactionContainer
                if (view == null || view.visibility != 0) {
                    ViewVisibilityHelper.gone(interactionContainer)
                    nimbleSlot?.let { NimbleSlots.syncVisibility(it) }
                    updateCardPadding()
                    updateVisibility()
                    return
                }
            }
        }

        // Past every hide check, so the container is shown before its contents are filled.
        // updateVisibility can then start the exposure delay right away.
        val shownContainer = interactionContainer
        if (shownContainer != null) {
            ViewVisibilityHelper.visible(shownContainer)
        }
        nimbleSlot?.let { NimbleSlots.syncVisibility(it) }
        updateCardPadding()
        updateVisibility()

        if (useListStyle()) {
            // Sorts end items by InteractionType ordinal. sortedWith is stable, so items of the
            // same type keep the builder's order. Start items are not sorted and always come
            // first.
            val sortedEndItems = endItems.sortedWith(compareBy<InteractionItem> { it.type.ordinal })
            val allItems = ArrayList<InteractionItem>()
            allItems.addAll(startItems)
            allItems.addAll(sortedEndItems)
            val cellData = allItems.mapIndexed { index, item ->
                val icon = item.icon
                if (icon != null) {
                    icon.width = RoundUtils.round(DpConverter.toPx(18))
                    icon.height = RoundUtils.round(DpConverter.toPx(18))
                    icon.tintColor = iconTintAttr(item.type)
                }
                InteractionItemCellData(index, item)
            }
            if (cellData.isEmpty()) {
                ViewVisibilityHelper.gone(interactionList)
            } else {
                interactionList?.state?.submitList(cellData, null)
            }

            val cardMessage = card.message
            // The two-answer pager replaces the end layout's contents. Until multiAnswerReady is
            // set, the layout is only cleared.
            if (!MultiAnswerPagerSetting.isDisabled() && cardMessage.isMultiAnswer) {
                val layout = endButtonLayout
                if (layout != null) {
                    val context = getContext_2()
                    if (context != null) {
                        if (cardMessage.multiAnswerReady) {
                            ViewUtils.removeAllViews(layout)
                            ViewVisibilityHelper.visible(layout)
                            val view = ViewUtils.inflate(context, R.layout.fzp, null)
                            ViewUtils.setViewLayoutParams(view,
                                ViewGroup.LayoutParams(-2, RoundUtils.round(DpConverter.toPx(36))))
                            // Clamped to 0 or 1. Index 1 shows "2/2", enables the previous icon
                            // and disables the next icon; index 0 does the reverse. The disabled
                            // side gets the a0o tint.
                            val index = cardMessage.selectedAnswerIndex.coerceIn(0, 1)
                            val responseCount = view.findViewById<TextView>(R.id.tv_response_count)
                            responseCount?.text = "${index + 1}/2"
                            val previousIcon = view.findViewById<TuxIconView>(R.id.lzl)
                            if (previousIcon != null) {
                                previousIcon.isEnabled = index == 1
                                previousIcon.setTintColorRes(if (index == 0) R.attr.a0o else R.attr.a2d)
                                // Each arrow's touch area is widened by 15 dp on all four sides,
                                // because the icons themselves are small.
                                TouchAreaUtils.expand(previousIcon, RoundUtils.round(DpConverter.toPx(15)),
                                    RoundUtils.round(DpConverter.toPx(15)), RoundUtils.round(DpConverter.toPx(15)),
                                    RoundUtils.round(DpConverter.toPx(15)))
                                ViewUtils.setIconClickListener(previousIcon,
                                    View.OnClickListener { switchAnswer(cardMessage, 0) })
                            }
                            val nextIcon = view.findViewById<TuxIconView>(R.id.lzm)
                            if (nextIcon != null) {
                                nextIcon.isEnabled = index == 0
                                nextIcon.setTintColorRes(if (index == 1) R.attr.a0o else R.attr.a2d)
                                TouchAreaUtils.expand(nextIcon, RoundUtils.round(DpConverter.toPx(15)),
                                    RoundUtils.round(DpConverter.toPx(15)), RoundUtils.round(DpConverter.toPx(15)),
                                    RoundUtils.round(DpConverter.toPx(15)))
                                ViewUtils.setIconClickListener(nextIcon,
                                    View.OnClickListener { switchAnswer(cardMessage, 1) })
                            }
                            // Put at position 0 so the pager sits before anything else in the end
                            // layout.
                            layout.addView(view, 0)
                        } else {
                            ViewUtils.removeAllViews(layout)
                        }
                    }
                }
            }
            // The version pager is built only for single-answer messages while the experiment is
            // on. It clears the end layout first, so it replaces the two-answer pager's place.
            if (PageSwitchExperiment.isEnabled() && !cardMessage.isMultiAnswer) {
                val layout = endButtonLayout
                if (layout != null) {
                    val context = getContext_2()
                    if (context != null) {
                        ViewUtils.removeAllViews(layout)
                        val versionHost = AbilityLocator.hostOf(this)
                        val versions = AnswerVersions.listVersions(cardMessage, versionHost, true)
                        // Generated-video answers are not part of the version pager.
                        val pageableVersions = versions?.filter { version ->
                            val feed = version.mixFeed()
                            !(feed != null && (feed.videoGenCard != null
                                || java.lang.Boolean.parseBoolean(feed.msgExt["video_gen_finish_flag"])))
                        }
                        val feed = cardMessage.mixFeed()
                        // For cardType 302 the method returns right after clearing the end layout,
                        // so no pager is added and the layout is left empty.
                        if (feed != null && feed.cardType == 302) {
                            return
                        }
                        // A pager appears only for two or more pageable versions. If the current
                        // message is not among them, index is -1 and the count reads "0 / size".
                        if (pageableVersions != null && pageableVersions.size > 1) {
                            val index = pageableVersions.indexOfFirst { it.uuid == cardMessage.uuid }
                            val size = pageableVersions.size
                            // The switcher receives the current index and the count. Each switch
                            // target goes to AnswerVersions.switchTo together with the filtered
                            // version list.
                            val switcher = PageSwitcher(index, size) { target: Int ->
                                AnswerVersions.switchTo(cardMessage, pageableVersions, versionHost, target)
                            }
                            // Style 1 gives a wrap-content pager with a text label and tight count
                            // margins. Any other value gives a fixed 82 dp pager with a 46 dp
                            // count.
                            val compactStyle = PageSwitchStyleSetting.style == 1
                            val pager = LinearLayout(context)
                            ViewUtils.setLinearLayoutParams(pager,
                                ViewGroup.LayoutParams(if (compactStyle) -2 else RoundUtils.round(DpConverter.toPx(82)),
                                    RoundUtils.round(DpConverter.toPx(36))))
                            // Orientation 0 is HORIZONTAL and gravity 16 is CENTER_VERTICAL in the
                            // Android constants.
                            pager.orientation = 0
                            pager.gravity = 16
                            val previousView = TuxIconView(context)
                            ViewUtils.setIconLayoutParams(previousView,
                                ViewGroup.LayoutParams(RoundUtils.round(DpConverter.toPx(18)),
                                    RoundUtils.round(DpConverter.toPx(18))))
                            val previousIcon = TuxIconParams()
                            previousIcon.width = RoundUtils.round(DpConverter.toPx(18))
                            previousIcon.height = RoundUtils.round(DpConverter.toPx(18))
                            previousIcon.iconRes = R.raw.icon_chevron_left_ltr
                            // The previous arrow uses the a0o tint on the first version. The next
                            // arrow uses it on the last version (index == size - 1), and both use
                            // a2d otherwise.
                            previousIcon.tintColor = if (index == 0) R.attr.a0o else R.attr.a2d
                            previousView.setTuxIcon(previousIcon)
                            TouchAreaUtils.expand(previousView, RoundUtils.round(DpConverter.toPx(15)),
                                RoundUtils.round(DpConverter.toPx(15)), RoundUtils.round(DpConverter.toPx(15)),
                                RoundUtils.round(DpConverter.toPx(15)))
                            ViewUtils.setIconClickListener(previousView,
                                View.OnClickListener { switcher.previous(previousView) })
                            pager.addView(previousView)
                            if (compactStyle) {
                                val label = TuxTextView(context, null, 6, 0)
                                val labelParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-2, -2)
                                labelParams.marginStart = RoundUtils.round(DpConverter.toPx(4))
                                ViewUtils.setTextLayoutParams(label, labelParams)
                                label.setTuxFont(41)
                                val labelColor = ThemeColors.resolve(R.attr.a2d, context)
                                label.setTextColor(labelColor ?: 0)
                                label.gravity = 17
                                label.text = context.getString(2131822566)
                                pager.addView(label)
                            }
                            val countView = TuxTextView(context, null, 6, 0)
                            val countParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                                if (compactStyle) -2 else RoundUtils.round(DpConverter.toPx(46)), -2)
                            if (compactStyle) {
                                countParams.marginStart = RoundUtils.round(DpConverter.toPx(4))
                                countParams.marginEnd = RoundUtils.round(DpConverter.toPx(4))
                            }
                            ViewUtils.setTextLayoutParams(countView, countParams)
                            countView.setTuxFont(41)
                            val countColor = ThemeColors.resolve(R.attr.a2d, context)
                            countView.setTextColor(countColor ?: 0)
                            countView.gravity = 17
                            countView.text = if (compactStyle) {
                                // For version 2 of 3, compact style shows "2/3" and the wide style
                                // shows "2 / 3".
                                ViewUtils.formatString("%d/%d", arrayOf<Any?>(index + 1, size))
                            } else {
                                ViewUtils.formatString("%d / %d", arrayOf<Any?>(index + 1, size))
                            }
                            if (compactStyle) {
                                countView.minWidth = RoundUtils.round(DpConverter.toPx(24))
                            }
                            pager.addView(countView)
                            val nextView = TuxIconView(context)
                            ViewUtils.setIconLayoutParams(nextView,
                                ViewGroup.LayoutParams(RoundUtils.round(DpConverter.toPx(18)),
                                    RoundUtils.round(DpConverter.toPx(18))))
                            val nextIcon = TuxIconParams()
                            nextIcon.width = RoundUtils.round(DpConverter.toPx(18))
                            nextIcon.height = RoundUtils.round(DpConverter.toPx(18))
                            nextIcon.iconRes = R.raw.icon_chevron_right_ltr
                            nextIcon.tintColor = if (index == size - 1) R.attr.a0o else R.attr.a2d
                            nextView.setTuxIcon(nextIcon)
                            TouchAreaUtils.expand(nextView, RoundUtils.round(DpConverter.toPx(15)),
                                RoundUtils.round(DpConverter.toPx(15)), RoundUtils.round(DpConverter.toPx(15)),
                                RoundUtils.round(DpConverter.toPx(15)))
                            ViewUtils.setIconClickListener(nextView, View.OnClickListener { switcher.next(nextView) })
                            pager.addView(nextView)
                            ViewVisibilityHelper.visible(layout)
                            layout.addView(pager, 0)
                            // Ends the method once the version pager is added. Nothing follows in
                            // this branch, so the return only skips the closing braces.
                            return
                        }
                    }
                }
            }
        } else {
            // Button-row style: each item becomes a view from createButton. Start views are
            // appended in order.
            val startLayout = startButtonLayout
            if (startLayout != null) {
                if (startItems.isNotEmpty()) {
                    ViewVisibilityHelper.visible(startLayout)
                    ViewUtils.removeAllViews(startLayout)
                    for (item in startItems) {
                        val group: ViewGroup? = startButtonLayout
                        group?.addView(createButton(item, startLayout.context, true))
                    }
                } else {
                    ViewVisibilityHelper.gone(startLayout)
                }
            }
            val endLayout = endButtonLayout
            if (endLayout != null) {
                if (endItems.isEmpty()) {
                    ViewVisibilityHelper.gone(endLayout)
                    // An empty end list hides the end layout and ends the refresh.
                    return
                }
                ViewVisibilityHelper.visible(endLayout)
                ViewUtils.removeAllViews(endLayout)
                for (item in endItems) {
                    val group: ViewGroup? = endButtonLayout
                    // Each end button is inserted at position 0, so the list is reversed on
                    // screen. Items [A, B, C] end up shown as C, B, A.
                    group?.addView(createButton(item, endLayout.context, false), 0)
                }
            }
        }
    }

    /**
     * Removes the posted exposure check from the container's handler queue and forgets it. It also
     * clears pendingShowView, so a runnable that has already left the queue finds no view and
     * reports nothing.
     */
    fun cancelPendingShow() {
        if (LifecycleGuard.isDisabled()) {
            return
        }
        val container = interactionContainer
        val runnable = pendingShowRunnable
        if (container != null && runnable != null) {
            HandlerHook.viewRemoveCallbacks(container, runnable)
        }
        pendingShowRunnable = null
        pendingShowView = null
    }

    /**
     * Recycling tears down listeners and pending work the same way unBind does.
     */
    override fun onRecycled() {
        release()
    }

    /**
     * Measures whether the container is really on screen and passes the result to
     * onVisibilityChanged. A missing container counts as not visible.
     */
    fun updateVisibility() {
        if (LifecycleGuard.isDisabled()) {
            return
        }
        val container = interactionContainer
        val visible = if (!LifecycleGuard.isDisabled() && container != null) {
            isActuallyVisible(container)
        } else {
            false
        }
        onVisibilityChanged(visible)
    }

    override fun onSlotAttached() {}

    /**
     * Builds one button for the row. Start buttons get 0 dp start and 20 dp end margins; end
     * buttons get 20 dp start and 12 dp end margins. Save-video and post-video items get a frame
     * with a spinner; all other types get a single icon.
     */
    fun createButton(item: InteractionItem, context: Context, atStart: Boolean): View {
        val type = item.type
        if (type != InteractionType.SAVE_VIDEO && type != InteractionType.POST_VIDEO) {
            val view = TuxIconView(context)
            ViewUtils.setIconLayoutParams(view, ViewGroup.MarginLayoutParams(-2, -2))
            MarginUtils.updateMarginsRelative(view,
                RoundUtils.round(if (atStart) DpConverter.toPx(0) else DpConverter.toPx(20)),
                RoundUtils.round(DpConverter.toPx(0)),
                RoundUtils.round(if (atStart) DpConverter.toPx(20) else DpConverter.toPx(12)),
                RoundUtils.round(DpConverter.toPx(0)), 16)
            val icon = item.icon
            if (icon != null) {
                icon.width = RoundUtils.round(DpConverter.toPx(18))
                icon.height = RoundUtils.round(DpConverter.toPx(18))
                icon.tintColor = iconTintAttr(item.type)
            }
            view.setTuxIcon(item.icon)
            ViewUtils.setIconClickListener(view, View.OnClickListener { item.onClick(it) })
            return view
        }
        // Video actions show a spinner in place of the icon while they are running.
        val layout = FrameLayout(context)
        ViewUtils.setFrameLayoutParams(layout, ViewGroup.MarginLayoutParams(-2, -2))
        MarginUtils.updateMarginsRelative(layout,
            RoundUtils.round(if (atStart) DpConverter.toPx(0) else DpConverter.toPx(20)),
            RoundUtils.round(DpConverter.toPx(0)),
            RoundUtils.round(if (atStart) DpConverter.toPx(20) else DpConverter.toPx(12)),
            RoundUtils.round(DpConverter.toPx(0)), 16)
        val spinner = TuxSpinner(context, null, 6, 0)
        ViewUtils.setSpinnerLayoutParams(spinner,
            ViewGroup.MarginLayoutParams(RoundUtils.round(DpConverter.toPx(18)), RoundUtils.round(DpConverter.toPx(18))))
        val spinnerColor = ThemeColors.resolve(R.attr.a2d, context)
        spinner.setIcon(R.raw.icon_spinner_thin, spinnerColor ?: 0)
        // loading picks the spinner: VISIBLE (0) with the icon GONE (8), or the other way round.
        // The value is read once at build time, so a change needs a new refresh.
        ViewUtils.setSpinnerVisibility(spinner, if (item.loading) 0 else 8)
        layout.addView(spinner)
        val view = TuxIconView(context)
        ViewUtils.setIconLayoutParams(view, ViewGroup.MarginLayoutParams(-1, -1))
        val icon = item.icon
        if (icon != null) {
            icon.width = RoundUtils.round(DpConverter.toPx(18))
            icon.height = RoundUtils.round(DpConverter.toPx(18))
            icon.tintColor = iconTintAttr(item.type)
        }
        view.setTuxIcon(item.icon)
        ViewUtils.setIconVisibility(view, if (item.loading) 8 else 0)
        layout.addView(view)
        // The click listener sits on the frame, not on the inner icon, so the whole area reacts
        // the same way whether the spinner or the icon is showing.
        ViewUtils.setFrameClickListener(layout, View.OnClickListener { item.onClick(it) })
        return layout
    }

    /**
     * Lookup pattern shared by the find and is methods: the lazy when abilityCacheMode is below
     * zero, otherwise a cache field that is filled on the first non-null result.
     */
    fun findAiBotUIAbility(): ITakoAIBotUIAbility? {
        if (abilityCacheMode < 0) {
            return aiBotUIAbilityLazy!!.value
        }
        var ability = cachedAiBotUIAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.hostOf(this), ITakoAIBotUIAbility::class.java, null)
            cachedAiBotUIAbility = ability
        }
        return ability
    }

    /**
     * Immersive mode uses a11 for share and a0p for every other type. Outside immersive mode every
     * type uses a2d.
     */
    fun iconTintAttr(type: InteractionType?): Int {
        if (immersiveMode) {
            if (type == InteractionType.SHARE) {
                return R.attr.a11
            }
            return R.attr.a0p
        }
        return R.attr.a2d
    }

    override fun onPayload(payload: Any?) {}

    fun isNewStyle(): Boolean {
        if (abilityCacheMode < 0) {
            return newStyleEnabledLazy!!.value
        }
        var enabled = newStyleEnabled
        if (enabled == null) {
            enabled = computeNewStyle()
            newStyleEnabled = enabled
        }
        return enabled
    }

    /**
     * True only when the context ability reports chat mode and either the image scene has one of
     * the two image settings on, or the recycler style setting is on. Without a context ability
     * the result is false.
     */
    private fun computeNewStyle(): Boolean {
        val imageEnabled = GenerateImageSetting.isEnabled()
        var result = false
        if (((imageEnabled || GenerateImageEntrySetting.isEnabled()) && isGenerateImageScene())
            || RecyclerStyleSetting.isEnabled()
        ) {
            val ability = AbilityLocator.find(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null)
            if (ability != null && ability.isChatMode()) {
                result = true
            }
        }
        return result
    }

    fun findCardAbility(): TakoCardAbility? {
        if (abilityCacheMode < 0) {
            return cardAbilityLazy!!.value
        }
        var ability = cachedCardAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.hostOf(this), TakoCardAbility::class.java, null)
            cachedCardAbility = ability
        }
        return ability
    }

    fun isGenerateImageScene(): Boolean {
        if (abilityCacheMode < 0) {
            // In lazy mode the first result is kept for good. In cached mode the field does the
            // same once it is non-null.
            return generateImageSceneLazy!!.value
        }
        var scene = generateImageScene
        if (scene == null) {
            scene = AssemParams.get(this, "generate_image") == true
            generateImageScene = scene
        }
        return scene
    }

    /**
     * Accepts any item. onBind then relies on the cast to InteractionSlotItem.
     */
    override fun canBind(item: Any?): Boolean {
        return true
    }

    /**
     * Visible means attached, VISIBLE, shown up the parent chain, a size above zero, alpha above
     * zero, and a global visible rectangle with a positive size. A view scrolled fully off screen
     * fails the getGlobalVisibleRect check.
     */
    fun isActuallyVisible(view: View): Boolean {
        val disabled = LifecycleGuard.isDisabled()
        var visible = false
        if (disabled) {
            return false
        }
        if (!view.isAttachedToWindow) {
            return false
        }
        if (view.visibility == 0 && view.isShown && view.width > 0 && view.height > 0
            && !(view.alpha <= 0.0f)
        ) {
            if (!view.getGlobalVisibleRect(visibleRect)) {
                return false
            }
            if (visibleRect.width() > 0 && visibleRect.height() > 0) {
                visible = true
            }
        }
        return visible
    }

    /**
     * List style needs one of three switches: the image scene with an image setting on, the
     * recycler setting, or the style experiment. If an AI bot UI ability exists, its bot must also
     * be a Csi bot; without that ability, the switches alone decide. The scene check reads
     * AssemParams directly instead of going through isGenerateImageScene.
     */
    fun useListStyle(): Boolean {
        val imageEnabled = GenerateImageSetting.isEnabled()
        val generateImage = (imageEnabled || GenerateImageEntrySetting.isEnabled())
            && AssemParams.get(this, "generate_image") == true
        if (!generateImage) {
            if (!RecyclerStyleSetting.isEnabled()) {
                if (!InteractionStyleExperiment.isEnabled()) {
                    return false
                }
            }
        }
        if (findAiBotUIAbility() != null) {
            val ability = findAiBotUIAbility() ?: return false
            val botInfo = ability.botInfo
            if (botInfo == null || !botInfo.isCsiBot) {
                return false
            }
        }
        return true
    }

    /**
     * Payloads are ignored, so a partial update does a full bind and refresh.
     */
    override fun onBindWithPayloads(item: SlotItem, payloads: List<*>) {
        onBind(item)
    }

    override fun layoutId(): Int {
        return R.layout.fs8
    }

    /**
     * Hiding cancels any pending check and sends one hidden event, but only after a shown event.
     * Showing while not yet reported posts a single delayed check, so quick scroll-throughs that
     * leave within 100 ms never count as exposures.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (LifecycleGuard.isDisabled()) {
            return
        }
        if (!visible) {
            cancelPendingShow()
            if (exposedShown == true) {
                exposedShown = false
                reportExposure(false)
            }
            return
        }
        if (exposedShown == true) {
            return
        }
        if (!LifecycleGuard.isDisabled()) {
            val container = interactionContainer
            if (container != null) {
                cancelPendingShow()
                pendingShowView = container
                // Report the exposure only if the buttons are still visible after a short delay.
                val runnable = Runnable {
                    pendingShowRunnable = null
                    val view = pendingShowView
                    if (view != null && isActuallyVisible(view)) {
                        exposedShown = true
                        reportExposure(true)
                    }
                }
                pendingShowRunnable = runnable
                // The delay runs on the container's handler. A detach or hide before it fires
                // removes the runnable through cancelPendingShow.
                HandlerHook.viewPostDelay(container, runnable, 100L)
            }
        }
    }

    /**
     * Sends the shown events only, and ignores hidden ones. The first block logs the
     * exposed-button event when track params, a message and a non-empty UUID exist. The second
     * block may report the multi-answer show, and it runs even when the first block logged
     * nothing.
     */
    fun reportExposure(shown: Boolean) {
        if (LifecycleGuard.isDisabled()) {
            return
        }
        if (shown) {
            var screenType = "full_screen"
            val contextAbility = AbilityLocator.find(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null)
            val trackParams = contextAbility?.trackParams()?.value()
            if (trackParams != null) {
                // The selected message is preferred; the current card's message is the fallback.
                val message = findCardAbility()?.selectedMessage() ?: findCardAbility()?.currentCard()?.message
                if (message != null) {
                    val uuid = message.uuid
                    if (uuid.length > 0) {
                        val botId = message.botId
                        // bot_id, sub_process_id, tako_session_id and tako_chat_id go into the map
                        // only when non-empty; the other keys are always present, as empty strings
                        // when unset. For example, a bot ID of 0 leaves bot_id out.
                        val botIdText: String? = if (botId > 0L) botId.toString() else null
                        var subSessionId: String? = message.subSessionId
                        if (message.subSessionId.length <= 0) {
                            subSessionId = null
                        }
                        val screenTypeAbility = AbilityLocator.find(AbilityLocator.hostOf(this),
                            ITakoScreenTypeAbility::class.java, null)
                        val exposureScreenType = screenTypeAbility?.screenType() ?: "full_screen"
                        val enterFrom = trackParams.enterFrom
                        val enterMethod = trackParams.enterMethod
                        val processId = trackParams.processId
                        val sessionId = trackParams.sessionId ?: ""
                        val chatId = trackParams.chatId ?: ""
                        val logger = EventLoggers.current()
                        val map = mutableMapOf(
                            "enter_from" to (enterFrom ?: ""),
                            "enter_method" to (enterMethod ?: ""),
                            "process_id" to (processId ?: ""),
                            "message_id" to uuid,
                            "screen_type" to exposureScreenType
                        )
                        if (botIdText != null && botIdText.length > 0) {
                            map["bot_id"] = botIdText
                        }
                        if (subSessionId != null && subSessionId.length > 0) {
                            map["sub_process_id"] = subSessionId
                        }
                        if (sessionId.length > 0) {
                            map["tako_session_id"] = sessionId
                        }
                        if (chatId.length > 0) {
                            map["tako_chat_id"] = chatId
                        }
                        logger.onEvent("tikbot_exposed_button_show", map)
                    }
                }
            }
            val contextAbility1 = AbilityLocator.find(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null)
            // Both lookups are repeated here on their own. A missing context ability or message
            // ends the method without the multi-answer report.
            val trackParams1 = contextAbility1?.trackParams()?.value() ?: return
            val message1 = findCardAbility()?.selectedMessage() ?: findCardAbility()?.currentCard()?.message ?: return
            // The multi-answer switch is reported once per message.
            if (message1.isMultiAnswer && message1.multiAnswerReady) {
                val uuid = message1.uuid
                if (uuid.length > 0 && lastReportedMultiAnswerUuid != uuid) {
                    val screenTypeAbility = AbilityLocator.find(AbilityLocator.hostOf(this),
                        ITakoScreenTypeAbility::class.java, null)
                    if (screenTypeAbility != null) {
                        val type = screenTypeAbility.screenType()
                        if (type != null) {
                            screenType = type
                        }
                    }
                    lastReportedMultiAnswerUuid = uuid
                    TakoEventReporter.reportMultiAnswerShow(trackParams1.enterFrom, trackParams1.enterMethod, uuid,
                        trackParams1.processId, trackParams1.sessionId ?: "", trackParams1.chatId ?: "", "bottom",
                        screenType)
                }
            }
        }
    }

    /**
     * In the old style with card display mode 1, the card container gets 12 dp of bottom padding
     * while the button container is GONE (8), and 0 otherwise. An INVISIBLE container counts as
     * present. The new style leaves padding alone.
     */
    fun updateCardPadding() {
        if (isNewStyle()) {
            return
        }
        val cardAbility = findCardAbility()
        if (cardAbility != null && cardAbility.displayMode() == 1) {
            val cardAbility1 = findCardAbility()
            if (cardAbility1 != null) {
                val view = cardAbility1.containerView()
                if (view != null) {
                    val paddingStart = view.paddingStart
                    val paddingTop = view.paddingTop
                    val paddingEnd = view.paddingEnd
                    val container: View? = interactionContainer
                    view.setPaddingRelative(paddingStart, paddingTop, paddingEnd,
                        if (container != null && container.visibility == 8) RoundUtils.round(DpConverter.toPx(12)) else 0)
                }
            }
        }
    }

    /**
     * Any earlier registration is removed first, so the same listeners are never added twice. The
     * observer is remembered for later removal, and ListenerHook is told about the scroll
     * listener.
     */
    fun registerTreeListeners(view: View) {
        if (LifecycleGuard.isDisabled()) {
            return
        }
        unregisterTreeListeners()
        val viewTreeObserver = view.viewTreeObserver
        observedTreeObserver = viewTreeObserver
        ViewUtils.addGlobalLayoutListener(viewTreeObserver, globalLayoutListener)
        val scrollListener = scrollChangedListener
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
        ListenerHook.onAdd(viewTreeObserver, scrollListener, ViewTreeObserver.OnScrollChangedListener::class.java)
    }

    /**
     * For cardType 54 the text comes only from the top-one selection ability. Otherwise a present
     * textSelection decides, and only with neither does the full plain text of the message feed
     * apply. A missing selection gives an empty string, not the full text.
     */
    fun selectedText(card: CardData, host: AbilityHost): String {
        val feed = card.message.mixFeed()
        if (feed != null && feed.cardType == 54) {
            val ability = AbilityLocator.find(host, ITop1TextSelectAbility::class.java, null)
            if (ability != null) {
                val text = ability.selectedText()
                if (text != null) {
                    return text
                }
            }
            return ""
        }
        val selection = textSelection
        if (selection != null) {
            val text = TextSelectionUtils.selectedText(selection)
            if (text != null) {
                return text
            }
            return ""
        }
        return MixFeedText.plainText(card.message.mixFeed())
    }

    /**
     * Adds the attach listener once per instance until release. If the container is already
     * attached, registration and the first visibility check run right away, since no attach
     * callback would come.
     */
    fun ensureAttachListener() {
        if (LifecycleGuard.isDisabled()) {
            return
        }
        val view: View = interactionContainer ?: return
        if (attachStateListener != null) {
            return
        }
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                registerTreeListeners(v)
                updateVisibility()
            }

            override fun onViewDetachedFromWindow(v: View) {
                cancelPendingShow()
                unregisterTreeListeners()
            }
        }
        attachStateListener = listener
        view.addOnAttachStateChangeListener(listener)
        if (view.isAttachedToWindow) {
            registerTreeListeners(view)
            updateVisibility()
        }
    }

    /**
     * Closes the stay record of the answer shown so far, then switches. For example, start 1000,
     * paused 200 and now 5000 report a stay of 3800 ms for 1-based answer record.answerIndex + 1,
     * and a new record starts for the target index. With no track params, nothing is reported or
     * switched.
     */
    fun switchAnswer(message: Message, index: Int) {
        val contextAbility = AbilityLocator.find(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null)
        val trackParams = contextAbility?.trackParams()?.value() ?: return
        val screenTypeAbility = AbilityLocator.find(AbilityLocator.hostOf(this), ITakoScreenTypeAbility::class.java, null)
        val screenType = screenTypeAbility?.screenType() ?: "full_screen"
        val uuid = message.uuid
        if (uuid.length > 0) {
            val record = AnswerStayTracker.recordOf(uuid)
            if (record != null) {
                val currentTimeMillis = System.currentTimeMillis()
                // finish runs before isFirstRecord is read, so the first-record flag reflects the
                // tracker's state after the record is closed.
                AnswerStayTracker.finish(currentTimeMillis, uuid)
                TakoEventReporter.reportSwitchResponse(trackParams.enterFrom, trackParams.enterMethod, message.uuid,
                    record.answerIndex + 1, trackParams.processId, trackParams.sessionId ?: "",
                    trackParams.chatId ?: "", "switch", screenType,
                    currentTimeMillis - record.startTime - record.pausedDuration,
                    if (AnswerStayTracker.isFirstRecord(uuid)) 1 else 0)
                AnswerStayTracker.start(index, currentTimeMillis, uuid)
            }
        }
        // Same lazy-or-cache choice as findAiBotUIAbility, written inline for the message and
        // context abilities.
        val messageAbility: IMessageAbility?
        if (abilityCacheMode < 0) {
            messageAbility = messageAbilityLazy!!.value
        } else {
            var ability = cachedMessageAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
                cachedMessageAbility = ability
            }
            messageAbility = ability
        }
        val resolvedContextAbility: ITakoContextAbility?
        if (abilityCacheMode < 0) {
            resolvedContextAbility = contextAbilityLazy!!.value
        } else {
            var ability = cachedContextAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null)
                cachedContextAbility = ability
            }
            resolvedContextAbility = ability
        }
        AnswerSwitcher.switchAnswer(messageAbility, resolvedContextAbility,
            AbilityLocator.find(AbilityLocator.hostOf(this), ITakoScreenTypeAbility::class.java, null), message,
            index, TrackSources.Action.SWITCH_RESPONSE)
    }

    /**
     * Cancels the pending exposure, removes the tree listeners and the attach listener, and resets
     * exposedShown to null. A later bind can then report a new exposure.
     */
    fun release() {
        if (LifecycleGuard.isDisabled()) {
            return
        }
        cancelPendingShow()
        unregisterTreeListeners()
        exposedShown = null
        val view: View? = interactionContainer
        val listener = attachStateListener
        if (view != null && listener != null) {
            view.removeOnAttachStateChangeListener(listener)
        }
        attachStateListener = null
    }

    /**
     * The item must be an InteractionSlotItem or null; anything else makes the cast throw. The
     * attach listener is made sure of before the refresh, so visibility tracking is in place when
     * the container is shown.
     */
    override fun onBind(item: Any?) {
        boundItem = item as InteractionSlotItem?
        ensureAttachListener()
        findCardAbility()?.currentCard()
        refreshInteraction(fromBind = true)
    }

    /**
     * Order matters here. The container is found from buttonRoot's parent and hidden before the
     * attach listener is added, so no exposure can start before the first refresh. The
     * list-or-rows choice is made once, here, and listeners registered later all go back into
     * refreshInteraction.
     */
    override fun onViewCreated(view: View) {
        ViewTheme.apply(view, ThemeConfig.current())
        val root = view.findViewById<FrameLayout>(R.id.o4p)
        buttonRoot = root
        val parent: ViewParent? = root?.parent
        interactionContainer = parent as? FrameLayout
        val nimbleContainerAbility: INimbleContainerAbility?
        if (abilityCacheMode < 0) {
            nimbleContainerAbility = nimbleContainerAbilityLazy!!.value
        } else {
            var ability = cachedNimbleContainerAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.hostOf(this), INimbleContainerAbility::class.java, null)
                cachedNimbleContainerAbility = ability
            }
            nimbleContainerAbility = ability
        }
        // Keyed by this assem's class. It is null when there is no nimble container ability, and
        // every sync is then skipped.
        nimbleSlot = nimbleContainerAbility?.slotOf(TakoNewInteractionAssem::class)
        ViewVisibilityHelper.gone(interactionContainer)
        nimbleSlot?.let { NimbleSlots.syncVisibility(it) }
        ensureAttachListener()
        startButtonLayout = view.findViewById(R.id.o4q)
        endButtonLayout = view.findViewById(R.id.o4r)
        // useListStyle is evaluated again on each refresh. If the flags or the bot change later,
        // refreshInteraction can take the list branch while interactionList is still null.
        if (useListStyle()) {
            ViewVisibilityHelper.gone(startButtonLayout)
            ViewVisibilityHelper.gone(endButtonLayout)
            val list: PowerListView = view.findViewById(R.id.lit)
            ViewVisibilityHelper.visible(list)
            if (InteractionStyleExperiment.isEnabled()) {
                list.setPadding(0, RoundUtils.round(DpConverter.toPx(1)), 0, RoundUtils.round(DpConverter.toPx(1)))
            }
            // Orientation 0 is HORIZONTAL and false means not reversed, so list cells run in the
            // sorted item order.
            list.layoutManager = LinearLayoutManager(list.context, 0, false)
            list.registerCells(TakoInteractionItemCell::class.java)
            interactionList = list
        }
        // Select-mode changes, message updates, answer switches and message list changes all run a
        // full refreshInteraction with default arguments, so fromBind and forceShow are false.
        multipleSelectVM.observeSelectMode { refreshInteraction() }
        val messageAbility = AbilityLocator.find(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
        messageAbility?.addMessageUpdateListener { refreshInteraction() }
        val messageAbility1 = AbilityLocator.find(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
        messageAbility1?.addAnswerSwitchListener { refreshInteraction() }
        val messageAbility2 = AbilityLocator.find(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
        messageAbility2?.addMessageListListener { refreshInteraction() }
        val cardAbility = findCardAbility()
        textSelection = cardAbility?.textSelection()
        val rootLayout = buttonRoot
        if (rootLayout != null) {
            // Consumes clicks so they do not reach the card below.
            ViewUtils.setFrameClickListener(rootLayout, View.OnClickListener { })
        }
    }

    /**
     * Sends the response-click event only when the UUID is non-empty and track params exist. Index
     * 1 is reported as click_response2 and every other index as click_response1.
     */
    fun reportResponseClick(message: Message, index: Int) {
        val uuid = message.uuid
        if (uuid.length > 0) {
            val contextAbility = AbilityLocator.find(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null)
            val trackParams = contextAbility?.trackParams()?.value()
            if (trackParams != null) {
                val screenTypeAbility = AbilityLocator.find(AbilityLocator.hostOf(this),
                    ITakoScreenTypeAbility::class.java, null)
                val screenType = screenTypeAbility?.screenType() ?: "full_screen"
                TakoEventReporter.reportResponseClick(trackParams.enterFrom, trackParams.enterMethod, uuid,
                    trackParams.processId, trackParams.sessionId ?: "", trackParams.chatId ?: "", "bottom",
                    if (index == 1) "click_response2" else "click_response1", screenType)
            }
        }
    }

    fun unregisterTreeListeners() {
        if (LifecycleGuard.isDisabled()) {
            return
        }
        val observer = observedTreeObserver
        // A ViewTreeObserver that is no longer alive throws IllegalStateException on removal, so
        // removal is skipped then. The reference is dropped in both cases.
        if (observer != null && observer.isAlive) {
            val layoutListener = globalLayoutListener
            observer.removeOnGlobalLayoutListener(layoutListener)
            ListenerHook.onRemove(observer, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            val scrollListener = scrollChangedListener
            observer.removeOnScrollChangedListener(scrollListener)
            ListenerHook.onRemove(observer, scrollListener, ViewTreeObserver.OnScrollChangedListener::class.java)
        }
        observedTreeObserver = null
    }

    /**
     * Unbinding clears listeners and pending work the same way recycling does. The bound item and
     * the views are kept for the next bind.
     */
    override fun unBind() {
        release()
    }
}
