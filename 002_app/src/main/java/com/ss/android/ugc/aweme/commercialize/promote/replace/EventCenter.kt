/*
 * Bridges JSON-string events and close-sheet listeners onto EventBus5. sendEvent parses the
 * string, converts it into nested maps and lists and then into event params, and posts a
 * timestamped EventRecord. Listeners are held through WeakEventKey objects tied to referenceQueue,
 * with each key mapped to the wrapper registered on the bus, so removal can find the exact wrapper
 * to unregister. Every add or remove ends by draining the queue, which unregisters wrappers whose
 * callbacks have been collected.
 */
package com.ss.android.ugc.aweme.commercialize.promote.replace

import app.ui.BattleStateListener
import app.ui.EventBus5
import app.ui.EventCallbackWrapper
import app.ui.EventListenerCallback
import app.ui.EventParamsConverter
import app.ui.EventRecord
import app.ui.EventTarget
import app.ui.Logger5
import app.ui.WeakEventKey
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class EventCenter : IEventCenter {

    val eventConverter = EventParamsConverter()
    val listenersByEvent =
        ConcurrentHashMap<String, ConcurrentHashMap<WeakEventKey<EventTarget>, BattleStateListener>>()
    val referenceQueue = ReferenceQueue<EventTarget>()

    override fun sendEvent(eventName: String, jsonData: String) {
        // Malformed JSON is logged and the event is dropped, so nothing is posted.
        val jsonObject = runCatching { JSONObject(jsonData) }.getOrElse {
            Logger5.logException(it)
            return
        }

        EventBus5.post(
            EventRecord(
                eventTime = System.currentTimeMillis(),
                eventParams = eventConverter.run {
                    jsonObject.jsonObjectToMap().toEventParams()
                },
                eventTag = eventName
            )
        )
    }

    override fun addListener(callback: EventListenerCallback) {
        // Binding the key to referenceQueue is what lets cleanupReferences find this entry after
        // the callback is collected.
        val weakEventKey = WeakEventKey(callback, referenceQueue)
        val eventCallbackWrapper = EventCallbackWrapper(callback = weakEventKey)
        // The map keeps the wrapper so removeListener and cleanupReferences can hand the same
        // instance back to EventBus5.unregister.
        getListeners(EC_CLOSE_SHEET)[weakEventKey] = eventCallbackWrapper
        EventBus5.register(EC_CLOSE_SHEET, eventCallbackWrapper)
        cleanupReferences()
    }

    override fun removeListener(callback: EventListenerCallback) {
        getListeners(EC_CLOSE_SHEET).apply {
            // Keys are copied into a list first, and each one is compared by its referent, so
            // every entry holding this callback is unregistered and removed.
            Collections.list(keys()).forEach {
                if (it.get() == callback) {
                    this[it]?.let { eventCallbackWrapper ->
                        EventBus5.unregister(
                            EC_CLOSE_SHEET,
                            eventCallbackWrapper
                        )
                    }
                    this.remove(it)
                }
            }
        }
        cleanupReferences()
    }

    /**
     * Unregisters the listeners whose callbacks have been garbage collected.
     */
    fun cleanupReferences() {
        var ref = referenceQueue.poll()
        while (ref is WeakEventKey<*>) {
            val eventTag = ref.eventName
            // The cast lets the queued reference, typed only as WeakEventKey<*>, be used to remove
            // its own entry.
            val listeners = getListeners(eventTag) as MutableMap<Any, BattleStateListener>
            listeners.remove(ref)?.let { listener ->
                EventBus5.unregister(eventTag, listener)
            }
            ref = referenceQueue.poll()
        }
    }

    fun getListeners(eventName: String): ConcurrentHashMap<WeakEventKey<EventTarget>, BattleStateListener> {
        // The lock is taken only when the first lookup misses, and the map is checked again inside
        // it, so two threads cannot install separate maps for one event.
        return listenersByEvent[eventName] ?: synchronized(this) {
            listenersByEvent[eventName] ?: ConcurrentHashMap<WeakEventKey<EventTarget>, BattleStateListener>().also { map ->
                listenersByEvent[eventName] = map
            }
        }
    }

    companion object {
        private const val EC_CLOSE_SHEET = "ec_close_sheet"

        /**
         * Nested objects and arrays are converted recursively into mutable maps and lists that are
         * filled in place. For example, {"a":{"b":[1,{"c":2}]}} becomes a map from a to a map from
         * b to a list holding 1 and a map from c to 2. Only the top-level call's returned copy is
         * used.
         */
        fun JSONObject.jsonObjectToMap(target: MutableMap<String, Any?>? = null): Map<String, Any?> {
            val map = target ?: mutableMapOf()
            keys().forEach { key ->
                val value = get(key)
                when (value) {
                    is JSONObject -> {
                        map[key] = mutableMapOf<String, Any?>().also {
                            value.jsonObjectToMap(it)
                        }
                    }

                    is JSONArray -> {
                        map[key] = mutableListOf<Any?>().also {
                            value.jsonArrayToList(it)
                        }
                    }

                    else -> {
                        map[key] = value
                    }
                }
            }
            return map.toMap()
        }

        /**
         * Fills target in place in index order, recursing in the same way as jsonObjectToMap.
         */
        fun JSONArray.jsonArrayToList(target: MutableList<Any?>) {
            for (i in 0 until length()) {
                when (val obj = get(i)) {
                    is JSONObject -> {
                        target.add(mutableMapOf<String, Any?>().also {
                            obj.jsonObjectToMap(it)
                        })
                    }

                    is JSONArray -> {
                        target.add(mutableListOf<Any?>().also {
                            obj.jsonArrayToList(it)
                        })
                    }

                    else -> {
                        target.add(get(i))
                    }
                }
            }
            target.toList()
        }
    }
}
