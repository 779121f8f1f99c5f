/*
 * Holds the fields that trace one image: component instance, exposure key, slide and image
 * indexes, URL, product and an optional nodeId.
 */
package app.ui

data class UgenImageTrackTag(
    val componentInstanceId: String,  // 组件实例ID
    val exposureKey: String,
    val slideIndex: Int,              // slide索引
    val imageIndex: Int,              // 图片索引
    val url: String,                  // 图片URL
    val productId: String,            // 商品ID
    val nodeId: String?
)
