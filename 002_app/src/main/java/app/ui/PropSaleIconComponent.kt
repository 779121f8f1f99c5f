/*
 * Puts a game icon on a live-room toolbar and opens either a prop-sale web card or a game detail
 * page for the task stored in the data channel. onAttach captures the context, data channel,
 * lifecycle owner and room, registers for a named JS event, observes two channels and preloads the
 * prop-sale card at once. A click fetches and caches the user's age info on first use, checks it
 * against the task's age limit and routes to the right page, then reports a click event. onDetach
 * sets isDetached, which stops later JS events and openGameDetail calls from acting.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.browser.IHybridContainerManageService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.event.GamePartnershipEntranceHide
import com.bytedance.android.livesdk.event.PartnershipPromoteGameCardShowChannel
import com.bytedance.android.livesdk.game.model.BriefGameTask
import com.bytedance.android.livesdk.game.model.UserInfo
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.net.URLDecoder

import liveinfo.AnchorIdProvider

import online.lihon.tiktok.R

import org.json.JSONObject

class PropSaleIconComponent(val featureEnabledCache: Boolean) :
    ItemActions,
    ComponentTyped,
    BattleStateListener {

    /**
     * Set by onAttach/onDetach and checked in onEvent and openGameDetail, so callbacks that arrive
     * after detach do nothing.
     */
    var isDetached = false
    var context: Context? = null
    var dataChannel: DataChannel? = null
    var lifecycleOwner: LifecycleOwner? = null
    var room: Room? = null
    var isPinned = false

    /**
     * Null until the first click's requestGameInfo callback fills it; later clicks reuse it
     * without a new request.
     */
    var userInfo: UserInfo? = null

    var iconView: LiveIconView? = null
    var badgeView: AnimatedTextView? = null

    var pendingJob: JobHandle? = null
    var secondaryPendingJob: JobHandle? = null

    override fun getComponentType(): Int? = 165

    override fun getLayoutMode() = ToolbarPosition.FIXED

    override fun getIconRes(): Int? = null

    override fun getTitleRes(): Int? = null

    override val durationMs: Long
        get() = 500L

    /**
     * Unregisters the same event name registered in onAttach, so onEvent stops receiving it.
     */
    override fun onDetach(toolbar: ToolbarContext, button: ButtonView) {
        isDetached = true
        EventBus5.unregister("gamepad_open_propsale_web", this)
        (ServiceLocator7.getService(IHybridContainerManageService::class.java))?.setComponentDetached(true)
        // The two pending jobs are cancelled and cleared only when this host flag is on; otherwise
        // they are left as they are.
        if (ServiceLocator7.getService(IHostAction::class.java).isPartnershipNewAttrPointEnable()) {
            pendingJob?.cancel()
            pendingJob = null
            secondaryPendingJob?.cancel()
            secondaryPendingJob = null
        }
    }

    override fun onAttach(toolbar: ToolbarContext, toolbarView: ToolbarView) {
        isDetached = false
        this.context = toolbar.context
        this.dataChannel = toolbar.dataChannel
        this.lifecycleOwner = toolbar.lifecycleOwner
        // A channel value of another type gives null here, and every room-based path then returns
        // early.
        this.room = dataChannel?.get(RoomChannel::class.java) as? Room
        EventBus5.register("gamepad_open_propsale_web", this)

        // The Play/Games hint shows only when featureEnabledCache is false, and is deferred until
        // the channel is ready.
        if (!featureEnabledCache) {
            LayerConstants.runWhenReady(dataChannel) {
                toolbarView.showHint(message = "Play", title = "Games")
            }
        }

        this.iconView = toolbarView.findViewById(R.id.kd3)
        this.badgeView = toolbarView.findViewById(R.id.j7_)

        // Each time the promote-card channel fires, the prop-sale card is preloaded again, bound
        // to the lifecycle owner.
        dataChannel?.observe(
            lifecycleOwner ?: null,
            PartnershipPromoteGameCardShowChannel::class.java
        ) {
            showPropSaleWeb()
        }
        dataChannel?.observe(
            lifecycleOwner ?: null,
            GamePartnershipEntranceHide::class.java
        ) {
            iconView?.let { ViewUtils.setVisibility(it, View.GONE) }
        }
        // Compared with == false, so a missing key (null) leaves the badge visible; only an
        // explicit false hides it.
        val isCoHostOff = dataChannel?.get(CoHostKey::class.java) == false
        if (isCoHostOff) {
            badgeView?.let { ViewUtils.setVisibility(it, View.GONE) }
        }

        iconView?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.eqq))
        iconView?.refreshIcon()
        // Preloads straight away so the card is ready before any click; returns quietly if no task
        // is in the channel yet.
        showPropSaleWeb()
    }

    /**
     * Returns null unless the task is a prop-sale task with a non-blank schema, and otherwise
     * merges the shared event params with the link builder's task-specific params for the given
     * scene.
     */
    fun buildPropSaleWebInfo(task: BriefGameTask, scene: Int): PropSaleInfo? {
        if (!isPropSaleTask(task)) return null
        val salesCpsInfo = task.salesCpsInfo ?: return null
        val schema = salesCpsInfo.schema ?: return null
        if (schema.isBlank()) return null
        val linkBuilder: SalesLinkBuilder = SalesLinkBuilder
        val clickId = linkBuilder.clickId
        val baseParams = buildEventParams()
        // Link-builder params are added after the base params, so on a duplicate key the
        // task-specific value is the one kept.
        val params = MapUtils2.plus(
            baseParams,
            linkBuilder.buildParams(task, clickId, scene)
        )
        return PropSaleInfo(
            schema = schema,
            bizType = linkBuilder.getBizType(schema),
            title = salesCpsInfo.propSupplyWebViewMainTitle,
            subTitle = salesCpsInfo.propSupplyWebViewSubTitle,
            extraParams = null,
            params = params
        )
    }

    companion object {
        @JvmStatic
        fun isPropSaleTask(task: BriefGameTask): Boolean {
            // Task mode 40 is the prop-sale task type
            val isTaskMode40 = task.task?.taskMode == 40
            if (!isTaskMode40) return false
            
            // A mode-40 task still counts as prop-sale only if it carries sales info with a
            // non-blank schema.
            val salesInfo = task.salesCpsInfo ?: return false
            val schema = salesInfo.schema
            return !schema.isNullOrBlank()
        }
    }

    /**
     * Shows the partnership tip only when both ages are positive and the task's limit is higher.
     * With a limit of 18 and a user minimum of 16 the tip shows. With a user minimum of 0, or no
     * limit, the detail opens.
     */
    fun checkAgeAndOpen() {
        val ctx = context ?: return
        val service = ServiceLocator7.getService(IGamePartnershipService::class.java)
        val currentTask = dataChannel?.get(BriefGameTaskSetting::class.java) as? BriefGameTask ?: return
        
        val minAndroidAge = currentTask.task?.androidAgeLimit ?: 0
        val userMinAge = userInfo?.minAge ?: 0

        if (minAndroidAge > 0 && userMinAge > 0 && minAndroidAge > userMinAge) {
            service.showPartnershipTip(ctx, "user", "game_live")
        } else {
            openGameDetail(currentTask)
        }
    }

    /**
     * Needs an Activity behind the context. When the detail sheet's callback runs, it preloads the
     * prop-sale card again.
     */
    fun openLiveGamePage() {
        val ctx = context ?: return
        val activity = ContextUtils.getActivity(ctx) ?: return
        ServiceLocator7.getService(IGamePartnershipService::class.java)
            .showGameDetailSheet(activity, "user", "game_live") {
                showPropSaleWeb()
            }
    }

    /**
     * Values absent from the room or task become the string "null" through toString (request_id,
     * game tag fields, header image), except fields wrapped in orEmpty or "?: \"\"", which become
     * empty.
     */
    fun buildEventParams(): Map<String, String> {
        val task = dataChannel?.get(BriefGameTaskSetting::class.java) as? BriefGameTask
        val isAd = AdLogUtils.isAdTraffic(dataChannel)
        return MapUtils2.mapOf(
            "scene" to "0",
            "promote_task_type" to "1",
            "live_traffic_source" to if (isAd) "ad" else "normal",
            "is_host" to "0",
            "request_id" to room?.requestId.toString(),
            "action_type" to AnchorIdProvider.getActionType(),
            "enter_method" to AnchorIdProvider.getEnterMethod(),
            "enter_from_merge" to AnchorIdProvider.getEnterFromMerge(),
            "content_id" to room?.id.toString(),
            "room_id" to room?.id.toString(),
            "host_id" to AnchorIdProvider.getAnchorId().toString(),
            "is_landscape" to if (featureEnabledCache) "0" else "1",
            "popup_follow_activity_ui" to "0",
            "is_pin" to if (isPinned) "1" else "0",
            "page_from" to "icon",
            "live_type" to (dataChannel?.get(LiveModeChannel::class.java) as? LiveMode)?.let { LiveModeUtils.getLiveType(it) }.orEmpty(),
            "task_id" to (task?.task?.idStr ?: ""),
            "game_id" to (task?.task?.gameIdStr ?: ""),
            "game_tag_id" to task?.briefGame?.gameTagId.toString(),
            "game_tag_name" to task?.briefGame?.gameTagName.toString(),
            "header_image_url" to task?.briefGame?.headerImageUrl.toString(),
            "log_extra" to (task?.logExtra ?: ""),
            "extra_params" to (task?.extraParams ?: "")
        )
    }

    /**
     * Scene is 0 when featureEnabledCache is true, else 1. The preload runs only if the room has
     * an id and the service returns partnership room info for it.
     */
    fun showPropSaleWeb() {
        val ctx = context ?: return
        val task = dataChannel?.get(BriefGameTaskSetting::class.java) as? BriefGameTask ?: return
        val scene = if (featureEnabledCache) 0 else 1
        val propSaleInfo = buildPropSaleWebInfo(task, scene) ?: return
        
        room?.id?.let { roomId ->
            val gameInfo = ServiceLocator7.getService(IGamePartnershipService::class.java)
            gameInfo.getPartnershipRoomInfo(roomId)?.preload(ctx, propSaleInfo)
        }
    }

    fun openGameDetail(task: BriefGameTask) {
        if (isDetached) return
        val ctx = context ?: return
        // Prop-sale tasks go to the pin card and all other tasks go to the game detail schema.
        if (isPropSaleTask(task)) {
            val propSaleRoomId = room?.id ?: return
            val gameInfo = ServiceLocator7.getService(IGamePartnershipService::class.java)
            val pinCard = gameInfo.getPartnershipRoomInfo(propSaleRoomId) ?: return
            // When the feature flag is off, the open is not done here. A queued ActionRequest
            // carries a PinDelayTask holding this component, the task, the elapsed-realtime token
            // and the pin card.
            if (!featureEnabledCache) {
                val downgradeTapToken = SystemClock.elapsedRealtime()
                val actionList = SimpleActionList.getInstance()
                val request = ActionRequest(1)
                request.callback = PinDelayTask(this, task, downgradeTapToken, pinCard)
                actionList.enqueue(request)
            } else {
                // Only reached when featureEnabledCache is true, so scene is always 0 on this
                // branch.
                val scene = if (featureEnabledCache) 0 else 1
                buildPropSaleWebInfo(task, scene)?.let { pinCard.open(ctx, it) }
            }
        } else {
            task.gameDetailPageSchema?.let { baseSchema ->
                val schemaBuilder = UrlBuilderFactory.create(baseSchema)
                val params = buildEventParams()
                // Only keys missing from the schema are added, so a parameter already in
                // gameDetailPageSchema keeps its own value.
                for ((key, value) in params) {
                    if (!schemaBuilder.hasParam(key)) {
                        schemaBuilder.addParam(key, value)
                    }
                }
                val gameInfo = ServiceLocator7.getService(IGamePartnershipService::class.java)
                val reporter = gameInfo.getGameDataReporter()
                reporter?.openSchema(ctx, schemaBuilder.build().toString(), MapUtils2.emptyMap())
            }
        }
    }

    override fun onViewTouched(view: View?) = false

    override fun resetIcon() {
        iconView?.setIconAttr(R.attr.dda)
        iconView?.refreshIcon()
    }

    override fun showActiveIcon() {
        iconView?.apply {
            setIconAttr(R.attr.dwx)
            setIconTintAttr(R.attr.f2k)
        }
    }

    override fun onRefresh() {
        resetIcon()
    }

    override fun canShow() = true

    /**
     * Acts only on the named event while attached, and only for prop-sale tasks; openGameDetail
     * then checks isDetached again.
     */
    override fun onEvent(event: JsEvent) {
        if (event.eventName == "gamepad_open_propsale_web" && !isDetached) {
            val task = dataChannel?.get(BriefGameTaskSetting::class.java) as? BriefGameTask ?: return
            if (!isPropSaleTask(task)) return
            openGameDetail(task)
        }
    }

    override fun onClick(view: View?) {
        val ctx = context
        val currentRoom = room
        val channel = dataChannel
        if (ctx != null && currentRoom != null && channel != null) {
            // The first click fetches user info and always goes through the age check. Later
            // clicks with a minimum age of zero or less skip the check and open the live game
            // sheet.
            if (userInfo == null) {
                ServiceLocator7.getService(IGamePartnershipService::class.java)
                    .requestGameInfo(ctx, currentRoom, channel) { info ->
                        userInfo = info
                        checkAgeAndOpen()
                    }
            } else {
                if ((userInfo?.minAge ?: 0) <= 0) {
                    openLiveGamePage()
                } else {
                    checkAgeAndOpen()
                }
            }
        }

        // With featureEnabledCache true, landscape is 1 and fullscreen is 0; with it false,
        // landscape is 0 and fullscreen is 1.
        val landscape = if (featureEnabledCache) 1 else 0
        val fullscreen = landscape xor 1
        
        val linkBuilder: SalesLinkBuilder = SalesLinkBuilder
        val c = dataChannel
        // The click event is reported whenever a data channel exists, even if the open path above
        // returned early for lack of context or room.
        if (c != null) {
            val task = c.get(BriefGameTaskSetting::class.java) as? BriefGameTask
            val isAd = AdLogUtils.isAdTraffic(c)
            val b2 = linkBuilder.isAttributed(task)
            val creatorCode = task?.creatorCode
            val codeValue = creatorCode?.creatorCode
            val activityId = creatorCode?.activityId
            var codeType = ""
            var isCreatorCode = 0
            // The creator-code flag and type are set only when both the code and the activity id
            // are non-empty; otherwise they stay 0 and "".
            if (!codeValue.isNullOrEmpty() && !activityId.isNullOrEmpty()) {
                isCreatorCode = 1
                codeType = linkBuilder.getCreatorCodeType(task?.creatorCode?.rewardType)
            }

            val str2 = task?.briefGame?.name ?: ""
            EventFactory.create("livesdk_gamepad_btn_click").apply {
                withDataChannel(c)
                param(if (isAd) "ad" else "normal", "live_traffic_source")
                param("live_detail", "page_name")
                param("icon", "btn_name")
                // btn_type uses the raw mode-40 check, not isPropSaleTask, so a mode-40 task
                // without a schema is still reported as game_props_sale.
                param(if (task?.task?.taskMode == 40) "game_props_sale" else "game_anchor", "btn_type")
                param(b2, "attribution")
                param(fullscreen, "is_fullscreen")
                param("user", "user_type")
                param(UserService.getInstance().user().getCurrentUserId().toString(), "user_id")
                param(ServiceLocator7.getService(IHostUser::class.java).getCurrentRegionCode(), "user_country_code")
                param(task?.salesCpsInfo?.openId ?: "", "open_id")
                param(task?.task?.idStr ?: "", "biz_id")
                param(linkBuilder.getBizType(task?.salesCpsInfo?.schema), "biz_type")
                param(task?.salesCpsInfo?.schema ?: "", "product_link")
                param(linkBuilder.clickId, "click_id")
                param(AnchorIdProvider.getAnchorId().toString(), "host_id")
                param(AnchorIdProvider.getAnchorId().toString(), "author_id")
                param(AnchorIdProvider.getContentId().toString(), "content_id")
                param(task?.task?.idStr ?: "", "task_id")
                param(task?.task?.idStr ?: "", "game_task_id")
                param(task?.task?.gameIdStr ?: "", "game_id")
                param(str2, "game_name")
                param(isCreatorCode, "is_creator_code")
                param(codeType, "creator_code_type")
                val logExtra = task?.logExtra
                try {
                    // A null logExtra becomes the text "null". Any decode or JSON parse failure is
                    // caught and the Result value is dropped, so the event still reports without
                    // the extra fields.
                    appendJson(JSONObject(URLDecoder.decode(logExtra.toString(), "UTF-8")))
                    Result2.constructor_impl(this)
                } catch (th: Throwable) {
                    Result2.constructor_impl(ResultFailure(th))
                }
                param(System.currentTimeMillis(), "event_time")
            }.report()
        }
    }
}
