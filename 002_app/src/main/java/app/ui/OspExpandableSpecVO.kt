/*
 * Holds the same five spec attributes as a list item that a diffing adapter can compare, with a
 * listener and binding state attached after construction. areContentsTheSame falls back to equals
 * over the constructor fields, areItemTheSame leaves identity to DiffItemUtils, and
 * getChangePayload gives no payload, so a content change is never reported as a partial update
 * from here.
 */
package app.ui

class OspExpandableSpecVO(
    @JvmField val name: String,
    @JvmField val variation: SpecVariation,
    @JvmField val size: SpecSize,
    @JvmField val radioSize: Float?,
    @JvmField val hasDisplayPrice: Boolean,
) : DiffableItem, SpecItem {

    /**
     * Set through setSelectionListener and null until then. Neither this nor bindingState takes
     * part in equality, so swapping them does not make the diff see a change.
     */
    @JvmField
    var selectionListener: SpecSelectionListener? = null

    @JvmField
    var bindingState: SpecBindingState = SpecBindingState()

    override fun setBindingState(state: SpecBindingState) {
        bindingState = state
    }

    override fun setSelectionListener(listener: SpecSelectionCallback) {
        selectionListener = listener
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return this == other
    }

    override fun areItemTheSame(other: ListItem): Boolean {
        return DiffItemUtils.isSameItem(this, other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OspExpandableSpecVO) return false
        if (name != other.name) return false
        if (variation != other.variation) return false
        if (size != other.size) return false
        if (radioSize != other.radioSize) return false
        if (hasDisplayPrice != other.hasDisplayPrice) return false
        return true
    }

    override fun getChangePayload(other: ListItem): Any? {
        return null
    }

    override fun hashCode(): Int {
        val nameHash: Int = name.hashCode()
        val prefix: Int = ((nameHash * 31) + variation.hashCode()) * 31
        // Combines the fields in the order equals compares them, multiplying by 31 at each step,
        // with 0 for a null radioSize.
        return ((((prefix + size.hashCode()) * 31) + (radioSize?.hashCode() ?: 0)) * 31) + hasDisplayPrice.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.create().also { sb ->
                sb.append("OspExpandableSpecVO(")
                sb.append("name=")
                sb.append(name)
                sb.append(", variation=")
                sb.append(variation)
                sb.append(", size=")
                sb.append(size)
                sb.append(", radioSize=")
                sb.append(radioSize)
                sb.append(", hasDisplayPrice=")
                sb.append(hasDisplayPrice)
                sb.append(")")
            }
        )
    }
}
