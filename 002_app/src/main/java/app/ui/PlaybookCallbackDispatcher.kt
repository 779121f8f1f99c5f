/*
 * Forwards events to the callbacks stored in one PlaybookEntity, and each entity creates its
 * dispatcher lazily. A string other than "has_params" turns off dispatching. After that, dispatch
 * is skipped outside edit scenes and takeValue returns null.
 */
package app.ui

/**
 * PlaybookCallbackDispatcher is the real dispatcher of current playbook property.
 */
class PlaybookCallbackDispatcher(val state: PlaybookEntity<*>) : PlaybookValueListener<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun dispatch(value: Any?) {
        // The callback gets the stored value as old and the argument as new. The stored value
        // itself is not updated here.
        if (!(state.dispatchable || PlaybookUtils.isPlaybookEdit(state.scene))) {
            return
        }
        (state.onValueChanged as? ((Any?, Any?) -> Unit))?.invoke(state.value, value)
    }

    @Suppress("UNCHECKED_CAST")
    fun changeString(value: String?) {
        if (value != "has_params") {
            state.dispatchable = false // if a string value dispatch, dispatcher cannot dispatch again.
        }
        (state.onStringValue as? ((String?) -> Unit))?.invoke(value)
    }

    override fun changeInt(value: Int) {
        state.onIntChanged?.invoke(value)
        // A persistent entity (the default) finishes on its first int change. onFinish runs, then
        // the value, the owner and all mutable callbacks are cleared. Only onLongChanged and
        // onStart, which are vals, remain.
        if (state.persistent) {
            state.onFinish?.invoke()
            state.value = null
            state.scene = "unknown"
            state.onValueChanged = null
            state.onIntChanged = null
            state.onStringValue = null
            state.onIntDispatched = null
            state.onFinish = null
            state.onCancelled = null
            state.owner = null
        }
    }

    fun changeLong(value: Long) {
        state.onLongChanged?.invoke(value)
    }

    fun cancel() {
        state.onCancelled?.invoke()
    }

    fun dispatchInt(value: Int) {
        state.onIntDispatched?.invoke(value)
    }
}
