/*
 * Declares the gift icon element of the landscape layout. The constructor binds the icon to
 * element groups and adds scene observers, both chosen by experiment settings. The layout helpers
 * re-anchor the icon beside R.id.ljh, on a side that depends on host.isMirrored;
 * DefinitionInsetObserver calls layoutGiftIconWithMargins to restore this default placement.
 * monitorGiftIcon reports an icon-show event to the gift service, based on the room's gift
 * permission and the wallet balance.
 */
package app.ui

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveUnionPraiseGiftInToolBarSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class GiftIconElementSpec(val host: LandscapeHost) : GroupableElementSpecImpl(R.id.upq) {
    val lazyState: LazyValue = LazyFactory.create(AwS525S0100000_22_I1(host, 454))

    var anchorFlag: Boolean? = null

    /**
     * If either this flag or pendingUpdate is true, monitorGiftIcon returns without reporting
     * anything.
     */
    var giftIconHidden: Boolean = false
    var pendingUpdate: Boolean = false

    init {
        // With neither setting enabled, the icon joins only BOTTOM and the MENU group bound at the
        // end. Otherwise its group depends on the main UI experiment, and two listeners are also
        // registered with the host.
        if (!LiveUnionPraiseGiftInToolBarSetting.isEnable() && !GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive()) {
            bindGroup(ElementGroups.BOTTOM)
        } else {
            if (GameLandscapeExperienceConfigSetting.isLandMainUiExp()) {
                bindGroup(ElementGroups.BOTTOM)
                addSceneObserver(ElementObserverWithGroup(0, 4, null, true))
            } else {
                bindGroup(ElementGroups.TOOLBAR)
                bindGroup(ElementGroups.BOTTOM)
            }
            // The host's listener lists are cast to ArrayList. They must already be ArrayList
            // instances when this spec is built, or the cast throws ClassCastException.
            val primaryListener = AwS556S0100000_22_I1(this, 328)
            (host.primaryListeners as ArrayList<Any>).add(primaryListener)
            val secondaryListener = AwS556S0100000_22_I1(this, 330)
            (host.secondaryListeners as ArrayList<Any>).add(secondaryListener)
        }
        if (GameLandscapeExperienceConfigSetting.isLandDefinitionExp()) {
            // Both definition observers receive this spec; DefinitionInsetObserver reads
            // host.isMirrored through it and calls layoutGiftIconWithMargins.
            addSceneObserver(DefinitionObserver(this))
            addSceneObserver(DefinitionInsetObserver(this))
        }
        if (GameLandscapeExperienceConfigSetting.isLandGiftExp() || GameLandscapeExperienceConfigSetting.isLandShareExp() || GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive()) {
            addSceneObserver(LandscapeExperienceObserver(this))
        }
        this.onAttach(AwS387S0200000_22_I1(this, host, 52))
        // MENU is bound unconditionally and last, so every configuration places the icon in that
        // group.
        bindGroup(ElementGroups.MENU)
    }

    /**
     * Clears connections 1 and 2, plus 3 and 4 under the main UI experiment, before reconnecting.
     * This means the icon never keeps an anchor left over from the other mirror orientation.
     */
    fun layoutGiftIcon(constraintProperty: ConstraintProperty) {
        constraintProperty.removeConstraints(1)
        constraintProperty.removeConstraints(2)
        if (GameLandscapeExperienceConfigSetting.isLandMainUiExp()) {
            constraintProperty.removeConstraints(3)
            constraintProperty.removeConstraints(4)
            constraintProperty.connect(4, 0, 4, 0)
        }
        // The icon sits on the other side of R.id.ljh when the host layout is mirrored
        if (host.isMirrored) {
            constraintProperty.connect(1, R.id.ljh, 2, 0)
            constraintProperty.apply()
            return
        }
        constraintProperty.connect(2, R.id.ljh, 1, 0)
        constraintProperty.apply()
    }

    /**
     * Margins 1, 2, 6 and 7 are zeroed after re-anchoring, so an inset set earlier by
     * DefinitionInsetObserver does not persist. apply runs again because layoutGiftIcon applied
     * before these margins changed.
     */
    fun layoutGiftIconWithMargins(constraintProperty: ConstraintProperty) {
        layoutGiftIcon(constraintProperty)
        constraintProperty.margin(1, 0)
        constraintProperty.margin(2, 0)
        constraintProperty.margin(6, 0)
        constraintProperty.margin(7, 0)
        constraintProperty.apply()
    }

    /**
     * Returns true only when the adaptive surface setting is on and SurfaceSizeAdaptiveChannel
     * holds true; a null channel value gives false.
     */
    fun hasAdaptiveFlag(): Boolean {
        if (!GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive()) {
            return false
        }
        return host.getDataChannel().get(SurfaceSizeAdaptiveChannel::class.java) == true
    }

    fun monitorGiftIcon() {
        if (!(!giftIconHidden && !pendingUpdate)) {
            return
        }
        // A missing room makes giftEnabled false and the link-mic audience count 0.
        val room = host.getDataChannel().get(RoomChannel::class.java) as Room?
        val dataChannel = host.getDataChannel()
        val giftEnabled = room?.getRoomAuthStatus()?.isEnableGift() == true
        val isAnchor = CommonUtils.isTrue(dataChannel?.get(UserIsAnchorChannel::class.java) as Boolean?)
        // StatusResolver receives a positive-balance flag and the gift permission. GREY reports a
        // hidden icon with the room's unavailable-click reason, or UNKNOWN if there is none. SHOW
        // reports a visible icon with UNKNOWN. Any other state reports nothing. The role is sent
        // as "anchor" or "user".
        val giftState = StatusResolver.resolveStatus(false, ServiceManager.getService(IWalletService::class.java).walletCenter().getBalance() > 0L, giftEnabled)
        if (giftState == GiftAuthState.GREY) {
            val service = ServiceManager.getService(IGiftService::class.java)
            val unAvailableClickReason = room?.getRoomAuthStatus()?.getRoomAuthOffReasons()?.getUnAvailableClickReason()
                ?: ClickReason.UNKNOWN
            val size = room?.getLinkMicInfo()?.audienceIdList?.size ?: 0
            service.monitorGiftIconShow(dataChannel, false, unAvailableClickReason, if (isAnchor) "anchor" else "user", "icon", size)
        } else if (giftState == GiftAuthState.SHOW) {
            val service = ServiceManager.getService(IGiftService::class.java)
            val reason = ClickReason.UNKNOWN
            val size = room?.getLinkMicInfo()?.audienceIdList?.size ?: 0
            service.monitorGiftIconShow(dataChannel, true, reason, if (isAnchor) "anchor" else "user", "icon", size)
        }
    }

}
