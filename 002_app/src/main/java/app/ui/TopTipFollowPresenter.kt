/*
 * Notice card for single and business chats that shows the sender's avatar, a follow button and
 * system tip text, then records a show impression. The framework checks eligibility with
 * checkCondition, refreshes the view model in onBind and then calls run. showTip reads the sender
 * from the host's session and does nothing unless that session is a chat session with a sender.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.toSystemContent
import com.ss.android.ugc.aweme.im.service.analytics.IIMAnalyticsUtil
import com.ss.android.ugc.aweme.profile.model.User
import java.util.Collections

class TopTipFollowPresenter(
    private val context: CardHost,
    private val viewModel: SessionStateViewModel
) : BaseCard(context) {

    // A negative mode keeps the component in a lazy holder; otherwise it is cached in a plain field.
    private val lazyMode: Int = LazyInitConfig.mode

    private val noticeTypeSet: MutableSet<NoticeType> =
        Collections.singleton(NoticeType.TOP_TIP_FOLLOW)

    /**
     * Group chats are left out, unlike the permission banner's set.
     */
    private val chatTypeSet: MutableSet<ChatMode> =
        ArrayUtils.toSet(ChatMode.SINGLE, ChatMode.BUSINESS)

    override fun getNoticeTypes(): MutableSet<NoticeType> {
        return noticeTypeSet
    }

    override fun isEnabled(): Boolean {
        return true
    }

    private var cachedComponent: ProcessorImpl? = null

    private val lazyComponent: LazyValue<CardLayout4>? = if (lazyMode < 0) {
        LazyFactory.create<CardLayout4> {
            ProcessorImpl(viewModel)
        }
    } else null

    override fun getComponent(): CardLayout4 {
        if (lazyMode < 0) {
            return lazyComponent!!.value
        }
        var component = cachedComponent
        if (component == null) {
            component = ProcessorImpl(viewModel)
            cachedComponent = component
        }
        return component
    }

    override fun getChatTypes(): MutableSet<ChatMode> {
        return chatTypeSet
    }

    /**
     * Debug environments are ineligible, and so are chat sessions that carry a sender. Any other
     * session, including one that is not a ChatSessionInfo, is eligible.
     */
    override suspend fun checkCondition(context: CardContext2): CardResponse2 {
        return if (context.environment.isDebugMode()) {
            IneligibleResult.instance
        } else if ((this.context.sessionInfo as? ChatSessionInfo)?.fromUser != null) {
            IneligibleResult.instance
        } else {
            EligibleResult("No from user")
        }
    }

    override fun onBind(context: CardContext2) {
        viewModel.refresh()
    }

    override suspend fun run(context: CardContext2) {
        showTip(context as NoticeTask)
    }

    suspend fun showTip(task: NoticeTask) {
        val chatSessionInfo = (context.sessionInfo as? ChatSessionInfo)
        val fromUser = chatSessionInfo?.fromUser
        if (chatSessionInfo != null && fromUser != null) {
            val viewModel = viewModel
            viewModel.setScene(task.msgStruct.noticeCode)

            viewModel.getTopAvatarImageView()?.also {
                // The old visibility is read before it is overwritten, so the animator gets both
                // the previous and the new state.
                val temp = it.visibility
                it.visibility = View.VISIBLE
                VisibilityAnimator.animate(temp, View.VISIBLE, it)
            }
            viewModel.getTopFollowButton()?.also {
                ViewUtils.setTipVisibility(it, View.VISIBLE)
            }
            // Loads the sender's display avatar under the "chatTopTip" scene into the avatar view,
            // which is fetched again here and may be null.
            ImageLoadHelper.load(
                viewModel.getTopAvatarImageView(),
                fromUser.displayAvatar,
                "chatTopTip",
                null,
                null,
                0,
                0,
                true,
                null,
                false
            )
            viewModel.setSystemContent(task.msgStruct.toSystemContent())
            // The impression carries the session's log params and a minimal User holding only the
            // sender's uid and follow status.
            val eventBuilder = ImpressionEventBuilder(0)
            eventBuilder.setSession(
                IIMAnalyticsUtil.get()?.logParams(viewModel.sessionInfo)
            )
            eventBuilder.action = CardAction.SHOW
            eventBuilder.setUser(User().also {
                it.uid = fromUser.uid
                it.followStatus = fromUser.followStatus
            })
            eventBuilder.send()
        }
    }
}
