/*
 * Sends series-tab analytics events through EventTracker2, each as a JSONObject payload.
 * reportEnterHomepage stores previousPage and enterMethod and starts a new session ID. The card,
 * module and capsule events later read previousPage back, so they carry whatever the last enter
 * call stored. Every event with series_tab_location reads it fresh from the feed session and falls
 * back to an empty string. sourceCardId is not assigned in this object and is only read into the
 * enter event.
 */
package app.ui

import java.util.UUID
import org.json.JSONObject

object SeriesProfileReporter : SeriesTabReporter {

    @JvmStatic
    var previousPage: String = ""

    @JvmStatic
    var enterMethod: String = ""

    @JvmField
    var sourceCardId: String = ""

    @JvmStatic
    fun reportEnterHomepage(enterFrom: String, method: String) {
        this.previousPage = enterFrom
        this.enterMethod = method
        // Each call makes a new random UUID and writes it to both sessionId and lastSessionId, so
        // series_session_id in the payload is always this new ID.
        val uuid = UUID.randomUUID().toString()
        DefaultSource3.sessionId = uuid
        DefaultSource3.lastSessionId = uuid
        // The pair is null when the service or session is missing; the event then reports "0" for
        // the force-insert flag and "" for its ID.
        val pair = SeriesFeedServiceHolder.getService()
            ?.getSession()
            ?.getForceInsert()
        val payload = JSONObject().apply {
            put("enter_from", enterFrom)
            put("enter_method", method)
            put("series_tab_location", seriesTabLocation)
            put(
                "force_insert_last_watch",
                if (pair?.first == true) "1" else "0",
            )
            put("force_insert_id", pair?.second ?: "")
            put("source_series_card_id", sourceCardId)
            put("series_session_id", DefaultSource3.sessionId)
        }
        EventTracker2.sendEvent("enter_homepage_series", payload)
    }

    /**
     * Reports the homepage refresh event.
     *
     * @param refreshMethod The trigger; `"prefetch"` when `null`.
     * @param groupId Active video group ID (may be `null`).
     * @param authorId Author ID (may be `null`).
     */
    override fun reportRefreshHomepage(refreshMethod: String?, groupId: String?, authorId: String?) {
        // A null trigger is reported as "prefetch" in both events below.
        val method = refreshMethod ?: "prefetch"
        // Each refresh sends two events: a generic one carrying group and author IDs, and a series
        // one carrying the tab location.
        EventTracker2.sendEvent("refresh_homepage", JSONObject().apply {
            put("enter_from", "homepage_series")
            put("refresh_method", method)
            // With org.json, putting a null value removes the key, so null IDs leave group_id and
            // author_id out of the payload.
            put("group_id", groupId)
            put("author_id", authorId)
        })
        EventTracker2.sendEvent("refresh_homepage_series", JSONObject().apply {
            put("enter_from", "homepage_series")
            put("refresh_method", method)
            put("series_tab_location", seriesTabLocation)
        })
    }

    @JvmStatic
    fun reportCardShow(rankNum: Int, cardName: String?, collectionList: List<*>?) {
        EventTracker2.sendEvent("series_tab_card_show", JSONObject().apply {
            put("enter_from", "homepage_series")
            put("previous_page", previousPage)
            put("series_tab_location", seriesTabLocation)
            put("card_name", cardName)
            put("rank_num", rankNum)
            // A null list leaves the key out; otherwise elements are joined by their toString,
            // e.g. [101, 102] gives "101,102".
            put(
                "show_collection_list",
                if (collectionList != null) {
                    collectionList.joinToString(",")
                } else {
                    null
                },
            )
        })
    }

    @JvmStatic
    fun reportCardClick(rankNum: Int, collectionId: Long?, cardName: String?) {
        EventTracker2.sendEvent("series_tab_card_click", JSONObject().apply {
            put("enter_from", "homepage_series")
            put("previous_page", previousPage)
            put("series_tab_location", seriesTabLocation)
            put("card_name", cardName)
            put("rank_num", rankNum)
            // A non-null ID means a collection was clicked, and its ID is added; null means the
            // button was clicked, and no ID key is written.
            put("click_content", if (collectionId != null) "collection" else "button")
            if (collectionId != null) {
                put("click_collection_id", collectionId)
            }
        })
    }

    @JvmStatic
    fun reportCardModuleShow(
        showMethod: String?,
        seriesCards: List<SeriesCard>?,
    ) {
        EventTracker2.sendEvent("series_tab_card_module_show", JSONObject().apply {
            put("enter_from", "homepage_series")
            put("previous_page", previousPage)
            put("show_method", showMethod)
            put("series_tab_location", seriesTabLocation)
            // The count and names are written only for a non-null list; an empty list gives a
            // count of 0 and an empty name string.
            if (seriesCards != null) {
                put("show_series_card_cnt", seriesCards.size)
                put(
                    "show_series_card_name",
                    seriesCards.joinToString(",") { it.cardName },
                )
            }
        })
    }

    override fun reportViewMoreCapsuleShow() {
        EventTracker2.sendEvent("view_more_capsule_show", JSONObject().apply {
            put("enter_from", "homepage_series")
            put("previous_page", previousPage)
            put("series_tab_location", seriesTabLocation)
        })
    }

    override fun reportViewMoreCapsuleClick() {
        EventTracker2.sendEvent("view_more_capsule_click", JSONObject().apply {
            put("enter_from", "homepage_series")
            put("previous_page", previousPage)
            put("series_tab_location", seriesTabLocation)
        })
    }

    /** Resolves the current series profile tab location from the feed session. */
    val seriesTabLocation: String
        get() = SeriesFeedServiceHolder.getService()
            ?.getSession()
            ?.getTabLocation()
            ?: ""
}
