/*
 * Renders a group invitation card inside a chat room list. Binding comes through dh, which
 * receives payloads, or through onBind. A full bind registers a layout listener on the root view,
 * re-reads the invite from the holder's message through refreshInviteContent, and applies the
 * holder's rounded background. When dh gets a non-empty payload list, it adds the layout listener
 * and then refreshes only the parts that an InviteState payload marks as changed. The first dh
 * call also runs a one-time compensate-message check, and coroutines run on the default assem
 * dispatcher.
 */
package com.ss.android.ugc.aweme.msg

import callbacks.InviteCardListener
import common.AccountHolder
import common.AssemBindable
import common.AssemDispatcher
import common.AssemDispatchers
import common.AssemLazyValue
import common.CardLayoutListener
import app.ui.ChatContext
import common.ChatItem
import common.CoroutineHost
import app.ui.CurrentUserProvider
import common.FeatureFlags
import common.InviteActionButton
import common.InviteState
import common.InviteStateObserver
import common.InviteViewHolder
import common.LazyFactory
import common.MessageConverter
import app.ui.PayloadItem
import app.ui.RoundedBackgroundHelper
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.StateProviderFactory
import app.ui.ViewHolder2
import common.ViewUtils

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.content.GroupInviteCardContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS93S0210000_29_I1

import online.lihon.tiktok.R

class GroupInvitationCardAssem : ReusedUISlotAssem<GroupInvitationCardAssem>(), AssemBindable, CoroutineHost, ScopeProvider {
    /**
     * Set on the first dh call and never reset in this class, so later binds of the same instance
     * skip the compensate check.
     */
    var checkedForCompensateMsg = false

    init {
        checkSupervisorPrepared()
    }

    val chatContext = AssemLazyValue<ChatContext>(
        checkSupervisorPrepared(),
        StateProviderFactory(this, ChatContext::class.java, null)
    )

    val backgroundView = LazyFactory.create(AwS532S0100000_29_I1(this, 841))
    val bodyViewLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 844))
    val rootViewLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 846))
    val contentViewLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 845))
    val actionButtonLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 842))
    val extraViewLazy = if (FeatureFlags.lazyMode < 0) LazyFactory.create(AwS532S0100000_29_I1(this, 843)) else null

    val dispatcherHolder: AssemDispatcher = AssemDispatchers.DEFAULT
    val inviteStateObserver = InviteStateObserver(this)

    /**
     * Coroutines launched from this assem use the default dispatcher held in dispatcherHolder.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcherHolder

    companion object {
        @JvmStatic
        fun refreshInviteContent(assem: GroupInvitationCardAssem) {
            // Parses the current holder's message as GroupInviteCardContent and compares its
            // sender with the current user id; both results go, with the assem, into the refresh
            // lambda.
            val holder = assem.LLJJJIL
            val invite = getOrParseJsonContent(
                MessageConverter.toMessage(holder?.item as ChatItem?),
                GroupInviteCardContent::class.java
            )
            val senderHolder = assem.LLJJJIL
            val isSender = MessageConverter.toMessage(senderHolder?.item as ChatItem?).sender ==
                CurrentUserProvider.currentUserId()
            AwS93S0210000_29_I1(assem, invite, isSender, 1).invoke()
        }
    }

    fun getChatConversation(): InviteActionButton = actionButtonLazy.value as InviteActionButton

    override fun Qh() {}

    override fun Yc(o: Any?) {}

    override fun bb(o: Any?): Boolean {
        return true
    }

    /**
     * Requires ChatRoomScope as a parent, the same scope listed in parentScopes.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun dh(t: ViewHolder2, list: List<*>?) {
        val holder = t as InviteViewHolder
        // A non-empty list is a partial update. Only PayloadItem entries whose payload is an
        // InviteState are acted on, and each flag triggers just its own refresh. A null or empty
        // list takes the full-bind branch.
        if (list != null && !list.isEmpty()) {
            ViewUtils.addGlobalLayoutListener(
                (rootViewLazy.value as View).viewTreeObserver,
                CardLayoutListener(this, 0)
            )
            val payloads = list.filterIsInstance<PayloadItem>()
            payloads.forEach {
                val payload = it.payload
                if (payload is InviteState) {
                    if (payload.inviteChanged) {
                        refreshInviteContent(this)
                    }
                    if (payload.backgroundChanged) {
                        RoundedBackgroundHelper.apply(
                            backgroundView.value as View, holder.backgroundConfig()
                        )
                    }
                }
            }
        } else {
            // Full bind, matching onBind: a layout listener is added, the invite content is
            // reloaded, and the background is reapplied.
            ViewUtils.addGlobalLayoutListener(
                (rootViewLazy.value as View).viewTreeObserver,
                CardLayoutListener(this, 0)
            )
            refreshInviteContent(this)
            RoundedBackgroundHelper.apply(backgroundView.value as View, holder.backgroundConfig())
        }
        if (!checkedForCompensateMsg) {
            checkedForCompensateMsg = true
            // Parses directly from the bound holder; the check runs only if the content parses and
            // both the group chat API and its invite handler are available.
            val invite = getOrParseJsonContent(MessageConverter.toMessage(holder), GroupInviteCardContent::class.java)
            if (invite != null) {
                IMGroupChatApi.get()?.inviteHandler()
                    ?.checkCompensateMessage(chatContext.value.sessionInfo, invite, AccountHolder.current())
            }
        }
    }

    override fun dr(): Int = R.layout.cn3

    override val parentScopes: List<Class<*>>
        get() = arrayListOf(ChatRoomScope::class.java)

    override fun onBind(o: Any?) {
        // Does the same work as dh's full-bind branch but never runs the compensate-message check;
        // a holder of another type fails this cast.
        val holder = o as InviteViewHolder
        ViewUtils.addGlobalLayoutListener(
            (rootViewLazy.value as View).viewTreeObserver,
            CardLayoutListener(this, 0)
        )
        refreshInviteContent(this)
        RoundedBackgroundHelper.apply(backgroundView.value as View, holder.backgroundConfig())
    }

    override fun onViewCreated(view: View) {
        // Resolving the action button through getChatConversation creates the lazy view on first
        // access before the listener is attached.
        ViewUtils.setClickListener(getChatConversation(), InviteCardListener(this, 41))
    }

    override fun unBind() {}
}
