/*
 * Shows a take-the-stage guide panel in one of two layouts and reports the user's choice through
 * onResultCallback. Tapping the confirm button reports CONFIRM. When LivePlazaPanelSimplifiedInfo
 * is enabled, dismissing the panel reports CLOSE. isV2Style decides the layout, the header image
 * and whether the title is replaced, and it is true only when takeStageMode is 2. Its answer is
 * fixed at the first call, made in onCreateView, so takeStageMode must be set before the view is
 * created.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionButton
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.EventTracker
import app.ui.ImageLoader
import app.ui.MatchType
import app.ui.PanelConfig
import app.ui.ResourceUtils
import app.ui.StageGuideExperiment
import app.ui.ViewUtils
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageDurationSelectionEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedInfo
import online.lihon.tiktok.R

class CoHostTakeTheStageGuideFragment : CoHostTakeTheStageGuideContract.View() {
    /**
     * Read once, when the fragment is constructed. A negative value sends isV2Style through the
     * lazy delegate; any other value sends it through cachedIsV2Style.
     */
    @JvmField
    val experimentFlag = StageGuideExperiment.value

    @JvmField
    val lazyV2Flag: Lazy<Boolean>? = if (experimentFlag < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            takeStageMode == 2L
        }
    } else {
        null
    }

    /**
     * Both branches compute takeStageMode == 2L once and then reuse it, so later changes to
     * takeStageMode are not seen. For example, mode 2 gives true, while mode 0 or 1 gives false.
     */
    fun isV2Style(): Boolean {
        return if (experimentFlag < 0) {
            lazyV2Flag!!.value
        } else {
            cachedIsV2Style ?: (takeStageMode == 2L).also {
                cachedIsV2Style = it
            }
        }
    }

    @JvmField
    var takeStageMode: Long = 0

    @JvmField
    var cachedIsV2Style: Boolean? = null

    /**
     * When null, confirm taps and dismissals report nothing.
     */
    @JvmField
    var onResultCallback: ((MatchType) -> Unit)? = null

    @JvmField
    var confirmButton: ActionButton? = null

    /**
     * Both configs hide the handle, ignore outside taps and show a close icon. Only the simplified
     * branch adds full height and the CLOSE report, so in the other branch closing the panel
     * reports no result.
     */
    override fun buildPanelConfig(): PanelConfig {
        return if (LivePlazaPanelSimplifiedInfo.isEnable()) {
            PanelConfig().apply {
                showHandle = false
                dismissOnOutside = false
                showCloseIcon = true
                fullHeight = true
                onDismiss = {
                    onResultCallback?.invoke(MatchType.CLOSE)
                }
            }
        } else {
            PanelConfig().apply {
                showHandle = false
                dismissOnOutside = false
                showCloseIcon = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView =
            if (isV2Style()) {
                ViewUtils.inflate(inflater, R.layout.i2p, container, false)
            } else {
                ViewUtils.inflate(inflater, R.layout.i2o, container, false)
            }
        // Any exception from the view-tree owner setup or ActivityBinder.bind is swallowed, and
        // the inflated view is still returned.
        runCatching {
            contentView?.also {
                // Lets code under contentView look up this fragment's view lifecycle, ViewModel
                // store and saved-state registry through the view tree.
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header image file name follows the same v2 choice as the layout, so the picture
        // matches the inflated design.
        ImageLoader.loadImage(
            view.findViewById(R.id.y9a),
            "tiktok_live_interaction_demand_1",
        if (isV2Style()) "ttlive_take_stage_v2_guide_dialog_header_pic.png" else
            "ttlive_take_stage_guide_dialog_header_pic.png",
            ImageView.ScaleType.CENTER_CROP,
        )
        confirmButton = view.findViewById(R.id.y98)
        confirmButton?.let {
            ViewUtils.setOnClickListener(it) {
                onResultCallback?.invoke(MatchType.CONFIRM)
            }
        }
        // Sent on every view creation, including re-creation after the view was destroyed.
        EventTracker.instance.reportEvent("take_stage", null)
        // The title text is replaced only in the v2 layout when duration selection is enabled. In
        // every other case the layout's own text stays.
        if (isV2Style() && LiveCoHostTakeTheStageDurationSelectionEnableSetting.isEnabled) {
            view.findViewById<TextView>(R.id.y9b)?.text =
                ResourceUtils.getString(R.string.livesdk_take_the_stage)
        }
    }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElISAgPGHELIOSsuIDV9JCwiImE1OiQrJCo9PGsPJgc8OzEYKCQ2HC0pGjsyLyALPCY3LQM+KCg+LSs4"
    }
}
