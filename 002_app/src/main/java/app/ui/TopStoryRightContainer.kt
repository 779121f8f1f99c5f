/*
 * Right-hand container of the top story section. Its children run first, third, fourth, then
 * second, so the list order differs from the numbers in their names. The list is built once and
 * cached in components, unless the FeatureFlags52 mode is negative, in which case the lazy holder
 * made at construction supplies it.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import kotlin.jvm.internal.AwS148S0000000_26_I1

class TopStoryRightContainer : BaseCellContainer<VideoItemParams, BannerContext>() {

    @JvmField
    val cacheMode: Int = FeatureFlags52.value
    @JvmField
    val lazyComponents: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS148S0000000_26_I1(this, 15)) else null
    @JvmField
    var components: List<AssemNode<VideoItemParams, BannerContext>>? = null

    override fun getContainerKey(): String = "top_story_right_container"

    override fun getComponents(): List<AssemNode<VideoItemParams, BannerContext>> {
        return if (cacheMode < 0)
            lazyComponents!!.value as List<AssemNode<VideoItemParams, BannerContext>>
        else
            components ?: ListUtils.listOf(
                TopStoryRightFirstContainer(),
                TopStoryRightThirdContainer(),
                TopStoryRightFourthContainer(),
                TopStoryRightSecondContainer()
            ).also { components = it }
    }
}
