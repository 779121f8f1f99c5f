package app.ui

/** How locations are coarsened: on/off, the grid cell (distance in cells, resolution) and the mode (2 fuzzes). */
class FuzzConfig(
    @JvmField var enabled: Boolean,
    @JvmField var h3Distance: Int,
    @JvmField var h3Resolution: Int,
    @JvmField var mode: Int,
) {
    override fun toString() = "FuzzConfig(enabled=$enabled, distance=$h3Distance, resolution=$h3Resolution, mode=$mode)"
}
