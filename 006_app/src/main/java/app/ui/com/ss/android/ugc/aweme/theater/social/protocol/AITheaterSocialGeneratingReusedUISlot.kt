/*
 * Renders a chat card for an AI-generated video while its generation task is pending, failed or
 * expired, and wires the card's retry and action controls to the creation launcher. dh routes list
 * binds into onBind. onBind resets the views, records per-message task state in TaskStatusHelper,
 * draws the cover and the avatar stack, starts a progress ticker, and then picks the final look
 * from the task status, the error code and an expiry time. showStatus swaps the loading look for
 * an error look and sets click handlers, and resetViews swaps it back. generatingJob is shared by
 * onBind, LJJI and unBind, and each of them cancels it before replacing or clearing it.
 */
package com.ss.android.ugc.aweme.theater.social.protocol

import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.vm.SkeletonLayoutCellFragmentScopeViewModel
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.tools.chat.data.CameoMentionInfo
import app.ui.AIResourceKeys
import app.ui.AIResourceServices
import app.ui.AITheaterFeatureServices
import app.ui.AccountServiceHolder
import app.ui.ActionButton
import app.ui.AssemBindable
import app.ui.AssemExtensions
import app.ui.AssemViewModelKeys
import app.ui.AttrResolver
import app.ui.AvatarStackBuilder
import app.ui.AvatarStackWidget
import app.ui.ButtonStateListener
import app.ui.ConversationHelper
import app.ui.CreationEntryGuide
import app.ui.DeleteMessageSetting
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.ErrorLogger
import app.ui.FragmentFinder
import app.ui.FragmentScopeOwner
import app.ui.GeneratingCardItem
import app.ui.GeneratingCardState
import app.ui.GeneratingExpireSetting
import app.ui.ImageLoader
import app.ui.ImageRoundingConfig
import app.ui.ImageRoundingOptions
import app.ui.ImageUrlModel
import app.ui.LayoutFillMode
import app.ui.LayoutInflaterUtil
import app.ui.ListItem
import app.ui.LocalFile
import app.ui.MessageCellItem
import app.ui.MessageCellItems
import app.ui.MessageDeleter
import app.ui.MessageSender
import app.ui.PayloadItem
import app.ui.PromptContentType
import app.ui.ReusedItemHolder
import app.ui.TaskReporter
import app.ui.TaskStatus
import app.ui.TaskStatusHelper
import app.ui.TaskUpdatePayload
import app.ui.TheaterResources
import app.ui.UserService
import app.ui.ViewModelScopes
import app.ui.ViewUtils
import app.ui.VisibilityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as a recycled list cell: the framework binds through dh, LJJI and unBind run the same
 * teardown, Qh and Yc do nothing, and bb accepts every payload.
 */
class AITheaterSocialGeneratingReusedUISlot :
    ReusedUISlotAssem<AITheaterSocialGeneratingReusedUISlot>(), AssemBindable<GeneratingCardItem> {

    /**
     * Handle of the progress ticker launched in onBind on lifecycleScope; it is null when no
     * ticker has been started or after teardown.
     */
    var generatingJob: Job? = null

    /**
     * Looked up through FragmentScopeOwner rather than per slot; hasActiveFragment adds message
     * uuids to its shownUuids set to tell a first sighting from a repeat.
     */
    val skeletonLayoutCellFragmentScopeViewModel: SkeletonLayoutCellFragmentScopeViewModel by AssemExtensions.assemViewModel(
        this,
        AssemViewModelKeys.keyOf(this, SkeletonLayoutCellFragmentScopeViewModel::class),
        FragmentScopeOwner,
        ViewModelScopes.DEFAULT,
        { SkeletonLayoutCellFragmentScopeViewModel::class.java.name },
        null,
        { it }
    )

    /**
     * Looked up once when the slot is created and may be null; every use goes through ?., so
     * events are dropped when it is missing.
     */
    val messageSender: MessageSender? = AITheaterFeatureServices.get()?.messageSender()

    // ===== 懶加載屬性 =====
    val loadingSpinner: TuxSpinner by lazy { containerView.findViewById<TuxSpinner>(R.id.theater_generating_loading) }
    /**
     * These lookups are lazy, so containerView must already hold its views before any of them is
     * first read; after that the found view is kept for the slot's life.
     */
    val retryIconView: TuxIconView by lazy { containerView.findViewById<TuxIconView>(R.id.theater_generating_retry_icon) }
    val containerLayout: ViewGroup by lazy { containerView.findViewById<ViewGroup>(R.id.theater_generating_container) }
    val avatarView: SmartImageView by lazy { containerView.findViewById<SmartImageView>(R.id.theater_generating_cover) }
    val avatarStackView: AvatarStackWidget by lazy { containerView.findViewById<AvatarStackWidget>(R.id.theater_generating_avatar_stack) }
    val progressText: TuxTextView by lazy { containerView.findViewById<TuxTextView>(R.id.theater_generating_progress) }
    val statusText: TuxTextView by lazy { containerView.findViewById<TuxTextView>(R.id.theater_generating_status) }
    val iconView: TuxIconView by lazy { containerView.findViewById<TuxIconView>(R.id.theater_generating_state_icon) }
    val actionTextView: TuxTextView by lazy { containerView.findViewById<TuxTextView>(R.id.theater_generating_state_title) }
    val actionButton: ActionButton by lazy { containerView.findViewById<ActionButton>(R.id.theater_generating_action) }

    /**
     * Returns true only the first time the bound message is seen while the hosting fragment is alive.
     */
    fun hasActiveFragment(): Boolean {
        // Only IllegalArgumentException is caught; it is logged together with the parent, and the
        // method then falls through to false.
        try {
            val fragment: Fragment? = FragmentFinder.findFragment(this)
            // The fragment must be found, must not be removing or detached, and must still have a
            // fragment manager; otherwise false is returned without touching shownUuids.
            if (fragment != null && !fragment.isRemoving && !fragment.isDetached && fragment.fragmentManager != null) {
                val viewModel = skeletonLayoutCellFragmentScopeViewModel
                val itemHolder = LLJJJIL
                // The bound cell item comes from LLJJJIL cast to ReusedItemHolder, and its message
                // uuid is the key recorded in shownUuids.
                val uuid = MessageCellItems.getMessage((itemHolder as ReusedItemHolder?)?.item as MessageCellItem?).uuid
                if (viewModel.shownUuids.add(uuid)) {
                    return true
                }
            }
        } catch (e: IllegalArgumentException) {
            ErrorLogger.logException(e, "AITheaterSocialGeneratingReusedUISlot: $parent")
        }
        return false
    }

    /**
     * Same teardown as unBind: it stops the ticker, empties the avatar stack with a blank
     * AvatarStackBuilder and restores the loading look, so a recycled slot shows no stale card.
     */
    override fun LJJI() {
        generatingJob?.cancel(null)
        generatingJob = null
        avatarStackView.setConfig(AvatarStackBuilder())
        avatarStackView.refresh()
        resetViews()
    }

    override fun Qh() {}

    /**
     * The order matters. resetViews runs first so an earlier error look is cleared, then come the
     * bookkeeping, the cover, the avatars and the ticker, and last the status decision, which may
     * call showStatus to override the loading look.
     */
    override fun onBind(item: GeneratingCardItem) {
        resetViews()
        val card = item.aigcCard()
        var cameoInfos: List<CameoMentionInfo>? = null
        val firstTaskId = card?.taskInfo?.taskId
        if (firstTaskId != null) {
            // A message uuid whose stored state is 0 is handled once: an update event is sent, the
            // state moves to 1 under both the uuid and the task id, and the progress text gets a
            // starting value.
            if (TaskStatusHelper.getTaskState(messageUuid = item.messageModel().wrapper.message.uuid) == 0) {
                reportMessageUpdate(item)
                TaskStatusHelper.setTaskState(1, item.messageModel().wrapper.message.uuid, firstTaskId)
                val progressTxt = context?.getString(2131826249, 0) ?: ""
                // If the string formatted with 0 ends in "%" or is empty because there is no
                // context, the text shows "1%"; any other result is shown as it is. The ticker
                // overwrites it when it first runs.
                progressText.text = if (progressTxt.endsWith("%") || progressTxt == "") "1%" else progressTxt
            }
            // When the task id is stored with state 2, a delete-failure event and a delete report
            // are sent. The state is then moved to 3, so this runs once, and the message is
            // deleted only if DeleteMessageSetting is on.
            if (TaskStatusHelper.getTaskState(taskId = firstTaskId) == 2) {
                messageSender?.sendEvent(
                    null,
                    firstTaskId,
                    "message_delete_fail",
                    "message_uuid: ${item.messageModel().wrapper.message.uuid}"
                )
                TaskReporter.reportMessageDelete(
                    item.messageModel().wrapper.message.uuid,
                    item.messageModel().wrapper.message.msgId.toString(),
                    firstTaskId
                )
                TaskStatusHelper.setTaskState(3, null, firstTaskId)
                if (DeleteMessageSetting.enabled.value) {
                    MessageDeleter.delete(item.messageModel().wrapper.message, false, null)
                }
            }
        }

        // The cover image and its fallback background share a 12dp corner radius, so the loaded
        // image and the placeholder have the same shape.
        val roundingOptions = ImageRoundingOptions()
        roundingOptions.cornerRadius = DimensionUtils.dpToPx(12)
        val displayConfig = ImageRoundingConfig(roundingOptions)

        val avatarBgDrawable = GradientDrawable()
        avatarBgDrawable.cornerRadius = DimensionUtils.dpToPx(12)
        val slotContext = context
        // Falls back to color 0 when there is no context or the attribute does not resolve.
        avatarBgDrawable.setColor((if (slotContext != null) AttrResolver.getColor(2131100558, slotContext) else null) ?: 0)

        val resourceService = AIResourceServices.get()
        val avatarImagePath = resourceService?.getResourcePath(AIResourceKeys.GENERATING_PLACEHOLDER)

        // The cover is loaded from a local file path supplied by AIResourceServices; a null, blank
        // or missing path falls back to the rounded color drawable alone.
        if (avatarImagePath != null && !avatarImagePath.isBlank() && LocalFile(avatarImagePath).exists()) {
            val request = ImageLoader.load(ImageUrlModel(listOf(LocalFile(avatarImagePath).toURI().toString())))
            request.roundingConfig = displayConfig
            request.into(avatarView)
            request.placeholder(avatarBgDrawable)
            ViewUtils.display(request)
        } else {
            avatarView.setPlaceholderImage(avatarBgDrawable)
        }

        // A 1dp stroke border drawn as the view background, plus 1dp padding on each side, keeps
        // the image inside the border.
        val avatarBorder = GradientDrawable()
        avatarBorder.shape = GradientDrawable.RECTANGLE
        avatarBorder.cornerRadius = DimensionUtils.dpToPx(12)
        avatarBorder.setStroke(
            DensityUtils.roundToPx(DimensionUtils.dpToPx(1)),
            AttrResolver.getColor(2131100593, avatarView.context) ?: 0
        )
        avatarView.background = avatarBorder
        avatarView.setPadding(
            DensityUtils.roundToPx(DimensionUtils.dpToPx(1)),
            DensityUtils.roundToPx(DimensionUtils.dpToPx(1)),
            DensityUtils.roundToPx(DimensionUtils.dpToPx(1)),
            DensityUtils.roundToPx(DimensionUtils.dpToPx(1))
        )

        val videoCard = item.aigcCard()
        // Avatar URLs come from the cameos of the first video only, taking each cameo's first
        // thumbnail URL. Cameos without one are dropped, and a null chain gives an empty list.
        val avatarUrls = videoCard?.videoCardContent?.video?.firstOrNull()?.cameoInfos
            ?.mapNotNull { it.userBaseInfo?.avatar?.imageThumb?.urlList?.firstOrNull() }
            .orEmpty()
        val totalAvatars = avatarUrls.size
        val limitCount = AITheaterFeatureServices.get()?.settings()?.maxAvatarCount() ?: 3
        // Example: 5 avatar URLs with the default limit of 3 show 3 avatars, and 2 URLs show 2.
        val showLimit = minOf(totalAvatars, limitCount)

        val avatarStackConfig = AvatarStackBuilder()
        avatarStackConfig.avatars(avatarUrls.take(showLimit))
        avatarStackConfig.avatarSizeDp(56)
        // Hollow sizes and offsets are zeroed; each 56dp avatar gets a 4dp outline and overlaps
        // its neighbour by 8dp.
        avatarStackConfig.hollowContentSizePx(0)
        avatarStackConfig.hollowIconSizePx(0)
        avatarStackConfig.hollowOffsetPx(0, 0)
        avatarStackConfig.showLimit(showLimit)
        avatarStackConfig.outlineWidthPx(DensityUtils.roundToPx(DimensionUtils.dpToPx(4)))
        avatarStackConfig.overlapSizePx(DensityUtils.roundToPx(DimensionUtils.dpToPx(8)))
        avatarStackConfig.build()
        avatarStackView.applyConfig(avatarStackConfig)

        // Cancelling first means a rebind of the same slot does not leave an older ticker writing
        // the progress text.
        generatingJob?.cancel(null)
        // The ticker starts percent at 1 and raises it by one each second until it sticks at 99,
        // which it reaches after 98 seconds. The taskInfo check does not change while the loop
        // runs, so the loop ends when the job is cancelled, and it never starts when the card has
        // no taskInfo.
        generatingJob = lifecycleScope.launch {
            var percent = 1
            while (isActive && videoCard?.taskInfo != null) {
                progressText.text = context?.getString(2131826249, percent) ?: ""
                delay(1000L)
                if (percent < 99) {
                    percent++
                }
            }
        }

        statusText.text = TheaterResources.getString(2131826248)

        // Without taskInfo nothing below runs: no models are built and the card keeps the loading
        // look.
        val taskInfo = item.aigcCard()?.taskInfo ?: return

        // The current user's uid fills the self mention in both models built below.
        val uid = (AccountServiceHolder.get() as UserService).curUser.uid
        val conversationId = item.messageModel().wrapper.message.conversationId
        val conversationInfo = ConversationHelper.getConversation(conversationId)?.info()
        // The peer uid is filled only for a single chat; in other conversations the peer mention
        // carries a null uid.
        val peerUid = if (conversationInfo != null && conversationInfo.isSingleChat) {
            ConversationHelper.getSingleChatPeerUid(conversationId).toString()
        } else {
            null
        }

        // 1️⃣ 获取 clientTaskId 对应的本地任务参数
        val clientTaskId = taskInfo.clientTaskId
        // Looks up task parameters saved under the key "clientTaskId" plus the id, e.g.
        // "clientTaskId42" for id 42. A null or empty id, or an empty stored value, gives null.
        val localTaskParams = clientTaskId
            ?.takeIf { it.isNotEmpty() }
            ?.let { TaskStatusHelper.keva.getString("clientTaskId$it", null) }
            ?.takeIf { it.isNotEmpty() }

        // 2️⃣ 提取公共的 mention 列表
        val currentUserMention = listOf(
            MentionDataItem(null, null, uid, null, 0L, null, null, 1, false, null, null, null, false)
        )
        val conversationMention = listOf(
            MentionDataItem(null, null, peerUid, null, 0L, null, null, 1, false, null, null, null, false)
        )

        // inputBlocks stays null when the card has no prompt, becomes an empty list when the
        // prompt or the parsed result is empty, and otherwise holds the parsed blocks.
        var inputBlocks: List<InputBlock>? = null
        val prompt = item.aigcCard()?.messageContext?.promptInfo?.prompt
        if (prompt != null) {
            cameoInfos = item.aigcCard()?.videoCardContent?.video?.firstOrNull()?.cameoInfos
            if (prompt.isEmpty()) {
                inputBlocks = emptyList()
            } else {
                val blocks = ArrayList<InputBlock>()
                inputBlocks = blocks
                // Example: a prompt of text "  hi " followed by a cameo with cameo_id "c1" gives
                // [text "hi", mention c1, text " "]; parts of any other type are skipped.
                for (content in prompt) {
                    val type = content.type
                    if (type == PromptContentType.TEXT.type) {
                        val text = content.text?.trim()
                        if (!text.isNullOrEmpty()) {
                            blocks.add(InputBlock.ofText(text))
                        }
                        continue
                    }
                    if (type == PromptContentType.CAMEO.type) {
                        val cameoIdValue = content.cameo?.get("cameo_id")
                        // Only a non-empty String cameo_id is kept. Anything else becomes null and
                        // then matches only cameos whose id is also null.
                        val cameoId = (cameoIdValue as? String)?.takeIf { it.length > 0 }
                        val matchingCameos = cameoInfos?.filter { it.cameoAssetInfo?.cameoId == cameoId }
                        val cameoInfo = matchingCameos?.firstOrNull()
                        // When no cameo matches, the mention still carries the cameo id but has a
                        // null avatar, nickname and user id.
                        val mentionDataItem = MentionDataItem(
                            cameoInfo?.userBaseInfo?.avatar?.imageThumb?.urlList?.firstOrNull(),
                            cameoInfo?.userBaseInfo?.nickname,
                            cameoInfo?.userBaseInfo?.userId,
                            null,
                            0L,
                            cameoId,
                            null,
                            1,
                            false,
                            null,
                            null,
                            null,
                            false
                        )
                        blocks.add(InputBlock.ofMention(null, mentionDataItem))
                        blocks.add(InputBlock.ofText(" "))
                    }
                }
                if (blocks.isEmpty()) {
                    inputBlocks = emptyList()
                }
            }
        }

        // 3️⃣ 生成 draftParams（草稿）
        val draftParams = AIGCSocialModel(
            currentUserMention,
            conversationMention,
            conversationId = item.messageModel().wrapper.message.conversationId,
            inputBlockList = inputBlocks,
            clientTaskId = taskInfo.clientTaskId,
            extraParams = null,
            taskParams = localTaskParams
        )

        // 4️⃣ 生成 sourceParams（来源）
        val sourceParams = AIGCSocialModel(
            listOf(MentionDataItem(null, null, uid, null, 0L, null, null, 1, false, null, null, null, false)),
            listOf(MentionDataItem(null, null, peerUid, null, 0L, null, null, 1, false, null, null, null, false)),
            conversationId = item.messageModel().wrapper.message.conversationId,
            inputBlockList = null,
            clientTaskId = taskInfo.clientTaskId,
            extraParams = null,
            taskParams = localTaskParams
        )

        // 5️⃣ 处理各种错误/状态
        val taskId = taskInfo.taskId
        // createdAt is compared with System.currentTimeMillis, so it is treated as milliseconds.
        // For example, createdAt 1,000,000 with an expiry setting of 600 seconds expires once the
        // clock passes 1,600,000.
        val expireTimeMs = item.messageModel().wrapper.message.createdAt +
            GeneratingExpireSetting.expireSeconds.value.toInt() * 1000

        // Expiry is checked before the task status, so an expired card gets the expired look
        // whatever its status or error code.
        if (System.currentTimeMillis() > expireTimeMs) {
            val expired = GeneratingCardState.EXPIRED
            // Each failure report is guarded by the delete state stored for the message uuid and
            // is skipped when that state already equals the target state's type. The look itself
            // is shown either way.
            if (TaskStatusHelper.getDeleteState(item.messageModel().wrapper.message.uuid) != expired.type) {
                reportRealMessageFail(item, 10006)
                TaskReporter.reportGenerateFail(
                    0,
                    10006,
                    item.messageModel().wrapper.message.uuid,
                    item.messageModel().wrapper.message.msgId.toString(),
                    taskInfo.clientTaskId
                )
            }
            showStatus(expired, sourceParams, null, -1L)
        } else {
            val errorCode = taskInfo.error?.code
            val status = taskInfo.status
            // CREATED and PROCESSING keep the loading look. They only send the show report, and
            // only when hasActiveFragment records the uuid for the first time.
            if (status != TaskStatus.CREATED.type && status != TaskStatus.PROCESSING.type) {
                // COMPLETED does not call showStatus. It sends a delete-failure event and a delete
                // report, then stores NOT_DELETE so that later binds skip them.
                if (status == TaskStatus.COMPLETED.type) {
                    val notDelete = GeneratingCardState.NOT_DELETE
                    if (TaskStatusHelper.getDeleteState(item.messageModel().wrapper.message.uuid) != notDelete.type) {
                        if (taskId != null) {
                            messageSender?.sendEvent(
                                null,
                                taskId,
                                "message_delete_fail",
                                "message_uuid: ${item.messageModel().wrapper.message.uuid}"
                            )
                        }
                        TaskReporter.reportMessageDelete(
                            item.messageModel().wrapper.message.uuid,
                            item.messageModel().wrapper.message.msgId.toString(),
                            taskInfo.clientTaskId
                        )
                        TaskStatusHelper.setDeleteState(notDelete.type, item.messageModel().wrapper.message.uuid)
                    }
                } else if (status == TaskStatus.FAILED.type) {
                    // The error codes 3003041 and 3019014 are routed to VIOLATION; any other
                    // failure code, including null, goes to GENERATION below.
                    if (errorCode != null && (errorCode == 3003041 || errorCode == 3019014)) {
                        val violation = GeneratingCardState.VIOLATION
                        if (TaskStatusHelper.getDeleteState(item.messageModel().wrapper.message.uuid) != violation.type) {
                            reportRealMessageFail(item, errorCode)
                            TaskReporter.reportGenerateFail(
                                0,
                                errorCode,
                                item.messageModel().wrapper.message.uuid,
                                item.messageModel().wrapper.message.msgId.toString(),
                                taskInfo.clientTaskId
                            )
                        }
                        // Returning here skips the GENERATION branch that follows.
                        showStatus(violation, draftParams, errorCode.toString(), 0L)
                        return
                    }
                    val generation = GeneratingCardState.GENERATION
                    if (TaskStatusHelper.getDeleteState(item.messageModel().wrapper.message.uuid) != generation.type) {
                        reportRealMessageFail(item, errorCode)
                        TaskReporter.reportGenerateFail(
                            0,
                            errorCode,
                            item.messageModel().wrapper.message.uuid,
                            item.messageModel().wrapper.message.msgId.toString(),
                            taskInfo.clientTaskId
                        )
                    }
                    showStatus(generation, draftParams, errorCode.toString(), 0L)
                } else if (status != null) {
                    val generation = GeneratingCardState.GENERATION
                    if (TaskStatusHelper.getDeleteState(item.messageModel().wrapper.message.uuid) != generation.type) {
                        reportRealMessageFail(item, errorCode)
                        TaskReporter.reportGenerateFail(
                            0,
                            errorCode,
                            item.messageModel().wrapper.message.uuid,
                            item.messageModel().wrapper.message.msgId.toString(),
                            taskInfo.clientTaskId
                        )
                    }
                    showStatus(generation, draftParams, errorCode.toString(), 0L)
                } else if (errorCode != null) {
                    if (errorCode != 3003041 && errorCode != 3019014) {
                        val generation = GeneratingCardState.GENERATION
                        if (TaskStatusHelper.getDeleteState(item.messageModel().wrapper.message.uuid) != generation.type) {
                            reportRealMessageFail(item, errorCode)
                            TaskReporter.reportGenerateFail(
                                0,
                                errorCode,
                                item.messageModel().wrapper.message.uuid,
                                item.messageModel().wrapper.message.msgId.toString(),
                                taskInfo.clientTaskId
                            )
                        }
                        showStatus(generation, draftParams, errorCode.toString(), 0L)
                    } else {
                        val violation = GeneratingCardState.VIOLATION
                        if (TaskStatusHelper.getDeleteState(item.messageModel().wrapper.message.uuid) != violation.type) {
                            reportRealMessageFail(item, errorCode)
                            TaskReporter.reportGenerateFail(
                                0,
                                errorCode,
                                item.messageModel().wrapper.message.uuid,
                                item.messageModel().wrapper.message.msgId.toString(),
                                taskInfo.clientTaskId
                            )
                        }
                        showStatus(violation, draftParams, errorCode.toString(), 0L)
                    }
                } else if (hasActiveFragment()) {
                    TaskReporter.reportGeneratingShow(
                        1,
                        item.messageModel().wrapper.message.conversationId,
                        "generating_aitheater_video"
                    )
                }
            } else if (hasActiveFragment()) {
                TaskReporter.reportGeneratingShow(
                    1,
                    item.messageModel().wrapper.message.conversationId,
                    "generating_aitheater_video"
                )
            }
        }
    }

    /**
     * Enters the creation launcher with the given params only when the feature service exists and
     * its settings report creation enabled. Otherwise it shows CreationEntryGuide for the slot's
     * activity, which is null when there is no context.
     */
    fun openCreationLauncher(params: IAITheaterCreationLauncher.EnterParams) {
        val service = AITheaterFeatureServices.get()
        if (service != null) {
            val settings = service.settings()
            if (settings != null && settings.isCreationEnabled()) {
                val slotContext = context
                if (slotContext != null) {
                    AITheaterFeatureServices.get()?.creationLauncher()?.enter(params, slotContext, false)
                }
                // Returns even when the context is null, so on the enabled path a missing context
                // neither enters the launcher nor falls through to the guide.
                return
            }
        }
        val slotContext = context
        val activity = if (slotContext != null) AssemExtensions.findActivity(slotContext) else null
        CreationEntryGuide.show(activity)
    }

    override fun Yc(payload: Any) {}

    /**
     * Sends a real_message_fail event with the error code and the progress stage, which is -1 when
     * unknown; nothing is sent when the task id is null.
     */
    fun reportRealMessageFail(item: GeneratingCardItem, errorCode: Int?) {
        val stage = item.aigcCard()?.taskInfo?.progress?.stage ?: -1
        val taskId = item.aigcCard()?.taskInfo?.taskId
        if (taskId != null) {
            messageSender?.sendEvent(
                errorCode,
                taskId,
                "real_message_fail",
                "message_uuid: ${item.messageModel().wrapper.message.uuid} stage: $stage"
            )
        }
    }

    /**
     * Sends the task status and stage as strings, with -1 for missing values; e.g. status null and
     * stage 2 give "-1" and "2". Nothing is sent without a task id.
     */
    fun reportMessageUpdate(item: GeneratingCardItem) {
        val taskStatus = item.aigcCard()?.taskInfo?.status ?: -1
        val progressStage = item.aigcCard()?.taskInfo?.progress?.stage ?: -1
        val taskId = item.aigcCard()?.taskInfo?.taskId
        if (taskId != null) {
            messageSender?.sendParams(
                taskId,
                mapOf(
                    "msg_scene" to "real_message_update",
                    "message_uuid" to item.messageModel().wrapper.message.uuid,
                    "task_status" to taskStatus.toString(),
                    "stage" to progressStage.toString()
                )
            )
        }
    }

    /**
     * Restores the loading look. The spinner, avatar stack, progress text and status text become
     * visible; the state icon, action title, action button and retry icon are hidden, and both
     * click listeners are set to null.
     */
    fun resetViews() {
        ViewUtils.setSpinnerVisibility(loadingSpinner, View.VISIBLE)
        val slotContext = context
        // Styles the spinner with an attribute-resolved color, which is 0 when there is no context
        // or the attribute does not resolve.
        loadingSpinner.LIZJ(
            2130774779,
            (if (slotContext != null) AttrResolver.getColor(2131100660, slotContext) else null) ?: 0
        )

        val stackView: View = avatarStackView
        val oldVisibility = stackView.visibility
        // The old value is read before the change so that VisibilityTracker receives both the old
        // and the new visibility.
        stackView.visibility = View.VISIBLE
        VisibilityTracker.onVisibilityChanged(oldVisibility, View.VISIBLE, stackView)
        ViewUtils.setTextViewVisibility(progressText, View.VISIBLE)
        ViewUtils.setTextViewVisibility(statusText, View.VISIBLE)
        ViewUtils.setIconViewVisibility(iconView, View.GONE)
        ViewUtils.setTextViewVisibility(actionTextView, View.GONE)
        ViewUtils.setButtonVisibility(actionButton, View.GONE)

        ViewUtils.setButtonClickListener(actionButton, null)
        ViewUtils.setIconViewVisibility(retryIconView, View.GONE)
        ViewUtils.setIconClickListener(retryIconView, null)
        retryIconView.background = null
    }

    override fun bb(payload: Any) = true

    /**
     * Switches to the error look, the reverse of resetViews. It then applies per-state text and
     * click handling, chosen by the state's ordinal.
     */
    fun showStatus(state: GeneratingCardState, model: AIGCSocialModel, errorCode: String?, timeMillis: Long?) {
        ViewUtils.setSpinnerVisibility(loadingSpinner, View.GONE)

        val stackView: View = avatarStackView
        val oldVisibility = stackView.visibility
        stackView.visibility = View.GONE
        VisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, stackView)
        ViewUtils.setTextViewVisibility(progressText, View.GONE)
        ViewUtils.setTextViewVisibility(statusText, View.GONE)

        ViewUtils.setIconViewVisibility(retryIconView, View.VISIBLE)
        retryIconView.background = null

        ViewUtils.setIconViewVisibility(iconView, View.VISIBLE)
        val iconBackground = GradientDrawable()
        // A 200dp radius is larger than half of a small icon's size, so the icon's background is
        // drawn fully rounded.
        iconBackground.cornerRadius = DimensionUtils.dpToPx(200)
        iconBackground.setColor(AttrResolver.getColor(2131100591, iconView.context) ?: 0)
        iconView.background = iconBackground

        ViewUtils.setTextViewVisibility(actionTextView, View.VISIBLE)
        ViewUtils.setButtonVisibility(actionButton, View.VISIBLE)

        actionButton.setStateListener(ButtonStateListener())
        actionButton.setTextColorRes(2131100616)
        actionButton.setIconTintColorRes(2131100616)
        actionButton.setHasIcon(true)

        // The branch is chosen by ordinal, so reordering the GeneratingCardState constants changes
        // which branch runs; ordinals without a branch keep only the generic error look.
        when (state.ordinal) {
            // Ordinal 2 shows a toast on the slot's activity and opens the profile navigator with
            // the "ai_cast_quota_exhausted" source; no click handlers are set.
            2 -> {
                val slotContext = context
                TheaterResources.showToast(
                    if (slotContext != null) AssemExtensions.findActivity(slotContext) else null,
                    2131826471
                )
                pluggableSpi(AITheaterProfileService::class.java)?.profileNavigator()?.open(
                    "ai_cast_quota_exhausted",
                    "ai_theater",
                    null,
                    null
                )
            }

            3 -> {
                // Ordinals 3 and 4 set the same handlers: tapping the action button or the retry
                // icon opens the creation launcher with the given model. The handlers are attached
                // on the main dispatcher inside a coroutine, so they are set after this call
                // returns.
                lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        ViewUtils.setOnDebouncedClick(
                            { openCreationLauncher(IAITheaterCreationLauncher.EnterParams(model)) },
                            actionButton
                        )
                        ViewUtils.setOnDebouncedClick(
                            { openCreationLauncher(IAITheaterCreationLauncher.EnterParams(model)) },
                            retryIconView
                        )
                    }
                }
            }

            4 -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        ViewUtils.setOnDebouncedClick(
                            { openCreationLauncher(IAITheaterCreationLauncher.EnterParams(model)) },
                            actionButton
                        )
                        ViewUtils.setOnDebouncedClick(
                            { openCreationLauncher(IAITheaterCreationLauncher.EnterParams(model)) },
                            retryIconView
                        )
                    }
                }
            }

            // hasActiveFragment runs first and adds the uuid as a side effect; the stored delete
            // state is read only when it returns false. The outdate show report is sent if either
            // check passes, after which EXPIRED is stored for the message uuid.
            5 -> {
                if (hasActiveFragment() ||
                    TaskStatusHelper.getDeleteState(
                        MessageCellItems.getMessage((LLJJJIL as ReusedItemHolder?)?.item as MessageCellItem?).uuid
                    ) != GeneratingCardState.EXPIRED.type
                ) {
                    TaskReporter.reportGeneratingShow(1, model.conversationId, "generate_aitheater_outdate_fail")
                }
                val uuid = MessageCellItems.getMessage((LLJJJIL as ReusedItemHolder?)?.item as MessageCellItem?).uuid
                TaskStatusHelper.setDeleteState(GeneratingCardState.EXPIRED.type, uuid)
                actionTextView.text = TheaterResources.getString(2131826245)
                // Removes the button's start icon, sets the title and button texts, and attaches
                // the same launcher handlers to the action button and the retry icon.
                actionButton.setButtonStartIcon(null)
                actionButton.text = TheaterResources.getString(2131826244)
                ViewUtils.setOnDebouncedClick(
                    { openCreationLauncher(IAITheaterCreationLauncher.EnterParams(model)) },
                    actionButton
                )
                ViewUtils.setOnDebouncedClick(
                    { openCreationLauncher(IAITheaterCreationLauncher.EnterParams(model)) },
                    retryIconView
                )
            }

            else -> {}
        }
    }

    /**
     * With no payloads the item is fully rebound. With payloads, only TaskUpdatePayload entries
     * flagged needRebind trigger onBind followed by an update event, and other payloads are
     * ignored; several flagged payloads cause several rebinds.
     */
    override fun dh(item: ListItem, payloads: List<Any>?) {
        val cardItem = item as GeneratingCardItem
        if (payloads != null && !payloads.isEmpty()) {
            val payloadItems = payloads.filterIsInstance<PayloadItem>()
            for (payloadItem in payloadItems) {
                val payload = payloadItem.payload
                if (payload is TaskUpdatePayload) {
                    if (payload.needRebind) {
                        onBind(cardItem)
                        reportMessageUpdate(cardItem)
                    }
                }
            }
        } else {
            onBind(cardItem)
        }
    }

    /**
     * Returns a fixed value.
     */
    override fun dr(): Int = 2063925319

    /**
     * Tags the root view with FIRST_ITEM_FILL_TOP. It then inflates resource 2063925318 into
     * containerLayout, using that layout's context wrapped in theme 2131886954, and attaches the
     * result to it.
     */
    override fun onViewCreated(view: View) {
        view.setTag(2131376813, LayoutFillMode.FIRST_ITEM_FILL_TOP)
        LayoutInflaterUtil.inflate(
            ViewUtils.layoutInflater(ContextThemeWrapper(containerLayout.context, 2131886954)),
            2063925318,
            containerLayout,
            true
        )
    }

    /**
     * Same teardown as LJJI.
     */
    override fun unBind() {
        generatingJob?.cancel(null)
        generatingJob = null
        avatarStackView.setConfig(AvatarStackBuilder())
        avatarStackView.refresh()
        resetViews()
    }
}
