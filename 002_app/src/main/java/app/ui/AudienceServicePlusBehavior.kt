/*
 * Runs a toolbar entrance button for the room owner's service preview. onAttach wires the views,
 * the two message listeners, channel and event-bus observers and a coroutine scope. It then fires
 * a preview request whose results go to listener objects, and it can also start a state controller
 * and a per-user profile session. onDetach undoes these pieces, clears pending handler work and
 * publishes the icon as not visible. showEntrance, reportEntranceHide and onDetach share
 * entranceShown and showStartTime, so show and hide analytics pair up; incoming member and
 * state-sync messages trigger a pin bubble or a hide report.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.live.network.combine.exp.LiveCombineRequestExp
import com.bytedance.android.live.room.SubscribeSuccessToastEvent
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsSmbStateServiceEnableSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbUserProfileEnableSetting
import com.bytedance.android.livesdk.dataChannel.PcsAudienceServicePlusIconVisibleChannel
import com.bytedance.android.livesdk.dataChannel.PcsAudienceServicePlusIconVisibleGlobalChannel
import com.bytedance.android.livesdk.dataChannel.PcsAudienceShoppingIconVisibleChannel
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.OptAvatarLargeUseSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePcsFixBusinessIconConflictSetting
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.android.livesdk.model.message.SMBStateSync
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
import java.util.concurrent.CancellationException
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * One instance acts as the toolbar item, the IM listener and the channel observer, so the same
 * object that is registered on attach is removed on detach.
 */
class AudienceServicePlusBehavior : ItemActions, ComponentTyped, OnIMMessageListener {
    
    var context: Context? = null
    /**
     * Read once at construction; its sign decides which handler onDetach uses, and it must agree
     * with how mainHandlerLazy was built.
     */
    val featureFlag = FeatureFlags52.value
    /**
     * Only used when featureFlag is non-negative; created on the first detach that needs it and
     * reused after that.
     */
    var mainHandler: Handler? = null
    /**
     * Built only for a negative featureFlag, which is the only case where onDetach dereferences it
     * with !!.
     */
    val mainHandlerLazy = if (featureFlag >= 0) null else LazyFactory.create(MainHandlerFactory())
    var room: Room? = null
    var entranceView: ButtonView? = null
    var iconView: LiveIconView? = null
    var lifecycleOwner: LifecycleOwner? = null
    var dataChannel: DataChannel? = null
    var previewSubscription: Disposable3? = null
    var coroutineScope: CoroutineScope2? = null
    var bubbleText: StyledTextView? = null
    var serviceView: ShareBackgroundLayout? = null
    /**
     * Created once per behavior; onDetach cancels and clears it but keeps the same object.
     */
    val imageRequest = ImageRequest5()
    var roomEntryHandler: LiveAdsRoomEntryHandler? = null
    var profileSession: RoomSession? = null
    /**
     * Zero means no pin bubble; a click reports has_pin_bubble only relative to a non-zero value
     * here.
     */
    var pinBubbleStartTime = 0L
    /**
     * Guards the one-time show reporting in showEntrance and is reset only by onDetach, so each
     * attach reports at most one show.
     */
    var entranceShown = false
    /**
     * Wall-clock milliseconds when the entrance was first made visible, and zero while it is not
     * being timed. showEntrance sets it, and reportEntranceHide and onDetach clear it.
     */
    var showStartTime = 0L
    /**
     * Kept so onDetach removes this listener from the same manager it was added to.
     */
    var messageManager: IMessageManager? = null

    override fun getComponentType() = 170

    override fun getTextRes(): Int? = null

    override fun getIconRes(): Int? = null

    /**
     * A refresh always restores the light styling, whatever theme was applied before.
     */
    override fun onRefresh() {
        applyLightTheme()
    }

    override fun applyLightTheme() {
        iconView?.apply {
            setIconAttr(R.attr.d_u)
            LJ()
        }
    }

    override fun applyDarkTheme() {
        iconView?.apply {
            setIconAttr(R.attr.d2k)
            setIconTintAttr(R.attr.f2k)
        }
    }

    override fun canShow() = true

    override fun onViewTouched(view: View?) = false

    override fun getDurationMs() = 500L

    override fun getLayoutMode() = ToolbarPosition.FIXED

    /**
     * Clears the show state first, so a later attach reports the show again, and then releases
     * everything onAttach acquired.
     */
    override fun onDetach(param: ToolbarContext?, kbt: ButtonView?) {
        entranceShown = false
        showStartTime = 0L
        messageManager?.removeMessageListener(this)
        messageManager = null
        previewSubscription?.dispose()
        previewSubscription = null
        roomEntryHandler?.active = false
        roomEntryHandler = null
        imageRequest.cancel()
        imageRequest.clear()
        // Takes the handler through the same path that featureFlag selected;
        // removeCallbacksAndMessages(null) drops every runnable and message posted through that
        // handler.
        val handler = if (featureFlag < 0) {
            mainHandlerLazy!!.value as Handler
        } else {
            mainHandler ?: Handler(Looper.getMainLooper()).also { mainHandler = it }
        }
        handler.removeCallbacksAndMessages(null)

        // Publishes the room id paired with false on the global and room channels, the counterpart
        // of the true published on attach.
        DataChannelGlobal.LLJJIJI.A53(PcsAudienceServicePlusIconVisibleGlobalChannel::class.java, room?.id to false)
        dataChannel?.k00(PcsAudienceServicePlusIconVisibleChannel::class.java, room?.id to false)
        DataChannelGlobal.LLJJIJI.s53(this)

        // The session is reset before it is released and then dropped, so a later click launches
        // its save job with a null session.
        profileSession?.resetState()
        profileSession?.release()
        profileSession = null
        // Cancelling the scope also cancels the sync and click-save jobs launched in it.
        coroutineScope?.also { CoroutineScopeFactory.cancel(it, null) }
        coroutineScope = null
        lifecycleOwner = null
    }

    /**
     * Fields are set before anything that reads them: the scope must exist before
     * createBehaviorPresenter, which returns null without it, and context and dataChannel must
     * exist before the entry handler.
     */
    override fun onAttach(param: ToolbarContext, bf: ButtonHolder) {
        context = param.context
        lifecycleOwner = param.lifecycleOwner
        dataChannel = param.dataChannel
        entranceView = bf

        coroutineScope = CoroutineScopeFactory.create(MainDispatcherHolder.dispatcher.plus(JobFactory.create()))
        // The room may be null; then room?.id.toString() yields the string "null" and sec is empty
        // for the cache lookup and the preview request.
        room = DataChannelGlobal.LLJJIJI.Rk0(RoomDataKey::class.java) as Room?
        
        dataChannel?.Rk0(UserIsAnchorChannel::class.java)
        
        // Registers for the two message types that onMessage handles; onDetach removes this
        // listener again.
        messageManager = dataChannel?.Rk0(MessageManagerKey::class.java) as IMessageManager?
        messageManager?.addMessageListener(MessageType2.MEMBER.getIntType(), this)
        messageManager?.addMessageListener(MessageType2.S_M_B_STATE_SYNC.getIntType(), this)

        // Views are looked up inside the button holder; a missing id leaves the field null, and
        // later safe calls then skip that view.
        iconView = bf.findViewById(R.id.zdj)
        bf.findViewById<View>(R.id.zd3)
        bubbleText = bf.findViewById(R.id.ze8)
        serviceView = bf.findViewById(R.id.xkj)

        roomEntryHandler = LiveAdsRoomEntryHandler(context, dataChannel)

        // Room fields are recorded only when the room has smb info; a missing industry type or
        // status falls back to "" and 0.
        val monitor = CounterMonitorHolder.monitor
        val currentRoom = room
        monitor.begin()
        if (currentRoom != null && currentRoom.smbInfo != null) {
            monitor.put("smb_industry_type", currentRoom.smbIndustryInfo?.type ?: "")
            monitor.put("smb_viewer_service_plus_status", currentRoom.smbInfo?.optInStatus ?: 0)
            monitor.put("smb_viewer_service_plus_entrance_show", PcsCheck.isEntranceShow(currentRoom))
        }

        // Counts as cohost only when the channel value equals true, so a null channel counts as
        // not cohost. Cohost shows the bubble text (0 is VISIBLE) and hides the service view (8 is
        // GONE); otherwise it is the reverse, with the old and new visibility handed to the
        // animator.
        val isCohost = dataChannel?.Rk0(CoHostKey::class.java) == true
        if (isCohost) {
            bubbleText?.apply {
                ViewUtils.setVisibility(this, 0)
                text = ResourceUtils.getString(2131858193)
            }
            serviceView?.apply {
                val oldVisibility = visibility
                visibility = 8
                VisibilityAnimator.animate(oldVisibility, 8, this)
            }
        } else {
            bubbleText?.let { ViewUtils.setVisibility(it, 8) }
            serviceView?.apply {
                val oldVisibility = visibility
                visibility = 0
                VisibilityAnimator.animate(oldVisibility, 0, this)
            }
        }

        // The toast subscription is tied to the lifecycle owner and is skipped when there is none.
        lifecycleOwner?.also { owner ->
            DataChannelGlobal.LLJJIJI.u53(this, owner, SubscribeSuccessToastEvent::class.java, SubscribeToastListener(this))
        }

        EventBus7.get().register(lifecycleOwner, ServicePlusEvent::class.java).observe(EventConsumer(this))

        val sec = room?.owner?.secUid ?: ""
        room?.ownerUserId
        val roomId = room?.id.toString()
        
        // Uses the first thumb URL when the setting is on and the first large URL otherwise; with
        // no owner or URL list the avatar is null.
        val avaUrl = if (OptAvatarLargeUseSetting.enable()) {
            room?.owner?.avatarThumb?.urls?.let { ListUtils3.first(it) as String? }
        } else {
            room?.owner?.avatarLarge?.urls?.let { ListUtils3.first(it) as String? }
        }
        
        val cache = ServiceManager.getService(IPcsService::class.java)
        // The cached bio state is only logged here and has no effect on the request below.
        val cachedState = cache?.sj()?.getBioCache(roomId, sec)
        
        CoreLogger.debug("PcsToolbarAudienceServicePlusBehavior", "service bio cache: $cachedState")

        // The request goes through the combined-request factory when the experiment enables this
        // path, and through the Retrofit PcsApi otherwise.
        val source = if (LiveCombineRequestExp.enableForRequest("/webcast/sub/smb/preview/")) {
            PreviewRequestFactory.instance.request("/webcast/sub/smb/preview/", PreviewRequestParams(sec, roomId))
        } else {
            RetrofitProvider.get()
            (RetrofitProvider.create(PcsApi::class.java) as PcsApi).getServicePlusPreview(sec, roomId)
        }

        // Under the registry lock, a subject seeded with the empty preview is created only if none
        // exists for this sec and room id, so repeated attaches reuse the subject. A null key
        // skips this step.
        PreviewRegistry.instance.also { reg ->
            synchronized(reg) {
                val key = PreviewRegistry.keyFor(sec, roomId)
                if (key != null) {
                    val entry = reg.entry(key)
                    if (entry.subject == null) {
                        entry.subject = PreviewSubjects.create(EmptyPreview.instance)
                    }
                }
            }
        }
        
        PreviewRegistry.store(sec, roomId, PreviewSeedB.instance)
        
        // The request is subscribed on the computation scheduler and its results are delivered on
        // IO. The disposable is kept so onDetach can stop it.
        previewSubscription = RequestBuilder5.build(source, "PcsToolbarAudienceServicePlusBehavior", "/sub/smb/preview/", null, 12)
            .subscribeOn(SchedulerProvider.computation())
            .observeOn(IoScheduler.io())
            .subscribe(
                PreviewSuccessListener(roomId, sec, avaUrl, this),
                PreviewErrorListener(sec, roomId)
            )

        DataChannelGlobal.LLJJIJI.A53(PcsAudienceServicePlusIconVisibleGlobalChannel::class.java, room?.id to true)

        // With this setting on, visibility is also published on the room channel and the shopping
        // icon channel is observed, so the two icons can react to each other.
        if (LivePcsFixBusinessIconConflictSetting.value) {
            dataChannel?.k00(PcsAudienceServicePlusIconVisibleChannel::class.java, room?.id to true)
            
            lifecycleOwner?.also { owner ->
                DataChannelGlobal.LLJJIJI.x53(this, owner, PcsAudienceShoppingIconVisibleChannel::class.java, ShoppingIconListener(this))
            }
        }

        // This path needs both the scope and a controller. The controller is first updated with
        // the room's opt-in status and active SKU count.
        if (LivePcsSmbStateServiceEnableSetting.value) {
            val scope = coroutineScope
            if (scope != null) {
                val controller = createBehaviorPresenter()
                if (controller != null) {
                    val info = room?.smbInfo
                    if (info != null) {
                        controller.update(info.optInStatus, info.activeSkuCount)
                    }
                    
                    // shouldShow is true only when matchesInitialShow passes and the shopping icon
                    // pair's second value is true. For example, a pair (roomId, true) keeps the
                    // entrance hidden even when the controller is active.
                    val shoppingIcon = DataChannelGlobal.LLJJIJI.Rk0(PcsAudienceShoppingIconVisibleChannel::class.java) as Pair<*, *>?
                    val shouldShow = DistributionTypeMapper.matchesInitialShow(shoppingIcon, "PcsToolbarAudienceServicePlusBehavior", "syncInitialShow", room) &&
                        shoppingIcon != null && (shoppingIcon.second as Boolean)
                    
                    if (controller.isActive() && !shouldShow) {
                        showEntrance()
                    }
                    
                    // The sync job is launched whether or not the entrance was shown, and it runs
                    // in the scope that onDetach cancels.
                    CoroutineLauncher.launch(scope, null, null, SmbSyncJob(controller, this, null), 3)
                }
            }
        }

        // Any missing precondition falls back to EmptyRoomSession, so a session object is always
        // attached and later released.
        room?.let { r ->
            val session: RoomSession = run {
                if (!LiveSmbUserProfileEnableSetting.value) {
                    return@run EmptyRoomSession.instance
                }
                val userId = UserIdProvider.currentUserId() ?: return@run EmptyRoomSession.instance
                val decisionService = ServiceManager.getService(ILiveDecisionService::class.java)
                    ?: return@run EmptyRoomSession.instance
                // Accepts only 1 to 20 ASCII digits that are not all zeros. For example, "00012"
                // passes, while "000", "12a" and a 21-digit id fall back.
                val config = LocalStoreConfig(0)
                // Only numeric user ids of 1 to 20 digits that are not all zeros get a profile store
                if (userId.length !in 1..20 || userId.all { it == '0' } || !userId.all { it in '0'..'9' }) {
                    return@run EmptyRoomSession.instance
                }
                // CancellationException extends RuntimeException, so it is rethrown first to avoid
                // swallowing cancellation. Other runtime failures and a null handle give the empty
                // session.
                val handle = try {
                    config.storeFactory.open("leadgen_profile_$userId")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: RuntimeException) {
                    null
                } ?: return@run EmptyRoomSession.instance
                val codec = config.codec
                val store = LocalStore(handle, codec, config.policy, CodecWrapper(codec.delegate), config.reporter)
                // The repository subscribes a listener to its own events before it is wrapped in
                // the session.
                val repository = ProfileRepository(store, ProfileParser(), ProfileMapper(), CounterState(0), DecisionServiceAdapter(decisionService))
                repository.events.subscribe(RepositoryListener(repository))
                ProfileRoomSession(repository, ProfileReader(userId), ProfileWriter(userId), ProfileCleaner(userId))
            }
            // Attaches with the room id and owner id; the stored session is used by onClick and
            // released by onDetach.
            session.attach(r.id, r.ownerUserId)
            profileSession = session
        }
    }

    /**
     * Returns null when the room or the scope is missing; the controller is keyed by the owner's
     * secUid (or "") and the room id string.
     */
    fun createBehaviorPresenter(): SmbStateController? {
        val r = room ?: return null
        val scope = coroutineScope ?: return null
        val roomId = r.id.toString()
        val factory = ServiceManager.getService(IPcsService::class.java)!!.nZ1().getStateFactory()
        val secUid = r.owner?.secUid ?: ""
        return factory.createStateController(secUid, roomId, scope)
    }

    /**
     * The avatar URL is built from the room currently in the global channel, not from the field.
     * Nothing is sent unless the service and the object it yields are both present.
     */
    fun pushPreviewInfo(action: String) {
        val sec = room?.owner?.secUid ?: ""
        room?.owner?.idStr
        val roomId = room?.id.toString()
        ServiceManager.getService(IPcsService::class.java)?.let {
            it.Gg()?.let {
                val room = DataChannelGlobal.LLJJIJI.Rk0(RoomDataKey::class.java) as Room?
                it.sendPreviewInfo(action, sec, roomId, mapOf("avatar" to PinCardUrlUtils.buildUrl(room)), false)
            }
        }
    }

    /**
     * The entrance counts as visible only when its visibility is 0. resetState runs on every call,
     * even when no event is sent.
     */
    fun reportEntranceHide(reason: String) {
        val entranceVisible = entranceView?.let { it.getVisibility() == 0 } ?: false
        val wasHidden = !entranceVisible
        entranceView?.resetState()

        // Skips only when the entrance is hidden, was never timed and the reason is not
        // preload_zero_sku. With preload_zero_sku a never-shown entrance still reports
        // shown_duration 0.
        if (wasHidden && showStartTime == 0L && reason != "preload_zero_sku") {
            return
        }

        val now = System.currentTimeMillis()
        // For example, a show at 1000 and a hide at 4000 give shown_duration 3000.
        val visibleMs = if (showStartTime == 0L) 0L else now - showStartTime

        // With no start time in the channel this defaults to 0, so time_since_mount becomes the
        // raw current time.
        val startMs = (dataChannel?.Rk0(StartTimeKey::class.java) as Long?) ?: 0L
        val sinceMountMs = now - startMs

        EventFactory2.create("ttlive_sub_perf_entrance_hide").also { event ->
            event.param(visibleMs, "shown_duration")
            event.param(sinceMountMs, "time_since_mount")
            event.param(reason, "hide_reason")
            event.send()
        }

        // After zeroing, a second hide without a new show sends nothing while the entrance stays
        // hidden, unless the reason is preload_zero_sku.
        showStartTime = 0L
    }

    fun reportEntranceEvent(actionName: String) {
        EventFactory2.create("livesdk_service_plus_entrance").also { event ->
            event.attachChannel(dataChannel)
            event.param(room?.ownerUserId, "anchor_id")
            event.param(room?.id, "room_id")
            event.param("live_detail_service_plus", "show_entrance")
            // The admin flag comes from the room's aggregation data when present and from the
            // channel user otherwise; user_type is moderator only when it is exactly true.
            val userAttr = room?.aggregationData?.audience?.userAttr
            val isAdmin = if (userAttr != null) {
                userAttr.isAdmin
            } else {
                (dataChannel?.Rk0(RoomUserChannel::class.java) as User?)?.userAttr?.isAdmin
            }
            event.param(if (isAdmin == true) "moderator" else "audience", "user_type")
            val global = DataChannelGlobal.LLJJIJI
            // is_opt_in defaults to 0 and live_action_type defaults to "" when the exchange data
            // is absent.
            event.param((global.Rk0(DataChannelKey::class.java) as ExchangeEventData?)?.holder?.optInState ?: 0, "is_opt_in")
            event.param(actionName, "action_type")
            event.param((global.Rk0(DataChannelKey::class.java) as ExchangeEventData?)?.source?.liveActionType ?: "", "live_action_type")
            // Only "show" adds show_latency and only "click" adds click_time; both are measured
            // from the channel start time, which defaults to 0.
            if (actionName == "show") {
                val now = System.currentTimeMillis()
                val startTime = (dataChannel?.Rk0(StartTimeKey::class.java) as Long?) ?: 0L
                event.param(now - startTime, "show_latency")
            }
            if (actionName == "click") {
                val now = System.currentTimeMillis()
                val startTime = (dataChannel?.Rk0(StartTimeKey::class.java) as Long?) ?: 0L
                event.param(now - startTime, "click_time")
                // The condition given to check is true when the bubble started at most 8000 ms
                // before now. For example, a bubble at 10000 and a click at 15000 qualify, while a
                // click at 19000 does not.
                event.param(if (ViewUtils4.check(pinBubbleStartTime != 0L && System.currentTimeMillis() - pinBubbleStartTime <= 8000L)) 1 else 0, "has_pin_bubble")
            }
            event.send()
        }
    }

    /**
     * Repeated calls only reassert visibility; the timer starts only when not already timing, and
     * the reporting block runs once per attach.
     */
    fun showEntrance() {
        val holder = entranceView ?: return
        
        if (holder.getVisibility() != 0) {
            holder.setVisibility(0)
        }

        if (showStartTime == 0L) {
            showStartTime = System.currentTimeMillis()
        }

        if (!entranceShown) {
            if (showStartTime == 0L) {
                showStartTime = System.currentTimeMillis()
            }
            
            reportEntranceEvent("show")
            CounterMonitorHolder.monitor.put("smb_viewer_service_plus_entrance_show", true)
            
            // The tracker is optional. The event carries this object's hashCode, value 8, the time
            // elapsed since the channel start time and a sample rate of 0.01.
            LoggerFactory3.tracker()?.also { tracker ->
                val id = hashCode()
                val value = 8
                val now = System.currentTimeMillis()
                val startTime = (dataChannel?.Rk0(StartTimeKey::class.java) as Long?) ?: 0L
                val elapsed = now - startTime
                
                val params = LinkedHashMap<String, Any?>()
                
                val event = AnalyticsEvent(id, value, elapsed, "comment_left", params).apply {
                    this.sampleRate = 0.01
                }
                tracker.track("ServicePlusAudienceEntranceInLive", event)
            }

            val json = JSONObject()
            JsonParamUtils.put("show_entrance", "live_detail_service_plus", json)
            AllInOneReporter.report("allinone_entrance_show", json)

            // Setting the flag after the reports keeps later calls from repeating them or calling
            // handleRoomEntry again.
            entranceShown = true
            roomEntryHandler?.handleRoomEntry()
        }
    }

    /**
     * Skipped for a null room or when the shown map already has the owner id as a string; for
     * example, owner 42 is keyed "42".
     */
    fun showPinBubble(targetRoom: Room?, dc: DataChannel?) {
        if (targetRoom == null) return
        val h5 = LiveSettings5.h5
        val map = h5.getShownMap()
        val uid = targetRoom.ownerUserId

        if (!map.containsKey(uid.toString())) {
            val text = ResourceUtils.getString(2131858206)
            val activeGuide = GuideType.VIEWER_GUIDE_MODERATOR_SERVICE_PLUS_PIN
            
            val manager = TooltipManager.instance
            // The bubble is anchored on the entrance's content view, which is null when there is
            // no entrance view.
            manager.show(BubbleTask(BubbleBuilder(entranceView?.contentView).apply {
                this.text = text
                onClick = PinBubbleClickListener(this@AudienceServicePlusBehavior, targetRoom)
            }), activeGuide, dc)
        }
    }

    /**
     * Pushes preview info, reports the click and bumps both the per-app-session and total click
     * counters.
     */
    override fun onClick(view: View?) {
        pushPreviewInfo("live_detail_service_plus")
        reportEntranceEvent("click")

        CounterMonitorHolder.monitor.also {
            it.increment(1, "smb_viewer_service_plus_click_count_app_session")
            it.increment(1, "smb_viewer_service_plus_click_count")
        }

        // The session is captured before launch, so onDetach nulling the field does not change the
        // reference the running save job holds.
        val session = profileSession
        coroutineScope?.also { CoroutineLauncher.launch(it, CoroutineDispatchers.background, null, ClickSaveJob(session, null), 2) }
    }

    override fun messageListenerBizTag() = "PcsToolbarAudienceServicePlusBehavior"

    override fun messageListenerType() = IMListenerType.SYNC

    /**
     * A member message with action 20 or 5 and admin permission 18 equal to 1 shows the pin
     * bubble. A state sync with an active SKU count of exactly 0 reports a hide, a null smbInfo
     * skips it, and other message types are ignored.
     */
    override fun onMessage(msg: IMessage?) {
        when (msg) {
            is MemberMessage -> {
                if (msg.action == 20 || msg.action == 5) {
                    val perms = msg.adminPermissions
                    if (perms != null && perms.containsKey(18) && perms[18] == 1) {
                        showPinBubble(room, dataChannel)
                    }
                }
            }
            is SMBStateSync -> {
                if (msg.smbInfo?.activeSkuCount == 0L) {
                    reportEntranceHide("room_message_zero_sku")
                }
            }
        }
    }
}
