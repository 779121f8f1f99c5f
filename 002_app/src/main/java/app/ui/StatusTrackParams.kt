/*
 * Holds one status snapshot: network, audio, performance, device error, CPU, GPU, memory and
 * thermal codes, plus the color derived from them. Equality compares all nine fields, and hashCode
 * mixes the same nine so that equal instances hash alike.
 */
package app.ui

class StatusTrackParams(
    val networkStatus: Int, val audioStatus: Int, val performanceStatus: Int,
    val audioDeviceError: Int, val cpuStatus: Int, val gpuStatus: Int,
    val memStatus: Int, val thermalStatus: Int, val statusColor: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusTrackParams) return false

        if (statusColor != other.statusColor) return false
        if (networkStatus != other.networkStatus) return false
        if (audioStatus != other.audioStatus) return false
        if (performanceStatus != other.performanceStatus) return false
        if (audioDeviceError != other.audioDeviceError) return false
        if (cpuStatus != other.cpuStatus) return false
        if (gpuStatus != other.gpuStatus) return false
        if (memStatus != other.memStatus) return false
        if (thermalStatus != other.thermalStatus) return false

        return true
    }

    /**
     * Starts from the color's hash and folds in each int with a 31 multiplier. For example, color
     * hash h with networkStatus 2 gives 31*h+2 before the next field.
     */
    override fun hashCode(): Int {
        var result = statusColor.hashCode()
        result = 31 * result + networkStatus
        result = 31 * result + audioStatus
        result = 31 * result + performanceStatus
        result = 31 * result + audioDeviceError
        result = 31 * result + cpuStatus
        result = 31 * result + gpuStatus
        result = 31 * result + memStatus
        result = 31 * result + thermalStatus
        return result
    }

    /**
     * The color is listed first, unlike the constructor order.
     */
    override fun toString(): String {
        return "StatusTrackParams(statusColor=$statusColor, networkStatus=$networkStatus, " +
                "audioStatus=$audioStatus, performanceStatus=$performanceStatus, " +
                "audioDeviceError=$audioDeviceError, cpuStatus=$cpuStatus, " +
                "gpuStatus=$gpuStatus, memStatus=$memStatus, thermalStatus=$thermalStatus)"
    }
}
