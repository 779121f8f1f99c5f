/*
 * Shows a chat intro card with an avatar and a subtitle, and reports a show event when the card
 * view is created. The chat session comes either from a lazily created value or from the host
 * ChatContext view model, chosen by the init mode read at construction. Binding always redraws the
 * whole card, whatever payloads arrive.
 */
package com.ss.android.ugc.aweme.im.b2c.card

import android.view.View
import android.widget.TextView
import app.AnalyticsParams
import app.AssemBindable
import app.ui.ChatContext
import app.ChatIntroInfo
import app.ConversationIdUtils
import app.HostViewModelFactory
import app.ImageRequest
import app.ImageRequests
import app.ImageScaleProvider
import app.InitModeConfig
import app.LazyFactory
import app.LazyValue
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.SlotItem
import app.ui.UrlModelConverter
import app.ViewModelLazy
import app.getService
import app.submit
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil
import kotlin.Pair
import kotlin.jvm.internal.AwS524S0100000_21_I1
import online.lihon.tiktok.R

class ChatIntroCardReusedUISlotAssem : ReusedUISlotAssem<ChatIntroCardReusedUISlotAssem>(), AssemBindable, ScopeProvider {

    @JvmField
    var sessionInfo: SessionInfo? = null
    // A negative init mode selects the lazily created session
    @JvmField
    val initMode: Int = InitModeConfig.mode
    @JvmField
    val avatarView: LazyValue<SmartImageView> = LazyFactory.create(AwS524S0100000_21_I1(this, 197))
    @JvmField
    val subtitleView: LazyValue<TextView> = LazyFactory.create(AwS524S0100000_21_I1(this, 195))
    @JvmField
    val chatContext: ViewModelLazy<ChatContext> =
        ViewModelLazy(checkSupervisorPrepared(), HostViewModelFactory(this, ChatContext::class.java, null))
    @JvmField
    val sessionLazy: LazyValue<SessionInfo>? =
        if (initMode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 196)) else null

    /**
     * With a non-negative init mode, the first read copies the ChatContext session into
     * sessionInfo, and later reads return that copy without going back to the view model.
     */
    val session : SessionInfo get() {
        if (initMode < 0){
            return sessionLazy!!.value
        } else {
            return sessionInfo ?: chatContext.value.sessionInfo.also { sessionInfo = it }
        }
    }

    override fun getLayoutId() = R.layout.cj7

    override fun canBind(item: Any?): Boolean = true

    override fun onViewRecycled() = Unit

    override fun onPreBind(item: Any?) = Unit

    override fun unBind()  = Unit

    /**
     * Payloads are ignored; every update rebinds the full card.
     */
    override fun onBindWithPayloads(holder: SlotItem, payloads: List<Any?>?) {
        onBind(holder)
    }

    override fun onBind(item: Any?) {
        // The item must be a ChatIntroInfo; any other type fails the cast.
        val info = item as ChatIntroInfo
        subtitleView.value.text = info.subtitle

        // The request gets its scale provider and target view before submit, which starts the load
        // under the "IMChatIntroCard" tag.
        val request: ImageRequest = ImageRequests.load(UrlModelConverter.convert(info.avatar))
        request.scaleProvider = ImageScaleProvider.get()
        request.into(avatarView.value)
        request.submit("IMChatIntroCard")
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(ChatRoomScope::class.java)
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun onViewCreated(rootView: View) {
        // The show event is sent from onViewCreated rather than onBind, so rebinding does not
        // resend it.
        rootView.setTag(R.id.kwe, true)
        val conversationId = session.conversationId
        val conversationType = IMAnalyticsUtil.getChatType(session)
        // The other user's account type is looked up by the user ID that ConversationIdUtils
        // derives from the conversation ID.
        val userAccountType = IIMBusinessChatService.getService()
            .getAccountTypeProvider().getAccountType(ConversationIdUtils.getOtherUserId(session.conversationId))
        AnalyticsParams.getEventReporter().sendEvent("chatroom_chat_intro_show", mapOf(
            Pair("conversation_id", conversationId),
            Pair("chat_type", conversationType),
            Pair("other_user_account_type", userAccountType),
        ))
    }
}
