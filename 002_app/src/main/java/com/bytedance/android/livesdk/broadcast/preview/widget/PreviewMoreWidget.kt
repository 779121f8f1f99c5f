/*
 * Shows the preview "more/less" toggle, which folds or unfolds a bottom area of the go-live
 * preview and carries a red dot while the area is folded. initViews resolves foldBottomArea and
 * hasRecentStream from RoomCreateInfo in the data channel, falling back to BannerSettings2 flags.
 * It then runs applyFoldState once and again whenever sub-info, bubble-type or legacy-board data
 * arrives. applyFoldState either shows the widget or hides it after a fire-and-forget status
 * request, persists the recent-stream flag, and binds the red dot when folded. Each click flips
 * the fold state through setFoldBottomArea, which mirrors it into RecordDefaultTypeToken, reports
 * the new state, and notifies the "less" visibility channel.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.ApiProviderHolder
import app.ui.BannerSettings2
import app.ui.BooleanUtils
import app.ui.ChannelHolder
import app.ui.ChannelKeyHolder
import app.ui.ChannelLogger
import app.ui.ChannelNotifier
import app.ui.Disposable3
import app.ui.EnterTimeHolder
import app.ui.EventFactory
import app.ui.InteractSettings
import app.ui.IoScheduler
import app.ui.Logger13
import app.ui.LongDefaultTypeToken
import app.ui.RecordDefaultTypeToken
import app.ui.RedDotType
import app.ui.RequestConfig
import app.ui.RequestPriority
import app.ui.ShowTipDefaultTypeToken

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.api.BroadcastSettingResponseChannel
import com.bytedance.android.live.broadcast.api.SMBLegacyBoardsPermission
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.livesdk.api.LiveMoreApi
import com.bytedance.android.livesdk.broadcast.PreviewInteractBubbleType
import com.bytedance.android.livesdk.broadcast.PreviewMoreClickEvent
import com.bytedance.android.livesdk.broadcast.PreviewMoreWidgetNotFold
import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolBaseWidget
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbGoLivePageUnifyEnable
import com.bytedance.android.livesdk.dataChannel.PreviewMoreLessVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.SubInfoResponseChannel

import online.lihon.tiktok.R

class PreviewMoreWidget : PreviewToolBaseWidget() {
    /**
     * Decides in applyFoldState whether the widget is shown at all; it is written back to
     * RECENT_STREAM_FLAG on every applyFoldState.
     */
    @JvmField
    var hasRecentStream = false
    /**
     * True while the bottom area is folded; it picks the icon, the text and whether the "less"
     * channel is notified as shown.
     */
    @JvmField
    var foldBottomArea = false
    @JvmField
    var savedFoldState: Boolean? = null
    /**
     * Holds the request from the latest click only, so onDestroy can dispose it if it is still
     * running.
     */
    @JvmField
    var moreClickDisposable: Disposable3? = null
    /**
     * Makes the red dot show event go out once per widget lifetime, since onDestroy resets it; the
     * NotFold handler also requires it.
     */
    @JvmField
    var redDotShown: Boolean = false

    /**
     * Kept so onDestroy can remove the same listener instance from the parent view.
     */
    @JvmField
    var layoutChangeListener: View.OnLayoutChangeListener? = null

    override fun getWidgetKey(): String = KEY

    override fun isPersistent() = false

    override fun initViews() {
        Logger13.log(TAG, "set keva uid: $hasRecentStream")
        // A RoomCreateInfo in the channel wins; without one the stored FOLD_FLAG decides, e.g. a
        // flag of 0 gives false.
        foldBottomArea =
            (dataChannel?.get(RoomCreateInfoChannel::class.java) as? RoomCreateInfo)?.foldBottomArea
                ?: (BannerSettings2.FOLD_FLAG.getValue() == 1)
        dataChannel?.put(ShowTipDefaultTypeToken::class.java, foldBottomArea)
        // Same fallback pattern; when neither RoomCreateInfo nor the stored flag gives a value, it
        // becomes false.
        hasRecentStream =
            (dataChannel?.get(RoomCreateInfoChannel::class.java) as? RoomCreateInfo)?.hasRecentStream
                ?: BannerSettings2.RECENT_STREAM_FLAG.get() as Boolean? ?: false
        Logger13.log(TAG + 1, "set keva uid: $hasRecentStream, ${(dataChannel?.get(RoomCreateInfoChannel::class.java) as? RoomCreateInfo)?.hasRecentStream}")
        super.initViews()
        // Resets the unfold timestamp to 0; onClick stores the current time each time the area is
        // opened.
        dataChannel?.put(LongDefaultTypeToken::class.java, 0L)
        applyFoldState()
        // Room info and broadcast settings changes only resync the "less" channel and do not rerun
        // applyFoldState.
        dataChannel.observe(this, RoomCreateInfoChannel::class.java) {
            updateLessVisibility()
        }
        dataChannel.observe(this, BroadcastSettingResponseChannel::class.java) {
            updateLessVisibility()
        }
        dataChannel.observe(this, SubInfoResponseChannel::class.java) {
            applyFoldState()
        }
        dataChannel.observeEvent(this, PreviewMoreWidgetNotFold::class.java) {
            // Unfolds on request only when a red dot count is pending, or when the red dot view is
            // visible and its show event was already sent.
            if (hasRedDotCount() || (view?.findViewById<View>(R.id.egk)?.visibility == View.VISIBLE && redDotShown)) {
                setFoldBottomArea(false)
                updateLessVisibility()
                show()
            }
        }
        dataChannel.observe(this, PreviewInteractBubbleType::class.java) {
            applyFoldState()
        }
        // One handler serves both branches; SmbGoLivePageUnifyEnable only chooses between observe
        // and observeEvent for the same channel.
        val onLegacyBoardsPermission: (Any?) -> Unit = { applyFoldState() }
        if (SmbGoLivePageUnifyEnable.value) {
            dataChannel.observe(this, SMBLegacyBoardsPermission::class.java) {
                onLegacyBoardsPermission(it)
            }
        } else {
            dataChannel.observeEvent(this, SMBLegacyBoardsPermission::class.java) {
                onLegacyBoardsPermission(it)
            }
        }

        // Every relayout of the parent reruns initChildViews with this widget's view.
        layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> initChildViews(view) }
        view?.parent?.let {
            if (it is View) {
                it.addOnLayoutChangeListener(layoutChangeListener)
            }
        }
    }

    /**
     * Without a recent stream, the widget and the "less" part are hidden and status (1, 1) is
     * sent. In every case the flag is persisted and the fold state is published before the red dot
     * step, which runs only when folded.
     */
    fun applyFoldState() {
        if (hasRecentStream) {
            show()
            updateLessVisibility()
        } else {
            val moreClickStatusApi = ApiProviderHolder.getInstance().getApi(
                LiveMoreApi::class.java,
            )
            // The result and errors are ignored, and this request is not stored, so onDestroy
            // cannot dispose it.
            moreClickStatusApi.updateMoreClickStatus(1, 1)
                .withConfig(RequestConfig.create("broadcast_preview_more_fetch", 0, RequestPriority.NORMAL, true))
                .observeOn(IoScheduler.create())
                .subscribe({ }, { })
            hide()
            ChannelNotifier.notifyHidden(PreviewMoreLessVisibilityChannel::class) // hide less
        }
        Logger13.log(TAG + 2, "set keva uid: $hasRecentStream")
        // Persisted so the next initViews can fall back to it when RoomCreateInfo is absent.
        BannerSettings2.RECENT_STREAM_FLAG.set(hasRecentStream)
        dataChannel?.put(RecordDefaultTypeToken::class.java, foldBottomArea)
        EnterTimeHolder.record(dataChannel, foldBottomArea)
        // When unfolded, nothing below runs: no red dot event and no red dot binding.
        if (!foldBottomArea) return
        if (redDotShown.not()) {
            redDotShown = true
            val event = EventFactory.create("livesdk_live_takepage_more_sub_reddot_show")
            event.addDefaults()
            event.send()
        }
        // These ids are grouped under LIVE_BROADCAST_PREVIEW_MORE; onClick clears that same type.
        RedDotType.LIVE_BROADCAST_PREVIEW_MORE.setIds(
            arrayOf(
                "RedDotFansClubPromoteDirect",
                "RedDotPromoteDirect",
                "RedDotPreviewSubscirptionDirect",
                "GuideLiveEventStickerEntranceSettingsDirect",
                "RedDotGoLiveCustomDiscountMore",
                "LiveBroadcastPreviewBoardFullCustomisationGuide",
                "SubscriptionIntegrateFansClubMoreGuide",
                "RedDotBoardIntelligenceNewBatchMore",
                "SubscriptionIntegrateFansClubTransitionMoreGuide",
                "RedDotGoLiveServicePlusVerificationDirect",
                "FansClubEntranceDirectMoreGuide"
            )
        )
        // Binds to R.id.egk, the same view whose visibility the NotFold handler checks.
        bindRedDot(
            view?.findViewById<View>(R.id.egk),
            this,
            this,
            RedDotType.LIVE_BROADCAST_PREVIEW_MORE,
        ) {
        }
    }

    /**
     * Reads InteractSettings through the ChannelKeyHolder entry; a missing holder or settings
     * gives false, and a count of 0 also gives false.
     */
    fun hasRedDotCount(): Boolean {
        val holder = dataChannel.get(ChannelKeyHolder::class.java) as ChannelHolder?
        val settings = holder?.get(InteractSettings::class.java) as InteractSettings?
        return settings != null && settings.redDotCount > 0
    }

    /**
     * Folded means "less" is announced as shown and unfolded means hidden; initChildViews(null)
     * refreshes the children first.
     */
    fun updateLessVisibility() {
        initChildViews(null)
        if (foldBottomArea) {
            ChannelNotifier.notifyShown(PreviewMoreLessVisibilityChannel::class)
            return
        }
        ChannelNotifier.notifyHidden(PreviewMoreLessVisibilityChannel::class)
    }

    override fun getDelayMillis() = 500L

    /**
     * Keeps the field and RecordDefaultTypeToken in step; use this rather than assigning
     * foldBottomArea alone.
     */
    fun setFoldBottomArea(value: Boolean) {
        this.foldBottomArea = value
        dataChannel?.put(RecordDefaultTypeToken::class.java, value)
    }

    /**
     * Returns 0 when ChannelLogger is disabled; otherwise a down chevron when folded and an up
     * chevron when unfolded.
     */
    override fun getIconType(): Int? =
        if (ChannelLogger.isEnabled()) {
            if (foldBottomArea) R.raw.icon_chevron_down_circle_ltr else R.raw.icon_chevron_up_circle_ltr
        } else {
            0
        }

    override fun getIconResId(): Int? =
        if (foldBottomArea) R.drawable.evg else R.drawable.evf

    override fun getTextResId(): Int =
        if (foldBottomArea) 2131843302 else 2131843301

    override fun onShow() {}

    override fun onClick(view: View?) {
        clearRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_MORE)
        // The click is recorded with the fold state from before the flip below.
        EnterTimeHolder.recordClick(
            if (BooleanUtils.isTrue(isTipVisible)) 1 else 0,
            dataChannel,
            foldBottomArea,
        )
        setFoldBottomArea(!foldBottomArea)
        // Computed after the flip, e.g. folded true becomes false, which gives status 2.
        val moreClickStatus = if (foldBottomArea) 1 else 2
        val moreClickStatusApi = ApiProviderHolder.getInstance().getApi(
            LiveMoreApi::class.java,
        )
        moreClickDisposable = moreClickStatusApi.updateMoreClickStatus(1, moreClickStatus)
            .withConfig(RequestConfig.create("broadcast_preview_more_update", 0, RequestPriority.NORMAL, true))
            .observeOn(IoScheduler.create())
            .subscribe({ }, { }) as Disposable3
        // The timestamp is stored only when the area has just been opened.
        if (foldBottomArea.not()) {
            dataChannel?.put(LongDefaultTypeToken::class.java, System.currentTimeMillis())
        }
        updateLessVisibility()
        // The click event is posted after the "less" visibility is already updated.
        dataChannel.post(PreviewMoreClickEvent::class.java)
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only the latest click's request is disposed here.
        if (moreClickDisposable != null && !moreClickDisposable!!.isDisposed) {
            moreClickDisposable?.dispose()
        }

        // Reset so a later lifetime of this widget can send the red dot show event again.
        redDotShown = false
        // Removal needs the view's parent; afterwards the field is cleared either way.
        layoutChangeListener?.let {
            view?.parent?.let {
                if (it is View) {
                    it.removeOnLayoutChangeListener(layoutChangeListener)
                }
            }
            layoutChangeListener = null
        }
    }

    companion object {
        const val KEY = "more_or_less"
        /**
         * Log calls append a suffix to this tag, e.g. TAG + 1 gives "PreviewMore1".
         */
        const val TAG = "PreviewMore"
    }
}
