package app.ui

/** Logs a verification session's events with their JSON details. */
class SessionLogger {
    fun log(event: String, json: String) = VeritasTracker.report(event, mapOf("detail" to json))
}

object EventTracker43 {
    @JvmStatic
    fun trackEvent(event: String, sessionId: String?) = VeritasTracker.report(event, mapOf("session_id" to sessionId.orEmpty()))
}
