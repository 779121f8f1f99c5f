/*
 * Holds optional title, subtitle and detail text, all null by default.
 */
package app.ui

data class AiSummaryInfo(
    val title: String? = null,
    val subtitle: String? = null,
    val detail: String? = null,
)
