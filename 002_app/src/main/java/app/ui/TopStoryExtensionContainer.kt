/*
 * Extension container of the top story section whose children are all the components
 * ComponentRegistry creates for TOP_EXTENSION. Outside the negative mode, the registry is asked
 * only once per instance, because the result is stored in components.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import kotlin.jvm.internal.AwS148S0000000_26_I1

class TopStoryExtensionContainer : BaseCellContainer<VideoItemParams, BannerContext>() {

    @JvmField
    val cacheMode: Int = FeatureFlags52.value
    // A negative mode reads the list through a lazy holder instead of the cached field
    @JvmField
    val lazyComponents: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS148S0000000_26_I1(this, 10)) else null
    @JvmField
    var components: List<AssemNode<VideoItemParams, BannerContext>>? = null

    override fun getContainerKey(): String = "top_story_extension_container"

    override fun getComponents(): List<AssemNode<VideoItemParams, BannerContext>> {
        return if (cacheMode < 0)
            // lazyComponents is non-null on this branch because it is created under the same
            // negative-mode check.
            lazyComponents!!.value as List<AssemNode<VideoItemParams, BannerContext>>
        else
            components ?: ComponentRegistry.create(ComponentKind.TOP_EXTENSION).also {
                components = it
            }
    }
}
