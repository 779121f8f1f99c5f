/*
 * Display data for one revert card; only id is required.
 */
package app.ui

internal data class RevertCardUi(
    val id: String,
    val title: String?,
    val versionLabel: String?,
    val iconURL: String?,
    val timestampLabel: String?,
    val anchorKey: String?,
)
