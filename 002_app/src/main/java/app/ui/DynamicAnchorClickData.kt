/*
 * Holds the string tracking parameters carried with a dynamic anchor click.
 */
package app.ui

data class DynamicAnchorClickData(
    val trackingParams: Map<String, String>,
)
