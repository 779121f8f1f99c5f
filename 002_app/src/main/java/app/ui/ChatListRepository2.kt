/*
 * Holds chat list state and adds draft covers, theme names and progress values to each
 * conversation row. Writers call updateState; readers observe stateFlow, which is the distinct
 * domain mapping of state. Two collectors reload drafts and progress whenever the set of row
 * conversation ids changes, and a third reloads both on each actions emission. Properties are
 * initialised in declaration order, so every flow exists before the jobs start collecting it. The
 * page is registered with the chat list engine during construction.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.core.chatlist.api.engine.IChatListEngine
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorProgressManagerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ChatListRepository(pageMode: PageMode = PageMode.FULLPAGE) {

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
  /**
   * This view of Default runs at most one state update at a time.
   */
  private val dispatcher = Dispatchers.Default.limitedParallelism(1)

  /**
   * 草稿数据源
   */
  private val draftService =
    pluggableSpi(IAIChatEditorDraftService::class.java)

  /**
   * 进度数据源
   */
  private val progressService =
    pluggableSpi(IAIChatEditorProgressManagerService::class.java)

  val state = MutableStateFlow(ChatListState())

  /**
   * With Lazily, sharing starts at the first subscriber and never stops. draftJob and progressJob
   * subscribe during construction.
   */
  val stateFlow: StateFlow<ChatListDomainState> = state
    .map { it.toDomain() }
    .distinctUntilChanged()
    .stateIn(scope, SharingStarted.Lazily, ChatListState().toDomain())

  /**
   * One extra buffer slot with DROP_OLDEST means an emit never suspends. A burst of emissions
   * collapses to the latest one.
   */
  private val actions = MutableSharedFlow<Unit>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  private val loadJob: Job = scope.launch {
    actions.collectLatest {
      // The ids come from the current snapshot. collectLatest cancels a load still running when a
      // newer action arrives.
      val conversationIds = stateFlow.value.rows.mapTo(HashSet()) { it.conversationId }
      val drafts = loadDrafts(conversationIds)
      val progress = loadProgress(conversationIds)
      updateState { copy(drafts = drafts, progressMapData = progress) }
    }
  }

  /**
   * 草稿初始化
   */
  private val draftJob: Job? = draftService?.let {
    scope.launch {
      stateFlow
        .map { domain -> domain.rows.mapTo(HashSet()) { row -> row.conversationId } }
        .distinctUntilChanged()
        .collectLatest { conversationIds ->
          val drafts = loadDrafts(conversationIds)
          // A null result, from a failed load, clears the drafts shown for every row.
          updateState { copy(drafts = drafts) }
        }
    }
  }

  /**
   * 进度初始化
   */
  private val progressJob: Job? = progressService?.let {
    scope.launch {
      stateFlow
        .map { domain -> domain.rows.mapTo(HashSet()) { row -> row.conversationId } }
        .distinctUntilChanged()
        .collectLatest { conversationIds ->
          val progress = loadProgress(conversationIds)
          updateState { copy(progressMapData = progress) }
        }
    }
  }

  /**
   * 页面配置
   */
  private val pageConfig: ChatListPageConfig = ChatListEngineParams(
    businessType = ChatListBusinessType.TIKTOK_SOCIAL_IM,
    pageIndex = 5,
    tagKeyword = TagKeyword,
    pageMode = pageMode
  ).let { params ->
    ChatListPageConfig(
      params,
      listOf(ChatListEngineKey::class to ChatListDataSourceArgs(params, ChatListConversationDataSourceIdentifier())),
      listOf(ChatListUpdater::class),
      ChatListItemKey::class to ChatListPageKey(params),
      listOf(ChatListSlot::class),
      listOf(ChatListExtra::class)
    )
  }

  private val pageListener = ChatListPageListener(this)

  /**
   * 页面注册
   */
  var pageHandle: ChatListRepositoryWithConfig? = IChatListEngine.requestChatListEngine()
    .registerRepository(pageConfig)
    .also { handle ->
      // debug message, built but not emitted
      "registerPage() -> handle=${handle.hashCode()}"
      // The listener is attached before splitLaunch, so it is in place when the engine launches
      // the page.
      handle.setChatListContextListener(pageListener)
      handle.splitLaunch()
    }

  init {
    "init(pageMode=$pageMode)"
  }

  /**
   * State修改
   *
   * @see stateFlow
   */
  fun updateState(update: ChatListState.() -> ChatListState) {
    // This returns at once and the change is applied later. update may rerun the lambda, so it
    // must only derive the new state from its receiver.
    scope.launch(dispatcher) {
      state.update(update)
    }
  }

  /**
   * 加载草稿图
   *
   * conversationId -> 封面 && 主题名
   */
  suspend fun loadDrafts(conversationIds: Set<String>): ChatListDrafts? {
    val service = draftService ?: return null
    // A null result means the service is missing or the read failed. An empty id set yields empty
    // maps instead, so rows show no drafts.
    if (conversationIds.isEmpty()) return ChatListDrafts(coverUrls = emptyMap(), themeNames = emptyMap())

    return runCatching {
      val drafts = service
        .getAllDrafts()
        .asSequence()
        .filter { it.conversationId in conversationIds }
        .toList()
      ChatListDrafts(
        coverUrls =
          drafts
            .mapNotNull { draft ->
              draft.coverPath
                .toFileUrl()
                ?.let { draft.conversationId to it }
            }
            .toMap(),
        themeNames =
          drafts
            .associate { draft ->
              draft.conversationId to ChatListTheme(draft.pickThemeName)
            }
      )
    }
      .getOrNull()
  }

  /**
   * 加载进度数据
   */
  suspend fun loadProgress(conversationIds: Set<String>): Map<String, Int>? {
    val service = progressService ?: return null
    if (conversationIds.isEmpty()) return emptyMap()

    // Entries for ids that were not requested are dropped. Any exception gives null.
    return runCatching {
      service
        .observeProgress(conversationIds.toList())
        .asSequence()
        .filter { it.key in conversationIds }
        .map { it.key to it.value }
        .toMap()
    }
      .getOrNull()
  }

  private companion object {
    const val TagKeyword = "ic_ai_chat_editor"

    fun String?.toFileUrl(): String? {
      val value = this ?: return null
      if (value.isBlank()) return null
      val file = File(value)
      if (!file.exists()) return null
      return "file://${value}"
    }
  }
}
