/*
 * Row-one container of the top story center area, with a single ExcludedAssem child. With a
 * non-negative FeatureFlags52 mode, the singleton list is created on the first getComponents call
 * and reused. A negative mode reads the list from a lazy holder made when the container is
 * constructed.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import java.util.Collections

import kotlin.jvm.internal.AwS148S0000000_26_I1

class TopStoryCenterRowOneContainer : BaseCellContainer<VideoItemParams, BannerContext>() {

    @JvmField
    val cacheMode: Int = FeatureFlags52.value
    @JvmField
    val lazyComponents: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS148S0000000_26_I1(this, 3)) else null
    @JvmField
    var components: List<AssemNode<VideoItemParams, BannerContext>>? = null

    override fun getContainerKey(): String = "top_story_center_row_one_container"

    override fun getComponents(): List<AssemNode<VideoItemParams, BannerContext>> {
        return if (cacheMode < 0)
            lazyComponents!!.value as List<AssemNode<VideoItemParams, BannerContext>>
        else
            components ?: Collections.singletonList(ExcludedAssem()).also { components = it }
    }
}
