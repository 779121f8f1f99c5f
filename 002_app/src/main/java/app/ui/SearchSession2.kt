/*
 * Process-wide singleton for the current search session. recordQuery appends queries to the
 * history, and on its first successful call after resetSession it creates a session id and
 * captures cache, entrance and page-source text from the search context.
 */
package app.ui

object SearchSession2 {
    private val history = ArrayList<String>()

    var sessionId: String? = null
    var cacheValue: String? = null
    var entranceText: String? = null
    var pageSource: String? = null

    fun resetSession() {
        history.clear()
        sessionId = null
        cacheValue = null
        entranceText = null
        pageSource = null
    }

    fun recordQuery(query: String) {
        // Skips empty strings and repeats of the last query, so the inputs a, a, b, a are stored
        // as a, b, a.
        if (query.isNotEmpty() && (history.isEmpty() || ListUtils3.last(history) != query)) {
            history.add(query)
        }

        // Once an id exists, later queries only extend the history.
        if (sessionId != null) return

        sessionId = SearchSessionHolder.instance.createSessionId()
        // With no id, the context values are not captured and sessionId stays null, so the next
        // call tries again.
        if (sessionId == null) {
            "endtoendsessionid".logError()
            return
        }

        val context = AppContext2.searchContext()

        val cacheValueHolder = context.cacheValueHolder()
        cacheValue = (cacheValueHolder.get() as CacheValue).text

        val entranceInfoHolder = context.entranceInfoHolder()
        entranceText = (entranceInfoHolder.get() as EntranceInfo).text

        val searchInfoHolder = context.searchInfoHolder()
        pageSource = (searchInfoHolder.get() as SearchInfo2).admittedFlag

    }
}
