/*
 * Scan options with defaults: no model types, normal priority, saving and strategy on, no frame
 * selector.
 */
package app.ui

data class ScanParams(
    val modelTypes: List<ModelKind> = emptyList(),
    val priority: ScanMode = ScanMode.NORMAL,
    val saveDb: Boolean = true,
    val influencedByStrategy: Boolean = true,
    val parseAssetLocation: Boolean = false,
    val skipScanAsset: Boolean = false,
    val videoFrameSelector: ExtraFrameProvider? = null
)
