/*
 * Builds the host's multi-guest setting panel as a bottom sheet drawn with Compose.
 * createContentView starts page-time tracking and creates an AnchorPanelContext that carries the
 * presenter and the callbacks for title changes and closing. It then logs a page-show event from
 * the current panel settings and builds the setting groups, either from a server-supplied JSON
 * order or from a built-in default order. The panel context is kept in a field so onDestroyView
 * can release its view model and drop it. The page tracking started in createContentView is
 * stopped in onStop.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.ui.AllowGuestRequestItem
import app.ui.AnchorPanelContext
import app.ui.AudiencePeriodTracker
import app.ui.AutoAcceptItem
import app.ui.AutoAcceptSettings
import app.ui.CoHostInviteItem
import app.ui.ColorUtils3
import app.ui.ComposeHost
import app.ui.EventLogger11
import app.ui.FeatureFlags52
import app.ui.FluencyMonitor
import app.ui.GifterPriorityItem
import app.ui.GsonHolder3
import app.ui.GuestCameraItem
import app.ui.GuestLayoutMapper
import app.ui.GuestRequestDisplayItem
import app.ui.LayoutItem
import app.ui.LayoutSettingFormatter
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LinkLayoutManager
import app.ui.LinkMicManager
import app.ui.LinkModeChecker
import app.ui.ListScrollState
import app.ui.Logger13
import app.ui.ModeratorsItem
import app.ui.MultiGuestContributionItem
import app.ui.MultiLiveSettingPresenter
import app.ui.RestartPointsItem
import app.ui.SettingGroup
import app.ui.SettingGroupFactory
import app.ui.SettingItem
import app.ui.SettingPanelContent
import app.ui.ShareRecordingsItem
import app.ui.SortSettingFormatter
import app.ui.StateFlowFactory
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import app.ui.VoiceRingsItem
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestSettingItemOrderList
import com.bytedance.android.livesdk.model.UserAttr
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Collections
import online.lihon.tiktok.R

/**
 * This is the UI-side implementation for multi guest setting panel
 */
class MultiLiveSettingDialogV2 : LiveSheetFragment() {

    var isFirstLoad = false

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6HELIOSemE+KSwiZy49Ky0jO2EgLTE4ICE0ZjN+ZwImJDElBSYlLRYpPTs6JiIIIC4/JyIaew=="
    }

    /**
     * Read once when the fragment is created; a negative value makes titleState and subtitleState
     * lazy holders, and otherwise both stay null.
     */
    val layoutFlag = FeatureFlags52.layoutFlag

    var room: Room? = null

    var layoutMode: Int? = null
    var dataChannel: DataChannel? = null
    /**
     * Invoked on every sheet state change and also handed to the panel context, so it can run more
     * than once for one sheet.
     */
    var dismissListener: (() -> Unit)? = null
    /**
     * Set in createContentView and cleared in onDestroyView, so it is null before the first
     * content view and after teardown.
     */
    var anchorPanelContext: AnchorPanelContext? = null

    /**
     * Starts empty; the title callback given to the panel context writes each new title here.
     */
    val currentTitle = StateFlowFactory.create("")
    val titleState: LazyValue? = if (layoutFlag < 0) LazyFactory.create { null } else null

    /**
     * Copied into the page-show event as from_page and read only in createContentView, so it must
     * be set before the view is built.
     */
    var fromPage: String = ""

    val subtitleState: LazyValue? = if (layoutFlag < 0) LazyFactory.create { null } else null

    override fun onDestroyView() {
        anchorPanelContext?.let {
            // only release the view model if it was ever created
            if (it.viewModelLazy.isInitialized()) {
                it.getViewModel().release()
            }
        }
        // Dropping the reference lets the released context be collected; the next
        // createContentView makes a new one.
        anchorPanelContext = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Ends the page-time span started in createContentView, and both calls must use the same
        // page key.
        AudiencePeriodTracker.instance.stopPageTracking("multi_guest_anchor_setting_page")
    }
    override fun getBackgroundColor(context: Context): Int {
        return ColorUtils3.resolveAttrColor(R.attr.f2r, context)
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            setHeightMode(1, null)
            draggable = false
        }
    }

    override fun onSheetStateChanged(newState: Int) {
        // Fires for every newState value, not only for a closing state.
        dismissListener?.invoke()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tracking restarts on each content-view build and is given the activity window when one
        // is attached.
        AudiencePeriodTracker.instance.startPageTracking(activity?.window, "multi_guest_anchor_setting_page")

        val presenter = MultiLiveSettingPresenter(null)
        // The lambdas let setting items update currentTitle, notify dismissListener or close this
        // sheet; this one context is shared by every group and by SettingPanelContent.
        val panelContext = AnchorPanelContext(
            requireContext(),
            dataChannel,
            this,
            { currentTitle.value = it },
            presenter,
            { dismissListener?.invoke() },
            { dismiss() }
        )
        anchorPanelContext = panelContext

        // With no panel settings, the page-show event is skipped but the panel is still built.
        val settings: MultiLiveAnchorPanelSettings? = AnchorPanelContext.getAnchorPanelSettings()
        val fromPage = fromPage
        if (settings != null) {
            // LinkedHashMap keeps the event keys in insertion order.
            val map: HashMap<String, String> = LinkedHashMap()
            map["panel_layout_type"] = settings.layoutType.toString()
            map["from_page"] = fromPage
            map["layout_id"] = LinkMicManager.getLayoutId(settings).toString()
            map["auto_accept_request_initiate_type"] = AutoAcceptSettings.getAutoAcceptType().toString()
            // Any non-zero type counts as on: type 2 gives "on", and 0 gives "off".
            map["auto_accept_request"] = if (AutoAcceptSettings.getAutoAcceptType() != 0) "on" else "off"
            if (LinkModeChecker.isLayoutKeyEnabled()) {
                map["layout_key"] = LinkLayoutManager.getInstance().dataSource.getLayoutKey()
            }
            // These flags are logged as "1" only when the setting equals 3; every other value, 1
            // included, gives "0".
            map["is_always_show_layout"] = if (settings.enableShowMultiGuestLayout == 3) "1" else "0"
            map["is_show_avaliable_spot"] = if (settings.showAvailableSpot == 3) "1" else "0"
            val userAttr: UserAttr? = UserService.getInstance().user().getCurrentUser().userAttr
            map["is_multi_guest_moderator"] = if (userAttr != null && userAttr.isAdmin) "1" else "0"
            map["allow_request_from_friends"] = if (settings.allowRequestFromFriends == 3) "1" else "0"
            map["allow_requests_from_followers"] = if (settings.allowRequestFromFollowers == 3) "1" else "0"
            map["allow_request_from_followers"] = if (settings.allowRequestFromFollowers == 3) "1" else "0"
            map["allow_request_from_view"] = if (settings.allowRequestFromOthers == 3) "1" else "0"
            // The filter is reported as "1" only for a positive gift score threshold, so 0 or a
            // negative value gives "0".
            map["filter_request_setting"] = if (settings.applierSortGiftScoreThreshold <= 0L) "0" else "1"
            val holder: MultiGuestDataHolder? = LinkMicManager.getDataHolder()
            // A missing holder or missing panel settings feed -1 into the layout mapping for both
            // inputs.
            val layoutType = holder?.getPanelSettings()?.layoutType ?: -1
            val fixMicNumAction = LinkMicManager.getDataHolder()?.getPanelSettings()?.fixMicNumAction ?: -1
            val layoutSetting = GuestLayoutMapper.toLayoutSetting(layoutType, fixMicNumAction)
            val maxMicCount = LinkLayoutManager.getInstance().dataSource.getMaxMicCount()
            // For example, a max mic count of 6 logs "5", and a count of 0 or less logs an empty
            // string.
            map["max_guest_num"] = if (maxMicCount > 0) (maxMicCount - 1).toString() else ""
            // Both fields come from the same pair, with layout_setting taking its first part and
            // window_setting its second.
            map["layout_setting"] = LayoutSettingFormatter.toEventPair(layoutSetting).first
            map["window_setting"] = LayoutSettingFormatter.toEventPair(layoutSetting).second
            map["request_display_setting"] = SortSettingFormatter.format(settings.applierSortSetting)
            EventLogger11.log("livesdk_anchor_guest_setting_page_show", map, null, true)
        }

        // server-configured order of the setting items, grouped by section key
        val value = MultiGuestSettingItemOrderList.INSTANCE.getValue()
        // A blank config, JSON that is not an object, or a parse error all give null, and null
        // selects the default groups below.
        val itemOrder: LinkedHashMap<String, List<String>>? = if (!value.isNullOrBlank()) {
            try {
                val element: JsonElement? = GsonHolder3.gson.fromJson(value, JsonElement::class.java)
                if (element is JsonObject) {
                    val jsonObject = element.asJsonObject
                    val result = LinkedHashMap<String, List<String>>()
                    // Keys keep the JSON object's order, and entries whose value is not an array
                    // are dropped. Inside an array, non-primitive elements are skipped and numbers
                    // or booleans become their string form. For example, {"a":["layout",{}],"b":5}
                    // gives only a with ["layout"].
                    for ((key, item) in jsonObject.entrySet()) {
                        if (item is JsonArray) {
                            val names = ArrayList<String>()
                            for (entry in item.asJsonArray) {
                                val name = if (entry is JsonPrimitive) entry.asString else null
                                if (name != null) {
                                    names.add(name)
                                }
                            }
                            // A key whose array has no usable names is still stored, with an empty
                            // list; it disappears later because it yields no items.
                            result[key] = names
                        }
                    }
                    result
                } else {
                    null
                }
            } catch (e: Throwable) {
                // Catching Throwable covers malformed JSON as well, so a bad config falls back to
                // the default groups instead of failing the view.
                Logger13.e("MultiGuestSettingItemManager", "parse setting item order failed: ${e.message}")
                null
            }
        } else {
            null
        }

        // An empty parsed map also falls back: the config "{}" gives the five default groups.
        val groups: List<SettingGroup> = if (itemOrder == null || itemOrder.isEmpty()) {
            listOf(
                SettingGroupFactory.create("layout", Collections.singletonList(LayoutItem()), panelContext),
                SettingGroupFactory.create(
                    "permission",
                    listOf<SettingItem>(AllowGuestRequestItem(), AutoAcceptItem(), GuestCameraItem(), CoHostInviteItem()),
                    panelContext
                ),
                SettingGroupFactory.create(
                    "revenue",
                    listOf<SettingItem>(
                        GifterPriorityItem(),
                        GuestRequestDisplayItem(),
                        MultiGuestContributionItem(),
                        RestartPointsItem()
                    ),
                    panelContext
                ),
                SettingGroupFactory.create(
                    "role_setting",
                    listOf<SettingItem>(ModeratorsItem(), ShareRecordingsItem()),
                    panelContext
                ),
                SettingGroupFactory.create("display", Collections.singletonList(VoiceRingsItem()), panelContext)
            )
        } else {
            val result = ArrayList<SettingGroup>()
            for ((key, names) in itemOrder) {
                val items = ArrayList<SettingItem>()
                for (name in names) {
                    // Unknown names map to null and are skipped, and a name listed twice creates
                    // two separate item instances.
                    val item: SettingItem? = when (name) {
                        "moderators" -> ModeratorsItem()
                        "prioritize_requests_from_gifters" -> GifterPriorityItem()
                        "restart_points" -> RestartPointsItem()
                        "layout" -> LayoutItem()
                        "share_recordings_with_guests" -> ShareRecordingsItem()
                        "auto_accept_requests" -> AutoAcceptItem()
                        "allow_guest_requests" -> AllowGuestRequestItem()
                        "voice_rings" -> VoiceRingsItem()
                        "allow_guests_turn_on_camera" -> GuestCameraItem()
                        "guest_requests_display" -> GuestRequestDisplayItem()
                        "multi_guest_contribution" -> MultiGuestContributionItem()
                        "allow_co_host_invites" -> CoHostInviteItem()
                        else -> null
                    }
                    if (item != null) {
                        items.add(item)
                    }
                }
                // Groups in which no name matched are left out. A config that lists only unknown
                // names therefore gives an empty panel rather than the defaults.
                val group = if (items.isEmpty()) null else SettingGroupFactory.create(key, items, panelContext)
                if (group != null) {
                    result.add(group)
                }
            }
            result
        }

        val context = requireContext()
        val composeView = ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategies.defaultStrategy)
        }
        // The composable receives this fragment, the groups in their final order and the shared
        // panel context.
        ComposeHost.setContent(composeView, ViewCompositionStrategy2.Auto) {
            SettingPanelContent(this, groups, panelContext)
        }
        return composeView
    }

    /**
     * remember keeps one monitor per composition, and a null monitor turns scroll tracking off.
     * Because LaunchedEffect is keyed on scrollState, tracking restarts only when a different
     * scroll state is passed in.
     */
    @Composable
    fun TrackSettingScroll(scrollState: ListScrollState) {
        val scrollMonitor = remember<FluencyMonitor?> {
            AudiencePeriodTracker.instance.createScrollMonitor("multi_guest_anchor_setting_page_scroll")
        }
        if (scrollMonitor != null) {
            LaunchedEffect(scrollState) {
                scrollMonitor.trackScroll(scrollState)
            }
        }
    }
}
