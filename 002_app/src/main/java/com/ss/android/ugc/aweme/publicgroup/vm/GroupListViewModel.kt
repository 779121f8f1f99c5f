/*
 * Keeps the state of a group chat list screen, split into a visible section and a hidden section.
 * loadGroupList fetches the groups, buildGroupItems filters and maps each group into a
 * GroupListItem, and publishState turns those lists into sections, flags and messages using the
 * PermissionChecker. The other update methods edit items already in state and then write them
 * back, either through setState directly or again through publishState. A chat listener is
 * registered with the IM store in onPrepared and removed in onCleared. The two report methods send
 * analytics events built from the page args and the current state.
 */
package com.ss.android.ugc.aweme.publicgroup.vm

import X.ChatMergeAnalyticsDefault
import X.ChatViewUtils
import X.Conversation
import X.CurrentUserProvider
import X.GroupEmptyItem
import X.GroupListChatListener
import X.GroupListFeatureFlags
import X.GroupListItem
import X.GroupListRepository
import X.GroupListState
import X.GroupPageParams
import X.GroupStatus
import X.HiddenGroupSection
import X.HierarchyDataFactory
import X.ImMessageStore
import X.ListItem
import X.PermissionChecker
import X.ResultStatus
import X.ServiceLocator
import X.StateEvent
import X.StateLazy
import X.StringResolver
import X.VisibleGroupSection
import X.toFlagString
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.publicgroup.data.GroupForPreview
import com.ss.android.ugc.aweme.publicgroup.data.GroupPreviewDisplayMeta
import com.ss.android.ugc.aweme.publicgroup.data.PopupDisplayMeta
import com.ss.android.ugc.aweme.publicgroup.data.model.GetGroupListRequest
import java.util.Collections

class GroupListViewModel :
    AssemViewModel<GroupListState>() {

    /**
     * Fixed for the life of the view model, so getPermissionChecker always takes the same path for
     * a given instance.
     */
    private val featureFlag = GroupListFeatureFlags.GROUP_LIST
    /**
     * Maps a group's convShortId to its eventTracking map. It is refilled from the visible groups
     * on every successful load.
     */
    private val groupEventTracking = mutableMapOf<Long, Map<String, String>>()

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }
    private val visibleGroupIds = mutableListOf<Long>()

    // 隐藏群 ID 列表
    private val hiddenGroupIds = mutableListOf<Long>()

    /**
     * Page parameters for this screen. Every method that needs page args reads them through
     * getPageParams and returns early or falls back to a default when they are null.
     */
    private val pageParams: GroupPageParams? by StateLazy(true, HierarchyDataFactory(this, GroupPageParams::class.java, null))
    var permissionChecker: PermissionChecker? = null
    /**
     * Built only when featureFlag is negative, so it is non-null exactly when getPermissionChecker
     * takes its lazy branch.
     */
    private val lazyPermissionChecker: Lazy<PermissionChecker>? = if (featureFlag < 0) lazy {
        PermissionChecker(getPageParams(), this)
    } else null

    /**
     * Lazy so that onPrepared adds, and onCleared removes, one and the same listener instance.
     * Removal needs that same reference.
     */
    private val groupChatListener by lazy {
        GroupListChatListener(this)
    }


    /**
     * Empty sections, no refresh and no finished flag. The arguments are positional, so they must
     * follow the order of GroupListState's constructor.
     */
    override fun defaultState() = GroupListState(
        VisibleGroupSection(emptyList(), false, ""),
        HiddenGroupSection(emptyList(), false, false),
        false,
        StateEvent(""),
        false,
        false,
        null
    )

    override fun onPrepared() {
            super.onPrepared()

            // If the service is not found, no listener is registered, and onCleared's removal is
            // then skipped the same way.
            val imService = ServiceLocator.getService(ImMessageStore.KEY)
            imService?.addListener(groupChatListener)
    }

    override fun onCleared() {
        super.onCleared()
        val imService = ServiceLocator.getService(ImMessageStore.KEY)

        imService?.removeListener(groupChatListener)
    }

    /**
     * With a negative flag the checker comes from the lazy field. Otherwise it is built on first
     * use and cached in the public permissionChecker property, so a checker assigned from outside
     * is used instead.
     */
    fun getPermissionChecker(): PermissionChecker {
        if (featureFlag < 0)
            return lazyPermissionChecker!!.value
        var checker = permissionChecker
        if (checker == null) {
            checker = PermissionChecker(getPageParams(), this)
            permissionChecker = checker
        }
        return checker
    }


    fun getPageParams(): GroupPageParams? = pageParams

    /**
     * Reads conversationId from the page args. When params are missing, the null-safe chain passes
     * null to hasId. Both publishState and buildGroupItems branch on this result.
     */
    fun hasConversationId(): Boolean = CurrentUserProvider.hasId(getPageParams()?.context?.args?.conversationId)

    /**
     * Only a refresh shows the refreshing indicator and records timing on the page monitor. A
     * plain load runs with monitor set to null.
     */
    suspend fun loadGroupList(isRefresh: Boolean) {
        if (isRefresh) {
            setState { copy(isRefreshing = true) }
        }

        val monitor = if (isRefresh) getPageParams()?.monitor else null
        try {
            // When params are missing the method returns here, before any request is made or any
            // state is written.
            val params = getPageParams() ?: return
            val request = GetGroupListRequest(
                conversationShortId = CastLongProtector.parseLong(params.context.args.conversationId),
                wsFrom = "",
            )

            // 初次请求开始时埋点
            monitor?.apply {
                // The start time is stamped only when it is still zero, so the first request's
                // start survives later refreshes. The end time uses the same guard.
                if (startTime == 0L) startTime = System.currentTimeMillis()
            }

            // 执行网络请求
            val allGroups = GroupListRepository.fetchGroupList(request)

            // 请求结束时埋点
            monitor?.apply { if (endTime == 0L) endTime = System.currentTimeMillis() }

            // A status code of 0 means success. Any other code is reported as a business failure
            // together with that code, and only the refreshing flag is cleared.
            if (allGroups.status_code == 0) {
                monitor?.report(ResultStatus.SUCCESS, 0)

                // 构建可见和隐藏群项
                val visibleItems = buildGroupItems(allGroups.groupList, visible = true)
                // Hidden groups go through the same filters as visible ones, with
                // isInVisibleGroupList set to false.
                val hiddenItems = buildGroupItems(allGroups.hiddenGroupList, visible = false)

                // 记录可见群的埋点参数
                groupEventTracking.clear()
                // Only visible groups are tracked. If two groups share a convShortId, the later
                // pair overwrites the earlier one.
                groupEventTracking.putAll(allGroups.groupList.map { groupData -> groupData.groupInfo.convShortId to groupData.eventTracking })

                // Keeps the current isFinished and clears isRefreshing. publishState then decides
                // what each section actually shows.
                publishState(
                    newItems = visibleItems,
                    hiddenGroups = hiddenItems,
                    isFinished  = state().isFinished,
                    isRefreshing = false
                )
            } else {
                monitor?.report(ResultStatus.BUSINESS_FAIL, allGroups.status_code)
                // 业务失败
                setState {
                    copy(isRefreshing = false)
                }
            }
        } catch (e: Exception) {
            // 异常时补充 endTime 埋点
            monitor?.apply {
                if (endTime == 0L) endTime = System.currentTimeMillis()
            }
            // A thrown exception is reported with code -1, and the refreshing flag is cleared so
            // the indicator does not stay on.
            monitor?.report(ResultStatus.ABNORMAL_FAIL, -1)
            setState {
                copy(isRefreshing = false)
            }
        }
    }

    /**
     * Returns an empty list when page params are missing. A group is kept only if it matches every
     * active filter on type and access criteria.
     */
    fun buildGroupItems(groups: List<GroupPreviewDisplayMeta>, visible: Boolean): List<GroupListItem> {
        val params = getPageParams() ?: return emptyList()
        val args = params.context.args

        val includeCriteria = args.includeCriteria
        val excludeCriteria = args.excludeCriteria

        return groups.filter { group ->
            val typeMatch = if (args.groupTypeFilter.isNotEmpty()) group.groupInfo.groupType == args.groupTypeFilter else true
            // Only the first effective config is checked. A group with no config has a null
            // criteriaType.
            val effectiveCriteria = group.groupInfo.effectiveConfig.firstOrNull()
            val criteriaType = effectiveCriteria?.accessCriteriaType
            // Example: with includeCriteria [2], a group of type 2 passes, but a group of type 3
            // or with null is dropped. An empty exclude list never drops anything.
            val includeMatch = if (includeCriteria.isNotEmpty()) criteriaType in includeCriteria else true
            val excludeMatch = if (excludeCriteria.isNotEmpty()) criteriaType in excludeCriteria else false
            typeMatch && includeMatch && !excludeMatch
        }.map { group ->
            val info = group.groupInfo
            GroupListItem(
                conversationId = info.convShortId,
                conversationName = info.groupName,
                avatarUrl = info.avatarUrl,
                memberCount = info.groupSize,
                status = if (hasConversationId()) GroupStatus.IN_GROUP else GroupStatus.fromCode(group.userGroupStatus),
                applyHint = info.accessCriteriaDesc,
                groupIntro = info.groupDesc,
                groupType = info.groupType,
                isInVisibleGroupList = visible,
                isMine = false,
                previewMeta = group,
            )
        }
    }

    /**
     * Has two modes. When hasConversationId is true, it rebuilds both sections together with
     * buttons, messages and the empty placeholder. Otherwise it only swaps the visible items and
     * leaves the hidden section and isFinished as they were.
     */
    fun publishState(
        newItems: List<ListItem>,
        hiddenGroups: List<GroupListItem>,
        isFinished: Boolean,
        isRefreshing: Boolean?
    )  {
        if(hasConversationId()){
            // Without showHidden permission, hidden groups are left out of the emptiness and flag
            // checks. The hidden section itself still stores the full hiddenGroups list.
            val showHiddenGroups= getPermissionChecker().showHidden
            val hiddenGroupsItems = if(showHiddenGroups){
                hiddenGroups
            }else{
                  emptyList<GroupListItem>()
            }
            val isEmpty = newItems.isEmpty() && hiddenGroupsItems.isEmpty()

            // Counts only real group rows, so a list holding just a GroupEmptyItem still counts as
            // empty.
            val isGroupChatListEmpty =
                newItems.filterIsInstance<GroupListItem>().isEmpty()

            val showButton= !isEmpty && getPermissionChecker().showButton

            // Worked example: no visible groups, two hidden groups, both permissions granted and
            // isFinished false. Then isEmpty is false, showButton is true, both hidden flags are
            // true, hiddenMessage is empty, and the visible section becomes a single
            // GroupEmptyItem.
            val hasHiddenGroupsToHide = hiddenGroupsItems.isNotEmpty() && !isFinished && getPermissionChecker().showButton
            val hasHiddenGroupsInList =
                hiddenGroupsItems.isNotEmpty() && !isFinished && getPermissionChecker().showHidden
            var hiddenMessage: String
            hiddenMessage =
                if (isFinished) {
                    // A finished list always uses this string. An unfinished list uses an empty
                    // message when it has no group rows, and the other string otherwise.
                    StringResolver.getString(2131832641)
                } else {
                    if (isGroupChatListEmpty) {
                        ""
                    } else {
                        StringResolver.getString(2131832635)
                    }
                }

            // 处理空群聊列表状态
            val finalNewItems =
                if (isGroupChatListEmpty && !isEmpty && getPermissionChecker().showButton) {
                    Collections.singletonList(
                        GroupEmptyItem(
                            message = StringResolver.getString(2131832646),
                            buttonText = StringResolver.getString(2131832645)
                        )
                    )
                } else {
                    newItems
                }

            setState {
                copy(
                    visibleSection = VisibleGroupSection(finalNewItems, showButton, hiddenMessage),
                    hiddenSection = HiddenGroupSection(hiddenGroups, hasHiddenGroupsInList, hasHiddenGroupsToHide),
                    isRefreshing = isRefreshing?:false,
                    isFinished = isFinished,
                    isChatListEmpty = isEmpty
                )
            }
        }else{
            // In this branch only visible items decide isChatListEmpty. Hidden groups are ignored.
            val isEmpty = newItems.isEmpty()
            setState {
                copy(
                    visibleSection = visibleSection.copy(items = newItems),
                    isRefreshing = isRefreshing?:false,
                    isChatListEmpty = isEmpty
                    )
            }
        }
    }

    /**
     * Replaces the item at index with a copy that has the new isMine value. The caller's newItems,
     * not the current state, becomes the section content. The item at index must be a
     * GroupListItem, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateItemAt(
        index: Int,
        isInVisibleGroupList: Boolean,
        isMine: Boolean,
        newItems: List<ListItem>
    ) {
        val updatedList = newItems.toMutableList()
        val originalItem = ListProtector.get(updatedList, index) as GroupListItem
        ListProtector.set(updatedList, index, originalItem.copy(
            isMine = isMine
        ))
        if (isInVisibleGroupList) {
            setState {
                copy(
                    visibleSection = visibleSection.copy(items = updatedList),
                )
            }
            return
        }
        setState {
            copy(
                hiddenSection = hiddenSection.copy(items = updatedList as List<GroupListItem>),
            )
        }
    }

    /**
     * Finds every GroupListItem with the target id and refreshes its name, avatar, member count
     * and description from newConv. It writes state only when at least one field differs.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateGroupInfo(
        oldList: List<ListItem>,
        targetConversationId: Long,
        newConv: Conversation,
        isHideGroup: Boolean
    ) {
        // With no core info there is nothing to compare, so state is left untouched.
        val coreInfo = newConv.coreInfo ?: return
        var hasChanged = false
        val visibleList = oldList.map { item ->
            if (item is GroupListItem && item.conversationId == targetConversationId) {
                val groupData = ChatMergeAnalyticsDefault.resolveOwnerName(newConv)
                // The avatar comes from resolveOwnerName, and the current avatar is kept when that
                // call returns null.
                val finalGroupAvatar = groupData ?: item.avatarUrl
                val nameChanged = coreInfo.name != item.conversationName
                // 头像比较忽略 URL 中 "?" 之后的参数
                val avatarChanged = finalGroupAvatar.substringBefore("?") != item.avatarUrl.substringBefore("?")
                val memberCountChanged = newConv.memberCount != item.memberCount
                val descriptionChanged = coreInfo.desc != item.groupIntro
                if (!nameChanged && !avatarChanged && !memberCountChanged && !descriptionChanged) {
                    item
                } else {
                    // A null name or description from coreInfo still counts as a change, but the
                    // old value is kept in the copy.
                    val conversationName = coreInfo.name ?: item.conversationName
                    val conversationDescription = coreInfo.desc ?: item.groupIntro
                    hasChanged = true
                    item.copy(
                        conversationName = conversationName,
                        avatarUrl = finalGroupAvatar,
                        memberCount = newConv.memberCount,
                        groupIntro = conversationDescription
                    )
                }
            } else {
                item
            }
        }

        // Skipping setState when nothing changed avoids sending out a new state that is identical
        // to the old one. isHideGroup decides which section receives oldList.
        if(hasChanged){
            setState {
                if (isHideGroup) {
                    copy(
                        hiddenSection = hiddenSection.copy(items = visibleList as List<GroupListItem>)
                    )
                } else {
                    copy(
                        visibleSection = visibleSection.copy(items = visibleList)
                    )
                }
            }
        }
    }

    fun reportProfileGroupListShow(isRefresh: Boolean) {
        val params = getPageParams() ?: return
        val args = params.context.args
        val trackingMap = args.trackingParams
        val enterFrom = args.enterFrom
        // A refresh always reports "change_visibility". Otherwise the enter method from the page
        // args is used.
        val enterMethod = if (isRefresh) "change_visibility" else params.context.args.enterMethod
        val isProfileOwner = hasConversationId().toFlagString()

        val visibleGroupChatList = state().visibleSection.items.filterIsInstance<GroupListItem>().joinToString(",") { it.conversationId.toString() }
        // Example: visible ids 11 and 12 with hidden id 13 give "11,12" for the visible list and
        // "11,12,13" for the total. Placeholder rows are skipped.
        val totalList = (state().visibleSection.items.filterIsInstance<GroupListItem>().map { it.conversationId } + state().hiddenSection.items.map { it.conversationId }).joinToString(",")
        val enterPosition = trackingMap["enter_position"]
        val groupId = trackingMap["group_id"]
        val isVideoAuthor = trackingMap["is_video_author"]
        val groupOwnerAccountType = trackingMap["group_owner_account_type"]

        ChatViewUtils.sendEventWithParams(
            "ttsocial_profile_group_chat_list_show",
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "is_profile_owner" to isProfileOwner,
            "visible_group_chat_list" to visibleGroupChatList,
            "total_group_chat_list" to totalList,
            "enter_position" to enterPosition,
            "group_id" to groupId,
            "is_video_author" to isVideoAuthor,
            "group_owner_account_type" to groupOwnerAccountType
        )
    }

    fun reportSaveButtonClick(isPositionChange: Boolean) {
        val enterFrom = getPageParams()?.context?.args?.enterFrom ?: ""
        // The event carries the flag as the string "1" or "0".
        val isChangeRank = if (isPositionChange) "1" else "0"
        ChatViewUtils.sendEventWithParams(
            "ttsocial_group_chat_save_btn_click",
            "enter_from" to enterFrom,
            "is_change_rank" to isChangeRank
        )
    }

    /**
     * Only the visible section is searched, and ids are matched in string form. A null id or an id
     * that is not found leaves state unchanged.
     */
    fun updateGroupStatus(nullableConversationId: String?, targetStatus: Int, newPopupMeta: PopupDisplayMeta?) {
        if (nullableConversationId == null) return
        val targetConversationId =  nullableConversationId
        val oldItem = state().visibleSection.items
            .filterIsInstance<GroupListItem>()
            .firstOrNull { it.conversationId.toString() == targetConversationId } ?: return

        val oldPreviewMeta = oldItem.previewMeta
        // Rebuilds the preview meta with the new user status. groupSize is taken from the item's
        // member count before any decrement below. A null previewMeta stays null.
        val newPreviewMeta = oldPreviewMeta?.let { meta ->

            val newGroupInfo = GroupForPreview(
                convShortId = meta.groupInfo.convShortId,
                groupName = meta.groupInfo.groupName,
                avatarUrl = meta.groupInfo.avatarUrl,
                groupSize = oldItem.memberCount,
                groupMemberLimit = meta.groupInfo.groupMemberLimit,
                groupDesc = meta.groupInfo.groupDesc,
                groupOwnerId = meta.groupInfo.groupOwnerId,
                groupOwnerName = meta.groupInfo.groupOwnerName,
                needApproval = meta.groupInfo.needApproval,
                auditQuestion = meta.groupInfo.auditQuestion,
                accessCriteriaDesc = meta.groupInfo.accessCriteriaDesc,
                groupType = meta.groupInfo.groupType,
                effectiveConfig = meta.groupInfo.effectiveConfig,
                showStatus = meta.groupInfo.showStatus
            )

            GroupPreviewDisplayMeta(
                groupInfo = newGroupInfo,
                userGroupStatus = targetStatus,
                checkResults = meta.checkResults,
                eventTracking = meta.eventTracking,
                popupDisplayMeta = if (newPopupMeta != null) {
                    val previewPrompt = oldItem.previewMeta?.popupDisplayMeta?.previewEntry
                    PopupDisplayMeta(
                        groupInfo = newPopupMeta.groupInfo,
                        userGroupStatus = newPopupMeta.userGroupStatus,
                        checkResults = newPopupMeta.checkResults,
                        groupInvitation = newPopupMeta.groupInvitation,
                        eventTracking = newPopupMeta.eventTracking,
                        previewEntry = previewPrompt
                    )
                } else {
                    oldItem.previewMeta?.popupDisplayMeta
                }

            )
        }

        val updatedItem = oldItem.copy(
            status = GroupStatus.fromCode(targetStatus),
            previewMeta = newPreviewMeta,
            memberCount = if(targetStatus == 1) oldItem.memberCount - 1 else oldItem.memberCount
        )

        val updatedList = state().visibleSection.items.map {
            if (it is GroupListItem && it.conversationId == updatedItem.conversationId) updatedItem else it
        }

        // Goes through publishState rather than setState, so the flags, messages and empty
        // placeholder are recomputed around the changed item.
        publishState(
            newItems = updatedList,
            hiddenGroups = state().hiddenSection.items,
            isFinished = state().isFinished,
            isRefreshing = null
        )
    }

    /**
     * Drops the group with the matching id, compared as a string, from both sections. It publishes
     * only when at least one list got shorter.
     */
    fun removeGroup(nullableGroupId: String?) {
        if (nullableGroupId == null) return
        val target = nullableGroupId

        val originalVisibleItems = state().visibleSection.items

        // filterIsInstance also drops any row that is not a GroupListItem, such as an empty
        // placeholder. publishState can add the placeholder back.
        val filteredVisible = originalVisibleItems
            .filterIsInstance<GroupListItem>()
            .filter { it.conversationId.toString() != target }

        val originalHiddenItems = state().hiddenSection.items

        val filteredHidden = originalHiddenItems
            .filter { it.conversationId.toString() != target }

        val isFinished = state().isFinished

        if (filteredVisible.size != originalVisibleItems.size || filteredHidden.size != originalHiddenItems.size) {
            publishState(
                newItems = filteredVisible,
                hiddenGroups = filteredHidden,
                isFinished = isFinished,
                isRefreshing = null
            )
        }
    }
}
