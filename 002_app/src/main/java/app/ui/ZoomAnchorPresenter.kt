/*
 * Decides, on the anchor side, whether a guest or spot can be enlarged or shrunk, and builds
 * EnlargeScreenManageParams for MultiLiveApi.zoom. presenter.positions holds the enlarged
 * positions and drives every choice. A target already in it is shrunk with scene 8; any other
 * target is enlarged with scene 7, and a selection sheet appears first when two or more positions
 * are already enlarged. Before shrinking, a token is fetched for the anchor's link mic id when
 * that id can be resolved. zoomGuest sends the request itself and reports through a ZoomListener,
 * while zoomByIndex hands a ZoomRequest to its caller. onEnlargePositionSync compares server and
 * local lists to show a toast.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.message.EnlargePositionStatusSynContent
import com.bytedance.mt.protector.impl.collections.ListProtector

import alrelin.linkmic.common.PosIdentity

class ZoomAnchorPresenter(args: ZoomAnchorArgs) : BaseZoomAnchorPresenter(args) {

    val guestRequester = GuestRequester(args.dataChannel, DisposableBag())

    /**
     * 当前位置是否可以放大/缩小
     */
    override fun canZoom(linkMicId: String): Boolean {
        // When positions exist, an id that passes isMgToken is always zoomable; any other id is
        // zoomable only while it is not locked.
        if (presenter.positions.isNotEmpty()) {
            // 有位置信息，按位置信息算
            return IdConverter.isMgToken(linkMicId) || presenter.isLocked(linkMicId).not()
        }
        // With no positions, the answer falls back to the layout. A locally zoomed guest is
        // blocked when the layout is the anchor zoom layout. A guest that is not zoomed is blocked
        // when it is locked or the layout is already the zoom layout.
        val localZoomLayout = presenter.isZoomed(false, linkMicId)
        // A missing layout means no zoom.
        val layout = presenter.layout ?: return false
        if (localZoomLayout) {
            if (layout.layoutId == layout.anchorZoomLayoutId) return false
        } else {
            if (presenter.isLocked(linkMicId)
                || (layout.layoutId == layout.zoomLayoutId)
            ) return false
        }
        return true
    }

    override fun showSingleSpot(linkMicId: String, force: Boolean) {
        // Selects exactly one position, a type 1 identity whose value is the link mic id; the
        // force flag is not read.
        presenter.selectPositions(listOf(PosIdentity().apply {
            type = 1
            value = linkMicId
        }))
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
        // The fields are assigned after fill(), so they take precedence over any value fill() set
        // for them.
        val params = EnlargeScreenManageParams().also {
            it.fill()
            // Type 1 identifies a position by link mic id; zoomByIndex uses type 2 for a spot id.
            it.operatedPosition = PosIdentity().apply {
                type = 1
                value = linkMicId
            }
            it.linkmicId = linkMicId
            it.guestUserId = LinkMicUtils.getUserId(linkMicId)
            it.mgTraceInfo = TraceInfoFactory.create(bannerParams)
        }

        // True when the guest is already enlarged, which turns this call into a shrink.
        val zoomToMin = presenter.positions.any {
            it.matchesLinkMicId(linkMicId)
        }
        if (zoomToMin) {
            // 已经放大，缩小回去
            params.scene = 8
            val anchorLinkMicId = MultiGuestHelper.getDataHolder()?.getPanelSettings()?.let {
                MultiGuestHelper.getAnchorLinkMicId(it)
            }
            // When the anchor id resolves, sending waits for the token callback and the method
            // returns. Otherwise the request goes out at once without a token.
            if (anchorLinkMicId != null) {
                guestRequester.requestToken(anchorLinkMicId) { v2Token ->
                    params.token = v2Token
                    zoomGuestWithListener(linkMicId, params, zoomListener)
                }
                return
            }
            zoomGuestWithListener(linkMicId, params, zoomListener)
        } else {
            // 没放大，尝试放大
            val currSize = presenter.positions.size
            // With two or more enlarged positions, the user chooses which one to replace.
            // replacedPos and scene are set only inside the selection callback. With no context
            // nothing is sent, and the listener is never called.
            if (currSize > 1) { // 展现 sheet
                val context = presenter.dataChannel?.get(ContextKey::class.java) ?: return
                val dialog = ZoomDialogFactory.create(
                    context = context,
                    isOperatorAnchor = true,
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
            } else { // 不展现 sheet 走逻辑
                // Example: positions = [A] with replaceSpotZoomed true gives replacedPos = [A] and
                // scene 7. With zero positions it is a plain enlargement.
                if (currSize == 1 && replaceSpotZoomed) {
                    params.replacedPos = listOf(ListProtector.get(presenter.positions, 0))
                }
                params.scene = 7
                zoomGuestWithListener(linkMicId, params, zoomListener)
            }
        }
    }

    /**
     * A disabled result takes priority; otherwise membership in positions picks between shrink and
     * enlarge.
     */
    override fun getZoomStatus(linkMicId: String): ZoomState {
        val canZoom = canZoom(linkMicId)
        if (!canZoom) return ZoomState.ZOOM_DISABLED
        return if (presenter.positions.any { it.matchesLinkMicId(linkMicId) }) {
            ZoomState.CAN_ZOOM_TO_MIN
        } else {
            ZoomState.CAN_ZOOM_TO_MAX
        }
    }

    /**
     * Every failure reaches the listener as code -1 with a fixed message, and the throwable is
     * passed along.
     */
    fun zoomGuestWithListener(linkMicId: String, params: EnlargeScreenManageParams, zoomListener: ZoomListener?) {
        ServiceLocator.get(MultiLiveApi::class.java).zoom(params)
            .mapResponse(ResponseMapper())
            .subscribe(
                { zoomListener?.onZoomSuccess(linkMicId) },
                { throwable: Throwable? ->
                    zoomListener?.onZoomFail(-1, linkMicId, "unknown error", throwable)
                }
            )
            .also { DisposableBag().add(it) }
    }

    override fun zoomByIndex(index: Int, action: (ZoomRequest) -> Unit, isZoomToMax: Boolean, replaceSpotZoomed: Boolean) {
        // Resolves the spot id from the session by index. If there is no session or no spot,
        // action is never invoked.
        val spotId = LinkSessionProxy.getInstance().getLinkSession()?.getSpotId(index) ?: return

        val params = EnlargeScreenManageParams().also {
            it.fill()
            it.operatedPosition = PosIdentity().apply {
                type = 2
                value = spotId
            }
        }

        if (isZoomToMax) {
            // 需要放大
            val currSize = presenter.positions.size
            // Spots are matched by type 2 and spot id; an already enlarged spot only logs and
            // returns.
            val isSpotZoomed = presenter.positions.any {
                it.type == 2 && it.value == spotId
            }
            if (isSpotZoomed) {
                LiveLog.i("ZoomAnchorPresenterV2", "current spot is already zoomed")
                return
            }
            if (currSize > 1) { // 展现 sheet
                val context = presenter.dataChannel?.get(ContextKey::class.java) ?: return
                val sheet = ZoomDialogFactory.create(
                    context = context,
                    isOperatorAnchor = true,
                    p0 = ListProtector.get(presenter.positions, 0),
                    p1 = ListProtector.get(presenter.positions, 1),
                    onSelectAction = {
                        params.replacedPos = listOf(it)
                        params.scene = 7
                        action.invoke(createZoomRequest(params))
                    })
                // Unlike zoomGuest, dismissal is routed to onSelectSheetDismissed with the sheet,
                // and tracking uses the spot id with true.
                sheet.setOnDismissListener { onSelectSheetDismissed(sheet) }
                ViewUtils.showDialog(sheet)
                EnlargeScreenTracker.track(spotId, true)
                return
            }
            // 不展现 sheet 走逻辑
            if (currSize == 1 && replaceSpotZoomed) {
                params.replacedPos = listOf(ListProtector.get(presenter.positions, 0))
            }
            params.scene = 7
            action.invoke(createZoomRequest(params))
        } else {
            // The shrink path follows the same token-first pattern as zoomGuest but returns a
            // request through action.
            params.scene = 8
            val anchorLinkMicId = MultiGuestHelper.getDataHolder()?.getPanelSettings()?.let {
                MultiGuestHelper.getAnchorLinkMicId(it)
            }
            if (anchorLinkMicId != null) {
                guestRequester.requestToken(anchorLinkMicId) { v2Token ->
                    params.token = v2Token
                    action.invoke(createZoomRequest(params))
                }
                return
            }
            action.invoke(createZoomRequest(params))
        }
    }

    override fun onEnlargePositionSync(content: EnlargePositionStatusSynContent) {
        // Only the anchor reacts, and only to operators of type 1.
        if (LinkMicUtils.getRole() != LinkRole.ANCHOR) return
        if (content.operatorInfo?.operatorType != 1) return
        val operatorName = UserNameFormatter.formatName(content.operatorInfo?.displayId, content.operatorInfo?.nickName)

        // Example: local [A] and server [A, B] gives an expand toast for B. Local [A, B] and
        // server [A] gives a shrink toast for B. Equal lists show no toast, and a shrink is
        // checked only when no expansion is found.
        val zoomed = content.enlargedPositions.firstOrNull { !presenter.positions.contains(it) }
        if (zoomed != null) {
            // The user name can be null when no player matches the position value.
            val extra = (getPlayerManager()?.getPlayerList()?.findPlayer(zoomed.value) as LinkPlayerInfo?)?.mUser
            ZoomToast.show(
                textRes = R.string.anchor_tv_multi_cohost_expand_guest,
                eventName = "expanded_guest",
                operator = operatorName,
                name = UserNameFormatter.formatUser(extra)
            )

        } else {
            val shrink = presenter.positions.firstOrNull { !content.enlargedPositions.contains(it) }
            if (shrink != null) {
                val extra = (getPlayerManager()?.getPlayerList()?.findPlayer(shrink.value) as LinkPlayerInfo?)?.mUser
                ZoomToast.show(
                    textRes = R.string.anchor_tv_multi_cohost_shrink_guest,
                    eventName = "shrank_guest",
                    operator = operatorName,
                    name = UserNameFormatter.formatUser(extra)
                )
            }
        }
    }

    override fun onSpotChanged(spotId: String, leaveSpot: Boolean) {}

    /**
     * Scene 9 switches the split layout to layoutId; the listener receives a null link mic id.
     */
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

    companion object {
        @JvmStatic
        fun createZoomRequest(params: EnlargeScreenManageParams): ZoomRequest {
            val response = ServiceLocator.get(MultiLiveApi::class.java).zoom(params)
                .mapResponse(ResponseMapper())
            return ZoomRequestSource(response).doOnResponse { ZoomResultHandler.onZoomResult(params, it) }
        }
    }
}
