/*
 * Holds the nullable continueUrl of a downgrade result; two instances are equal exactly when their
 * continueUrl values are equal, with null matching null.
 */
package app.ui

class DowngradeState(val continueUrl: String?) : BaseResolution() {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is DowngradeState) {
            return false
        }
        return this.continueUrl == (obj as DowngradeState).continueUrl
    }

    override fun hashCode(): Int {
        // A null URL hashes to 0, so equal nulls also hash equally.
        return if (this.continueUrl == null) 0 else this.continueUrl.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("Downgrade(continueUrl=").append(this.continueUrl)
        sb.append(')')
        return StringBuilderUtils.build(sb)
    }
}
