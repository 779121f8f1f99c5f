/*
 * Describes a Forest resource to fetch: a fixed channel and settings plus a bundle that the caller
 * supplies. toRequestParams turns it into Forest RequestParams. equals, hashCode and toString give
 * it value semantics, so sources with equal fields compare and hash alike.
 */
package app.ui

import com.bytedance.forest.model.RequestParams

class ForestImageSource(
    bundle: String
) {
    /**
     * Every field except bundle is a constant, so two sources can differ only by bundle.
     */
    val channel = "tiktok_feed_res_1"
    val bundle = bundle
    val url = ""
    val resourceScene = ResourceType.OTHER
    val enableMemoryCache = true
    val enableCdnCache = true
    val enableRequestReuse = true
    val supportDirectory = true
    val customParams: Map<String, String> = emptyMap()

    /**
     * Each call builds a fresh RequestParams and copies the fields onto it, then adds the custom
     * params.
     */
    fun toRequestParams(): RequestParams = RequestParams().also {
        it.channel = channel
        it.bundle = bundle
        it.resourceScene = resourceScene
        it.enableMemoryCache = enableMemoryCache
        it.enableCDNCache = enableCdnCache
        it.enableRequestReuse = enableRequestReuse
        it.supportDirectory = supportDirectory

        // These two flags have no matching field. They are set true for every source and take no
        // part in equals or hashCode.
        it.disableBuiltin = true
        it.waitGeckoUpdate = true

        it.customParams.putAll(customParams)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForestImageSource) return false

        if (channel != other.channel) return false
        if (bundle != other.bundle) return false
        if (url != other.url) return false
        if (resourceScene != other.resourceScene) return false
        if (enableMemoryCache != other.enableMemoryCache) return false
        if (enableCdnCache != other.enableCdnCache) return false
        if (enableRequestReuse != other.enableRequestReuse) return false
        if (supportDirectory != other.supportDirectory) return false
        if (customParams != other.customParams) return false

        return true
    }

    /**
     * Folds the fields with the usual 31 multiplier, in the same order that equals compares them,
     * so equal sources hash alike. Booleans go through ViewUtils.hashBoolean.
     */
    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + bundle.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + resourceScene.hashCode()
        result = 31 * result + ViewUtils.hashBoolean(enableMemoryCache)
        result = 31 * result + ViewUtils.hashBoolean(enableCdnCache)
        result = 31 * result + ViewUtils.hashBoolean(enableRequestReuse)
        result = 31 * result + ViewUtils.hashBoolean(supportDirectory)
        result = 31 * result + customParams.hashCode()
        return result
    }

    /**
     * The printed name is FeedForestImageSource, not this class's name, so log searches must use
     * that text.
     */
    override fun toString(): String {
        return "FeedForestImageSource(channel=$channel, bundle=$bundle, url=$url," +
               " scene=$resourceScene, enableMemoryCache=$enableMemoryCache," +
               " enableCDNCache=$enableCdnCache, enableRequestReuse=$enableRequestReuse," +
               " supportDirectory=$supportDirectory, customParams=$customParams)"
    }
}
