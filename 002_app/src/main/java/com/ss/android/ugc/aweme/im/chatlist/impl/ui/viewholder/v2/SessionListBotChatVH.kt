/*
 * Binds a bot chat row in the session list. On construction it inflates the bot layout into the
 * shared container. The avatar is loaded from a URL model or left to the base class, and in both
 * cases a label icon from the smart-reply service is overlaid. Attaching logs an event with the
 * session id and whether its stored message is stuck to the top, and detaching releases the avatar
 * loader. The binder comes from a lazy value when the flag is negative and is otherwise created
 * once and cached.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AvatarLoadOptions
import app.ui.AvatarPlaceholder
import app.ui.BaseChatListItem
import app.ui.BotChatSessionVOEntranceWrapper
import app.ui.BotChatSessionVOWrapper
import app.ui.CheckableView2
import app.ui.CopyLinkContext
import app.ui.FeatureFlags52
import app.ui.ImMessageStore
import app.ui.LabelSource
import app.ui.LayoutInflater3
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListBindable
import app.ui.ListHost
import app.ui.ListItem2
import app.ui.MiddleViewVO
import app.ui.PageAwareVO
import app.ui.RightStatusOperation
import app.ui.ServiceLocator15
import app.ui.SessionVO
import app.ui.SessionViewBinder
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.ai.api.smartreply.IMSmartReplyServiceAPI
import com.ss.android.ugc.aweme.im.service.utils.IAccessibilityUtils
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import online.lihon.tiktok.R

class SessionListBotChatVH(
    view: View
) : SessionListIMBaseVH(view), ListBindable<BotChatSessionVOEntranceWrapper>, ListHost {

    constructor(group: ViewGroup) : this(
        ViewUtils.inflate(LayoutInflater3.from(group.context), R.layout.cqy, group)
    )

    /**
     * Binder cache for the non-negative flag branch.
     */
    var cachedBinder: SessionViewBinder<BotChatSessionVOWrapper>? = null

    // A negative value switches the binder to a lazily created one
    val featureFlagValue = FeatureFlags52.value

    init {
        // Bot specific content goes into the shared container
        val group = itemView.findViewById<ViewGroup>(R.id.vy6)
        // Adds the bot-specific layout into the container found above.
        LayoutInflater3.inflate(R.layout.cqt, LayoutInflater3.from(view.context), group)
    }

    val iconViewLazy: LazyValue<TuxIconView> = LazyFactory.create {
        itemView.findViewById<TuxIconView>(R.id.cax)
    }

    /**
     * The list is built once on first access from the base views plus the icon, so later changes
     * to the base list are not picked up.
     */
    val animatedViewsLazy: LazyValue<List<View>> = LazyFactory.create {
        super.animatedViews + iconViewLazy.value
    }

    override val animatedViews: List<View>
        get() = animatedViewsLazy.value

    override val pageName = "bot_chat_vh"

    override val tagName = "SessionListBotChatVH"

    /**
     * Returns early when there is no item; the stick-top flag falls back to false when the store
     * or the message is missing.
     */
    override fun onAttach() {
        super.onAttach()
        val session = item as BotChatSessionVOWrapper? ?: return
        val message = ServiceLocator15.getService(ImMessageStore.KEY)
            ?.findMessage(session.sessionId)
        val replyService = IMSmartReplyServiceAPI.get()
        replyService.trackEvent(
            CopyLinkContext.shared.getMobSource().getMobValue(),
            session.sessionId,
            message?.isStickTop() ?: false
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Frees the avatar loader when the row leaves the window.
        getAvatarLoader()?.release()
    }

    /**
     * Bot rows offer no checkable view.
     */
    override fun getCheckableView(): CheckableView2? {
        return null
    }

    /**
     * Non-null only for a negative flag, the only branch of binder that dereferences it.
     */
    val anchorsScene: LazyValue<SessionViewBinder<BotChatSessionVOWrapper>>? = if (featureFlagValue < 0) {
        LazyFactory.create {
            SessionViewBinder<BotChatSessionVOWrapper>(itemView)
        }
    } else {
        null
    }

    /**
     * Shows the content type's text as the subtitle, or null when there is none, then commits the
     * node.
     */
    override fun bindStreakState(itemDto: MiddleViewVO?) {
        super.bindStreakState(itemDto)
        val view = subtitleView
        view?.setText(itemDto?.contentType?.run {
            this.getContent()
        })
        commitNode()
    }

    override val binder: SessionViewBinder<BotChatSessionVOWrapper>
        get() = if (featureFlagValue < 0) {
            anchorsScene!!.value
        } else {
            cachedBinder ?: SessionViewBinder<BotChatSessionVOWrapper>(itemView).also { cachedBinder = it }
        }

    /**
     * A row is multi-selectable only if it is not muted, has unread state, is not blocked and is
     * not on the spam tab; a muted session returns false whatever else holds.
     */
    override fun isMultiSelectItem(vo: SessionVO): Boolean {
        val session = vo as BotChatSessionVOWrapper
        val summary = session.getSessionUnreadViewState()
        return !session.isMute && summary != null && !session.isBlock && session.pageKey?.tabType != FilterTabType.SPAM
    }

    /**
     * A badge is bound only when the right-side operation is a RightStatusOperation.
     */
    override fun bindExtraState(middle: SessionVO?) {
        val type = (middle as BotChatSessionVOWrapper).rightViewVO?.rightOperationType
        (type as? RightStatusOperation)?.let { bindBadge(it.state) }
    }

    /**
     * A null or URL avatar is loaded directly with an accessibility description and placeholder;
     * any other avatar type goes to the base implementation.
     */
    override fun bindAvatarView(vo: PageAwareVO) {
        val session = vo as BotChatSessionVOWrapper
        val avatar = session.getAvatar()
        if (avatar == null || avatar is UrlModel) {
            IAccessibilityUtils.getInstance()?.setAvatarDescription(
                name.value as ImageView,
                session.imUser
            )
            getAvatarLoader()?.load(
                null,
                avatar as UrlModel?,
                AvatarLoadOptions(placeholder = adData.value as AvatarPlaceholder?)
            )
        } else {
            super.bindAvatarView(session)
        }
        // The label icon is set only when the reply panel provides one.
        IMSmartReplyServiceAPI.get().buildReplyPanel(
            LabelSource.INBOX_BOT_AVATAR_LABEL,
            null,
            null
        ).icon?.let {
            iconViewLazy.value.setImageDrawable(it)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    /**
     * Forwards to bindChatListItem with the item first and the position second.
     */
    override fun bind(position: Int, data: ListItem2) {
        bindChatListItem(data as BaseChatListItem, position)
    }
}
