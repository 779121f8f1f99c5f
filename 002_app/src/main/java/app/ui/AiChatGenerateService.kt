package app.ui

import android.os.Build
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetBotCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetErrorCardTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository
import com.ss.android.ugc.aweme.im.sdk.chat.data.rx.MessageModelObservableProvider
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

internal class AiChatGenerateService : AiChatInfo {

    private val featureFlag = FeatureFlags52.variant

    private val lazyRepository = if (featureFlag < 0) {
        LazyFactory.create {
            RepositoryFactoryProvider.getFactory()?.create(queryInfo)
                ?: DefaultConversationRepository()
        }
    } else {
        null
    }

    private var currentConversationId: String = ""

    override val conversationId: String
        get() = currentConversationId

    override var uuid: String = ""

    private val queryInfo = ConversationModelProvider()

    fun getRepository(): ConversationRepository {
        if (featureFlag < 0) {
            return lazyRepository!!.value
        }
        var repository = conversationRepository
        if (repository == null) {
            repository = RepositoryFactoryProvider.getFactory()?.create(queryInfo)
                ?: DefaultConversationRepository()
            conversationRepository = repository
        }
        return repository
    }

    private var conversationRepository: ConversationRepository? = null

    private val generationStateFlow =
        MutableStateFlow<GenerationState<out ChatMessage>>(NoGenerationState)

    private val coroutineScope = CoroutineScopeFactory.create(Dispatchers2.background + JobFactory.create())

    private var generationJob: Job? = null

    private val lazySession = if (featureFlag < 0) {
        LazyFactory.create { AiChatLastMessageRepository(getRepository()) }
    } else {
        null
    }

    private var lastMessageRepo: AiChatLastMessageRepository? = null

    fun getSession(): AiChatLastMessageRepository {
        if (featureFlag < 0) {
            return lazySession!!.value
        }
        var v = lastMessageRepo
        if (v == null) {
            v = AiChatLastMessageRepository(getRepository())
            lastMessageRepo = v
        }
        return v
    }

    private val generationTimeoutMillis: Long =
        AiChatConfig2.getSettings().waitGenerationTimeoutInSeconds * 1000L

    private val lazyProvider = if (featureFlag < 0) {
        LazyFactory.create { MessageModelProviderHolder.instance.value }
    } else {
        null
    }

    private var messageObservableProvider: MessageModelObservableProvider? = null

    private var pendingJob: CoroutineJob? = null

    private val inFlightGenerations = ConcurrentHashMap<GenerationKey, Deferred<Result<Unit>>>()

    internal var conversationListener: ConversationListener? = null

    internal var cancelRequest: CancelableRequest? = null

    internal var stateSource: StateSource2? = null

    override fun setConversationId(conversationId: String) {

        generationJob?.cancel()
        if (this.conversationId != conversationId) {
            currentConversationId = conversationId

            uuid = UUID.randomUUID().toString()
            val key = ObservableKeys.create(this.conversationId, uuid)

            val provider = if (featureFlag < 0) {
                lazyProvider!!.value
            } else {
                messageObservableProvider ?: MessageModelProviderHolder.instance.value.also {
                    messageObservableProvider = it
                }
            }
            val observable = provider?.observe(key)

            val session = getSession()
            val id = this.conversationId
            val conversationObservable = getRepository().observeConversation(this.conversationId)
            session.keySupplier = { key }
            val disposable = RxSubscribers.subscribeSingle(
                session.repository.fetchConversation(id).observeOn(MainSchedulers.mainThread()),
                { session.onFetchError(it) },
                { session.onConversationFetched(it) },
            )
            session.disposables.add(disposable)
            if (conversationObservable != null) {
                session.disposables.add(
                    RxSubscribers.subscribeObservable(
                        conversationObservable.observeOn(MainSchedulers.mainThread()),
                        {},
                        RxSubscribers.emptyOnComplete,
                        { session.onConversationUpdated(it) },
                    ),
                )
            }
            if (observable != null) {
                session.disposables.add(
                    RxSubscribers.subscribeObservable(
                        observable.observeOn(MainSchedulers.mainThread()),
                        {},
                        RxSubscribers.emptyOnComplete,
                        session::onMessagesUpdated,
                    ),
                )
            }

            conversationListener?.onConversationChanged(this.conversationId, uuid)
        }
        // mirror the message state into the generation state
        generationJob =
            getMessageState()
                .onEach { value ->
                    if (value is TextValueBox) {
                        updateGenerationState((value.data as GenerationPayload).toState())
                    }
                }
                .launchIn(coroutineScope)
    }

    override suspend fun fetchConversationId(): String {
        return withContext(Dispatchers2.background) {
            conversationId
        }
    }

    override fun getMessageState(): MutableStateFlow<ValueBoxCast> = getSession().messageState

    override fun getErrorState() = getSession().errorState

    override val inputState
        get() = getSession().inputState

    override val generationStatus: Int
        get() = stateSource?.generationStatus() ?: 0

    override val generationState: MutableStateFlow<GenerationState<out ChatMessage>>
        get() = generationStateFlow

    fun updateGenerationState(newState: GenerationState<out ChatMessage>) {
        generationStateFlow.value = newState
        AiChatLog.info(
            TAG,
            "updateGenerationState: ${this.generationStateFlow.value}",
        )
    }

    override fun isVpNewUser(): Boolean? {
        return when (val it = getMessageState().value) {
            is TextValueBox -> (it.data as GenerationPayload).message == null
            else -> {
                val isNewUser =
                    SettingsStore3.get().getString(
                        "is_vp_new_user",
                        "",
                    )
                if (isNewUser.isEmpty()) null else isNewUser.toBoolean()
            }
        }
    }

    override val generatingBg: ChatMessage?
        get() = generationStateFlow.value.content?.message

    override val isGenerating: Boolean
        get() =
            generationStateFlow.value is StartingState || generationStateFlow.value is StreamingState ||
                    generationStateFlow.value is ErrorState24

    override fun isErrorState(): Boolean = generationStateFlow.value is ErrorState24

    override val isCancelRequested: Boolean
        get() = cancelRequest?.isCanceled == true

    override fun isRead(bag: ChatMessage): Boolean {
        // query the conversation directly
        var conversation: Conversation? = null
        ConversationModelProvider().queryConversation(bag.conversationId).subscribe {
            conversation = it
        }
        return (conversation?.readIndex ?: 0L) >= bag.index
    }

    override fun cancelGenerate(bag: ChatMessage): Flow<Unit> {
        AiChatLog.info(TAG, "cancelGenerate: ${bag.msgId}")
        return generate(GenerationAction.CANCEL_GENERATION, bag)
    }

    override fun updateRetryContent(content: String) {
        val it = getMessageState().value
        when (it) {
            is TextValueBox -> {
                cancelRequest?.updateContent((it.data as GenerationPayload).message, content)
            }

            else -> {}
        }
    }

    override fun regenerate(bag: ChatMessage): Flow<Unit> {
        AiChatLog.info(TAG, "regenerate: ")
        return generate(GenerationAction.RETRY_GENERATION, bag)
    }

    override fun needsRetry(bg: ChatMessage): Boolean {
        if (bg.msgType == 1821) {
            val content = bg asTemplate VisualPoetErrorCardTemplate::class.java
            if (content?.retried == true) {
                val lastStart = content.updateTime ?: bg.createdAt
                val current = Clock4.currentTimeMillis()
                return current - lastStart < generationTimeoutMillis
            }
        }
        if (bg.msgType == 1820) {
            val content = bg asTemplate VisualPoetBotCardTemplate::class.java
            if (content?.retried == true) {
                val lastStart = content.updateTime ?: bg.createdAt
                val current = Clock4.currentTimeMillis()
                return current - lastStart < generationTimeoutMillis
            }
        }

        return false
    }

    fun isRecentlySuccessful(bag: ChatMessage?): Boolean {
        if (bag == null) {
            return false
        }
        val current = Clock4.currentTimeMillis()
        val timeDiff = current - bag.createdAt
        if (MessageUtils.isGeneratedMessage(bag)) {
            return bag.isSuccessStatus && timeDiff <= generationTimeoutMillis
        } else if (needsRetry(bag)) {
            return true
        }

        return false
    }

    override fun generate(
        action: GenerationAction,
        bag: ChatMessage,
    ): Flow<Unit> {

        val key = GenerationKey(action, bag.uuid)
        val computation = {
            coroutineScope.async {
                val uuid = UUID.randomUUID().toString()
                when (action) {
                    GenerationAction.RETRY_GENERATION -> {
                        getSession().reload(bag)
                    }

                    GenerationAction.START_NEW_GENERATION -> {
                        if (isRecentlySuccessful(bag)) {
                            return@async Result.success(Unit)
                        }

                        queryInfo.insertMessageLocally(
                            key = key,
                            bag = bag,
                        )
                    }

                    else -> {}
                }
                runCatching {
                    getSession().generate(
                        queryInfo = ConversationQuery(
                            conversationId = conversationId,
                            uuid = uuid,
                            bag = bag,
                            action = action,
                        ),
                        viewModelScope = coroutineScope,
                        repository = getRepository(),
                        context = Dispatchers2.background,
                    )
                }
            }
        }

        // reuse the in-flight generation for the same action and message;
        // computeIfAbsent needs API 24, older versions lock around the lookup
        var computing: Deferred<Result<Unit>>

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            computing =
                inFlightGenerations.computeIfAbsent(key) {
                    computation()
                }
        } else {
            computing = inFlightGenerations[key] ?: synchronized(inFlightGenerations) {
                inFlightGenerations[key] ?: computation()
                    .also { inFlightGenerations[key] = it }
            }
        }
        return flow {
            emit(computing.await().getOrThrow())
        }
    }

    fun setDependencies(
        cancellationController: CancellationController,
        conversationObserver: ConversationObserver2,
        generationStateSource: GenerationStateSource,
    ) {
        cancelRequest = cancellationController
        conversationListener = conversationObserver
        stateSource = generationStateSource
    }

    private companion object {
        private const val TAG = "AiChatGenerateService"
    }
}
