/*
 * Holds a nullable array of scene names, read from the "scene_whitelist" key through the
 * annotation. hashCode and toString work on the array's elements. toString builds its text in a
 * pooled builder taken from StringBuilderUtils.
 */
package com.ss.android.ugc.aweme.series.ab

import X._02u2
import common.StringBuilderUtils

class MiniDramaInnerFeedSortReportSceneWhitelistModel(
    @_02u2("scene_whitelist") @JvmField val sceneWhitelist: Array<String>? = null,
) {
    // The array is compared by reference, while hashCode and toString use its contents
    override fun equals(other: Any?) = this === other ||
        other is MiniDramaInnerFeedSortReportSceneWhitelistModel &&
        sceneWhitelist == other.sceneWhitelist

    override fun hashCode(): Int {
        // A null array hashes to 0.
        return sceneWhitelist.contentHashCode()
    }

    override fun toString(): String {
        // Takes a pooled builder, appends to it, and then releases it, which returns the finished
        // string. A null array prints as "null".
        return StringBuilderUtils.release(
            StringBuilderUtils.acquire()
                .append("MiniDramaInnerFeedSortReportSceneWhitelistModel(sceneWhitelist=")
                .append(sceneWhitelist.contentToString())
                .append(')')
        )
    }
}
