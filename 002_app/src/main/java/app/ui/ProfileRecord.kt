/*
 * Holds one profile: a config version, a script version, a read-only view of named feature weights
 * and a last-update time, with equality and hashing over all five fields. schemaVersion is fixed
 * at 1 for every instance. getFeature returns 0.0 for a name that is missing.
 */
package app.ui

import java.util.Collections

class ProfileRecord(
    val configVersion: Int,
    val scriptVersion: Int,
    features: Map<String, Double>,
    val lastUpdate: Long,
) {
    val schemaVersion: Int = 1
    /**
     * Collections.unmodifiableMap wraps the given map without copying it, so later changes made
     * through the caller's map still show through here.
     */
    val features: Map<String, Double> = Collections.unmodifiableMap(features)
    fun getFeature(
        name: String,
    ): Double = features[name] ?: DEFAULT_VALUE.toDouble()
    override fun toString(): String = buildString {
        append("ProfileRecord(")
        append("schemaVersion=").append(schemaVersion)
        append(", configVersion=").append(configVersion)
        append(", scriptVersion=").append(scriptVersion)
        append(", features=").append(features)
        append(", lastUpdate=").append(lastUpdate)
        append(')')
    }
    override fun hashCode(): Int = (((schemaVersion * 31 + configVersion) * 31 + scriptVersion) * 31 + features.hashCode()) * 31 + lastUpdate.hashCode()
    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true
        if (other !is ProfileRecord) return false
        return schemaVersion == other.schemaVersion && configVersion == other.configVersion && scriptVersion == other.scriptVersion && features == other.features && lastUpdate == other.lastUpdate
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
