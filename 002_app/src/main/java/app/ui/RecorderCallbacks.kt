/*
 * Bundles callbacks for recording duration, stop, progress, edge-light state updates and flash
 * toggling.
 */
package app.ui

class RecorderCallbacks(
    val durationSupplier: () -> Int,
    val onStop: () -> Unit,
    val onProgressChanged: (Int) -> Unit,
    val updateEdgeLight: (transform: (EdgeLightState) -> EdgeLightState) -> Unit,
    val onFlashChanged: (enabled: Boolean) -> Unit,
)
