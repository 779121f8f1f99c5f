/*
 * Backs a paged list of group join requests and keeps the items, selection mode and selected ids
 * together in AuditRequestListState. onRefresh and onLoadMore fetch pages of 20 through
 * AuditListRegistry and hand them to processAuditResponse, which looks up contacts for the
 * applicants and inviters and builds ApplyRecord items. The selection methods rewrite the item
 * copies and selectedApplyIdList in one setState so the two stay in step. The dialog passes the
 * chosen approval to single or batch handling, which logs an analytics event, calls
 * AuditActionHandler and updates the state on success.
 */
package com.ss.android.ugc.aweme.detailpage.audit.viewmodel

import android.content.Context
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.network.model.GetAuditListResponseBody
import common.ApplyMapper
import app.ui.ApplyRecord
import common.AuditAction
import common.AuditActionHandler
import common.AuditListListener
import common.AuditListRegistry
import app.ui.AuditRequestListState
import common.ChannelDataInitializer
import common.ChannelLazy
import app.ui.ContactApiProvider
import common.ConversationHolder
import common.CoroutineLauncher
import app.ui.DeferredFactory
import app.ui.DeferredResult
import common.DialogBuilder
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.Dispatchers2
import common.ErrorResponse
import common.EventLogger
import common.LazyHelper
import common.LazyInitExperiment
import app.ui.ListState3
import common.ParamManager
import app.ui.PaymentMode2
import app.ui.ResultFactory2
import app.ui.SuccessResult2
import app.ui.ViewState

class AuditRequestListViewModel : AssemListViewModel<ViewState, ApplyRecord, Long>() {

    /**
     * These caches are used only when lazyInitMode is zero or more, when the lazies below are
     * null. They start null and are filled by the first getGroupId or getConversationId call.
     */
    var cachedConversationId: String? = null
    var cachedGroupId: Long? = null
    /**
     * Cursor for onRefresh. Only onRefresh writes it, from each non-null response, and onLoadMore
     * uses the cursor it is passed instead.
     */
    var nextCursor: Long = 0

    // 为负数时通过 lazy 取值，否则在首次访问时缓存
    val lazyInitMode: Int = LazyInitExperiment.value
    /**
     * Source of the group id and enterFrom value. The lazies and getters below all read through
     * getConversationHolder, which returns this value.
     */
    val conversationHolderLazy = ChannelLazy<ConversationHolder>(
        true,
        ChannelDataInitializer(this, ConversationHolder::class.java, null)
    )
    /**
     * These lazies exist only when lazyInitMode is negative. Otherwise they are null, and the
     * getters fall back to the cached fields.
     */
    val groupIdLazy: Lazy<Long>? =
        if (lazyInitMode < 0) lazy { getConversationHolder().groupId } else null
    val conversationIdLazy: Lazy<String>? =
        if (lazyInitMode < 0) lazy { getConversationHolder().groupId.toString() } else null
    val syncLock: Lazy<Any> = LazyHelper.lazyNewInstance { Any() }
    val enterFromLazy: Lazy<String?>? =
        if (lazyInitMode < 0) lazy { getConversationHolder().enterFrom } else null
    /**
     * Because the listener is created lazily once, onPrepared and onCleared add and remove the
     * same instance in the shared registry.
     */
    val auditListener: Lazy<AuditListListener> = LazyHelper.lazyNewInstance { AuditListListener(this) }

    // ====== 状态管理相关 ======================================================================
    override fun defaultState(): ViewState = AuditRequestListState(0)

    /**
     * Replaces only listState and keeps the selection fields as they are.
     */
    override fun newState(listState: ListState3<ApplyRecord>) {
        setState { (this as AuditRequestListState).copy(listState = listState) }
    }

    // ====== 订阅/生命周期 ====================================================================
    override fun onPrepared() {
        super.onPrepared()
        // Registration happens only after super.onPrepared. It must be undone in onCleared, or the
        // shared registry keeps holding this view model.
        AuditListRegistry.listeners.add(auditListener.value)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the instance added in onPrepared. `.value` is safe here because the lazy is
        // already initialised by then.
        AuditListRegistry.listeners.remove(auditListener.value)
    }

    //==== 选择模式相关 ===========================================================================================
    /**
     * 设置列表项的选择模式
     * @param mode 目标选择模式（单选/多选）
     */
    fun setSelectionMode(mode: PaymentMode2) {
        // A null item list becomes an empty list in both branches, so the state always ends up
        // with a non-null item list.
        val currentList = (getState_2() as AuditRequestListState).listState.items

        if (mode == PaymentMode2.SINGLE) {
            // 单选模式重置所有选中状态
            val updatedList = currentList?.map { it.copy(selectionMode = mode, isSelected = false) } ?: emptyList()
            setState {
                (this as AuditRequestListState).copy(
                    listState = updateListState(updatedList),
                    selectionMode = mode,
                    isAllSelected = false,
                    selectedApplyIdList = emptyList()
                )
            }
            return
        }
        // 多选模式保持现有选中状态
        val updatedList = currentList?.map { it.copy(selectionMode = mode) } ?: emptyList()
        // Switching to multi-select keeps isAllSelected and selectedApplyIdList as they are.
        setState {
            (this as AuditRequestListState).copy(
                listState = updateListState(updatedList),
                selectionMode = mode
            )
        }
    }

    /**
     * 构建新的列表状态
     * @param items 列表数据源
     */
    fun updateListState(items: List<ApplyRecord>): ListState3<ApplyRecord> {
        // Copies the current listState and swaps only the items, keeping every other list field.
        // Callers use it inside setState so the new items go into the same update as the selection
        // fields.
        return (getState_2() as AuditRequestListState).listState.copy(
            items = items
        )
    }

    //==== 列表项选中状态 ===========================================================================================
    fun setItemChecked(applyId: Long, isSelected: Boolean) {
        // When no items are loaded yet there is nothing to toggle. An applyId that is not in the
        // list also changes nothing.
        val currentList = (getState_2() as AuditRequestListState).listState.items ?: return

        // 创建可修改的列表副本
        val newList = currentList.toMutableList()

        // 通过 applyId 找到对应项
        val index = newList.indexOfFirst { it.info.applyId == applyId }
        // Only the first item with a matching applyId is updated.
        if (index != -1) {
            // 更新选中状态
            ListProtector.set(
                newList,
                index,
                (ListProtector.get(newList, index) as ApplyRecord).copy(isSelected = isSelected)
            )

            // 计算所有项是否选中
            val isAllSelected = newList.all { item -> item.isSelected }

            // Example: with three items where two are selected, checking the third makes
            // isAllSelected true and the selected id list hold all three ids in list order.
            val selectedItems = mutableListOf<ApplyRecord>()
            // 过滤所有选中的项
            selectedItems.addAll(newList.filter { item -> item.isSelected })

            val selectedList = selectedItems.map { item -> item.info.applyId }

            // 统一更新状态
            setState {
                (this as AuditRequestListState).copy(
                    listState = updateListState(newList),
                    isAllSelected = isAllSelected,
                    selectedApplyIdList = selectedList
                )
            }
        }
    }

    //=== 弹窗 ===========================================================================================
    // 显示审核确认弹窗
    fun showAuditDialog(context: Context, applyRecord: ApplyRecord?) {
        // The selected count is read before the dialog is built, so the plural message shows the
        // count at the moment the dialog opens.
        val selectedListSize = (getState_2() as AuditRequestListState).selectedApplyIdList.size
        // 单条处理时使用 applyId，批量处理时使用已选中的数量
        if (applyRecord?.info?.applyId == null && selectedListSize == 0) {
            return // 没有可处理的申请
        }
        // A record with an applyId always takes the single path, even when other items are
        // selected.
        val isSingle = applyRecord?.info?.applyId != null
        val messageString = if (isSingle) {
            context.getString(R.string.im_group_apply_single_message)
        } else {
            context.resources.getQuantityString(
                R.plurals.im_group_apply_many_message,
                selectedListSize,
                selectedListSize
            )
        }
        val builder = DialogBuilder(context)
        // The dialog cannot be dismissed by cancelling, so it is closed only through the actions
        // set up by DialogHelper3.
        builder.isCancelable = false
        builder.setMessage(messageString)
        // The only action wired here is APPROVE. It goes to handleSingleAudit for a single record
        // and to handleBatchAudit for the current selection.
        DialogHelper3.setupActions(builder) {
            if (isSingle) {
                applyRecord?.let {
                    handleSingleAudit(
                        context,
                        AuditAction.APPROVE,
                        it
                    )
                }
            } else {
                handleBatchAudit(context, AuditAction.APPROVE)
            }
        }
        DialogShower(builder).show()
    }

    // ====== 数据加载相关 ======================================================================

    fun getConversationHolder(): ConversationHolder = conversationHolderLazy.value

    /**
     * The lookup order is the lazy value, then the cached field, then a fresh read from the holder
     * that also fills cachedGroupId. Later calls therefore skip the holder.
     */
    fun getGroupId(): Long =
        groupIdLazy?.value ?: cachedGroupId ?: getConversationHolder().groupId.also { cachedGroupId = it }

    /**
     * The conversation id is the group id turned into a string. For example, group id 42 gives
     * "42" and stores "42" in cachedConversationId.
     */
    fun getConversationId(): String =
        conversationIdLazy?.value ?: cachedConversationId ?: getConversationHolder().groupId.also { cachedConversationId = it.toString() }.toString()


    /**
     * A null response is stored as an IllegalStateException on the deferred, and
     * processAuditResponse's catch turns failures into ErrorResponse.
     */
    override suspend fun onRefresh(): ResultFactory2<Long> {
        val deferred = DeferredFactory.create<GetAuditListResponseBody?>()

        val groupId = getGroupId()
        // The refresh starts from the cursor saved by the last refresh, which is 0 on the first
        // call.
        val cursor = nextCursor

        val response = AuditListRegistry.fetchAuditList(
            count = 20,
            groupId = groupId,
            cursor = cursor
        )

        // 处理响应结果
        if (response != null) {
            // The cursor is saved only when a response arrives. After a failure the next refresh
            // reuses the old cursor.
            nextCursor = response.nextCursor // 更新游标
            deferred.setValue(response)
        } else {
            deferred.setException(IllegalStateException("unknown error"))
        }

        return processAuditResponse(deferred)
    }

    // 处理审核列表加载更多
    override suspend fun onLoadMore(lastCursor: Long): ResultFactory2<Long> {
        val deferred = DeferredFactory.create<GetAuditListResponseBody?>()

        val groupId = getGroupId()
        // This call uses the cursor from the paging framework and does not touch nextCursor.
        val response = AuditListRegistry.fetchAuditList(
            count = 20,
            groupId = groupId,
            cursor = lastCursor
        )

        // 处理响应结果
        if (response != null) {
            deferred.setValue(response)
        } else {
            deferred.setException(IllegalStateException("unknown error"))
        }

        return processAuditResponse(deferred)
    }

    /**
     * Every path returns a result: a null body gives an empty success, a thrown exception gives
     * ErrorResponse, and otherwise the result is a page or a final success depending on hasMore.
     */
    suspend fun processAuditResponse(deferred: DeferredResult<GetAuditListResponseBody?>): ResultFactory2<Long> {
        return try {
            val response = deferred.await() ?: return SuccessResult2(emptyList())
            val audits = response.audits

            // 1. 获取联系人信息
            val userIds = mutableSetOf<String>().apply {
                // The set removes duplicate ids. For example, two requests from user 7, both
                // invited by user 9, produce the lookup ids {"7", "9"}.
                audits.forEach { audit ->
                    add(audit.applyUserId.toString())
                }
                audits.forEach { audit ->
                    add(audit.inviteUser.toString())
                }
            }

            // If no contact API is available, contactList is null and each audit is mapped with an
            // empty contact list.
            val contactApi: IMContactApi? = ContactApiProvider.get()
            val contactList = contactApi?.repository()?.fetchContacts(
                "group_chat_management",
                ArrayList(userIds),
                false,
                false,
                false
            )

            // 2. 转换列表项
            val applyRecordList = audits.map { audit ->
                ApplyRecord(
                    ApplyMapper.process(audit, contactList.orEmpty()),
                    (getState_2() as AuditRequestListState).selectionMode,
                    (getState_2() as AuditRequestListState).isAllSelected
                )
            }

            // 3. 更新选中状态
            val selectedList = ArrayList((getState_2() as AuditRequestListState).selectedApplyIdList)
            // Ids of new items that arrive already selected are added after the ids kept from
            // earlier pages.
            selectedList.addAll(
                applyRecordList.filter { item -> item.isSelected }
                    .map { item -> item.info.applyId }
            )
            // auditListSize holds the size of the latest page only, and handleBatchAudit uses it
            // as the request count when everything is selected.
            setState {
                (this as AuditRequestListState).copy(
                    auditListSize = response.audits.size,
                    selectedApplyIdList = selectedList
                )
            }
            // 4. 返回结果
            if (response.hasMore) {
                // hasMore decides whether paging continues. The page result carries the response's
                // nextCursor as the key for onLoadMore.
                ResultFactory2.page(
                    nextKey = response.nextCursor,
                    data = applyRecordList
                )
            } else {
                SuccessResult2(applyRecordList)
            }
        } catch (e: Exception) {
            // Any exception, including one rethrown by await, becomes an ErrorResponse instead of
            // escaping the coroutine.
            ErrorResponse(throwable = e)
        }
    }

    //=== 审核处理相关 ===========================================================================================
    fun handleSingleAudit(
        context: Context,
        action: AuditAction,
        applyRecord: ApplyRecord
    ) {
        // 埋点
        EventLogger.logEvent(
            "handle_group_audit_request",
            getConversationId(),
            arrayOf(
                "enter_from" to getConversationHolder().enterFrom,
                "operation" to if (action == AuditAction.APPROVE) "accept" else "decline",
                "is_batch" to "0",
                "request_num" to "1"
            ),
            ParamManager.analyticsParams
        )

        // The event is logged before the request starts, so it is recorded whether or not the
        // audit succeeds.
        CoroutineLauncher.launch(getAssemVMScope(), Dispatchers2.io) {
            AuditActionHandler.handleSingle(context, getGroupId(), applyRecord, action).onSuccess {
                // 状态更新
                val updateItems = (getState_2() as AuditRequestListState).listState.items
                    ?.filterNot { it.info.applyId == applyRecord.info.applyId }
                    ?: emptyList()
                // On success, every item with the handled applyId is removed from the list.
                setState {
                    (this as AuditRequestListState).copy(
                        listState = updateListState(updateItems)
                    )
                }
            }
        }
    }

    fun handleBatchAudit(
        context: Context,
        action: AuditAction
    ) {
        val state = getState_2() as AuditRequestListState
        // With nothing selected, the method returns before logging the event or sending any
        // request.
        if (state.selectedApplyIdList.isEmpty()) {
            return
        }
        // Example: with everything selected after a last page of 20, request_num is "20". With
        // three ids picked by hand it is "3".
        val requestNum = (if (state.isAllSelected) {
            state.auditListSize
        } else {
            state.selectedApplyIdList.size
        }).toString()

        // 埋点
        EventLogger.logEvent(
            "handle_group_audit_request",
            getConversationId(),
            arrayOf(
                "enter_from" to getConversationHolder().enterFrom,
                "operation" to if (action == AuditAction.APPROVE) "accept" else "decline",
                "is_batch" to "1",
                "request_num" to requestNum
            ),
            ParamManager.analyticsParams
        )
        // The selected ids are read again from the current state when the request is sent.
        withState { current ->
            val auditState = current as AuditRequestListState
            AuditActionHandler.handleBatch(
                context,
                getGroupId(),
                auditState.selectedApplyIdList,
                action
            ).onSuccess {
                // 成功时清空选中并退出管理模式
                setState {
                    (this as AuditRequestListState).copy(
                        selectedApplyIdList = emptyList(),
                        isAllSelected = false
                    )
                }
                // After the selection is cleared, this call also switches every item back to
                // single mode with isSelected false.
                setSelectionMode(PaymentMode2.SINGLE)
            }
        }
    }
}
