/*
 * Carries one preview result, including enter source, fail reason, an optional load time and a
 * FailureInfo2. equals, hashCode and toString are written by hand over all thirteen properties, in
 * declaration order.
 */
package app.ui

public class PreviewResultParams(
    public val sessionId: String,
    public val result: String?,
    public val enterFrom: String?,
    public val failReason: String?,
    public val loadDurationMs: Long?,
    public val taskId: String?,
    public val effectId: String?,
    public val effectVersion: Int?,
    public val effectFileUri: String?,
    public val parentEffectId: String?,
    public val etContext: String?,
    public val requestId: String?,
    public val error: FailureInfo2?,
) {

    /**
     * loadDurationMs is nullable here, unlike in GenerationResultParams, so a missing duration and
     * a recorded one compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PreviewResultParams) {
            return false
        }
        if (this.sessionId != other.sessionId) {
            return false
        }
        if (this.result != other.result) {
            return false
        }
        if (this.enterFrom != other.enterFrom) {
            return false
        }
        if (this.failReason != other.failReason) {
            return false
        }
        if (this.loadDurationMs != other.loadDurationMs) {
            return false
        }
        if (this.taskId != other.taskId) {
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
        if (this.etContext != other.etContext) {
            return false
        }
        if (this.requestId != other.requestId) {
            return false
        }
        if (this.error != other.error) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        // this.result refers to the property, because the accumulator shadows that name.
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (enterFrom?.hashCode() ?: 0)
        result = 31 * result + (failReason?.hashCode() ?: 0)
        // A null duration adds 0, the same as a duration of 0L, so only equals tells those two
        // apart.
        result = 31 * result + (loadDurationMs?.hashCode() ?: 0)
        result = 31 * result + (taskId?.hashCode() ?: 0)
        result = 31 * result + (effectId?.hashCode() ?: 0)
        result = 31 * result + (effectVersion?.hashCode() ?: 0)
        result = 31 * result + (effectFileUri?.hashCode() ?: 0)
        result = 31 * result + (parentEffectId?.hashCode() ?: 0)
        result = 31 * result + (etContext?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        // error contributes FailureInfo2.hashCode, which depends on its message and reason, since
        // its type is always null.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // error is printed through FailureInfo2.toString, so it shows up labelled ErrorDetail
        // here.
        return ("PreviewResultParams(sessionId=${sessionId}, result=${result}, enterFrom=${enterFrom}, failReason=${failReason}, loadDurationMs=${loadDurationMs}, "
                + "taskId=${taskId}, effectId=${effectId}, effectVersion=${effectVersion}, effectFileUri=${effectFileUri}, parentEffectId=${parentEffectId}, "
                + "etContext=${etContext}, requestId=${requestId}, error=${error})")
    }


}
