/*
 * Supplies a parameter bundle, named by resourceName, that is built from a ResourceStore, and
 * connects that store to the app's event sources. Construction runs init. When the DM service is
 * present and available, init registers a task and a set of listeners that all receive the same
 * store, loads the affinity list and adds the store's account listener. provideParams later reads
 * that store: a device and app snapshot, portrait flags and chat room details from the request,
 * wrapped in one TTMParamData. Both paths do nothing, or return null, when the service is missing
 * or unavailable.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IAccountService
import com.tiktok.ttm.TTMParamData

class ResourceService : ParamProvider() {

    companion object {
        /**
         * Creates at most one instance through this holder. Because init registers listeners,
         * every further construction would register another full set.
         */
        val instanceHolder: Lazy<ResourceService> = lazy { ResourceService() }
    }

    private var store: ResourceStore? = null

    /**
     * Read once per instance. A negative value makes getStore use the lazy delegate below; any
     * other value makes it use the nullable field, created on the first call.
     */
    private val lazyMode = LazyInitConfig.mode

    private val resourceName = "dm_resource_management"

    // 兼容双模式
    private val nameHolder: Lazy<ResourceStore>? = if (lazyMode < 0) lazy { ResourceStore() } else null

    fun getStore(): ResourceStore {
        return if (lazyMode < 0) {
            nameHolder!!.value
        } else {
            store ?: ResourceStore().also { store = it }
        }
    }

    /**
     * Returns null when the service is unavailable or any step throws an Exception. One such step
     * is the conversation id parsing in buildChatRoomParams, which is not wrapped there.
     */
    override fun provideParams(context: ParamContext, key: String, request: ParamRequest): TTMParamData? {
        val service = DMServiceHolder.getService()
        val svc = if (service != null && service.isAvailable()) {
            service
        } else {
            null
        }
        if (svc == null) return null
        try {
            val device = getStore().buildSnapshot()
            getStore()
            val portrait = ResourceStore.fetchPortraitFlags()
            val chatRoom = getStore().buildChatRoomParams(request.paramData)
            val resource = ResourceParams(state = device, portrait = portrait, chatRoom = chatRoom)
            return TTMParamData(resource)
        } catch (e: Exception) {
            return null
        }
    }

    override fun getName(): String = resourceName

    init {
        val service = DMServiceHolder.getService()
        val svc = if (service != null && service.isAvailable()) {
            service
        } else {
            null
        }
        if (svc != null) {
            val store = getStore()

            val storeService = DMServiceHolder.getService()
            if (storeService != null && storeService.isAvailable()) {
                DefaultStateFactory.registerTask(ResourceTask(), withAlarm = false)

                // 网络监听
                val Net = NetListener(store)
                // Network listener registration is skipped while PerfMonitorState is enabled, but
                // the power listener below is registered in either case.
                if (!PerfMonitorState.isEnabled()) {
                    ShareTaskRegistry.registerTask(TaskType.Net, Net, withAlarm = false, delayMs = 0L, payload = null)
                }

                DefaultStateFactory.addConnectionListener(ConversationListener6(store))
                DefaultStateFactory.addMessageListener(MessageListener8(store), withAlarm = false, delayMs = 0L)
                DefaultStateFactory.addUserSyncListener(UserSyncListener(store), withAlarm = false, delayMs = 0L)
                DefaultStateFactory.addSettingsListener(SettingsListener(store))
                DefaultStateFactory.addStatusListener(StatusListener3(store), withAlarm = false, delayMs = 0L)
                // 省电模式监听
                val PowerMode = PowerListener(store)
                ShareTaskRegistry.registerTask(TaskType.PowerMode, PowerMode, withAlarm = false, delayMs = 0L, payload = null)

                ResourceLogger.addStateUpdater(ConnectionStateUpdater(store))

                // Loads the current affinity list before registering the delegate, so chat room
                // lookups have data before the first affinity callback arrives.
                store.refreshAffinityList()
                val affinityDelegate = AffinityListener(store)
                SocialAffinityServiceDelegate.register(affinityDelegate)

                // 账号登录监听
                val accountSvc: IAccountService? = AccountService2.getAccountService()
                accountSvc?.addLoginListener(store.listener)
            }
        }
    }
}
