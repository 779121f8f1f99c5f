/*
 * List item wrapping a FusionBlock whose dynamic patch drives a Lynx card. The patch's schema
 * identifies the item, and its content type picks the spark or spark-lite view type. Equality
 * follows the wrapped block. The card size is never fixed, and the side paddings are left null
 * until set.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch

class SearchLynxListItem(
    val fusionBlock: FusionBlock,
) : ContentTypeProvider, CardSizeable {

    override var leftPadding: Float? = null
    override var rightPadding: Float? = null

    val schema: String = fusionBlock.getDynamicPatch()?.schema ?: ""

    init {
        fusionBlock.getDynamicPatch()?.getRawData()
    }

    val dynamicPatch: DynamicPatch? = fusionBlock.getDynamicPatch()

    val extras: MutableMap<String, Any?> = mutableMapOf()

    val contentTypeValue: Int? = dynamicPatch?.let {
        ContentTypeUtils.contentTypeValueOf(it)
    }

    override fun isFixedSize(): Boolean {
        return false
    }

    override fun sizeFor(index: Int): Float? {
        return null
    }

    /**
     * Two items of this class are the same item when their schemas match; any other type falls
     * back to plain equality.
     */
    override fun areItemTheSame(other: ListItem2): Boolean {
        return other.let {
            if (it !is SearchLynxListItem) return@let it == this
            schema == it.schema
        }
    }

    /**
     * Always false, so the differ treats every matched item as changed and rebinds it with no
     * payload.
     */
    override fun areContentsTheSame(other: ListItem2): Boolean {
        return false
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    /**
     * With no content type, the item uses spark-lite; otherwise it uses spark only when that
     * content type passes the spark compatibility check.
     */
    override fun getContentType(): Int {
        contentTypeValue?.let {
            return if (DynamicPatchValidator.isSparkCompatible(it)) {
                ContentType.TYPE_SPARK
            } else {
                ContentType.TYPE_SPARK_LITE
            }.getTypeValue()
        }
        return ContentType.TYPE_SPARK_LITE.getTypeValue()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchLynxListItem) return false

        if (fusionBlock != other.fusionBlock) return false

        return true
    }

    override fun hashCode(): Int {
        return fusionBlock.hashCode()
    }

    override fun toString(): String {
        return "SearchLynxListItem(fusionBlock=$fusionBlock)"
    }
}
