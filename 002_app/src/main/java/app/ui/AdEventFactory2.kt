package app.ui

object AdEventFactory2 {
    /**
     * A null value is neither skipped nor replaced; put receives it unchanged.
     */
    fun createAdEvent(paramKey: ParamKey, value: Any?, name: String): EventParam4<Any?> {
        // The writer lambda puts the value under its key
        return EventParam4(name, value) { builder -> builder.put(paramKey, value) }
    }
}
