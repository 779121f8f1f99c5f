package app.ui

/** Collects the parameters of a reported event. */
class EventParamsBuilder {
    val params: MutableMap<String, String> = LinkedHashMap()

    fun build(): Map<String, String> = LinkedHashMap(params)
}
