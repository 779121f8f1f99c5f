/*
 * Identifies a value as a root model class plus an ordered list of property keys leading from that
 * root to it. currentType records the type reached at the end of the path.
 */
package app.ui

class ChainedSourceType<CURRENT_TYPE>(
    override val sourceType: Class<*>,
    val currentType: Class<CURRENT_TYPE>,
    val properties: MutableList<ModelKey>
): SourceType<CURRENT_TYPE> {

    /**
     * Starts with an empty, mutable path that callers extend.
     */
    constructor(sourceType: Class<*>, currentType: Class<CURRENT_TYPE>) :
        this(sourceType, currentType, ArrayList())

    /**
     * Equality and hash use only sourceType and properties, so two chains that differ only in
     * currentType are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ChainedSourceType<*>
        if (sourceType != other.sourceType) return false
        if (properties != other.properties) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sourceType.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }
}
