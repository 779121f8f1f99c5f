/*
 * Shows the game-live entry on the preview panel, without the weekly limit that the banner variant
 * uses. onLoad finds the two text views, hides one of two icons depending on the take-page
 * setting, starts the widget hidden and applies a top margin. bindChannels then fills the texts
 * from room creation info and hides the widget when the preview More button is tapped. Link clicks
 * open the game URL through the action handler, with entry and live-type parameters added.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.ChannelLogger
import app.ui.CoroutineJob
import app.ui.LiveModeExtractor
import app.ui.ServiceLocator7
import app.ui.StyledTextView
import app.ui.ViewUtils4
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.broadcast.PreviewMoreClickEvent
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.mt.protector.impl.UriProtector
import online.lihon.tiktok.R

class GamePreviewDecouplingWidget() : PreviewWidget() {
    private var avatarView: StyledTextView? = null
    private var editPreviewApi: StyledTextView? = null
    private var editStickerScene: View? = null
    private var editExitApi: CoroutineJob? = null
    private var changeAvatarApi: Boolean = false
    private var aiLivePhotoApi: Boolean = true
    private var apiComponent: String = ""

    override fun getLayoutId(): Int = R.layout.hqj

    override fun bindChannels() {
        super.bindChannels()
        dataChannel?.apply {
            x53(
                this@GamePreviewDecouplingWidget,
                RoomCreateInfoChannel::class.java
            ) { roomCreateInfo ->
                roomCreateInfo?.takeIf {
                    // All three game fields must be non-blank; otherwise the texts keep whatever
                    // content they already had.
                    !ViewUtils4.isBlank(it.gameLiveBannerText) && !ViewUtils4.isBlank(
                        it.liveMinimumVersion
                    ) && !ViewUtils4.isBlank(
                        it.gameUrl
                    )
                }?.let {
                    // The views are passed in the same order as in the banner widget, ftt first
                    // and then ftx.
                    it.debugEcom(
                        editPreviewApi,
                        avatarView,
                        onClick = { url ->
                            openUrl(url)
                        }
                    )
                }
            }
            u53(
                this@GamePreviewDecouplingWidget,
                PreviewMoreClickEvent::class.java,
            ) {
                hide()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * A null URL does nothing. Otherwise enter_from and the current streaming type as live_type
     * are appended before the URL is dispatched.
     */
    fun openUrl(url: String?) {
        if (url == null) return
        ServiceLocator7.get(IActionHandlerService::class.java)
            .handle(
                context,
                UriProtector.parse(url).buildUpon()
                    .appendQueryParameter("enter_from", "live_take_page")
                    .appendQueryParameter(
                        "live_type",
                        dataChannel?.let { LiveModeExtractor.extract(it) }?.logStreamingType
                    )
                    .build().toString()
            )
    }

    override fun onLoad() {
        super.onLoad()
        avatarView = findViewById(R.id.ftx)
        editPreviewApi = findViewById(R.id.ftt)
        // Exactly one of the two icons is hidden, chosen by the take-page setting.
        if (ChannelLogger.isTakePageEnabled()) {
            findViewById<View>(R.id.tux_icon)?.let { ViewUtils4.hideView(it) }
        } else {
            findViewById<View>(R.id.ftv)?.let { ViewUtils4.hideView(it) }
        }
        // The widget starts hidden, so loading alone never makes it visible.
        hide()
        getView()?.let { ViewUtils4.applyTopMargin(it) }
    }
}
