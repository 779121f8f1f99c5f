/*
 * Holds a snapshot of which effect ids were checked in one generation and which of those were
 * found ready in memory or on disk. covers reports whether an id was part of the check, and
 * isReady reports whether it appears in either ready set, so an id can be covered but not ready.
 * Equality and hashing compare the generation and the three constructor sets; the derived readyIds
 * takes no part in them.
 */
package com.ss.android.ugc.tools.net

import app.ui.StringBuilderUtils
import app.ui.ViewUtils

class DownloadedEffectReadiness(
    val generation: Long,
    val checkedIds: Set<String>,
    val memoryReadyIds: Set<String>,
    val diskReadyIds: Set<String>,
) {
    /**
     * The union is computed on first read with no locking (NONE). For example, memory {a} and disk
     * {a, b} give {a, b}.
     */
    val readyIds: Set<String> by lazy(LazyThreadSafetyMode.NONE) { memoryReadyIds + diskReadyIds }

    fun covers(effectId: String): Boolean {
        return checkedIds.contains(effectId)
    }

    fun isReady(effectId: String): Boolean {
        // Tests both sets directly, so the lazy union is not forced.
        return memoryReadyIds.contains(effectId) || diskReadyIds.contains(effectId)
    }

    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("DownloadedEffectReadiness(generation=").append(generation)
                .append(", checkedIds=").append(checkedIds).append(", memoryReadyIds=").append(memoryReadyIds)
                .append(", diskReadyIds=").append(diskReadyIds).append(')')
        )
    }

    override fun hashCode(): Int {
        return ((ViewUtils.hashLong(generation) * 31 + checkedIds.hashCode()) * 31 + memoryReadyIds.hashCode()) * 31 +
            diskReadyIds.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadedEffectReadiness) {
            return false
        }
        if (generation != other.generation) {
            return false
        }
        if (checkedIds != other.checkedIds) {
            return false
        }
        if (memoryReadyIds != other.memoryReadyIds) {
            return false
        }
        if (diskReadyIds != other.diskReadyIds) {
            return false
        }
        return true
    }

    companion object {
        /**
         * Generation -1 with empty sets: covers and isReady return false for every id.
         */
        @JvmField
        val EMPTY = DownloadedEffectReadiness(-1L, emptySet(), emptySet(), emptySet())
    }
}
