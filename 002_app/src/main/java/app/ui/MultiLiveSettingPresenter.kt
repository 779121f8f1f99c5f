/*
 * Drives the anchor's multi-live settings screen. It reports panel settings to the server through
 * a Retrofit API and hands multi-live start requests to MultiLiveLauncher, wrapping this
 * presenter, the view-facing parameters and the caller's callbacks into handler objects. Network
 * subscriptions are kept in a disposable bag, and the zoom check reads a service obtained lazily
 * by key.
 */
package app.ui

import Y.ConsumerDispatcher3
import Y.SwitchingConsumer3

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.setting.BaseMultiLiveSettingView
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.chatroom.model.multilive.UpdateSettingParams
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS7S1301000_18_I1
import kotlin.jvm.internal.AwS383S0200000_18_I1

class MultiLiveSettingPresenter(view: BaseMultiLiveSettingView) : LayoutSettingSaver(view) {

    val disposables = DisposableBag()
    /**
     * The service is fetched by its key on first read. isZoomEnabled casts it to ZoomService and
     * yields false when the service is absent.
     */
    val zoomServiceLazy = LazyValue6<Any>("ZOOM_SERVICE")

    override val isZoomEnabled: Boolean
        get() = (zoomServiceLazy.value as ZoomService?)?.isLinkMicEnabled().orFalse()

    override fun updateAnchorPanelSettings(roomId: Long?, scene: Long?, pkChannelId: Long?, destroy: Boolean) {
        val api = RetrofitProvider.getInstance().create(MultiLiveApi::class.java)
        val params = UpdateSettingParams().apply {
            this.channelId = pkChannelId
            this.roomId = roomId
            this.liveId = scene
            // The destroy flag selects between the two values here, and the same flag is also
            // handed to the success consumer below.
            this.resetPointAfterLeave = if (destroy) 3 else 4
            this.updateScene = 8
        }
        // The request is subscribed at once. The success consumer receives this presenter and the
        // destroy flag, the error consumer receives this presenter, and the subscription joins
        // disposables.
        val subscription = api.updateAnchorPanelSettingsV2(params)
            .compose(EmptyObserver())
            .subscribe(
                SwitchingConsumer3(this, destroy, 7),
                ConsumerDispatcher3(
                    this,
                    148
                )
            )
        disposables.add(subscription)
    }

    override fun startMultiLive(
        loader: DataChannel?,
        roomId: Long?,
        anchorId: Long?,
        extra: MultiLiveAnchorPanelSettings?,
        channelId: Int,
        aspectRatio: String?,
        category: LayoutType2?,
        roomStatsParams: String?,
        beforeLaunch: Int
    ) {
        // category is not passed to the launcher directly; it travels inside the
        // SettingViewInvoker together with aspectRatio and channelId, while the null argument and
        // the final false are fixed.
        MultiLiveLauncher.startMultiLiveInternal(
            loader, roomId, anchorId, extra, channelId, aspectRatio,
            roomStatsParams, beforeLaunch, null,
            SettingViewInvoker(this, aspectRatio, channelId, category),
            AwS552S0100000_18_I1(this, 859), false
        )
    }

    override fun startMultiLiveWithCallback(
        loader: DataChannel?,
        roomId: Long?,
        anchor: Long?,
        extra: MultiLiveAnchorPanelSettings?,
        start: Int,
        end: String?,
        listener: LayoutType2?,
        callback: String?,
        type: Int,
        listener2: Function1<in Boolean, Unit>
    ) {
        // listener2 is given to both handler objects built here, while the listener argument
        // reaches the launcher only inside the first, along with end and start.
        MultiLiveLauncher.startMultiLiveWithCallbackInternal(
            loader, roomId, anchor, extra, start, end, callback, type, null,
            AwS7S1301000_18_I1(this, end, start, listener, listener2, 0),
            AwS383S0200000_18_I1(this, listener2, 142)
        )
    }
}
