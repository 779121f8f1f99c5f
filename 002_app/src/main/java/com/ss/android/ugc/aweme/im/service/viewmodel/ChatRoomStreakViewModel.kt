/*
 * Keeps one conversation's streak and pet data in view state. In onPrepared it resolves the
 * conversation repository, subscribes to the conversation with a handler that calls
 * checkStreakExt(null), and registers itself with the streak and pet services. It then tells the
 * streak service the chat was entered and asks it to refresh. The service callbacks drop events
 * for other conversations and re-read current data from the services into state through setState.
 * onCleared releases the subscription, cancels coroutines, unregisters and reports the exit. Every
 * dependency and the conversation id come either from Kotlin lazy delegates or from nullable cache
 * fields, chosen once by delegateMode.
 */
package com.ss.android.ugc.aweme.im.service.viewmodel

import X._03Q5
import X._08HE

import shared.AssemLazyValue
import app.ui.ChannelValueProvider
import shared.ChatRoomStreakState
import shared.ConcurrentSet
import shared.DiContainer
import shared.DmSessionState
import shared.FeatureFlags9
import shared.IMConversationRepositoryProvider
import shared.IMDispatchers
import shared.ServiceProvider
import app.ui.StreakDataCallback
import app.ui.StreakWidgetCallback

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi
import com.ss.android.ugc.aweme.im.streak.api.IStreakService
import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakExtension
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 聊天室 streak 视图模型。
 */
class ChatRoomStreakViewModel constructor(
  val params: DiContainer,
) : AssemViewModel<ChatRoomStreakState>(), StreakDataCallback, StreakWidgetCallback {
    /**
     * Read and filled only when delegateMode is zero or more; the getters and onPrepared/onCleared
     * store the first looked-up value here and reuse it afterwards.
     */
    var petServiceCache: IStreakPetService? = null
    var streakServiceCache: IStreakService? = null
    var conversationIdCache: String? = null
    var conversationRepositoryCache: ConversationRepository? = null

    /** 为 true 时 quick chat 下也执行 checkStreakExt */
    var forceCheck: Boolean = false
    var isStreakChecked: Boolean = false

    /** 小于 0 时依赖通过 lazy 获取，否则首次使用时缓存到字段 */
    val delegateMode: Int = FeatureFlags9.mode

    /**
     * Supplies the DmSessionState returned by getStreakState, whose session provides the
     * conversation id and the isQuickChat flag.
     */
    val streakStateHolder: AssemLazyValue<DmSessionState> =
        AssemLazyValue(true, ChannelValueProvider(this, DmSessionState::class.java, null))

    /**
     * Built only when delegateMode < 0, otherwise null; callers check delegateMode before using
     * !!, so the null case is never dereferenced.
     */
    val conversationIdLazy: Lazy<String>? =
        if (delegateMode < 0) lazy { getStreakState().session.getConversationId() } else null

    val disposables: _03Q5 = _03Q5()

    val conversationRepositoryLazy: Lazy<ConversationRepository>? =
        if (delegateMode < 0) lazy { imConvoRepoProvider.getRepository() } else null

    init {
        CoroutineExceptionHandler { _, _ -> }
    }

    val streakServiceLazy: Lazy<IStreakService>? =
        if (delegateMode < 0) lazy { IStreakService.get() } else null
    val petServiceLazy: Lazy<IStreakPetService>? =
        if (delegateMode < 0) lazy { IStreakPetService.get() } else null

    val handledIds: ConcurrentSet<String> = ConcurrentSet()
    val pendingIds: ConcurrentSet<String> = ConcurrentSet()

    @Volatile
    var isChecking = AtomicBoolean(false)

    val isRegistered = AtomicBoolean(false)

    val imConvoRepoProvider: IMConversationRepositoryProvider by lazy { IMConversationRepositoryProvider() }

    val ttDispatchers: IMDispatchers by lazy { ServiceProvider.get() as IMDispatchers }

    /**
     * ttDispatchers is declared above, so its lazy delegate already exists when this initializer
     * reads it. SupervisorJob keeps a failure in one launched check from cancelling its sibling,
     * and onCleared cancels the whole scope.
     */
    val scope: CoroutineScope = CoroutineScope(ttDispatchers.dispatcher + SupervisorJob())

    /**
     * petData and streakData start null and are set only by the service callbacks below.
     */
    override fun defaultState(): ChatRoomStreakState = ChatRoomStreakState(null, null, null, null)

    /**
     * 获取当前 conversationId。
     */
    fun getConversationId(): String {
        if (delegateMode < 0) {
            return conversationIdLazy!!.value
        }
        // The id is read from the session once and then reused, so a later change to the session's
        // id is not picked up here.
        var id = conversationIdCache
        if (id == null) {
            id = getStreakState().session.getConversationId()
            conversationIdCache = id
        }
        return id
    }

    fun getStreakState(): DmSessionState = streakStateHolder.value

    fun getStreakService(): IStreakService {
        if (delegateMode < 0) {
            return streakServiceLazy!!.value
        }
        var service = streakServiceCache
        if (service == null) {
            service = IStreakService.get()
            streakServiceCache = service
        }
        return service
    }

    /**
     * 注册 streak 回调（PET / StreakWidget）。
     */
    override fun onPrepared() {
        super.onPrepared()
        val repository: ConversationRepository
        if (delegateMode < 0) {
            repository = conversationRepositoryLazy!!.value
        } else {
            var cached = conversationRepositoryCache
            if (cached == null) {
                cached = imConvoRepoProvider.getRepository()
                conversationRepositoryCache = cached
            }
            repository = cached
        }

        // 订阅会话事件
        val observable = repository.observeConversation(getConversationId())
        // The returned disposable goes into disposables, so onCleared can release the subscription
        // through disposables.LJ().
        val disposable = _08HE.LJ(observable, _08HE.LIZIZ, _08HE.LIZJ) { checkStreakExt(null) }
        disposables.LIZJ(disposable)

        // 注册 streak 回调
        getStreakService().register(this)
        // Resolved the same way as in onCleared, so with caching both calls reach the same
        // instance.
        val petService: IStreakPetService
        if (delegateMode < 0) {
            petService = petServiceLazy!!.value
        } else {
            var cached = petServiceCache
            if (cached == null) {
                cached = IStreakPetService.get()
                petServiceCache = cached
            }
            petService = cached
        }
        petService.register(this)
        // Both registrations happen before onEnterChat and refresh, so this instance is already
        // registered when they run.
        getStreakService().onEnterChat(getConversationId())
        getStreakService().refresh()
    }

    override fun onConversationChanged(conversationId: String?) {
    }

    /**
     * 检查 streak 扩展数据。
     * quickChat=true 且未强制检查时跳过。
     */
    fun checkStreakExt(type: Int?) {
        val state = getStreakState()
        // For example, isQuickChat true with forceCheck false logs and returns without launching
        // anything; setting forceCheck to true runs both checks.
        if (state.isQuickChat && !forceCheck) {
            IMALogApi.get()?.log(6, "Streak", "ChatRoomStreakViewModel: checkStreakExt: quick chat, skip")
            return
        }

        // The streak and pet checks run as separate coroutines, so one can finish or fail without
        // waiting on the other.
        scope.launch {
            getStreakService().checkStreakExt(getConversationId(), type)
        }
        scope.launch {
            IStreakPetService.get().checkPetExt(getConversationId(), type)
        }
    }

    override fun onPetExtension(
        conversationId: String?,
        extension: StreakExtension,
        streakData: StreakPetData,
    ) {
    }

    /**
     * StreakDataCallback：当 streak 数据变更时回调。
     */
    override fun onPetUpdated(
        conversationId: String?,
        oldData: StreakPetData,
        newData: StreakPetData,
    ) {
        // getConversationId never returns null, so a callback with a null id is always ignored.
        if (conversationId != getConversationId()) return
        // The state takes the service's current pet data for this conversation, not the newData
        // argument.
        setState { copy(petData = IStreakPetService.get().getPetData(getConversationId())) }
    }

    /**
     * StreakWidgetCallback：当 streak widget 数据变更时回调。
     */
    override fun onStreakDataChanged(
        streakData: StreakData,
        conversationId: String?,
    ) {
        if (conversationId != getConversationId()) return
        // Like onPetUpdated, this ignores the streakData argument and stores what the service
        // returns now.
        setState { copy(streakData = getStreakService().getStreakData(getConversationId())) }
    }

    /**
     * The subscription is released and the scope cancelled before unregistering, so neither a new
     * conversation event nor a running check can start more work during teardown.
     */
    override fun onCleared() {
        super.onCleared()
        // 取消会话事件订阅
        disposables.LJ()
        handledIds.clear()
        pendingIds.clear()
        // 取消协程
        scope.cancel()
        // 取消 streak 注册
        getStreakService().unregister(this)
        val petService: IStreakPetService
        if (delegateMode < 0) {
            petService = petServiceLazy!!.value
        } else {
            var cached = petServiceCache
            if (cached == null) {
                cached = IStreakPetService.get()
                petServiceCache = cached
            }
            petService = cached
        }
        petService.unregister(this)
        getStreakService().onExitChat(getConversationId())
    }

    companion object
}
