/*
 * Tracks the guidance state for one guided guest on the anchor side and reacts when that guest
 * leaves or appears in a guest list. Both guest handlers read the guided user from
 * guidanceAbility's view model. When inviteShown is set, they clear it and report a click event
 * through showGuide, then pass null to p53. Until guidanceAbility is assigned, every handler
 * returns early, though hideInviteGuide still resets LinkMicManager and the NO_GUEST elements.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IGuidenceAbility
import com.bytedance.ies.sdk.datachannel.DataChannel

class AnchorInviteGuideHelper(val dataChannel: DataChannel) : LifecycleOwner {
    val stateLazy = LazyFactory2.create { RoomIdProvider(dataChannel) }
    var guidanceAbility: IGuidenceAbility? = null
    var disposable: Disposable3? = null
    /**
     * Only cleared in this class; each handler clears it before reporting, so a shown invite is
     * reported at most once until it is set true again.
     */
    var inviteShown = false

    val lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Declared after lifecycleRegistry, so the observer receives an owner whose registry already
     * exists.
     */
    val channelObserver = GuideChannelObserver(this)
    val hostLazy = LazyHelper.create { GuidenceHostProvider(dataChannel) }

    fun hideInviteGuide(reason: Int, isLandscape: Boolean) {
        Logger13.info("live_guidence", "AnchorInviteGuideHelper_hideInviteGuidence")
        inviteShown = false
        guidanceAbility?.getViewModel()?.q53(reason, isLandscape)
        // This reset and the element update below run even when guidanceAbility is null.
        LinkMicManager.getInstance().reset()
        DataChannelQuery
            .findElements(ElementType.NO_GUEST, null)
            .filterIsInstance<ActiveGuestItem>()
            .forEach { it.updateGuideState(null) }
    }

    fun showGuide(reason: GuideHideInfo?) {
        if (reason == null) return
        val ability = guidanceAbility ?: return
        // Both info and showInfo must be present, or no report is sent.
        val info = ability.getViewModel()?.getState_2()?.info ?: return
        val displayId = ability.getViewModel()?.getState_2()?.showInfo ?: return
        ClickTracker10.report(
            LinkMicManager.getInstance().getDataSource().getLinkedGuestCount() - 1,
            displayId.code,
            info.roomId,
            reason.code.toString(),
            info.user,
            info.isGuestInvite,
            null
        )
    }

    fun onGuestLeft(disconnectReason: Int, userId: Long?) {
        // A null userId cannot match a guided user, so it is ignored.
        userId ?: return
        val guestUser = guidanceAbility?.getViewModel()?.getState_2()?.info?.user?.id
        // With no guide active, guestUser is null and never equals the non-null userId.
        if (guestUser == userId) {
            if (inviteShown && guidanceAbility?.getViewModel()?.getState_2()?.info?.user != null) {
                inviteShown = false
                showGuide(GuideHideInfo(disconnectReason))
            }
            // Runs whenever the leaving user is the guided one, whether or not a report was sent.
            guidanceAbility?.getViewModel()?.p53(null)
        }
    }

    fun onGuestListUpdated(guests: List<User>) {
        val ability = guidanceAbility ?: return
        val viewModel = ability.getViewModel() ?: return
        val info = viewModel.getState_2()?.info ?: return
        val guestUser = info.user?.id ?: return
        // Only react when the guided user is among the guests
        guests.firstOrNull { it.id == guestUser } ?: return
        if (inviteShown && guidanceAbility?.getViewModel()?.getState_2()?.info?.user != null) {
            inviteShown = false
            // Uses the fixed reason 2, while onGuestLeft passes the disconnect reason through.
            showGuide(GuideHideInfo(2))
        }
        guidanceAbility?.getViewModel()?.p53(null)
    }
}
