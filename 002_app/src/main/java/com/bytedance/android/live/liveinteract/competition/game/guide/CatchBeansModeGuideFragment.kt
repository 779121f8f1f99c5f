/*
 * Shows a bottom panel that introduces the catch-beans mode. onCreateView inflates the layout and
 * attaches view-tree owners, onViewCreated binds the header image and action button, and
 * buildPanelConfig sets how the panel is shown and dismissed. The guideType field has to be set
 * before the view is created, because onViewCreated reads it once to pick both the button text and
 * the tracking label. Each view creation also writes 1 to a settings flag and logs a guide event.
 */
package com.bytedance.android.live.liveinteract.competition.game.guide

import Y.ACListenerS155S0100000_28_I1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionButton3
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AvatarView
import app.ui.EventTracker31
import app.ui.ImageLoader2
import app.ui.LiveSettings5
import app.ui.MatchType
import app.ui.PanelConfig12
import app.ui.ResourceUtils
import app.ui.ViewUtils
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedInfo
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R

class CatchBeansModeGuideFragment : CatchBeansModeGuideContract.View() {

    @JvmField
    var headerImageView: AvatarView? = null

    @JvmField
    var actionButton: ActionButton3? = null

    /**
     * Read only in onViewCreated, so changing it later does not update the button text or the
     * logged label.
     */
    @JvmField
    var guideType: Int? = null

    @JvmField
    var onModeSelected: ((MatchType) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.gc8, container, false) as? View
        // Attach the view-tree owners; any failure here is ignored.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.headerImageView = (view.findViewById(R.id.mc1)) as AvatarView?
        this.actionButton = (view.findViewById(R.id.dq5)) as ActionButton3?
        val i = this.guideType
        // Only a value of 7 replaces the button text; null or any other value leaves the button's
        // existing text. The same check picks "capsule_guide" over "plaza_icon" in the tracking
        // call below.
        if (i != null && i == 7) {
            val button = this.actionButton
            if (button != null) {
                button.setText(ResourceUtils.getString(2131853328))
            }
        }
        val clickButton = this.actionButton
        if (clickButton != null) {
            ViewUtils.setClickListener(clickButton, ACListenerS155S0100000_28_I1(this, 200))
        }
        ImageLoader2.loadWithScale(this.headerImageView, "tiktok_live_interaction_demand_10", "ttlive_catch_beans_guide_dialog_header_pic.png", ImageView.ScaleType.CENTER_CROP)
        // This runs on every view creation, so a recreated panel writes 1 again.
        LiveSettings5.featureFlag.setValue(1)
        EventTracker31.trackGuide("catch_bean", if (this.guideType == 7) "capsule_guide" else "plaza_icon")
    }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zyw8JTUpHELIOSPSYnISoiZygyJSBiLjo6LCBiCi4nKy0OLC49OwgjLSoUPSwoLAkhKSIhLCEn"
    }

    override fun buildPanelConfig(): PanelConfig12 {
        // With the simplified plaza setting on, the panel also allows swipe dismissal and
        // registers a dismiss listener. Otherwise it closes only on an outside touch, with no
        // listener.
        if (LivePlazaPanelSimplifiedInfo.isEnable()) {
            val config = PanelConfig12()
            config.showTopBar = false
            config.showDivider = false
            config.dismissOnOutsideTouch = true
            config.allowSwipeDismiss = true
            config.onDismissListener = AwS531S0100000_28_I1(this, 154)
            return config
        }

        val config = PanelConfig12()
        config.showTopBar = false
        config.showDivider = false
        config.dismissOnOutsideTouch = true
        return config
    }
}
