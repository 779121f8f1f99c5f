/*
 * Row-two container of the top story center area, listing its priority-zero, middle, third and
 * priority-three child containers in that order. cacheMode is read once per instance. When it is
 * negative, the list comes from a lazy holder built in the constructor. Otherwise lazyComponents
 * stays null, and the list is built on first use and cached in components.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import kotlin.jvm.internal.AwS148S0000000_26_I1

class TopStoryCenterRowTwoContainer : BaseCellContainer<VideoItemParams, BannerContext>() {

    @JvmField
    val cacheMode: Int = FeatureFlags52.value
    @JvmField
    val lazyComponents: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS148S0000000_26_I1(this, 8)) else null
    @JvmField
    var components: List<AssemNode<VideoItemParams, BannerContext>>? = null

    override fun getContainerKey(): String = "top_story_center_row_two_container"

    override fun getComponents(): List<AssemNode<VideoItemParams, BannerContext>> {
        return if (cacheMode < 0)
            lazyComponents!!.value as List<AssemNode<VideoItemParams, BannerContext>>
        else
            components ?: ListUtils.listOf(
                TopStoryCenterRowTwoPriorityZeroContainer(),
                TopStoryCenterRowTwoMiddleContainer(),
                TopStoryCenterRowTwoThirdContainer(),
                TopStoryCenterRowTwoPriorityThreeContainer()
            ).also { components = it }
    }
}
