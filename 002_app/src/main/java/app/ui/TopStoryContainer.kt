/*
 * Root slot builder of the top story section. Its children are the left, center, right and
 * extension containers, in that order. Like the center, right and extension containers, it caches
 * the list in components after the first build, or reads it from a lazy holder when the
 * FeatureFlags52 mode is negative.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import kotlin.jvm.internal.AwS148S0000000_26_I1

class TopStoryContainer : SlotBuilder<VideoItemParams, BannerContext>() {

    @JvmField
    val cacheMode: Int = FeatureFlags52.value
    @JvmField
    val lazyComponents: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS148S0000000_26_I1(this, 2)) else null
    @JvmField
    var components: List<AssemNode<VideoItemParams, BannerContext>>? = null

    override fun getContainerKey(): String = "top_story_container"

    override fun getComponents(): List<AssemNode<VideoItemParams, BannerContext>> {
        return if (cacheMode < 0)
            lazyComponents!!.value as List<AssemNode<VideoItemParams, BannerContext>>
        else
            components ?: ListUtils.listOf(
                TopStoryLeftContainer(),
                TopStoryCenterContainer(),
                TopStoryRightContainer(),
                TopStoryExtensionContainer()
            ).also { components = it }
    }
}
