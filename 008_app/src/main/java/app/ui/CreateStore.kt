/*
 * Holds the create page's state for an AI chat session and keeps it apart from any UI framework.
 * Collectors started in init on the given scope copy each view model emission into CreateState.
 * Most of them re-run deriveChatPhase so the phase follows messages, task status, the pending
 * prompt and the remix source. handleEvent is the single entry point for user intents: it first
 * reports a click event for click-type intents, then updates one of the two StateFlows, calls the
 * view model, or sends a one-shot effect through the buffered channel. Mutable anchors such as
 * pendingEffectId, generatingSourceId and lastPromptText carry context between a send, a
 * regenerate and a remix switch, and a session reset or remix switch clears them.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatMessageModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// MVI State Holder：持有状态与副作用，不感知 UI 框架。
class CreateStore(
  val viewModel: AIGESessionViewModel,
  val scope: CoroutineScope,
) {
  /**
   * Seeded with the view model's current draftRestoring value and run through deriveChatPhase, so
   * the very first state already reflects a draft restore in progress.
   */
  val createStateFlow =
    MutableStateFlow(
      CreateState(draftRestorePending = viewModel.draftRestoring.value).deriveChatPhase()
    )
  /**
   * Read-only view for the UI; every write goes through createStateFlow.update, which applies each
   * change atomically even when several collectors update at once.
   */
  val createStateView: StateFlow<CreateState> = createStateFlow.asStateFlow()
  /**
   * Input-box state (text, attached image, generationStatus), kept separate from page state; it
   * changes on typing, image attach, send and generation end.
   */
  val chatStateFlow = MutableStateFlow(InteractionState())
  val chatState: StateFlow<InteractionState> = chatStateFlow.asStateFlow()

  val inputQueue = InputQueue()
  val messageQueue = A2UIActions()
  val sendGate = AutoPickSheetScope(0, 0)
  val effectTracker = EffectTracker()
  val generationCounter = CounterFlowFactory.create(0)
  val remixSkillsFlow: StateFlow<List<AIGERemixSkill>> = viewModel.remixSkills
  // 一次性副作用通道（缓冲），由 UI 侧收集
  val eventChannel = Channel<UiEffect>(Channel.BUFFERED)
  /**
   * receiveAsFlow hands each effect to a single collector, so two collectors would split the
   * effects between them instead of both receiving every effect.
   */
  val eventFlow: Flow<UiEffect> = eventChannel.receiveAsFlow()

  // 输入方式（"freestyle" / "inspiration_idea"），发送成功后复位为 freestyle
  var inputMethod = "freestyle"
  /**
   * Latest value from conversationKeyEvents; it forms part of the inspiration dedup key and is set
   * to an empty string on session reset.
   */
  var conversationKey = ""
  // 本次发送是否为重新生成
  var isPendingSend = false

  // 上次已上报灵感曝光的 key，避免重复上报
  var lastInspirationKey: String? = null

  // ── Generation 锚点 ──
  var generatingSourceId: String? = null
  /**
   * Set from the skill's asset id in applyRemixSource, reported as parent_effect_id on inspiration
   * exposure, and cleared on session reset.
   */
  var parentEffectId: String? = null
  /**
   * Source id passed to the next sendMessage and set to null after a successful send; remix
   * switch, inspiration click and regenerate fill it in.
   */
  var pendingEffectId: String? = null
  var draftId: String? = null
  /**
   * Cached from suggestionIdsFlow; applyPendingSuggestions returns without changes while this is
   * null.
   */
  var suggestionIds: List<String>? = null
  var remixPendingKey: String? = null
  /**
   * Emptied on both remix switch and session reset.
   */
  val seenIds = mutableSetOf<String>()

  // 最近一次发送的文本 / 图片，供重新生成使用
  var lastPromptText: String? = null
  /**
   * Overwritten on every send, even with null, while lastPromptText keeps its previous value when
   * the new text is blank.
   */
  var lastImagePath: String? = null

  // 输入开始埋点状态
  var inputStarted = false
  /**
   * hasInputBefore stays true for the life of the store, so is_first_input is "1" only on the
   * first reported input; inputSessionStartMs restarts at each generation end.
   */
  var hasInputBefore = false
  var inputSessionStartMs = System.currentTimeMillis()

  // ttcrt_aige_inspiration_show 曝光事件
  fun trackInspirationShow(actions: List<String>) {
    // With no actions there is nothing to report, and the dedup key is left unchanged.
    if (actions.isEmpty()) return
    val chatState = createStateFlow.value
    val messageKey = chatState.latestMessage?.messageId
      ?: chatState.messages.lastOrNull()?.messageId ?: ""
    // 同一轮消息的同一组卡片只报一次
    val dedupKey = "$messageKey:$conversationKey:${actions.hashCode()}"
    // Only the most recent key is kept: showing card sets A, then B, then A again reports A twice,
    // while showing A twice in a row reports it once.
    if (dedupKey == lastInspirationKey) return
    lastInspirationKey = dedupKey
    val draftData = viewModel.draftData
    // A blank draft id counts as absent; effect_version is the same id parsed as an Int, or null
    // when it is not numeric.
    val effectId = draftData?.id?.takeIf { it.isNotEmpty() }
    val sessionId = viewModel.session.id
    val effectVersion = effectId?.toIntOrNull()
    val parentId = parentEffectId
    val params = mutableMapOf("session_id" to sessionId)
    EventReporter.putParam("effect_id", effectId, params)
    EventReporter.putParam("effect_version", effectVersion?.toString(), params)
    EventReporter.putParam("parent_effect_id", parentId, params)
    EventReporter.trackEvent("ttcrt_aige_inspiration_show", params)
  }

  // ── Init Block：订阅 VM Flow ──
  init {
    // The collectors that touch fields read by deriveChatPhase recompute the phase;
    // gameDescription, topSkills and the capsule flags are copied without it because the phase
    // does not depend on them.
    viewModel.chatFlow.onEach { messages ->
      createStateFlow.update { it.copy(messages = messages).deriveChatPhase() }
    }.launchIn(scope)
    viewModel.generationEndEvents.onEach { clearInput ->
      onGenerationFinished(clearInput)
    }.launchIn(scope)
    viewModel.latestMessageFlow.onEach { message ->
      createStateFlow.update { it.copy(latestMessage = message).deriveChatPhase() }
    }.launchIn(scope)
    // A real version replaces the optimistic user bubble: the pending prompt and image shown since
    // the send are cleared and hasRealVersion is set.
    viewModel.versionEvents.onEach { version ->
      createStateFlow.update {
        it.copy(
          latestVersion = version,
          hasRealVersion = true,
          pendingUserPrompt = null,
          pendingUserImagePath = null,
        ).deriveChatPhase()
      }
    }.launchIn(scope)
    viewModel.taskStatusFlow.onEach { status ->
      createStateFlow.update { it.copy(taskStatus = status).deriveChatPhase() }
    }.launchIn(scope)
    viewModel.suggestionIdsFlow.onEach { ids ->
      suggestionIds = ids
      // Passing null lets resolveVersionId choose the capsule anchor from the current state.
      applyPendingSuggestions(null)
    }.launchIn(scope)
    viewModel.gameDescriptionFlow.onEach { description ->
      createStateFlow.update { it.copy(gameDescription = description) }
    }.launchIn(scope)
    viewModel.draftRestoring.onEach { restoring ->
      createStateFlow.update { it.copy(draftRestorePending = restoring).deriveChatPhase() }
    }.launchIn(scope)
    viewModel.topSkillsFlow.onEach { skills ->
      createStateFlow.update { it.copy(topSkills = skills) }
    }.launchIn(scope)
    viewModel.inspirationShowEvents.onEach { actions ->
      trackInspirationShow(actions)
    }.launchIn(scope)
    viewModel.conversationKeyEvents.onEach { key ->
      conversationKey = key
    }.launchIn(scope)
    viewModel.capsulesDisabled.onEach { disabled ->
      createStateFlow.update { it.copy(inspirationCapsulesDisabled = disabled) }
    }.launchIn(scope)
    viewModel.inspirationVisible.onEach { visible ->
      createStateFlow.update { it.copy(inspirationVisible = visible) }
    }.launchIn(scope)
    viewModel.draftIdFlow.onEach { id ->
      draftId = id
    }.launchIn(scope)
    viewModel.uiEffects.onEach { effect ->
      emitEffect(effect)
    }.launchIn(scope)
    viewModel.inputEvents.onEach { text ->
      chatStateFlow.update { it.copy(text = text) }
    }.launchIn(scope)

    // initialSession 预填：首帧即可渲染 remix 来源卡片
    val initialSession = viewModel.initialSession
    // Prefills only when no source card is set yet; the package url becomes the source id, and a
    // game description that was already received is kept in place of the default.
    if (initialSession != null && createStateFlow.value.remixSourceCard == null) {
      initialSession.packageUrl?.let { viewModel.setSourceId(it) }
      createStateFlow.update {
        it.copy(
          remixSourceCard = RemixSource(
            name = initialSession.name,
            iconUrl = initialSession.poster,
          ),
          gameDescription = it.gameDescription ?: viewModel.defaultGameDescription,
        ).deriveChatPhase()
      }
    }
  }

  // ── Event Driver：埋点 + 状态更新 + Channel emit ──
  fun handleEvent(intent: CreateIntent) {
    // ── Analytics：点击类事件上报 ──
    val action = when (intent) {
      is PairEvent -> "click_generate_effect"
      StateFirstEvent -> "click_stop_generating"
      is EffectCardClickEvent -> "click_effect_card"
      is InspirationClickEvent -> "click_inspiration_idea"
      RegenerateEvent -> "click_regenerate"
      is PreviewTabEvent, PreviewTabTapEvent -> "click_preview_tab"
      EffectCardTapEvent -> "click_view_more_effect_card"
      is ContextWindowToggleEvent -> when (intent.status) {
        GenerationStatus.EXPANDED -> "click_expand_context_window"
        GenerationStatus.COLLAPSED, GenerationStatus.TYPING -> "click_collapse_context_window"
        else -> null
      }
      AddReferenceImageEvent -> "click_add_reference_image"
      SaveDraftEvent -> "click_save_draft"
      OpenHistoryEvent -> "click_aige_history"
      ExitEvent -> "click_exit"
      else -> null
    }
    // A single gesture can report twice, because the inspiration and regenerate branches below
    // re-dispatch a PairEvent: clicking an idea reports click_inspiration_idea and then
    // click_generate_effect. assetId is looked up by index with getOrNull, so an out-of-range
    // skillId reports null. sourceId reads pendingEffectId before a successful send clears it.
    if (action != null) {
      val sessionId = viewModel.session.id
      val prompt = (intent as? PairEvent)?.text?.takeIf { it.isNotBlank() }
      val assetId = if (intent is EffectCardClickEvent) {
        createStateFlow.value.topSkills.getOrNull(intent.skillId)?.lokiAssetID
      } else {
        null
      }
      val sourceId = if (intent is PairEvent) pendingEffectId else null
      val ideaText = (intent as? InspirationClickEvent)?.text
      EventReporter.trackClick(
        ClickEventParams("aige_create_page", action, sessionId, prompt, assetId, sourceId, null, ideaText)
      )
    }

    when (intent) {
      is PairEvent -> {
        // An empty send (blank text and no image) is ignored after its click has already been
        // reported.
        if (intent.text.isBlank() && intent.imagePath == null) return
        // An image-only send keeps the earlier prompt text, so a later regenerate resends that
        // text with the new image.
        lastPromptText = if (intent.text.isBlank()) lastPromptText else intent.text
        lastImagePath = intent.imagePath
        val sourceId = pendingEffectId
        val sent = viewModel.sendMessage(intent.text, intent.imagePath, sourceId, inputMethod, isPendingSend)
        // Reset whether or not the send succeeds, so the regenerate flag applies to exactly one
        // attempt.
        isPendingSend = false
        // On failure the anchors and inputMethod stay unchanged, so the next attempt uses the same
        // source.
        if (!sent) {
          if (SendFailureExperiment.isEnabled()) {
            emitEffect(SendFailedEffect())
          }
          return
        }
        // Remembered so that RegenerateEvent can restore the source this generation used.
        generatingSourceId = sourceId
        pendingEffectId = null
        inputMethod = "freestyle"
        chatStateFlow.update { it.copy(generationStatus = GenerationStatus.GENERATING) }
        // Capsules count as consumed only if some were shown; the pending prompt or image sets
        // hasGenerated in deriveChatPhase, so the phase becomes GENERATING while taskStatus is not
        // terminal.
        createStateFlow.update {
          it.copy(
            inspirationCapsulesConsumed = it.inspirationCapsules.isNotEmpty(),
            pendingUserPrompt = intent.text.takeIf { text -> text.isNotBlank() },
            pendingUserImagePath = intent.imagePath,
          ).deriveChatPhase()
        }
        emitEffect(StartGeneratingEffect)
      }
      StateFirstEvent -> viewModel.stopGeneration()
      is EffectCardClickEvent -> {
        // skillId is an index into topSkills; an index that is out of range returns silently.
        val skill = createStateFlow.value.topSkills.getOrNull(intent.skillId) ?: return
        val lokiAssetID = skill.lokiAssetID
        if (!lokiAssetID.isNullOrEmpty()) {
          applyRemixSource(skill.packageURL, skill.name, skill.demoPoster, lokiAssetID)
          emitEffect(RemixRequestEffect(lokiAssetID, skill.name, skill.demoPoster))
        }
      }
      is InspirationClickEvent -> {
        inputMethod = "inspiration_idea"
        val parent = viewModel.lastInspirationId
        // A missing or empty last inspiration id leaves any earlier pending source in place.
        if (!parent.isNullOrEmpty()) pendingEffectId = parent
        trackInputStart("inspiration_idea")
        // Routing through handleEvent gives the send its own click report and the full PairEvent
        // path; inputMethod returns to freestyle only if the send succeeds.
        handleEvent(PairEvent(intent.text, null))
      }
      RegenerateEvent -> {
        // 缓存为空时从消息列表中回溯最近一条用户输入
        if (RetryFixExperiment.isEnabled() && lastPromptText == null && lastImagePath == null) {
          val stateMessages = createStateFlow.value.messages
          lastPromptText = findLastUserText(stateMessages)
          lastImagePath = findLastUserImagePath(stateMessages)
        }
        // Example: after sending "cat" with image p, this resends ("cat", p) with pendingEffectId
        // = generatingSourceId and isPendingSend = true; with no text and no image, nothing
        // happens.
        val t = lastPromptText ?: ""
        val i = lastImagePath
        if (t.isNotEmpty() || i != null) {
          pendingEffectId = generatingSourceId
          isPendingSend = true
          handleEvent(PairEvent(t, i))
        }
      }
      RetryEvent -> {
        if (RetryFixExperiment.isEnabled()) {
          // retryHandled is cleared before the retry starts on the view model's retry scope; with
          // the experiment off, RetryEvent does nothing.
          viewModel.retryHandled = false
          viewModel.retryScope.launch { viewModel.retryLastTurn() }
        }
      }
      is PreviewTabEvent -> emitEffect(ScrollRequestEffect(intent.tab))
      PreviewTabTapEvent -> emitEffect(ScrollRequestEffect(smooth = true))
      EffectCardTapEvent -> emitEffect(OpenMoreEffectsEffect)
      is StringEvent -> {
        viewModel.clearMessages()
        chatStateFlow.update { s ->
          // 文本从空变为非空时记一次输入开始
          if (s.text.isEmpty() && intent.text.isNotEmpty()) {
            trackInputStart("freestyle")
          }
          // Typing into a COLLAPSED box opens it as TYPING; every other status, including
          // GENERATING, is kept, and clearing the text does not collapse the box.
          val nextStatus = if (intent.text.isNotEmpty() && s.generationStatus == GenerationStatus.COLLAPSED) {
            GenerationStatus.TYPING
          } else {
            s.generationStatus
          }
          s.copy(text = intent.text, generationStatus = nextStatus)
        }
      }
      is ContextWindowToggleEvent -> chatStateFlow.update { it.copy(generationStatus = intent.status) }
      AddReferenceImageEvent -> emitEffect(OpenImagePickerEffect)
      is ImageAttachedEvent -> chatStateFlow.update { it.copy(imagePath = intent.imagePath) }
      ErrorRetryEvent -> {
        when (viewModel.errorType) {
          AIGEErrorType.EFFECT_LOAD -> viewModel.fallbackRetry()
          // Only a package-download error with a pending effect downloads again directly: loading
          // and error flags are cleared, the preview is hidden and reset, and export loading is
          // shown before the download starts.
          AIGEErrorType.PACKAGE_DOWNLOAD -> {
            val effect = viewModel.pendingEffect
            if (effect != null) {
              viewModel.effectLoading = false
              viewModel.errorType = null
              viewModel.previewVisible.value = false
              viewModel.resetPreview()
              viewModel.exportLoading.value = true
              viewModel.packageScope.launch { viewModel.downloadEffectPackage(effect) }
            } else {
              viewModel.fallbackRetry()
            }
          }
          null -> viewModel.fallbackRetry()
        }
      }
      SaveDraftEvent -> emitEffect(SaveDraftEffect)
      ExportEvent -> emitEffect(ExportEffect)
      OpenHistoryEvent -> emitEffect(OpenHistoryEffect)
      ResetSessionEvent -> {
        // 清空会话锚点与 remix 来源
        viewModel.clearMessages()
        // Clears the send anchors so the next send starts with no source, then removes the remix
        // card and resets hasRealVersion.
        pendingEffectId = null; generatingSourceId = null; parentEffectId = null
        conversationKey = ""
        lastPromptText = null
        seenIds.clear()
        viewModel.setSourceId(null)
        createStateFlow.update { s ->
          s.copy(
            remixSourceCard = null,
            hasRealVersion = false,
          )
        }
        emitEffect(ResetEffect)
      }
      ExitEvent -> emitEffect(CloseEffect)
    }
  }

  fun emitEffect(effect: UiEffect) {
    // Each effect is sent from its own coroutine, so the caller never waits, even when the channel
    // buffer is full.
    scope.launch { eventChannel.send(effect) }
  }

  // 切换到指定 remix 来源：重置对话锚点并写入来源卡片
  fun applyRemixSource(packageUrl: String?, name: String?, poster: String?, lokiAssetId: String?) {
    viewModel.clearMessages()
    // A paused preview is resumed and reloaded before the source switches.
    if (viewModel.isPreviewPaused()) {
      viewModel.previewPaused = false
      viewModel.setPreviewActive(true)
      viewModel.reloadPreview()
    }
    // The package url becomes both the pending source for the next send and the view model's
    // source id, and the asset id becomes the parent.
    pendingEffectId = packageUrl
    parentEffectId = lokiAssetId
    // initialSession is replaced only when there is a name; an empty poster or url is stored as
    // null.
    if (name != null && name.isNotEmpty()) {
      viewModel.initialSession = RemixSeed(
        name,
        poster?.takeIf { it.isNotEmpty() },
        packageUrl?.takeIf { it.isNotEmpty() },
      )
    }
    viewModel.setSourceId(packageUrl)
    // Clearing the prompt cache keeps a regenerate from resending text that was written for the
    // previous source.
    lastPromptText = null
    seenIds.clear()
    remixPendingKey = null
    createStateFlow.update {
      it.copy(
        remixSourceCard = RemixSource(name = name, iconUrl = poster),
        hasRealVersion = false,
      ).deriveChatPhase()
    }
  }

  // 用缓存的建议列表刷新灵感胶囊（最多 3 个）
  fun applyPendingSuggestions(anchorKey: String?) {
    val ids = suggestionIds ?: return
    createStateFlow.update {
      it.copy(
        inspirationCapsules = ids.shuffled().take(3),
        inspirationCapsulesConsumed = false,
        inspirationCapsulesAnchorKey = anchorKey ?: resolveVersionId(it),
      )
    }
  }

  // ttcrt_aige_message_input_start：每轮只报一次
  fun trackInputStart(method: String) {
    if (inputStarted) return
    inputStarted = true
    val isFirstInput = !hasInputBefore
    hasInputBefore = true
    val sessionId = viewModel.session.id
    val elapsed = System.currentTimeMillis() - inputSessionStartMs
    // A negative elapsed time, such as after a clock change, is reported as 0.
    val timeToFirstInput = if (elapsed < 0L) 0L else elapsed
    EventReporter.trackEvent(
      "ttcrt_aige_message_input_start",
      mutableMapOf(
        "session_id" to sessionId,
        "input_method" to method,
        "time_to_first_input" to timeToFirstInput.toString(),
        "is_first_input" to if (isFirstInput) "1" else "0",
      ),
    )
  }

  // 生成结束：重置输入计时，并把输入框从 GENERATING 收回
  fun onGenerationFinished(clearInput: Boolean) {
    // Restarts the first-input timer and re-arms input-start tracking for the next round.
    inputSessionStartMs = System.currentTimeMillis()
    inputStarted = false
    // Acts only while GENERATING; clearInput swaps in a default InteractionState, so empty text
    // ends COLLAPSED, while kept text "hi" ends TYPING.
    chatStateFlow.update { current ->
      if (current.generationStatus == GenerationStatus.GENERATING) {
        val base = if (clearInput) InteractionState() else current
        base.copy(
          generationStatus = if (base.text.isEmpty()) GenerationStatus.COLLAPSED else GenerationStatus.TYPING
        )
      } else {
        current
      }
    }
  }

  /**
   * Both finders look only at the latest USER message, so they return null if that message lacks
   * the content, even when an earlier message has it.
   */
  companion object {
    @JvmStatic
    fun findLastUserText(messages: List<AIGEChatMessageModel>): String? =
      messages.findLast { it.messageType == MessageRole.USER.wireValue }
        ?.contents?.find { it.contentType == ContentType.TEXT.wireValue }
        ?.textData?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun findLastUserImagePath(messages: List<AIGEChatMessageModel>): String? =
      messages.findLast { it.messageType == MessageRole.USER.wireValue }
        ?.contents?.firstNotNullOfOrNull { it.localUserImagePath?.takeIf { p -> p.isNotEmpty() } }

    // 由消息 / 任务状态推导当前会话阶段
    @JvmStatic
    fun CreateState.deriveChatPhase(): CreateState {
      // The branches apply in order. An unfinished generation wins over a failure. A failure wins
      // over an empty screen. Example: no messages, no latest or pending message, no source card
      // and draftRestorePending true gives RESTORING.
      val hasGenerated = latestMessage != null || pendingUserPrompt != null
      val phase = when {
        hasGenerated && !taskStatus.isTerminal() -> ChatPhase.GENERATING
        taskStatus.isFailureTerminal() -> ChatPhase.ERROR
        messages.isEmpty() && !hasGenerated && remixSourceCard == null ->
          if (draftRestorePending) ChatPhase.RESTORING else ChatPhase.WELCOME
        else -> ChatPhase.CHATTING
      }
      return copy(chatPhase = phase)
    }

    // 灵感胶囊锚点：开关开启时取最新版本 id，否则取最后一条消息 id
    @JvmStatic
    fun resolveVersionId(s: CreateState): String? =
      if (SettingsManager.getInstance().getBooleanValue(31744, "ame_aige_capsule_anchor_producing_turn_fix_enable", true, true)) s.latestVersion?.versionId else s.messages.lastOrNull()?.messageId
  }

}
