package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import kotlin.jvm.internal.AFwS241S0000000_26_I1

class MetaTagPriorityProvider(val container: FcpMetaTagContainer) : PriorityProvider {

    override val tags: Set<String>
        get() {
            val priorityData: FeedComponentPriorityData = container.getPriorityData()
            // Either the lazily provided value or a per-container cached one
            val authorType = if (container.authorTypeIndex < 0) {
                container.authorTypeLazy.getValue() as String
            } else {
                container.cachedAuthorType ?: AnchorTypeResolver.resolve(container.currentItem()).also { container.cachedAuthorType = it }
            }
            val itemHolder = container.itemHolder
            return PlaybackHelper.resolveTags(
                authorType,
                AwemeExtKt.getGenreType((itemHolder?.params as VideoItemParams).getAweme()),
                priorityData
            )
        }

    override val excludedTags: Set<String>
        get() = emptySet()

    override val lifecycleOwner: LifecycleOwner
        get() = container

    override fun onPriorityChanged(protocol: PriorityProtocol) {
        ContainerRefresher.refresh(container, true, AFwS241S0000000_26_I1.`get$arr$`(92))
    }
}
