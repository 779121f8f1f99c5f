/*
 * Serializable holder of optional anchor identifiers and extra parameters, each defaulting to
 * null, whose getSourceId returns a fixed string.
 */
package app.ui

import java.io.Serializable

data class PoiAnchorMobData(
    val multiAnchor: Int? = null,
    val groupId: String? = null,
    val authorId: String? = null,
    val musicId: String? = null,
    val logPb: String? = null,
    val extraParam: Map<String, Any>? = null,
) : Serializable, DramaBlockHierarchy {
    override fun getSourceId() = "PoiAnchorMobData"

    companion object
}
