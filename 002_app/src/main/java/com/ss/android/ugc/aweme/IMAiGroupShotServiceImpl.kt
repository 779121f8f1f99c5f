/*
 * Builds IMAiGroupShotConfig objects for each way of opening the AI group shot flow and hands them
 * to AiGroupShotActions.launch. Each launch method first calls GroupShotRegistry.init. It then
 * pairs a template config, either a fixed template or a picker, with a contact config, either
 * fixed recipients or a picker. For the pickers, buildContactSelecting chooses a layout from the
 * contacts permission and, through hasRecentGroupChat, from whether recent conversations contain
 * an IMConversation. That check suspends on the first loaded conversation page, which is why the
 * out-of-chat entry points are suspend functions. The companion builds an optional QR code
 * entrance for the contact picker from a remote setting.
 */
package com.ss.android.ugc.aweme

import app.ui.AiGroupShotActions
import shared.ChatTarget
import shared.ConversationFlow
import shared.ConversationPage
import shared.ConversationType
import shared.ConversationTypeFilter
import shared.FlowUtils
import shared.GroupChatTarget
import shared.GroupShotConfigHolder
import shared.GroupShotRegistry
import shared.HostActivity
import shared.ImQRGroupConfigDefaults
import shared.ImQrGroupGate
import shared.ListUtils2
import shared.PermissionChecker
import shared.PrivateChatTarget
import shared.RecentGroupChatResult

import android.content.Context

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.service.experiment.ImQRGroupConfig

import online.lihon.tiktok.R

class IMAiGroupShotServiceImpl : IIMAiGroupShotService {

    /**
     * Texts for the multi-pick contact pickers. They are used by the in-chat new-group bottom
     * action and by the no-recent-group branch of buildContactSelecting. The trailing lambda does
     * nothing.
     */
    val noRecentGroupText =
        IMAiGroupShotConfig.ContactSelectConfig.TextConfig(
            2131832135,
            2131831416,
        ) { }

    /**
     * Texts for the single-pick contact pickers. They are used when contacts permission is missing
     * and when a recent group exists.
     */
    val recentGroupText =
        IMAiGroupShotConfig.ContactSelectConfig.TextConfig(
            2131831414,
            2131831415,
        ) { }

    /**
     * Opens the flow with the template already chosen by name and leaves recipient choice to the
     * picker from buildContactSelecting. The function suspends because that builder looks up
     * recent conversations.
     */
    override suspend fun launchGroupShot(
        host: HostActivity,
        chat: AIGroupShotEntry.OutChat,
        templateName: String,
        groupName: String,
    ) {
        GroupShotRegistry.init()
        val config =
            IMAiGroupShotConfig(
                chat = chat,
                templateConfig = IMAiGroupShotConfig.TemplateConfig.Selected(templateName),
                contactSelectConfig = buildContactSelecting(host, groupName),
            )
        AiGroupShotActions.launch(host, config, null)
    }

    /**
     * Starts a shot from inside an existing chat: recipients are fixed to that chat's conversation
     * and the user only picks a template. The send action keeps the panel open (close = false),
     * unlike the out-of-chat pickers, which pass close = true. The function is not suspend because
     * nothing here queries recent conversations.
     */
    override fun launchInChatShot(
        host: HostActivity,
        chat: AIGroupShotEntry.InChat,
        target: ChatTarget,
        templateName: String?,
        btnPromptTemplate: String,
        groupName: String,
        participantCount: Int?,
    ) {
        GroupShotRegistry.init()

        // This when has no else branch and is used as a value, so it compiles only while these two
        // subtypes cover every ChatTarget. A new subtype must be handled here and in the when
        // below.
        val conversationType =
            when (target) {
                is PrivateChatTarget -> ConversationType.PRIVATE
                is GroupChatTarget -> ConversationType.GROUP
            }

        // A private chat with contacts permission gets a button that moves to a multi-pick picker
        // with the current contact already passed as selected. That is why selectCount is one
        // below inviteFriendsGroupLimit: a limit of 10 gives 9. That picker's complete callback
        // always reports false, and its action creates a new group named groupName.
        val bottomAction =
            when (target) {
                is GroupChatTarget -> {
                    IMAiGroupShotConfig.TemplateConfig.Selecting.CustomBottomAction.None
                }

                is PrivateChatTarget -> {
                    // Without contacts permission a private chat gets no bottom action, the same
                    // as a group chat.
                    if (!PermissionChecker.hasContactsPermission()) {
                        IMAiGroupShotConfig.TemplateConfig.Selecting.CustomBottomAction.None
                    } else {
                        // Offers to start a new group chat together with the current contact
                        IMAiGroupShotConfig.TemplateConfig.Selecting.CustomBottomAction
                            .Visible(
                                text = 2131831400,
                                customClick =
                                    IMAiGroupShotConfig.CustomClick.MoveToNext(
                                        config =
                                            IMAiGroupShotConfig.ContactSelectConfig.Selecting(
                                                textConfig = noRecentGroupText,
                                                selectCount =
                                                    GroupShotConfigHolder.config.inviteFriendsGroupLimit - 1,
                                                selectedConversationId = listOf(target.contactId),
                                                complete = { _, complete ->
                                                    complete(false)
                                                },
                                                conversationTypeFilter = ConversationTypeFilter.MUF,
                                                defaultGroupName = groupName,
                                                action = IMAiGroupShotConfig.Action.CreateNewGroup(groupName),
                                            ),
                                        1,
                                    ),
                            )
                    }
                }
            }

        // The template picker is preset with the chat's conversation type and participant count.
        // Contact selection is already Selected with the single target conversation ID.
        val config =
            IMAiGroupShotConfig(
                chat = chat,
                templateConfig =
                    IMAiGroupShotConfig.TemplateConfig.Selecting(
                        title = templateName,
                        btnPromptTemplate = btnPromptTemplate,
                        conversationType = conversationType,
                        customBottomAction = bottomAction,
                        defaultGroupName = groupName,
                        participantCount = participantCount,
                    ),
                contactSelectConfig =
                    IMAiGroupShotConfig.ContactSelectConfig.Selected(
                        selectedConversationData =
                            IMAiGroupShotConfig.ContactSelectConfig.ContactData.ConversationIds(
                                conversationIds = listOf(target.conversationId),
                            ),
                        action =
                            IMAiGroupShotConfig.Action.TakePhotoAndSend(
                                groupName = groupName,
                                close = false,
                            ),
                    ),
            )
        AiGroupShotActions.launch(host, config, null)
    }

    /**
     * Like launchGroupShot, except the user still picks the template, titled by templateName. The
     * picker is fixed to group conversations and has no bottom action.
     */
    override suspend fun launchGroupShotWithTitle(
        host: HostActivity,
        chat: AIGroupShotEntry.OutChat,
        templateName: String,
        btnPromptTemplate: String,
        groupName: String,
    ) {
        GroupShotRegistry.init()
        val config =
            IMAiGroupShotConfig(
                chat = chat,
                templateConfig =
                    IMAiGroupShotConfig.TemplateConfig.Selecting(
                        title = templateName,
                        btnPromptTemplate = btnPromptTemplate,
                        conversationType = ConversationType.GROUP,
                        customBottomAction =
                            IMAiGroupShotConfig.TemplateConfig.Selecting.CustomBottomAction.None,
                        defaultGroupName = groupName,
                        participantCount = null,
                    ),
                contactSelectConfig =
                    buildContactSelecting(
                        context = host,
                        groupName = groupName,
                    ),
            )
        AiGroupShotActions.launch(host, config, null)
    }

    /**
     * Returns the contact picker for out-of-chat launches. Without contacts permission it is a
     * single pick over MUF conversations whose complete callback always reports false. Otherwise
     * hasRecentGroupChat chooses between two pickers over MUF_AND_GROUP: a multi-pick that creates
     * a new group, or a single pick that sends straight to the chosen chat.
     */
    suspend fun buildContactSelecting(
        context: Context,
        groupName: String,
    ): IMAiGroupShotConfig.ContactSelectConfig.Selecting {
        if (!PermissionChecker.hasContactsPermission()) {
            return IMAiGroupShotConfig.ContactSelectConfig.Selecting(
                textConfig = recentGroupText,
                selectCount = 1,
                selectedConversationId = emptyList(),
                complete = { _, complete ->
                    complete(false)
                },
                conversationTypeFilter = ConversationTypeFilter.MUF,
                defaultGroupName = groupName,
                action =
                    IMAiGroupShotConfig.Action.TakePhotoAndSend(
                        groupName = groupName,
                        close = true,
                    ),
            )
        } else {
            // The when is the return value, so both RecentGroupChatResult values must have a
            // branch.
            return when (hasRecentGroupChat()) {
                RecentGroupChatResult.NO_RECENT_GROUP_CHAT -> {
                    // With no recent group, up to inviteFriendsGroupLimit - 1 contacts can be
                    // picked (a limit of 10 gives 9), and the default action creates a new group
                    // named groupName.
                    IMAiGroupShotConfig.ContactSelectConfig.Selecting(
                        textConfig = noRecentGroupText,
                        selectCount = GroupShotConfigHolder.config.inviteFriendsGroupLimit - 1,
                        selectedConversationId = emptyList(),
                        complete = { topAction, complete ->
                            if (topAction != null && topAction.conversations.isNotEmpty()) {
                                // When the top action carries conversations, the selection is
                                // replaced by those conversation IDs and chat passes through
                                // unchanged. The action becomes a copy of the current contact
                                // config with TakePhotoAndSend and close = true. complete(true) is
                                // called afterwards whether or not this ran.
                                AiGroupShotActions.selectedContact(
                                    update = { chat, _, contact ->
                                        Pair(
                                            chat,
                                            IMAiGroupShotConfig.ContactSelectConfig.Selected(
                                                selectedConversationData =
                                                    IMAiGroupShotConfig.ContactSelectConfig.ContactData.ConversationIds(
                                                        topAction.conversations,
                                                    ),
                                                action =
                                                    contact.copy(
                                                        action =
                                                            IMAiGroupShotConfig.Action.TakePhotoAndSend(
                                                                groupName = groupName,
                                                                close = true,
                                                            ),
                                                    ),
                                            ),
                                        )
                                    },
                                    defaultGroupName = groupName,
                                )
                            }
                            complete(true)
                        },
                        conversationTypeFilter = ConversationTypeFilter.MUF_AND_GROUP,
                        defaultGroupName = groupName,
                        action = IMAiGroupShotConfig.Action.CreateNewGroup(groupName),
                    )
                }

                // With a recent group, one conversation is picked and the photo is sent to it
                // directly. The top-action override works as in the branch above, but here context
                // is also passed as host.
                RecentGroupChatResult.HAS_RECENT_GROUP_CHAT -> {
                    IMAiGroupShotConfig.ContactSelectConfig.Selecting(
                        textConfig = recentGroupText,
                        selectCount = 1,
                        selectedConversationId = emptyList(),
                        complete = { topAction, complete ->
                            if (topAction != null && topAction.conversations.isNotEmpty()) {
                                AiGroupShotActions.selectedContact(
                                    host = context,
                                    update = { chat, _, contact ->
                                        Pair(
                                            chat,
                                            IMAiGroupShotConfig.ContactSelectConfig.Selected(
                                                selectedConversationData =
                                                    IMAiGroupShotConfig.ContactSelectConfig.ContactData.ConversationIds(
                                                        topAction.conversations,
                                                    ),
                                                action =
                                                    contact.copy(
                                                        action =
                                                            IMAiGroupShotConfig.Action.TakePhotoAndSend(
                                                                groupName = groupName,
                                                                close = true,
                                                            ),
                                                    ),
                                            ),
                                        )
                                    },
                                    defaultGroupName = groupName,
                                )
                            }
                            complete(true)
                        },
                        conversationTypeFilter = ConversationTypeFilter.MUF_AND_GROUP,
                        defaultGroupName = groupName,
                        action =
                            IMAiGroupShotConfig.Action.TakePhotoAndSend(
                                groupName = groupName,
                                close = true,
                            ),
                    )
                }
            }
        }
    }

    // Looks for a group chat among the most recent conversations
    suspend fun hasRecentGroupChat(): RecentGroupChatResult {
        // load is called before recentConversations is wrapped in a ConversationFlow.
        // FlowUtils.first then suspends for the first page.
        GroupShotRegistry.load()
        val loadPage: ConversationPage =
            FlowUtils.first(ConversationFlow(GroupShotRegistry.recentConversations))
        // Only the first userCountActiveGroupCheck entries are checked. With a value of 5, an
        // IMConversation at position 6 still gives NO_RECENT_GROUP_CHAT. An empty result also
        // gives NO_RECENT_GROUP_CHAT, since any is false on an empty list.
        val isNotEmpty =
            ListUtils2.take(
                loadPage.conversations,
                GroupShotConfigHolder.config.userCountActiveGroupCheck,
            ).any { it is IMConversation }
        return if (isNotEmpty) {
            RecentGroupChatResult.HAS_RECENT_GROUP_CHAT
        } else {
            RecentGroupChatResult.NO_RECENT_GROUP_CHAT
        }
    }

    companion object {
        /**
         * Builds the contact picker's top action: a QR group entrance when ImQrGroupGate.open() is
         * true, otherwise None. JvmStatic lets Java callers reach it as a static method on the
         * class.
         */
        @JvmStatic
        fun buildQrCodeTopAction(
            actionTitle: String?,
            composePrompt: String,
        ): IMAiGroupShotConfig.ContactSelectConfig.CustomTopAction {
            return if (ImQrGroupGate.open()) {
                // The setting is read with ImQRGroupConfigDefaults.config as its default, and the
                // elvis falls back to the same defaults if the read still returns null.
                val config =
                    SettingsManager.getInstance().getValue(
                        "im_qr_group_config",
                        ImQRGroupConfig::class.java,
                        ImQRGroupConfigDefaults.config,
                    ) ?: ImQRGroupConfigDefaults.config
                // orEmpty keeps the text non-null when the entrance config or its text is absent.
                val text =
                    IMAiGroupShotConfig.Text.FromString(
                        raw = config.qrcodeCreateGroupEntranceConfig?.entranceText.orEmpty(),
                    )
                // Tapping dismisses the panel and passes actionTitle and composePrompt on for QR
                // group creation.
                val customClick =
                    IMAiGroupShotConfig.CustomClick.DismissPanel(
                        config =
                            IMAiGroupShotConfig.CustomClick.DismissPanel.CreateQrGroupConfig(
                                actionTitle = actionTitle,
                                composePrompt = composePrompt,
                            ),
                    )
                IMAiGroupShotConfig.ContactSelectConfig.CustomTopAction.Visible(
                    left = R.raw.icon_link,
                    right = R.raw.icon_chevron_right_offset_ltr,
                    text = text,
                    customClick = customClick,
                )
            } else {
                IMAiGroupShotConfig.ContactSelectConfig.CustomTopAction.None
            }
        }
    }
}
