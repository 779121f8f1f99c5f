/*
 * Shows a recall notice on the preview screen for the current live mode, taken from a per-mode
 * RecallItem map. bindChannels reads the live mode. onLoad starts the widget hidden and re-renders
 * it whenever room creation info or preview block info changes. refreshRecallView rebuilds the
 * single child view, then updateRecallVisibility decides whether it stays on screen, publishes the
 * result on LiveAccessTipsShowChannel and AccessRecallVisibilityChannel, and logs show events. A
 * present preview block info value always keeps the notice hidden.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.ChannelLogger
import app.ui.DataChannelBus
import app.ui.EnterTimeHolder
import app.ui.EventFactory
import app.ui.LiveModeUtils
import app.ui.RecallItem
import app.ui.RecallItemView
import app.ui.RecallItemWithIconView
import app.ui.ServiceLocator7
import app.ui.ViewUtils
import app.ui.ViewUtils4
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.broadcast.PreviewBlockInfoChannel
import com.bytedance.android.livesdk.dataChannel.AccessRecallVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.LiveAccessTipsShowChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import online.lihon.tiktok.R

class LiveAccessRecallWidget() : PreviewWidget() {
    /**
     * Recall item per live mode. A missing or null entry for the current mode means there is
     * nothing to show.
     */
    private val editPreviewApi = mutableMapOf<LiveMode, RecallItem?>()
    /**
     * The item most recently rendered, used for enter-time recording when the notice appears.
     */
    private var aiLivePhotoApi: RecallItem? = null
    private var liveMode: LiveMode = LiveMode.VIDEO
    /**
     * Per-mode flag for enter-time recording. Only an explicit false entry triggers a recording,
     * so an absent key skips it.
     */
    private val editExitApi = mutableMapOf<LiveMode, Boolean>()

    override fun getLayoutId(): Int = R.layout.ia3

    override fun bindChannels() {
        super.bindChannels()
        // Falls back to VIDEO when the channel holds no mode. The field is assigned only here.
        liveMode = dataChannel.Rk0(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
        refreshRecallView()
    }

    override fun onUnbind() {
        // Publishes false and a hidden state on unbind, even if the notice was never displayed.
        isBound = false
        dataChannel.k00(LiveAccessTipsShowChannel::class.java, false)
        DataChannelBus.notifyHidden(AccessRecallVisibilityChannel::class)
    }

    override fun onLoad() {
        super.onLoad()
        hide()
        dataChannel?.apply {
            x53(
                this@LiveAccessRecallWidget,
                RoomCreateInfoChannel::class.java
            ) {
                refreshRecallView()
            }
            x53(
                this@LiveAccessRecallWidget,
                PreviewBlockInfoChannel::class.java
            ) {
                refreshRecallView()
            }
        }
    }

    fun shouldShowRecall(): Boolean {
        // A null channel value counts as false, so the notice is allowed until that flag is true.
        val hasEnterMainRoom = dataChannel.Rk0(LiveAccessTipsShowChannel::class.java) as Boolean? ?: false
        return editPreviewApi[liveMode] != null && !hasEnterMainRoom
    }

    fun refreshRecallView() {
        val shouldShowRecall = shouldShowRecall()
        if (shouldShowRecall) {
            val recallLiveRoom = editPreviewApi[liveMode]
            aiLivePhotoApi = recallLiveRoom
            // Removes the old child first so that only one recall view sits in the container.
            getView()?.let { if (it is ViewGroup) ViewUtils.clearViews(it) }
            getView()?.let { if (it is ViewGroup) {
                // Re-reads the mode from the channel instead of using the field, and without the
                // VIDEO fallback; a null value picks the plain view.
                val liveMode = dataChannel?.Rk0(LiveModeChannel::class.java)
                // The icon variant is used only when the screen-record recall setting is on and
                // the mode is screen record or third party.
                val recallView = if (ChannelLogger.isScreenRecordRecall() && (liveMode == LiveMode.SCREEN_RECORD || liveMode == LiveMode.THIRD_PARTY)) {
                    RecallItemWithIconView(getContext()).also {
                        it.setTag(recallLiveRoom?.id)
                        it.setTitle(recallLiveRoom?.title)
                        it.setSubTitle(recallLiveRoom?.subTitle)
                        it.render()
                        val enableThirdPartyEcom = recallLiveRoom?.action?.url
                        // With a non-empty action URL, the right icon is shown and its click opens
                        // the URL. Otherwise the icon is hidden.
                        if (ViewUtils4.isNotEmpty(enableThirdPartyEcom)) {
                            it.setRightIcon(true)
                            ViewUtils.bindRightIconClick(it) {
                                ServiceLocator7.get(IActionHandlerService::class.java)
                                    .handle(getContext(), enableThirdPartyEcom)
                            }
                        } else {
                            it.setRightIcon(false)
                        }
                    }
                } else {
                    RecallItemView(getContext()).also {
                        it.setTag(recallLiveRoom?.id)
                        it.setTitle(recallLiveRoom?.title)
                        it.setSubTitle(recallLiveRoom?.subTitle)
                        val enableThirdPartyEcom = recallLiveRoom?.action?.url
                        if (ViewUtils4.isNotEmpty(enableThirdPartyEcom)) {
                            it.setRightIcon(true)
                            // Unlike the icon variant, the click is bound to the whole item.
                            ViewUtils.bindItemClick(it) {
                                ServiceLocator7.get(IActionHandlerService::class.java)
                                    .handle(getContext(), enableThirdPartyEcom)
                            }
                        } else {
                            it.setRightIcon(false)
                        }
                    }
                }
                it.addView(recallView)
            }}
        }
        // Runs even when nothing was rendered, so a false result hides the widget and publishes
        // the hidden state.
        updateRecallVisibility(shouldShowRecall)
    }

    fun updateRecallVisibility(should: Boolean) {
        if (should) {
            // Any non-null preview block info overrides the recall. The widget is hidden and false
            // and hidden are published before returning, so no show events are logged.
            val hasEnterMainRoom = dataChannel.Rk0(PreviewBlockInfoChannel::class.java) != null
            if (hasEnterMainRoom) {
                hide()
                dataChannel.k00(
                    LiveAccessTipsShowChannel::class.java,
                    false
                )
                DataChannelBus.notifyHidden(AccessRecallVisibilityChannel::class)
                return
            }
            show()
            // Records the enter time once for the mode, then marks the mode true. With a non-empty
            // action URL the whole map is cleared, so no mode keeps an explicit false and later
            // showings skip recording.
            if (editExitApi[liveMode] == false) {
                aiLivePhotoApi?.let { recall ->
                    EnterTimeHolder.recordEnterTime(
                        dataChannel,
                        recall.action?.roomId,
                        recall.action?.anchorId,
                        recall.action?.liveId,
                        recall.action?.startTime,
                    )
                    editExitApi[liveMode] = true
                    if (ViewUtils4.isNotEmpty(recall.action?.url)) {
                        editExitApi.clear()
                    }
                }
            }
            val providerName = "access_revoke_banner"
            // Show logging runs on every visible refresh, not only the first one.
            EnterTimeHolder.logEvent(dataChannel, "show", providerName, liveMode.logStreamingType)
            dataChannel.k00(
                LiveAccessTipsShowChannel::class.java,
                true
            )
            DataChannelBus.notifyVisible(AccessRecallVisibilityChannel::class)
            // OBS modes log under a separate event name; both event names carry the streaming
            // type.
            val eventName = if (LiveModeUtils.isObsMode(liveMode)) {
                "livesdk_obs_revoke_remind"
            } else {
                "livesdk_takepage_access_revoke_remind"
            }
            EventFactory.create(eventName).apply {
                withChannel(dataChannel)
                withStreamType(liveMode.logStreamingType)
            }.send()
        } else {
            // Nothing to show for this mode, so the widget is hidden and false and hidden are
            // published.
            hide()
            dataChannel.k00(
                LiveAccessTipsShowChannel::class.java,
                false
            )
            DataChannelBus.notifyHidden(AccessRecallVisibilityChannel::class)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
