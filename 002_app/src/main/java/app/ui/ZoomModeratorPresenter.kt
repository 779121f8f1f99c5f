/*
 * Moderator-side counterpart of the anchor zoom presenter. It builds the same
 * EnlargeScreenManageParams without trace info and shows the selection sheet with isOperatorAnchor
 * false. When shrinking, a token is requested for presenter.linkMicId unless that id is missing or
 * the current spot is the guest itself. getZoomStatus prefers the enlargedPositions of a
 * LiveZoomState, and request failures go through reportZoomError to the listener.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams
import com.bytedance.mt.protector.impl.collections.ListProtector

import alrelin.linkmic.common.PosIdentity

class ZoomModeratorPresenter(presenter: LinkMicPresenter) : BaseZoomModeratorPresenter(presenter) {

    val guestRequester = GuestRequester(presenter.dataChannel, DisposableBag())

    override fun canZoom(linkMicId: String): Boolean {
        // A guest that is already zoomed locally can never zoom here, even while another zoom is
        // active.
        if (presenter.isZoomed(false, linkMicId)) return false
        // Any active zoom allows the action without checking the layout.
        if (hasActiveZoom()) return true

        val layout = presenter.layout ?: return false
        // Otherwise zooming is allowed unless the layout is already the zoom layout; a null layout
        // returns false.
        return layout.layoutId != layout.zoomLayoutId
    }

    override fun zoomGuest(
        linkMicId: String,
        zoomListener: ZoomListener?,
        isMgOnly: Boolean,
        allowShowPositionSheet: Boolean,
        keepLayoutChanged: Boolean,
        replaceSpotZoomed: Boolean,
        entrance: ZoomEntrance,
        bannerParams: BannerParams?
    ) {
        val params = EnlargeScreenManageParams().also {
            it.fill()
            it.operatedPosition = PosIdentity().apply {
                type = 1
                value = linkMicId
            }
            it.linkmicId = linkMicId
            it.guestUserId = LinkMicUtils.getUserId(linkMicId)
        }

        val zoomToMin = presenter.positions.any {
            it.matchesLinkMicId(linkMicId)
        }
        if (zoomToMin) {
            // 已经放大，缩小回去
            params.scene = 8
            // There are three cases. With no host id the request is sent without a token. When the
            // current spot equals the guest's id it is also sent without a token. In every other
            // case a token for the host id is fetched first.
            val hostLinkMicId = presenter.linkMicId
            if (hostLinkMicId == null) {
                zoomGuestWithListener(linkMicId, params, zoomListener)
            } else {
                if (getCurrentSpotId() == linkMicId) {
                    zoomGuestWithListener(linkMicId, params, zoomListener)
                } else {
                    guestRequester.requestToken(hostLinkMicId) { v2Token ->
                        params.token = v2Token
                        zoomGuestWithListener(linkMicId, params, zoomListener)
                    }
                }
            }

        } else {
            // 没放大，尝试放大
            val currSize = presenter.positions.size
            if (currSize > 1) { // 展现 sheet
                val context = presenter.dataChannel?.get(ContextKey::class.java)
                // A missing context skips the sheet silently, so neither the listener nor the
                // tracker is called.
                if (context != null) {
                    val dialog = ZoomDialogFactory.create(
                        context = context,
                        isOperatorAnchor = false,
                        p0 = ListProtector.get(presenter.positions, 0),
                        p1 = ListProtector.get(presenter.positions, 1),
                        onSelectAction = {
                            params.replacedPos = listOf(it)
                            params.scene = 7
                            zoomGuestWithListener(linkMicId, params, zoomListener)
                        })
                    dialog.setOnDismissListener { EnlargeScreenTracker.track(linkMicId, false) }
                    ViewUtils.showDialog(dialog)
                    EnlargeScreenTracker.track(linkMicId, false)
                }
            } else {
                // Example: positions = [A] with replaceSpotZoomed true sends replacedPos = [A]; an
                // empty list sends a plain scene 7 enlargement.
                if (currSize == 1 && replaceSpotZoomed) {
                    params.replacedPos = listOf(ListProtector.get(presenter.positions, 0))
                }
                params.scene = 7
                zoomGuestWithListener(linkMicId, params, zoomListener)
            }
        }
    }

    override fun getZoomStatus(linkMicId: String): ZoomState {
        val current = presenter
        // A LiveZoomState with non-empty enlargedPositions supplies the list; otherwise
        // presenter.positions is used. The result may be null, hence the == true check below.
        val positions = if (current is LiveZoomState) {
            val enlarged = current.enlargedPositions
            if (!enlarged.isNullOrEmpty()) current.enlargedPositions else presenter.positions
        } else {
            current.positions
        }

        // canZoom still decides first, so a disabled guest reports ZOOM_DISABLED whatever the list
        // holds.
        val canZoom = canZoom(linkMicId)
        if (!canZoom) return ZoomState.ZOOM_DISABLED
        return if (positions?.any { it.matchesLinkMicId(linkMicId) } == true) {
            ZoomState.CAN_ZOOM_TO_MIN
        } else {
            ZoomState.CAN_ZOOM_TO_MAX
        }
    }

    override fun zoomLayout(listener: ZoomListener?, layoutId: String) {
        val params = EnlargeScreenManageParams().also {
            it.fill()
            it.scene = 9
            it.layoutId = layoutId // 要切换到的布局id
        }
        ServiceLocator.get(MultiLiveApi::class.java).zoom(params)
            .mapResponse(ResponseMapper())
            .subscribe(
                { listener?.onZoomSuccess(null) },
                { throwable: Throwable? -> listener?.onZoomFail(-1, null, "切换分屏布局请求出错", throwable) }
            )
            .also { DisposableBag().add(it) }
    }

    /**
     * Every failure reaches the listener through reportZoomError rather than directly.
     */
    fun zoomGuestWithListener(linkMicId: String, params: EnlargeScreenManageParams, listener: ZoomListener?) {
        ServiceLocator.get(MultiLiveApi::class.java).zoom(params)
            .mapResponse(ResponseMapper())
            .subscribe(
                { listener?.onZoomSuccess(linkMicId) },
                { throwable: Throwable? ->
                    reportZoomError(this@ZoomModeratorPresenter, throwable, listener, linkMicId)
                }
            )
            .also { DisposableBag().add(it) }
    }

    companion object {
        @JvmStatic
        fun reportZoomError(presenter: ZoomModeratorPresenter, e: Throwable?, listener: ZoomListener?, linkMicId: String) {
            // The code and message are the same for every failure: the ordinal of E_C_DEFAULT and
            // a generic localized request-failed string. A throwable logs its stack trace, while a
            // missing one logs a structured entry instead. The listener is notified in both cases.
            val errorCode = ZoomErrorCode.E_C_DEFAULT.ordinal
            val errorMessage = ResourceUtils.getString(R.string.ttlive_live_interact_common_request_failed)
            if (e != null) {
                LinkLogger.getInstance().logStackTrace(e.stackTrace, 0)
            } else {
                LinkLogger.getInstance().log("ZoomModeratorPresenterV2", mapOf(
                    "action" to "zoomGuestToMax",
                    "linkMicId" to linkMicId,
                    "errorCode" to errorCode,
                    "errorMessage" to errorMessage,
                ))
            }

            listener?.onZoomFail(errorCode, linkMicId, errorMessage, e)
        }
    }
}
