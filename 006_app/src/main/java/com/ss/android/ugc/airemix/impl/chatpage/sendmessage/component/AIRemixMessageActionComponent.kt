package com.ss.android.ugc.airemix.impl.chatpage.sendmessage.component

import X._03Sq
import app.ui.AIRemixSendData
import app.ui.AIRemixSendProgressListener
import app.ui.AiRemixMessage
import app.ui.ApiComponent
import app.ui.BaseComponent
import app.ui.ChatLogger2
import app.ui.ChatMessage2
import app.ui.CoTContentA
import app.ui.CoTContentB
import app.ui.CoTMessageRequest
import app.ui.CoTStreamingRequest
import app.ui.ConversationMapper2
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.EventReporter25
import app.ui.ParamMap2
import app.ui.PromptInfo2
import app.ui.PromptUploader
import app.ui.SendMessageStats
import app.ui.SendProgressListener
import androidx.lifecycle.lifecycleScope
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.airemix.api.IAIRemixService
import com.ss.android.ugc.airemix.impl.chatpage.conversation.api.AIRemixConversationIdApi
import com.ss.android.ugc.airemix.impl.chatpage.messages.container.api.AIRemixMessageContainerApi
import com.ss.android.ugc.airemix.impl.chatpage.sendmessage.api.AIRemixMessageActionApi
import com.ss.android.ugc.airemix.model.AIRemixMobContextModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

// Component for handling AI Remix message actions (send)
class AIRemixMessageActionComponent(private val diContainer: DiContainer) : BaseComponent<AIRemixMessageActionApi>(), AIRemixMessageActionApi, DiContainerOwner {

  companion object {
    // 日志标签
    // Log tag
    private const val TAG = "AIRemixMessageActionComponent"
  }

  // 对话ID API
  // Conversation ID API
  private val conversationIDApi: AIRemixConversationIdApi by DiProvider.inject(getDiContainer(), AIRemixConversationIdApi::class.java, null)
  
  // 最近一次 CoT 流式请求的 UUID
  // UUID of the latest CoT streaming request
  private var cotUuid: String? = null
  
  // 消息容器 API
  // Message container API
  val messageContainerApi: AIRemixMessageContainerApi by DiProvider.inject(getDiContainer(), AIRemixMessageContainerApi::class.java, null)
  
  // AI Remix 业务的埋点上下文模型
  // AI Remix mob context model
  private val mobContextModel: AIRemixMobContextModel by DiProvider.inject(getDiContainer(), AIRemixMobContextModel::class.java, null)

  // Cancel signal source for CoT streaming
  private val cancelSharedFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
  
  // Cancel signal flow for CoT streaming
  private val cancelFlow = cancelSharedFlow.asSharedFlow()

  // Retry signal source
  private val retrySharedFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
  
  // Retry signal flow
  private val retryFlow = retrySharedFlow.asSharedFlow()

  /**
   * 上报重建点击埋点
   * Report recreate click event
   * @param info 提示词信息
   * @param info Prompt information
   */
  private fun reportRecreateSendClick(info: PromptInfo2) {
    val rp = ParamMap2().apply {
      // putString takes the key first, while putInt takes the value first and the key second.
      putString("prompt_type", info.type.joinToString(","))
      putInt(info.photoCount, "prompt_photo_cnt")
      putInt(info.cameoCount, "prompt_cameoid_cnt")
      putInt(info.voiceTimeMs, "prompt_voice_time")
      putString("preset_gameplay_id", info.presetGameplayId.orEmpty())
    }
    EventReporter25.fillCommonParams(rp)
    // When the service or its reporter is absent, the event is silently not sent.
    pluggableSpi(IAIRemixService::class.java)?.getEventReporter()?.report(rp, "ttcrt_recreate_send_message_click")
  }
  // 获取会话短ID
  // Get conversation short ID
  private fun conversationShortId(): Long? {
    return conversationIDApi.conversationInfoFlow().value?.conversation?.getConversationShortId()
  }

  /**
   * 记录新的 CoT 请求 UUID，并取消旧的请求
   * Remember the new CoT request UUID and cancel the old one
   * @param old 旧的 UUID
   * @param old Old UUID
   * @param new 新的 UUID
   * @param new New UUID
   */
  private fun startCollect(old: String?, new: String) {
    // The new uuid is stored before the null check, so the first call, which has no old uuid,
    // still records its request.
    cotUuid = new
    old ?: return
    // emit suspends, so it runs in a coroutine. The old uuid is emitted only when one existed.
    lifecycleScope.launch(_03Sq.LIZJ) {
      cancelSharedFlow.emit(old)
    }
  }

  /**
   * 获取会话ID
   * Get conversation ID
   * @return 会话ID
   * @return Conversation ID
   */
  private fun getConversationId(): String? {
    return conversationIDApi.conversationInfoFlow().value?.conversation?.getConversationId()
  }

  /**
   * 查找并取消 CoT 流式消息
   * Find and cancel CoT streaming message
   */
  private fun tryCancelCoT() {
    // Only the first CoT streaming message found is cancelled, because of the break. Its uuid also
    // goes out on the cancel flow so that collectors can drop it.
    val messages = messageContainerApi.getMessageList().orEmpty()
    for (i in messages.indices) {
      val msg = messages[i]
      if (!msg.isCoTStreamingMessage()) continue
      messageContainerApi.getStreamingComponent()?.getStreamingAbility()?.cancelStreaming(msg)
      // tryEmit never suspends. With no collector subscribed, the uuid is dropped, since the flow
      // has no replay.
      cancelSharedFlow.tryEmit(msg.uuid)
      ALog.i(TAG, "tryCancel CoT message: ${msg.uuid}")
      break
    }
  }

  /**
   * 判断是否为 CoT 流式消息
   * Check if it's a CoT streaming message
   * @return 是否为 CoT 流式消息
   * @return Whether it's a CoT streaming message
   */
  private fun ChatMessage2.isCoTStreamingMessage(): Boolean {
    // Only these two message types are considered, and only when the current streaming content is
    // CoTContentA or CoTContentB and the scene matches; any missing link in the streaming chain
    // returns false.
    if (msgType !in listOf(4081, 2002)) return false
    val content = messageContainerApi.getStreamingComponent()?.getStreamingAbility()?.getStreamingContentFlow(this)?.value
    if (content is CoTContentB || content is CoTContentA) {
      if (scene == "ic_remix_ai_mind_chain_streaming") {
        ALog.i(TAG, "found streaming CoT message: $uuid")
        return true
      }
    }
    return false
  }

  /**
   * 开始 CoT 流式传输
   * Start CoT streaming
   * @param cotText CoT text
   * @param requestPlanTimeMs Time value passed on to the streaming request
   * @param message Message the streaming request belongs to
   */
  fun startCoTStreaming(
    cotText: String,
    requestPlanTimeMs: Long,
    message: AiRemixMessage
  ) {
    // The order matters. Any visible streaming CoT message is cancelled first, then the previous
    // request uuid is cancelled through startCollect, and only then the new request starts.
    tryCancelCoT()
    val new = UUID.randomUUID().toString()
    startCollect(cotUuid, new)
    val request = CoTStreamingRequest(cotText, new, requestPlanTimeMs, message)
    messageContainerApi.getStreamingComponent()?.getStreamingAbility()?.startStreaming(request, false)
  }

  /**
   * 转换为 API
   * Convert to API
   * @return API
   * @return API
   */
  override fun asApi(): AIRemixMessageActionApi = this

  /**
   * 初始化第一条 CoT 流式消息
   * Initialize first CoT streaming message
   * @param content 消息内容
   * @param content Message content
   */
  override fun initFirstCoTStreamingMsg(content: String) {
    val conversationInfo = conversationIDApi.conversationInfoFlow().value
    if (conversationInfo == null) {
      ChatLogger2.error(TAG, "initFirstCoTStreamingMsg: conversationInfo is null", null)
      return
    }
    
    // A missing conversation falls back to an empty id and a short id of 0, unlike sendMessage,
    // which stops in that case.
    val request = CoTMessageRequest(
      conversationInfo.conversation?.getConversationId().orEmpty(),
      content,
      conversationInfo.conversation?.getConversationShortId() ?: 0L,
      scene = "remix_recommend_play"
    )
    messageContainerApi.getStreamingComponent()?.getStreamingAbility()?.insertStreamingMessage(request, false)
  }

  /**
   * 上报发送结果
   * Report send result
   * @param messageId 消息ID
   * @param messageId Message ID
   * @param conversationId 会话ID
   * @param conversationId Conversation ID
   * @param promptContent 提示词内容
   * @param promptContent Prompt content
   * @param info 提示词信息
   * @param info Prompt information
   * @param resultCode 结果码
   * @param resultCode Result code
   * @param costTime 耗时
   * @param costTime Cost time
   * @param messageResult 消息结果
   * @param messageResult Message result
   */
  suspend fun reportSendResult(
    messageId: String?,
    conversationId: String?,
    promptContent: String,
    info: PromptInfo2,
    resultCode: String,
    costTime: Long,
    messageResult: String
  ) {
    // A null conversation id looks up the round for an empty string.
    val round = ConversationMapper2.getSendRound(conversationId.orEmpty())
    pluggableSpi(IAIRemixService::class.java)?.getEventReporter()?.let { eventReporter ->
      eventReporter.report(ParamMap2().apply {
        putString("message_id", messageId.orEmpty())
        putString("prompt_content", promptContent)
        putString("prompt_type", info.type.joinToString(","))
        // The counts are sent as strings here, while the click event sends them as ints.
        putString("prompt_photo_cnt", info.photoCount.toString())
        putString("prompt_cameoid_cnt", info.cameoCount.toString())
        putString("prompt_voice_time", info.voiceTimeMs.toString())
        putString("preset_gameplay_id", info.presetGameplayId.orEmpty())
        putString("result_code", resultCode)
        putLong(costTime, "cost_time")
        putString("message_result", messageResult)
        putInt(round, "message_round")
      }, "ttcrt_recreate_send_message_result")
    }
    
  }

  /**
   * 上报 AI Remix 发送消息结果
   * Report AI Remix send message result
   */
  fun reportAIRemixSendResult(
    conversationId: String,
    result: Int,
    imageCount: Int,
    errorCode: String?,
    errorMsg: String?
  ) {
    pluggableSpi(IAIRemixService::class.java)?.getEventReporter()?.let { eventReporter ->
      val rp = ParamMap2()
      rp.putString("conversation_id", conversationId)
      rp.putInt(result, "result")
      rp.putInt(imageCount, "image_count")
      // The optional fields are left out entirely when they are null, rather than sent as empty
      // values.
      if (errorCode != null) {
        rp.putString("error_code", errorCode)
      }
      if (errorMsg != null) {
        rp.putString("error_msg", errorMsg)
      }
      eventReporter.report(rp, "ttcrt_airemix_send_message_result")
    }
  }

  /**
   * 获取取消流
   * Get cancel flow
   * @return 取消流
   * @return Cancel flow
   */
  override fun observeCoTCancel(): SharedFlow<String> = cancelFlow

  /**
   * 上报图片上传结果
   * Report image upload result
   */
  fun reportUploadImageResult(
    conversationId: String,
    result: Int,
    index: String,
    imageSize: Long,
    imageTotal: Int,
    costMs: Long,
    errorCode: Int?,
    errorMsg: String?
  ) {
    pluggableSpi(IAIRemixService::class.java)?.getEventReporter()?.let { eventReporter ->
      val rp = ParamMap2()
      rp.putInt(result, "result")
      rp.putString("conversation_id", conversationId)
      rp.putString("index", index)
      rp.putLong(imageSize, "image_size")
      rp.putInt(imageTotal, "image_total")
      rp.putLong(costMs, "cost_ms")
      if (errorCode != null) {
        rp.putInt(errorCode, "error_code")
      }
      if (errorMsg != null) {
        rp.putString("error_msg", errorMsg)
      }
      eventReporter.report(rp, "ttcrt_airemix_upload_image_result")
    }
  }
  
  /**
   * 获取重试流
   * Get retry flow
   * @return 重试流
   * @return Retry flow
   */
  override fun observeRetry(): SharedFlow<Unit> = retryFlow

  /**
   * 发送消息
   * Send message
   * @param data 要发送的数据
   * @param data Data to send
   * @param isBackground 为 false 时上报点击埋点
   * @param isBackground The click event is reported only when this is false
   */
  override fun sendMessage(data: AIRemixSendData, isBackground: Boolean) {
    val id = getConversationId()
    val shortId = conversationShortId()
    // Both the id and the short id are required. Otherwise nothing is reported and no stats are
    // recorded.
    if (id.isNullOrEmpty() || shortId == null) {
      ChatLogger2.error(TAG, "sendMessage: conversationId is empty", null)
      return
    }
    
    val sendData = data
    val blocks = sendData.inputBlocks
    val preset = sendData.presetGameplayId
    val duration = sendData.voiceDurationMs
    val types = mutableListOf<String>()
    val hasText = blocks.any { it.type == "text" && !it.content.isNullOrEmpty() }
    val images = blocks.filter { it.type == "image" }
    val imageFromAlbum = images.filter { it.inputImage?.mediaSource == "ALBUM_CAMERA" }
    // Blank cameo ids are dropped. cameoCount counts distinct ids, while cameoIds keeps
    // duplicates, so ["a","a","b"] gives a count of 2 but a list of 3.
    val cameoIds = blocks.mapNotNull { it.userItem?.cameoId }.filter { it.isNotBlank() }
    val distinctCameoIds = cameoIds.distinct()
    val cameoCount = distinctCameoIds.size
    val hasVoice = duration > 0
    val photoCount = images.size
    val selectedPhotoCount = imageFromAlbum.size
    // Images whose source is not "ALBUM_CAMERA" count as uploaded. For example, 3 images with 1
    // from "ALBUM_CAMERA" give selected 1 and upload 2.
    val uploadPhotoCount = photoCount - selectedPhotoCount
    if (hasText) types.add("text")
    if (photoCount > 0) types.add("photo")
    if (cameoCount > 0) types.add("cameo_id")
    if (hasVoice) types.add("voice")
    if (!preset.isNullOrBlank()) types.add("preset")
    // With 0 images the label is "ai_generate". With all images from "ALBUM_CAMERA" it is "shoot",
    // with a mix it is "shoot_and_upload", and with none from there it is "upload".
    val typeLabel = when {
      photoCount < 1 -> "ai_generate"
      selectedPhotoCount > 0 -> if (uploadPhotoCount > 0) "shoot_and_upload" else "shoot"
      else -> "upload"
    }
    // The Long duration is capped at Int.MAX_VALUE before conversion so it cannot wrap. For
    // example, 3000000000 becomes 2147483647. Only the upper bound is capped.
    val totalCost = duration.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    // A blank preset becomes null, matching the rule that adds "preset" to types only when the
    // preset is not blank.
    val presetId = preset.takeIf { !it.isNullOrBlank() }
    val promptInfo = PromptInfo2(
      photoCount = photoCount,
      cameoCount = cameoCount,
      voiceTimeMs = totalCost,
      generateType = typeLabel,
      presetGameplayId = presetId,
      type = types,
      cameoIds = cameoIds
    )
    ALog.d(TAG, "sendMessage: conversation ID $id, sendData $data")
    // Background sends skip the click event, but the send stats below are still recorded.
    if (!isBackground) {
      reportRecreateSendClick(promptInfo)
    }
    
    val startTime = System.currentTimeMillis()
    val textOrder = LinkedHashMap<String, Long>()
    val planDuration = LinkedHashMap<String, Long>()
    
    // The stats run in lifecycleScope and stop if that lifecycle ends before they finish.
    lifecycleScope.launch {
      // Step 1: Increment send message total count
      reportSendMessageSteps(id, promptInfo)
    }
  }

  /**
   * 重试发送消息
   * Retry sending message
   * @param msg 要重试的消息
   * @param msg Message to retry
   */
  override fun retrySendMessage(msg: ChatMessage2) {
    ALog.d(TAG, "retrySendMessage: conversation ID ${getConversationId()}, msgId ${msg.msgId}")
    lifecycleScope.launch(_03Sq.LIZJ) {
      // 重试请求
      // Retry request
      retrySharedFlow.emit(Unit)
    }
  }

  override fun getApiComponent(): ApiComponent {
    asApi()
    return this
  }

  override fun getDiContainer(): DiContainer = diContainer

  /**
   * Build API parameters map
   * @return API parameters map
   */
  fun buildCreationParams(): Map<String, String> {
    return buildMap {
      val creationId = mobContextModel.aiRemixCommonEntranceInfo.creationId
      // creation_id is added only when it is non-empty, so the map may be empty.
      if (!creationId.isNullOrEmpty()) {
        put("creation_id", creationId)
      }
    }
  }

  /**
   * Save the prompt info as extension fields of the message
   * @param message Message the prompt info belongs to
   * @param promptInfo Prompt information
   */
  suspend fun updatePromptParams(
    message: ChatMessage2,
    promptInfo: PromptInfo2
  ) {
    val messageId = message.uuid
    val conversationId = message.conversationId
    // The type list is joined with commas, so ["text","photo"] becomes "text,photo". A null preset
    // is stored as an empty string.
    PromptUploader.putMessageExt(messageId, conversationId, "ai_remix_prompt_type_list", promptInfo.type.joinToString(separator = ","))
    PromptUploader.putMessageExt(messageId, conversationId, "ai_remix_prompt_photo_count", promptInfo.photoCount.toString())
    PromptUploader.putMessageExt(messageId, conversationId, "ai_remix_prompt_cameo_id_count", promptInfo.cameoCount.toString())
    PromptUploader.putMessageExt(messageId, conversationId, "ai_remix_prompt_voice_time_ms", promptInfo.voiceTimeMs.toString())
    PromptUploader.putMessageExt(messageId, conversationId, "ai_remix_preset_gameplay_id", promptInfo.presetGameplayId.orEmpty())
    // The sync runs after all the extension fields are put, so it sees all five of them.
    ConversationMapper2.syncMessageExt(messageId, conversationId)
  }

  /**
   * Report send message steps
   * @param conversationId Conversation ID
   */
  suspend fun reportSendMessageSteps(conversationId: String, promptInfo: PromptInfo2) {
    // Each step completes on _03Sq.LIZJ before the next starts, so the records keep this order.
    // The total is the value returned by incrementSendTotal.
    val total = withContext(_03Sq.LIZJ) { SendMessageStats.incrementSendTotal(conversationId) }
    withContext(_03Sq.LIZJ) { SendMessageStats.recordSendCount(conversationId) }
    withContext(_03Sq.LIZJ) { SendMessageStats.recordPhotoCount(promptInfo.photoCount, conversationId) }
    withContext(_03Sq.LIZJ) { SendMessageStats.recordTypeList(conversationId, promptInfo.type) }
    withContext(_03Sq.LIZJ) { SendMessageStats.recordPreset(conversationId, promptInfo.presetGameplayId) }
    withContext(_03Sq.LIZJ) { SendMessageStats.recordCameoIds(conversationId, promptInfo.cameoIds) }
    withContext(_03Sq.LIZJ) { SendMessageStats.recordGenerateType(conversationId, promptInfo.generateType) }
    withContext(_03Sq.LIZJ) { SendMessageStats.recordVoiceTime(promptInfo.voiceTimeMs, conversationId) }
    ALog.d(TAG, "sendMessage: send_message_total incremented to $total")
  }

  /**
   * Create the progress listener used while sending a message
   */
  fun createSendProgressListener(
    conversationId: String,
    promptInfo: PromptInfo2,
    imageCount: Int,
    startTime: Long,
    textOrder: Map<String, Long>,
    planDuration: Map<String, Long>
  ): SendProgressListener {
    // The listener constructor takes its arguments in a different order than this method's
    // parameters.
    return AIRemixSendProgressListener(promptInfo, this, textOrder, planDuration, conversationId, imageCount, startTime)
  }

}
