/*
 * Builds the header guide section of a host permission settings panel. onCreateView inflates one
 * of two layouts, chosen by whether the interaction panel is enabled, and registers lifecycle,
 * view-model-store and saved-state owners on the root. onViewCreated then creates a
 * LiveAdminSettingGuideAdapter, looks up each row and hands it to the matching adapter bind
 * method. The fragment itself decides visibility for the wishes, multi-guest, game, moderator-tip,
 * restart and location rows, using the hasPermission flag, the user's admin permissions and the
 * room's auth status. It also subscribes to data-channel events so rows can update later. onResume
 * and onDestroy are forwarded to the adapter only once onViewCreated has created it.
 */
package com.bytedance.android.livesdk.adminsetting

import app.ui.ActivityBinder
import app.ActivityHost
import app.ui.BroadcastDialogPage
import app.ChannelStateUtils
import app.ui.DataChannelProvider
import app.ui.EventFactory
import app.FlagUtils
import app.LazyFactory
import app.RedDotType
import app.ResultCompat
import app.ResultFailure
import app.ui.RoomFeatureChecks
import app.ServiceLocator
import app.StringBuilderUtils
import app.StyledTextView
import app.SwitchView
import app.TranslationUtils
import app.ui.UserUtils
import app.ViewHelper
import app.ViewUtils

import Y.ACListenerS144S0100000_17_I1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.broadcast.api.RestartLiveFromSettingEvent
import com.bytedance.android.live.liveinteract.api.FunKitVisibleEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.uikit.reddot.isRedDotShown
import com.bytedance.android.livesdk.comp.api.gamecommon.IGamecommonService
import com.bytedance.android.livesdk.dataChannel.AdminPermissionUpdateChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorHashTagHideSetting
import com.bytedance.android.livesdk.livesetting.broadcast.RestartLiveSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.Room

import kotlin.jvm.internal.AwS208S0300000_17_I1
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS59S0210000_17_I1

import online.lihon.tiktok.R

/**
 * Guide page for Host Permission Settings components
 *  设置页页头引导组件
 */
class LiveAdminSettingGuideFragment : BaseFragment(), View.OnClickListener {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgHELIOSLTE4ICE0ZgklPyoSLCglJxw2PDElJygUPSwoLAkhKSIhLCEn"
    }
    @JvmField
    val hasPermission = LazyFactory.create(AwS520S0100000_17_I1(this, 103))

    /**
     * Each view field is filled in onViewCreated and stays null before that or when the layout
     * lacks the id. Every use therefore goes through a safe call or a ViewHelper method that
     * accepts null.
     */
    @JvmField var titleView: StyledTextView? = null
    @JvmField var footerView: View? = null

    @JvmField var wishesView: View? = null

    @JvmField var hostCardView: View? = null

    @JvmField var locationView: View? = null

    @JvmField var liveTimeView: View? = null

    @JvmField var liveTimeHintView: View? = null

    @JvmField var banView:  View? = null

    @JvmField var hostCardBackView: View? = null

    @JvmField var pinView: View? = null

    @JvmField var helpView: View? = null

    @JvmField var shareView: View? = null

    @JvmField var promptView: View? = null

    @JvmField var linkView: View? = null

    @JvmField var multiGuestView: View? = null

    @JvmField var adminPermissionView: View? = null

    @JvmField var permissionIconView: View? = null

    @JvmField var gamecommonView: View? = null

    @JvmField var gamecommonTipView: View? = null

    @JvmField var moderatorTipView: View? = null

    @JvmField var moreMenuGroup: ViewGroup? = null

    @JvmField var locationGroup: ViewGroup? = null

    @JvmField var noticeView: View? = null

    @JvmField var pushView: View? = null

    @JvmField var muteTextView: StyledTextView? = null

    @JvmField var restartView: View? = null

    /**
     * Created in onViewCreated. It is forwarded onResume and onDestroy only when non-null, so
     * those callbacks do nothing for it if no view was created.
     */
    @JvmField var guideAdapter: LiveAdminSettingGuideAdapter? = null

    override fun onDestroy() {
        super.onDestroy()
        // Adapter teardown runs after the base fragment's own onDestroy.
        guideAdapter?.onDestroy(this)
    }

    override fun onClick(v: View) {
        // Returns without doing anything when no data channel is attached, even for the restart
        // button.
        val dataChannel = DataChannelProvider.channelOf(this) ?: return
        // Only the restart row (R.id.ufp) is handled here; clicks on any other view are ignored.
        if (v.id == R.id.ufp) {
            // Any pending RestartLiveFromSettingEvent is cleared before the click is logged and
            // the page is dismissed.
            DataChannelProvider.channelOf(this)?.clear(RestartLiveFromSettingEvent::class.java)
            trackRestartEvent("click")
            val dismissPage = BroadcastDialogPage.DISMISS
            // The click does not close anything directly; it puts the DISMISS page, after next(),
            // on BroadcastDialogPageChannel.
            dismissPage.next()
            dataChannel.put(BroadcastDialogPageChannel::class.java, dismissPage)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Layout gfk is used when the interaction panel is enabled and gfj otherwise.
        // onViewCreated looks up the same ids in either one, so an id missing from a layout leaves
        // its row null.
        val view = ViewUtils.inflate(
            inflater,
            if (RoomFeatureChecks.isInteractionPanelEnabled()) {
                R.layout.gfk
            } else {
                R.layout.gfj
            },
            container,
            false
        )
        // Puts the view lifecycle owner, and this fragment as view-model-store and
        // saved-state-registry owner, on the root so child views can find them through the view
        // tree. Any exception here is caught and wrapped, and the inflated view is still returned.
        try {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // The activity is bound only if it implements ActivityHost; otherwise null is
                // passed.
                ActivityBinder.bind(getActivity() as? ActivityHost)
            }
            ResultCompat.constructor_impl(Unit)
        } catch (e: Throwable) {
            ResultCompat.constructor_impl(ResultFailure(e))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets this fragment, its data channel (possibly null) and this fragment
        // again. Every later bind call and every adapter-based block below depends on it being set
        // here.
        guideAdapter = LiveAdminSettingGuideAdapter(this, DataChannelProvider.channelOf(this), null, this)
        guideAdapter?.onViewCreated(view)

        if (LiveAnchorHashTagHideSetting.enable()) {
            view.findViewById<View>(R.id.zn5)?.let { ViewHelper.hideView(it) }
        }

        titleView = view.findViewById(R.id.tv_title)

        view.findViewById<View>(R.id.desc)

        helpView = view.findViewById(R.id.u1q)

        moderatorTipView = view.findViewById(R.id.dcq)

        restartView = view.findViewById(R.id.ufp)

        if (LiveAnchorHashTagHideSetting.enable()) {
            view.findViewById<View>(R.id.zn5)?.let { ViewHelper.hideView(it) }
        }

        // The title text resource follows hasPermission, so it is fixed for the life of this view.
        titleView?.let { it.setText(if (hasPermission.value as Boolean) 2131843953 else 2131845170) }

        wishesView = view.findViewById(R.id.sg6)

        guideAdapter?.let {adapter ->
            // Observe ViewerWishesStatus for the wishes entry
            adapter.dataChannel?.observe(
                adapter.lifecycleOwner,
                ViewerWishesStatus::class.java,
                AwS551S0100000_17_I1(wishesView, 912)
            )

            // The room comes from RoomChannel. If it is absent or not a Room, the poll check below
            // sees null.
            val room = adapter.dataChannel?.get(RoomChannel::class.java) as? Room
            // In link mode the wishes row is hidden. Otherwise it is hidden when the user's admin
            // permission at index 12 equals 0, or when the room's anchor-level poll permission
            // equals 0. If neither holds, it is shown and a show/poll_vote event is logged. Null
            // attributes or status never equal 0, so they leave the row visible.
            if (!adapter.isLinkMode()) {
                val attr = UserUtils.getUserAttr()
                if (attr?.adminPermissions?.get(12) == 0) {
                    ViewHelper.setVisible(wishesView, false)
                } else {
                    val anchorLevelPermission  = room?.getRoomAuthStatus()?.anchorLevelPermission
                    if (anchorLevelPermission?.poll == 0) {
                        ViewHelper.setVisible(wishesView, false)
                    } else {
                        ViewHelper.setVisible(wishesView, true)
                        adapter.trackEvent("show", "poll_vote")
                    }
                }
            } else {
                ViewHelper.setVisible(wishesView, false)
            }

            // Wishes clicks go to a listener built from the adapter with 286, not to this
            // fragment's onClick.
            wishesView?.let { wishes ->
                ViewUtils.bindClickListener(ACListenerS144S0100000_17_I1(adapter, 286), wishes)
            }
        }

        moreMenuGroup = view.findViewById(R.id.oou)

        // These three children are searched inside moreMenuGroup only, so all are null when that
        // group is missing.
        val checkBoxView = moreMenuGroup?.findViewById<SwitchView>(R.id.oos)
        val descriptionView = moreMenuGroup?.findViewById<View>(R.id.oow) as? StyledTextView
        val titleTextView = moreMenuGroup?.findViewById<View>(R.id.oop) as? StyledTextView

        guideAdapter?.bindMoreMenu(moreMenuGroup, descriptionView, titleTextView, checkBoxView)

        locationGroup = view.findViewById(R.id.bkl)

        val locationHintTextView = view.findViewById<View>(R.id.bkn) as? StyledTextView
        val locationTitleTextView = view.findViewById<View>(R.id.bko)

        guideAdapter?.bindLocationGroup(locationGroup, locationTitleTextView, locationHintTextView)

        hostCardView = view.findViewById(R.id.en6)

        hostCardBackView = view.findViewById(R.id.en5)

        guideAdapter?.bindHostCard(hostCardBackView, hostCardView)

        pinView = view.findViewById(R.id.u1p)

        guideAdapter?.bindPin(pinView)

        promptView = view.findViewById(R.id.opw)
        guideAdapter?.bindPrompt(promptView)

        linkView = view.findViewById(R.id.pon)
        guideAdapter?.bindLink(linkView)

        multiGuestView = view.findViewById(R.id.mrg)
        guideAdapter?.bindMultiGuest(multiGuestView)

        noticeView = view.findViewById(R.id.aq6)

        muteTextView = view.findViewById(R.id.muf)
        val noticeHintTextView = view.findViewById<View>(R.id.y0y) as? StyledTextView

        guideAdapter?.bindNotice(noticeView, noticeHintTextView, muteTextView)

        val descriptionTextView = view.findViewById<View>(R.id.asf) as? StyledTextView
        val requestTextView = view.findViewById<View>(R.id.ase)

        pushView = view.findViewById(R.id.asd)

        guideAdapter?.bindPush(pushView, requestTextView, descriptionTextView)

        // The restart row shows only when RestartLiveSetting is enabled and hasPermission is true.
        // A show event is logged each time a view is created with the row visible.
        if (RestartLiveSetting.config.enable && (hasPermission.value as Boolean)) {
            ViewHelper.showView(restartView)
            trackRestartEvent("show")
        } else {
            ViewHelper.hideView(restartView)
        }

        footerView = view.findViewById(R.id.p_n)
        shareView = view.findViewById(R.id.oox)

        guideAdapter?.bindShare(shareView, footerView)

        banView = view.findViewById(R.id.trk)
        guideAdapter?.bindBan(banView)

        liveTimeView = view.findViewById(R.id.plz)
        // Both switch controls are looked up from the whole root, not from inside their rows.
        val liveTimeGl = view.findViewById<SwitchView>(R.id.pm0)
        guideAdapter?.bindLiveTime(liveTimeView, liveTimeGl)

        liveTimeHintView = view.findViewById(R.id.plj)
        val liveTimeHintGl = view.findViewById<SwitchView>(R.id.plk)
        guideAdapter?.bindLiveTimeHint(liveTimeHintView, liveTimeHintGl)

        // Multi-FunKit menu entry
        val multiFunKitTitle = view.findViewById<View>(R.id.pek) as? StyledTextView
        multiFunKitTitle?.let {
            TranslationUtils.setText(2131855905, it, "ttlive_moderatorAccessAdded_moderatorLiveScreen_moderatorSettingsSheet_multiFunKitMenuLink")
        }
        guideAdapter?.let { adapter ->
            val funKitSwitchOn = FlagUtils.hasFlag(
                ServiceLocator.service(IInteractService::class.java).getLinkRetryCount(),
                2
            )
            // The observer captures the funKitSwitchOn value from this moment. bindFunKitMenu then
            // applies the current FunKitVisibleEvent once, treating an absent or non-true value as
            // not visible.
            adapter.dataChannel?.observe(
                adapter.lifecycleOwner,
                FunKitVisibleEvent::class.java,
                AwS59S0210000_17_I1(adapter, multiFunKitTitle, funKitSwitchOn, 1)
            )
            adapter.bindFunKitMenu(
                multiFunKitTitle,
                funKitSwitchOn,
                adapter.dataChannel?.get(FunKitVisibleEvent::class.java) == true
            )
            // FunKit title clicks use the adapter listener built with 289.
            multiFunKitTitle?.let { title ->
                ViewUtils.bindClickListener(ACListenerS144S0100000_17_I1(adapter, 289), title)
            }
        }

        // Multi-guest settings menu entry
        val multiSeiTitle = view.findViewById<View>(R.id.pf0) as? TextView
        multiSeiTitle?.let {
            TranslationUtils.setText(2131855908, it, "ttlive_moderatorAccessAdded_moderatorLiveScreen_moderatorSettingsSheet_multiSettingsMenuLink")
        }
        guideAdapter?.let { adapter ->
            val funKitSwitchOn = FlagUtils.hasFlag(
                ServiceLocator.service(IInteractService::class.java).getLinkRetryCount(),
                2
            )
            // The multi-guest settings title needs three things: funKitSwitchOn set, not link
            // mode, and link support from the interact service. If any one fails, the title is
            // hidden and gets neither the show event nor the click listener (built with 290).
            if (!funKitSwitchOn || adapter.isLinkMode() || !ServiceLocator.service(IInteractService::class.java).isLinkSupported()) {
                ViewHelper.setVisible(multiSeiTitle, false)
            } else {
                ViewHelper.setVisible(multiSeiTitle, true)
                adapter.trackEvent("show", "multi_guest_settings")
                multiSeiTitle?.let { title ->
                    ViewUtils.bindClickListener(ACListenerS144S0100000_17_I1(adapter, 290), title)
                }
            }
        }

        gamecommonView = view.findViewById(R.id.p_h)
        gamecommonTipView = view.findViewById(R.id.p_i)
        guideAdapter?.let { adapter ->
            gamecommonView?.let { gameView ->
                ServiceLocator.service(IGamecommonService::class.java).resetGameCommon()
                // Visibility comes from ViewHelper.isFeatureHidden on the state resolved from the
                // adapter's data channel.
                if (ViewHelper.isFeatureHidden(ChannelStateUtils.resolve(adapter.dataChannel))) {
                    ViewHelper.setVisible(gameView, false)
                } else {
                    ViewHelper.setVisible(gameView, true)
                    // Posts a AwS382S0200000_17_I1, built from the tip view and the adapter, on
                    // gameView after 500 ms.
                    ViewHelper.postDelayed(500L, gameView, AwS382S0200000_17_I1(gamecommonTipView, adapter, 84))
                    gamecommonTipView?.let { tip ->
                        val showTip = isRedDotShown(RedDotType.RED_DOT_AUDIENCE_MODERATOR_GUIDE_TIPS)
                        ViewHelper.setVisible(tip, showTip)
                        val event = EventFactory.create("livesdk_moderator_settings_guide_icon")
                        event.withChannel(adapter.dataChannel)
                        event.withType("show")
                        event.addParam(
                            (adapter.dataChannel?.get(RoomChannel::class.java) as? Room)?.hashtag?.id ?: 0L,
                            "choose_hashtag_id"
                        )
                        event.addParam(if (showTip) "1" else "0", "has_red_dot")
                        event.send()
                    }
                }
            }
        }

        adminPermissionView = view.findViewById(R.id.j7x)
        permissionIconView = view.findViewById(R.id.j7y)

        guideAdapter?.let { adapter ->
            adapter.bindAdminPermission(adminPermissionView, permissionIconView)
            // The admin permission row is bound once now. It is bound again through a sticky
            // AdminPermissionUpdateChannel observer that captures both views.
            adapter.dataChannel?.observeSticky(
                adapter.lifecycleOwner,
                AdminPermissionUpdateChannel::class.java,
                AwS208S0300000_17_I1(adapter, adminPermissionView, permissionIconView, 15)
            )
        }

        // The moderator tip shows when the wishes row or the admin permission row is visible. The
        // check must stay after both rows get their initial visibility above.
        if (!ViewHelper.isVisible(wishesView) && !ViewHelper.isVisible(adminPermissionView)) {
            ViewHelper.setVisible(moderatorTipView, false)
        } else {
            ViewHelper.setVisible(moderatorTipView, true)
        }

        // A second sticky observer on the same channel, with this fragment as lifecycle owner
        // instead of the adapter's.
        DataChannelProvider.channelOf(this)?.observeSticky(
            this,
            AdminPermissionUpdateChannel::class.java,
            AwS551S0100000_17_I1(this, 156)
        )

        // The restart row is the one view wired to this fragment's onClick here.
        restartView?.let { restart ->
            ViewUtils.bindClickListener(this, restart)
        }

        locationView = view.findViewById(R.id.gv4)
        val locationGl = view.findViewById<SwitchView>(R.id.gv3)
        guideAdapter?.bindLocation(locationView, locationGl)

        val locationHintView = view.findViewById<View>(R.id.l6c)
        guideAdapter?.bindLocationHint(locationHintView)

        // Without permission no location row is bound. With it, HostAddLocationSetting chooses the
        // location-tag row (n18) over the switch row (n17).
        if(hasPermission.value as Boolean){
            if (HostAddLocationSetting.enable()) {
                val ads_location_view = view.findViewById<View>(R.id.n18)
                val ads_location_title = view.findViewById<View>(R.id.odq) as? StyledTextView
                guideAdapter?.bindLocationTag(ads_location_view, ads_location_title)
            } else {
                val location_switch_view = view.findViewById<View>(R.id.n17)
                // Children are looked up directly on location_switch_view, so the layout must
                // contain R.id.n17 whenever this branch runs.
                val locationTitleTextView = location_switch_view.findViewById<View>(R.id.odp) as? StyledTextView
                val checkBox = location_switch_view.findViewById<View>(R.id.oe5) as? CompoundButton
                val switchView = location_switch_view.findViewById<View>(R.id.oe6)

                // parentFragmentManager throws when the fragment is not attached, so this call
                // needs the fragment attached, as it is during onViewCreated.
                guideAdapter?.bindLocationSwitch(
                    location_switch_view,
                    locationTitleTextView,
                    checkBox,
                    switchView,
                    parentFragmentManager, null,
                    DataChannelProvider.channelOf(this)
                )
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        getActivity()
        return inflater
    }

    override fun onResume() {
        super.onResume()
        // The adapter refresh runs after the base onResume, on every resume.
        guideAdapter?.onResume(this)
    }

    /**
     * Appends type to "livesdk_anchor_restart_": "show" from onViewCreated gives
     * livesdk_anchor_restart_show, and "click" from onClick gives livesdk_anchor_restart_click.
     */
    fun trackRestartEvent(type: String) {
        val event = EventFactory.create(
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("livesdk_anchor_restart_").append(type))
        )
        // The channel may be null when none is attached. The same three fixed parameters are added
        // on every call.
        event.withChannel(DataChannelProvider.channelOf(this))
        event.addParam("live_take_detail", "event_page")
        event.addParam("anchor", "user_type")
        event.addParam("more_panel", "panel_type")
        event.send()
    }
}
