/*
 * Builds a MembershipFilter from stateFlow and stickerSetId, passes it to _05lu.LJIILLIIL and
 * collects the result into a StickerSetMembershipCollector for the component, inside a named trace
 * section.
 */
package app.ui

import X._03Fw
import X._05lu
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo

class StickerSetMembershipObserver(
    private val stateFlow: _03Fw<Resource2<List<StickerSetInfo>>>,
    private val stickerSetId: Long,
    private val component: StickerSetPanelComponent
) {

    suspend operator fun invoke() {
        TraceLogger.beginSection("StickerSetInfoChunk@8eb0.observeAddedSetMembership$1")
        _05lu.LJIILLIIL(MembershipFilter(stateFlow, stickerSetId)).collect(StickerSetMembershipCollector(component))
        // This line runs only after collection returns.
        TraceLogger.endSection("StickerSetInfoChunk@8eb0.observeAddedSetMembership$1")
    }
}
