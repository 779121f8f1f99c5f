package app.ui

import com.bytedance.i18n.location.api.LocationData
import kotlin.math.floor
import kotlin.math.pow

/**
 * Coarsens a location to the centre of its grid cell. The cell edge shrinks seven-fold every
 * three resolution steps from 1 degree at resolution 0 and grows with the distance in cells; resolution
 * 7 gives a cell of about 1.2 km.
 */
object FuzzUtils {
    @JvmStatic
    fun fuzz(data: LocationData, config: FuzzConfig): LocationData {
        val cell = config.h3Distance.coerceAtLeast(1) / 7.0.pow(config.h3Resolution.coerceIn(0, 15) / 3.0)
        val fuzzed = LocationData.copyOf(data)
        fuzzed.latitude = (floor(data.latitude / cell) + 0.5) * cell
        fuzzed.longitude = (floor(data.longitude / cell) + 0.5) * cell
        fuzzed.accuracy = maxOf(data.accuracy, (cell * 111_000).toFloat())
        fuzzed.fuzzType = 2
        fuzzed.gridHash = "${floor(data.latitude / cell).toLong()}_${floor(data.longitude / cell).toLong()}"
        return fuzzed
    }
}
