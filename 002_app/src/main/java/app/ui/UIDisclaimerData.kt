/*
 * Immutable AssetData disclaimer model holding the composed text, link sources, region rows and
 * scenario.
 */
package app.ui

data class UIDisclaimerData(
    val kind: DisclaimerKind,
    val composedText: CharSequence,
    val lawSubstring: String,
    val vipUrl: String,
    val regionRows: List<DisclaimerRegion>,
    val scenario: DisclaimerScenario,
    val spanEndExtra: Int,
    val showGlobalText: Boolean
) : AssetData
