/*
 * Hosts the emote panel. On construction it inflates a layout holding a ViewPager2, reads an emote
 * limit from DataChannelGlobal, and observes EmoteBaseInformationListChannel, merging one or two
 * emote groups into allEmotes, which it then hands to EmotePanelState. Visibility changes and tab
 * selections send show events built from that list and from the Room in dataChannel, while hiding
 * stamps and flushes the performance tracker. EmoteTabHolder pages render the emotes. On detach
 * the view unregisters its page callback and calls s53 with itself, the same owner it passed to
 * w53 during init.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdk.dataChannel.EmoteBaseInformationListChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.performance.emote.EmotePerformanceTrackerViewModel
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import online.lihon.tiktok.R
import org.json.JSONObject

class EmoteBarView(
    context: Context,
    dataChannel: DataChannel?,
    enabled: Boolean,
    sourceProvider: SourceProvider,
    resourceProvider: ResourceProvider
) : ConstraintLayout(context), EmoteBarListener {
    val dataChannel: DataChannel? = dataChannel
    val enabled: Boolean = enabled
    val sourceProvider: PanelDataSource = resourceProvider
    /**
     * Built in init and shared with the tab holders. It receives emoteList from the channel
     * observer and enterFrom from the setter below.
     */
    val panelState: EmotePanelState
    val tabHolders: ArrayList<EmoteTabHolder> = ArrayList()

    /**
     * The setter keeps panelState.enterFrom in step but stores null there as "", while this field
     * keeps the null. reportTabShow falls back to "" itself.
     */
    var enterFrom: String? = ""
        set(value) {
            panelState.enterFrom = value ?: ""
            field = value
        }
    var pageListener: PanelListener? = null
    /**
     * The tracker is created on first read, which happens at the end of init, so this view always
     * holds an instance.
     */
    val performanceTracker: Lazy<EmotePerformanceTrackerViewModel?> =
        lazy { EmotePerformanceTrackerViewModel(context) }
    /**
     * Only the channel observer writes here, and it only appends. A second emission adds its
     * emotes after the first ones rather than replacing them.
     */
    private val allEmotes = kotlin.collections.ArrayList<EmoteModel>()
    /**
     * This is a read-only view of the same list, so it shows additions made after it was read.
     */
    val allEmotesList: List<EmoteModel>
        get() = allEmotes
    var pageChangeCallback: EmotePageChangeCallback? = null
    val viewPager: ViewPager2
    var visible: Boolean = false
    var emoteLimit: Int? = null
    var selectedEmote: EmoteModel? = null
    var sendShowEventFirst: Boolean = false
    var roomTag: String? = null

    init {
        panelState = EmotePanelState(dataChannel, sourceProvider, resourceProvider)

        ViewUtils.inflateInto(R.layout.i0y, ViewUtils.layoutInflater(context), this)

        viewPager = findViewById(R.id.view_pager) as ViewPager2

        apply {
            // The limit may be null when the key holds no value.
            emoteLimit = DataChannelGlobal.LLJJIJI.Rk0(EmoteLimitKey::class.java) as Int?
            DataChannelGlobal.LLJJIJI.B53(EmoteLimitKey::class.java)

            // Only lists of size 1 or 2 are merged. A null list or any other size leaves allEmotes
            // and panelState untouched. panelState gets the allEmotes object itself, so later
            // appends show there too.
            DataChannelGlobal.LLJJIJI.w53(EmoteBaseInformationListChannel::class.java, this) {
                when (it?.size) {
                    1 -> {
                        val emoteMap = it?.get(0)
                        emoteMap?.let {
                            allEmotes.addAll(it.emoteList)
                            panelState.emoteList = allEmotes
                        }
                    }
                    // A null entry in either slot is skipped and the other group is still added.
                    2 -> {
                        val emoteMap0 = it?.get(0)
                        if (emoteMap0 != null)
                            allEmotes.addAll(emoteMap0.emoteList)
                        val emoteMap1 = it?.get(1)
                        if (emoteMap1 != null)
                            allEmotes.addAll(emoteMap1.emoteList)
                        panelState.emoteList = allEmotes
                    }
                }
            }
        }
        getEmotePerformanceTracker()?.init()
        SystemClock.elapsedRealtime()
    }

    private fun getEmotePerformanceTracker(): EmotePerformanceTrackerViewModel? {
        return performanceTracker.value
    }

    /**
     * When shown, this sends the bar-show events and the tab-show event. When hidden, it only
     * records a timestamp on the tracker and calls q53.
     */
    fun onPanelVisibilityChanged(isVisible: Boolean, flag: Boolean) {
        if (isVisible) {
            val fansClubService = ServiceLocator.getService(IFansClubService::class.java)

            val isFansEntranceShown = fansClubService.vq2()

            val emoteList: List<EmoteModel> = allEmotes

            val global = DataChannelGlobal.LLJJIJI
            // The privilege bar event is sent only while RoomDataKey has a value.
            if (global.Rk0(RoomDataKey::class.java) != null) {
                val mutableMapOf = HashMap<String, String>()
                var showEntrance = global.Rk0(EnterFromKey::class.java) as String?
                val s: String = "comment"
                if (showEntrance == null) {
                    // default value
                    showEntrance = "comment"
                }
                // Both a missing and a blank entrance become "comment". For example, an
                // EnterFromKey of " " is reported as "comment".
                mutableMapOf["show_entrance"] = if (!showEntrance.isBlank()) showEntrance else s
                EmoteReporter.report(mutableMapOf)

                val createEvent = EventFactory.create("livesdk_privilege_emote_bar_show")
                createEvent.reset()
                createEvent.addParams(mutableMapOf)

                val emoteIds = ArrayList<String>()
                emoteList.forEach {
                    emoteIds.add(it.emoteId)
                }
                // The ids go in as the list's toString form, for example "[a, b]" for two emotes.
                createEvent.addParam(emoteIds.toString(), "privilege_emotes_label")
                createEvent.send()
            }

            sendShowEventFirst = false

            // report tab show
            val defaultTab = pageListener?.defaultTab ?: 2
            reportTabShow(defaultTab)

            val totalEmotesSize = allEmotes.size
            val jSONObject = JSONObject()
            // limit_emotes_size is always sent as 1. total_emotes_size is the merged count, for
            // example 12 when the groups held 7 and 5.
            LiveEventReporter.putParam(1, "limit_emotes_size", jSONObject)
            LiveEventReporter.putParam(totalEmotesSize, "total_emotes_size", jSONObject)
            EventSender.send("subscription_emote_panel_show", jSONObject)

            // The emote_bar event is sent only to viewers, never anchors, and only when the fans
            // club entrance is not shown.
            if (!isFansEntranceShown && !LiveViewUtils.isAnchor(dataChannel)) {
                EmoteReporter.reportEvent("emote_bar", null)
            }
            return
        }

        // This is the hidden path. The timestamp is set before q53 runs, matching the order
        // EmoteItemViewHolder uses.
        getEmotePerformanceTracker()?.let {
            it.LLJJ = System.currentTimeMillis()
        }
        getEmotePerformanceTracker()?.q53()
    }

    /**
     * Marks the panel visible and reports the newly selected tab.
     */
    override fun onTabSelected(tabType: Int) {
        visible = true
        reportTabShow(tabType)
    }

    /**
     * Notifies the listener first, then jumps without animation to the first holder whose tab type
     * matches.
     */
    fun scrollToEmoteTab(type: Int) {
        pageListener?.onTabSelected(type)
        viewPager.setCurrentItem(tabHolders.indexOfFirst { it.getTabType() == type }, false)
    }

    /**
     * The emote lists are copied first, so the event uses a snapshot. Type 2 becomes "fan_club", 3
     * becomes "super_fan", and any other type leaves tab_type out.
     */
    fun reportTabShow(type: Int) {
        val channel = dataChannel
        val showEntrance = enterFrom ?: ""
        val fansClubSticker = ArrayList(panelState.emoteList)
        val superFanSticker = ArrayList(panelState.subEmoteList)
        var tabType = ""
        when (type) {
            2 -> {
                tabType = "fan_club"
            }
            3 -> {
                tabType = "super_fan"
            }
            else -> {}
        }
        // Without a Room in the channel, nothing is reported.
        val room = channel?.Rk0(RoomChannel::class.java) as Room? ?: return

        val list = ArrayList<EmoteModel>().apply {
            addAll(fansClubSticker)
            addAll(superFanSticker)
        }
        // From the triple, first decides has_sub_tab (1 when above zero), second is the fans club
        // sticker count and third the customized count.
        val triple = EmoteReporter.countStickers(list)

        if ((triple.second as Number).toInt() >= 0) {
            val data = EventFactory.create("livesdk_comment_panel_fans_club_sticker_tab_show")
            data.addParam(showEntrance, "show_entrance")
            data.addParam(room.ownerUserId.toString(), "anchor_id")
            data.addParam(room.idStr, "room_id")
            data.addParam(if ((triple.first as Number).toInt() > 0) 1 else 0, "has_sub_tab")
            data.addParam(SubscribeUtils.getSubscribeState(), "subscribe_state")

            EmoteReporter.attachChannel(data, channel)

            data.addParam(triple.second, "fans_club_sticker_num")
            data.addParam(triple.third, "customized_fans_club_sticker_num")
            data.addParam(if (LiveViewUtils.isAnchor(channel)) "anchor" else "user", "user_type")
            if (!TextUtils.isEmpty(tabType)) {
                data.addParam(tabType, "tab_type")
            }
            data.send()
        }
    }

    /**
     * Clears visible and drops the page callback, so a later attach needs a fresh callback.
     */
    override fun onDetachedFromWindow() {
        visible = false

        pageChangeCallback?.let {
            viewPager.unregisterOnPageChangeCallback(it)
            pageChangeCallback = null
        }

        super.onDetachedFromWindow()

        DataChannelGlobal.LLJJIJI.s53(this)
    }
}
