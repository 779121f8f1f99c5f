/*
 * Pairs a set of reused effect ids with a list of unresolved ones and gives them value equality.
 * reusedIds compares as a set, so order does not matter there. unresolvedIds is a List, so order
 * and duplicates count: [a, b] and [b, a] are unequal.
 */
package com.ss.android.ugc.tools.net

import app.ui.StringBuilderUtils

class DownloadedEffectReadinessDelta(
    val reusedIds: Set<String>,
    val unresolvedIds: List<String>,
) {
    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("DownloadedEffectReadinessDelta(reusedIds=").append(reusedIds)
                .append(", unresolvedIds=").append(unresolvedIds).append(')')
        )
    }

    override fun hashCode(): Int {
        return reusedIds.hashCode() * 31 + unresolvedIds.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadedEffectReadinessDelta) {
            return false
        }
        if (reusedIds != other.reusedIds) {
            return false
        }
        if (unresolvedIds != other.unresolvedIds) {
            return false
        }
        return true
    }
}
