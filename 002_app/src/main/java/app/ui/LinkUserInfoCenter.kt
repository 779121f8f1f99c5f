/*
 * Keeps link-mic state for a room. It registers for link messages and data-center updates, maps
 * link-mic ids to user ids, notifies GameLinkUser listeners and fetches the room's link list. A
 * subclass must also implement LinkUserInfoHost, because onMessage and notifyListeners cast this
 * to that type. When mode is negative, the map and listener list come from lazy delegates.
 * Otherwise they come from nullable fields that are created on first access.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.gamelink.api.GameLinkApi
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

abstract class LinkUserInfoCenter(
    private val room: Room, private val anchorId: Long, private val dataCenter: LinkDataCenter, private val messageManager: IMessageManager?,
    private val lifecycleOwner: LifecycleOwner?
) : LinkUserInfoApi,
    OnMessageListener {
    private var linkListRequest: Disposable5? = null
    private var initialized = false
    private var valueCache: HashMap<Long, String>? = null
    private var listeners: ArrayList<GameLinkUser>? = null
    private val mode = FeatureFlags9.lazyInitMode

    /**
     * Runs only once. A second call logs a warning and returns without registering again. The
     * first call ends by fetching the list with the "enter_room" source.
     */
    override fun init() {
        if (initialized) {
            Logger13.warn("LinkUserInfoCenter", "init before")
            return
        }
        messageManager?.addMessageListener(MessageType2.LINK_MESSAGE.intType, this)
        dataCenter.registerListener(listener)
        initialized = true
        fetchLinkList("enter_room", null)
    }

    override fun isInit(): Boolean {
        return initialized
    }

    /**
     * Holds a value only when mode is negative, which is why the !! uses below depend on the same
     * mode check.
     */
    private val mapLazy = if (mode < 0) {
        lazy { hashMapOf<Long, String>() }
    } else null

    override fun getUserIdByLinkMicId(linkMicId: Long): String? {
        // Returns null for any link-mic id that is not in the map.
        val map = if (mode < 0) mapLazy!!.value else getValueCache()
        return map[linkMicId]
    }

    private fun getValueCache() = valueCache ?: hashMapOf<Long, String>().also { valueCache = it }

    override fun removeListener(listener: GameLinkUser) {
        getListeners().remove(listener)
    }

    override fun addListener(listener: GameLinkUser) {
        getListeners().add(listener)
    }

    private val listLazy = if (mode < 0) {
        lazy { arrayListOf<GameLinkUser>() }
    } else null
    /**
     * Starts as true, so only the first notifyListeners call passes true to the listeners. Every
     * later call passes false.
     */
    private var pendingNotify = true

    fun getListeners(): MutableList<GameLinkUser> {
        return if (mode < 0) {
            listLazy!!.value
        } else {
            getListenersCache()
        }
    }

    private fun getListenersCache() = listeners ?: arrayListOf<GameLinkUser>().also { listeners = it }

    fun notifyListeners(msgType: Int) {
        for (listener in getListeners()) {
            listener.onUserInfoChanged((this as LinkUserInfoHost).getUserMap(), pendingNotify)
        }
        if (pendingNotify) {
            pendingNotify = false
        }
    }

    override fun onMessage(message: IMessage?) {
        val linkMessage = message as? LinkMessage ?: return
        // Only message types 19, 20 and 21 from audience link-mic are handled. Any other message
        // is ignored.
        if (LINK_LIST_MESSAGE_TYPES.contains(linkMessage.messageType)) {
            if (linkMessage.getLinkMicType() != LinkMicType.AUDIENCE_LINKMIC) {
                return
            }
            val host = this as LinkUserInfoHost
            // Marks the user map as not ready before the list changes. The host then updates the
            // link state, refreshes guest info and dispatches change type 2, in that order.
            host.getUserMap().setReady(false)
            val linkList = host.getLinkList()
            linkList.update(linkMessage)
            val appContext = AppContext.get()
            // The guest count is computed from the updated list and written to the app context
            // twice and to GuestSettings once.
            appContext.setHasGuest(LinkUserFinder.countGuests(linkList) > 0)
            val appContext2 = AppContext.get()
            appContext2.guestCount = LinkUserFinder.countGuests(linkList)
            GuestSettings.getInstance().setGuestCount(LinkUserFinder.countGuests(linkList))
            for (it in linkList.getUsers()) {
                // Binds each user's id to their link-mic id, using 0 when the user is null. The
                // user with role type 1 also sets the anchor link-mic id.
                LinkMicIdRegistry.DEFAULT.bind(it.user?.id ?: 0L, it.linkMicId)
                if (it.roleType == 1) {
                    AppContext.get().anchorLinkMicId = it.linkMicId
                }
            }
            host.updateLinkState(false)
            LogWriterHolder.get().log("LinkUserInfoCenter", "guest and audience handleListChangeMessage")
            host.getGuestInfo().refresh()
            host.dispatchChange(2)
        }
    }

    /**
     * Returns at once when anchorId is -1. It requests both list types, sent as the string "[1,
     * 2]".
     */
    override fun fetchLinkList(
        requestFrom: String, callBack: ((LinkListCallback<LinkPlayerInfo, MultiLiveGuestInfoList>) -> Unit)?
    ) {
        if (anchorId == -1L) {
            return
        }
        // Only one request runs at a time. Calls made while one is in flight are dropped, along
        // with their callbacks. The request handle is cleared on success and on error. The
        // callback runs only on success.
        if (linkListRequest == null) {
            linkListRequest = ServiceLocator9.getInstance().getService(GameLinkApi::class.java).getListByType(
                room.id, room.ownerUserId, anchorId, listOf(1, 2).toString(), 0, 12
            ).compose(ResponseTransformer())
                .subscribe({
                    linkListRequest = null
                    callBack?.invoke(LinkListCallback.success(it, requestFrom))
                }, {
                    linkListRequest = null
                })
        }
    }

    /**
     * Created when the object is built, so it exists before init() registers it.
     */
    private val listener = LinkUserInfoListener(this)

    companion object {
        @JvmField
        val LINK_LIST_MESSAGE_TYPES = arrayListOf(19, 20, 21)
    }
}
