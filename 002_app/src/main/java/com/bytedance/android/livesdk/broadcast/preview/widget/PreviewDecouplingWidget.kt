/*
 * Shows an entrance view in the broadcast preview once room creation info arrives, and opens a
 * live-type page through the action handler service when the more option is clicked. onLoad
 * registers two data channel observers: the room info observer sets shouldAutoShow and calls
 * showIfVisible, and the more-click observer calls openLiveTypePage. showIfVisible shows the
 * widget, hands any pendingJob to LIZ and drops it, then logs an exposure event. Both the exposure
 * event and the opened page carry the streaming type of the live mode read from the data channel.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import X.ChannelLogger
import X.CoroutineJob
import X.EventFactory
import X.LiveModeExtractor
import X.ServiceLocator
import X.StyledTextView
import X.ViewUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.broadcast.PreviewMoreClickEvent
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.JobSupport
import online.lihon.tiktok.R

class PreviewDecouplingWidget : PreviewWidget() {
    var entranceTextView: StyledTextView? = null
    var entranceIconView: StyledTextView? = null
    var shouldAutoShow: Boolean = false
    /**
     * Set once showIfVisible has shown the entrance; only the room info observer checks it, so
     * later room info emissions no longer trigger a show, while direct calls to showIfVisible are
     * not blocked by it.
     */
    var hasAutoShown: Boolean = false
    var canShowEntrance: Boolean = true
    var pendingJob: CoroutineJob? = null
    var decouplingView: View? = null
    var exposurePeriod: String = ""

    override fun getLayoutId(): Int {
        return R.layout.hqj
    }

    override fun onLoad() {
        super.onLoad()
        
        // 监听房间创建信息，处理自动显示逻辑
        dataChannel?.observe(this, RoomCreateInfoChannel::class.java) { roomCreateInfo ->
            shouldAutoShow = roomCreateInfo != null
            if (shouldAutoShow && !hasAutoShown) {
                showIfVisible()
            }
        }
        
        // 监听更多选项点击事件，显示解耦页面
        dataChannel?.observeEvent(this, PreviewMoreClickEvent::class.java) {
            // Nothing happens until setDecouplingView has stored a non-null view.
            if (decouplingView != null) {
                openLiveTypePage("")
            }
        }
    }

    override fun onInit() {
        super.onInit()
        
        entranceTextView = findViewById(R.id.ftx)
        entranceIconView = findViewById(R.id.ftt)
        
        // 根据新版本开关设置显示状态
        if (ChannelLogger.isTuxEnabled()) {
            findViewById<View>(R.id.tux_icon)?.let { v ->
                ViewUtils.show(v)
            }
        } else {
            findViewById<View>(R.id.ftv)?.let { v ->
                ViewUtils.show(v)
            }
        }
        
        // Starts hidden; within this class only showIfVisible makes the widget visible.
        hide()
        ViewUtils.bindView(view)
    }

    fun reportEntranceShow() {
        EventFactory.create("livesdk_decoupling_entrance_show").apply {
            param("live_take_page", "entrance_page")
            param(exposurePeriod, "exposure_period")
            param(dataChannel?.let { channel ->
                LiveModeExtractor.getLiveMode(channel)?.logStreamingType
            }, "live_type")
        }.send()
    }

    fun setDecouplingView(view: View?) {
        decouplingView = view
    }

    fun showIfVisible() {
        if (shouldAutoShow) {
            // Acts only when the root view exists and is not currently visible, so repeated calls
            // while it is shown do not report the exposure again.
            if (ViewUtils.isTrue(view?.let { !ViewUtils.isVisible(it) })) {
                val support: JobSupport? = pendingJob
                // Any pending job is passed to LIZ with null and then cleared, before the widget
                // is shown.
                support?.LIZ(null)
                pendingJob = null
                show()
                reportEntranceShow()
                hasAutoShown = true
            }
        }
    }

    fun openLiveTypePage(schema: String?) {
        // A null schema is ignored; otherwise the schema is parsed, gets enter_from and live_type
        // query parameters appended, and the rebuilt string goes to the action handler with this
        // widget's context.
        if (schema == null) return
        ServiceLocator.get(IActionHandlerService::class.java).handle(
            context, 
            UriProtector.parse(schema)
                .buildUpon()
                .appendQueryParameter("enter_from", "live_take_page")
                .appendQueryParameter("live_type", dataChannel?.let { channel ->
                    LiveModeExtractor.getLiveMode(channel)?.logStreamingType
                })
                .build()
                .toString()
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
