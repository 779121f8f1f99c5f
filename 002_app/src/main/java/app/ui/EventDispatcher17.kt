/*
 * Routes SDUI events in three steps. handleEvent finds the UI element by sign and emits the event
 * when the event is touchstart or some element on the parent chain declares the event name.
 * dispatchAction then finds the nearest element that holds actions for that name and runs each
 * action through invokeHandler. invokeHandler creates a new handler from the registry of classes
 * keyed by name. Failures go to the context's error reporter and are not rethrown.
 */
package app.ui

import android.util.Log
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.sdui.render.tasm.behavior.ui.SDUIBaseUI
import com.bytedance.sdui.serializedData.common.operations.EventAction
import org.json.JSONException

/**
 * 事件分发器
 */
class EventDispatcher17(val context: SduiContext) : EventDispatcher {
    /**
     * Keyed by action name; invokeHandler creates a new instance for each action, so no handler
     * object is reused between actions.
     */
    val handlers: MutableMap<String, Class<out ActionHandler>> = HashMap()

    init {
        handlers.put("sdui.update_props", UpdatePropsHandler::class.java)
        handlers.put("sdui.debounce", DebounceHandler::class.java)
        handlers.put("musicItemClick", MusicItemClickHandler::class.java)
    }

    override fun handleEvent(t: EventType, e: SduiEvent?) {
        if (e == null) return
        try {
            // A sign with no matching element lands in the catch below and is reported as error
            // 107.
            val top = context.findUIBySign(e.sign) ?: throw RuntimeException("handle event ${e.eventName}, type: $t failed, sign ${e.sign} is null")
            // 向上查找声明了该事件的组件，touchstart 即使无人声明也会发送
            var curr: EventTarget? = top
            while (curr != null) {
                if (curr.events != null && curr.events.containsKey(e.eventName)) break
                curr = curr.parent()
            }
            if (curr != null || e.eventName == "touchstart") {
                context.eventEmitter.sendEvent(t, e)
            }
            // Actions run whether or not the event was emitted above.
            dispatchAction(context, e.eventName, top)
        } catch (exception: Exception) {
            context.errorReporter.report(SduiError(107, Log.getStackTraceString(exception)))
        }
    }

    fun dispatchAction(b: SduiContext, e: String, ui: SDUIBaseUI) {
        var curr: EventTarget? = ui
        while (curr != null) {
            // The walk climbs to a parent only while canBubble allows it. The first element that
            // owns actions for e ends the walk, even if its list turns out to be null.
            if (curr.eventActions == null || !curr.eventActions.containsKey(e)) {
                if (curr.canBubble()) {
                    curr = curr.parent()
                } else {
                    break
                }
            } else {
                val eventActions = curr.eventActions[e] as List<EventAction>?
                if (eventActions != null) {
                    val lastIndex = eventActions.size - 1
                    for (index in 0..lastIndex) {
                        val action = ListProtector.get(eventActions, index)
                        try {
                            // A false result means no handler class is registered under that name.
                            // An exception from one action is reported as 101, and the remaining
                            // actions still run.
                            if (!invokeHandler(b, curr.sign, action.name, action.params)) {
                                b.actionReporter.report(ActionReporter.ACTION_NOT_FOUND, action.name, action.params)
                            }
                        } catch (exception: Exception) {
                            b.errorReporter.report(SduiError(101, exception.message))
                        }
                    }
                }
                break
            }
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, JSONException::class)
    fun invokeHandler(context: SduiContext, sign: Int, name: String, args: String?): Boolean {
        if (handlers.containsKey(name)) {
            // newInstance needs a no-argument constructor, and attach is always called before
            // handle on the new instance.
            val handler = handlers.get(name)!!.newInstance()
            if (handler != null) {
                handler.attach(context)
                handler.handle(sign, args)
                return true
            }
        }
        return false
    }
}
