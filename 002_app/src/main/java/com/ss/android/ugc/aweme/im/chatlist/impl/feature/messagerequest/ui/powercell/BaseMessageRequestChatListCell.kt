/*
 * Binds one message-request chat list row and reports when it becomes visible. onBindItemView
 * takes a MessageRequestWrapper and reads its wrapped ChatListItem4. From that item it fills the
 * checkbox, name, status icons, preview, timestamp, unread badge and relation label, and a
 * BindPayload can switch off each part. Subclasses supply bindChatItem and onItemClick and can
 * hook onPreBind and onPostBind. onViewAttachedToWindow reads MessageRequestListVMV2 state to
 * report the first shown cell, load more pages near the list end and log each conversation once
 * per page key, and the avatar loader is released on detach.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell

import X.AccessibilityUtils
import X.AvatarLoaderServices
import X.BackgroundUtils
import X.BindPayload
import X.CellNameStartArea
import X.CellShowReportTask
import X.CellShowTracker
import X.CellStateClickToShowConversationRequestDialogV2
import X.ChatListItem4
import X.CheckableView2
import X.ConversationChatListItem
import X.CountBadgeView
import X.EmojiConfig
import X.EmojiHelper
import X.EmojiSpanFactory
import X.EventSender
import X.FeatureFlags9
import X.FirstCellPIMPerfTask
import X.FirstCellShowReportTask
import X.HostServices
import X.MessageRequestCellLongClickListener
import X.MessageRequestPageKey
import X.MessageRequestRecipientChunk
import X.MessageRequestWrapper
import X.RelationLabelSource
import X.RelativeTimeFormatter
import X.SessionUnreadViewDotState
import X.SessionUnreadViewNumState
import X.SpanBuilder
import X.ThemeColors
import X.TimeFormatSwitch
import X.TimeFormatter3
import X.VerifyIconHelper
import X.ViewStates
import X.ViewTasks
import X.ViewUtils
import X._03Sq
import X._03Vl
import X._03XA

import android.view.View
import android.widget.TextView

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVMV2
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestPageVM
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView

import kotlin.math.max

import online.lihon.tiktok.R

/**
 * One cell for chat item
 *
 * @param ITEM The type of item
 */
abstract class BaseMessageRequestChatListCell<ITEM : MessageRequestWrapper<*>> : PowerCell<ITEM>() {

    /**
     * Backing store for avatarLoader when featureFlag is zero or more; it is filled on first read
     * and kept for the cell's life.
     */
    private var cachedAvatarLoader: IDMAvatarLoader? = null

    /**
     * Set on every bind so onViewAttachedToWindow can read the item last bound; while it is null,
     * the attach-time show reporting stops early.
     */
    var currentItem: ChatListItem4? = null

    /**
     * Read once when the cell is built; its sign picks which avatar loader path is used.
     */
    val featureFlag = FeatureFlags9.value

    private val messagePageVM by scopedViewModel<MessageRequestPageVM>()

    /**
     * Shared list state: items, page keys, preload flags and page loaders, all read on attach.
     */
    val vm: MessageRequestListVMV2 by fragmentViewModel()

    /**
     * Views are looked up lazily and may be null, so each bind step skips any view the layout does
     * not contain.
     */
    private val selectCheckbox by lazy { itemView.findViewById<View?>(R.id.check_box) }
    private val nameStartAreaView by lazy { itemView.findViewById<View?>(R.id.name_start_area) }
    private val nameTextView by lazy { itemView.findViewById<TuxTextView?>(R.id.tv_main_intro) }
    private val blockIconView by lazy { itemView.findViewById<View?>(R.id.im_iv_block) }
    private val pinIconView by lazy { itemView.findViewById<View?>(R.id.im_iv_pin) }
    private val previewTextView by lazy { itemView.findViewById<TuxTextView?>(R.id.tv_sub_intro) }
    private val timestampView by lazy { itemView.findViewById<TextView?>(R.id.tv_timestamp) }
    private val muteIconView by lazy { itemView.findViewById<View?>(R.id.im_iv_mute) }
    private val relationLabelPlaceholder by lazy { itemView.findViewById<View?>(R.id.relation_label_placeholder) }
    private val unreadBadgeView by lazy { itemView.findViewById<CountBadgeView?>(R.id.unread_badge) }
    private val extraView by lazy { itemView.findViewById<TuxTextView?>(R.id.sub_title2) }
    private val avatarImageView by lazy { itemView.findViewById<SmartImageView?>(R.id.avatar) }
    private val relationLabelView by lazy { itemView.findViewById<RelationLabelTextView?>(R.id.im_relation_label) }

    // A negative flag switches to a lazily created avatar loader instead of the cached one
    private val avatarLoaderLazy = if (featureFlag < 0) lazy {
        // When the avatar view is missing this yields null, and the lazy value then stays null
        // with no retry.
        avatarImageView?.let { AvatarLoaderServices.get().createLoader(it, "inbox") }
    } else {
        // Unused when featureFlag is zero or more, where avatarLoader uses cachedAvatarLoader
        // instead.
        null
    }

    init {
        // The layout request runs later from the view's message queue, not during construction.
        ViewTasks.post(itemView, Runnable { itemView.requestLayout() })
    }

    /**
     * Both paths create the loader on the avatar view with the "inbox" tag. In the cached path a
     * missing avatar view leaves the cache null, so each later read tries creation again.
     */
    val avatarLoader: IDMAvatarLoader?
        get() {
            if (featureFlag < 0) {
                return avatarLoaderLazy?.value
            }
            var loader = cachedAvatarLoader
            if (loader == null) {
                loader = avatarImageView?.let { AvatarLoaderServices.get().createLoader(it, "inbox") }
                cachedAvatarLoader = loader
            }
            return loader
        }

    /**
     * Recipient chunks have their own page key in the list state, and every other chunk uses the
     * main pageKey. A null key stops the attach-time show reporting.
     */
    val cellState: MessageRequestPageKey?
        get() = if (chunk is MessageRequestRecipientChunk) vm.state.recipientPageKey
        else vm.state.pageKey

    /**
     * Called from a row click only while the item is not in selection mode.
     */
    abstract fun onItemClick()

    open fun onPostBind(item: ChatListItem4) {}

    /**
     * Called when bindContent is set, before the shared name, state, preview and timestamp steps.
     */
    abstract fun bindChatItem(item: ChatListItem4)

    final override fun getLayoutId() = R.layout.cig

    open fun onPreBind(item: ChatListItem4) {}

    final override fun onBindItemView(t: ITEM, payloadList: List<Any>) {
        super.onBindItemView(t, payloadList)
        currentItem = t.wrappedItem
        "onBindItemView: wrapperKey=${t.wrappedItem.key}, displayName: ${t.wrappedItem.name?.nameText}"
        // Each flag starts true, and payloads that are not BindPayload leave them unchanged. When
        // several BindPayloads are present the last one decides, because each overwrites all
        // eleven flags.
        var bindSelectButton = true
        var bindContent = true
        var bindNameStartArea = true
        var bindNameText = true
        var bindState = true
        var bindPreviewText = true
        var bindTimestamp = true
        var bindPreBindData = true
        var bindDotNum = true
        var bindRelationLabel = true
        var bindPostBindData = true

        // A BindPayload limits which parts get rebound; without one everything is bound
        for (payload in payloadList) {
            if (payload is BindPayload) {
                bindSelectButton = payload.bindSelectButton
                bindContent = payload.bindContent
                bindNameStartArea = payload.bindNameStartArea
                bindNameText = payload.bindNameText
                bindState = payload.bindState
                bindPreviewText = payload.bindPreviewText
                bindTimestamp = payload.bindTimestamp
                bindPreBindData = payload.bindPreBindData
                bindDotNum = payload.bindDotNum
                bindRelationLabel = payload.bindRelationLabel
                bindPostBindData = payload.bindPostBindData
            }
        }

        if (bindSelectButton) {
            val checkbox = selectCheckbox
            if (checkbox != null) {
                // A null selectedState means normal mode and hides the checkbox; true or false
                // shows it with that check state.
                val selected = t.selectedState
                val visibility = if (selected != null) {
                    (selectCheckbox as CheckableView2?)?.setChecked(selected)
                    View.VISIBLE
                } else {
                    View.GONE
                }
                ViewUtils.setVisibility(visibility, checkbox)
            }
            // In normal mode the row opens the item and supports long click. In selection mode the
            // checkbox takes no touches, long click is removed, and a row click sets the checkbox
            // to the opposite of the bound selectedState.
            if (t.selectedState == null) {
                ViewUtils.setOnClick(View.OnClickListener { onItemClick() }, itemView)
                itemView.setOnLongClickListener(MessageRequestCellLongClickListener(this))
            } else {
                selectCheckbox?.let {
                    it.isClickable = false
                    it.isLongClickable = false
                }
                ViewUtils.setOnClick(View.OnClickListener {
                    (selectCheckbox as CheckableView2?)?.setChecked(t.selectedState != true)
                }, itemView)
                itemView.setOnLongClickListener(null)
            }
        }

        // Subclass content binding runs before the shared steps below, so those steps win for any
        // view both of them set.
        if (bindContent) this.bindChatItem(t.wrappedItem)
        if (bindNameStartArea) {
            val item = t.wrappedItem
            nameStartAreaView?.let {
                // Shown only when nameStartAreaContent is a CellNameStartArea; any other value or
                // null hides it.
                ViewUtils.setVisibility(
                    if (item.nameStartAreaContent is CellNameStartArea) View.VISIBLE else View.GONE,
                    it
                )
            }
        }

        if (bindNameText) {
            val item = t.wrappedItem
            nameTextView?.let { textView ->
                textView.text = item.name?.nameText ?: ""
                // A null name gives empty text and no verify icon.
                VerifyIconHelper.updateVerifyIcon(itemView.context, textView, item.name?.showVerifyIcon == true, 12)
            }
        }

        if (bindState) {
            val item = t.wrappedItem
            // The background is set again from a theme attribute on each state bind; if the
            // attribute does not resolve, the previous background stays.
            ThemeColors.resolveColor(R.attr.bx, itemView.context)?.let {
                BackgroundUtils.setBackgroundColor(itemView, it)
            }
            blockIconView?.let {
                // A null chatStatus hides all three icons.
                ViewUtils.setVisibility(if (item.chatStatus?.showBlock == true) View.VISIBLE else View.GONE, it)
            }
            pinIconView?.let {
                ViewUtils.setVisibility(if (item.chatStatus?.showPin == true) View.VISIBLE else View.GONE, it)
            }
            muteIconView?.let {
                ViewUtils.setVisibility(if (item.chatStatus?.showMute == true) View.VISIBLE else View.GONE, it)
            }
        }
        if (bindPreviewText) {
            val item = t.wrappedItem
            val spanBuilder = SpanBuilder()
            // Null preview content shows empty text. The text is set first, and the emoji helpers
            // then run on the view that holds it.
            spanBuilder.builder.append(item.previewContent?.content ?: "")
            previewTextView?.text = spanBuilder.builder
            if (item.previewContent?.isCheckEmoji() == true) {
                EmojiHelper.addBasicEmojiOptimize(previewTextView)
            }
            if (EmojiConfig.isEmojiSpanEnabled()) {
                previewTextView?.let { EmojiSpanFactory.applyEmojiSpan(it) }
            }
        }

        if (bindTimestamp) {
            val item = t.wrappedItem
            timestampView?.let {
                // A null timestamp hides the view and leaves its old text in place.
                ViewUtils.setVisibility(if (item.timestamp != null) View.VISIBLE else View.GONE, it)
            }

            item.timestamp?.let {
                // TimeFormatSwitch selects relative formatting; otherwise the context-aware
                // formatter is used.
                timestampView?.text = if (TimeFormatSwitch.isEnabled()) {
                    RelativeTimeFormatter.format(it)
                } else {
                    TimeFormatter3.format(it, itemView.context)
                }
            }
        }

        if (bindPreBindData) {
            // Runs after the shared name, state, preview and timestamp steps and before the badge.
            onPreBind(t.wrappedItem)
        }
        if (bindDotNum) {
            val item = t.wrappedItem
            // Muted or blocked chats never show the badge, even when they have unread messages.
            if (item.chatStatus?.showMute == true || item.chatStatus?.showBlock == true) {
                unreadBadgeView?.let { ViewStates.hide(it) }
            } else {
                unreadBadgeView?.let { badge ->
                    val unreadState = item.unreadState
                    // For example, a SessionUnreadViewNumState with num 5 shows variant 1 with
                    // count 5, while a dot state shows variant 0 with no count. In both cases the
                    // state's background attribute then tints the badge.
                    ViewUtils.setVisibility(if (unreadState != null) View.VISIBLE else View.GONE, badge)
                    if (unreadState != null) {
                        if (unreadState is SessionUnreadViewNumState) {
                            badge.setVariant(1)
                            badge.setCount(unreadState.num)
                            AccessibilityUtils.setAccessibility(badge) {}
                        }
                        if (unreadState is SessionUnreadViewDotState) {
                            badge.setVariant(0)
                            AccessibilityUtils.setAccessibility(badge) {}
                        }
                        ThemeColors.resolveColor(unreadState.background, itemView.context)?.let {
                            badge.setBadgeBackgroundColor(it)
                        }
                    }
                }
            }
        }

        if (bindRelationLabel) {
            val matchedFriendStruct = t.wrappedItem.relationLabel
            val labelView = relationLabelView
            // The label is shown only when the item has one and the view exists, and the
            // placeholder is hidden in that case. Otherwise the label is hidden and the
            // placeholder keeps whatever visibility it had.
            if (matchedFriendStruct != null && labelView != null) {
                relationLabelPlaceholder?.let { ViewUtils.setVisibility(View.GONE, it) }
                ViewUtils.setVisibility(View.VISIBLE, labelView)
                RelationLabelTextView.updateRelationLabelWithSource(
                    labelView,
                    matchedFriendStruct,
                    RelationLabelSource.MESSAGE_REQUEST_CHAT_LIST
                )
            } else {
                relationLabelView?.let { ViewUtils.setVisibility(View.GONE, it) }
            }
        }
        if (bindPostBindData) {
            // Runs after all shared steps, so subclasses see the finished row.
            onPostBind(t.wrappedItem)
        }
        val item = t.wrappedItem
        // Runs on every bind whatever the payload. Unread chats that are neither blocked nor muted
        // get fonts 42 and 52 and the a2a text color; all others get 41, 51 and a2d.
        if (item.chatStatus?.showBlock != true && item.chatStatus?.showMute != true && item.unreadState != null) {
            nameTextView?.setTuxFont(42)
            previewTextView?.apply {
                setTuxFont(52)
                setTextColorRes(R.attr.a2a)
            }
        } else {
            nameTextView?.setTuxFont(41)
            previewTextView?.apply {
                setTuxFont(51)
                setTextColorRes(R.attr.a2d)
            }
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()

        val requestType = vm.getRequestType()
        // -1 stands for items that are not loaded yet.
        val listSize = vm.state.items?.size ?: -1
        // Reads cellState when invoked rather than now, so the report gets the page key current at
        // that moment.
        val onReported = { cellState }
        val trackingService: IEventTrackingService = HostServices.getEventTrackingService()
        // The first visible cell is reported only once
        if (!FirstCellPIMPerfTask.firstCellShown) {
            FirstCellPIMPerfTask.firstCellShown = true
            FirstCellPIMPerfTask.markStage("first_cell_show")
            // Hands FirstCellShowReportTask to _03XA.LIZLLL with the request type, list size and
            // lazily read page key.
            _03XA.LIZLLL(
                _03Vl.LIZ(_03Sq.LIZJ), null, null,
                FirstCellShowReportTask(requestType, trackingService, listSize, onReported, null), 3
            )
        }

        // Called on every attach, before the paging and show reporting below.
        messagePageVM.showLoading()

        // Load the next page early once the cell is within ten items of the list end
        if (chunk !is MessageRequestRecipientChunk) {
            val listVM = vm
            val position = absoluteAdapterPosition
            val pageKey = listVM.state.pageKey
            if (pageKey != null) {
                val items = listVM.state.items
                if (items != null) {
                    val size = items.size
                    // A missing preloadEnabled entry counts as enabled. For example, 30 items at
                    // position 20 gives 10, so more is loaded; position 19 gives 11 and nothing
                    // happens. The flag is cleared before loadMore, so later attached cells for
                    // that key do not request again while it stays false.
                    if (listVM.preloadEnabled[pageKey] != false && size - position <= 10) {
                        listVM.preloadEnabled[pageKey] = false
                        listVM.pageLoaders[pageKey]?.loadMore("pre_load_more_on_cell_attached")
                    }
                }
            }
        }

        // Without a page key or a bound item, both the show reporting and the dialog event are
        // skipped.
        val cellState = cellState ?: return
        val item = currentItem ?: return
        val position = bindingAdapterPosition
        val cellShowService: IEventTrackingService = HostServices.getEventTrackingService()
        // Dialog-entry items are left out here and logged by the event below instead. Each
        // conversation id is reported once per page key: shownConversationIds keeps every id seen,
        // and newConversationIds also receives each first-seen id in insertion order.
        if (item !is CellStateClickToShowConversationRequestDialogV2 && item is ConversationChatListItem) {
            val conversationId = item.key.conversationId
            val shownIds = CellShowTracker.shownConversationIds.getOrPut(cellState) { LinkedHashSet() }
            if (!shownIds.contains(conversationId)) {
                shownIds.add(conversationId)
                CellShowTracker.newConversationIds.getOrPut(cellState) { LinkedHashSet() }.add(conversationId)
                _03XA.LIZLLL(
                    _03Vl.LIZ(_03Sq.LIZ), null, null,
                    CellShowReportTask(position, item, cellState, cellShowService, null), 3
                )
            }
        }

        val eventSender: EventSender = HostServices.getEventTrackingService()
        if (item is CellStateClickToShowConversationRequestDialogV2) {
            val params = LinkedHashMap<String, String>()
            params["enter_from"] = "notification_page"
            // A null or negative unread count becomes "0"; for example, num -2 gives "0" and num 7
            // gives "7".
            params["unread_cnt"] = max(0, item.unreadState?.num ?: 0).toString()
            params["cell_type"] =
                if (item.key.key == "message_request_spam") "message_request_spam_entrance" else ""
            val totalChatCnt = item.conversations.size
            // total_chat_cnt is left out when the item has no conversations.
            if (totalChatCnt > 0) {
                params["total_chat_cnt"] = totalChatCnt.toString()
            }
            eventSender.sendEvent("im_stranger_request_list_cell_show", params)
        }
    }

    final override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Reads through the avatarLoader getter, so the same flag-selected path applies. The
        // loader reference is kept after release, not cleared.
        avatarLoader?.release()
    }
}
