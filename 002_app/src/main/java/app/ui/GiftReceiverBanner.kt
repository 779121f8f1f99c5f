/*
 * Shows a banner of gift receivers inside a container and drives it from three observed subjects.
 * A start event builds and attaches the banner view, the coin subject replaces the user list, and
 * a close event removes the banner when its value matches pendingId. updateState turns the user
 * list into a ReceiverState: empty, a total-coins state for several users, or a single user with a
 * host flag. It then binds that state to the view.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import online.lihon.tiktok.R

class GiftReceiverBanner(
    val container: ViewGroup?,
    val channel: DataChannel,
    val palette: BannerPalette?,
    val onDismiss: () -> Unit,
    coinSubject: LiveListValue,
    startSubject: LiveEvent,
    closeSubject: LiveEvent,
) {
    /**
     * Replaced on every start. The unchecked casts to ReceiverBannerView in start and updateState
     * throw if the created view does not implement it.
     */
    var layout: ConstraintLayout? = null
    val users = mutableListOf<User>()
    var totalCoins = 0
    var state: ReceiverState = EmptyReceiverState
    var cohostMode: CohostMode = CohostMode.COHOST_WITH_GUEST
    var singleUser: User? = null
    /**
     * A close event removes the banner only when its value equals this id.
     */
    var pendingId: Long? = null

    init {
        coinSubject.observe { updateState(it) }
        startSubject.observe { start(it.toUsers, it.totalCoins, it.cohostMode) }
        closeSubject.observe {
            if (pendingId == it) {
                removeBanner()
            }
        }
    }

    fun start(toUsers: List<User>, coins: Int, gk: CohostMode) {
        LiveLogger.info("GiftReceiverBanner", "do onStart-- $gk, toUsers = $toUsers,totalCoins = $coins")
        this.cohostMode = gk
        // cohostMode is recorded even when start returns early because the container is null or
        // there are no users.
        if (container == null || toUsers.isEmpty()) return
        totalCoins = coins
        if (container.childCount > 0) {
            ViewUtils.clearViews(container)
        }
        // This local list shadows the users field. updateState copies it into the field.
        val users = mutableListOf<User>()
        users.addAll(toUsers)
        layout = if (container.context != null) {
            // ENLARGED_COHOST uses GiftReceiverInfoView, and every other mode uses
            // MusicGiftReceiverView.
            when (cohostMode) {
                CohostMode.ENLARGED_COHOST -> GiftReceiverInfoView(requireNotNull(container.context), null, 0)
                else -> MusicGiftReceiverView(requireNotNull(container.context), null, 0)
            }
        } else {
            null
        }
        // Only a non-default palette theme paints a gradient background, with 18dp converted to
        // pixels, onto the banner's inner view.
        if (palette != null && !palette.theme.isDefault()) {
            (layout as? ViewGroup)?.findViewById<View>(R.id.e5i)
                ?.also {
                    it.background = BannerDrawables.createGradientBackground(
                        ScreenUtils.dpToPx(18),
                        palette.backgroundColor
                    )
                }
        }
        val addedLayout = layout
        if (addedLayout is ViewGroup) {
            // Only attach the banner when the container does not already hold it
            if (LiveHelpers.isNotTrue(container?.let { it.indexOfChild(addedLayout) != -1 })) {
                // Both branches use MATCH_PARENT in both dimensions. A FrameLayout container also
                // gets START | CENTER_VERTICAL gravity.
                var layoutParams: ViewGroup.LayoutParams? = null
                if (container is FrameLayout) {
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                    layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                } else {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                }
                container?.addView(layout, layoutParams)
            }
        }
        layout?.let {
            (it as ReceiverBannerView).setSwitchTargetClick { onDismiss() }
            it.setUserProfileClick { removeBanner() }
        }
        updateState(users)
    }

    fun updateState(list: List<User>?) {
        // A null list keeps the current users and only recomputes the state. singleUser is
        // replaced only when the list has exactly one user, and it is read only in the single-user
        // branch.
        list?.let {
            users.clear()
            users.addAll(it)
            if (users.size == 1) {
                singleUser = ListUtils.first(users)
            }
        }
        // With no users, every child of the container is cleared, not only the banner, and the
        // view is not bound.
        if (users.isEmpty()) {
            container?.let { ViewUtils.clearViews(it) }
            state = EmptyReceiverState
            return
        }
        if (users.size > 1) {
            // For example, three users give CoinsBannerState built from the totalCoins of the last
            // start.
            state = CoinsBannerState(totalCoins)
        } else if (singleUser != null) {
            // Uses the channel's room first and falls back to the global data channel.
            val room = LiveHelpers.roomOf(channel) ?: DataChannelGlobal.instance.get(RoomChannel::class.java) as Room?
            val interactService: IInteractService? = InteractServices.service
            val linked = InteractServices.isLinked(channel)
            // Under COHOST_WITH_GUEST without a link this is false even when the single user owns
            // the room. In any other mode, owning the room is enough.
            val isHost = (room?.ownerUserId == singleUser?.id) &&
                    (cohostMode != CohostMode.COHOST_WITH_GUEST || linked)
            state = SingleUser(requireNotNull(singleUser), isHost)
        }
        (layout as ReceiverBannerView?)?.bindState(state)
    }

    /**
     * Removes the view only when it is a ViewGroup currently inside the container. The state and
     * user list stay unchanged.
     */
    fun removeBanner() {
        container?.let { parent ->
            layout?.also { child ->
                if (child is ViewGroup && parent.indexOfChild(child) != -1) {
                    ViewUtils.removeChild(layout, container)
                }
            }
        }
    }
}
