/*
 * Carries one generation result: session, query, load time, result, effect identity, error, and
 * task and request ids. Value semantics are written out by hand. equals compares all twelve
 * properties in declaration order, hashCode folds them with the 31 multiplier, and toString lists
 * them.
 */
package app.ui

public class GenerationResultParams(
    public val sessionId: String,
    public val userQuery: String?,
    public val loadDurationMs: Long,
    public val result: String?,
    public val effectId: String?,
    public val effectVersion: Int?,
    public val effectFileUri: String?,
    public val parentEffectId: String?,
    public val error: FailureInfo2?,
    public val taskId: String?,
    public val etContext: String?,
    public val requestId: String?,
) {

    /**
     * Comparison stops at the first field that differs. error is compared through
     * FailureInfo2.equals, so two failures with the same message and reason count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GenerationResultParams) {
            return false
        }
        if (this.sessionId != other.sessionId) {
            return false
        }
        if (this.userQuery != other.userQuery) {
            return false
        }
        if (this.loadDurationMs != other.loadDurationMs) {
            return false
        }
        if (this.result != other.result) {
            return false
        }
        if (this.effectId != other.effectId) {
            return false
        }
        if (this.effectVersion != other.effectVersion) {
            return false
        }
        if (this.effectFileUri != other.effectFileUri) {
            return false
        }
        if (this.parentEffectId != other.parentEffectId) {
            return false
        }
        if (this.error != other.error) {
            return false
        }
        if (this.taskId != other.taskId) {
            return false
        }
        if (this.etContext != other.etContext) {
            return false
        }
        if (this.requestId != other.requestId) {
            return false
        }
        return true
    }

    /**
     * Each null field adds 0 before the next multiply. Any field added to equals must also be
     * folded in here, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + (userQuery?.hashCode() ?: 0)
        result = 31 * result + loadDurationMs.hashCode()
        // this.result names the property, because the local accumulator is also called result.
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (effectId?.hashCode() ?: 0)
        result = 31 * result + (effectVersion?.hashCode() ?: 0)
        result = 31 * result + (effectFileUri?.hashCode() ?: 0)
        result = 31 * result + (parentEffectId?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (taskId?.hashCode() ?: 0)
        result = 31 * result + (etContext?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }

    /**
     * error is printed through FailureInfo2.toString, so it shows up labelled ErrorDetail inside
     * this string.
     */
    override fun toString(): String {
        return ("GenerationResultParams(sessionId=${sessionId}, userQuery=${userQuery}, loadDurationMs=${loadDurationMs}, result=${result}, "
                + "effectId=${effectId}, effectVersion=${effectVersion}, effectFileUri=${effectFileUri}, parentEffectId=${parentEffectId}, "
                + "error=${error}, taskId=${taskId}, etContext=${etContext}, requestId=${requestId})")
    }


}
