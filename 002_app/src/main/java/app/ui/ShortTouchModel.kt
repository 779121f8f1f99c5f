/*
 * Base for a short-touch item backed by a Lynx container, holding a small lifecycle state machine
 * and reacting to events from the front end. Construction registers the instance on EventBus for
 * two event names. State-change events drive changeState, whose entries into CREATE, START and
 * DESTROY call into the container, the host and the listener. Container client events become
 * ShortTouchExpandInfo requests that the host binds, animates or shrinks. Subclasses supply the
 * view, identifiers and show/end hooks, and reaching DESTROY ends in release, which drops
 * references and unregisters from the bus.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.model.ShortTouchTemplateData
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import org.json.JSONObject

abstract class ShortTouchModel(
    val params: Map<String, String>, val reportCallback: (EventType, String, String) -> Unit
) : BattleStateListener {

    abstract fun createView(parent: ViewGroup, preLoad: Boolean): ShortTouchView

    /**
     * Set from outside; every use below goes through a safe call, so a null container makes
     * create, hide, destroy and sendEvent silently do nothing.
     */
    var container: LynxContainer? = null

    var listener: ShortTouchListener? = null

    var host: ShortTouchViewHost? = null

    /**
     * Null whenever the container is null, for example after release.
     */
    fun getView(): View? = container?.getContentView()

    /**
     * state is the current lifecycle step and lastState the one before the latest accepted
     * transition; both start at INIT and only changeState writes them.
     */
    var state = ShortTouchState.INIT
    var lastState = ShortTouchState.INIT

    abstract fun getDuration(): Long

    /**
     * The default key is "short_touch" followed by hashCode(), so it is only as distinct as the
     * subclass's hashCode.
     */
    open fun getKey(): String = "short_touch${hashCode()}"

    open fun getPriority(): Int = 0

    open fun getSortOrder(): Int = 0

    abstract fun getCardView(): View?

    open fun release() {
        // Destroys and drops the container, clears host and listener, then unregisters both event
        // names registered in init; after this every safe call on these fields does nothing.
        container?.destroy()
        container = null
        host = null
        listener = null
        EventBus.unregister(LYNX_JS_CHANGE_STATE, this)
        EventBus.unregister(SHORT_TOUCH_CONTAINER_CLIENT_EVENT, this)
    }

    open fun getTemplateData(): ShortTouchTemplateData? = null

    open fun onStart() {
    }

    /**
     * Hides and destroys the container but keeps the reference; release later destroys it again
     * and clears it.
     */
    open fun onHide() {
        container?.hide()
        container?.destroy()
    }

    open fun getExtraInfo(): String = ""

    abstract fun onShow()
    open fun onEnd() {
    }

    abstract fun getStickerId(): String

    abstract fun isAvailable(): Boolean

    abstract fun getBusinessType(): String

    abstract fun getContainerId(): String

    /**
     * Does nothing when templateData or the container is null. Otherwise it sends
     * "lynx_short_touch_state_event" with action 2 and the business type as short_touch_name, and
     * nests the template's count, interaction flag, end time, sender and log params plus
     * businessData under dynamic_data.
     */
    open fun sendStateEvent(templateData: ShortTouchTemplateData?, businessData: Any?) {
        if (templateData == null) return
        container?.let {
            val eventData = JSONObject()
            eventData.put("action", 2)
            eventData.put("short_touch_name", getBusinessType())
            val dynamicData = JSONObject()
            dynamicData.put("count", templateData.businessCount)
            dynamicData.put("has_interacted", templateData.hasInteracted)
            dynamicData.put("end_time", templateData.endTime)
            dynamicData.put("send_user_id", templateData.sendUserId)
            dynamicData.put("log_params", templateData.logParams)
            dynamicData.put("business_data", businessData)
            eventData.put("dynamic_data", dynamicData)
            it.sendEvent("lynx_short_touch_state_event", eventData)
        }
    }

    /**
     * Accepts only these moves: INIT to CREATE, CREATE to START, START to NORMAL, NORMAL to TEMP
     * or STOP, TEMP to NORMAL or STOP, STOP to START or DESTROY. A repeat of the current state,
     * any other pair and any move out of DESTROY return without logging. For example, STOP
     * requested while in START is dropped and the model stays in START.
     */
    fun changeState(newState: ShortTouchState) {
        if (state == newState) {
            return
        }
        when (state) {
            ShortTouchState.INIT -> {
                if (newState != ShortTouchState.CREATE) {
                    return
                }
            }

            ShortTouchState.CREATE -> {
                if (newState != ShortTouchState.START) {
                    return
                }
            }

            ShortTouchState.START -> {
                if (newState != ShortTouchState.NORMAL) {
                    return
                }
            }

            ShortTouchState.STOP -> {
                if (newState != ShortTouchState.DESTROY && newState != ShortTouchState.START) {
                    return
                }
            }

            ShortTouchState.NORMAL -> {
                if (newState != ShortTouchState.TEMP && newState != ShortTouchState.STOP) {
                    return
                }
            }

            ShortTouchState.TEMP -> {
                if (newState != ShortTouchState.NORMAL && newState != ShortTouchState.STOP) {
                    return
                }
            }

            else -> return
        }
        Logger.i("ShortTouchModel", "change state: newState: $newState, lastState: $lastState")

        // The side effects below run only after a transition passed the checks above, and they
        // switch on the new state.
        lastState = state
        state = newState
        when (state) {
            ShortTouchState.CREATE -> {
                // Entering CREATE creates the container, detaches this model from the host and
                // hands the template data to the listener's onCreate.
                container?.create()
                host?.detachItem(this)

                listener?.let {
                    getContainerId()
                    it.onCreate(getTemplateData())
                }
            }

            ShortTouchState.START -> {
                onStart()
            }

            ShortTouchState.DESTROY -> {
                // Entering DESTROY attaches back to the host, hides, notifies the listener, then
                // releases; release has to come last because it nulls host and listener.
                host?.attachItem(this)
                onHide()
                listener?.let {
                    getContainerId()
                    it.onDestroy()
                }
                release()
            }

            else -> {

            }
        }
    }

    /**
     * Registration happens during construction, after the properties above are initialised;
     * release is the only place here that unregisters.
     */
    init {
        EventBus.register(LYNX_JS_CHANGE_STATE, this)
        EventBus.register(SHORT_TOUCH_CONTAINER_CLIENT_EVENT, this)
    }

    override fun onEvent(event: JsEvent) {
        when (event.name) {
            LYNX_JS_CHANGE_STATE -> {
                val jsb = event.data
                // Events are filtered by short_touch_name, so each model reacts only to events
                // carrying its own business type.
                if (jsb?.getString("short_touch_name") == getBusinessType()) {
                    Logger.i("ShortTouchModel", "receive js event: state: ${jsb?.getInt("state")}")
                    // Codes map as 0 to NORMAL, 1 to TEMP and 2 to STOP, and 3 reports the
                    // container ID through reportCallback with EventType.ID. Other codes are
                    // ignored, and changeState still rejects moves not allowed from the current
                    // state.
                    jsb?.getInt("state")?.let { state ->
                        when (state) {
                            0 -> {
                                changeState(ShortTouchState.NORMAL)
                            }

                            1 -> {
                                changeState(ShortTouchState.TEMP)
                            }

                            2 -> {
                                changeState(ShortTouchState.STOP)
                            }

                            3 -> {
                                reportCallback(EventType.ID, getContainerId(), "js event")
                            }
                        }
                    }
                }
            }

            SHORT_TOUCH_CONTAINER_CLIENT_EVENT -> {
                event.data?.let {
                    val containerId = it.getString("container_id")
                    // Only events whose non-empty container_id equals this model's container ID
                    // get through, and an empty action also ends handling.
                    if (containerId.isNotEmpty() && containerId == getContainerId()) {
                        val action = it.getString("action")
                        if (action.isNotEmpty()) {
                            // 动效id
                            val id = it.getString("id")
                            // 场景
                            val scene = it.getInt("scene")

                            // 业务
                            val biz = it.getInt("biz")

                            // 动效目标宽度
                            val targetWidth = it.getInt("target_width")

                            // 动效展开消失的动画时长
                            val animateDuration = it.getLong("animate_duration")

                            Logger.i("ShortTouchModel", "handleContainerClientEvent: action=$action, id=$id, targetWidth=$targetWidth")

                            Logger.d("dev-short", "handleContainerClientEvent: action=$action, id=$id, containerId=$containerId, targetWidth=$targetWidth, biz=$biz, scene=$scene")
                            when (action) {
                                "expanded" -> {
                                    // "expanded" binds the current view to the host, with the
                                    // default duration of 0 and forceExpand false.
                                    val component = CastIntegerProtector.parseInt(it.getString("component"))
                                    val shortTouchExpandInfo = ShortTouchExpandInfo(
                                        id = id,
                                        component = component,
                                        biz = biz,
                                        scene = scene,
                                        containerId = getContainerId(),
                                        targetWidthDp = targetWidth,
                                        animateDurationMs = animateDuration
                                    )
                                    Logger.d("dev-short", "realExpandShortTouch: id=$id, targetWidthDp=$targetWidth, animateDuration=$animateDuration")
                                    host?.let { viewHost ->
                                        val view = getView()
                                        getBusinessType()
                                        viewHost.bindView(view, shortTouchExpandInfo)
                                    }
                                }

                                "expand", "force_expand" -> {
                                    val component = CastIntegerProtector.parseInt(it.getString("component"))
                                    val expandContainerId = getContainerId()
                                    // 展示时长，缺省为0
                                    var showDuration = 0L
                                    // show_duration is optional; if reading it throws, the
                                    // duration stays 0.
                                    runCatching {
                                        showDuration = it.getLong("show_duration")
                                    }
                                    // "force_expand" differs from "expand" only in setting
                                    // forceExpand; for example, force_expand without show_duration
                                    // yields duration 0 and forceExpand true.
                                    val forceExpand = action == "force_expand"
                                    val shortTouchExpandInfo = ShortTouchExpandInfo(
                                        id = id,
                                        component = component,
                                        biz = biz,
                                        scene = scene,
                                        duration = showDuration,
                                        containerId = expandContainerId,
                                        targetWidthDp = targetWidth,
                                        animateDurationMs = animateDuration,
                                        forceExpand = forceExpand
                                    )
                                    Logger.d("dev-short", "requestExpandShortTouch: id=$id, forceExpand=$forceExpand, targetWidthDp=$targetWidth")
                                    // The host receives onShow and onEnd as callbacks; with no
                                    // host set, nothing happens.
                                    host?.animateItem(
                                        shortTouchExpandInfo,
                                        { onShow() },
                                        { onEnd() }
                                    )
                                }

                                "shrink" -> {
                                    // consume_method defaults to 1 when it cannot be read, and is
                                    // passed with the animation duration, current view and id to
                                    // the host's reportEvent.
                                    var consumeMethod = 1
                                    runCatching {
                                        consumeMethod = it.getInt("consume_method")
                                    }
                                    Logger.d("dev-short", "shrinkShortTouch: id=$id, animateDuration=$animateDuration")
                                    host?.reportEvent(consumeMethod, animateDuration, getView(), id)
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Event names shared by the registration in init, the unregistration in release and the
         * dispatch in onEvent.
         */
        const val LYNX_JS_CHANGE_STATE = "lynx_short_touch_change_state"
        const val SHORT_TOUCH_CONTAINER_CLIENT_EVENT = "shorttouch_lynx_container_client_event"
    }


}
