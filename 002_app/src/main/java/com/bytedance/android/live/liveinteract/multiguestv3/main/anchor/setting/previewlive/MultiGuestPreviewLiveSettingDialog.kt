/*
 * Shows the multi-guest preview-live settings as a bottom sheet whose body is a Compose screen
 * driven by a view model. `onCreate` builds that view model from `dataChannel` and `fromPage`,
 * which must be set before the fragment is created, and then logs a page-show event with values
 * read from the preview holder. `onCreateContentView` starts collecting view-model effects and
 * hosts the Compose content. `handleEffect` turns effects into sheet closes, a global broadcast,
 * an error dialog or a layout-market launch. `onViewCreated` and `onDestroy` set and clear the
 * panel-visibility flag on the data channel.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.previewlive

import common.AlertDialogBuilder
import common.ClosePanel
import common.ClosePreviewLive
import app.ui.ComposeHost
import common.ComposeHostMode
import common.CoroutineLauncher
import common.EventLogger
import common.HandleEffectCollector
import common.LayoutMarketEvent
import common.ListHelpers
import common.Logger
import app.ui.MultiGuestPopupHelper
import common.OpenLayoutMarketBlock
import common.OpenLayoutMarketPanel
import app.ui.PopupReporter
import app.ui.PreviewSettingEvent
import common.ShowErrorDialog
import common.ThemeAttrs
import common.UiUtils
import app.ui.ViewCompositionStrategies
import app.ui.ViewInsetsHelper
import common.ViewModelFactory
import common.ZeroInsetsPolicy

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.dataChannel.MultiGuestSettingPanelVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.PreviewLiveSettingEvent
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixPreviewLiveLayoutMarketSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import online.lihon.tiktok.R

class MultiGuestPreviewLiveSettingDialog : LiveSheetFragment() {
    /**
     * Null until `onCreate` assigns it; if it is still null, `onCreateContentView` returns an
     * empty `ComposeView` and collects no effects.
     */
    var viewModel: MultiGuestPreviewLiveSettingViewModel? = null
    var dataChannel: DataChannel? = null
    var fromPage = ""

    override fun getSheetBackgroundColor(context: Context): Int =
            ThemeAttrs.getColor(R.attr.f4i, context)

    override fun getSheetOptions(context: Context): SheetOptions {
        val sheetOptions = SheetOptions()
        // Taps outside the sheet do not dismiss it.
        sheetOptions.canceledOnTouchOutside = false
        sheetOptions.setHeightMode(
                6,
                null
        )
        return sheetOptions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both constructor inputs are read here, so assigning `dataChannel` or `fromPage` after
        // creation has no effect on the view model.
        val factory = ViewModelFactory(dataChannel, this.fromPage)
        val viewModel: MultiGuestPreviewLiveSettingViewModel =
                factory.create(MultiGuestPreviewLiveSettingViewModel::class.java)
        this.viewModel = viewModel
        val fromPage = this.fromPage
        val params: HashMap<String, String> = LinkedHashMap()
        var autoAcceptType = 0
        val setting = MultiGuestPopupHelper.getPreviewHolder()
        // Stays 0 when there is no holder, no layout setting, no list or no entry whose
        // `panelIndex` matches the holder's index.
        var maxPosition = 0
        if (setting != null) {
            val index = setting.getIndex()
            val settingConfig = setting.anchorLayoutSetting
            if (settingConfig != null) {
                val configList = settingConfig.panelLayoutTypeSetting
                if (configList != null) {
                    // Only the first matching entry counts; its null `maxPosition` also falls back
                    // to 0.
                    maxPosition =
                        ListHelpers.findIndexed(configList) {
                                it.panelIndex == index
                            }
                            .first?.maxPosition ?: 0
                }
            }
        }
        // One position is excluded, e.g. `maxPosition` 5 gives 4 guests; with no match this is -1.
        var maxGuestNum = maxPosition - 1
        var showAvailableSpot: Int? = null
        if (setting != null) {
            showAvailableSpot = setting.availableSpot
            val settingConfig: Int? =
                    setting.autoAcceptType
            if (settingConfig != null) {
                autoAcceptType = settingConfig
            }
        }

        // A count of 0 or less leaves `max_guest_num` out of the event entirely.
        if (maxGuestNum > 0) {
            params["max_guest_num"] = maxGuestNum.toString()
        }
        // A missing holder or spot leaves this null, which Kotlin's `toString` writes as the text
        // "null".
        params["is_show_available_spot"] = showAvailableSpot.toString()
        params["anchor_id"] = UserService.getInstance().user().currentUserId.toString()
        params["from_page"] = fromPage
        params["auto_accept_request_initiate_type"] = autoAcceptType.toString()
        // For example, type 2 logs "2" and "on", while a missing type logs "0" and "off".
        params["auto_accept_request"] = if (autoAcceptType > 0) "on" else "off"

        // Extra popup parameters are merged into the same map before it is logged.
        PopupReporter.appendParams(params)
        EventLogger.log("livesdk_anchor_guest_setting_page_show", params, null, true)
    }

    /**
     * Every branch acts on the sheet or the view model; a missing `context` or `viewModel` makes
     * the branch do nothing.
     */
    fun handleEffect(effect: PreviewSettingEvent) {
        when (effect) {
            ClosePanel -> close(1)
            ClosePreviewLive -> {
                // The global broadcast goes out before the sheet closes.
                DataChannelGlobal.INSTANCE.post(
                        PreviewLiveSettingEvent::class.java
                )
                close(1)
            }

            is ShowErrorDialog -> {
                // When the fragment is detached there is no `context`, so no dialog is shown and
                // the view model is never told.
                context?.also {
                    val builder = AlertDialogBuilder(it)
                    // The dialog cannot be cancelled, so the user can only leave it through the
                    // positive button, which returns `effect.index` to the view model.
                    builder.cancelable = false
                    builder.setMessage(2131855952)
                    builder.setPositiveButton(2131843612) { _, _ ->
                        viewModel?.onErrorDialogConfirmed(effect.index)
                    }
                    UiUtils.showDialog(builder.create())
                }
            }

            is LayoutMarketEvent -> {
                // Only `OpenLayoutMarketPanel` is handled; other layout-market events are ignored
                // here.
                when (effect) {
                    OpenLayoutMarketPanel -> {
                        viewModel?.let { model ->
                            Logger.info("MultiGuestPreviewLiveSettingViewModel", "handleLayoutEffect: OpenLayoutMarketPanel")
                            // Runs in the view model's scope rather than the view's, so closing
                            // the view does not cancel it through the view lifecycle.
                            CoroutineLauncher.launch(model.viewModelScope, OpenLayoutMarketBlock(model, null))
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides two views, then clears backgrounds so the sheet's own color shows through.
        view.findViewById<View>(R.id.nv5)?.let {
            UiUtils.setVisibility(8, it)
        }
        view.findViewById<View>(R.id.k3x)?.let {
            UiUtils.setVisibility(8, it)
        }
        view.findViewById<View>(R.id.g1i)?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
        }
        view.findViewById<View>(R.id.f16)?.let {
            ViewInsetsHelper.applyInsets(it, ZeroInsetsPolicy.DEFAULT)
            it.setBackgroundColor(Color.TRANSPARENT)
        }
        // Marks the panel visible; `onDestroy` resets this flag.
        dataChannel?.put(
                MultiGuestSettingPanelVisibilityChannel::class.java,
                true
        )
        // Only when this setting is on, each refresh event on the data channel reloads layout
        // info; the observer is bound to this fragment's lifecycle.
        if (BugFixPreviewLiveLayoutMarketSetting.isEnable()) {
            dataChannel?.observe(
                    this, RefreshLayoutInfoInMultiSettingPanel::class.java) {
                viewModel?.refreshGuestAnchorLayoutInfo()
            }
        }
    }

    override fun onCreateContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Without a view model, an empty view is returned so the sheet still has content.
        val viewModel = this.viewModel ?: return ComposeView(requireContext())
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // restarts with each new view.
        CoroutineLauncher.launch(
                viewLifecycleOwner.lifecycleScope,
                HandleEffectCollector(
                        this,
                        viewModel,
                        null
                )
        )
        return ComposeView(requireContext()).apply {
            this.setViewCompositionStrategy(
                    ViewCompositionStrategies.DEFAULT
            )
            ComposeHost.setContent(
                    this,
                    ComposeHostMode.Auto
            ) {
                // Receives both the view model and this dialog, so the content can act on either.
                PreviewLiveSettingContent(
                        viewModel,
                        this@MultiGuestPreviewLiveSettingDialog
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The panel stays marked visible while the layout market is being opened from it.
        if (viewModel?.lastAction != "open_layout_market_fragment") {
            // A null view model also takes this branch, because null never equals the string, so
            // the flag is cleared.
            dataChannel?.put(
                    MultiGuestSettingPanelVisibilityChannel::class.java,
                    false
            )
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZy49HELIOSKy0jO2EgLTE4ICE0ZjU+LDk6LTIgIDk2Zgg5JTs6DzApOjsDOiA6ICokBCw6LBw2PDElJygXISQgJig="
    }
}
