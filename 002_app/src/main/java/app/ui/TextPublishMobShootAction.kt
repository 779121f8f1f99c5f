/*
 * Sends one shoot analytics event for a text post through the IRecordMobService plugin, and does
 * nothing when that service is absent. It takes a creative info, builds creation params from its
 * creation id and the publish source, and adds event params for last-content presence, enter
 * method and content type.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.input.viewmodel.FriendsTextPublishViewModel
import com.ss.android.ugc.aweme.mob.record.IRecordMobService

class TextPublishMobShootAction(
    private val params: PublishEvent,
    private val viewModel: FriendsTextPublishViewModel
) {
    fun run() {
        val service = pluggableSpi(IRecordMobService::class.java)
        if (service != null) {
            val sourceId = params.sourceId
            val sourceType = params.sourceType
            // A negative useMockFlag reads the creative info from lazySecondState. Otherwise the
            // cached value is used, and it is created and cached on first use, so later runs reuse
            // the same creation id.
            val creativeInfo = if (viewModel.useMockFlag < 0) {
                viewModel.lazySecondState.value as CreativeInfo
            } else {
                viewModel.cachedCreativeInfo
                    ?: CreativeInfoLoader.createCreativeInfo(null).also {
                        viewModel.cachedCreativeInfo = it
                    }
            }
            val creationParams = CreationParams(creativeInfo.creationId, sourceId, sourceType)
            val eventParams = EventParams6()
            // is_has_last_content is sent as 1 or 0 from the current state; putInt here takes the
            // value before the key.
            eventParams.putInt(
                if (viewModel.getState().isHasLastContent) 1 else 0,
                "is_has_last_content"
            )
            eventParams.putString("enter_method", params.enterMethod)
            eventParams.putString("content_type", "text_post")
            // The third argument is passed as null.
            service.sendShootEvent(creationParams, eventParams, null)
        }
    }
}
