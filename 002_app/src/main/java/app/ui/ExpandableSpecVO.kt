/*
 * Holds the five display attributes of one expandable spec entry as an immutable value, plus a
 * replaceable binding state. Equality, hashing and the text form read only the constructor fields,
 * so two entries with equal fields are equal whatever binding state each holds.
 */
package app.ui

import specstate.BindingState
import specstateimpl.DefaultBindingState

class ExpandableSpecVO(
    @JvmField val name: String,
    @JvmField val variation: SpecVariation,
    @JvmField val size: SpecSize,
    @JvmField val radioSize: Float?,
    @JvmField val hasDisplayPrice: Boolean,
) : ExpandableSpecBase {

    /**
     * Swapped through setBindingState and kept out of equals and hashCode.
     */
    @JvmField
    var bindingState: BindingState = DefaultBindingState()

    override fun setBindingState(state: BindingState) {
        bindingState = state
    }

    /**
     * Holds no resources, so releasing does nothing.
     */
    override fun release() {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableSpecVO) return false
        if (name != other.name) return false
        if (variation != other.variation) return false
        if (size != other.size) return false
        if (radioSize != other.radioSize) return false
        if (hasDisplayPrice != other.hasDisplayPrice) return false
        return true
    }

    override fun hashCode(): Int {
        val nameHash: Int = name.hashCode()
        val prefix: Int = ((nameHash * 31) + variation.hashCode()) * 31
        // Folds the fields in declaration order with the multiplier 31, and a null radioSize adds
        // 0; it reads the same fields as equals, so equal entries hash alike.
        return ((((prefix + size.hashCode()) * 31) + (radioSize?.hashCode() ?: 0)) * 31) + hasDisplayPrice.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.create().also { sb ->
                sb.append("ExpandableSpecVO(")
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
