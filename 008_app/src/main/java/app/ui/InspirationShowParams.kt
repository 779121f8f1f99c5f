/*
 * Identifies a shown inspiration item by session, effect id, effect version and parent effect id.
 * equals, hashCode and toString are written by hand over those four fields.
 */
package app.ui

public class InspirationShowParams(
    public val sessionId: String,
    public val effectId: String?,
    public val effectVersion: Int?,
    public val parentEffectId: String?,
) {

    /**
     * A null field equals only null, so an instance with no effect version is not equal to one
     * that has a version.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InspirationShowParams) {
            return false
        }
        if (this.sessionId != other.sessionId) {
            return false
        }
        if (this.effectId != other.effectId) {
            return false
        }
        if (this.effectVersion != other.effectVersion) {
            return false
        }
        if (this.parentEffectId != other.parentEffectId) {
            return false
        }
        return true
    }

    /**
     * Worked case: with all three nullable fields null, the hash is sessionId.hashCode() times 31
     * cubed, with Int wraparound. Each step multiplies by 31 and adds 0.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + (effectId?.hashCode() ?: 0)
        result = 31 * result + (effectVersion?.hashCode() ?: 0)
        result = 31 * result + (parentEffectId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InspirationShowParams(sessionId=${sessionId}, effectId=${effectId}, effectVersion=${effectVersion}, parentEffectId=${parentEffectId})"
    }


}
