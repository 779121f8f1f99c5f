/*
 * Builds the per-page PageState for a conversation list from a ConversationPageKey and the key of
 * the page before it. First it derives flags from the key, the inbox mode and feature switches:
 * archive page, primary tab, business inbox and preload. These flags decide which components go
 * into the state. Optional entries use takeIf, so a disabled component becomes null and
 * listOfNotNull drops it. A ChatListConfig2 is filled in, and every factory function is given this
 * object. PageState gets prevKey as the config's pageKey, so the config refers to the previous
 * page, while PageState itself gets the new key.
 */
package app.ui

import com.bytedance.ies.im.core.api.model.RichTextInfo
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.ai.canvas.api.IIMAiCanvasService
import com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.datasource.observer.ChatListUnreadMsgPortraitObserver
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserB2CAccountInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.SystemContent
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import java.util.Arrays
import kotlin.reflect.KClass

/**
 * Builds the components of a conversation list page.
 */
object ConversationComponentFactory {

    /**
     * Based on the constraint definition in dataSourceArgs, return the corresponding condition and the components information
     */
    fun createComponents(
        pageKey: ConversationPageKey,
        prevKey: ConversationPageKey?,
    ): PageState {
        val tabType = pageKey.tabType
        val filterTypes = pageKey.filterTypes

        // Archive pages leave out HasMoreOptimizer, StrangerFollowHintObserver,
        // SpamReasonTagDecorator, SalesFillDecorator and RefreshMarketingDecorator, and they add
        // DebugPanelInjectable. The archive check comes first in each of these conditions, so no
        // other flag can turn these components back on for an archive page.
        val isArchiveListPage = tabType == FilterTabType.ARCHIVE
        // The primary-tab flag gates PrimaryTabChatListOwner, DebugPanelInjectable and the preload
        // flag below.
        val isPrimaryTab = InboxChatListUtils.isCurrentPageKey(tabType, filterTypes)

        // The inbox mode is read once here and used to drop PrimaryTabChatListOwner,
        // PreviewDecorator and AbnormalChatPageModifier in the business inbox. The
        // HasMoreOptimizer condition reads the mode again when it runs instead of using this
        // value.
        val isBusinessInbox = CopyLinkContext.getInboxMode() == InboxMode.BUSINESS_INBOX

        // Both owner factories get this same args object. Because it is a data class, two pages
        // with equal tabType and filterTypes produce equal args.
        val dataSourceArgs =
            ConversationDataSourceArgsIdentifier(tabType, filterTypes)
        // Only ConversationFilterObserverFactory receives these filter args.
        val filterArgs =
            ConversationFilterArgsIdentifier(tabType, filterTypes)
        // Preload is on only when all three conditions hold: ImInboxMode is disabled, this is the
        // primary tab, and the clean inbox setting is on. For example, a primary tab with clean
        // inbox on but ImInboxMode enabled gives false. In that case enableLoadMore is false, the
        // disk IO whitelist is empty and the sanitizer is null.
        val isPreloadEnabledIfGRS = !ImInboxMode.isEnabled() && isPrimaryTab
                && IMCleanModeSettings.shouldUseCleanInbox()

        // Arguments are positional, so their order must match the PageState constructor. The first
        // list is given its Pair type explicitly so that its null branch type-checks. The load
        // settings minSizeToStopLoad, minSizeToDisplay and useLargerPageSize come from
        // ImAbTestConfig each time a page is created. loadMoreOnLaunchIfNeeded also needs
        // shouldUseLargerPageSize for this tab and filters.
        return PageState(
            pageKey,
            listOfNotNull<Pair<KClass<*>, Any>>(
                ChatListOwner::class to ChatListOwnerFactory(pageKey, dataSourceArgs),
                if (isPrimaryTab && !isBusinessInbox) PrimaryTabChatListOwner::class to PrimaryTabChatListOwnerFactory(
                    pageKey,
                    dataSourceArgs
                ) else null,
            ),
            listOfNotNull(
                ChatListUnreadMsgPortraitObserver::class.takeIf { CopyLinkContext.isUnreadMsgPortraitEnabled() },
            ),
            listOfNotNull(
                FilterTypeVoFilter::class,
                VoFilterInjectable::class,
                ReadReceiptInjectable::class,
                StrangerReachHintObserver::class,
                CommunityDestroyObserver::class,
                MessageDeleteObserver::class,
                WeakNetworkObserver::class,
                PermissionChangeObserver::class,
                ShadowAccountInjectable::class.takeIf { ShadowAccountSwitch.isEnabled() },
                HasMoreOptimizer::class.takeIf {
                    // HasMoreOptimizer is included only outside the archive, in the business
                    // inbox, and when the settings lookup for
                    // enable_pro_inbox_tab_list_optimization returns true.
                    if (isArchiveListPage) return@takeIf false
                    if (CopyLinkContext.getInboxMode() != InboxMode.BUSINESS_INBOX || !SettingsManager.getInstance()
                            .getBooleanValue(31744, "enable_pro_inbox_tab_list_optimization", true, false)
                    ) return@takeIf false
                    return@takeIf true
                } ,
                StrangerFollowHintObserver::class.takeIf {
                    // The feature flag is checked before the stranger-only check, so when the flag
                    // is on the observer is kept even for stranger-only filters. Example: a
                    // non-archive page with the flag off and stranger-only filters leaves the
                    // observer out.
                    if (isArchiveListPage) return@takeIf false
                    if (CopyLinkContext.isFeatureEnabled()) return@takeIf true
                    if (StrangerFilterUtils.isStrangerOnly(filterTypes)) return@takeIf false
                    return@takeIf true
                },
                AdExposureObserver::class.takeIf { AdTagSwitch.isEnabled() },
                AdExposureReporter::class.takeIf { AdTagSwitch.isEnabled() },
                ShadowSettingsObserver::class.takeIf { ShadowAccountTagSwitch.isEnabled() && ImLocalizationSwitch.isEnabled() },
                AiCanvasWidgetInjectable::class.takeIf { IIMAiCanvasService.get()?.isAvailable() == true },
                DebugPanelInjectable::class.takeIf {
                    // The debug panel is added only on the archive page or the primary tab. Any
                    // other filtered tab goes without it.
                    isArchiveListPage || isPrimaryTab
                },
            ),
            ConversationFilterObserver::class to ConversationFilterObserverFactory(pageKey, filterArgs),
            listOfNotNull(
                DaoSkipInterceptor::class,
                FilterTypeInterceptor::class,
                StickTopInterceptor::class,
                CrmSheetsInterceptor::class,
                BalanceExhaustedInterceptor::class,
                SmartConversationInterceptor::class,
                UnreadSpamConversationInterceptor::class,
                UnreadSpamCloudOrderInterceptor::class,
                NonFollowerInterceptor::class,
                RobotTagInterceptor::class,
                ReadStateDecorator::class,
                ReadReceiptDecorator::class,
                ChatBackgroundDecorator::class,
                GroupCreationDecorator::class,
                RelationDecorator::class,
                StickTopDecorator::class,
                TagDecorator::class,
                MuteSendFailDecorator::class,
                PreviewDecorator::class.takeIf { !isBusinessInbox },
                ShadowAccountDecorator::class.takeIf { ShadowAccountTagSwitch.isEnabled() && ImLocalizationSwitch.isEnabled() },
                AiCanvasAnimationDecorator::class.takeIf { IIMAiCanvasService.get()?.isAvailable() == true },
                H5ActivityTagDecorator::class.takeIf { CopyLinkContext.isFeatureEnabled() },
                AdIconTagDecorator::class.takeIf { AdTagSwitch.isEnabled() },
                SpamReasonTagDecorator::class.takeIf {
                    // This uses the same rule as StrangerFollowHintObserver, so the spam reason
                    // tag and the stranger follow hint appear on the same pages. Change both
                    // together to keep them in step.
                    if (isArchiveListPage) return@takeIf false
                    if (CopyLinkContext.isFeatureEnabled()) return@takeIf true
                    if (StrangerFilterUtils.isStrangerOnly(filterTypes)) return@takeIf false
                    return@takeIf true
                },
            ),
            listOfNotNull(
                ExpandedMarketingDecorator::class,
                SalesOpportunityDecorator::class,
                SalesFillDecorator::class.takeIf { !isArchiveListPage },
                RefreshMarketingDecorator::class.takeIf {
                    // Outside the archive, the decorator is added only when the tab is the default
                    // tab and the filter set equals the current page key's filters. Sets compare
                    // by content, so element order does not matter.
                    if (isArchiveListPage) return@takeIf false
                    tabType == CopyLinkContext.getDefaultTabType() && filterTypes == InboxChatListUtils.getCurrentPageKey().filterTypes
                }
            ),
            listOfNotNull(
                AbnormalChatPageModifier::class.takeIf { !isBusinessInbox },
                MultiConversationModifier::class,
                NewLikeFilterModifier::class,
                UniqueDynamicListModifier::class,
            ),
            ChatListConfig2(
                enableLoadMore = isPreloadEnabledIfGRS,
                diskIOWhiteList = if (isPreloadEnabledIfGRS) listOf(
                    ArrayList::class.java,
                    Array<Any>::class.java,
                    Arrays.asList("").javaClass,
                    Int::class.javaObjectType,
                    Number::class.java,
                    Enum::class.java,
                    Boolean::class.java,
                    Double::class.java,
                    Double::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Long::class.javaObjectType,
                    IMUser::class.java,
                    IMUserBizInfo::class.java,
                    IMUserB2CAccountInfo::class.java,
                    IMContact::class.java,
                    BaseContact::class.java,
                    UrlModel::class.java,
                    ImBizType::class.java,
                    SystemContent::class.java,
                    SystemContent.Key::class.java,
                    Array<SystemContent.Key>::class.java,
                    BaseContent::class.java,
                    Enum::class.java,
                    ConversationModel::class.java,
                    ConversationCoreModel::class.java,
                    RichTextInfo::class.java,
                    ConversationSettingModel::class.java,
                    ConversationMemberModel::class.java,
                    ConversationTagModel::class.java,
                    ConversationExtModel::class.java,
                    MessageModel::class.java,
                    MessageContentModel::class.java,
                    MessagePropertyModel::class.java,
                    MessageAttachmentModel::class.java,
                    ChatListItemModel::class.java,
                    ChatListAvatarModel::class.java,
                    ChatListTitleModel::class.java,
                    ChatListContentModel::class.java,
                    ChatListTimeModel::class.java,
                    ChatListLabelModel::class.java,
                    ChatListUnreadModel::class.java,
                    ChatListStatusModel::class.java,
                    ChatListPreviewModel::class.java,
                    ChatListIconModel::class.java,
                    ChatListMuteModel::class.java,
                    ChatListStickModel::class.java,
                    ChatListDraftModel::class.java,
                    ChatListMentionModel::class.java,
                    ChatListExtraModel::class.java,
                ) else listOf(),
                sanitizer = if (isPreloadEnabledIfGRS) ChatListSanitizer() else null,
                pageKey = prevKey,
                minSizeToStopLoad = ImAbTestConfig.getConfig().minSizeToStopLoad,
                minSizeToDisplay = ImAbTestConfig.getConfig().minSizeToDisplay,
                loadMoreOnLaunchIfNeeded = ImAbTestConfig.getConfig()
                    .useLargerPageSize && ConversationFilterArgsIdentifier.shouldUseLargerPageSize(
                    tabType,
                    filterTypes
                ),
                chatListManager = ChatListManagerProvider.getManager(),
            ),
            DataSourceFactoryFunction(this),
            CustomDataSourceObserverFactoryFunction(this),
            UpdaterFactoryFunction(this),
            FilterFactoryFunction(this),
            DecoratorFactoryFunction(this),
            VoConverterFactoryFunction(this),
            VoPostModifierFactoryFunction(this),
            ChatListEngineExceptionFactoryFunction(this)
        )
    }
}
