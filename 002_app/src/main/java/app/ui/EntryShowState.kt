/*
 * Records the aweme id, source and search id that EntranceIconBinder last reported.
 */
package app.ui

data class EntryShowState(val awemeId: String?, val enterFrom: String, val searchId: String?) {
    override fun toString(): String =
        "TakoEntryShowChecker(awemeId=$awemeId, enterFrom=$enterFrom, searchId=$searchId)"
}
