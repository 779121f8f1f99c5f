/*
 * Captures one view's id, visibility, size, alpha and a per-class type number, and renders them as
 * a pipe-separated line for a view-tree dump. The params key, the content key and the line are
 * each computed once. A negative lazyMode computes them through Lazy delegates created in init.
 * Any other mode uses nullable caches filled on first read. Because the line is kept, the child
 * count it shows is the size of children at the first toString call.
 */
package app.ui

import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.infra.viewtree.FeedViewTreeConfig
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import online.lihon.tiktok.R

/**
 * 视图树节点
 */
class ViewNode2(
    owner: ViewTreeOwner,
    val view: View,
    val id: Int,
    val visibility: Int,
    val width: Int,
    val height: Int
) {

    /**
     * Every node whose view has the same class gets the same number, shared across instances
     * through typeIds.
     */
    val typeId: Int
    val alpha: Float = view.alpha
    /**
     * Filled and read only when lazyMode is not negative.
     */
    var cachedString: String? = null

    var contentCache: String? = null
    var paramsCache: String? = null
    val lazyParamsKey: Lazy<String?>?
    val lazyContentKey: Lazy<String?>?
    val lazyDescription: Lazy<String>?

    val children: MutableList<ViewNode2> = ArrayList()

    /**
     * Read once in init. Its sign alone picks between the lazy delegates and the nullable caches.
     */
    var lazyMode: Int = 0

    companion object {
        // 视图类名 -> 类型编号
        val typeIds = ConcurrentHashMap<String, Int>()
    }

    init {
        lazyMode = FeatureFlags2.viewTreeMode

        val className = view.javaClass.name
        val existingId = typeIds[className]
        val resolvedTypeId = if (existingId != null) {
            existingId
        } else {
            // A new class takes the map's current size, so with 3 classes known it gets 3.
            // putIfAbsent makes threads racing on one class agree on the stored id.
            val newId = typeIds.size
            val wonId = typeIds.putIfAbsent(className, newId)
            wonId ?: newId
        }
        typeId = resolvedTypeId

        // 负值模式下三项结果都延迟计算一次
        lazyParamsKey = if (lazyMode < 0) lazy {
            // Only ClickMarker views, or TuxIconView views tagged with R.id.ewb, get a params key.
            // Empty text becomes null so listOfNotNull drops it.
            if (view is ClickMarker || view is TuxIconView && view.getTag(R.id.ewb) != null) {
                ViewErrorReporter.collectParams(view, ParamKeys.V)?.toString().orEmpty().ifEmpty { null }
            } else {
                null
            }
        } else null
        // Items are joined with "&". A null or empty list gives null.
        lazyContentKey = if (lazyMode < 0) lazy {
            when (view) {
                is ItemSource -> view.getItems(view.getKey())?.takeIf { it.isNotEmpty() }?.joinToString("&")
                else -> null
            }
        } else null
        // useViewId and children.size are read when this first runs, not when the node is built.
        lazyDescription = if (lazyMode < 0) lazy {
            val viewDesc = if (FeedViewTreeConfig.useViewId) id.toString() else view.describeView()
            "$typeId|$viewDesc|$visibility|$alpha|$width|$height|" +
                listOfNotNull(getParamsKey(), contentKey).joinToString("&") + "|" + children.size
        } else null
    }

    fun getParamsKey(): String? {
        if (lazyMode < 0) return lazyParamsKey!!.value
        // A null result is not cached, so views without params collect again on every call in this
        // mode.
        if (paramsCache == null) {
            paramsCache = when (view) {
                is ClickMarker -> ViewErrorReporter.collectParams(view, ParamKeys.V)?.toString().orEmpty().ifEmpty { null }
                else -> if (view is TuxIconView && view.getTag(R.id.ewb) != null) ViewErrorReporter.collectParams(view, ParamKeys.V)?.toString().orEmpty().ifEmpty { null } else null
            }
        }
        return paramsCache
    }

    val contentKey: String?
        get() {
            if (lazyMode < 0) return lazyContentKey!!.value
            if (contentCache == null) {
                contentCache = when (view) {
                    is ItemSource -> view.getItems(view.getKey())?.takeIf { it.isNotEmpty() }?.joinToString("&")
                    else -> null
                }
            }
            return contentCache
        }

    override fun toString(): String {
        // The lazy delegates are non-null whenever lazyMode is negative, so the assertion holds in
        // that branch.
        if (lazyMode < 0) return lazyDescription!!.value
        cachedString?.let { return it }

        val viewDesc = when (FeedViewTreeConfig.useViewId) {
            true -> id.toString()
            else -> view.describeView()
        }

        // Example: typeId 2, id 123 with useViewId, visibility 0, alpha 1.0, size 100x50, params
        // "a=b", no content and 3 children give "2|123|0|1.0|100|50|a=b|3".
        val builder = StringBuilder()
        builder.append(typeId).append('|')
        builder.append(viewDesc).append('|')
        builder.append(visibility).append('|')
        builder.append(alpha).append('|')
        builder.append(width).append('|')
        builder.append(height).append('|')
        val paramsAndContent = listOfNotNull(getParamsKey(), contentKey)
        builder.append(paramsAndContent.joinToString("&"))
        builder.append('|')
        builder.append(children.size)

        val result = builder.toString()
        cachedString = result
        return result
    }
}
