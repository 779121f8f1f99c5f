/*
 * Priority-zero slot of center row two. It holds four fixed PriorityZeroAssem nodes in order one
 * to four, followed by the components ComponentRegistry creates for TOP_ROW2_P0. FeatureFlags52,
 * read at construction, decides the source: a negative mode uses the lazy holder, and any other
 * mode builds the list on the first getComponents call and caches it.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import kotlin.jvm.internal.AwS148S0000000_26_I1

class TopStoryCenterRowTwoPriorityZeroContainer : BaseCellContainer<VideoItemParams, BannerContext>() {

    @JvmField
    val cacheMode: Int = FeatureFlags52.value
    @JvmField
    val lazyComponents: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS148S0000000_26_I1(this, 4)) else null
    @JvmField
    var components: List<AssemNode<VideoItemParams, BannerContext>>? = null

    override fun getContainerKey(): String = "top_story_center_row_two_priority_zero_container"

    override fun getComponents(): List<AssemNode<VideoItemParams, BannerContext>> {
        return if (cacheMode < 0)
            lazyComponents!!.value as List<AssemNode<VideoItemParams, BannerContext>>
        else
            components ?: ListUtils3.concat(
                ListUtils.listOf(
                    PriorityZeroAssemOne(),
                    PriorityZeroAssemTwo(),
                    PriorityZeroAssemThree(),
                    PriorityZeroAssemFour()
                ),
                ComponentRegistry.create(ComponentKind.TOP_ROW2_P0)
            ).also { components = it }
    }
}
