/*
 * Manages a horizontally scrolling row of short-touch entrance views in a recyclable live-room
 * widget. Entries are inserted into or removed from `container` while the `items` list and
 * per-entry sessions are updated alongside. Entrance widths are animated between a 40dp collapsed
 * size and a requested expanded size. A non-forced expansion request is parked in `itemMap` as an
 * ExpandState and handed to GuideDataChannelHelper, and a shrink removes that state and notifies
 * consumption. onLoad must run before entries are added or removed, since it creates the lists and
 * wires observers and the shared tracker; onUnload reverses this, reporting open sessions and
 * clearing all state.
 */
package com.bytedance.android.livesdk.shorttouch.ui

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.ui.AvoidConflictNotifier
import app.ui.ChannelKey
import common.ConstraintLayoutParams
import app.ui.ElapsedTimeWrapper
import common.EventBus5
import app.ui.EventFactory
import app.ui.ExpandOnActivateCallback
import app.ui.ExpandOnFrequencyFailCallback
import app.ui.ExpandOnInactivateCallback
import app.ui.ExpandOwner
import app.ui.ExpandResult2
import app.ui.ExpandResultHandler
import common.ExpandState
import app.ui.ForceShrinkEventSender
import app.ui.GuideDataChannelHelper
import common.JsEvent
import app.ui.LiveModeExtractor
import app.ui.Logger13
import common.ResourceUtils
import app.ui.ScrollToViewAction
import app.ui.ServiceLocator7
import common.ShortTouchAnimListener
import common.ShortTouchAnimUpdateListener
import common.ShortTouchEventListener
import app.ui.ShortTouchExpandInfo
import common.ShortTouchMessageListener
import app.ui.ShortTouchModel
import common.ShortTouchReporter
import app.ui.ShortTouchScrollListener
import common.ShortTouchSessionMap
import common.ShortTouchTrackerHolder
import app.ui.ShortTouchUtils
import app.ui.ShortTouchVisibilityHelper
import app.ui.ShortTouchWidgetCallback
import app.ui.ThemeHelper
import app.ui.TouchSlotState
import app.ui.ViewGroupChildren
import common.ViewGroupUtils
import common.ViewUtils
import app.ui.ViewUtils4
import app.ui.BattleStateListener
import app.ui.ShortTouchViewHost
import app.ui.ErrorLogger2
import common.RoomAdminChecker

import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.livesdk.dataChannel.MiddleTouchExpandedAreaChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.ShortTouchContainerLoaded
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.other.LiveMonitorSampleSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveShortTouchWidgetRecycleSetting
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchAllInOneReportSetting
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchBigCardOptSetting
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchNewFrameworkSetting
import com.bytedance.android.livesdk.shorttouch.ShortTouchMessageEvent
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostConfig
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

import online.lihon.tiktok.R

/**
 * Subclasses choose where entries go through getInsertIndex and can react to list changes through
 * onItemsChanged; the widget also serves as the host for the shared tracker's slot manager and
 * view host when the related settings are on.
 */
abstract class ShortTouchViewWidget : LiveRecyclableWidget(), ShortTouchViewHost, BattleStateListener {

    /**
     * Row that holds the entrance views; onInit scales it against the font scale and onUnload
     * removes all its children.
     */
    @JvmField
    var container: ViewGroup? = null

    /**
     * Scroller around the row; onLoad attaches a ShortTouchScrollListener to it.
     */
    @JvmField
    var scrollView: HorizontalScrollView? = null

    /**
     * Entries used when the new framework setting is off: isViewAttached matches on containerId
     * and the JS event handler matches on entrance container id. Null before onLoad and after
     * onUnload.
     */
    @JvmField
    var expandItems: MutableList<ExpandOwner>? = null

    /**
     * Models added by detachItem and removed by attachItem, inserted at the same index as their
     * views where the bounds allow; null outside the loaded period.
     */
    @JvmField
    var items: MutableList<ShortTouchModel>? = null

    /**
     * Set by every add and reset on unload; its value before the add is passed to the add-item
     * report.
     */
    @JvmField
    var hasItems: Boolean = false

    @JvmField
    var room: Room? = null

    /**
     * Only ever cleared in this class, by onUnload.
     */
    @JvmField
    var loaded: Boolean = false

    /**
     * True between onStop and the next onStart.
     */
    @JvmField
    var stopped: Boolean = false

    /**
     * Non-forced expansion states keyed by expand id; an entry stays until notifyReady refuses it,
     * a shrink removes it or unload clears everything.
     */
    @JvmField
    val itemMap: MutableMap<String, ExpandState> = LinkedHashMap()

    /**
     * Registered with GuideDataChannelHelper in onLoad and removed in onUnload with the same
     * arguments, so the same instance must be used both times.
     */
    @JvmField
    val callback: ShortTouchVisibilityHelper = ShortTouchVisibilityHelper(this)

    /**
     * Every animator in this list is cancelled on unload.
     */
    @JvmField
    val animators: ArrayList<Animator> = ArrayList()

    /**
     * Shared by every reportSession call in this class; cleared at the end of the unload reporting
     * pass.
     */
    @JvmField
    val reportedItems: MutableMap<String, Boolean> = LinkedHashMap()

    /**
     * Listener registered with the conflict notifier service; the local of the same name in onLoad
     * is a different object used for message events.
     */
    @JvmField
    val messageListener: ShortTouchMessageListener = ShortTouchMessageListener(this)

    /**
     * Animates the view's layout width from its current value to info.targetWidthDp converted to
     * pixels over animateDurationMs. Frame updates go to ShortTouchAnimUpdateListener and animator
     * events go to ShortTouchAnimListener, which also receives a ScrollToViewAction built on this
     * widget and view. A null view, or a width already at the target (e.g. a 40dp request on a
     * collapsed 40dp view), starts nothing.
     */
    override fun bindView(view: View?, info: ShortTouchExpandInfo) {
        Logger13.info("jdoe-short", "Widget.realExpandShortTouch: id=${info.id}, targetWidthDp=${info.targetWidthDp}, animateDurationMs=${info.animateDurationMs}, containerId=${info.containerId}")
        if (view == null) return
        // A view without layout params counts as collapsed at 40dp, the same width that detachItem
        // and reportEvent assign.
        val curWidth = view.layoutParams?.width ?: ResourceUtils.dp2px(40f).toInt()
        val targetWidth = ResourceUtils.dp2px(info.targetWidthDp.toFloat()).toInt()
        if (curWidth == targetWidth) return
        info.biz.toString()
        val duration = info.animateDurationMs
        val view1 = view
        val managedAnimate = ScrollToViewAction(this, view)
        val animator = ValueAnimator.ofInt(curWidth, targetWidth).apply {
            this.duration = duration
            addUpdateListener(ShortTouchAnimUpdateListener(view1))
            addListener(ShortTouchAnimListener(view1, managedAnimate))
        }
        animator.start()
    }

    /**
     * Handles an expansion request. A forced request reports success through callback1 at once,
     * without storing state or asking the guide channel. Otherwise the ExpandState, wrapping both
     * callbacks, is stored in itemMap before notifyReady is called. If notifyReady returns false,
     * the entry is removed again and callback1 receives a failure with reason "conflict". On
     * success nothing is reported here; the callbacks are reachable only through the stored state.
     */
    override fun animateItem(info: ShortTouchExpandInfo, callback1: (ExpandResult2) -> Unit, callback2: (ExpandResult2) -> Unit) {
        val dc = this.dataChannel
        val room = if (dc != null) ViewUtils4.getRoom(dc) else null
        // With no data channel or no room, the result carries an empty room id.
        val roomId = room?.id?.toString() ?: ""
        Logger13.info("jdoe-short", "Widget.requestExpandShortTouch: id=${info.id}, forceExpand=${info.forceExpand}, containerId=${info.containerId}, targetWidthDp=${info.targetWidthDp}, biz=${info.biz}, scene=${info.scene}")

        if (info.forceExpand) {
            Logger13.info("jdoe-short", "Widget.requestExpandShortTouch forceExpand -> success")
            callback1(ExpandResult2(
                id = info.id,
                sceneId = info.scene,
                bizId = info.biz,
                roomId = roomId,
                success = true,
                component = info.component
            ))
            return
        }

        val state = ExpandState(
            info,
            ExpandOnActivateCallback(info, callback1, roomId),
            ExpandOnInactivateCallback(info, callback2, roomId),
            ExpandOnFrequencyFailCallback(info, callback1, roomId)
        )
        // A second request with the same id replaces the earlier state.
        itemMap[info.id] = state
        val ready = GuideDataChannelHelper.notifyReady(this.dataChannel, state, false, null)
        if (!ready) {
            itemMap.remove(info.id)
            Logger13.info("jdoe-short", "Widget.requestExpandShortTouch notifyReady=false -> fail, id=${info.id}")
            callback1(ExpandResult2(
                id = info.id,
                sceneId = info.scene,
                bizId = info.biz,
                roomId = roomId,
                success = false,
                failReason = "conflict",
                component = info.component
            ))
            return
        }
        Logger13.info("jdoe-short", "Widget.requestExpandShortTouch notifyReady=true, id=${info.id}")
    }

    /**
     * Collapses an entrance. The view's width is set straight to 40dp if it differs;
     * animateDurationMs is only logged. The state for id is then removed, and only if one existed
     * is the guide channel told it was consumed with this reason. A null view, or one without
     * layout params, returns before itemMap is touched, so any state stays.
     */
    override fun reportEvent(reason: Int, animateDurationMs: Long, triggerView: View?, id: String) {
        Logger13.info("jdoe-short", "Widget.shrinkShortTouch: id=$id, animateDurationMs=$animateDurationMs")
        if (triggerView == null) return
        val layoutParams = triggerView.layoutParams ?: return
        val targetWidthPx = ResourceUtils.dp2px(40f).toInt()

        if (layoutParams.width != targetWidthPx) {
            layoutParams.width = targetWidthPx
            val managedLayoutParams = layoutParams
            ViewUtils.setLayoutParams(triggerView, managedLayoutParams)
        }
        itemMap.remove(id)?.let {
            GuideDataChannelHelper.notifyConsumed(this.dataChannel, reason, id)
        }
    }

    /**
     * Builds tracking params. userType is "anchor" if the data channel says anchor, else "admin"
     * for an admin, else "viewer", including when there is no data channel. event_page uses the
     * same anchor check. Model params are added last, so a key such as "name" present in
     * model.params overrides the default value.
     */
    fun buildLogParams(subBizName: String, model: ShortTouchModel?): Map<String, String> {
        val dc = this.dataChannel
        var userType = "viewer"
        if (dc != null && ViewUtils4.isAnchor(dc)) {
            userType = "anchor"
        } else {
            val dc2 = this.dataChannel
            if (dc2 != null && RoomAdminChecker.isAdmin(dc2)) {
                userType = "admin"
            }
        }
        val dc3 = this.dataChannel
        val mode = if (dc3 == null) null else LiveModeExtractor.getLiveMode(dc3)
        val liveType = mode?.logStreamingType ?: ""
        val dc4 = this.dataChannel
        val eventPage = if (dc4 != null && ViewUtils4.isAnchor(dc4)) "live_take_detail" else "live_detail"
        val businessType = model?.getBusinessType() ?: "default"
        // is_template is the string form of getFlags(), which becomes "null" when there is no
        // model.
        val isTemplate = (model?.getFlags()).toString()
        val templateId = model?.getTemplateId() ?: ""
        val defaultParams = mapOf(
                "user_type" to userType,
                "live_type" to liveType,
                "event_page" to eventPage,
                "name" to subBizName,
                "business_type" to businessType,
                "sub_business_type" to subBizName,
                "is_template" to isTemplate,
                "template_id" to templateId
        )
        val additionalParams = model?.params ?: emptyMap()
        return defaultParams + additionalParams
    }

    /**
     * Removes an entry. The removal report is sent first, even when nothing is removed afterwards.
     * It proceeds only if isViewAttached passes. The session then gets its remove time and child
     * count, is reported and cleared. After that the view leaves container, the model leaves items
     * and onItemsChanged runs.
     */
    override fun attachItem(model: ShortTouchModel) {
        val modelId = model.getContainerId()
        val modelName = model.getName()
        ShortTouchReporter.report("ttlive_short_touch_remove_item", linkedMapOf<String, Any?>("container_id" to modelId, "card_name" to modelName))
        if (!isViewAttached(model.getView(), model.getContainerId())) return

        ShortTouchUtils.getSession(model.getKey())?.let {
            it.removeTime = System.currentTimeMillis()
            // Counted before the view is removed, so the total includes this entry.
            it.removeChildCount = container?.childCount ?: 0
            ShortTouchUtils.reportSession(it, this.dataChannel, room, reportedItems)
        }

        ShortTouchUtils.clearModelSession(model)
        container?.let {
            ViewUtils.removeView(model.getView(), it)
        }
        items?.remove(model)
        onItemsChanged()
    }

    /**
     * True only if view is non-null, the id appears in the list for the active framework (items by
     * getContainerId when the new framework is on, expandItems by containerId otherwise), and view
     * is a direct child of container. The matched element itself is not compared with view.
     */
    fun isViewAttached(view: View?, id: String): Boolean {
        if (view == null) return false
        if (LiveShortTouchNewFrameworkSetting.enableNewFramework()) {
            return items?.find { it.getContainerId() == id }?.let {
                val group = container
                group != null && group.indexOfChild(view) != -1
            } ?: false
        }
        return expandItems?.find { it.containerId == id }?.let {
            val group = container
            group != null && group.indexOfChild(view) != -1
        } ?: false
    }

    /**
     * Adds an entry. attachAndShow runs before the null check on the view, so it is called even
     * for a model with no view. The view is detached from any current parent and sized to 40x40dp
     * with a 6dp end margin. Then an entrance-show event is sent, the model's container is
     * notified with the same params, and the view is inserted at getInsertIndex.
     */
    override fun detachItem(model: ShortTouchModel) {
        ShortTouchReporter.reportAddItem(model.getContainerId(), model.getName(), hasItems)
        hasItems = true
        if (items == null) {
            items = mutableListOf()
        }
        attachAndShow()
        val triggerView = model.getView() ?: return
        val index = getInsertIndex(model.getName())
        // A view that already has a parent is reported, including whether that parent is this
        // container; it is still detached and re-added below.
        if (triggerView.parent != null) {
            ErrorLogger2.report(1, "ttlive_short_touch_view_has_parent",
                    mapOf("id" to model.getContainerId(), "name" to model.getName(), "parent_class" to triggerView.parent.javaClass.toString(), "container_class" to container?.javaClass.toString(), "is_equal" to (triggerView.parent == container)))
        }
        // Child count and time are recorded before insertion.
        val session = ShortTouchUtils.getSession(model.getKey())?.also {
            it.addChildCount = container?.childCount ?: 0
            it.addTime = System.currentTimeMillis()
        }
        val parentView = triggerView.parent as? ViewGroup
        parentView?.let { ViewUtils.removeView(triggerView, it) }
        val layoutParams = LinearLayout.LayoutParams(ResourceUtils.dp2px(40f).toInt(), ResourceUtils.dp2px(40f).toInt()).apply {
            this.marginEnd = ResourceUtils.dp2px(6f).toInt()
        }
        ViewUtils.setLayoutParams(triggerView, layoutParams)
        val logParams = buildLogParams(model.getName(), model)
        EventFactory.create("livesdk_shorttouch_entrance_show").apply {
            appendCommonParams()
            this.appendParams(logParams)
            send()
        }
        model.container?.onEntranceShow(logParams)
        // -1 appends to both the row and the list. A non-negative index is applied to the row only
        // if it is at most the child count, and to the list only if it is at most the list size.
        // Values below -1 add nothing.
        if (index == -1) {
            container?.addView(triggerView)
            items?.add(model)
        } else if (index >= 0) {
            if (index <= (container?.childCount ?: 0)) {
                container?.addView(triggerView, index)
            }
            if (index <= (items?.size ?: 0)) {
                items?.let { ListProtector.add(it, index, model) }
            }
        }
        ShortTouchUtils.getSession(model.getKey())?.apply {
            this.shown = true
        }
        // Records the position after insertion: -1 if the view did not end up in the container, 0
        // if there is no container.
        session?.addIndex = container?.indexOfChild(triggerView) ?: 0
        onItemsChanged()
    }

    /**
     * Handles lynx container client events only when the new framework is off. It needs a
     * non-empty container_id and action, and an expandItems entry whose entrance has that
     * container id. "expand" and "force_expand" go through animateItem with result and shrink
     * handlers for that entry. "expanded" runs the width animation on the entrance view, and
     * "shrink" collapses it. Any other action is ignored after the lookup.
     */
    override fun onReceiveJsEvent2(event: JsEvent) {
        if (event.name != "shorttouch_lynx_container_client_event") return
        if (LiveShortTouchNewFrameworkSetting.enableNewFramework()) return
        val params = event.params ?: return
        val containerId = params.getString("container_id")
        if (containerId.isEmpty()) return
        val action = params.getString("action")
        if (action.isEmpty()) return
        val id = params.getString("id")
        val scene = params.getInt("scene")
        val biz = params.getInt("biz")
        val targetWidth = params.getInt("target_width")
        val animateDuration = params.getLong("animate_duration")
        // show_duration is optional; a missing or unreadable value becomes 0.
        val showDuration = runCatching { params.getLong("show_duration") }.getOrDefault(0L)
        Logger13.info("jdoe-short", "onReceiveJsEvent(controlGroup): action=$action, id=$id, containerId=$containerId, targetWidth=$targetWidth, biz=$biz, scene=$scene")
        val item = expandItems?.find { it.entrance.getContainerId() == containerId }
        if (item == null) {
            Logger13.info("jdoe-short", "onReceiveJsEvent(controlGroup): item not found for containerId=$containerId")
            return
        }
        when (action) {
            "expand", "force_expand" -> {
                Logger13.info("jdoe-short", "onReceiveJsEvent(controlGroup): requestExpand, id=$id, forceExpand=${action == "force_expand"}")
                val component = CastIntegerProtector.parseInt(params.getString("component"))
                val forceExpand = action == "force_expand"
                val expandInfo = ShortTouchExpandInfo(id, component, biz, scene, showDuration, containerId, targetWidth, animateDuration, forceExpand)
                animateItem(expandInfo, ExpandResultHandler(item, containerId), ForceShrinkEventSender(item, containerId))
            }
            "expanded" -> {
                Logger13.info("jdoe-short", "onReceiveJsEvent(controlGroup): expanded, id=$id, targetWidth=$targetWidth")
                val expandInfo = ShortTouchExpandInfo(id, CastIntegerProtector.parseInt(params.getString("component")), biz, scene, containerId, targetWidth, animateDuration)
                bindView(item.entrance.getView(), expandInfo)
            }
            "shrink" -> {
                // Defaults to 1 when the param is absent and is passed on as the consume reason.
                val consumeMethod = runCatching { params.getInt("consume_method") }.getOrDefault(1)
                Logger13.info("jdoe-short", "onReceiveJsEvent(controlGroup): shrink, id=$id, animateDuration=$animateDuration")
                reportEvent(consumeMethod, animateDuration, item.entrance.getView(), id)
            }
        }
    }

    /**
     * Whether the widget is recycled depends only on this setting.
     */
    override fun needRecycle(): Boolean = LiveShortTouchWidgetRecycleSetting.getViewWidgetRecycle()

    /**
     * Finds the row and scroller and scales the row by 1/fontScale on both axes to cancel the
     * system font scale; for example, a scale of 1.25 gives 0.8. With no host context or host
     * config the factor is 1.
     */
    override fun onInit(objects: Array<Any?>?) {
        container = findViewById(R.id.f16) as ViewGroup?
        scrollView = findViewById(R.id.v6x) as HorizontalScrollView?
        val hostConfig = if (ThemeHelper.getHostContext() != null) ServiceLocator7.getService(IHostConfig::class.java) else null
        val sp = if (hostConfig != null) hostConfig.getDisplayConfig().getFontScale() else 1.0f
        val f = 1.0f / sp
        container?.let {
            ViewUtils.setScaleX(f, it)
        }
        container?.let {
            ViewUtils.setScaleY(f, it)
        }
    }

    /**
     * Order matters here. Report params are reset and the lists are created before any add or
     * remove can arrive. The row gets a fade-in transition for appearing children and none for
     * disappearing ones. Observers are then registered, load time is sampled, the shared tracker
     * is pointed at this widget, marked loaded and flushed, and ShortTouchContainerLoaded is
     * published.
     */
    override fun onLoad(objects: Array<Any?>?) {
        val shortTouchCommonParams = mapOf(
            "room_id" to (dataChannel.get(RoomChannel::class.java) as? Room)?.id,
            "user_id" to UserService.getInstance().user().currentUser.id,
            "is_anchor" to dataChannel.get(UserIsAnchorChannel::class.java)
        )
        ShortTouchReporter.commonParams.clear()
        ShortTouchReporter.commonParams.putAll(shortTouchCommonParams)
        room = if (dataChannel != null) ViewUtils4.getRoom(dataChannel) else null
        expandItems = mutableListOf()
        items = mutableListOf()
        container?.let { viewGroup ->
            viewGroup.layoutTransition = LayoutTransition().apply {
                setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofPropertyValuesHolder(viewGroup, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)))
                disableTransitionType(LayoutTransition.DISAPPEARING)
            }
        }
        val messageListener = ShortTouchEventListener(this)
        this.dataChannel.observeEvent(ShortTouchMessageEvent::class.java, this, messageListener)
        // An ElapsedTimeWrapper argument supplies the load start time; if several are passed, the
        // last one wins.
        objects?.forEach { obj ->
            (obj as? ElapsedTimeWrapper)?.let {
                ShortTouchReporter.loadStartTime = it.startTime
            }
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (LiveMonitorSampleSetting.isReportSlardar("ttlive_short_touch_view_widget_load_finished")) {
            val metrics = mutableMapOf<String, Any>().apply {
                // -1 when no start time was recorded; otherwise the milliseconds since that time,
                // e.g. a start of 10000 and now 10350 give 350.
                this["duration"] = if (ShortTouchReporter.loadStartTime == -1L) -1L else elapsedRealtime - ShortTouchReporter.loadStartTime
            }
            ShortTouchReporter.report("ttlive_short_touch_view_widget_load_finished", metrics)
        }
        // The slot manager takes this widget as host and refreshes only under the new framework;
        // flushPending is called only after widgetLoaded is true.
        with(ShortTouchTrackerHolder.tracker) {
            slotManager.apply {
                if (LiveShortTouchNewFrameworkSetting.enableNewFramework()) {
                    host = this@ShortTouchViewWidget
                    slotState = TouchSlotState(this@ShortTouchViewWidget)
                    refreshSlots()
                }
            }
            if (LiveShortTouchBigCardOptSetting.enable() || LiveShortTouchNewFrameworkSetting.enableNewFramework()) {
                viewHost = this@ShortTouchViewWidget
            }
            widgetLoaded = true
            flushPending()
        }
        this.dataChannel?.put(ShortTouchContainerLoaded::class.java, true)
        if (LiveShortTouchAllInOneReportSetting.enable()) {
            val conflicts = listOf(ChannelKey.SHORT_TOUCH_EXPAND, ChannelKey.SHORT_TOUCH_CARD)
            val service = ServiceLocator7.getService(IBusinessAvoidConflictNotifyService::class.java) as AvoidConflictNotifier
            // Registers for the two channel keys with the messageListener field, which onUnload
            // unregisters.
            service.register(this.dataChannel, conflicts, this.messageListener, "short_touch", null, false)
        }
        GuideDataChannelHelper.addListener(this.dataChannel, 1, 2, callback)
        scrollView?.setOnScrollChangeListener(ShortTouchScrollListener(this))
        this.dataChannel?.observe(this, MiddleTouchExpandedAreaChannel::class.java, ShortTouchWidgetCallback(this))
        // JS events are subscribed only in the old framework, matching the unregister in onUnload
        // and the early return in onReceiveJsEvent2.
        if (!LiveShortTouchNewFrameworkSetting.enableNewFramework()) {
            EventBus5.register("shorttouch_lynx_container_client_event", this)
        }
    }

    override fun onStart() {
        super.onStart()
        stopped = false
    }

    /**
     * Forwards to the superclass with no extra handling.
     */
    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    /**
     * Unregisters the JS event and guide listeners with the same arguments used in onLoad. When
     * all-in-one reporting is on, every session is reported first: displayed entries get remove
     * reason 1, while tracker-pending and slot-state entries get -2. After that, views, lists,
     * room, animators and itemMap are cleared and the tracker is marked not loaded.
     */
    override fun onUnload() {
        if (!LiveShortTouchNewFrameworkSetting.enableNewFramework()) {
            EventBus5.unregister("shorttouch_lynx_container_client_event", this)
        }
        GuideDataChannelHelper.removeListener(this.dataChannel, 1, 2, callback)
        loaded = false
        if (LiveShortTouchAllInOneReportSetting.enable()) {
            val ins = ServiceLocator7.getService(IBusinessAvoidConflictNotifyService::class.java) as AvoidConflictNotifier
            ins.unregister(this.dataChannel, messageListener)
            expandItems?.forEach { expandOwner ->
                ShortTouchUtils.getSession(expandOwner.entrance.getKey())?.let {
                    it.removeTime = System.currentTimeMillis()
                    it.removeReason = 1
                    // Here the count is the list size, not the container's child count.
                    it.removeChildCount = expandItems?.size ?: 0
                    ShortTouchUtils.reportSession(it, this.dataChannel, this.room, reportedItems)
                }
                ShortTouchUtils.clearOwnerSession(expandOwner)
            }
            items?.forEach { model ->
                ShortTouchUtils.getSession(model.getKey())?.let {
                    it.removeTime = System.currentTimeMillis()
                    it.removeReason = 1
                    it.removeChildCount = items?.size ?: 0
                    ShortTouchUtils.reportSession(it, this.dataChannel, this.room, reportedItems)
                }
                ShortTouchUtils.clearModelSession(model)
            }
            val map = ShortTouchSessionMap.sessions
            ShortTouchTrackerHolder.tracker.pendingItems?.forEach { expand ->
                (map[expand.entrance.getKey()] ?: expand.previewItem?.getKey()?.let { map[it] })?.let {
                    it.removeReason = -2
                    ShortTouchUtils.reportSession(it, this.dataChannel, this.room, reportedItems)
                }
            }
            ShortTouchTrackerHolder.tracker.slotManager.slotState?.items?.forEach { model ->
                map[model.getKey()]?.let {
                    it.removeReason = -2
                    ShortTouchUtils.reportSession(it, this.dataChannel, this.room, reportedItems)
                }
            }
            reportedItems.clear()
        }

        container?.let { ViewUtils.removeAllViews(it) }
        expandItems = null
        items = null
        hasItems = false
        room = null
        animators.forEach { it.cancel() }
        itemMap.clear()
        ShortTouchTrackerHolder.tracker.widgetLoaded = false
    }

    /**
     * Callers treat -1 as append. detachItem passes the model name, while getItemLocation passes
     * an id.
     */
    abstract fun getInsertIndex(name: String): Int

    /**
     * Called after each add and each completed removal.
     */
    open fun onItemsChanged() {}

    /**
     * Sets alpha 0.2 on each child wider than 40dp whose screen rectangle meets the area published
     * on MiddleTouchExpandedAreaChannel, and 1.0 otherwise. Children at or below 40dp, or without
     * layout params, keep their alpha. Nothing happens if no area is published or there is no
     * container.
     */
    fun adjustOverlappingViews() {
        val dc = dataChannel ?: return
        val hostArea = dc.get(MiddleTouchExpandedAreaChannel::class.java) as Rect? ?: return
        val parent = container?.let { ViewGroupChildren(it) } ?: return

        val minWidth = ResourceUtils.dp2px(40f).toInt()

        // Dim expanded cards that overlap the expanded middle-touch area
        for (child in parent) {
            if ((child.layoutParams?.width ?: 0) <= minWidth) continue

            val loc = IntArray(2)
            child.getLocationOnScreen(loc)

            val rectChild = Rect(
                loc[0],
                loc[1],
                loc[0] + child.width,
                loc[1] + child.height
            )

            // Rect.intersects is strict: a child whose right edge is 500 and an area whose left
            // edge is 500 do not overlap.
            val isOverlap = Rect.intersects(rectChild, hostArea)
            val targetAlpha = if (isOverlap) 0.2f else 1.0f
            ViewUtils.setAlpha(child, targetAlpha)
        }
    }

    /**
     * Screen point where an item with this id would appear, shifted 28dp down. Index 0 or an empty
     * row uses the container's origin. An index from 1 up to the child count uses the child at
     * that index. Any other index, including -1, uses the right edge of the last child.
     */
    override fun getItemLocation(id: String): IntArray? {
        val containerView = container ?: return null
        val insertIndex = getInsertIndex(id)
        val location = IntArray(2)

        when {
            insertIndex == 0 || containerView.childCount <= 0 -> containerView.getLocationOnScreen(location)

            insertIndex != -1 && insertIndex <= containerView.childCount -> ViewGroupUtils.getChildAt(insertIndex, containerView).getLocationOnScreen(location)

            else -> {
                val view: ViewGroup = containerView
                val loc = IntArray(2)
                (ViewGroupUtils.getChildAt(view.childCount - 1, view).getLocationOnScreen(loc))
                location[0] = loc[0]
                location[1] = loc[1]
                location[0] += ViewGroupUtils.getChildAt(containerView.childCount - 1, containerView).width
                // If the container has grown to its constraint max width, its own right edge is
                // used instead; e.g. a max of 600 with width 600 gives container left plus 600.
                // Without these layout params the max is Int.MAX_VALUE and this branch is not
                // taken.
                val maxWidth = (containerView.layoutParams as? ConstraintLayoutParams)?.matchConstraintMaxWidth ?: Int.MAX_VALUE
                val containerWidth = container?.width ?: -1
                if (containerWidth >= maxWidth) {
                    container?.getLocationOnScreen(location)
                    location[0] += container?.width ?: 0
                }
            }
        }
        // The 28dp offset is added in every branch.
        location[1] += ResourceUtils.dp2px(28f).toInt()
        return location
    }
}
