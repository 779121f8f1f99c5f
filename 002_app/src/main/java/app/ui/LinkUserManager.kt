/*
 * Keeps a manager's users in three places: lazily loaded lists (linked, pending, guest, audience
 * and others), a list built from SEI data (seiUsers), and a group list (groupUsers). onSeiData
 * turns either SEI grids or a user-state map into LinkUser objects. updateSeiUsers then merges
 * them with groupUsers on the audience side, stores them and dispatches a UI task. Group changes
 * go through updateGroupUsers, which posts event 8 on the audience side. Lookups use firstMatch:
 * in local mode it searches seiUsers only, otherwise the lazy lists in a fixed order.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicCohostWillJoinCrashFix
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicUserPoolFix
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicSyncUpdateLocalLinkedList
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.android.livesdk.sei.SeiRegion
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class LinkUserManager(type: Int, roomIdSupplier: RoomIdSupplier?) : LinkTypeInfo {

    val roomIdProvider: (() -> Long)? = roomIdSupplier
    /**
     * Types 0 and 2 count as audience side. This controls three things: whether mergeUsers merges
     * at all, whether firstMatch searches the audience list, and whether group updates post event
     * 8.
     */
    private val audienceSideFlag = type == 2 || type == 0
    val logTag = "${LinkTypeNames.getTypeName(type)}UserManager[Biz]"
    /**
     * Every read of these lists in this class passes forceLoad = false.
     */
    private val pendingUsers = LazyList(PendingUsersLoader(this))
    private val guestUsers = LazyList(GuestUsersLoader(this))
    private val linkedUsers = LazyList(LinkedUsersLoader(this))
    private val micUsers = LazyList(MicUsersLoader(this))
    private val invitedUsers = LazyList(InvitedUsersLoader(this))
    private val speakerUsers = LazyList(SpeakerUsersLoader(this))
    private val waitingUsers = LazyList(WaitingUsersLoader(this))
    private val rejoinUsers = LazyList(RejoinUsersLoader(this))
    private val audienceUsers = LazyList(AudienceUsersLoader(this))

    init {
        // these two lists are created but not kept
        LazyList(EmptyUsersLoader(this))
        LazyList(EmptyRosterLoader(this))
    }

    private val channelIdByUserId = ConcurrentHashMap<Long, Long>()
    val coroutineScope = DisposableBag()
    private val pendingAddedUsers = CopyOnWriteArrayList<LinkUser>()
    @JvmField
    @Volatile
    var seiUsers: List<LinkUser> = emptyList()
    /**
     * Starts as the same empty list as seiUsers. It is replaced only through updateGroupUsers.
     */
    @JvmField
    @Volatile
    var groupUsers: List<LinkUser> = seiUsers
    val listeners = CopyOnWriteArrayList<LinkUserListChangeListener>()
    val linkMicIdToUserIds = ConcurrentHashMap<String, Long>()
    /**
     * The merger is created on the first SEI update that differs from the stored list.
     */
    val lazyMerger: Lazy<SeiUserMerger> = lazy { SeiUserMerger() }
    /**
     * When this is null, local mode is off. See isLocalMode.
     */
    var localModeCondition: Function0<Boolean>? = null
    var localModeDisabled = false
    var localSource: LinkDataSource? = null
    @JvmField
    @Volatile
    var userCount = 0

    /**
     * ListDiffUtils compares the incoming raw list with the stored list, which may already be
     * merged. When they differ, the new list is merged with groupUsers and stored before
     * SeiUsersUpdatedTask is dispatched.
     */
    fun updateSeiUsers(seiUsers: List<LinkUser>) {
        if (ListDiffUtils.isSameList(this.seiUsers, seiUsers)) {
            return
        }
        DebugLog.log(6, "liveUsersListFromSei updated value = $seiUsers", logTag)
        this.seiUsers = mergeUsers(seiUsers, lazyMerger.value)
        UiTaskDispatcher.dispatch(SeiUsersUpdatedTask(this))
    }

    /**
     * Returns the first match found in this order: linked, pending, guest, then audience (audience
     * side only). So a user held in both the linked and pending lists comes back as the linked
     * instance.
     */
    fun firstMatch(predicate: Function1<LinkUser, Boolean>): LinkUser? {
        if (isLocalMode()) {
            return seiUsers.firstOrNull(predicate)
        }
        val local1 = linkedUsers.getList(forceLoad = false)
        val found1 = local1.firstOrNull(predicate)
        if (found1 != null) {
            return found1
        }
        val local2 = pendingUsers.getList(forceLoad = false)
        val found2 = local2.firstOrNull(predicate)
        if (found2 != null) {
            return found2
        }
        val local3 = guestUsers.getList(forceLoad = false)
        val found3 = local3.firstOrNull(predicate)
        if (found3 != null) {
            return found3
        }
        // On the host side the audience list is never searched, and a miss returns null.
        if (audienceSideFlag) {
            val local4 = audienceUsers.getList(forceLoad = false)
            return local4.firstOrNull(predicate)
        }
        return null
    }

    override fun getEmptyUsers(): List<LinkUser> {
        return emptyList()
    }

    /**
     * Local mode needs both conditions: localModeDisabled is false, and localModeCondition exists
     * and returns true. A null condition or a false result gives false.
     */
    fun isLocalMode(): Boolean {
        var local = false
        if (!this.localModeDisabled) {
            val invoke = localModeCondition?.invoke()
            if (invoke == true) {
                local = true
            }
        }
        return local
    }

    /**
     * Only the linked list is searched. An unknown or null id changes nothing, and muted = true
     * turns the audio switch off.
     */
    fun setAudioMuted(linkMicId: String?, muted: Boolean) {
        val user = linkedUsers.getList(forceLoad = false).firstOrNull { it.linkMicId == linkMicId }
        user?.setAudioSwitchOn(!muted)
    }

    override fun getGroupUsers(): List<LinkUser> {
        return groupUsers
    }

    override fun updateLocalLinkedListForAudience(linkedList: List<LinkUser>) {
        DebugLog.log(6, "updateLocalLinkedListForAudience linkedList:$linkedList", logTag)
        // With no group users yet, the list is stored unmerged. Otherwise each user is merged with
        // its group entry through AudienceUserMerger.
        val linkedList2 = if (groupUsers.isEmpty()) {
            linkedList
        } else {
            mergeUsers(linkedList, AudienceUserMerger())
        }
        updateGroupUsers(linkedList2)
    }

    /**
     * The event type goes into a CancelTask posted through ViewUtils4.
     */
    fun postUpdate(eventType: Int) {
        ViewUtils4.post(CancelTask(this, eventType))
    }

    override fun currentMicUsers(): List<LinkUser> {
        return seiUsers
    }

    /**
     * When no list holds the id, localSource's user info is converted into a LinkUser. Null is
     * returned when localSource is missing or has no entry.
     */
    override fun findUserByLinkMicId(id: String): LinkUser? {
        val local: LinkUser? = findByLinkMicId(id)
        if (local == null) {
            val info = localSource?.getUserInfo(id)
            if (info != null) {
                return LinkUserConverter.fromUserInfo(info)
            }
            return null
        }
        return local
    }

    /**
     * On the audience side, groupUsers is indexed by linkMicId, and associateBy keeps the last
     * entry for a duplicate id. Each live user is then passed to the merger with its match or
     * null, keeping order and size. Example: live [A, B] with group [B'] gives [merger(A, null),
     * merger(B, B')]. On the host side the input is returned as is and the merger is ignored.
     */
    fun mergeUsers(
        liveUsers: List<LinkUser>,
        merger: Function2<LinkUser, LinkUser?, LinkUser>
    ): List<LinkUser> {
        val local = liveUsers
        if (audienceSideFlag) {
            val groupedUsers = groupUsers
            val lookup = groupedUsers.associateBy { it.linkMicId }
            val mapped = local.map { user: LinkUser ->
                merger(user, lookup[user.linkMicId])
            }
            return mapped
        }
        return local
    }

    /**
     * The SeiAppData path reads region grids. Any other listener goes through its user-state map
     * instead.
     */
    override fun onSeiData(coordinator: LinkListener) {
        val cid = coordinator.getSelfId()
        if (coordinator is SeiAppData) {
            val seiData = coordinator as SeiAppData
            val grids = seiData.grids
            val fixed: List<LinkUser>
            // A missing grid list publishes an empty user list.
            if (grids == null) {
                fixed = ArrayList<LinkUser>()
                updateSeiUsers(fixed)
                return
            }
            // A region is kept when its contentType is null or parses to 0.
            val filtered = grids.filter { region ->
                val contentType = region.contentType
                if (contentType == null || CastIntegerProtector.parseInt(contentType) == 0) true else false
            }
            // When the reorder returns null, an empty list is published.
            val selected = ListUtils3.reorder(SeiRegionOrder<SeiRegion>(), filtered)
            if (selected == null) {
                fixed = ArrayList<LinkUser>()
                updateSeiUsers(fixed)
                return
            }
            val mapped = selected.map { region: SeiRegion ->
                val user = if (LinkMicUserPoolFix.INSTANCE.enable()) {
                    LinkUser.Builder().build()
                } else {
                    LinkUserFactory.obtain()
                }
                val cidStr = region.cid
                // The room id comes from the region's cid and is null when cid is absent.
                user.setRoomId(if (cidStr != null) ViewUtils4.parseLong(cidStr) else null)
                // A channel id that does not parse is logged. The user is still built, just
                // without a channel id.
                try {
                    val channel = coordinator.getChannelIdText()
                    if (channel != null) {
                        user.setChannelId(LongParser.parse(channel))
                    }
                } catch (e: NumberFormatException) {
                    ErrorLogger.log("toLinkUser", "toLinkUser failed:", e)
                }
                user.setLinkMicId(region.uidStr)
                user.setAvatarID(region.resolveAvatarId())
                // The region's mute flags are inverted into switch-on flags. For example,
                // muteAudioBool = true gives audio switch off.
                user.setAudioSwitchOn(!region.muteAudioBool)
                user.setVideoSwitchOn(!region.muteVideoBool)
                user.setAudioOccupied(region.audioOccupied == 1)
                user.setLinkUserType(region.userType)
                user
            }
            updateSeiUsers(ArrayList(mapped))
            return
        }
        // The self entry is kept only with state 0, and other entries only with a state above 0.
        // Example: with self id "1" and states {"1":0, "2":1, "3":0}, users "1" and "2" are kept.
        // LinkedHashMap keeps the map's order.
        val map = coordinator.getUserStates()
        val filteredMap = LinkedHashMap<String, Int>()
        for ((key, value) in map) {
            if ((key == cid && value == 0) || (key != cid && value > 0)) {
                filteredMap[key] = value
            }
        }
        // These users carry only a null room id, the parsed channel id when one is present, and
        // the linkMicId.
        val mapped = filteredMap.map { (key, _) ->
            val builder = LinkUser.Builder()
            builder.setRoomId(null)
            try {
                val channel = coordinator.getChannelIdText()
                if (channel != null) {
                    builder.setChannelId(LongParser.parse(channel))
                }
            } catch (e: NumberFormatException) {
                ErrorLogger.log("updateLiveUsersListBySei", "updateLiveUsersListBySei failed:", e)
            }
            builder.setLinkMicId(key)
            builder.build()
        }
        updateSeiUsers(ArrayList(mapped))
    }

    override fun getWaitingUsers(): List<LinkUser> {
        return waitingUsers.getList(forceLoad = false)
    }

    override fun findByLinkMicId(id: String): LinkUser? {
        val predicate: Function1<LinkUser, Boolean> = { candidate ->
            val matches = candidate.linkMicId == id
            if (matches == false) {
                false
            } else {
                true
            }
        }
        val result = firstMatch(predicate)
        return result
    }

    override fun findUserByUserId(userId: Long): LinkUser? {
        // A candidate with a null userId never matches.
        val finder: Function1<LinkUser, Boolean> = { candidate ->
            val tokens = if (candidate.userId == null) false else true
            if (tokens == false) false else candidate.userId == userId
        }
        val found = firstMatch(finder)
        return found
    }

    override fun getRoomId(): Long? {
        return roomIdProvider?.invoke()
    }

    fun addPendingUser(user: LinkUser) {
        pendingAddedUsers.add(user)
    }

    /**
     * UserCountUpdater is scheduled in the background. The method then returns userCount as stored
     * at the call, without waiting for that task.
     */
    override fun getUserCount(): Int {
        ThreadExecutor.execute(UserCountUpdater(this))
        return userCount
    }

    fun onListChanged(type: ListChangeType?, users: List<LinkUser>) {
        // Only GroupListChangeIm events in local mode update groupUsers. All other calls are
        // ignored.
        if (type === ListChangeType.GroupListChangeIm && isLocalMode()) {
            val merged = mergeUsers(users, GroupUserMerger())
            updateGroupUsers(merged)
        }
    }

    override fun getEmptyRoster(): List<LinkUser> {
        return emptyList()
    }

    /**
     * Searches seiUsers first. On a miss it falls back to findUserByUserId, which follows
     * firstMatch's order.
     */
    override fun findUserByUserIdInSei(userId: Long): LinkUser? {
        val list1 = seiUsers
        val local = list1.firstOrNull(fun(it: LinkUser): Boolean {
            val id = it.userId
            return id != null && id == userId
        })
        return if (local == null) findUserByUserId(userId) else local
    }

    override fun getPendingAddedUsers(): List<LinkUser> {
        // Returns the live CopyOnWriteArrayList rather than a copy, so callers also see later
        // additions.
        return pendingAddedUsers
    }

    override fun updateLocalLinkedList(
        list: MutableList<LinkUser>,
        listener: LinkUserListChangeListener?
    ) {
        val old = linkedUsers.getList(forceLoad = false)
        // The old list is copied before logging and posting. The change task and the update task
        // therefore both compare against the same snapshot.
        val oldCopy = ArrayList<LinkUser>(old)
        LinkLog.i(
            logTag,
            "updateLocalLinkedList, old:" + oldCopy.map { it.linkMicId } +
                ", new:" + list.map { it.linkMicId }
        )
        ViewUtils4.post(LinkedListChangedTask(this, oldCopy, list))
        val runnable = LinkedListUpdateTask(this, list, listener, oldCopy)
        // When the setting is off, the update runs on the IO scheduler after a zero-second timer.
        // Errors are mapped through ErrorFallback, and the subscription is bound to
        // coroutineScope. When the setting is on, the update is posted through ViewUtils4 instead.
        if (!LinkMicSyncUpdateLocalLinkedList.isEnable()) {
            val single = RxObservable.timer(0, TimeUnit.SECONDS)
                .subscribeOn(IoScheduler.io())
                .observeOn(IoScheduler.io())
                .map(TaskMapper(runnable))
                .onErrorReturn(ErrorFallback(this))
            val wrapped = ObservableWrapper(single)
            RightRequestHelper.bind(wrapped.subscribeQuietly(), coroutineScope, null, null, 30)
            return
        }
        ViewUtils4.post(TaskRunner(runnable))
    }

    override fun getAudienceUsersExcludingSelf(): List<LinkUser> {
        val local = audienceUsers.getList(forceLoad = false)
        // The current user id is read again for each element. A user with a null userId is always
        // kept.
        val others = local.filter(fun(user: LinkUser): Boolean {
            val userId = user.userId
            val currentUserId = UserService.getInstance().user().getCurrentUserId()
            if (userId != null && userId == currentUserId) {
                return false
            }
            return true
        })
        return others
    }

    override fun getChannelIdByUserId(userId: Long): Long {
        var id = 0L
        // A setting selects the source: localSource when off, channelIdByUserId when on. Both give
        // 0 when no id is found.
        if (!LinkMicCohostWillJoinCrashFix.INSTANCE.enable()) {
            val expr: Long? = localSource?.getChannelId(userId)
            if (expr == null) {
                return 0L
            }
            return expr
        }
        val forYourPage = channelIdByUserId
        val found: Long? = forYourPage.get(userId)
        id = if (found == null) 0L else found
        return id
    }

    fun updateGroupUsers(users: List<LinkUser>) {
        // Equal lists are ignored, so no event is posted for an unchanged group.
        if (ListDiffUtils.isSameList(groupUsers, users)) {
            return
        }
        DebugLog.log(6, "liveUsersListFromGroupIM updated value = $users", logTag)
        groupUsers = users
        if (audienceSideFlag) {
            postUpdate(8)
        }
    }

    override fun getGuestUsers(): List<LinkUser> {
        val id = guestUsers.getList(forceLoad = false)
        return id
    }

    override fun getPendingUsers(): List<LinkUser> {
        return pendingUsers.getList(forceLoad = false)
    }

    @LinkApi
    override fun onRelease() {
    }

    override fun onReset() {
    }

    override fun getExtraInfo(): String {
        return ""
    }

    override fun getLiveUsers(): List<LinkUser> {
        // In local mode the SEI list stands for the live users. Otherwise the linked list is
        // returned.
        if (isLocalMode()) {
            return seiUsers
        }
        val snapshot = linkedUsers.getList(forceLoad = false)
        return snapshot
    }

    override fun findLinkUser(idOrName: String): LinkUser? {
        // Checks seiUsers first, then falls back to firstMatch by linkMicId.
        var local = seiUsers.firstOrNull { it.linkMicId == idOrName }
        if (local == null) {
            local = findByLinkMicId(idOrName)
        }
        return local
    }
}
