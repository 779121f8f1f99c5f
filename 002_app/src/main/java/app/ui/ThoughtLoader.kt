/*
 * Handles a thought id and edit flag for the panel fragment. It marks the view funnel consumed,
 * sends a publish event through the sink only when ThoughtFeature.isEnabled() is false, then asks
 * the service to load the thought with the fragment's entry values and a ThoughtCallback carrying
 * the same context.
 */
package app.ui

import com.ss.android.ugc.aweme.social.thought.api.ISocialThoughtDataCenterService
import com.ss.android.ugc.aweme.social.thought.ui.SocialThoughtPanelFragment

class ThoughtLoader(
    val fragment: SocialThoughtPanelFragment,
    val sink: ThoughtTrackingSink?,
    val enterFrom: String,
    val service: ISocialThoughtDataCenterService?,
): Function2<String, Boolean, Unit> {

    override fun invoke(id: String, isEdit: Boolean) {
        // 标记当前思绪漏斗已被消费
        fragment.thoughtViewFunnel?.isConsumed = true
        // 开关未开启时直接上报 publish 埋点
        if (!ThoughtFeature.isEnabled()) {
            sink?.trackPublish(
                fragment.enterFrom.orEmpty(),
                fragment.enterMethod.orEmpty(),
                enterFrom,
                id,
                isEdit
            )
        }
        // A null service skips loading entirely, and requireActivity throws if the fragment is not
        // attached; hasThought == true turns a null flag into false.
        service?.loadThought(
            fragment.requireActivity(),
            id,
            PublishParams2(
                prevEnterFrom = fragment.thoughtViewFunnel?.enterFrom.orEmpty(),
                enterFrom = fragment.enterFrom.orEmpty(),
                enterMethod = fragment.enterMethod.orEmpty(),
                isEdit = isEdit,
                hasThought = fragment.hasThought == true
            ),
            ThoughtCallback(
                fragment,
                sink,
                enterFrom,
                id,
                isEdit
            )
        )
    }
}
