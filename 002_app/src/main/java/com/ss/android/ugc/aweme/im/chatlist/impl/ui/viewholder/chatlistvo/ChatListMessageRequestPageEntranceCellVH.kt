/*
 * A chat-list cell that opens the message-request page, showing a title, a content subtitle, an
 * optional arrow and an unread badge. Its child views are looked up lazily beneath a root view
 * found by id, and the init block pads that root view. The entrance view comes from either a lazy
 * delegate or a cached field, depending on experimentFlag. onBind fills the texts and arrow, then
 * picks the badge form and the fonts from the unread state. onAttach reports the shown entrance
 * with its unread state and clears a tab cache.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.CountBadgeView
import app.ui.SystemMessageItem
import app.ui.ListBindable
import app.ui.ListHost
import app.ui.MessageRequestEntranceView
import app.ui.EntranceItem
import app.ui.AnalyticsHub
import app.ui.FeatureFlags52
import app.ui.TabCacheCleaner
import app.ui.ViewUtils
import app.ui.LazyFactory
import app.ui.DpConverter
import app.ui.DimenUtils
import app.ui.CoverImageView
import app.ui.ListItem2
import app.ui.ViewVisibility2
import app.ui.SessionUnreadViewDotState
import app.ui.SessionUnreadViewNumState
import app.ui.ChatListItemWithExtra
import app.ui.TextBuilder
import app.ui.EmojiUtils
import online.lihon.tiktok.R

class ChatListMessageRequestPageEntranceCellVH(itemView: View) : ChatListBaseVH<SystemMessageItem>(itemView),
    ListBindable<EntranceItem>,
    ListHost {

    override fun getViewHolderName(): String {
        return "ChatListMessageRequestPageEntranceCellVH"
    }

    override fun getTrackingKey(): String {
        return "message_request_cell_vh"
    }

    private val experimentFlag: Int = FeatureFlags52.value

    /**
     * These lambdas read rootView, which is declared below, only when they run on first access,
     * and by then the field is initialized.
     */
    private val rightArrowLazy = LazyFactory.create { (rootView.value as View?)?.findViewById<View>(R.id.gep) }
    private val badgeViewLazy = LazyFactory.create { (rootView.value as View?)?.findViewById<CountBadgeView>(R.id.awf) }
    private val rootView = LazyFactory.create { itemView.findViewById<View>(R.id.gee) }
    /**
     * Null unless experimentFlag is negative; getEntranceView switches on the same flag before
     * using `!!`.
     */
    private val entranceLazy = if (experimentFlag < 0) LazyFactory.create { rootView.value as? MessageRequestEntranceView } else null
    /**
     * listOfNotNull returns an empty list when the view is absent, rather than a list holding
     * null.
     */
    private val titleViewsLazy = LazyFactory.create { listOfNotNull(getTitleView()) }
    private val subtitleViewsLazy = LazyFactory.create { listOfNotNull(getSubtitleView()) }

    /**
     * Gives the root 16dp of start padding and 8dp on the other three sides, converted to pixels.
     */
    init {
        (rootView.value as View?)?.setPaddingRelative(
            DimenUtils.toDensity(DpConverter.toPx(16)),
            DimenUtils.toDensity(DpConverter.toPx(8)),
            DimenUtils.toDensity(DpConverter.toPx(8)),
            DimenUtils.toDensity(DpConverter.toPx(8))
        )
    }

    fun getBadgeView(): CountBadgeView? = badgeViewLazy.value as CountBadgeView?

    override fun getTitleViews(): List<View> {
        return titleViewsLazy.value as List<View>
    }

    override fun getSubtitleViews(): List<View> {
        return subtitleViewsLazy.value as List<View>
    }

    private var entranceView: MessageRequestEntranceView? = null

    override fun getEntranceView(): MessageRequestEntranceView? {
        if (experimentFlag < 0) {
            return entranceLazy!!.value as MessageRequestEntranceView?
        } else {
            // The cast fails softly to null when the root is some other view type.
            return entranceView
                ?: (rootView.value as? MessageRequestEntranceView)
                    .also { entranceView = it }
        }
    }

    override fun onAttach() {
        super.onAttach()
        // No analytics are sent while the holder has no bound item.
        val item = currentItem ?: return
        AnalyticsHub.onEntranceShown(item.extra.sessionId, item.unreadViewState)
        TabCacheCleaner.clean()
    }

    override fun bindAvatar(bkm: SystemMessageItem) {
        val avatar = bkm.avatar
        // The image is set only when both the avatar and its icon resource are present; otherwise
        // the view keeps its current drawable.
        if (avatar != null) {
            val iconRes = avatar.iconRes
            if (iconRes != null) {
                val avatarView = avatarViewLazy.value as CoverImageView?
                if (avatarView != null) {
                    avatarView.setImageDrawable(avatarView.context.getDrawable(iconRes))
                }
            }
        }
    }

    override fun bindListItem(position: Int, data: ListItem2) {
        // The cast throws if the list item is not a ChatListItemWithExtra.
        bind(data as ChatListItemWithExtra, position)
    }

    override fun onBind(bkm: SystemMessageItem, position: Int) {
        val item = bkm
        super.onBind(item, position)

        val overlayView = overlayViewLazy.value as View?
        if (overlayView != null) {
            // The overlay shows only when priority is positive, so a priority of 0 or less hides
            // it.
            ViewUtils.setVisibility(
                if (item.extra.priority > 0) View.VISIBLE else View.GONE,
                overlayView
            )
        }

        getTitleView()?.text = item.name


        // The content is passed through a TextBuilder rather than assigned directly.
        val spannable = TextBuilder()
        spannable.append(item.content)
        getSubtitleView()?.text = spannable.text

        if (item.extra.isCheckEmoji) {
            EmojiUtils.applyEmojiStyle(getSubtitleView())
        }

        if (item.showRightArrow) {
            (rightArrowLazy.value as View?)?.let { ViewVisibility2.show(it) }
        } else {
            (rightArrowLazy.value as View?)?.let { ViewVisibility2.hide(it) }
        }

        // A number state shows the badge in variant 1 with its count, and a dot state shows
        // variant 0 with no count. Any other state, including null, hides the badge.
        when (val viewState = item.unreadViewState) {
            is SessionUnreadViewNumState -> {
                getBadgeView()?.setVariant(1)
                getBadgeView()?.let { ViewVisibility2.show(it) }
                getBadgeView()?.setCount(viewState.num)
            }

            is SessionUnreadViewDotState -> {
                getBadgeView()?.setVariant(0)
                getBadgeView()?.let { ViewVisibility2.show(it) }
            }

            else -> {
                getBadgeView()?.let { ViewVisibility2.hide(it) }
            }
        }
        // A null unread state counts as read here and falls through to the regular fonts and
        // color.
        if (item.unreadViewState?.hasUnread() == true) {
            getTitleView()?.setTuxFont(42)
            getSubtitleView()?.let {
                it.setTuxFont(52)
                it.setTextColorRes(R.attr.a2a)
            }
        } else {
            getTitleView()?.setTuxFont(41)
            getSubtitleView()?.let {
                it.setTuxFont(51)
                it.setTextColorRes(R.attr.no)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

    }
}
