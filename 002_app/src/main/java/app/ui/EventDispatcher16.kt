package app.ui

import kotlin.jvm.internal.AwS130S1200000_36_I1

/**
 * Dispatches audio editing events to registered listeners and manages
 * per-session panel callback registrations.
 */
class EventDispatcher16(val source: EventSource4) {

    /** Listeners notified on editing session start/stop. */
    val listeners = mutableListOf<AudioEditListener>()

    /** Per-edit-type handler registry. */
    val eventHandlers = HashMap<String, EventHandler5>()

    /**
     * Map from caller-supplied callback to its tracked wrapper, so that
     * [removeCallback] can find the wrapper that [addCallback] registered.
     */
    val pendingCallbacks = mutableMapOf<() -> Unit, () -> Unit>()

    /** Panel whose callback stack receives the wrapped callbacks. */
    var panelController: AudioPanelController? = null

    fun addListener(listener: AudioEditListener) {
        listeners.add(listener)
    }

    /**
     * Wraps [callback] for the given [editType] and pushes the wrapper onto the
     * panel's callback stack unless it is already there.
     */
    fun addCallback(editType: String, callback: () -> Unit) {
        val wrapped = AwS130S1200000_36_I1(callback, this, editType, 0)
        // A repeat call for the same callback overwrites its stored wrapper, so removeCallback
        // only reaches the latest one.
        pendingCallbacks[callback] = wrapped
        // With no panel set, the wrapper is only recorded and nothing is pushed.
        panelController?.let { controller ->
            if (!controller.callbacks.contains(wrapped)) {
                controller.callbacks.push(wrapped)
            }
        }
    }

    /** Unregisters a previously queued callback by reference. */
    fun removeCallback(callback: () -> Unit) {
        // Callbacks never added are ignored. The pendingCallbacks entry stays after removal.
        pendingCallbacks[callback]?.let { wrapped ->
            panelController?.let { controller ->
                if (controller.callbacks.contains(wrapped)) {
                    controller.callbacks.remove(wrapped)
                }
            }
        }
    }

    /** Dispatches the start event to the handler and the editing-session listeners. */
    fun dispatchStart(editType: String) {
        // Edit types without a handler are dropped, and listeners are not told.
        val handler = eventHandlers[editType] ?: return
        handler.onStart()
        // The handler runs first, then listeners in the order they were added.
        listeners.forEach { it.onEditStart(editType) }
    }

    /** Dispatches the stop event to the handler and the editing-session listeners. */
    fun dispatchStop(editType: String) {
        val handler = eventHandlers[editType] ?: return
        // Same order as dispatchStart. Unknown types reach no listener.
        handler.onStop()
        listeners.forEach { it.onEditStop(editType) }
    }
}
