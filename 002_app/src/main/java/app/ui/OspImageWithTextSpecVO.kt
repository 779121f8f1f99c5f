/*
 * Describes one image-and-text spec option as a diffable list item: image, label, optional price,
 * stock flag, selection flag and optional sale tag. Because isSelect and hasStock are compared in
 * equals, toggling the selection or stock of an option makes areContentsTheSame return false and
 * the item is redrawn, while deciding whether it is the same item stays with
 * DiffItemUtils.isSameItem. The listener and binding state are set after construction and do not
 * affect equality.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class OspImageWithTextSpecVO(
    @JvmField val image: Image,
    @JvmField val text: String,
    @JvmField val displayPrice: String?,
    @JvmField val hasStock: Boolean,
    @JvmField val isSelect: Boolean,
    @JvmField val salePropTag: SalePropTag?,
) : DiffableItem, SpecItem {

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
        if (other !is OspImageWithTextSpecVO) return false
        if (image != other.image) return false
        if (text != other.text) return false
        if (displayPrice != other.displayPrice) return false
        if (hasStock != other.hasStock) return false
        if (isSelect != other.isSelect) return false
        if (salePropTag != other.salePropTag) return false
        return true
    }

    /**
     * No payload is given, so a content change carries no description of which field differed.
     */
    override fun getChangePayload(other: ListItem): Any? {
        return null
    }

    override fun hashCode(): Int {
        val imageHash: Int = image.hashCode()
        val prefix: Int = ((imageHash * 31) + text.hashCode()) * 31
        // Mixes all six fields with the multiplier 31 in the order equals checks them; a null
        // displayPrice or salePropTag adds 0, so two items with both null still hash alike.
        return ((((((prefix + (displayPrice?.hashCode() ?: 0)) * 31) + hasStock.hashCode()) * 31) + isSelect.hashCode()) * 31) + (salePropTag?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.create().also { sb ->
                sb.append("OspImageWithTextSpecVO(")
                sb.append("image=")
                sb.append(image)
                sb.append(", text=")
                sb.append(text)
                sb.append(", displayPrice=")
                sb.append(displayPrice)
                sb.append(", hasStock=")
                sb.append(hasStock)
                sb.append(", isSelect=")
                sb.append(isSelect)
                sb.append(", salePropTag=")
                sb.append(salePropTag)
                sb.append(")")
            }
        )
    }
}
