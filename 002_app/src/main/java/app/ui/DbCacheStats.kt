/*
 * Holds one database's page cache figures, with value equality, a matching hash and a one-line log
 * string.
 */
package app.ui

class DbCacheStats(
    val dbName: String?,
    val pageSize: Long,
    val dbSize: Long,
    val lookaside: Int,
    val cacheHits: Int,
    val cacheMisses: Int,
    val cacheSize: Int,
) {

    override fun toString(): String {
        // "KB" is appended to pageSize and dbSize exactly as stored; no unit conversion happens
        // here.
        return "db=$dbName pageSize=${pageSize}KB dbSize=${dbSize}" +
                "KB lookaside=$lookaside cacheHits=$cacheHits" +
                " cacheMisses=$cacheMisses cacheSize=$cacheSize"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DbCacheStats) return false

        if (dbName != other.dbName) return false
        if (pageSize != other.pageSize) return false
        if (dbSize != other.dbSize) return false
        if (lookaside != other.lookaside) return false
        if (cacheHits != other.cacheHits) return false
        if (cacheMisses != other.cacheMisses) return false
        if (cacheSize != other.cacheSize) return false

        return true
    }

    override fun hashCode(): Int {
        // A null dbName contributes 0. Each later field is folded in with a multiplier of 31, and
        // the fields are the same seven that equals compares, so equal objects always hash alike.
        var result = dbName?.hashCode() ?: 0
        result = 31 * result + pageSize.hashCode()
        result = 31 * result + dbSize.hashCode()
        result = 31 * result + lookaside
        result = 31 * result + cacheHits
        result = 31 * result + cacheMisses
        result = 31 * result + cacheSize
        return result
    }
}
