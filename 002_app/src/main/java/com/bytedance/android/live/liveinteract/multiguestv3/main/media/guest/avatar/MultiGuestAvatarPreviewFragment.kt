/*
 * Shows a horizontal picker of guest avatars and reports which avatar the guest picked or
 * confirmed. Data flows from fetchAvatarList, which serves the list from AvatarDataManager's cache
 * when it is fresh and otherwise asks IAvatarAPI, into updateList, which rebuilds the adapter rows
 * and picks a selection. Clicks go through onAvatarClick and resetSelection, which keep
 * selectedAvatarId and the rows' checked state in step and report through selectionCallback. The
 * host must set the fields through newInstance before the view is created. When the fragment is
 * destroyed it removes unusable avatars and posts the final choice on the DataChannel.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar

import shared.AbilityResolver
import app.ui.ActivityBinder
import shared.ActivityHost
import app.ui.AddAvatarDelegate
import shared.ApiFactory
import shared.AppSchedulers
import shared.AvatarDataManager
import shared.AvatarEventLogger
import shared.AvatarHeaderItem
import shared.AvatarInviteClickListener
import shared.AvatarListMapper
import app.ui.AvatarPreviewClickListener
import shared.AvatarPromoConfig
import shared.AvatarReportParams
import app.ui.AvatarSelectEvent
import shared.CachedAvatarResult
import app.ui.CallbackAdapterDelegate
import shared.CollectionUtils
import app.ui.CommonParams
import app.ui.CustomizeItem
import shared.DisposableBag
import app.ui.EmptySlotDelegate
import shared.EmptySlotListener
import shared.EventLogger
import app.ui.ImageCache
import app.ui.IoScheduler
import app.ui.ItemData
import shared.LinkParams
import shared.LinkRoomState
import shared.LiveButton
import shared.LiveLog
import shared.LiveSettingKeys
import shared.LiveSingle
import app.ui.RecyclerAdapter
import shared.RequestDisposable
import shared.ResourceUtils
import shared.ResultTransformer
import shared.RoomAbilityKey
import shared.RoomChecker
import shared.RxHelper
import shared.SchedulerProvider
import shared.SelectableItem
import app.ui.SessionUtils
import shared.SingleConverter
import shared.SpacingDecoration
import app.ui.StateEnum
import shared.SyncTipsKey
import shared.TipsClickHandler
import app.ui.ToastUtils
import shared.ViewUtils
import app.ui.ViewVisibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAvatarPreviewRefresh
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAvatarReportEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestOpenAvatarPreviewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestSelectAvatarEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.IAvatarBusinessAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.api.IAvatarAPI
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.currentMultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarListReq
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestSyncEffectRealtimeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarConfigSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.ies.sdk.datachannel.DataChannel

import online.lihon.tiktok.R

import webcast.data.multi_guest_social_data.Avatar
import webcast.data.multi_guest_social_data.AvatarImageSelectTips
import webcast.data.multi_guest_social_data.AvatarStyle

class MultiGuestAvatarPreviewFragment : BaseFragment() {

    /**
     * True when opened from the link preview; it sets the "link_preview" entry source and turns
     * off the invite (customize) item.
     */
    @JvmField
    var isLinkPreview = false

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var confirmButton: LiveButton? = null

    @JvmField
    var adapter: RecyclerAdapter? = null

    @JvmField
    var showBottomBar: Boolean = false

    @JvmField
    var showPromoText: Boolean = false

    @JvmField
    var isAiIcon: Boolean = false

    @JvmField
    var onCloseClick: (() -> Unit)? = null

    @JvmField
    var hostFragmentManager: FragmentManager? = null

    @JvmField
    var showSyncTips: Boolean = false

    @JvmField
    var imageSelectTips: AvatarImageSelectTips? = null

    @JvmField
    var avatarStyles: List<AvatarStyle>? = null

    @JvmField
    var avatarList: List<Avatar>? = null

    /**
     * Holds the visibility last passed to onVisibilityChanged.
     */
    @JvmField
    var pendingRefresh = false

    /**
     * Saved avatar id when the picker opened, with 0 turned into null. updateList falls back to
     * it, and onDestroy compares it with the saved id to decide which avatar to post.
     */
    @JvmField
    var originSelectAvatarId: Long? = null

    /**
     * Id of the avatar currently selected; null (or 0) means the header default slot is selected.
     */
    @JvmField
    var selectedAvatarId: Long? = null

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    var businessAbility: IAvatarBusinessAbility? = null

    @JvmField
    var onAvatarSelected: ((Boolean, Avatar?) -> Unit)? = null

    @JvmField
    var onStateChanged: ((Boolean) -> Unit)? = null

    @JvmField
    var onDismiss: (() -> Unit)? = null

    /**
     * Recomputed in updateList; the click log records its negation.
     */
    @JvmField
    var canInvite = false

    /**
     * In-flight list request; fetchAvatarList disposes it before starting another so only the
     * latest result updates the list.
     */
    @JvmField
    var fetchDisposable: RequestDisposable? = null

    /**
     * Avatar clicked while its image was still downloading; cleared by resetSelection.
     */
    @JvmField
    var pendingAvatarId: Long? = null

    @JvmField
    var lastRequestTime: Long = 0

    /**
     * Collects the list request and download-state subscriptions; onDestroy disposes all of them.
     */
    @JvmField
    val disposables = DisposableBag()

    /**
     * When false, onDestroy may repost the saved avatar instead of a null selection.
     */
    @JvmField
    var isDismissed = false

    /**
     * Avatars the user clicked while in status 8. onDestroy removes a status-8 avatar only if its
     * id is here.
     */
    @JvmField
    val skippedAvatarIds: MutableSet<Long> = LinkedHashSet()

    // Arguments: whether an avatar is selected, the avatar, whether the selection was confirmed.
    @JvmField
    val selectionCallback: (Boolean, Avatar?, Boolean) -> Unit = { isVisible, selection, _ ->
        onAvatarSelected?.invoke(isVisible, selection)
    }

    /**
     * Returns null for a null or 0 id and for an id absent from avatarList.
     */
    fun findSelectedAvatar(): Avatar? {
        return if (selectedAvatarId == null || selectedAvatarId == 0L) null else
            avatarList?.firstOrNull { it.avatarId == selectedAvatarId }
    }

    /**
     * Returns the picker to the default slot: the header item is selected, every checked avatar
     * item is unchecked and loses its edit badge. It then logs a "cancel" click and reports an
     * empty selection.
     */
    fun resetSelection() {
        adapter?.items?.forEachIndexed { _, o ->
            if (o is SelectableItem) {
                if (o is AvatarHeaderItem) {
                    if (!o.selected) {
                        o.selected = true
                    }
                } else {
                    if (o.isChecked()) {
                        o.uncheck()
                        if (o is ItemData) {
                            o.showEdit = false
                        }
                    }
                }
            }
        }
        selectedAvatarId = null
        pendingAvatarId = null
        val join = LinkRoomState.isConnected()
        AvatarEventLogger.logAvatarClick(
            SessionUtils.getGuestInviteType(),
            if (join) 1 else 0,
            "cancel",
            !canInvite,
            null,
            null,
            null
        )
        adapter?.notifyDataSetChanged()
        selectionCallback(false, null, false)
    }

    /**
     * Reports the selected avatar as confirmed. It returns silently if that avatar is found but
     * its status is not 1 or its image is not cached yet. With no selection, or an id missing from
     * the list, it reports (false, null).
     */
    fun confirmSelection() {
        val avatarId = selectedAvatarId
        var original: Avatar? = null
        if (avatarId != null) {
            val list = avatarList
            if (list != null) {
                original = list.firstOrNull { avatarId == it.avatarId }
                if (original != null) {
                    if (original.status != 1) {
                        return
                    }
                    val context = ResourceUtils.getContext()
                    if (!ImageCache.isCached(context, original)) {
                        return
                    }
                }
            }
        }
        selectionCallback(original != null, original, true)
    }

    /**
     * On teardown, deletes through AvatarDataManager every avatar whose status is not 1. It keeps
     * a status-2 avatar that belongs to the current generate task unless that task failed, and
     * keeps a status-8 avatar the user never clicked.
     */
    override fun onDestroy() {
        super.onDestroy()
        avatarList?.forEach { avatar ->
            val status = avatar.status
            if (status != 1) {
                if (status == 2) {
                    val generateTask = businessAbility?.getGenerateTask()
                    if (generateTask != null && avatar.avatarId == generateTask.avatarId &&
                        businessAbility?.getGenerateTask()?.statusLiveData?.value?.state != StateEnum.STATE_FAILED
                    ) {
                        return@forEach
                    }
                }
                if (avatar.status == 8 && !skippedAvatarIds.contains(avatar.avatarId)) {
                    return@forEach
                }
                RxHelper.subscribeSingle(
                    AvatarDataManager.removeAvatar(avatar.avatarId).observeOn(SchedulerProvider.main()),
                    null,
                    { _ ->
                        LiveLog.info("MultiGuestAvatarPreviewFragment", "remove avatar: ${avatar.avatarId}")
                    },
                    { _ ->
                        LiveLog.info("MultiGuestAvatarPreviewFragment", "remove avatar: ${avatar.avatarId} failed")
                    }
                )
            }
        }
        // A saved avatar is read from the multi-guest data holder when originSelectAvatarId is 0,
        // otherwise from the business ability.
        val saveAvatar = if (originSelectAvatarId == 0L) currentMultiGuestDataHolder()?.savedAvatar else businessAbility?.getSavedAvatar()
        LiveLog.info(
            "MultiGuestAvatarPreviewFragment",
            "sendDismissEvent saveId=${businessAbility?.getSavedAvatarId()} originSelectAvatarId=$originSelectAvatarId saveAvatar=$saveAvatar"
        )
        // The saved avatar is reposted only when the picker opened on it and the guest is off mic,
        // there is no holder, or realtime sync is on with a state listener. Every other case posts
        // a null selection.
        if (!isDismissed) {
            val holder = currentMultiGuestDataHolder()
            if (holder == null || !holder.isOnMic ||
                LiveSdkMultiGuestSyncEffectRealtimeSetting.isEnable() && onStateChanged != null
            ) {
                if (originSelectAvatarId == businessAbility?.getSavedAvatarId()) {
                    val channel = dataChannel
                    if (channel != null) {
                        val currentSavedId = businessAbility?.getSavedAvatarId()
                        val selectedIndex = adapter?.items?.let { data ->
                            CollectionUtils.findWithIndex(data) { it is ItemData && it.avatarId == saveAvatar?.avatarId }.second
                        }
                        channel.post(MultiGuestSelectAvatarEvent::class.java, AvatarSelectEvent(saveAvatar, false))
                    }
                    // Both exit paths dispose the subscriptions, so the list request and
                    // download-state stream stop with the fragment.
                    disposables.dispose()
                    return
                }
            }
        }
        dataChannel?.post(MultiGuestSelectAvatarEvent::class.java, AvatarSelectEvent(null, false))
        disposables.dispose()
    }

    /**
     * Needs dataChannel to be set already: the avatar ability and the saved selection are resolved
     * from it before the list is built.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ability = dataChannel?.get(RoomAbilityKey::class.java)?.let { host ->
            AbilityResolver.getAbility(host, IAvatarBusinessAbility::class.java, null)
        }
        businessAbility = ability
        // takeIf maps a saved id of 0 to null, so "no saved avatar" has one form from here on.
        originSelectAvatarId = ability?.getSavedAvatarId()?.takeIf { it != 0L }

        val view = ViewUtils.inflate(R.layout.gsd, inflater, null)
        view.findViewById<RecyclerView>(R.id.bop)?.also { rv ->
            recyclerView = rv
            val layoutManager = LinearLayoutManager(rv.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            rv.layoutManager = layoutManager
            rv.addItemDecoration(
                SpacingDecoration(ResourceUtils.dp2px(16.0F).toInt())
            )

            // Rows are matched by class: the header default slot, the add/invite item and the
            // avatar items, in that order in the list built by updateList.
            val kxd = RecyclerAdapter()
            kxd.register(
                AvatarHeaderItem::class.java, EmptySlotDelegate(EmptySlotListener(this))
            )
            // The sync tip flag is read once and reset on the channel, so it is consumed by this
            // opening. It is read before fetchAvatarList runs because updateList passes
            // showSyncTips into the CustomizeItem.
            showSyncTips = dataChannel?.get(SyncTipsKey::class.java) ?: false
            if (showSyncTips) {
                dataChannel?.put(SyncTipsKey::class.java, false)
            }
            kxd.register(
                CustomizeItem::class.java, AddAvatarDelegate(AvatarInviteClickListener(this))
            )
            kxd.register(
                ItemData::class.java, CallbackAdapterDelegate(
                    { item -> onAvatarClick(item, true) },
                    { _ -> }
                )
            )
            adapter = kxd
            rv.adapter = kxd
            rv.itemAnimator = null
        }

        view.findViewById<LiveButton>(R.id.bok)?.also { button ->
            confirmButton = button
            button.setRadius(ResourceUtils.dp2px(8.0F))

            // The confirm button is made visible only when showBottomBar is set; otherwise the
            // layout's own visibility stays.
            if (showBottomBar) {
                ViewVisibility.setVisibility(0, button)
            }

            val videoHor = RoomChecker.isRestricted(LinkRoomState.currentRoom())
            ViewUtils.bindClick(button, AvatarPreviewClickListener(this, videoHor))

            // With promo text on and a room that RoomChecker does not restrict, the button gets
            // the promo label. When promoType is 1 it is also disabled and the promo tip view is
            // shown and made clickable.
            if (showPromoText && !videoHor) {
                button.setText(ResourceUtils.getString(2131854641))
                val promoType = AvatarPromoConfig.getInstance().promoType
                if (promoType != null && promoType == 1) {
                    button.isEnabled = false
                    view.findViewById<View>(R.id.bol)?.let { promoText ->
                        ViewVisibility.setVisibility(0, promoText)
                        ViewUtils.bindClickListener(TipsClickHandler.INSTANCE, promoText)
                    }
                }
            }
        }

        // Every download-state emission redraws the whole list so item readiness follows finished
        // downloads. The subscription goes into disposables.
        businessAbility?.observeDownloadState()?.let {
            RxHelper.subscribeStream(
                it.observeOn(SchedulerProvider.main()),
                disposables,
                { _ -> adapter?.notifyDataSetChanged() }
            )
        }
        // The first load is not forced, so a fresh cache is reused and updateList runs with
        // showToast true.
        fetchAvatarList(false)
        dataChannel?.trigger(MultiGuestOpenAvatarPreviewEvent::class.java)
        dataChannel?.let { channel ->
            channel.observe(
                this, MultiGuestAvatarReportEvent::class.java
            ) { _ -> }
            // A refresh event forces a network reload; the report event observer does nothing.
            channel.observe(
                this, MultiGuestAvatarPreviewRefresh::class.java
            ) { _ -> fetchAvatarList(true) }
        }
        val connectionStatus = if (LinkRoomState.isConnected()) 1 else 0
        // The entry source checks in order: link preview, then AI icon, then a connected link
        // ("link_panel"), and otherwise "apply_panel".
        AvatarReportParams.enterFromSource = when {
            isLinkPreview -> "link_preview"
            isAiIcon -> "ai_icon"
            connectionStatus != 0 -> "link_panel"
            else -> "apply_panel"
        }
        val inviteType = SessionUtils.getGuestInviteType()
        val params = HashMap<String, String>()
        CommonParams.fill(null, params)
        LinkParams.fill(params)
        params["guest_invite_type"] = inviteType
        params["connection_status"] = connectionStatus.toString()
        params["enter_from"] = AvatarReportParams.getEnterFrom()
        EventLogger.log("livesdk_multi_guest_avatar_setting_show", params, null, true)

        // Registers the fragment as the view tree's lifecycle, ViewModel store and saved-state
        // owner inside runCatching, so a failure there does not stop the view from being returned.
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return view
    }

    /**
     * When hidden it reports true. When shown it reports true with no selection, otherwise whether
     * the selected avatar has status 1. For example, a selected id missing from avatarList gives
     * false. It then replays the current selection to onAvatarSelected.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (!visible) {
            onStateChanged?.invoke(true)
        } else {
            onStateChanged?.invoke(
                selectedAvatarId?.let { sid ->
                    avatarList?.firstOrNull { it.avatarId == sid }?.let { it.status == 1 } ?: false
                } ?: true
            )
            selectionCallback(
                selectedAvatarId != null && selectedAvatarId != 0L,
                findSelectedAvatar(),
                false
            )
        }
        pendingRefresh = visible
    }

    /**
     * Selection order: a status-8 avatar is only recorded and toasted. A status-1 avatar without a
     * cached image starts a download and becomes pending. Only otherwise do the rows change.
     */
    fun onAvatarClick(currentItem: ItemData, trackClick: Boolean) {
        if (trackClick) {
            val connectionStatus = if (LinkRoomState.isConnected()) 1 else 0
            val reportInfo = getSelectedAvatarReportInfo(currentItem.avatarId)
            AvatarEventLogger.logAvatarClick(
                SessionUtils.getGuestInviteType(),
                connectionStatus,
                "avatar",
                !canInvite,
                reportInfo?.first,
                reportInfo?.second,
                reportInfo?.third
            )
        }

        // Adding the id lets onDestroy delete this avatar later; the selection stays as it was.
        avatarList?.firstOrNull { it.avatarId == currentItem.avatarId && it.status == 8 }?.let { avatar ->
            skippedAvatarIds.add(avatar.avatarId)
            ToastUtils.show(2131854625)
            return
        }

        avatarList?.firstOrNull { it.avatarId == currentItem.avatarId }?.let { avatar ->
            if (avatar.status == 1) {
                val context = ResourceUtils.getContext()
                if (!ImageCache.isCached(context, avatar)) {
                    businessAbility?.downloadAvatar(avatar, false)
                    pendingAvatarId = avatar.avatarId
                    return
                }
            }
        }

        // The clicked item is selected and reported only if it was not already selected. The edit
        // badge appears only on user-made avatars. Any other checked item, including the header
        // slot, is unchecked. A click on the already selected item keeps it checked.
        adapter?.items?.forEachIndexed { _, o ->
            if (o is SelectableItem) {
                if (o is ItemData && currentItem.avatarId == o.avatarId && !o.selected) {
                    avatarList?.firstOrNull { it.avatarId == o.avatarId }?.let { avatar ->
                        o.showEdit = !avatar.isSystem
                        selectionCallback(true, avatar, false)
                        o.selected = true
                    }
                } else {
                    if (o.isChecked() && (o !is ItemData || currentItem.avatarId != o.avatarId)) {
                        o.uncheck()
                        if (o is ItemData) {
                            o.showEdit = false
                        }
                    }
                }
            }
        }

        // The id is stored even when the clicked item was already selected, and the whole list is
        // redrawn.
        selectedAvatarId = currentItem.avatarId
        adapter?.notifyDataSetChanged()
    }

    // Report values for an avatar: id, 1-based position in the list, and whether it is user-made.
    fun getSelectedAvatarReportInfo(avatarId: Long?): Triple<Long, Int, Boolean>? {
        // Falls back to selectedAvatarId when no id is passed. For list [id 5, id 9] and id 9 the
        // result is (9, 2, !isSystem); an unknown id gives null.
        val targetId = avatarId ?: selectedAvatarId ?: return null
        val list = avatarList ?: return null
        val pair = CollectionUtils.findWithIndex(list) { it.avatarId == targetId }
        val avatar = pair.first ?: return null
        return Triple(
            avatar.avatarId,
            pair.second + 1,
            !avatar.isSystem
        )
    }

    /**
     * With force the cache is cleared first, so the network branch always runs.
     */
    fun fetchAvatarList(force: Boolean) {
        if (force) {
            AvatarDataManager.clearCache()
        }
        fetchDisposable?.dispose()
        val needTips = LiveSettingKeys.AVATAR_SELECT_TIPS_ENABLED.getValue()
        val cached = AvatarDataManager.cachedData
        // The cache is used only if it is loaded, carries the select tips when tips are enabled,
        // and is no older than cacheSeconds. For example, with cacheSeconds 60, data fetched 45000
        // ms ago is reused and data fetched 61000 ms ago is refetched.
        val source = if (cached != null && AvatarDataManager.isLoaded &&
            (!needTips || cached.imageSelectTips != null) &&
            System.currentTimeMillis() - AvatarDataManager.lastFetchTime <= AvatarDataManager.cacheSeconds * 1000
        ) {
            LiveSingle.just(CachedAvatarResult.INSTANCE)
        } else {
            val req = AvatarListReq()
            req.needimageselecttips = needTips
            req.applier = AvatarDataManager.getApplier()
            req.common = AvatarDataManager.getCommonParams()
            LiveLog.info("AvatarDataManager", "fetchList start:needTips=$needTips")
            SingleConverter.fromObservable(
                ApiFactory.get().create(IAvatarAPI::class.java).fetchAvatarList(req)
                    .subscribeOn(IoScheduler.get())
                    .observeOn(AppSchedulers.DEFAULT)
                    .map(AvatarListMapper.INSTANCE)
            )
        }
        // On success, both branches read the list back from AvatarDataManager.cachedData rather
        // than from the emitted value. A missing maxCustomizeCount becomes 0, which makes any
        // non-null list count as full in updateList.
        val subscription = source.compose(ResultTransformer()).subscribe(
            { _ ->
                val data = AvatarDataManager.cachedData
                imageSelectTips = data?.imageSelectTips
                // showToast is !force, so a forced refresh skips show events, prefetching and
                // scrolling, and keeps originSelectAvatarId.
                updateList(data?.maxCustomizeCount ?: 0L, true, data?.avatars, !force)
            },
            { error ->
                LiveLog.info("MultiGuestAvatarPreviewFragment", "fetch avatar list failed: $error")
            }
        )
        // The handle is kept so the next fetch can cancel this one.
        fetchDisposable = subscription as RequestDisposable
        disposables.add(subscription)
    }

    /**
     * bizScene is the limit on user-made avatars. needCallBack adds the add/invite row, and
     * showToast marks a first load that logs show events, prefetches images and may scroll.
     */
    fun updateList(
        bizScene: Long,
        needCallBack: Boolean,
        avatars: List<Avatar>?,
        showToast: Boolean
    ) {
        avatarList = avatars

        // An existing selection wins. On a first load without one, the first avatar whose status
        // is neither 1 nor 8 is chosen, then originSelectAvatarId.
        var targetSelectedId: Long? = selectedAvatarId
        if (targetSelectedId == null) {
            targetSelectedId = if (showToast && avatars != null) {
                avatars.firstOrNull { it.status != 1 && it.status != 8 }?.avatarId
                    ?: originSelectAvatarId
            } else {
                originSelectAvatarId
            }
        }

        // Falls back to the default slot when the target avatar is missing or not usable yet.
        val selectedAvatar = avatars?.firstOrNull { avatar ->
            targetSelectedId != null && avatar.avatarId == targetSelectedId &&
                avatar.status != 8 &&
                (avatar.status != 1 || ImageCache.isCached(ResourceUtils.getContext(), avatar))
        }
        val shouldFallbackToDefault = selectedAvatar == null
        if (shouldFallbackToDefault) {
            // On a first load a failed fallback also forgets the origin id, so later loads do not
            // try it again.
            if (showToast) {
                originSelectAvatarId = null
            }
            targetSelectedId = null
        }
        selectedAvatarId = targetSelectedId

        val currentSelection = targetSelectedId
        var tabPosition = -1
        adapter?.let { adapter ->
            val list = ArrayList<Any>()

            if (shouldFallbackToDefault) {
                selectionCallback(false, null, false)
            }

            // The header default slot is always position 0 and is selected exactly when no avatar
            // is.
            list.add(AvatarHeaderItem(shouldFallbackToDefault, 2))

            if (needCallBack) {
                // The invite item is enabled only outside link preview, below the custom-avatar
                // limit, and while no generate task is in progress. For example, a limit of 3 with
                // 3 non-system avatars disables it.
                val isMaxCount = avatars?.filter { !it.isSystem }?.let { it.size >= bizScene } ?: false
                val isInvalidAvatar =
                    businessAbility?.getGenerateTask()?.statusLiveData?.value?.state == StateEnum.STATE_PROGRESS
                canInvite = !isLinkPreview && !isMaxCount && !isInvalidAvatar
                list.add(CustomizeItem(canInvite, isMaxCount, isInvalidAvatar, showSyncTips))
            }

            if (avatars != null && avatars.isNotEmpty()) {
                // list.size here is the adapter index of the first avatar: 1 without the invite
                // row, 2 with it.
                businessAbility?.updateAvatarList(Pair(list.size, avatars))
            }

            val itemList = ArrayList<Any>()
            avatars?.forEachIndexed { index, avatar ->
                if (showToast) {
                    val activeRoom = if (LinkRoomState.isConnected()) 1 else 0
                    val role = SessionUtils.getGuestInviteType()
                    val itemId = avatar.avatarId
                    // Positions are 1-based and count the header rows; with both header rows, the
                    // first avatar logs position 3.
                    val itemPosition = list.size + 1
                    val isCustomize = !avatar.isSystem
                    val defaultAvatarId = avatar.styleId

                    val extra = HashMap<String, String>()
                    CommonParams.fill(null, extra)
                    LinkParams.fill(extra)
                    extra["guest_invite_type"] = role
                    extra["connection_status"] = activeRoom.toString()
                    extra["enter_from"] = AvatarReportParams.getEnterFrom()
                    extra["avatar_id"] = itemId.toString()
                    extra["avatar_position"] = itemPosition.toString()
                    extra["is_customize"] = if (isCustomize) "1" else "0"
                    extra["style_id"] = defaultAvatarId.toString()
                    EventLogger.log("livesdk_multi_guest_avatar_show", extra, null, true)
                }
                val itemId = avatar.avatarId
                val image = avatar.image
                val isDefaultAvatar = currentSelection != null && currentSelection == itemId
                val isDefault = !avatar.isSystem && currentSelection != null && currentSelection == avatar.avatarId
                val isReady = avatar.status == 1

                val item = ItemData(
                    itemId, image, false, false,
                    0, isDefault, isDefaultAvatar, isReady
                )
                itemList.add(item)

                // A selected item is reported and its index remembered. On a first load,
                // unselected status-1 avatars among the first downloadMaxCount are prefetched if
                // their image is not cached.
                if (item.selected) {
                    selectionCallback(true, avatar, false)
                    tabPosition = list.size
                } else if (showToast && index < MultiGuestAvatarConfigSetting.getValue().downloadMaxCount && avatar.status == 1) {
                    if (!ImageCache.isCached(ResourceUtils.getContext(), avatar)) {
                        businessAbility?.downloadAvatar(avatar, true)
                    }
                }
                list.add(item)
            }
            adapter.items = list
        }

        adapter?.notifyDataSetChanged()

        // If the selected item sits past index 4, the list scrolls to the position two before it;
        // for example, index 7 scrolls to 5.
        if (showToast && tabPosition > 4) {
            recyclerView?.scrollToPosition(tabPosition - 2)
        }
    }

    companion object {

        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+HELIOSKSwiZyI2LCwtZygmLTY4Zy4lKTEtO2EePSk4IAgmLTY4CDkyPCQ+GT02PiwpPgkhKSIhLCEn"

        /**
         * Sets every field before the fragment is attached, since onCreateView reads dataChannel,
         * showBottomBar and showPromoText. useTextButton is stored as isAiIcon, which picks the
         * "ai_icon" entry source.
         */
        @JvmStatic
        fun newInstance(
            fragmentManager: FragmentManager,
            isLinkPreview: Boolean,
            showBottomBar: Boolean,
            showPromoText: Boolean,
            useTextButton: Boolean,
            dataChannel: DataChannel,
            onClose: () -> Unit,
            onAvatarSelected: (Boolean, Avatar?) -> Unit,
            onStateChanged: (Boolean) -> Unit,
            onDismiss: () -> Unit
        ): MultiGuestAvatarPreviewFragment {
            LiveLog.debug("MultiGuestAvatarPreviewFragment", "avatar preview fragment newInstance")
            val fragment = MultiGuestAvatarPreviewFragment()
            fragment.hostFragmentManager = fragmentManager
            fragment.isLinkPreview = isLinkPreview
            fragment.showBottomBar = showBottomBar
            fragment.showPromoText = showPromoText
            fragment.isAiIcon = useTextButton
            fragment.onCloseClick = onClose
            fragment.dataChannel = dataChannel
            fragment.onAvatarSelected = onAvatarSelected
            fragment.onStateChanged = onStateChanged
            fragment.onDismiss = onDismiss
            return fragment
        }
    }
}
