/*
 * Sync settings for one scene: a scene name, a report interval in seconds, a per-conversation flag
 * and rule lists keyed by FrequencyAction. Equality, hash and string form cover all four fields,
 * so instances behave as values and can serve as map or set keys. Construction always needs scene
 * and rulesByAction; the interval defaults to 0 and the flag to false.
 */
package app.ui

internal class DynamicSyncSceneConfig(
    val scene: String,

    val reportIntervalSec: Long = 0,

    val perConversation: Boolean = false,

    val rulesByAction: Map<FrequencyAction, List<DynamicSyncRule>>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicSyncSceneConfig) return false

        if (scene != other.scene) return false
        if (reportIntervalSec != other.reportIntervalSec) return false
        if (perConversation != other.perConversation) return false
        // Map equality compares entries, and each List compares its DynamicSyncRule items in order
        // through their equals.
        if (rulesByAction != other.rulesByAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scene.hashCode()
        result = 31 * result + reportIntervalSec.hashCode()
        result = 31 * result + perConversation.hashCode()
        result = 31 * result + rulesByAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "DynamicSyncSceneConfig(" +
            "scene=$scene, " +
            "reportIntervalSec=$reportIntervalSec, " +
            "perConversation=$perConversation, " +
            "rulesByAction=$rulesByAction" +
            ")"
    }
}
