/*
 * Pairs a prefetched ExploreAwemeList with its interest id as a load result; equality and hashing
 * both use exactly these two fields.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList

class ApplyInterestPrefetchCache(val interestId: Long, val list: ExploreAwemeList) : LoadResultBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplyInterestPrefetchCache) return false

        if (list != other.list) return false
        if (interestId != other.interestId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash is 31 * list hash + id hash, so equal instances always hash equally.
        var result = list.hashCode()
        result = 31 * result + interestId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplyInterestPrefetchCache(list=$list, interestId=$interestId)"
    }
}
