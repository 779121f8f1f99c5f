package app.ui

/** Reports an event with its parameters. */
fun interface EventReporter {
    fun report(event: String, params: Map<String, String>)
}

/** The verification pages' events and monitor logs. */
object VeritasTracker {
    @JvmStatic
    fun report(event: String, params: Map<String, String>) = EventFactory4.get("veritas").logEvent(event, params)

    @JvmStatic
    fun getReporter() = EventReporter(::report)

    @JvmStatic
    fun logPageEvent(page: String) = report("rd_pipo_veritas_page", mapOf("page" to page))

    @JvmStatic
    fun logMonitor(message: String) = report("rd_pipo_veritas_monitor", mapOf("message" to message))
}
