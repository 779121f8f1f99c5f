/*
 * Second right-hand slot of the top story section. RightSecondAssem comes first, followed by
 * whatever ComponentRegistry creates for TOP_RIGHT_SECOND. With a non-negative cache mode, the
 * joined list is made on the first getComponents call and reused. With a negative mode, it is read
 * from a lazy holder created at construction.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import java.util.Collections

import kotlin.jvm.internal.AwS148S0000000_26_I1

class TopStoryRightSecondContainer : BaseCellContainer<VideoItemParams, BannerContext>() {

    @JvmField
    val cacheMode: Int = FeatureFlags52.value
    @JvmField
    val lazyComponents: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS148S0000000_26_I1(this, 14)) else null
    @JvmField
    var components: List<AssemNode<VideoItemParams, BannerContext>>? = null

    override fun getContainerKey(): String = "top_story_right_second_container"

    override fun getComponents(): List<AssemNode<VideoItemParams, BannerContext>> {
        return if (cacheMode < 0)
            lazyComponents!!.value as List<AssemNode<VideoItemParams, BannerContext>>
        else
            components ?: ListUtils3.concat(
                Collections.singletonList(RightSecondAssem()),
                ComponentRegistry.create(ComponentKind.TOP_RIGHT_SECOND)
            ).also { components = it }
    }
}
