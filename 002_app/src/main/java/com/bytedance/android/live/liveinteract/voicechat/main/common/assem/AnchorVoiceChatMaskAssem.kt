/*
 * Places the anchor's invite guidance on a single empty voice-chat mask and reports how that
 * guidance ends. The guidance view model's state drives placement: updateInviteGuidenceUi clears
 * every holder in applyGuideHolders, then gives the item to the lowest-indexed holder whose layout
 * window is shown. pendingHide is set by the anchor-side show event. It is cleared by
 * hideInviteGuidence, or when the guided user turns up among the current users. In that second
 * case showGuidence reports the end through ClickTracker before the current guidance is set to
 * null.
 */
package com.bytedance.android.live.liveinteract.voicechat.main.common.assem

import common.AbilityResolver
import common.AnchorUserListener
import common.AnchorUserManager
import common.ClickTracker
import app.ui.DataHolderName
import common.Disposable
import app.ui.GroupViewHost
import app.ui.GuestInviteItem
import app.ui.GuideHideInfo
import app.ui.GuideShowInfo
import common.GuidenceKeyA
import common.GuidenceKeyB
import common.GuidenceKeyC
import app.ui.LiveDataHolder
import common.LiveDataHolderImpl
import common.Logger
import app.ui.ScopedLinkInjector
import app.ui.StatsSession
import app.ui.ToolbarEventSource

import android.view.View

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorInviteGuestEvent
import com.bytedance.android.live.liveinteract.linkroom.dataholder.LinkControlDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IGuidenceAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAnchorSideShowGuidenceEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestHideGuideLinkMicEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.ISharedRevenueAbility
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor

class AnchorVoiceChatMaskAssem : VoiceChatMaskAssem() {
    var guidenceAbility: IGuidenceAbility? = null
    var sharedRevenueAbility: ISharedRevenueAbility? = null

    @JvmField
    @DataHolderName(name = "MULTI_GUEST_DATA_HOLDER")
    var dataHolder: MultiGuestDataHolder? = null

    var disposable: Disposable? = null

    // Set once the invite guidance has been shown and its result is not yet reported.
    var pendingHide = false

    @JvmField
    @DataHolderName(name = "LINK_CONTROL_DATA_HOLDER")
    var linkControlDataHolder: LinkControlDataHolder? = null

    /**
     * Lazy, so that the same callback instance added in onViewCreated is the one removed in
     * onDestroy. A fresh object would never match in remove.
     */
    val userCallbackKey = lazy {
        object : LinkControlDataHolder.ICurrentUserCallback {
            override fun onCurrentUserListUpdate(currentUsers: List<User>) {
                onUserListUpdated(currentUsers)
            }
        }
    }

    /**
     * Runs at construction, so this instance is registered with the injector before onViewCreated
     * reads the annotated data holder fields.
     */
    init {
        ScopedLinkInjector.instance.register(this)
    }

    override fun getBackgroundColor(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the user-list callback so that onUserListUpdated stops running after
        // destruction.
        linkControlDataHolder?.currentUserCallbacks?.remove(userCallbackKey.value)
    }

    override fun onLayoutHook() {
        // Only the anchor re-places the guidance after a layout pass. A null info in the state
        // hides it instead.
        if (currentUserIsAnchor()) {
            Logger.d("live_guidence", "AnchorVoiceChatMaskAssem_onWindowRefreshFinished list")
            updateInviteGuidenceUi(guidenceAbility?.getViewModel()?.state?.info)
        }
    }

    override fun createLinkPresenter(userId1: String?): LiveDataHolder? {
        // A null user id yields no presenter rather than a holder keyed by null.
        if (userId1 != null) {
            return LiveDataHolderImpl(dataChannel, userId1)
        }
        return null
    }

    override fun onViewCreated(widgetView: View) {
        super.onViewCreated(widgetView)
        val dataChannel2 = dataChannel
        if (dataChannel2 != null) {
            val valueOf = dataChannel2.get(ToolbarEventSource::class.java)
            if (valueOf != null) {
                // Both abilities are resolved from the ToolbarEventSource in the data channel. If
                // the channel or the source is missing they stay null, and every guidance call
                // below is skipped through the safe calls.
                guidenceAbility = AbilityResolver.resolve(valueOf, IGuidenceAbility::class.java, null)
                val iSharedRevenueAbility = AbilityResolver.resolve(valueOf, ISharedRevenueAbility::class.java, null)
                sharedRevenueAbility = iSharedRevenueAbility
                if (iSharedRevenueAbility != null) {
                    val multiGuestAnchorShareRevenueViewModelV2 = iSharedRevenueAbility.revenueViewModel
                    if (multiGuestAnchorShareRevenueViewModelV2 != null) {
                        multiGuestAnchorShareRevenueViewModelV2.observe(this) { }
                    }
                }
            }
        }
        // Key A reports the end of a guidance, key B hides it with reason 3, and key C places the
        // item it carries.
        guidenceAbility?.getViewModel()?.observe(GuidenceKeyA.KEY, this) { showGuidence(it) }
        guidenceAbility?.getViewModel()?.observe(GuidenceKeyB.KEY, this) { hideInviteGuidence(3, false) }
        guidenceAbility?.getViewModel()?.observe(GuidenceKeyC.KEY, this) { updateInviteGuidenceUi(it) }
        (ScopedLinkInjector.instance.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?)?.registerListener(
            AnchorUserListener(this)
        )
        // Adds the lazily created callback, which forwards each current-user list to
        // onUserListUpdated.
        linkControlDataHolder?.currentUserCallbacks?.add(userCallbackKey.value)
        val dataChannel3 = dataChannel
        if (dataChannel3 != null) {
            // Marks that a shown guidance still needs its end reported. Only a user-change or
            // user-list match, which reports and clears the flag, or a hide, which only clears it,
            // resets this.
            dataChannel3.observeEvent(this, MultiGuestAnchorSideShowGuidenceEvent::class.java) { pendingHide = true }
        }
        val dataChannel4 = dataChannel
        if (dataChannel4 != null) {
            // Both events hide the guidance with reason 3 and no user cancel, which also drops any
            // pending report.
            dataChannel4.observeEvent(this, MultiGuestHideGuideLinkMicEvent::class.java) { hideInviteGuidence(3, false) }
            dataChannel4.observeEvent(this, LinkInRoomAnchorInviteGuestEvent::class.java) { hideInviteGuidence(3, false) }
        }
    }

    fun onGuidenceUserChanged(
        i: Int,
        uuid: Long?,
    ) {
        if (uuid != null) {
            // Acts only when the changed user is the one the current guidance points at. A null
            // uuid or a different id leaves the state untouched.
            if (guidenceAbility?.getViewModel()?.state?.info?.user?.id == uuid) {
                if (pendingHide) {
                    if (guidenceAbility?.getViewModel()?.state?.info?.user != null) {
                        pendingHide = false
                        // The caller's i becomes the reported type. The report reads info and
                        // showInfo from the view model state, so it is made before the current
                        // guidance is set to null.
                        showGuidence(GuideHideInfo(i))
                    }
                }
                guidenceAbility?.getViewModel()?.setCurrentGuidence(null)
            }
        }
    }

    fun onUserListUpdated(currentUsers: List<User>) {
        val k: GuestInviteItem? = guidenceAbility?.getViewModel()?.state?.info
        if (k != null) {
            val user: User? = k.user
            if (user != null) {
                // The guided user counts as joined once their id appears in the list. If they do
                // not, nothing changes.
                val joined = currentUsers.firstOrNull { it.id == user.id }
                if (joined != null) {
                    if (pendingHide) {
                        if (guidenceAbility?.getViewModel()?.state?.info?.user != null) {
                            pendingHide = false
                            // A join is reported with type 2, and only once, because pendingHide
                            // is cleared first.
                            showGuidence(GuideHideInfo(2))
                        }
                    }
                    guidenceAbility?.getViewModel()?.setCurrentGuidence(null)
                }
            }
        }
    }

    fun hideInviteGuidence(reason: Int, userCancelled: Boolean) {
        Logger.d("live_guidence", "AnchorVoiceChatMaskAssem_hideInviteGuidence")
        // Clearing the flag first means that a later join of the same user is no longer reported.
        pendingHide = false
        guidenceAbility?.getViewModel()?.hideGuidence(reason, userCancelled)
        // Every holder drops its item and redraws, so no mask keeps a stale guidance.
        for (t in applyGuideHolders.values) {
            t.guideItem = null
            t.refresh()
        }
    }

    fun updateInviteGuidenceUi(k: GuestInviteItem?) {
        Logger.d("live_guidence", "AnchorVoiceChatMaskAssem_updateInviteGuidenceUserUi guidenceInfo: ${k?.hashCode()}")
        // A null item is treated as a request to hide, with reason 3.
        if (k == null) {
            hideInviteGuidence(3, false)
            return
        }
        val user: User? = k.user
        Logger.d(
            "live_guidence",
            "AnchorVoiceChatMaskAssem_showInviteGuidence user:${user?.id} usedEmptyMasks.size:${applyGuideHolders.size}"
        )

        // All holders are cleared before one is chosen, so that at most one mask shows the item
        // afterwards.
        for (t in applyGuideHolders.values) {
            t.guideItem = null
            t.refresh()
        }

        // First mask, by window position, whose layout window is currently shown.
        val ptions = applyGuideHolders.values.sortedWith(compareBy { it.window.index }).firstOrNull { holder ->
            holder.guideItem = null
            holder.refresh()
            // Example: holders with window indices 3, 1 and 2, where only windows 2 and 3 are
            // shown, are sorted to 1, 2, 3. Window 1 fails the check and 2 is picked. If no window
            // matches, nothing is selected and every mask stays empty.
            val windowIndex = holder.window.index
            StatsSession.current()?.getLayoutState()?.getAllLayoutWindows()
                ?.firstOrNull { it.isShown() && it.index == windowIndex } != null
        }

        if (ptions != null) {
            Logger.d(
                "live_guidence",
                "AnchorVoiceChatMaskAssem_showInviteGuidence user:${user?.id} pos:${ptions.window.index}"
            )
            val position = guidenceAbility?.getViewModel()?.state?.showInfo?.position
            // A position of -1 or null means no earlier placement was recorded, so there is
            // nothing to move away from.
            if (position != null && position != -1) {
                if (position != ptions.window.index) {
                    // When the chosen window differs from the recorded one, the old placement is
                    // hidden with reason 3 and userCancelled true before the new position is
                    // selected.
                    guidenceAbility?.getViewModel()?.hideGuidence(3, true)
                }
            }
            // Records the chosen window index in the view model state, and the holder then
            // receives the item and redraws.
            guidenceAbility?.getViewModel()?.selectPosition(ptions.window.index)
            Logger.d("live_guidence", "${GroupViewHost::class.java.simpleName}_showGuidenceStyle user:${k.user?.idStr}")
            ptions.guideItem = k
            ptions.refresh()
        }
    }

    fun showGuidence(hideInfo: GuideHideInfo?) {
        // Despite the name, this only sends a tracking event. It needs a non-null hideInfo,
        // showInfo and info, and otherwise does nothing.
        if (hideInfo != null) {
            val showInfo: GuideShowInfo? = guidenceAbility?.getViewModel()?.state?.showInfo
            if (showInfo != null) {
                val info: GuestInviteItem? = guidenceAbility?.getViewModel()?.state?.info
                if (info != null) {
                    // The event sends the recorded position, the room id, the hide type as a
                    // string and the guided user.
                    ClickTracker.track(
                        8,
                        showInfo.position,
                        info.roomId,
                        hideInfo.type.toString(),
                        info.user,
                        false,
                        null
                    )
                }
            }
        }
    }
}
