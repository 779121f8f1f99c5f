/*
 * Wraps a possibly null cached payload as a DataResult; equality, hash and text use only that
 * payload, and a null payload hashes to 0.
 */
package app.ui

class CacheDataState(val data: DataPayload?) : DataResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheDataState) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "DataFromCache(data=$data)"
    }
}
