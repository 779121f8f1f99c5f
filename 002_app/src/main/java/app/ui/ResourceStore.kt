/*
 * Holds cached device, app and social state for ResourceService and turns it into parameter
 * objects. Each cached value lives in an AtomicReference or map created on first access, through
 * either a lazy delegate or a nullable field; LazyInitConfig.mode picks between them once per
 * instance. buildSnapshot fills each empty reference from its state source and stores the result,
 * so later snapshots reuse it until something sets that reference again. buildChatRoomParams reads
 * the affinity map and the ordered user id list that refreshAffinityList fills. The companion
 * holds helpers for copying memory state, finding the host activity and reading portrait flags.
 */
package app.ui

import comparators.AffinityComparator
import com.ss.android.ugc.aweme.affinity.model.SocialAffinityItem
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomService
import com.tiktok.ttm.ttmparam.ITTMParamData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

class ResourceStore {

    companion object {
        /**
         * 复制 MemoryState 的工具方法
         */
        fun copySettings(src: MemoryState): MemoryState {
            // Copies each of the seven fields into a new object, so later changes to src do not
            // show in the copy.
            val dst = MemoryState()
            dst.availMem = src.availMem
            dst.totalMem = src.totalMem
            dst.usedMem = src.usedMem
            dst.ratio = src.ratio
            dst.lowMemory = src.lowMemory
            dst.pressure = src.pressure
            dst.timestamp = src.timestamp
            return dst
        }

        /**
         * 获取当前宿主 Activity
         */
        fun currentHostActivity(): HostActivity? {
            // Returns null when there is no holder, the holder has no activity, or the resolved
            // object is not a HostActivity, since the cast is a safe cast.
            val holder = ActivityTracker.getCurrentHolder()
            val originalActivity = holder?.getActivity()
            val finalActivity = if (holder != null && originalActivity != null) {
                ActivityResolver.resolve(originalActivity)
            } else {
                null
            }
            return finalActivity as? HostActivity
        }

        /**
         * 从 UserPortraitApi 获取画像标记的工具方法
         */
        fun fetchPortraitFlags(): PortraitFlags? {
            val service = DMServiceHolder.getService()
            val svc = if (service != null && service.isAvailable()) {
                service
            } else {
                null
            }
            if (svc == null) return null

            // Gives 1 when the store is enabled, otherwise 2 when it is only loaded, otherwise 0.
            // Enabled is tested first, so a store that is both enabled and loaded gives 1. Any
            // exception makes the flag null.
            val baseFlag = runCatching {
                val state = UserPortraitApiHolder.getPortraitApi().getStore()
                if (state.isEnabled()) {
                    1
                } else if (state.isLoaded()) {
                    2
                } else {
                    0
                }
            }.getOrNull()

            // Each of the four window flags is fetched in its own runCatching, so an exception in
            // one makes only that flag null.
            val modelFlag = runCatching {
                val api = UserPortraitApiHolder.getPortraitApi()
                val store = api.getStore()
                val interval = 604800000L
                store.getPlanFlag(
                    ServerTimeService.getServerTimeMills(),
                    interval,
                    ServiceManager.get().getService(IUserService::class.java).getCurrentUserID()
                )
            }.getOrNull()

            val configFlag = runCatching {
                val api = UserPortraitApiHolder.getPortraitApi()
                val store = api.getStore()
                val interval = 604800000L
                store.getModelFlag(
                    ServerTimeService.getServerTimeMills(),
                    interval,
                    ServiceManager.get().getService(IUserService::class.java).getCurrentUserID()
                )
            }.getOrNull()

            val dataFlag = runCatching {
                val api = UserPortraitApiHolder.getPortraitApi()
                val store = api.getStore()
                val interval = 604800000L
                store.getPowerFlag(
                    ServerTimeService.getServerTimeMills(),
                    interval,
                    ServiceManager.get().getService(IUserService::class.java).getCurrentUserID()
                )
            }.getOrNull()

            val perfFlag = runCatching {
                val api = UserPortraitApiHolder.getPortraitApi()
                val store = api.getStore()
                val interval = 604800000L
                store.getCounterFlag(
                    ServerTimeService.getServerTimeMills(),
                    interval,
                    ServiceManager.get().getService(IUserService::class.java).getCurrentUserID()
                )
            }.getOrNull()

            // Local names and PortraitFlags fields differ. getPlanFlag's value goes to planFlag,
            // getModelFlag's to modelFlag, getPowerFlag's to powerFlag and getCounterFlag's to
            // counterFlag.
            val result = PortraitFlags(planFlag = modelFlag, modelFlag = configFlag, powerFlag = dataFlag, counterFlag = perfFlag, baseFlag = baseFlag)
            return result
        }
    }

    /**
     * These backing fields are used only when lazyMode is not negative, and each stays null until
     * its getter first runs.
     */
    private var affinityCache: ConcurrentHashMap<String, SocialAffinityItem>? = null
    private var userIdList: AtomicReference<List<String>>? = null
    private var profileRef: AtomicReference<AppState?>? = null
    private var modelRef: AtomicReference<BatteryState?>? = null
    private var planRef: AtomicReference<CpuState?>? = null
    private var settingsRef: AtomicReference<MemoryState?>? = null
    private var powerRef: AtomicReference<LowPowerModeState?>? = null
    private var stateRef: AtomicReference<ConnectionStatus?>? = null
    private var statusRef: AtomicReference<StatusState?>? = null
    private var counterRef: AtomicReference<CounterSnapshot?>? = null

    /**
     * Read once at construction, so every getter takes the same branch for the life of the
     * instance. Each holder below is non-null exactly when that branch needs it.
     */
    private val lazyMode = LazyInitConfig.mode

    // 兼容双模式：lazyMode < 0 时使用 lazy 委托，否则在 getter 中按需创建
    private val instanceHolder: Lazy<AtomicReference<CounterSnapshot?>>? =
        if (lazyMode < 0) lazy { AtomicReference<CounterSnapshot?>(null) } else null
    private val namesHolder: Lazy<AtomicReference<AppState?>>? =
        if (lazyMode < 0) lazy { AtomicReference<AppState?>(null) } else null
    private val configHolder: Lazy<AtomicReference<CpuState?>>? =
        if (lazyMode < 0) lazy { AtomicReference<CpuState?>(null) } else null
    private val valuesHolder: Lazy<AtomicReference<MemoryState?>>? =
        if (lazyMode < 0) lazy { AtomicReference<MemoryState?>(null) } else null
    private val itemsHolder: Lazy<AtomicReference<BatteryState?>>? =
        if (lazyMode < 0) lazy { AtomicReference<BatteryState?>(null) } else null
    private val targetHolder: Lazy<AtomicReference<StatusState?>>? =
        if (lazyMode < 0) lazy { AtomicReference<StatusState?>(null) } else null
    private val dataHolder: Lazy<AtomicReference<LowPowerModeState?>>? =
        if (lazyMode < 0) lazy { AtomicReference<LowPowerModeState?>(null) } else null
    private val nameHolder: Lazy<AtomicReference<ConnectionStatus?>>? =
        if (lazyMode < 0) lazy { AtomicReference<ConnectionStatus?>(null) } else null

    private val affinityHolder: Lazy<ConcurrentHashMap<String, SocialAffinityItem>>? =
        if (lazyMode < 0) lazy { ConcurrentHashMap<String, SocialAffinityItem>() } else null
    private val userIdHolder: Lazy<AtomicReference<List<String>>>? =
        if (lazyMode < 0) lazy { AtomicReference<List<String>>(emptyList()) } else null

    /**
     * Every getter below follows the same pattern. It uses the lazy holder when lazyMode is
     * negative; otherwise it uses the field, creating and caching the object on the first call.
     * Once the object exists, later calls return it, so writers and buildSnapshot work on one
     * shared reference.
     */
    fun getAffinityMap(): ConcurrentHashMap<String, SocialAffinityItem> {
        return if (lazyMode < 0) {
            affinityHolder!!.value
        } else {
            affinityCache ?: ConcurrentHashMap<String, SocialAffinityItem>().also {
                affinityCache = it
            }
        }
    }

    /**
     * Starts as an empty list, so before the first refresh indexOf in buildChatRoomParams gives -1
     * and the index comes from IndexLookup.
     */
    fun getUserIds(): AtomicReference<List<String>> {
        return if (lazyMode < 0) {
            userIdHolder!!.value
        } else {
            userIdList ?: AtomicReference<List<String>>(emptyList()).also { userIdList = it }
        }
    }

    fun getProfileRef(): AtomicReference<AppState?> {
        return if (lazyMode < 0) {
            namesHolder!!.value
        } else {
            profileRef ?: AtomicReference<AppState?>(null).also { profileRef = it }
        }
    }

    fun getModelRef(): AtomicReference<BatteryState?> {
        return if (lazyMode < 0) {
            itemsHolder!!.value
        } else {
            modelRef ?: AtomicReference<BatteryState?>(null).also { modelRef = it }
        }
    }

    fun getPlanRef(): AtomicReference<CpuState?> {
        return if (lazyMode < 0) {
            configHolder!!.value
        } else {
            planRef ?: AtomicReference<CpuState?>(null).also { planRef = it }
        }
    }

    fun getPowerRef(): AtomicReference<LowPowerModeState?> {
        return if (lazyMode < 0) {
            dataHolder!!.value
        } else {
            powerRef ?: AtomicReference<LowPowerModeState?>(null).also { powerRef = it }
        }
    }

    fun getSettingsRef(): AtomicReference<MemoryState?> {
        return if (lazyMode < 0) {
            valuesHolder!!.value
        } else {
            settingsRef ?: AtomicReference<MemoryState?>(null).also { settingsRef = it }
        }
    }

    fun getCounterRef(): AtomicReference<CounterSnapshot?> {
        return if (lazyMode < 0) {
            instanceHolder!!.value
        } else {
            counterRef ?: AtomicReference<CounterSnapshot?>(null).also { counterRef = it }
        }
    }

    fun getStatusRef(): AtomicReference<StatusState?> {
        return if (lazyMode < 0) {
            targetHolder!!.value
        } else {
            statusRef ?: AtomicReference<StatusState?>(null).also { statusRef = it }
        }
    }

    // ==================== 连接状态引用 ====================

    fun getStateRef(): AtomicReference<ConnectionStatus?> {
        return if (lazyMode < 0) {
            nameHolder!!.value
        } else {
            stateRef ?: AtomicReference<ConnectionStatus?>(null).also { stateRef = it }
        }
    }

    // ==================== 账号监听器 ====================

    val listener: AccountListener2 = AccountListener2(this)

    /**
     * 从好友亲密度服务刷新用户列表
     */
    fun refreshAffinityList() {
        // When the delegate returns null, the previous map and list are kept. Otherwise the map is
        // replaced and the user ids are stored in AffinityComparator order, which is the order
        // that defines accountIndex in buildChatRoomParams.
        try {
            val itemsMap = SocialAffinityServiceDelegate.affinityMapFor("im_user")
            if (itemsMap != null) {
                getAffinityMap().clear()
                getAffinityMap().putAll(itemsMap)
                val itemsList = itemsMap.values.sortedWith(AffinityComparator())
                val namesList = itemsList.map { it.toUserId }
                getUserIds().set(namesList)
            }
        } catch (e: Exception) {
            // Debug builds rethrow the exception; other builds ignore it.
            if (BooleanUtils.isDebugBuild()) throw e
        }
    }

    // ==================== 构建 TTM 参数 ====================

    /**
     * 从 ITTMParamData 中解析出 ChatRoomParams
     */
    fun buildChatRoomParams(data: ITTMParamData?): ChatRoomParams? {
        val service = DMServiceHolder.getService()
        val svc = if (service != null && service.isAvailable()) {
            service
        } else {
            null
        }
        if (svc == null) return null

        if (data != null) {
            // 优先尝试 "conversation_id"，如果为空或长度<=0，再尝试 "convId"
            var convIdStr: String? = data.getStringValue("conversation_id", 0)
            val fallbackConvId: String? = data.getStringValue("convId", 0)
            
            // 如果 conversation_id 为 null 或长度 <= 0，使用 convId
            if (convIdStr == null || convIdStr.isEmpty()) {
                convIdStr = fallbackConvId
            }
            
            // Not wrapped in runCatching, so an exception here leaves this method and reaches
            // provideParams, which then returns null. The parsed key is compared below in its
            // string form.
            val key = ImRuntimeBridge.parseTimestamp(convIdStr)
            
            // Null when the key has no entry in the affinity map.
            val cs = runCatching { getAffinityMap().get(key.toString())?.score }.getOrNull()
            
            // Zero-based position in the AffinityComparator-ordered id list; for example, key "b"
            // in ["a","b","c"] gives 1. When the key is absent, IndexLookup supplies the value.
            val ca = runCatching { 
                val currentIds = getUserIds().get()
                val index = currentIds.indexOf(key.toString())
                if (index == -1) {
                    // 不在亲密度列表中时，改由 IndexLookup 查询
                    IndexLookup.lookupIndex(key.toString())
                } else {
                    index
                }
            }.getOrNull()
            
            // Parsed from the raw id string rather than the parsed key. Each of the three fields
            // fails to null on its own without affecting the others.
            val cr: ConversationInfo2? = runCatching { ChatParamParser.parse(convIdStr) }.getOrNull()
            
            val da = ChatRoomParams(
                affinityScore = cs,
                accountIndex = ca,
                conversationInfo = cr
            )

            return da
        }
        
        // Reached only when data is null.
        return null
    }

    // ==================== 统一快照构建 ====================

    /**
     * 构建资源快照，缺失的状态按需获取并缓存
     */
    fun buildSnapshot(): DeviceAndAppState? {
        val service = DMServiceHolder.getService()
        val svc = if (service != null && service.isAvailable()) {
            service
        } else {
            null
        }
        if (svc == null) return null

        // Passed as the battery field of the snapshot, and null when the score call throws.
        val targetValue = runCatching { DeviceCapability.getScore().toDouble() }.getOrNull()

        // Each cached state below follows one pattern: use the reference if it is set, otherwise
        // fetch, store and use the new value. When the fetch throws, the field is null and the
        // reference stays empty, so the next call tries again.
        var nullTarget = getCounterRef().get()
        if (nullTarget == null) {
            nullTarget = runCatching {
                val state = DefaultStateFactory.counterState()
                // Counter and app state are copied into new snapshot objects, while the other
                // states are stored as returned.
                val snapshot = CounterSnapshot()
                snapshot.count = state.count
                snapshot.delta = state.delta
                getCounterRef().set(snapshot)
                snapshot
            }.getOrNull()
        }

        var nullData = getProfileRef().get()
        if (nullData == null) {
            nullData = runCatching {
                val state = DefaultStateFactory.appState()
                val snapshot = AppState()
                snapshot.data = state.data
                getProfileRef().set(snapshot)
                snapshot
            }.getOrNull()
        }

        var nullConfig = getPlanRef().get()
        if (nullConfig == null) {
            nullConfig = runCatching {
                val state = DefaultStateFactory.cpuState()
                getPlanRef().set(state)
                state
            }.getOrNull()
        }

        // The page key and the chat room flag are read fresh on every call and never cached.
        val nameValue = ChatConstants.currentPageKey

        val chatRoomService = pluggableSpi(IIMChatRoomService::class.java)
        // True if any of three checks holds, tried in order with short-circuit: the service
        // reports the host activity as in a chat room, the service reports a chat room page, or
        // the host activity has a fragment tagged quick_chat_sheet. A missing service or activity
        // makes its check false.
        val flagValue = chatRoomService?.isInChatRoom(currentHostActivity()) == true ||
            pluggableSpi(IIMChatRoomService::class.java)?.hasChatRoomPage() == true ||
            (currentHostActivity()?.let { activity ->
                val fragmentManager = activity.getSupportFragmentManager()
                fragmentManager?.findFragmentByTag("quick_chat_sheet") != null
            } ?: false)

        var nullSettings = getSettingsRef().get()
        if (nullSettings == null) {
            nullSettings = runCatching {
                val state = DefaultStateFactory.memoryState()
                getSettingsRef().set(state)
                state
            }.getOrNull()
        }

        var nullModel = getModelRef().get()
        if (nullModel == null) {
            nullModel = runCatching {
                val state = DefaultStateFactory.batteryState()
                getModelRef().set(state)
                state
            }.getOrNull()
        }

        var nullStatus = getStatusRef().get()
        if (nullStatus == null) {
            nullStatus = runCatching {
                val state = DefaultStateFactory.statusState()
                getStatusRef().set(state)
                state
            }.getOrNull()
        }

        var nullPower = getPowerRef().get()
        if (nullPower == null) {
            nullPower = runCatching {
                // When PerfMonitorState is enabled, or the registry has no task, the state
                // defaults to isPowerSave = false. A task of another type makes the cast throw,
                // which leaves the reference empty.
                var state: LowPowerModeState = if (PerfMonitorState.isEnabled()) {
                    LowPowerModeState(isPowerSave = false)
                } else {
                    val task = ShareTaskRegistry.fetchTask(TaskType.PowerMode, null)
                    (task as LowPowerModeState?) ?: LowPowerModeState(isPowerSave = false)
                }
                getPowerRef().set(state)
                state
            }.getOrNull()
        }

        var nullConn = getStateRef().get()
        if (nullConn == null) {
            nullConn = runCatching {
                val state = ResourceLogger.getState()
                getStateRef().set(state)
                state
            }.getOrNull()
        }

        // counter, profile, config, settings, model, status, data and state take the
        // CounterSnapshot, AppState, CpuState, MemoryState, BatteryState, StatusState,
        // LowPowerModeState and ConnectionStatus values in that order, and any of them may be
        // null.
        val da = DeviceAndAppState(
            battery = targetValue,
            counter = nullTarget,
            profile = nullData,
            config = nullConfig,
            name = nameValue,
            flag = flagValue,
            settings = nullSettings,
            model = nullModel,
            status = nullStatus,
            data = nullPower,
            state = nullConn
        )
        return da
    }
}
