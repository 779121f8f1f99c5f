package app.ui

import androidx.lifecycle.lifecycleScope
import base.BaseComponent
import kotlinx.coroutines.launch

/**
 * Root component of the AI chat room surface.
 *
 * <p>Reads the stored quota limit on construction and keeps a listener
 * registered with [RoomEventBus] between [onCreate] and [onDestroy].
 */
class AiChatRoomViewModel(parentScene: ParentScene, private val diContainer: DiContainer) :
    BaseComponent<AiChatRoomView, AiChatTitleBarFragment, AiChatRoomViewState, AiChatRoomActions>(parentScene),
    AiChatRoomView,
    DiContainerOwner {

    /**
     * getDiContainer() runs during construction. This works because diContainer is a constructor
     * property that is already assigned.
     */
    val aiChatProtocolApi: AiChatProtocolApi by DiProvider.provide(getDiContainer(), AiChatProtocolApi::class.java, null)

    var quotaUsed: Int = 0
    var pendingCount: Int = 0

    init {
        // Initializers run in declaration order, so the bus is initialized before quotaMax is read
        // and roomListener is built.
        RoomEventBus.initialize()
    }

    /**
     * The key is suffixed per user. When nothing is stored, the limit is MAX_MESSAGE_COUNT (5).
     */
    private val quotaMax = QuotaPrefs.prefs
        .getInt("key_quota_max" + QuotaPrefs.userSuffix(), MAX_MESSAGE_COUNT)

    private val roomListener = RoomListener(this)

    /** Registers [roomListener] and starts the quota refresh in this component's scope. */
    private fun registerRoomListener() {
        RoomEventBus.listeners.add(roomListener)
        // The refresh is tied to lifecycleScope and is cancelled with this component. The listener
        // is already registered when it starts.
        lifecycleScope.launch {
            RoomEventBus.refreshQuota()
        }
    }

    /**
     * quotaMax was read once at construction, so later pref changes do not reach new view states.
     */
    override fun createViewState(): () -> AiChatRoomViewState =
        { AiChatRoomViewState(quotaMax = quotaMax) }

    override fun createActions(): () -> AiChatRoomActions =
        { AiChatRoomActions { aiChatProtocolApi.closeRoom() } }

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        registerRoomListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the add in registerRoomListener, so the bus drops its reference to this
        // component.
        RoomEventBus.listeners.remove(roomListener)
    }

    override fun onQuotaExceeded() {
        setState { copy(isQuotaExceeded = true) }
    }

    override fun onAvailabilityChanged(isEnable: Boolean) {
        setState { copy(isEnable = isEnable) }
    }

    companion object {
        /** Quota limit used when none has been stored. */
        private const val MAX_MESSAGE_COUNT: Int = 5
    }
}
