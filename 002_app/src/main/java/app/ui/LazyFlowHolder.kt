package app.ui

/**
 * Holds a state flow seeded by [factory]. When [flagValue] is negative the flow comes
 * from a lazy value; otherwise it is created on the first [getFlow] call and cached.
 */
class LazyFlowHolder<T>(
    val factory: Function0<T>,
) {
    var cachedFlow: MutableStateHolder<T>? = null

    /**
     * Read once, when the holder is built, so the path a holder uses never changes after that.
     */
    val flagValue: Int = FeatureFlags9.flowHolderMode

    val lazyFlow: LazyValue<ActivityResultRequest<T>>? =
        if (flagValue < 0) LazyFactory.lazy { StateFlowFactory.create(factory()) } else null

    fun getFlow(): ActivityResultRequest<T> {
        if (flagValue < 0) {
            return lazyFlow!!.value
        }
        // Either way, factory runs only when the flow is created; later calls return the same
        // flow.
        var inner = cachedFlow
        if (inner == null) {
            inner = StateFlowFactory.create(factory())
            cachedFlow = inner
        }
        return inner
    }
}
