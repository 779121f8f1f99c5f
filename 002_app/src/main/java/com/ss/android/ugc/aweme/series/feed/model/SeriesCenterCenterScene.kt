/*
 * Describes a series-center scene as a mutable, Serializable value: a SeriesCenterSceneEnum plus
 * an optional category id, name and metric name, compared field by field.
 */
package com.ss.android.ugc.aweme.series.feed.model

import X._02u2

import java.io.Serializable

class SeriesCenterCenterScene(
    @_02u2("scene")
    var scene: SeriesCenterSceneEnum?,
    @_02u2("category_id")
    var categoryId: String?,
    @_02u2("name")
    var name: String?,
    @_02u2("metric_name")
    var metricName: String?,
): Serializable {

    /**
     * The no-argument form sets scene to SeriesCenterSceneEnum.NONE and leaves the three strings
     * null.
     */
    constructor(): this(SeriesCenterSceneEnum.NONE, null, null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesCenterCenterScene) return false
        if (scene != other.scene) return false
        if (categoryId != other.categoryId) return false
        if (name != other.name) return false
        if (metricName != other.metricName) return false
        return true
    }

    /**
     * Uses the same four vars as equals. Because they are mutable, changing one after the object
     * is stored in a hash-based collection changes its hash there.
     */
    override fun hashCode(): Int {
        var result = scene?.hashCode() ?: 0
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (metricName?.hashCode() ?: 0)
        return result
    }
}
