/*
 * Builds the top strip of the anchor gift panel, which holds a privilege-center entrance with an
 * optional red dot. When the view is created, the entrance is bound first from locally held
 * config. The strip then fetches entrance info from the network through the top view model, stores
 * the result as entranceInfo, and an async subscription either rebinds from it or reports the
 * failure. Room and data channel for reporting and the request come from the lazily supplied
 * report params. The assem registers itself in the ability registry once its parent is set and
 * hands itself out for a single key.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.top

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.livesdk.api.revenue.privilege.api.PrivilegeApi
import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig
import com.bytedance.android.livesdk.livesetting.reddot.RedDotAssetsSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.assem.arch.view.UISlotAssem
import online.lihon.tiktok.R
import shared.Ability
import app.ui.AbilityProvider
import shared.AbilityRegistry
import app.ui.AssemVMFactory
import shared.AvatarView
import app.ui.GiftPanelTracker
import shared.PrivilegeCenterSource
import app.ui.PrivilegeEntranceEvent
import shared.RedDotType
import shared.ReportParams
import shared.RetrofitProvider
import app.ui.SchedulerProvider
import shared.ScreenUtils
import shared.SupervisedLazy
import shared.TopReportParamsProvider
import shared.TopVMScope
import shared.VMConfigs
import shared.ViewHooks
import shared.ViewUtils

class GiftAnchorPanelTopAssem : UISlotAssem(), IGiftAnchorPanelTopAbility, AbilityProvider {
    /**
     * Supplies the report params exposed as panelState, whose room and data channel are read
     * throughout.
     */
    private val abilityLazy = SupervisedLazy<ReportParams>(
        checkSupervisorPrepared(),
        TopReportParamsProvider(this, ReportParams::class.java, null)
    )
    private val topVMLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.resolveOwner(this, GiftAnchorPanelTopViewModel::class),
        TopVMScope,
        VMConfigs.DEFAULT,
        { GiftAnchorPanelTopViewModel::class.java.name },
        { this },
        null,
        true
    )
    private var entranceView: View? = null
    private var iconView: AvatarView? = null
    private var privilegeView: AvatarView? = null
    private var properties: View? = null

    /**
     * Reads the container view's current height, which stays 0 until the container has been laid
     * out.
     */
    override fun getHeight(): Int {
        return requireContainerView().height
    }

    val panelState: ReportParams?
        get() = abilityLazy.value

    override val layoutId: Int
        get() = R.layout.h5n

    /**
     * Registering here makes provideAbility reachable through the registry.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityRegistry.register(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        entranceView = view.findViewById(R.id.swn)
        iconView = view.findViewById(R.id.mff)
        privilegeView = view.findViewById(R.id.mfg)
        properties = view.findViewById(R.id.swz)
        // The first bind passes false, so the local config is rendered without the "show" report
        // that the fetched config triggers.
        bindEntrance(view.context, GiftPanelTracker.getPrivilegeCenterConfig(), panelState?.room, false)
        val topVM = topVMLazy.value
        // Any?.toString() turns a missing panelState or room into the text "null", and that text
        // is what the request sends.
        val roomId = panelState?.room?.id.toString()
        val ownerUserId = panelState?.room?.ownerUserId.toString()
        RetrofitProvider.get()
        // The call is subscribed on the provider's scheduler, and the reducer copies the response
        // into state as entranceInfo.
        topVM.execute(
            RetrofitProvider.createService(PrivilegeApi::class.java).getPrivilegeCenterEntranceInfo(
                roomId,
                ownerUserId,
                PrivilegeCenterSource.REQUEST_FROM_SCENE_GIFT_PANEL.type
            )
                .subscribeOn(SchedulerProvider.get())
        ) { result -> copy(entranceInfo = result) }
        // A successful fetch rebinds with true, overriding the locally bound entrance, while an
        // error only reports the failure with the room.
        topVMLazy.value.asyncSubscribe(
            GiftAnchorPanelTopState::entranceInfo,
            onError = {
                GiftPanelTracker.reportEntranceFailure(it, panelState?.room)
            },
            onSuccess = {
                bindEntrance(view.context, it, panelState?.room, true)
            }
        )
        // The red dot is bound only when the assets setting enables it, and it uses the
        // "watch_gift" scene.
        if (RedDotAssetsSetting.INSTANCE.enableAssetsRedDot()) {
            properties?.let {
                RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER.bindRedDot(it, this, scene = "watch_gift")
            }
        }
    }

    /**
     * Shows or hides the entrance from entrance.showEntrance. It may run twice per view, once with
     * local config and once with fetched config, and each run re-renders the entrance, may adjust
     * margins and replaces the click listener.
     */
    fun bindEntrance(
        context: Context,
        entrance: PrivilegeCenterConfig,
        room: Room?,
        isSettingsEntrance: Boolean
    ) {
        if (entrance.showEntrance) {
            ViewUtils.show(entranceView)
            GiftPanelTracker.renderEntrance(
                PrivilegeEntranceEvent(
                    entranceView = null,
                    anchorView = iconView,
                    redDotView = privilegeView,
                    properties = properties,
                    entranceConfig = entrance,
                    dataChannel = panelState?.dataChannel,
                    redDotType = RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER,
                    firstHorizontalImg = R.drawable.dpo,
                    secondHorizontalImg = R.drawable.dpo,
                    isSettingsEntrance = isSettingsEntrance
                )
            )
            // isPropertiesVisible is true only when the properties view exists and is visible, and
            // a null view reports false.
            if (isSettingsEntrance) {
                GiftPanelTracker.reportEntrance(
                    "show",
                    "gift_panel",
                    dataChannel = panelState?.dataChannel,
                    room = room,
                    isPropertiesVisible = properties?.let { ViewUtils.isVisible(it) } == true
                )
            }

            entrance.entranceConfig?.let {
                if (it.showRedDot) {
                    // The margins change only when a red dot is requested, the background uri is
                    // non-empty and the layout params are FrameLayout's. The 3dp value is applied
                    // to both the top and end margins, so at density 2 each becomes 6px.
                    if (it.background?.uri.isNullOrEmpty().not()) {
                        (properties?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                            topMargin = ScreenUtils.dp2px(3.0f, this@GiftAnchorPanelTopAssem.context).toInt()
                            marginEnd = topMargin
                            properties?.let { propertiesView -> ViewHooks.setLayoutParams(propertiesView, this) }
                        }
                    }
                }
            }

            // A click first reports the event and then opens the dialog. With no room, the owner
            // id falls back to 0L.
            entranceView?.let {
                ViewHooks.bindClickListener(View.OnClickListener {
                    GiftPanelTracker.reportEntranceClick("click", "gift_panel", properties, room)
                    PrivilegeCenter.openGiftPrivilegeDialog(
                        context,
                        room?.ownerUserId ?: 0L,
                        entrance,
                        panelState?.dataChannel
                    )
                }, it)
            }
        } else {
            // A config without showEntrance hides the entrance, with no click binding or report.
            ViewUtils.gone(entranceView)
        }
    }

    /**
     * Returns this assem only for the one matching key and null for any other key.
     */
    override fun provideAbility(s: String): Ability? {
        // Only the key whose hash matches this panel's ability is served.
        if (s.hashCode() != -1741740846) {
            return null
        }
        return this
    }
}
