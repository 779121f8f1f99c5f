/*
 * Holds one successful generation: the cached result, its fingerprint and cache dimensions, with
 * equality over all three fields.
 */
package app.ui

class SuccessResult11(
    val result: CachedResult,
    val fingerprint: Fingerprint,
    val cacheDimensions: ExecutionOptions2,
) : GenerationResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult11) return false

        if (result != other.result) return false
        if (fingerprint != other.fingerprint) return false
        if (cacheDimensions != other.cacheDimensions) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = result.hashCode()
        // Each field is folded in with factor 31, so equal instances hash alike, matching equals.
        result1 = 31 * result1 + fingerprint.hashCode()
        result1 = 31 * result1 + cacheDimensions.hashCode()
        return result1
    }

    override fun toString(): String {
        return "Success(result=$result, fingerprint=$fingerprint, cacheDimensions=$cacheDimensions)"
    }
}
