/*
 * Shows a top banner for an ongoing group shot in single and group chats. The card is enabled only
 * when the notice settings flag is on. checkPrecondition accepts only server notice tasks and
 * blocks the card for 3 days after the last dismissal, using a time stored per conversation.
 * execute reads counts and ids from the notice extras, looks up the creator's name, shows and logs
 * the banner, wires the join and close buttons and fills in the title. onDismiss hides the same
 * banner view.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import online.lihon.tiktok.R

class GroupShotNoticeTask(val params: CardHost) :
    BaseCard<CardContext2>(params) {

    /**
     * The processor is created once, on first access.
     */
    override val processor: CardLayout4 by lazy { ProcessorImpl(ProcessorDeps()) }

    override val enabled: Boolean
        get() {
            // If the state is of another type, or the settings are null, the card is disabled.
            val state = params.noticeState as? DefaultNoticeState
            return state?.settings?.value?.isGroupShotEnabled() == true
        }

    override val noticeTypes = setOf(NoticeType.ONGOING_GROUP_SHOT)
    override val scenes = setOf(ChatMode.SINGLE, ChatMode.GROUP)

    override suspend fun checkPrecondition(ctx: CardContext2): EligibilityResult {
        if (ctx !is NoticeTask) return IneligibleResult("Not server notice task")
        // A missing or non-numeric stored time becomes 0, so the card is eligible. Dismissed at
        // 1,000,000 ms, it becomes eligible again after 260,200,000 ms.
        val lastDismissedAt = ConversationExtStore.fetchString(
            params.sessionInfo.conversationId,
            "aigs_notice_last_dismiss_time",
        )?.toLongOrNull() ?: 0L
        // 距上次关闭不足 3 天时不再展示
        val nextAllowedAt = lastDismissedAt + 259200000L
        // The comparison is strict: at exactly the boundary time the card is still ineligible.
        return if (nextAllowedAt < System.currentTimeMillis()) {
            EligibleResult
        } else {
            IneligibleResult("Within 3 days of last dismiss")
        }
    }

    override fun onDismiss(ctx: CardContext2) {
        (dataChannel as? BannerView4)?.run {
            visibility = View.GONE
            hide()
        }
    }

    override suspend fun execute(ctx: CardContext2) {
        // Contexts that are not a NoticeTask return without showing anything.
        val task = ctx as? NoticeTask ?: return
        val info = params.sessionInfo
        val extras = task.message.msgContent.extras

        val contactApi = IMContactApi.get()
        // A missing creator_id is passed as an empty string; if no contact is found, creatorName
        // is empty.
        val creatorContact = contactApi?.repository()?.findContact(
            extras["creator_id"].orEmpty(),
            null,
            "im_ai_group_shot",
        )

        val sessionId = info.conversationId
        val taskId = extras["task_id"].orEmpty()
        val templateId = extras["template_id"].orEmpty()
        val creatorName = creatorContact?.displayName.orEmpty()
        // A non-numeric or missing count becomes 0, so the title can read "0/0".
        val currentCount = extras["current_count"]?.toIntOrNull() ?: 0
        val totalCount = extras["total_count"]?.toIntOrNull() ?: 0
        val conversationType = info.chatType
        val messageId = extras["last_msg_id"]?.toLongOrNull() ?: 0L

        val bannerData = GroupShotNoticeTask2(
            currentCount,
            totalCount,
            conversationType,
            messageId,
            sessionId,
            taskId,
            templateId,
            creatorName,
        )
        // If the channel is not a BannerView4, nothing is shown or logged.
        val banner = dataChannel as? BannerView4 ?: return
        banner.background = null
        banner.visibility = View.VISIBLE
        // The show event is logged before the host activity check, so it is recorded even when the
        // buttons and title are never set.
        ImServiceHolder.bannerLogger().showBanner(
            "chat",
            BannerPlacement.ONGOING_TOP_BANNER,
            BannerAction4.JOIN,
            BannerChatType.fromChatType(info.chatType),
        )
        // Without a host activity the banner stays visible but has no click handlers and no title.
        val hostActivity = params.hostActivity ?: return
        val onClose: () -> Unit = { finish() }
        banner.findViewById<TuxTextView>(R.id.mnu).setOnClickListener {
            GroupShotJoiner.join(hostActivity, bannerData)
        }
        // Close hides the banner first and then calls finish() to end the card.
        banner.findViewById<TuxIconView>(R.id.g_d).setOnClickListener {
            banner.visibility = View.GONE
            onClose()
        }

        // 标题格式：发起人名称、当前/总人数
        val bannerMessage = banner.context.getString(2131831395)
        val fraction = buildString {
            append(currentCount)
            append('/')
            append(totalCount)
        }
        // The format receives creatorName and the fraction in that order, for example a name and
        // "3/5".
        val bannerTitle = String.format(bannerMessage, creatorName, fraction)
        banner.findViewById<TextView>(R.id.joy).text = bannerTitle
    }
}
