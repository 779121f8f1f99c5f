/*
 * Drives the anchor's partnership toolbar item. Most lifecycle hooks are empty, and the work
 * happens in onItemClicked, onClick and onItemAction. onItemClicked stores the channel, room and
 * host in fields, fetches anchor room info when a room exists, subscribes to
 * GamePartnershipEntranceHide, registers hideTaskListener under two keys and shows the partnership
 * red dot. onClick reports a click, debounces, and then opens targetUrl in a hybrid container or
 * falls back to the task page. onItemAction undoes those registrations, and the map builders read
 * the stored fields, so they give empty or "null" values until onItemClicked has run.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.event.GamePartnershipEntranceHide
import com.bytedance.android.livesdk.game.model.BriefGameTask
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.text.b0

class PartnershipEntrancePresenter : ToolbarItem {
    /**
     * Set in onItemClicked from RoomChannel; it is null before that or when the channel holds no
     * room.
     */
    var room: Room? = null

    /**
     * Supplies btn_type, open_id, biz_id and product_link to the click params, and the sales link
     * to buildPropSaleInfo.
     */
    var gameTask: BriefGameTask? = null

    var channel: DataChannel? = null

    var widgetHost: ItemHost? = null

    val disposables: DisposableBag = DisposableBag()

    /**
     * Uptime of the last accepted click; because it starts at 0, the first click always passes the
     * debounce.
     */
    var lastClickTime: Long = 0L
    var isCreatorCode: Int = 0
    var creatorCodeType: String = ""
    var clickId: String = ""
    /**
     * When non-empty, onClick opens this URL instead of the task page.
     */
    var targetUrl: String? = ""

    /**
     * It is registered in onItemClicked and unregistered in onItemAction under the same two keys,
     * so both lists must stay in step.
     */
    val hideTaskListener = DelayedTask2(this, 6)

    fun getPartnershipState(): PartnershipStateLiveData {
        val currentRoom = room
        val currentChannel = channel

        // When room or channel is unset, this falls back to room id 0 and a null owner.
        return (ServiceLocator3.getService(IGamePartnershipService::class.java).getPartnershipStateLiveData((currentRoom?.getId() ?: 0L), currentChannel?.owner));
    }

    override fun getDurationMs(): Long {
        return 0x1f4L
    }

    override fun bindChannel(dataChannel: DataChannel) {
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun onRefresh() {
    }

    override fun canShow(): Boolean {
        return false
    }

    override fun setMuted(muted: Boolean) {
    }

    override fun onViewTouched(view: View?): Boolean {
        return false
    }

    override fun isAnimating(): Boolean {
        return true
    }

    override fun onItemClicked(host: ItemHost, dataChannel: DataChannel) {
        channel = dataChannel
        room = (dataChannel.get(RoomChannel::class.java) as Room?)
        dataChannel.get(LiveModeChannel::class.java)
        widgetHost = host
        room?.let { roomValue ->
            val data = ServiceLocator3.getService(IGamePartnershipService::class.java)
            data.fetchRoomAnchorInfo(roomValue.getId(), AwS382S0200000_17_I1(this, dataChannel, 80))

            Unit
        } ?: kotlin.run {

            // This branch runs only when RoomChannel holds no room, and it reports a btn_show
            // event with the click params instead of fetching.
            val baseBuilder2: EventBuilder = EventFactory2.create("livesdk_gamepad_btn_show")
            baseBuilder2.withDataChannel(dataChannel)
            val params = buildClickParams()

            baseBuilder2.appendParams(params)
            baseBuilder2.report()
        }
        dataChannel.observeEvent(
            dataChannel.owner,
            GamePartnershipEntranceHide::class.java,
            AwS382S0200000_17_I1(host, dataChannel, 81)
        )
        // A single listener serves both keys.
        Try3.register("gamePartnershipFirstHideTask", hideTaskListener)
        Try3.register("gamepad_open_propsale_web", hideTaskListener)

        RedDotType2.ANCHOR_PARTNERSHIP.show(dataChannel)
    }

    override fun onClick(view: View?) {
        // The click event is reported before the debounce check, so every click is reported,
        // including ones that are then ignored.
        val event = EventFactory2.create("livesdk_gamepad_btn_click")
        event.withDataChannel(this.channel)
        event.appendParams(buildClickParams())
        event.report()
        // Ignore clicks that follow the previous one within 500 ms
        val uptimeMillis = SystemClock.uptimeMillis()
        // For example, with lastClickTime at 1000, a click at 1400 gives 400, which is under 500
        // and is ignored; a click at 1600 passes and becomes the new lastClickTime.
        if (uptimeMillis - this.lastClickTime < 500L) {
            return
        }
        this.lastClickTime = uptimeMillis
        val str = this.targetUrl
        if (!str.isNullOrEmpty()) {
            val itemHost = this.widgetHost
            val context: Context? = itemHost?.getContext()
            if (context != null) {
                val activity: Context? = ViewUtils.findActivity(context)
                if (activity != null) {
                    // The page opens at the bottom, with a height equal to the full screen height
                    // converted to dp, and carries the track params as query parameters.
                    val builder: UrlBuilderFacade = UrlBuilderFactory.create(this.targetUrl)
                    builder.setPosition("bottom")
                    builder.setHeight(ResourceUtils.pxToDp(ResourceUtils.getScreenHeight()).toInt(), SizeUnit.DP)
                    builder.appendQueryParams(buildTrackParams())
                    ServiceLocator3.getService(IHybridContainerService::class.java).openUrl(activity, builder.build().toString(), null)
                    // Returning here ensures only one page opens.
                    return
                }
            }
        }
        // This fallback runs when targetUrl is empty or no activity is found through the host, and
        // it opens the task page only if a game task config exists.
        if (view != null) {
            val context2: Context? = view.getContext()
            if (context2 != null && ServiceLocator3.getService(IGamePartnershipService::class.java).getGameTaskConfig() != null) {
                PageNavigator.open(ViewUtils.findActivity(context2), buildTrackParams())
            }
        }
    }

    override fun onHide() {
    }

    override fun onShow() {
    }

    override fun updateData(dataChannel: DataChannel) {
    }

    override fun onItemAction(host: ItemHost, dataChannel: DataChannel) {
        // Teardown mirrors onItemClicked: the channel registration, the disposables and both
        // listener keys.
        dataChannel.unregister(this)
        disposables.dispose()
        Try3.unregister("gamePartnershipFirstHideTask", hideTaskListener)
        Try3.unregister("gamepad_open_propsale_web", hideTaskListener)
    }

    fun buildClickParams(): Map<String, String> {
        val orgAccount = channel?.get(OrgAccountKey::class.java)
        // btn_type is game_props_sale only for taskMode 40 and game_anchor otherwise, and missing
        // task fields become empty strings.
        val pairs = arrayOf(
            kotlin.Pair("btn_name", "icon"),
            kotlin.Pair("btn_type", if (this.gameTask?.task?.taskMode == 40) "game_props_sale" else "game_anchor"),
            kotlin.Pair("user_type", "host"),
            kotlin.Pair("user_id", UserService.getInstance().user().getCurrentUserId().toString()),
            kotlin.Pair("user_country_code", ServiceLocator3.getService(IHostUser::class.java).getCurrentRegionCode()),
            kotlin.Pair("open_id", (gameTask?.salesCpsInfo?.openId ?: "")),
            kotlin.Pair("biz_id", (gameTask?.task?.idStr ?: "")),
            kotlin.Pair("product_link", (gameTask?.salesCpsInfo?.schema ?: "")),
            kotlin.Pair("click_id", this.clickId)
        )
        // The two arrays are joined and spread into mapOf, so if a key repeats, the later pair
        // wins.
        val result = mapOf(
            *(pairs + arrayOf(
                kotlin.Pair("live_type", (channel?.get(LiveModeChannel::class.java)
                    as LiveMode?)?.let { LiveTypeUtils.getLiveType(it) } ?: ""),
                kotlin.Pair("page_name", "live_detail"),
                kotlin.Pair("org_acc", orgAccount.toString()),
                kotlin.Pair("is_creator_code", this.isCreatorCode.toString()),
                kotlin.Pair("creator_code_type", creatorCodeType)
            ))
        )
        return result
    }

    fun buildTrackParams(): Map<String, String> {
        val pairs = arrayOf(
            kotlin.Pair("live_traffic_source", if (AdLogUtils.isFromAd(channel)) "ad" else "normal"),
            kotlin.Pair("is_host", "1"),
            kotlin.Pair("content_id", (room?.getId()).toString()),
            kotlin.Pair("is_landscape", "0"),
            kotlin.Pair("cps_click_id", clickId),
            kotlin.Pair("live_type", channel?.get(LiveModeChannel::class.java)
                ?.let { LiveTypeUtils.getLiveType(it as LiveMode) }.orEmpty())
        )
        val result = mapOf(*pairs)
        return result
    }

    fun buildPropSaleInfo(): PropSaleInfo? {
        // Only a taskMode 40 task with salesCpsInfo and a schema that passes the check below
        // yields a PropSaleInfo; every other case returns null.
        if (gameTask?.task?.taskMode != 40) {
            return null
        }
        val salesCpsInfo = this.gameTask?.salesCpsInfo ?: return null
        val originalLink = salesCpsInfo.schema
        return if (originalLink != null && !b0.LJJJJIZL(originalLink)) {
            val trackEventParams = SalesLinkBuilder.buildEventParams(this.gameTask!!, this.clickId, 0)
            // When a key appears in both maps, the sales event params override the track params,
            // because plus keeps the right-hand value.
            val mergedTrackParams = buildTrackParams() + trackEventParams
            val parseOriginalLink = SalesLinkBuilder.parseLink(originalLink)
            PropSaleInfo(
                originalLink,
                parseOriginalLink,
                salesCpsInfo.propSupplyWebViewMainTitle,
                salesCpsInfo.propSupplyWebViewSubTitle,
                null,
                mergedTrackParams
            )
        } else {
            null
        }
    }
}
