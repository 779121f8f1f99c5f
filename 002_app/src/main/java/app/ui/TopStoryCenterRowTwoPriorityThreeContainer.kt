/*
 * Priority-three slot of center row two. LivePhotoLabelRule comes first, followed by the
 * components ComponentRegistry creates for TOP_ROW2_P3. With a non-negative cache mode, the joined
 * list is built on first use and kept in components. With a negative mode, the lazy holder made at
 * construction supplies it.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import java.util.Collections

import kotlin.jvm.internal.AwS148S0000000_26_I1

class TopStoryCenterRowTwoPriorityThreeContainer : BaseCellContainer<VideoItemParams, BannerContext>() {

    @JvmField
    val cacheMode: Int = FeatureFlags52.value
    @JvmField
    val lazyComponents: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS148S0000000_26_I1(this, 7)) else null
    @JvmField
    var components: List<AssemNode<VideoItemParams, BannerContext>>? = null

    override fun getContainerKey(): String = "top_story_center_row_two_priority_three_container"

    override fun getComponents(): List<AssemNode<VideoItemParams, BannerContext>> {
        return if (cacheMode < 0)
            lazyComponents!!.value as List<AssemNode<VideoItemParams, BannerContext>>
        else
            components ?: ListUtils3.concat(
                Collections.singletonList(LivePhotoLabelRule()),
                ComponentRegistry.create(ComponentKind.TOP_ROW2_P3)
            ).also { components = it }
    }
}
