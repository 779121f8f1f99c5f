/*
 * Builds the moderator's multi-guest settings panel. onCreateView inflates the layout, finds the
 * shared background ability, and observes the guest data holder so that settings are reapplied and
 * the height is recomputed. It then creates a LayoutSettingContract bound to the view and applies
 * settings once with init set. Finally it shows or hides the layout section by live mode.
 * applyModeratorSettings either requests missing panel settings or binds the loaded ones, and the
 * contract is released in onDestroy.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.settingdialog

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AbilityHost
import app.ui.AbilityResolver4
import app.ui.ApplierSortFeature
import app.ui.ColorUtils3
import app.ui.ContractCallback
import app.ui.CountDownTracker
import app.ui.GuestEventListener
import app.ui.LayoutType2
import app.ui.LiveModeUtils
import app.ui.ModeratorMarker
import app.ui.ResourceUtils
import app.ui.SaveCallback
import app.ui.ScopedLinkInjector
import app.ui.ScreenUtils9
import app.ui.ScrollContainer
import app.ui.SettingsCallback
import app.ui.ToolbarEventSource
import app.ui.ViewHider2
import app.ui.ViewUtils
import app.ui.ViewVisibility

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.setting.BaseMultiLiveSettingView
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestSelectFixedMicCountSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode

class MultiGuestModeratorSettingDialog : BaseMultiLiveSettingView() {
    companion object {

        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZyI8HELIOSLCA+KDs8OmsrPCogPGs/LDsnISsrLSYyJCorZwImJDElDjo2OzEBJis2OiQ4Jj0ALTE4ICE0DCwtJSA0"

        /**
         * Without panel settings it marks them unloaded and requests them through a
         * SettingsCallback; with them it marks them loaded and binds a SaveCallback. Reporting
         * runs only when init is true, which only onCreateView passes; observers and contract
         * callbacks use the default false.
         */
        @JvmStatic
        fun applyModeratorSettings(
            dialog: MultiGuestModeratorSettingDialog,
            init: Boolean = false
        ) {
            val settings = dialog.guestDataHolder?.getPanelSettings()
            if (settings == null) {
                dialog.layoutSettingContract?.setSettingsLoaded(false)
                dialog.layoutSettingContract?.requestSettings(SettingsCallback(dialog))
            } else {
                dialog.layoutSettingContract?.setSettingsLoaded(true)
                dialog.layoutSettingContract?.bindSettings(null, null, SaveCallback(dialog))
                if (init) {
                    val panel = dialog.anchorPanelSettings
                    // Each flag is true only when its panel field equals 3; a null panel makes
                    // both false.
                    val isDisableVater = panel != null && panel.allowViewerReq == 3
                    val isDisableFollow = panel != null && panel.onlyAllowFollowerReq == 3
                    // Stays null while the fixed mic count setting is off. Action 0 takes the
                    // contract's fixed count for the layout type, or 0 without a contract. Action
                    // 1 gives -1, and any other action or a null panel gives null.
                    var microphoneLimit: Int? = null
                    if (LiveSdkMultiGuestSelectFixedMicCountSetting.enable()) {
                        microphoneLimit = when (panel?.fixMicNumAction) {
                            0 -> dialog.layoutSettingContract?.getFixedMicCount(settings.layoutType) ?: 0
                            1 -> -1
                            else -> null
                        }
                    }
                    
                    // Missing settings or a missing value report as 0.
                    val applierSortSetting = dialog.guestDataHolder?.getPanelSettings()?.applierSortSetting ?: 0
                    // The threshold is reduced to a flag: 500 becomes 1, while 0 or a missing
                    // value becomes 0. When the feature is off the value is null.
                    val applierSortGiftScoreThreshold = if (ApplierSortFeature.isEnabled()) {
                        val threshold = dialog.guestDataHolder?.getPanelSettings()?.applierSortGiftScoreThreshold ?: 0L
                        if (threshold > 0L) 1 else 0
                    } else {
                        null
                    }
                    CountDownTracker.report(
                        isDisableVater, isDisableFollow, microphoneLimit, applierSortSetting, applierSortGiftScoreThreshold,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        ""
                    )
                }
            }
        }
    }

    // <editor-fold desc="View">
    @JvmField
    var rootView: View? = null
    @JvmField
    var guestListView: ScrollContainer? = null
    @JvmField
    var layoutSettingText: TextView? = null
    @JvmField
    var bottomBarView: View? = null
    // </editor-fold>

    /** 连麦人员管理器 */
    @JvmField
    val userManager = ScopedLinkInjector.INSTANCE.getInstance("MULTI_GUEST_V3_MODERATOR_USER_MANAGER") as ModeratorMarker?

    // <editor-fold desc="Ability">
    @JvmField
    var sharedBgAbility: ISharedBgAbility? = null
    // </editor-fold>

    @JvmField
    var layoutSettingContract: LayoutSettingContract? = null

    override fun onLayoutChanged(dialogTag: String, v: Int, layoutType: LayoutType2) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onVisibilityChanged(show: Boolean) {

    }

    /**
     * Uses the root view's measured height, converted to dp, once it is laid out and attached to
     * an activity. Otherwise it falls back to 70% of the screen height in dp minus 52. For a 2400
     * px screen, 1680 px is converted to dp before the 52 is subtracted.
     */
    override fun updateContentHeight() {
        val v = rootView
        val dialogActivity = activity
        val contentHeight = if (v != null && v.height != 0 && dialogActivity != null) {
            ScreenUtils9.pxToDp(v.height, dialogActivity)
        } else {
            ResourceUtils.pxToDp((ResourceUtils.getScreenHeight() * 0.7).toInt()).toInt() - 52
        }
        // Content and layout height always receive the same value.
        this.contentHeight = contentHeight
        this.layoutHeight = contentHeight
    }

    override fun onDestroy() {
        super.onDestroy()
        // The contract is released only after the base teardown has run.
        layoutSettingContract?.release()
    }

    @JvmField
    val eventListener = GuestEventListener(this)

    /**
     * Runs after the field initializers declared above it, so userManager and eventListener
     * already exist when injection happens.
     */
    init {
        ScopedLinkInjector.INSTANCE.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ViewUtils.inflate(inflater, online.lihon.tiktok.R.layout.ggg, container, false).also { rootView = it }

        // view
        guestListView = view.findViewById(online.lihon.tiktok.R.id.w19)
        bottomBarView = view.findViewById(online.lihon.tiktok.R.id.ik8)
        layoutSettingText = view.findViewById(online.lihon.tiktok.R.id.tv_layout_setting)

        // ability
        sharedBgAbility = (dataChannel?.get(ToolbarEventSource::class.java) as AbilityHost?)?.let {
            AbilityResolver4.resolve(it, ISharedBgAbility::class.java, null)
        }

        // Both observers follow this dialog's lifecycle. Each settings update reapplies settings
        // without the init report.
        guestDataHolder?.settingsLiveData?.observe(this, Observer { applyModeratorSettings(this) })
        guestDataHolder?.guestLiveData?.observe(this, Observer { updateContentHeight() })

        // The contract's callbacks route back into applyModeratorSettings and updateContentHeight,
        // so contract-driven changes take the same path as LiveData updates.
        layoutSettingContract = LayoutSettingContract(
            context,
            dataChannel,
            guestDataHolder,
            { applyModeratorSettings(this) },
            ContractCallback(this),
            { updateContentHeight() },
            eventListener,
            buildFlag
        ).also { it.bindView(view, null, null) }

        // Inside onCreateView the root is normally not yet measured, so this usually takes the
        // screen-based fallback height.
        updateContentHeight()
        // This is the only call with init true, so the report is sent once per view creation.
        applyModeratorSettings(this, init = true)

        val liveMode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
        val liveFlag = liveMode?.let { LiveModeUtils.isAudioMode(it) } ?: false
        // In audio mode both the layout title and the layout section are hidden. Otherwise both
        // are shown, and the title gets a 15 sp size and a theme-attribute color when a context
        // exists.
        if (liveFlag) {
            layoutSettingText?.let { ViewHider2.hide(it) }
            layoutSettingContract?.setLayoutVisibility(View.GONE)
        } else {
            layoutSettingText?.let { ViewVisibility.setVisibility(View.VISIBLE, it) }
            layoutSettingContract?.setLayoutVisibility(View.VISIBLE)

            context?.let { ctx ->
                layoutSettingText?.setTextColor(ColorUtils3.getAttrColor(online.lihon.tiktok.R.attr.f1p, ctx))
                layoutSettingText?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    15f
                )
            }
        }

        // Failures while setting view-tree owners or binding the activity are swallowed, so the
        // inflated view is still returned.
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(online.lihon.tiktok.R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }

        return view
    }
}
