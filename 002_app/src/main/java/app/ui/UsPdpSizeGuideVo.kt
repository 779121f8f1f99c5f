/*
 * Value object for the size-guide list cell, holding a model card, a size-guide schema and title,
 * and the original image. Equality and hashing cover only those four fields, so the mutable goda
 * ids never affect them. Item identity is delegated to ItemDiffHelper, while content sameness is
 * plain equality. The object also supplies two layout preload configs for the cell.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ModelCard
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import online.lihon.tiktok.R

public class UsPdpSizeGuideVo(
    public val modelCard: ModelCard?,
    public val sizeGuideSchema: String?,
    public val sizeGuideTitle: String?,
    public val originSizeGuideImage: Image?
) : CellItem3, GodaNodeCarrier, XmlPreloadProvider {
    /**
     * Both ids start as "undefined" until assigned.
     */
    public override var godaGroupId: String = "undefined"
    public override var godaNodeId: String = "undefined"

    public override fun toString(): String {
        val sb = StringBuilder()
        // The label's capitalization differs from the class name, so logs show USPdpSizeGuideVO.
        sb.append("USPdpSizeGuideVO(")
        sb.append("modelCard=")
        sb.append(this.modelCard)
        sb.append(", ")
        sb.append("sizeGuideSchema=")
        sb.append(this.sizeGuideSchema)
        sb.append(", ")
        sb.append("sizeGuideTitle=")
        sb.append(this.sizeGuideTitle)
        sb.append(", ")
        sb.append("originSizeGuideImage=")
        sb.append(this.originSizeGuideImage)
        sb.append(')')
        return sb.toString()
    }

    public override fun hashCode(): Int {
        val modelCardHash: Int
        modelCardHash = this.modelCard?.hashCode() ?: 0
        val schemaHash: Int
        schemaHash = this.sizeGuideSchema?.hashCode() ?: 0
        val titleHash: Int
        titleHash = this.sizeGuideTitle?.hashCode() ?: 0
        val imageHash: Int
        imageHash = this.originSizeGuideImage?.hashCode() ?: 0
        // Folds the fields in order with multiplier 31, and each null field adds 0. For example,
        // an instance with all fields null hashes to 0.
        return ((modelCardHash * 31 + schemaHash) * 31 + titleHash) * 31 + imageHash
    }

    public override fun equals(that: Any?): Boolean {
        if (this === that) return true
        // Any other type, including null, is unequal.
        if (that !is UsPdpSizeGuideVo) return false
        if (this.modelCard != that.modelCard) return false
        if (this.sizeGuideSchema != that.sizeGuideSchema) return false
        if (this.sizeGuideTitle != that.sizeGuideTitle) return false
        if (this.originSizeGuideImage != that.originSizeGuideImage) return false
        return true
    }

    public override fun areItemTheSame(u: ListItem2<*>?): Boolean = ItemDiffHelper.areItemTheSame(this, u)
    public override fun getItemId(): String? = null
    public override fun getChangePayload(u: ListItem2<*>?): Any? = null
    /**
     * Two cells have the same contents only when all four fields are equal.
     */
    public override fun areContentsTheSame(u: ListItem2<*>?): Boolean = this == u
    /**
     * Builds a new list of two preload states on each call.
     */
    public override fun xmlPreloadConfigs(): List<BillPageState> = ListUtils.listOf(*arrayOf(
        BillPageStateFactory.createPageState(R.layout.b47, 1),
        BillPageStateFactory.createPageState(R.layout.aua, 3)))
}
