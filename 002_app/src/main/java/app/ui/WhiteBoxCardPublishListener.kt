/*
 * After a successful create step, reports to the white-box publish service the aweme id that the
 * shoot started from, using the edit model stored by onStart.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.publish.IAVPublishWhiteBoxService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class WhiteBoxCardPublishListener : AbstractEventTracker(2, PublishStep.CREATE_AWEME) {
    private var editModel: VideoPublishEditModel? = null

    override fun onStart(activity: Any?, containerList: EditModelContainerList) {
        // The first EditModelContainer supplies the model; if there is none, the exception below
        // reaches the caller uncaught.
        for (container in containerList.items) {
            if (container !is EditModelContainer<*>) continue
            editModel = container.model as VideoPublishEditModel?
            return
        }
        throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer")
    }

    override fun onRecord(activity: Any?, taskGroup: Any?, showTag: Boolean, result: Int, tag: Int) {
        // A missing service or a missing stored model ends the call silently, while a null aweme
        // id is still passed on.
        val service = pluggableSpi(IAVPublishWhiteBoxService::class.java) ?: return
        val model = editModel ?: return
        val awemeId = model.creativeModel?.commonMobModel?.shootFromViewPanelAwemeId
        service.recordWhiteBoxCardPublished(awemeId)
    }

    /**
     * Other publish outcomes are ignored.
     */
    override fun onSpan(activity: Any?, worker: BasePayload, result: Int, tag: Int) {}
    override fun onFailed(activity: Any?, nodeError: NodeError, result: Int, tag: Int) {}
}
