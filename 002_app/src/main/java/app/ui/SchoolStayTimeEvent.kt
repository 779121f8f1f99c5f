/*
 * Reports time spent on the school community page as an analytics event whose parameters come from
 * SchoolStayParams.
 */
package app.ui

data class SchoolStayTimeEvent(val params: SchoolStayParams) : AnalyticsEvent3 {
    override val eventName: String
        get() = "ttsocial_school_stay_time"

    override fun paramMap(): Map<String, String> =
        MapBuilder().apply {
            // enter_from is fixed, and duration is sent as its toString text.
            putEncoded("enter_from", "school_community_page")
            putEncoded("previous_page", params.previousPage)
            putEncoded("tab_name", params.tabName)
            putEncoded("duration", params.duration.toString())
        }.map

    override fun toString(): String = "SchoolPostStayTimeEvent(params=$params)"
}
