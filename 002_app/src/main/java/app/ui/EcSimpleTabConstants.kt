/*
 * Holds fixed name lists for tabs and favorite item types; the type list is built on first access.
 */
package app.ui

object EcSimpleTabConstants {

    val tabNames = listOf(
        "shop",
        "ecom_video",
        "ecom_live",
        "store"
    )

    val favoriteTypeNames: List<String> by lazy {
        listOf(
            "tab",
            "sort_rule",
            "b_filter",
            "fuc_filter",
            "tab_selected",
        )
    }

}
