/*
 * Backs the live-room share cards in a chat message list: it fetches and caches live room data per
 * room owner, tracks follow state, and turns avatar, card and follow clicks into profile opens,
 * room entries or follow actions. Per-owner state sits in maps keyed by the owner id as a string.
 * Each map is reached through an accessor that reads either a lazy holder or a nullable field,
 * depending on lazyMode. fetchLiveRoom fills liveRooms and requestedOwners, maybeFetchLiveRoom and
 * the card click path read them, and fetch subscriptions go into one disposable bag released in
 * onCleared. onPrepared registers a forever observer of relation changes that onCleared removes,
 * and the companion holds stateless helpers for analytics params, cover choice and owner profile
 * navigation.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import android.os.Bundle
import androidx.lifecycle.Observer
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.common.EventLiveData
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.IFollowTaskService
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.RelationFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature
import com.ss.android.ugc.aweme.im.service.analytics.IIMAnalyticsUtil
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload
import app.ui.AccountTypeResolver
import app.ui.AvatarClickEvent
import shared.BundleWriter
import app.ui.CardClickEvent
import shared.ChatAnalyticsProvider
import shared.ChatMessage
import shared.ClickArea
import shared.ClickEvent
import shared.ClickEventCoroutine
import app.ui.ContactApiProvider
import shared.ConversationHelper
import shared.ConversationIds
import shared.ConversationStore
import shared.CoroutineDispatchers
import shared.CoroutineLauncher
import app.ui.CurrentUserProvider
import shared.DisposableBag
import shared.EnterTypeMapper
import app.ui.FollowClickEvent
import shared.FollowTaskContext
import app.ui.GroupTypeUtils
import shared.ImUserConverter
import shared.LazyFactory
import shared.LazyInitExperiment
import shared.LazyValue
import shared.LiveCardItem
import shared.LiveCardSession
import shared.LiveCardUiState
import shared.LiveRoomCheckCoroutine
import shared.LiveRoomFetchComplete
import shared.LiveRoomStatus
import app.ui.LongParser
import shared.MutableSharedFlowCompat
import shared.MutableStateFlowCompat
import shared.OverflowPolicy
import shared.PageContext
import shared.ProfileNavigator
import shared.PropertyRef
import shared.PropertyRefImpl
import shared.ServiceLocator
import shared.SharedFlowFactory
import shared.StateFlowAdapters
import shared.StateFlowCompat
import shared.StateFlowFactory
import shared.SyncLazyFactory
import app.ui.UnknownStateException
import app.ui.ViewState
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class LiveCardViewModel : AssemViewModel<ViewState>() {
    /**
     * Owner ids, as strings, whose live room fetch has been started and has not failed. Used only
     * when lazyMode is 0 or more, through requestedOwners().
     */
    @JvmField
    var requestedOwnersCache: HashMap<String, Boolean>? = null

    /**
     * Memoized result of isLiveDisabled for the non-lazy mode; null means it has not been computed
     * yet.
     */
    @JvmField
    var liveDisabledCache: Boolean? = null

    /**
     * Follow task service found on a follow click in non-lazy mode; it stays null, and is looked
     * up again, when no implementation is found.
     */
    @JvmField
    var followTaskServiceCache: IFollowTaskService? = null

    /**
     * Room status per owner id. maybeFetchLiveRoom starts a check only for owners that have no
     * entry here; reached through roomStatuses().
     */
    @JvmField
    var roomStatusesCache: HashMap<String, LiveRoomStatus>? = null

    @JvmField
    var storedFlag: Boolean? = null

    /**
     * Last secUid passed to fetchLiveRoom for each owner id, with an empty string standing for a
     * null secUid.
     */
    @JvmField
    var secUidsCache: ConcurrentHashMap<String, String>? = null

    /**
     * Bag holding fetch subscriptions in non-lazy mode; it is created on first use and disposed in
     * onCleared.
     */
    @JvmField
    var disposablesCache: DisposableBag? = null

    /**
     * Latest fetched room per owner id string. The fetch success callback writes it, and card
     * clicks and maybeFetchLiveRoom read it.
     */
    @JvmField
    var liveRoomsCache: HashMap<String, NewLiveRoomStruct>? = null

    @JvmField
    var storedId: Long? = null

    @JvmField
    var storedTime: Long = 0L

    /**
     * Volatile so a value written on one thread is visible to reads on other threads.
     */
    @Volatile
    @JvmField
    var session: LiveCardSession? = null

    // Negative: the caches below live in lazy holders; otherwise they are created on first access
    @JvmField
    val lazyMode: Int = LazyInitExperiment.value

    /**
     * Defers the service lookup until a follow click first reads the value.
     */
    @JvmField
    val followTaskServiceLazy: LazyValue<IFollowTaskService?>? =
        if (lazyMode < 0) LazyFactory.create { pluggableSpiForReal(IFollowTaskService::class.java) } else null

    @JvmField
    val disposablesLazy: LazyValue<DisposableBag>? =
        if (lazyMode < 0) LazyFactory.create { DisposableBag() } else null

    @JvmField
    val liveRoomsLazy: LazyValue<HashMap<String, NewLiveRoomStruct>>? =
        if (lazyMode < 0) LazyFactory.create { HashMap<String, NewLiveRoomStruct>() } else null

    @JvmField
    val requestedOwnersLazy: LazyValue<HashMap<String, Boolean>>? =
        if (lazyMode < 0) LazyFactory.create { HashMap<String, Boolean>() } else null

    @JvmField
    val roomStatusesLazy: LazyValue<HashMap<String, LiveRoomStatus>>? =
        if (lazyMode < 0) LazyFactory.create { HashMap<String, LiveRoomStatus>() } else null

    @JvmField
    val secUidsLazy: LazyValue<ConcurrentHashMap<String, String>>? =
        if (lazyMode < 0) LazyFactory.create { ConcurrentHashMap<String, String>() } else null

    @JvmField
    val storedFlagLazy: LazyValue<Boolean>? =
        if (lazyMode < 0) LazyFactory.create { false } else null

    @JvmField
    val storedIdLazy: LazyValue<Long>? =
        if (lazyMode < 0) LazyFactory.create { 0L } else null

    /**
     * Message ids for which maybeFetchLiveRoom has launched a status check. It exists in both
     * modes and is wrapped in a synchronized set, so adds and lookups from different threads don't
     * interleave.
     */
    @JvmField
    val requestedMessageIds: LazyValue<MutableSet<Any>> = SyncLazyFactory.create {
        Collections.synchronizedSet(HashSet<Any>())
    }

    /**
     * Holds the current conversation id, null until updateConversationId runs; conversationId
     * exposes it read-only.
     */
    @JvmField
    val conversationIdFlow: MutableStateFlowCompat<String?> = StateFlowFactory.create(null)

    @JvmField
    val conversationId: StateFlowCompat<String?> = StateFlowAdapters.readOnly(conversationIdFlow)

    /**
     * Uses DROP_OLDEST, so when the buffer is full a new emission replaces the oldest pending one
     * instead of suspending the emitter.
     */
    @JvmField
    val eventFlow: MutableSharedFlowCompat<Any> = SharedFlowFactory.create(0, 1, OverflowPolicy.DROP_OLDEST, 1)

    /**
     * Same object as eventFlow, still typed as mutable, so holders of either reference can emit.
     */
    @JvmField
    val events: MutableSharedFlowCompat<Any> = eventFlow

    /**
     * Starts false; stateFlag is its read-only view.
     */
    @JvmField
    val stateFlagFlow: MutableStateFlowCompat<Boolean> = StateFlowFactory.create(false)

    @JvmField
    val stateFlag: StateFlowCompat<Boolean> = StateFlowAdapters.readOnly(stateFlagFlow)

    /**
     * Evaluates to true only when no live feature is registered. The result is computed once, on
     * first read.
     */
    @JvmField
    val liveDisabledLazy: LazyValue<Boolean>? =
        if (lazyMode < 0) LazyFactory.create {
            val feature = LiveFeature.get()
            feature?.isEnableLive()
            feature == null
        } else null

    /**
     * Read once at construction. When the relation feature is absent this is null, and the
     * observer is never registered or removed.
     */
    @JvmField
    val relationObservable: EventLiveData<FollowStatus>? = RelationFeature.get()?.relationObservable

    /**
     * One observer instance for the view model's lifetime, so the instance removed in onCleared is
     * the one added in onPrepared. Each status with a user id writes followStatus != 0 into
     * followCache: followStatus 2 caches true and 0 caches false. A null status or user id is
     * ignored.
     */
    @JvmField
    val relationObserverLazy: LazyValue<Observer<FollowStatus>> = LazyFactory.create {
        Observer<FollowStatus> { status ->
            val uid = status?.userId ?: return@Observer
            followCache[uid] = status.followStatus != 0
        }
    }

    /**
     * Declared after the observer but read only when a status arrives, so it is initialized by
     * then. It is filled only from relation updates, and isFollowing reads it before asking the
     * contact service.
     */
    @JvmField
    val followCache: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap<String, Boolean>()

    /**
     * Starts one background room check per message, and only when three things hold: the owner's
     * room is already cached, no status is recorded for that owner, and this message id was not
     * requested before. The id is added before launching, so a repeat bind of the same message
     * does not launch a second check. This method never removes ids.
     */
    fun maybeFetchLiveRoom(item: LiveCardItem, message: ChatMessage, content: ShareLiveContent) {
        val roomInfo = item.roomInfo
        if (roomInfo != null) {
            val ownerId = roomInfo.ownerId
            if (ownerId != null && liveRooms().containsKey(ownerId) && !roomStatuses().containsKey(ownerId)
                && !requestedMessageIds.value.contains(message.msgId)
            ) {
                requestedMessageIds.value.add(message.msgId)
                CoroutineLauncher.launch(
                    getAssemVMScope(),
                    CoroutineDispatchers.background,
                    null,
                    LiveRoomCheckCoroutine(this, message, content, ownerId, null),
                    2
                )
            }
        }
    }

    /**
     * Retries compareAndSet against the value just read until it succeeds, so a concurrent write
     * between the read and the set cannot make this update be lost.
     */
    fun updateConversationId(conversationId: String) {
        val flow = conversationIdFlow
        while (!flow.compareAndSet(flow.value, conversationId)) {
        }
    }

    override fun defaultState(): ViewState = LiveCardUiState(5)

    /**
     * Gets or creates the disposable bag even if no fetch ever ran, then disposes every
     * subscription in it and unregisters the forever observer added in onPrepared.
     */
    override fun onCleared() {
        super.onCleared()
        val disposables: DisposableBag
        if (lazyMode < 0) {
            disposables = disposablesLazy!!.value
        } else {
            var bag = disposablesCache
            if (bag == null) {
                bag = DisposableBag()
                disposablesCache = bag
            }
            disposables = bag
        }
        disposables.dispose()
        val observable = relationObservable
        if (observable != null) {
            // Needed because observeForever is not bound to a lifecycle; without this the relation
            // observable would keep referencing the observer and, through followCache, this view
            // model.
            observable.removeObserver(relationObserverLazy.value)
        }
    }

    /**
     * Registers the relation observer once the view model is prepared, so follow changes made
     * elsewhere update followCache.
     */
    override fun onPrepared() {
        super.onPrepared()
        val observable = relationObservable
        if (observable != null) {
            observable.observeForever(relationObserverLazy.value)
        }
    }

    /**
     * Fetches one owner's live room through the live feature, returning at once when live is
     * disabled. The secUid is recorded first, even when the fetch is then skipped. Without force,
     * an owner already in requestedOwners is not fetched again. The owner is marked before
     * subscribing, and a success stores the room only if it is a NewLiveRoomStruct. An error
     * removes the mark so a later non-forced call can retry; with no feature or no observable, no
     * mark is set.
     */
    fun fetchLiveRoom(ownerId: Long, secUid: String?, force: Boolean) {
        if (isLiveDisabled()) {
            return
        }
        val ownerIdStr = ownerId.toString()
        val secUids: ConcurrentHashMap<String, String>
        if (lazyMode < 0) {
            secUids = secUidsLazy!!.value
        } else {
            var map = secUidsCache
            if (map == null) {
                map = ConcurrentHashMap<String, String>()
                secUidsCache = map
            }
            secUids = map
        }
        // A null secUid is stored as an empty string, since ConcurrentHashMap does not accept null
        // values.
        secUids[ownerIdStr] = secUid ?: ""
        if (!force && requestedOwners().containsKey(ownerIdStr)) {
            return
        }
        val feature = LiveFeature.get()
        if (feature != null) {
            val observable = feature.fetchLiveRoom(ownerId, secUid)
            if (observable != null) {
                // On a forced refetch the owner may already be marked, and the existing mark is
                // left as it is.
                if (!requestedOwners().containsKey(ownerIdStr)) {
                    requestedOwners()[ownerIdStr] = true
                }
                val disposables: DisposableBag
                if (lazyMode < 0) {
                    disposables = disposablesLazy!!.value
                } else {
                    var bag = disposablesCache
                    if (bag == null) {
                        bag = DisposableBag()
                        disposablesCache = bag
                    }
                    disposables = bag
                }
                // Kept in the bag so onCleared can dispose the subscription along with the others.
                disposables.add(
                    observable.subscribe(
                        { room -> if (room is NewLiveRoomStruct) liveRooms()[ownerIdStr] = room },
                        { requestedOwners().remove(ownerIdStr) },
                        LiveRoomFetchComplete(this, ownerIdStr)
                    )
                )
            }
        }
    }

    /**
     * A non-numeric uid causes no fetch. Otherwise the fetch is non-forced, so an owner already
     * requested is skipped; for example "123" fetches owner 123 only once.
     */
    fun fetchLiveRoomByUid(uid: String, secUid: String?) {
        val ownerId = LongParser.parseOrNull(uid)
        if (ownerId != null) {
            fetchLiveRoom(ownerId, secUid, false)
        }
    }

    /**
     * Checks in this order: a non-empty uid equal to the current user's counts as following, then
     * a cached relation update, then the contact service's user with followStatus != 0, else
     * false. The contact service answer is not written to followCache, so it is asked again on
     * each call until a relation update arrives.
     */
    fun isFollowing(uid: String, secUid: String?): Boolean {
        if (uid.length != 0 && CurrentUserProvider.getCurrentUid() == uid) {
            return true
        }
        val cached = followCache[uid]
        if (cached != null) {
            return cached
        }
        val api = ContactApiProvider.get()
        if (api != null) {
            val contactService = api.getContactService()
            if (contactService != null) {
                val user = contactService.findUser(uid, secUid, "im_chat")
                if (user != null) {
                    return user.followStatus != 0
                }
            }
        }
        return false
    }

    /**
     * requestedOwners, liveRooms and roomStatuses each return one map for the whole view model:
     * the lazy holder's value in lazy mode, otherwise the field, created empty on the first call.
     * Callers mutate the returned map directly.
     */
    fun requestedOwners(): HashMap<String, Boolean> {
        if (lazyMode < 0) {
            return requestedOwnersLazy!!.value
        }
        var map = requestedOwnersCache
        if (map == null) {
            map = HashMap<String, Boolean>()
            requestedOwnersCache = map
        }
        return map
    }

    /**
     * Keyed by the owner id string, so owner 123 sits under "123". A card click looks up both
     * event.ownerUid and ownerUserId.toString() here.
     */
    fun liveRooms(): HashMap<String, NewLiveRoomStruct> {
        if (lazyMode < 0) {
            return liveRoomsLazy!!.value
        }
        var map = liveRoomsCache
        if (map == null) {
            map = HashMap<String, NewLiveRoomStruct>()
            liveRoomsCache = map
        }
        return map
    }

    /**
     * maybeFetchLiveRoom reads only whether an owner has an entry; an owner with an entry gets no
     * further room check.
     */
    fun roomStatuses(): HashMap<String, LiveRoomStatus> {
        if (lazyMode < 0) {
            return roomStatusesLazy!!.value
        }
        var map = roomStatusesCache
        if (map == null) {
            map = HashMap<String, LiveRoomStatus>()
            roomStatusesCache = map
        }
        return map
    }

    /**
     * Non-lazy counterpart of liveDisabledLazy. It is computed on the first call and cached in
     * liveDisabledCache, so later changes in the live feature's presence are not seen.
     */
    fun isLiveDisabled(): Boolean {
        if (lazyMode < 0) {
            return liveDisabledLazy!!.value
        }
        var disabled = liveDisabledCache
        if (disabled == null) {
            val feature = LiveFeature.get()
            val hasFeature: Boolean
            // Only the presence of the live feature decides the result
            if (feature != null) {
                feature.isEnableLive()
                hasFeature = true
            } else {
                hasFeature = false
            }
            disabled = !hasFeature
            liveDisabledCache = disabled
        }
        return disabled
    }

    /**
     * Dispatches on the click type inside a labeled run block. return@handled leaves only that
     * block, so the background ClickEventCoroutine below still runs for every handled event, early
     * exits included. An event of any other type throws UnknownStateException before that launch.
     */
    fun onClickEvent(event: ClickEvent) {
        run handled@{
            // Avatar click: warms the profile preload with the contact service's user when one is
            // found. It then opens the owner profile whether or not the user was found, and logs
            // the profile entry.
            if (event is AvatarClickEvent) {
                val api = ContactApiProvider.get()
                if (api != null) {
                    val contactService = api.getContactService()
                    if (contactService != null) {
                        val user = contactService.findUser(event.ownerUid, event.ownerSecUid, "im_chat")
                        if (user != null) {
                            val preload = pluggableSpiForReal(IUserProfilePreload::class.java)
                            if (preload != null) {
                                preload.preload(ImUserConverter.toUser(user))
                            }
                        }
                    }
                }
                ProfileNavigator.open(event.ownerUid, event.ownerSecUid, null)
                val analytics = ChatAnalyticsProvider.get()
                if (analytics != null) {
                    val ownerUid = event.ownerUid
                    val time = System.currentTimeMillis().toString()
                    analytics.logEnterProfile(PageContext.getEnterFrom(), null, ownerUid, "chat", "click_head", time)
                }
            } else if (event is CardClickEvent) {
                val ownerUid = event.ownerUid
                // A null owner uid, or an owner whose room has not been fetched, leaves the room
                // null.
                val room: NewLiveRoomStruct? = if (ownerUid != null) liveRooms()[ownerUid] else null
                val content = event.content
                if (content != null) {
                    val view = event.view
                    val shareUserId = event.shareUserId
                    val sessionInfo = event.sessionInfo
                    val playerTag = event.playerTag
                    val messageFromUid = event.messageFromUid
                    val guestInviteType = event.guestInviteType
                    val groupOwnerUid = event.groupOwnerUid
                    val groupUserNum = event.groupUserNum
                    val fromActionButton = event.clickArea == ClickArea.ACTION_BTN
                    val clickReason = event.clickReason
                    // The owner id comes from the cached room, otherwise from the content's owner
                    // id string. A missing or non-numeric id, such as "abc", ends the click
                    // without opening anything.
                    val ownerUserId: Long = if (room != null) {
                        room.ownerUserId
                    } else {
                        val roomOwnerId = content.roomOwnerId ?: return@handled
                        LongParser.parseOrNull(roomOwnerId) ?: return@handled
                    }
                    val liveFeatures = LiveFeature.Companion
                    val feature = liveFeatures.get()
                    // A present feature with card jump disabled sends the click to the owner
                    // profile; a missing feature goes on to the room path.
                    if (feature != null && !feature.isLiveCardJumpEnabled()) {
                        openOwnerProfile(content)
                    } else {
                        // A cached room id of 0 counts as unknown. The forced fetch refreshes the
                        // owner's room for later clicks, while this click goes on with what is
                        // cached now.
                        val ownerRoom = liveRooms()[ownerUserId.toString()]
                        var roomId: Long? = if (ownerRoom == null || ownerRoom.id == 0L) null else ownerRoom.id
                        fetchLiveRoom(ownerUserId, content.roomSecOwnerId, true)
                        val enterFeature = liveFeatures.get()
                        // Reads as (feature present and entry without a room id allowed) or room
                        // id known; otherwise the owner profile opens.
                        if (enterFeature != null && enterFeature.isEnterWithoutRoomIdEnabled() || roomId != null) {
                            // Multi-guest entry type: fixed intents for the action button, otherwise mapped from the share intent
                            val enterType: Int = if (fromActionButton) {
                                when (content.shareLiveIntent) {
                                    "multi_guest_invite" -> 17
                                    "multi_guest_invite_admin_invite" -> 18
                                    "multi_guest_invite_guest_invite_friend" -> 19
                                    else -> 0
                                }
                            } else {
                                EnterTypeMapper.fromShareLiveIntent(content.shareLiveIntent)
                            }
                            // Example: an action button click with intent
                            // multi_guest_invite_admin_invite gives 18. The feature is then
                            // prepared with the cached room id, or with the content's room id when
                            // none is cached. For an action button click, an intent outside the
                            // three, such as null, gives 0 and skips preparation.
                            if (enterType != 0) {
                                val targetRoomId: Any? = roomId ?: content.roomId
                                if (targetRoomId != null) {
                                    val multiGuestFeature = liveFeatures.get()
                                    if (multiGuestFeature != null) {
                                        multiGuestFeature.prepareMultiGuestEnter(enterType, targetRoomId.toString())
                                    }
                                }
                            }
                            // A missing or non-numeric share user id is sent as source user 0.
                            val parsedShareUserId = LongParser.parseOrNull(shareUserId)
                            val sourceUserId = parsedShareUserId ?: 0L
                            // The bundle carries share, trace and chat context into the room
                            // entry; a null share intent, trace id or enter-from is written as an
                            // empty string.
                            val bundle = Bundle()
                            BundleWriter.putString("share_user_id", shareUserId, bundle)
                            val shareLiveIntent = content.shareLiveIntent
                            BundleWriter.putString("share_live_intent", shareLiveIntent ?: "", bundle)
                            val shareLiveTraceId = content.shareLiveTraceId
                            BundleWriter.putString("share_live_trace_id", shareLiveTraceId ?: "", bundle)
                            val extraJump = content.extraJump
                            // The referral key is added only for jump type 2 with non-empty
                            // params.
                            if (extraJump != null) {
                                val jumpType = extraJump.jumpType
                                if (jumpType != null && jumpType == 2) {
                                    val jumpParams = extraJump.jumpParams
                                    if (jumpParams != null && jumpParams.length != 0) {
                                        BundleWriter.putString("live_referral_key", extraJump.jumpParams, bundle)
                                    }
                                }
                            }
                            val sharedEnterFrom = content.sharedEnterFrom
                            BundleWriter.putString("shared_enter_from", sharedEnterFrom ?: "", bundle)
                            bundle.putInt("mg_enter_type", enterType)
                            bundle.putLong("mg_from_source_user_id", sourceUserId)
                            // The trace id is reused as the linker session id, only for a
                            // multi-guest entry and only when non-empty.
                            if (enterType != 0) {
                                val linkerSessionId = content.shareLiveTraceId
                                if (linkerSessionId != null && linkerSessionId.length > 0) {
                                    BundleWriter.putString("mg_linker_session_id", linkerSessionId, bundle)
                                }
                            }
                            // chatType 3 is treated as a group, and the chat id is then the
                            // conversation id; otherwise it is the peer uid taken from the
                            // conversation id.
                            val chatType = if (sessionInfo.chatType == 3) "group" else "private"
                            BundleWriter.putString(
                                "chat_id",
                                if (sessionInfo.chatType == 3) sessionInfo.conversationId
                                else ConversationIds.getPeerUid(sessionInfo.conversationId).toString(),
                                bundle
                            )
                            BundleWriter.putString("chat_type", chatType, bundle)
                            if (messageFromUid != null) {
                                BundleWriter.putString("chat_message_from_uid", messageFromUid, bundle)
                            }
                            if (guestInviteType != null) {
                                BundleWriter.putString("chat_message_guest_invite_type", guestInviteType, bundle)
                            }
                            if (groupOwnerUid != null) {
                                BundleWriter.putString("chat_group_owner_uid", groupOwnerUid, bundle)
                            }
                            if (groupUserNum != null) {
                                BundleWriter.putString("chat_group_user_num", groupUserNum, bundle)
                            }
                            if (clickReason != null) {
                                BundleWriter.putString("chat_message_click_reason", clickReason, bundle)
                            }
                            // The source token is built from the page found for the clicked view.
                            BundleWriter.putString(
                                "source_btm_token",
                                BtmSDK.createJumpSourceBtmToken("c28513.d0", PageFinder.via(view), null),
                                bundle
                            )
                            val slideFeature = liveFeatures.get()
                            // These two extras are set only when the feature reports single room
                            // entry; otherwise the bundle has neither.
                            if (slideFeature != null && slideFeature.isSingleRoomEnter()) {
                                bundle.putBoolean("has_more_extra", false)
                                bundle.putLong("max_time_extra", 1L)
                            }
                            // multi_stream_data comes from the cached room and is null when the
                            // owner's room is not cached.
                            if (playerTag != null && playerTag.length != 0) {
                                BundleWriter.putString("current_player_tag", playerTag, bundle)
                                BundleWriter.putString("multi_stream_data", ownerRoom?.multiStreamData, bundle)
                            }
                            // Without a cached id, falls back to the content's room id, and a
                            // missing or non-numeric one opens the profile. Any multi-guest
                            // preparation above has already run by this point.
                            if (roomId == null) {
                                val contentRoomId = content.roomId
                                if (contentRoomId == null) {
                                    openOwnerProfile(content)
                                    return@handled
                                }
                                roomId = LongParser.parseOrNull(contentRoomId)
                                if (roomId == null) {
                                    openOwnerProfile(content)
                                    return@handled
                                }
                            }
                            // Only a positive id enters the room; a content room id of "0" or "-5"
                            // opens the profile instead. The user passed on carries the content's
                            // owner ids and this room id, and nothing enters when the feature is
                            // missing.
                            if (roomId > 0L) {
                                val user = User()
                                user.setUid(content.roomOwnerId)
                                user.setSecUid(content.roomSecOwnerId)
                                user.roomId = roomId
                                val roomFeature = liveFeatures.get()
                                if (roomFeature != null) {
                                    roomFeature.enterRoom(view.context, user, ownerRoom, bundle)
                                }
                            } else {
                                openOwnerProfile(content)
                            }
                        } else {
                            openOwnerProfile(content)
                        }
                    }
                }
            } else {
                // Anything other than the three handled click types throws here.
                if (event !is FollowClickEvent) {
                    throw UnknownStateException()
                }
                // In non-lazy mode a null lookup result is stored as null, so the next follow
                // click looks the service up again. With no service the follow click is dropped.
                val service: IFollowTaskService?
                if (lazyMode < 0) {
                    service = followTaskServiceLazy!!.value
                } else {
                    service = followTaskServiceCache
                        ?: pluggableSpiForReal(IFollowTaskService::class.java).also { followTaskServiceCache = it }
                }
                if (service == null) {
                    return@handled
                }
                service.onFollowClick(FollowTaskContext(), event.followUser, event.eventContext)
            }
        }
        CoroutineLauncher.launch(
            getAssemVMScope(),
            CoroutineDispatchers.background,
            null,
            ClickEventCoroutine(this, event, null),
            2
        )
    }

    companion object {
        /**
         * Describes one property, imLiveLoggerUtil, by its name and its JVM getter signature.
         */
        @JvmField
        val delegatedProperties: Array<PropertyRef<Any>> = arrayOf<PropertyRef<Any>>(
            PropertyRefImpl(
                LiveCardViewModel::class.java,
                "imLiveLoggerUtil",
                "getImLiveLoggerUtil()Lcom/ss/android/ugc/aweme/im/chatroom/api/IIMLiveLoggerUtil;",
                0
            )
        )

        /**
         * Always writes conversation_id and chat_type, with chat_type empty when the analytics
         * service is missing. group_type and group_owner_account_type are added only for a
         * conversation the store knows as a group chat. Existing values under these keys are
         * overwritten.
         */
        @JvmStatic
        fun putConversationParams(conversationId: String, params: MutableMap<String, String>) {
            params["conversation_id"] = conversationId
            val analyticsUtil = pluggableSpiForReal(IIMAnalyticsUtil::class.java)
            params["chat_type"] = analyticsUtil?.getChatType(conversationId) ?: ""
            val store = ServiceLocator.get(ConversationStore.KEY)
            if (store != null) {
                val conversation = store.getConversation(conversationId)
                if (conversation != null && conversation.isGroupChat) {
                    params["group_type"] = GroupTypeUtils.getGroupType(conversationId)
                    params["group_owner_account_type"] =
                        AccountTypeResolver.resolve(ConversationHelper.getOwnerAccountType(conversation).toString())
                }
            }
        }

        @JvmStatic
        fun getCoverUrl(room: NewLiveRoomStruct, content: ShareLiveContent): UrlModel? {
            val feature = LiveFeature.get()
            if (feature != null && feature.isSnapshotCoverEnabled()) {
                val streamSnapshotCover = room.streamSnapshotCover
                val roomCover = room.roomCover
                if (streamSnapshotCover != null) {
                    val urlList = streamSnapshotCover.urlList
                    if (urlList != null && !urlList.isEmpty()) {
                        return streamSnapshotCover
                    }
                }
                if (roomCover != null) {
                    val urlList = roomCover.urlList
                    if (urlList != null && !urlList.isEmpty()) {
                        return roomCover
                    }
                }
                return content.roomCover
            }
            return content.roomCover
        }

        /**
         * Opens the room owner's profile from the share content and logs it the same way as an
         * avatar click, with source "chat" and "click_head".
         */
        @JvmStatic
        fun openOwnerProfile(content: ShareLiveContent) {
            ProfileNavigator.open(content.roomOwnerId, content.roomSecOwnerId, null)
            val analytics = ChatAnalyticsProvider.get()
            if (analytics != null) {
                val roomOwnerId = content.roomOwnerId
                val time = System.currentTimeMillis().toString()
                analytics.logEnterProfile(PageContext.getEnterFrom(), null, roomOwnerId, "chat", "click_head", time)
            }
        }

        @JvmStatic
        fun getRoomOwner(message: ChatMessage): Pair<String, String?>? {
            val parsed: BaseContent? = getOrParseJsonContent(message, ShareLiveContent::class.java)
            if (parsed is ShareLiveContent) {
                val roomOwnerId = parsed.roomOwnerId
                val ownerId = roomOwnerId ?: ""
                val roomSecOwnerId = parsed.roomSecOwnerId
                return Pair(ownerId, roomSecOwnerId)
            }
            return null
        }
    }
}
