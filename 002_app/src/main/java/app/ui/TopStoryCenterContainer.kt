/*
 * Container for the center area of the top story section, holding the row one, row two and row
 * three containers in that order. The child list is built once and cached in components. If
 * FeatureFlags52 gives a negative mode, a lazy holder created at construction supplies the list
 * instead.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import kotlin.jvm.internal.AwS148S0000000_26_I1

class TopStoryCenterContainer : BaseCellContainer<VideoItemParams, BannerContext>() {

    @JvmField
    val cacheMode: Int = FeatureFlags52.value
    @JvmField
    val lazyComponents: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS148S0000000_26_I1(this, 9)) else null
    @JvmField
    var components: List<AssemNode<VideoItemParams, BannerContext>>? = null

    override fun getContainerKey(): String = "top_story_center_container"

    override fun getComponents(): List<AssemNode<VideoItemParams, BannerContext>> {
        return if (cacheMode < 0)
            lazyComponents!!.value as List<AssemNode<VideoItemParams, BannerContext>>
        else
            components ?: ListUtils.listOf(
                TopStoryCenterRowOneContainer(),
                TopStoryCenterRowTwoContainer(),
                TopStoryCenterRowThreeContainer()
            ).also { components = it }
    }
}
