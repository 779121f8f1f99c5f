package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

/**
 * Key of a conversation list page. Its tabType and filterTypes give the
 * [ConversationDataSourceArgsIdentifier] and [ConversationFilterArgsIdentifier] of the list.
 *
 * @property enterFrom The enterFrom to distinguish incoming calls from different sources.
 * @property inboxMode Prompts the page mode.
 */
data class ConversationPageKey(
    override val bizId: ImBizType = ImBizType.TIKTOK_SOCIAL_IM,
    val enterFrom: String = "notification_page",
    val tabType: FilterTabType,
    val filterTypes: Set<ConversationTypeFilter>,
    val inboxMode: InboxMode = NoticeFeature.get()?.getInboxMode() ?: InboxMode.PERSONAL_INBOX,
    /**
     * Time when the key is created.
     */
    val createdTimestamp: Long,
) : ChatSession
