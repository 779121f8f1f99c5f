/*
 * Value holder pairing a suffix with a DomainType; equality and hash use both fields, so equal
 * pairs match as set members or map keys.
 */
package app.ui

class DomainEntry(val suffix: String, val type: DomainType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainEntry) return false
        return suffix == other.suffix && type == other.type
    }

    override fun hashCode(): Int = suffix.hashCode() * 31 + type.hashCode()

    override fun toString(): String = "DomainEntry(suffix=$suffix, type=$type)"
}
