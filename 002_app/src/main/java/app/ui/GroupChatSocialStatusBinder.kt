/*
 * Tracks the social status of group chat members for one bound session at a time. It filters the
 * member uids, subscribes each one to status updates and keeps a merged status in a session
 * manager, which is either a lazy value or an activity view model depending on a flag read once.
 * Member changes, block and unblock events and the owner's lifecycle state can each rebind or
 * release. bindUser and refreshUsers both go through bindInternal, and release undoes every
 * subscription, registration and observer that bindInternal sets up.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.avatar.group.StatusLifecycleObserver
import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl
import kotlin.jvm.internal.AwS532S0100000_29_I1
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class GroupChatSocialStatusBinder(
    val hostContext: HostActivity?,
    val owner: LifecycleOwner?,
    val bindType: ChatSessionType,
    val bindSource: ChatSourceProvider
) : GroupStatusBinder, SocPubCompletion {

    /**
     * Filled on the first getManager call when flagValue is not negative, then reused.
     */
    var cachedViewModel: InboxGroupChatSocialStatusViewModelImpl? = null
    /**
     * Read once at construction from FeatureFlags52; when negative, getManager uses lazyManager
     * instead of the view model.
     */
    val flagValue: Int
    /**
     * An empty string means no session is bound; release resets it to this.
     */
    var boundSessionId: String = ""
    /**
     * Replaced as a whole by bindInternal; single entries are swapped by onUserStatusChanged.
     */
    var members: MutableList<GroupMemberStatus> = ArrayList()

    /**
     * Non-null only when flagValue is negative.
     */
    val lazyManager: LazyValue<*>?

    var bindCallback: BindCallback? = null
    /**
     * Holds the one observer attached to the owner, so a rebind or release can remove it.
     */
    var lifecycleObserver: LifecycleObserver? = null

    init {
        this.flagValue = FeatureFlags52.value
        lazyManager = if (flagValue < 0) {
            LazyFactory.createLazy(AwS532S0100000_29_I1(this, 59))
        } else {
            null
        }
    }

    /**
     * A full bind clears the manager's session whenever the member list of the same session has
     * changed.
     */
    override fun bindUser(sessionId: String, uids: List<String>, callback: BindCallback?): Int {
        return bindInternal(sessionId, uids, callback, clearSession = true)
    }

    override fun refreshUsers(sessionId: String, uids: List<String>) {
        // A refresh for a session other than the bound one only unbinds that session in the
        // manager. For the bound session, it rebinds without clearing, and only when a callback is
        // already set.
        if (boundSessionId != sessionId) {
            getManager()?.unbind(sessionId)
        } else {
            val callback = bindCallback
            if (callback != null) {
                bindInternal(sessionId, uids, callback, clearSession = false)
            }
        }
    }

    override fun release() {
        unsubscribeMembers()
        getManager()?.unbind(boundSessionId)
        boundSessionId = ""
        members.clear()
        bindCallback = null
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        // The observer is only ever added under this same flag, so removal is checked against it
        // too.
        if (SocialStatusFlag.lazyFlag.value as Boolean) {
            val observer = lifecycleObserver
            if (observer != null) {
                val ownerInstance = owner
                if (ownerInstance != null) {
                    ownerInstance.lifecycle.removeObserver(observer)
                }
                lifecycleObserver = null
            }
        }
    }

    override fun onUserStatusChanged(uid: String?, status: Int, extra: Int?, payload: StatusPayload?) {
        val targetUid = uid ?: return
        // Updates for a null uid or for a uid that is not a current member are ignored.
        val existing = members.firstOrNull { it.uid == targetUid } ?: return
        val updated = GroupMemberStatus(existing.uid, status)
        // The old entry is removed and a new one added at the end, and the merged status is
        // recomputed over the whole list.
        members.remove(existing)
        members.add(updated)
        val resolved = resolveStatus(members)
        notifyStatusChanged(resolved, boundSessionId, "onUserStatusChanged")
    }

    fun bindInternal(sessionId: String, uids: List<String>, callback: BindCallback?, clearSession: Boolean): Int {
        val currentOwner = owner
        // A destroyed owner releases everything and returns -1. A null owner does not stop the
        // bind.
        if (currentOwner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            release()
            return -1
        }
        val msgService = ServiceLocator15.getService(ImMessageStore.serviceKey)
        val message = msgService?.findMessage(sessionId)
        val shouldMerge = ChatMergeAnalyticsDefault.instance.checkMerge(message)
        // When the merge check fails, no uids are kept, so the empty check below notifies 0 and
        // releases. Otherwise the current user and any uid whose status count is 0 or less are
        // dropped.
        val filteredUids = if (shouldMerge) {
            val user = AuthorUtils.getCurrentUser()
            val myUid = user?.uid ?: ""
            uids.filter { uid ->
                if (uid == myUid) return@filter false
                val statusMap = SocialStatusCache.statusMapLazy
                val statusCount = SocialStatusCache.getStatusCount(ChatSessionType.STORY, uid)
                statusCount > 0
            }
        } else {
            emptyList<String>()
        }
        // Only for the already bound session: stop early when the member list is unchanged
        val membersChanged: Boolean
        if (boundSessionId == sessionId) {
            val oldUids = getMemberIds()
            val sizeChanged = filteredUids.size != oldUids.size
            membersChanged = if (sizeChanged) {
                true
            } else {
                // The sizes match here, so the normalized lists are compared; for example, old
                // [a,b] and new [a,b,c] are already changed by size.
                ListUtils3.normalize(filteredUids) != ListUtils3.normalize(oldUids)
            }
            if (!membersChanged) {
                val session = getManager()?.findSession(sessionId)
                // When nothing changed, no resubscription happens and the manager's stored status
                // is returned, or -1 if it has no session.
                return if (session != null) session.status else -1
            }
        } else {
            membersChanged = false
        }
        if (filteredUids.isEmpty()) {
            notifyStatusChanged(0, sessionId, "${bindSource.name}-bindUser")
            release()
            return -1
        }
        // refreshUsers passes false, so only bindUser clears the session after a member change.
        if (membersChanged && clearSession) {
            getManager()?.clearSession(sessionId)
        }
        // This still walks the previous members, because members is replaced only further down.
        unsubscribeMembers()
        bindCallback = callback
        val eb = EventBus.getDefault()
        if (!eb.isRegistered(this)) {
            eb.register(this)
        }
        val newMembers = ArrayList<GroupMemberStatus>()
        for (uid in filteredUids) {
            val statusMap = SocialStatusCache.statusMapLazy
            val count = SocialStatusCache.getStatusCount(ChatSessionType.STORY, uid)
            newMembers.add(GroupMemberStatus(uid, count))
            // Without an owner, no member is subscribed.
            owner?.let {
                SocPubStatusRepoProxy.instance.subscribe(it, bindType, null, uid, this)
            }
        }
        val resolved = resolveStatus(newMembers)
        // The status is sent before members and boundSessionId are replaced, and the manager
        // registration comes last.
        notifyStatusChanged(resolved, sessionId, "${bindSource.name}-bindUser")
        members = newMembers
        boundSessionId = sessionId
        getManager()?.register(sessionId, this)
        if (SocialStatusFlag.lazyFlag.value as Boolean) {
            val ownerInstance = owner
            if (ownerInstance != null) {
                // Any earlier observer is removed first, so the owner holds at most one observer
                // from this binder.
                lifecycleObserver?.let { ownerInstance.lifecycle.removeObserver(it) }
                val observer = StatusLifecycleObserver(this)
                ownerInstance.lifecycle.addObserver(observer)
                lifecycleObserver = observer
            }
        }
        return resolved
    }

    fun getManager(): ChatSessionManager? {
        // The source chosen by flagValue stays fixed for this instance.
        if (flagValue < 0) {
            return lazyManager?.value as ChatSessionManager?
        }
        var vm = cachedViewModel
        if (vm == null && hostContext != null) {
            vm = ViewModelProvider3.getViewModel(hostContext, InboxGroupChatSocialStatusViewModelImpl::class.java)
        }
        // A null result is cached as well, so a later call retries only while hostContext is
        // non-null.
        cachedViewModel = vm
        return vm
    }

    fun getMemberIds(): List<String> {
        val source = members
        val result = ArrayList<String>(CollectionUtils.capacityOf(source, 10))
        for (member in source) {
            result.add(member.uid)
        }
        return result
    }

    fun notifyStatusChanged(status: Int, sessionId: String, reason: String) {
        val manager = getManager()
        val current = manager?.findSession(sessionId)?.status
        // The manager is written only when its stored status for the session is missing or
        // differs; the callback is notified every time.
        if (manager == null || current == null || current != status) {
            getManager()?.updateSession(status, sessionId, false)
        }
        bindCallback?.onStatusChanged(status, boundSessionId, reason)
    }

    fun unsubscribeMembers() {
        // For each current member, this makes the same subscribe call as bindInternal, but with
        // the uid in the first id slot and null in the second. The members list itself is left as
        // is.
        for (uid in getMemberIds()) {
            owner?.let {
                SocPubStatusRepoProxy.instance.subscribe(it, bindType, uid, null, this)
            }
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onBlockUserEvent(event: BlockUserEvent) {
        val uid = event.user?.uid ?: return
        val store = ServiceLocator15.getService(ImMessageStore.serviceKey)
        val conversation = store?.findMessage(boundSessionId)
        val memberIds = conversation?.memberIds
        // Only users whose uid, parsed as a long, is in the bound conversation's member ids start
        // the coroutine in the owner's lifecycle scope.
        if (memberIds == null || !memberIds.contains(LongParser.parseLong(uid))) return
        val currentOwner = owner ?: return
        val scope = currentOwner.lifecycleScope
        CoroutineLauncher.launch(scope, null, null, BlockUserCoroutine(this, null), 3)
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onUnBlockUserEvent(event: UnblockUserEvent) {
        val uid = event.user?.uid ?: return
        val store = ServiceLocator15.getService(ImMessageStore.serviceKey)
        val conversation = store?.findMessage(boundSessionId)
        val memberIds = conversation?.memberIds
        // This uses the same membership test as the block handler, then launches the unblock
        // coroutine.
        if (memberIds == null || !memberIds.contains(LongParser.parseLong(uid))) return
        val currentOwner = owner ?: return
        val scope = currentOwner.lifecycleScope
        CoroutineLauncher.launch(scope, null, null, UnblockUserCoroutine(this, null), 3)
    }

    companion object {
        @JvmStatic
        fun resolveStatus(members: List<GroupMemberStatus>): Int {
            val byKey = GroupingCounter.countByKey(StatusCountKey(members))
            val storyCount = byKey[1]
            if (storyCount != null && storyCount > 0) return 1
            val newStoryCount = byKey[2]
            if (newStoryCount != null && newStoryCount > 0) return 2
            return 0
        }
    }
}
