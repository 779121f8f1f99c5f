/*
 * Handles the callbacks for one zoom request on a guest, using the state captured when it was
 * built: zoomState, zoomToMin, playerInfo and linkMicId. On success it logs and, for an
 * enlargement, posts an expand event on the presenter's data channel. On failure it reports to the
 * monitor, logs and forwards to FeatureCheck. It can also show a sheet for picking which enlarged
 * position to replace.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.MultiGuestExpandEvent
import com.bytedance.mt.protector.impl.collections.ListProtector

import alrelin.linkmic.common.PosIdentity

class GuestZoomListener(
    val presenter: LinkPlayerAdapter,
    val zoomState: ZoomState,
    val zoomToMin: Boolean,
    val playerInfo: LinkPlayerInfo?,
    val linkMicId: String?,
) : ZoomListener {
    /**
     * The linkMicId argument is ignored. The decision rests on zoomState, which was fixed before
     * the request ran, so CAN_ZOOM_TO_MAX here means the guest has just been enlarged.
     */
    override fun onZoomSuccess(linkMicId: String?) {
        LinkLogger.getInstance().log(presenter.logTag, mapOf("action" to "zoom", "step" to "onZoomSuccess"))
        if (zoomState == ZoomState.CAN_ZOOM_TO_MAX) {
            presenter.dataChannel?.post(MultiGuestExpandEvent::class.java)
        }
    }

    override fun onZoomFail(code: Int, linkMicId: String?, msg: String, throwable: Throwable?) {
        // Only the third argument varies: it is "zoom_min" or "zoom_max", chosen by zoomToMin.
        // Every other field is a fixed value.
        ZoomMonitor.report(
            code,
            "zoom",
            if (zoomToMin) "zoom_min" else "zoom_max",
            0L,
            "anchor",
            "http_fail",
            msg,
        )

        LinkLogger.getInstance().log(presenter.logTag, mapOf("action" to "zoom", "step" to "onZoomFail", "errorCode" to code, "errorMessage" to msg, "throwable" to throwable?.message))
        // When playerInfo is null, a null user is passed along.
        FeatureCheck.reportFailure(code, msg, throwable, presenter.context, presenter.dataChannel, playerInfo?.mUser)
    }

    override fun showSelectableSheet(positions: List<PosIdentity>, onSelectAction: (PosIdentity) -> Unit) {
        // The sheet offers only the first two positions in the list, and the one picked is handed
        // straight to onSelectAction.
        val dialog = ZoomDialogFactory.create(
            context = presenter.context,
            isOperatorAnchor = true,
            p0 = ListProtector.get(positions, 0),
            p1 = ListProtector.get(positions, 1),
            onSelectAction = { onSelectAction(it) }
        )
        dialog.setOnDismissListener { EnlargeScreenTracker.track(linkMicId, false) }
        ViewUtils.showDialog(dialog)
        EnlargeScreenTracker.track(linkMicId, false)
    }
}
