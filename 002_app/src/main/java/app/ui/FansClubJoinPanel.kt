/*
 * Preloads the fans club join panel as a web card and keeps the data that the panel's Lynx view is
 * later refreshed with. onLiveTypeChanged uses the experiment group and the audio flag to decide
 * whether to call preloadJoinPanel. preloadJoinPanel registers the card, preloads it
 * asynchronously and then requests the anchor's join task info. A failed or non-zero-status
 * response leaves a mock marker in mockData. updateLynxData pushes initial data, preload status
 * and mock status into the Lynx view, but only after the caller has set lynxContainer,
 * isDataLoaded and isViewReady.
 */
package app.ui

import android.net.Uri
import android.text.TextUtils
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings
import com.bytedance.android.livesdk.livesetting.level.FansClubPreloadTaskPageSetting
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.api.FansClubApi
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.lynx.tasm.LynxView
import com.lynx.tasm.TemplateData
import java.util.LinkedHashMap
import kotlin.Pair
import org.json.JSONObject

class FansClubJoinPanel(@JvmField val dataChannel: DataChannel?) {
    @JvmField
    var lynxContainer: KitView? = null
    @JvmField
    var isViewReady = false
    @JvmField
    var isDataLoaded = false

    /**
     * Set only by the task-info callbacks on failure; stays null after a successful response.
     */
    @JvmField
    var mockData: Pair<Int, String>? = null

    @JvmField
    var preloadInfo: PanelPreloadInfo? = null
    @JvmField
    var preloadUri: Uri? = null
    /**
     * Fixed at construction: 0 whenever the V2 panel is enabled, otherwise the preload setting's
     * group; only groups 1 and 2 ever trigger a preload.
     */
    @JvmField
    val expGroup = if (!FansClubPanelV2Settings.enableFansClubPanelV2()) {
        FansClubPreloadTaskPageSetting.value
    } else {
        0
    }
    @JvmField
    var liveType: String? = ""

    fun onLiveTypeChanged(currentLiveType: String, isAudio: Boolean) {
        // preloadJoinPanel sets the priority to 0, so once a preload has run this returns early
        // and liveType is no longer updated.
        if ((preloadInfo?.priority ?: -1) > -1) {
            return
        }
        liveType = currentLiveType
        // Group 1 preloads only for non-audio rooms and group 2 only for audio rooms; any other
        // group never preloads from here.
        when (expGroup) {
            1 -> {
                if (!isAudio) {
                    preloadJoinPanel()
                }
            }
            2 -> {
                if (isAudio) {
                    preloadJoinPanel()
                }
            }
        }
    }

    fun preloadJoinPanel() {
        val liveTypeParam = liveType ?: ""
        val bundleMap = LinkedHashMap<String, String>().apply {
            put("prerender", "1")
            put("enable_prefetch", "0")
            put("spark_perf_biz", "JoinFansClubBiz")
            put("prerender_exp_group", expGroup.toString())
        }
        val params = SchemaParams(
            liveType = liveTypeParam,
            canGetFansClub = true,
            isOwner = false,
            animationType = AnimationType.FANS_CLUB_ANIM_PLUS_TO_ONE_UNKOWN
        )
        val uri = UriProtector.parse(FansClubSchemaHelper.buildUrl(params, bundleMap))
        preloadUri = uri
        val info = PanelPreloadInfo(uri)
        preloadInfo = info
        val biz = "JoinFansClubBiz"
        CardRegistry
            .registerCard(
                CardConfig().apply {
                    enabled = true
                    name = biz
                    type = 1
                    // When the registry binds a view, it is stored on this preload's info object,
                    // which the preload callback also holds.
                    action = { _, kitView -> info.bindLocalView(kitView) }
                    factory = { SparkWebViewProvider.provide() }
                    reuse = true
                    prefetch = false
                },
                false
            )
        // Marked before preloading starts, so an onLiveTypeChanged call during the async preload
        // already sees it as done.
        info.priority = 0
        val schema = (uri?.toString() ?: "").encode()
        CardRegistry
            .preloadCard(
                schema = schema,
                biz = biz,
                context = SparkContext().apply {
                    setUrl(schema)
                },
                callback = JoinPanelPreloadCallback(info),
                isAsync = true,
            )
        val channel = dataChannel
        val room = channel?.to(
            RoomChannel::class.java
        ) as Room?
        val anchorId = room?.owner?.secUid ?: return
        val channel2 = dataChannel
        val room2 = channel2?.to(
            RoomChannel::class.java
        ) as Room?
        val roomId = (room2?.id ?: 0L).toString()
        val joinPanelTaskDataCurrentTime = System.currentTimeMillis()
        RetrofitProvider.create(FansClubApi::class.java).getJoinFansTaskInfo(
            anchorId,
            roomId,
            "true",
        ).compose(
            EmptyObserver<JoinFansTaskPreloadResponse>()
        ).subscribe(
            { response ->
                val body = response.body()
                // A null body counts as status -1, so both a missing body and any non-zero status
                // set the mock marker.
                if ((body?.statusCode ?: -1) != 0) {
                    mockData = Pair(0, "mocked_data")
                }
            },
            { it: Throwable? ->
                mockData = Pair(0, "mocked_data")
            },
        )
    }

    fun mockDataStatus(): Int {
        if (mockData != null) {
            val pair: Pair<Int, String>? = mockData
            // Non-null here because the null case takes the other branch; with the values this
            // class sets, the status is 0 in both branches.
            return pair?.first!!
        } else {
            return 0
        }
    }

    fun initialDataJson(): JSONObject {
        // A null mockData and an empty second value both give an empty object; otherwise the
        // second value is parsed as JSON text.
        if (TextUtils.isEmpty(mockData?.second ?: "")) {
            return JSONObject()
        }
        return JSONObject(mockData?.second)
    }

    fun updateLynxData() {
        if (isDataLoaded && isViewReady) {
            // Both flags must be true and a container must be set; until then calls do nothing, so
            // the caller has to call again once the last of the three is ready.
            val container: KitView = this.lynxContainer ?: return
            val templateData: TemplateData = TemplateData()
            templateData.put("initial_data", initialDataJson())
            templateData.put("preload_status", preloadInfo?.priority ?: 0)
            templateData.put("mock_data_status", mockDataStatus())
            templateData.put("data_source_type", "update_data")
            // Only Lynx-backed containers receive the update; other kit views are left as they
            // are.
            if (container is LynxKitView) {
                (container as LynxView).updateData(templateData)
            }
        }
    }
}
