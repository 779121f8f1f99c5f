/*
 * Serves conversation operations (statistics, queries, single and batch reads, drafts, create,
 * update, delete, dissolve, leave) by forwarding them to the injected APIs, and builds paging
 * flows over conversation lists. Most suspend methods follow one pattern. They read
 * monitorEnabled() once, then either run a task object on Dispatchers2.IO through
 * CoroutineLauncher.async in scope and await it, or call the API inline, and finally report the
 * elapsed microseconds to metrics when metrics is non-null. The mutable state is the cached
 * syncer, the listener, and the session with its key, while featureFlag decides at construction
 * whether the syncer and listener come from lazy factories. Task, callback and init objects
 * receive this instance, so they can call back into its members.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * metrics is optional: when it is null, no timing is taken or recorded. monitorEnabled is a
 * function, so each call reads its current value rather than one fixed at construction.
 */
class ConversationManager2(
    private val conversationApi: ConversationApi,
    private val store: ConversationManager,
    private val sessionFactory: ImServiceFacade,
    private val dataSource: ConversationEnv,
    private val settings: SettingsProvider,
    private val conversationCache: ConversationCache,
    private val messageApi: DataCenter3,
    private val sender: UseCaseClient,
    private val bizExt: ImLogger,
    private val transport: ConversationDao,
    private val scope: CoroutineScope,
    private val monitorEnabled: () -> Boolean,
    private val metrics: ConversationEntity?,
    private val statsRecorder: StatsRecorder,
) : ConversationFlowSource {

    /**
     * Filled by getSyncer only when featureFlag is zero or positive; with a negative flag the
     * syncer comes from lazySyncer and this field stays null.
     */
    private var syncer: ConversationQuery4? = null
    private var eventListener: ConversationListenerImpl? = null
    /**
     * session and sessionKey are only written together inside the synchronized getSession, so the
     * key always names the conversation of the session held here.
     */
    private var session: ConvSession? = null
    private var sessionKey: String? = null

    /**
     * Read once per instance, so later changes to FeatureFlags52 do not switch an existing manager
     * between the lazy and on-demand paths. It is declared above lazyLocalSource and lazySyncer
     * because their initializers read it.
     */
    private val featureFlag = FeatureFlags52.value

    /**
     * Null unless the flag is negative; conversationListener applies !! only under the same
     * negative check, so the null case is never dereferenced there.
     */
    private val lazyLocalSource = if (featureFlag < 0) LazyFactory.create(LocalSourceInit(this)) else null

    /**
     * Each factory is handed this instance, so its init object can reach the manager's constructor
     * dependencies when the value is built.
     */
    private val lazyMessageDao = LazyFactory.create(MessageDaoInit(this))
    private val lazySessionRepo = LazyFactory.create(SessionRepoInit(this))
    private val lazyDraftDao = LazyFactory.create(DraftDaoInit(this))
    private val lazyBizHelper = LazyFactory.create(BizHelperInit(this))
    private val lazyConvDao = LazyFactory.create(ConvDaoInit(this))
    private val lazySyncDao = LazyFactory.create(SyncDaoInit(this))
    private val lazySyncer = if (featureFlag < 0) LazyFactory.create(SyncerInit(this)) else null

    /**
     * The public views cast each factory's value to the interface type. settingsRemote is backed
     * by lazyConvDao and sessionRepo by lazyBizHelper, so changing a factory's product must keep
     * these casts valid or the getter throws ClassCastException.
     */
    override val settingsRemote: ConversationSettingsRemote
        get() = lazyConvDao.value as ConversationSettingsRemote

    override val messageDao: ConversationDataSource
        get() = lazyMessageDao.value as ConversationDataSource

    override val syncDao: ConversationApi2
        get() = lazySyncDao.value as ConversationApi2

    override val draftDao: ConversationSyncApi
        get() = lazyDraftDao.value as ConversationSyncApi

    override val sessionRepo: BizConvExtStore
        get() = lazyBizHelper.value as BizConvExtStore

    // Negative flag: lazily shared instance; otherwise created on first use.
    override val conversationListener: ConversationListener
        get() {
            if (featureFlag < 0) return lazyLocalSource!!.value as ConversationListener
            // The first call builds a ConversationListenerImpl from conversationApi and store and
            // caches it in eventListener, so every later call returns that same instance.
            var listener = eventListener
            if (listener == null) {
                listener = ConversationListenerImpl(conversationApi, store)
                eventListener = listener
            }
            return listener
        }

    /**
     * Same two-way choice as conversationListener. The on-demand syncer is built from settings,
     * the conversation source obtained from messageApi, dataSource wrapped in
     * ConversationEnvAdapter, and bizExt. It is shared by getConversationsByRelation and child
     * flows from createConversationFlow.
     */
    fun getSyncer(): ConversationQuery4 {
        if (featureFlag < 0) return lazySyncer!!.value as ConversationQuery4
        var current = syncer
        if (current == null) {
            current = ConversationQuery4(settings, messageApi.getConversationSource(), ConversationEnvAdapter(dataSource), bizExt)
            syncer = current
        }
        return current
    }

    override fun evictConversation(conversationId: String) {
        // Only forwards to markConversationRead. The call returns no result, and this method
        // returns nothing.
        conversationApi.markConversationRead(conversationId)
    }

    // Reuses the open session for the same key, otherwise closes it and opens a new one.
    @Synchronized
    fun getSession(key: String): ConvSession {
        val s = session
        if (s != null && sessionKey == key) return s
        // The old session is closed before the new one is requested. With keys "a", "a", "b", the
        // second call returns the first session and the third closes it and opens one for "b". At
        // most one session is held at a time.
        s?.close()
        val next = sessionFactory.createConversationSession(key)
        sessionKey = key
        session = next
        return next
    }

    override suspend fun getConversationStatistic(): ApiResult<ConversationStatistic> {
        // Captured once so that the choice of path and the dispatched flag passed to record()
        // always agree for this call.
        val dispatched = monitorEnabled()
        val monitor = metrics
        // startNs stays 0 without a monitor; it is then never used, because every record call goes
        // through monitor?.
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                // The task receives this instance and runs on the IO dispatcher. await() suspends
                // the caller until it finishes and rethrows any exception from the task into the
                // outer catch, where it is recorded as a failure.
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = GetConversationStatisticTask(this))
                deferred.await()
            } else {
                try {
                    val statistic = conversationApi.getConversationStatistic()
                    // A null statistic becomes an error result with code -1 instead of a success
                    // holding null.
                    if (statistic == null) ResultFactory.error(-1, "No active session")
                    else ResultFactory.success(statistic)
                } catch (e: Exception) {
                    // Exceptions caught here turn into error results, so the outer catch does not
                    // see them. The call is then recorded with success true, because that flag
                    // means "did not throw", not "returned success".
                    ResultFactory.error(-1, e.message ?: "Statistic failed")
                }
            }
        } catch (e: Throwable) {
            // Duration is in microseconds: a call lasting 2,500,000 ns is recorded as 2500. The
            // failure is recorded first and then rethrown unchanged.
            monitor?.record(((System.nanoTime() - startNs) / 1000), "getConversationStatistic", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "getConversationStatistic", dispatched, true)
        return result
    }

    override suspend fun queryConversations(query: ConversationQuery2): ApiResult<ConversationQueryResult> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = QueryConversationsTask(this, query))
                deferred.await()
            } else {
                try {
                    val res = conversationApi.queryConversations(query)
                    // A successful result with null data is replaced by an empty result built from
                    // the same query (empty list, false, null). A failed result is passed through
                    // as it is.
                    if (res.isSuccess) ResultFactory.success(res.data ?: ConversationQueryResult(query, emptyList(), false, null))
                    else res
                } catch (e: Exception) {
                    ResultFactory.error(-1, e.message ?: "Query failed")
                }
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "queryConversations", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "queryConversations", dispatched, true)
        return result
    }

    override suspend fun queryConversationIds(query: ConversationQuery2): ApiResult<ConversationIdQueryResult> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = QueryConversationIdsTask(this, query))
                deferred.await()
            } else {
                try {
                    // Unlike queryConversations, this path reads through queryLocalConversations
                    // and applies the same null-data and exception mapping.
                    val res = conversationApi.queryLocalConversations(query)
                    if (res.isSuccess) ResultFactory.success(res.data ?: ConversationIdQueryResult(query, emptyList(), false, null))
                    else res
                } catch (e: Exception) {
                    ResultFactory.error(-1, e.message ?: "Query failed")
                }
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "queryConversationIds", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "queryConversationIds", dispatched, true)
        return result
    }

    override suspend fun pullConvLatestMessages(conversationId: String): ApiResult<Unit> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = PullConvLatestMessagesTask(this, conversationId))
                deferred.await()
            } else {
                // There is no inner try here, so any exception from the repair use case propagates
                // and is recorded as a failure.
                messageApi.getRepairUseCase().pullLatestMessages(conversationId)
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "pullConvLatestMessages", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "pullConvLatestMessages", dispatched, true)
        return result
    }

    override suspend fun getConversation(conversationId: String): ApiResult<Conversation> {
        // A conversation already returned by conversationApi.getConversation short-circuits the
        // method before monitorEnabled() or timing run, so these hits are never recorded in
        // metrics.
        conversationApi.getConversation(conversationId)?.let { return ResultFactory.success(it) }
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = GetConversationTask(this, conversationId))
                deferred.await()
            } else {
                // On a miss the inline path waits through CallbackUtils.awaitResult on a callback
                // object that is given this instance and the id.
                CallbackUtils.awaitResult<Conversation>(ConversationIdSyncCallback(this, conversationId))
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "getConversation", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "getConversation", dispatched, true)
        return result
    }

    override suspend fun getConversations(ids: List<String>): ApiResult<List<Conversation>> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = GetConversationsTask(this, ids))
                deferred.await()
            } else {
                try {
                    // A null list from getConversationsByIds becomes an empty success. Only
                    // SdkException is mapped: its error goes through ExtErrorMapper when present,
                    // otherwise it becomes ApiError3 with code -1 and the message or "Unknown
                    // error". Any other exception propagates.
                    ResultFactory.success(conversationApi.getConversationsByIds(ids) ?: emptyList())
                } catch (ex: SdkException) {
                    ResultFactory.failure(ex.error?.let { ExtErrorMapper.map(it) }
                        ?: ApiError3(-1, ex.message ?: "Unknown error", null, null))
                }
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "getConversations", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "getConversations", dispatched, true)
        return result
    }

    override suspend fun saveDraft(conversationId: String, draft: String): ApiResult<Unit> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = SaveDraftTask(this, conversationId, draft))
                deferred.await()
            } else {
                // Goes through getSession, so saving a draft for "c2" right after one for "c1"
                // closes the "c1" session and opens a new one.
                try { getSession(conversationId).saveDraft(draft); ResultFactory.success(Unit) } catch (e: Exception) { ResultFactory.error(-1, e.message ?: "Failed to save draft") }
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "saveDraft", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "saveDraft", dispatched, true)
        return result
    }

    override suspend fun getConversationsByRelation(req: GetConversationsByRelationInput): ApiResult<List<Conversation>> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = DefaultConversationLoadCoroutine(req, this))
                deferred.await()
            } else {
                // The stats event is tagged "one_shot" with the relation's wire type and the
                // limit. A fetch policy of LOCAL_ONLY is turned into localOnly = true for the
                // syncer.
                val ev = ConversationLoadEvent("one_shot", req.relation.wireType, req.limit)
                val res = getSyncer().load(
                    relation = req.relation,
                    pageSize = req.pageSize,
                    localOnly = req.fetchPolicy == FetchPolicy.LOCAL_ONLY,
                    limit = req.limit,
                    sortComparator = req.sortComparator,
                    event = ev,
                )
                // On success the event records the item count (0 when data is null) and finishes
                // with 0. On failure it records the error code (0 when there is no error) and
                // finishes with 1. Both branches record the event before returning the unchanged
                // result, but an exception thrown by load() skips the event entirely.
                if (res.isSuccess) {
                    ev.itemCount = res.data?.size ?: 0
                    ev.finish(0)
                } else {
                    ev.errorCode = res.error?.code ?: 0
                    ev.finish(1)
                }
                statsRecorder.record(ev)
                res
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "getConversationsByRelation", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "getConversationsByRelation", dispatched, true)
        return result
    }

    override suspend fun refreshConversationInfo(targetId: ConversationTargetId): ApiResult<Conversation> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = RefreshConversationInfoTask(targetId, this))
                deferred.await()
            } else {
                // The inline path waits on DispatchToTargetAction, which is given the target id
                // and this instance.
                CallbackUtils.awaitResult<Conversation>(DispatchToTargetAction(targetId, this))
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "refreshConversationInfo", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "refreshConversationInfo", dispatched, true)
        return result
    }

    override suspend fun fetchConversationInfo(request: ConversationInfoRequest): ApiResult<Conversation> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = FetchConversationInfoTask(this, request))
                deferred.await()
            } else {
                CallbackUtils.awaitResult<Conversation>(ConversationUpdateAction(this, request))
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "fetchConversationInfo", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "fetchConversationInfo", dispatched, true)
        return result
    }

    /**
     * No monitor check, dispatch or timing here: every request field is copied one to one into a
     * CommandRequest, and sender's result is returned directly.
     */
    override suspend fun createConversation(input: GroupConversationRequest): ApiResult<Conversation> =
        sender.send(
            cmd = CommandRequest(
                conversationType = input.conversationType,
                relation = input.relation,
                persistentExt = input.persistentExt,
                transientExt = input.transientExt,
                enableNotify = input.enableNotify,
                conversationName = input.conversationName,
                iconUrl = input.iconUrl,
                ownerId = input.ownerId,
                notice = input.notice,
                extraJson = input.extraJson,
                shortId = input.shortId,
                memberIds = input.memberIds,
                extraMap = input.extraMap,
            ),
        )

    override suspend fun createSingleConversation(requestParams: ConversationRequestParams): ApiResult<Conversation> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = CreateSingleConversationTask(this, requestParams))
                deferred.await()
            } else {
                CallbackUtils.awaitResult<Conversation>(RequestParamsCallback(this, requestParams))
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "createSingleConversation", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "createSingleConversation", dispatched, true)
        return result
    }

    override suspend fun updateConversationInfo(params: ConversationExtParams): ApiResult<Conversation> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = UpdateConversationInfoTask(this, params))
                deferred.await()
            } else {
                // The inline path waits on ConversationExtAction, which is given this instance and
                // the parameters.
                CallbackUtils.awaitResult<Conversation>(ConversationExtAction(this, params))
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "updateConversationInfo", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "updateConversationInfo", dispatched, true)
        return result
    }

    override suspend fun deleteConversation(conversationId: String): ApiResult<String> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = DeleteConversationTask(this, conversationId))
                deferred.await()
            } else {
                CallbackUtils.awaitResult<String>(ConversationIdCallback(this, conversationId))
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "deleteConversation", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "deleteConversation", dispatched, true)
        return result
    }

    override suspend fun dissolveConversation(conversationId: String, syncToServer: Boolean): ApiResult<String> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = DissolveConversationTask(this, conversationId, syncToServer))
                deferred.await()
            } else {
                // Uses ConversationCallbackUtils rather than CallbackUtils, and passes
                // syncToServer to the callback as its flag.
                ConversationCallbackUtils.awaitResult<String>(ConversationFlagCallback(this, conversationId, flag = syncToServer))
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "dissolveConversation", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "dissolveConversation", dispatched, true)
        return result
    }

    override suspend fun leaveConversation(conversationId: String): ApiResult<String> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = LeaveConversationTask(this, conversationId))
                deferred.await()
            } else {
                // Uses the same ConversationCallbackUtils path as dissolveConversation, with
                // ConversationEventCallback given this instance and the id.
                ConversationCallbackUtils.awaitResult<String>(ConversationEventCallback(this, conversationId))
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "leaveConversation", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "leaveConversation", dispatched, true)
        return result
    }

    override suspend fun countConversations(options: ConversationQuery2): ApiResult<ConversationCountResult> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = CountConversationsTask(this, options))
                deferred.await()
            } else {
                try {
                    val res = conversationApi.queryConversationsV2(options)
                    // Counting goes through queryConversationsV2. A successful result with null
                    // data becomes a count of 0L for the same options, and a failed result passes
                    // through as it is.
                    if (res.isSuccess) ResultFactory.success(res.data ?: ConversationCountResult(options, 0L))
                    else res
                } catch (e: Exception) {
                    ResultFactory.error(-1, e.message ?: "Count failed")
                }
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "countConversations", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "countConversations", dispatched, true)
        return result
    }

    override suspend fun batchDeleteConversations(conversationIds: List<String>, syncToServer: Boolean): ApiResult<List<String>> {
        val dispatched = monitorEnabled()
        val monitor = metrics
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val result = try {
            if (dispatched) {
                val deferred = CoroutineLauncher.async(scope, Dispatchers2.IO, block = BatchDeleteConversationsTask(conversationIds, this, syncToServer))
                deferred.await()
            } else {
                // Ids that findConversation cannot resolve are silently dropped. For ["a", "x",
                // "b"] with "x" unknown, only the conversations for a and b reach the callback,
                // and an empty input passes an empty list.
                val convs = mutableListOf<Conversation>()
                conversationIds.forEach { cid -> conversationApi.findConversation(cid)?.let { convs += it } }
                CallbackUtils.awaitResult<List<String>>(MemberListCallback(this, convs, flag = syncToServer))
            }
        } catch (e: Throwable) {
            monitor?.record(((System.nanoTime() - startNs) / 1000), "batchDeleteConversations", dispatched, false)
            throw e
        }
        monitor?.record(((System.nanoTime() - startNs) / 1000), "batchDeleteConversations", dispatched, true)
        return result
    }

    /**
     * Builds a flow without suspending or timing. A DefaultListRelation source gets a paging
     * controller over conversationApi with the full options. A ChildOfRelation source gets a
     * ChildRefresherImpl that enables remote loading unless the policy is LOCAL_ONLY and shares
     * the syncer from getSyncer(), which may be created at this point.
     */
    override fun createConversationFlow(options: ConversationListOptions): ChildCollectionRefresher =
        when (val src = options.source) {
            is DefaultListRelation -> ConversationPagingController(conversationApi, options)
            is ChildOfRelation -> ChildRefresherImpl(
                relation = src.relation,
                pageSize = options.pageSize,
                pageNum = options.pageNum,
                loadTimeoutMs = options.loadTimeout,
                enableRemote = src.fetchPolicy != FetchPolicy.LOCAL_ONLY,
                limit = src.limit,
                sortComparator = options.sortComparator,
                store = store,
                syncer = getSyncer(),
                env = bizExt,
                scope = scope,
                statsRecorder = statsRecorder,
            )
        }
}
