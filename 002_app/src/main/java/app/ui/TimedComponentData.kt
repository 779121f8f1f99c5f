/*
 * Base component data whose content type defaults to 60000. The value is read through a lazy value
 * when the configured strategy is negative, and through a cache otherwise; either way it is fixed
 * after the first read.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.component.BaseComponentData

abstract class TimedComponentData : BaseComponentData(), ContentTypeProvider {
    /**
     * Read once per instance, when the instance is created.
     */
    val contentFlag = ContentTypeConfig.strategy
    var cachedContentType: Int? = null
    // Only used when the configured strategy is negative
    val lazyContentType: Lazy<Int>? = if (contentFlag < 0) {
        // The lazy value reads defaultContentType on first access, so later changes to
        // defaultContentType are not seen.
        lazy { defaultContentType }
    } else {
        null
    }

    var defaultContentType: Int = 60000

    override fun getContentType(): Int {
        if (contentFlag < 0) {
            return lazyContentType!!.value
        }

        // The first call caches defaultContentType. Later changes to it are ignored unless
        // cachedContentType is reset to null.
        return cachedContentType ?: defaultContentType.also { value ->
            cachedContentType = value
        }
    }
}
