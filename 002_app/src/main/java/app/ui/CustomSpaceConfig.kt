/*
 * Groups a markdown space scene, a map of spacing values per CustomSpaceType and a scale ratio
 * into one value object, with equals and hashCode that compare all three fields.
 */
package app.ui

import com.larus.business.markdown.api.model.CustomSpaceScene

class CustomSpaceConfig(
    val scene: CustomSpaceScene = CustomSpaceScene.V1,
    val spaceMap: Map<CustomSpaceType, Int>,
    val ratio: Float = 1f,
) {

    override fun hashCode(): Int {
        var result = scene.hashCode()
        result = 31 * result + spaceMap.hashCode()
        result = 31 * result + ratio.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomSpaceConfig) return false

        if (scene != other.scene) return false
        if (spaceMap != other.spaceMap) return false
        // Float.compareTo counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        if (ratio.compareTo(other.ratio) != 0) return false

        return true
    }
}
