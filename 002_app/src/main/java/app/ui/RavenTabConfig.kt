/*
 * Describes the store_raven_tab tab as a preload item. It serves the given dataMap, has no
 * children or empty data, and derives its flatten config and image nodes from
 * ECStoreMixSettings.config.flattenEnable.
 */
package app.ui

import org.json.JSONObject

/**
 * store_raven_tab 的 Raven tab 配置
 */
class RavenTabConfig(
    @JvmField val dataMap: Map<String, Any?>
) : PreloadItemList {

    override fun getTabKey(): RavenTabKey = RavenTabKey(tabName)

    override fun getDataMap(): Map<String, Any?> = dataMap

    override fun getEmptyDataMap(): Map<Any, Any?> = emptyMap()

    /**
     * All four flatten flags take the same flattenEnable value, and settings are read again on
     * each call.
     */
    override fun getConfigJson(): JSONObject {
        val settings = ECStoreMixSettings.config
        return JSONObject().apply {
            put("enable_leaf_flatten", settings.flattenEnable)
            put("enable_level_flatten", settings.flattenEnable)
            put("enable_overflow_flatten", settings.flattenEnable)
            put("enable_flatten_pool", settings.flattenEnable)
        }
    }

    override fun getChildMap(): Map<String, PreloadEntry<*>> = emptyMap()

    /**
     * Only the image element is handled: FlattenImageNode when flattening is on, ImageNode
     * otherwise. Other element names return null.
     */
    override fun createItemView(context: ExprContext, elementName: String): ViewNode? {
        if (elementName == "image") {
            if (ECStoreMixSettings.config.flattenEnable) {
                return FlattenImageNode(context)
            }
            return ImageNode(context)
        }
        return null
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    /**
     * Initialized during construction, so getTabKey sees it even though it is declared later.
     */
    @JvmField
    val tabName: String = "store_raven_tab"
}
