/*
 * Describes one template to preload, with a view count and optional schema. A blank templateUrl or
 * negative viewCount throws at construction, and items compare by value over all four properties.
 */
package app.ui

class PreloadItem2(
    val templateUrl: String,
    val viewCount: Int,
    val schema: String?,
) {
    val templateName: String? = null

    init {
        require(templateUrl.isNotBlank()) { "MynaPreloadItem.templateUrl must not be blank" }
        require(viewCount >= 0) { "MynaPreloadItem.viewCount must be non-negative" }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PreloadItem2 -> false
        templateUrl != other.templateUrl -> false
        templateName != other.templateName -> false
        viewCount != other.viewCount -> false
        schema != other.schema -> false
        else -> true
    }

    /**
     * Folds the same four properties in equals order with factor 31, counting null as 0, so equal
     * items always hash equally.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * templateUrl.hashCode() +
                (templateName?.hashCode() ?: 0)) +
                viewCount) + (schema?.hashCode() ?: 0)

    override fun toString(): String =
        "MynaPreloadItem(templateUrl=$templateUrl, templateName=$templateName, viewCount=$viewCount, schema=$schema)"
}
