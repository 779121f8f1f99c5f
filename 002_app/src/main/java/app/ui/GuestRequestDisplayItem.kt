/*
 * Drives the guest-request display entry of the anchor panel: it shows which applier sort is
 * selected, shows a red-dot flag, and sends a new sort choice to the server. The selected sort
 * lives in panelController and is written in four places: onShow, the settings-keyed effect in
 * content, getConfig, and getConfig's callbacks. content reads it to render. sortChanging is set
 * by getConfig and cleared by its callbacks, so only one sort update is in flight at a time.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bytedance.android.live.uikit.reddot.observeRedDot
import com.bytedance.android.livesdkapi.host.IHostAppContext

class GuestRequestDisplayItem : GuestRequestDisplayContract {
    override val id: String = "guest_request_display"

    /**
     * Selected sort type, read by content. A sort of 0 is reported as "by_default" and any other
     * value as "by_coins".
     */
    val panelController = mutableIntStateOf(0)

    /**
     * Red-dot flag; only the observer registered in content writes it.
     */
    val pending = mutableStateOf(false)
    /**
     * True from the moment getConfig starts an update until one of its callbacks runs; getConfig
     * returns at once while it is set.
     */
    val sortChanging = mutableStateOf(false)

    fun isSortChanging(): Boolean = sortChanging.value

    /**
     * The item is offered only when all three checks pass: the gate is on, the room is not
     * restricted and screen mode is off.
     */
    override fun isAvailable(context: AnchorPanelContext): Boolean {
        return FeatureGate.isEnabled() && !RoomIdProvider.isRoomRestricted() && !ScreenModeChecker.isInScreenMode()
    }

    override fun onShow(context: AnchorPanelContext) {
        val settings = context.settingsState.value
        // Null settings or no stored sort fall back to 0, so the show event then says
        // "by_default".
        val applierSortSetting = settings?.applierSortSetting ?: 0
        panelController.intValue = applierSortSetting
        EventReporter17.report(
            "show",
            "guest_request_display",
            if (panelController.intValue == 0) "by_default" else "by_coins",
            "",
            "mg_setting_page"
        )
    }

    @Composable
    override fun content(modifier: Modifier, context: AnchorPanelContext) {
        val settings by context.settingsState.collectAsState()
        val ctx = LocalContext.current
        val lifecycleOwner = LifecycleOwnerLocal.current

        // Restarts on every new settings value and overwrites panelController with it, so a
        // settings update replaces any local choice; null settings reset the value to 0.
        LaunchedEffect(settings) {
            TraceLogger.beginSection("GuestRequestsDisplayItem@7a3f.Content$1")
            panelController.intValue = settings?.applierSortSetting ?: 0
            TraceLogger.endSection("GuestRequestsDisplayItem@7a3f.Content$1")
        }
        // Keyed on Unit, so the red-dot observer is registered once per entry into composition and
        // is tied to lifecycleOwner; each callback value lands in pending and recomposes this
        // content.
        LaunchedEffect(Unit) {
            TraceLogger.beginSection("GuestRequestsDisplayItem@7a3f.Content$2$1")
            observeRedDot(
                null,
                lifecycleOwner,
                null,
                RedDotType.MULTI_GUEST_GIFT_PRIORITY_RED_DOT
            ) {
                pending.value = it
            }
            TraceLogger.endSection("GuestRequestsDisplayItem@7a3f.Content$2$1")
        }

        // Each click first marks its own red-dot type as read. The red-dot click then reports and
        // opens the request list; the settings click opens gift settings.
        GuestRequestContent(
            modifier = modifier,
            selectedType = panelController.intValue,
            pendingRedDot = pending.value,
            onRedDotClick = {
                context.reddot.markRead(RedDotType.MULTI_APPLIER_CONTROL_PANEL_AGREE_PLAYBOOK_RED_DOT)
                GuestRequestEventReporter.reportClick()
                context.navigateTo(GuestRequestListItem.newInstance())
            },
            onSettingsClick = {
                context.reddot.markRead(RedDotType.MULTI_APPLIER_CONTROL_PANEL_GIFT_PRIORITY_RED_DOT)
                GrabKeysV3Extension.openGiftSetting(
                    context.dataChannel,
                    ctx,
                    false,
                    "mg_setting_page",
                    null,
                    null,
                    0,
                    "mg_guest_request_display"
                )
            }
        )
    }

    /**
     * Writes sortType optimistically. With panelController at 0 and sortType 1, the UI shows 1 at
     * once; success keeps 1 and failure restores 0. The call does nothing if an update is already
     * running or there are no current panel settings.
     */
    fun getConfig(context: AnchorPanelContext, sortType: Int) {
        if (isSortChanging()) return
        val currentSettings = context.currentPanelSettings() ?: return
        // The outgoing settings come from copy() of the current ones with only applierSortSetting
        // set to sortType.
        val nextSettings = currentSettings.copy().also {
            it.applierSortSetting = sortType
        }
        // The new sort is shown right away; the callbacks keep it or roll back to the old one.
        val oldSortType = panelController.intValue
        panelController.intValue = sortType
        sortChanging.value = true

        // Sent with reason 4; config is 4 when SortSettingSwitch is on, otherwise 0.
        MultiLiveStarter.updatePanelSettings(
            dataChannel = context.dataChannel,
            roomId = RoomIdProvider.currentRoomId(),
            liveId = ServiceLocator7.getService(IHostAppContext::class.java).liveId().toLong(),
            settings = nextSettings,
            reason = 4,
            assetEffectId = null,
            assetEffectName = null,
            config = if (SortSettingSwitch.isEnabled()) 4 else 0,
            extraParams = null,
            onSuccess = {
                panelController.intValue = sortType
                sortChanging.value = false
            },
            onFailure = {
                panelController.intValue = oldSortType
                sortChanging.value = false
            },
        )
    }
}
