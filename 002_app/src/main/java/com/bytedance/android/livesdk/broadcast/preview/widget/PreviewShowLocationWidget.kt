/*
 * Shows the broadcaster's location on the preview page and reports location data. A room-create
 * update sets a flag, and the next onLoad uses that flag once. If comments are enabled, it starts
 * a lifecycle-scoped async location read; otherwise it writes the default location text. A
 * location-switch update calls onShow, which reports the parameters. onDestroy cancels the read
 * job.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import common.AsyncBlurRunner
import app.ui.ChannelLogger
import app.ui.CoroutineJob
import app.ui.LocationReader
import common.ServiceLocator
import common.StyledTextView
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.broadcast.PreviewSourceParamsDataChannel
import com.bytedance.android.livesdk.dataChannel.LocationSwitchType
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.tux.icon.TuxIconView
import java.util.LinkedHashMap
import online.lihon.tiktok.R

class PreviewShowLocationWidget : PreviewWidget() {

    /**
     * Set by room-create updates and cleared in onLoad, so each update triggers at most one
     * location load.
     */
    private var needsLocationLoad = false // 标识位
    private var isLocationReady = false
    private var locationText: StyledTextView? = null
    private var locationIcon: TuxIconView? = null
    private var locationParams: Map<String, String>? = null
    private var locationTimestamp: Long? = null
    private var locationJob: CoroutineJob? = null

    override fun isLocationDisabled() = false

    override fun bindChannels() {
        super.bindChannels()
        locationText = view?.findViewById(R.id.odp)
        locationIcon = view?.findViewById(R.id.odt)
        dataChannel?.observe(this, RoomCreateInfoChannel::class.java) {
            // This only raises the flag; the actual read waits for the next onLoad.
            needsLocationLoad = true // 设置标志位
        }
        dataChannel?.observe(this, LocationSwitchType::class.java) {
            onShow()
        }
    }

    override fun onLoad() {
        super.onLoad()
        if (needsLocationLoad) {
            needsLocationLoad = false // 重置，防止重复
            // The comment-enabled check picks between the async read and the static default text.
            if (ServiceLocator.get(IRoomFunctionService::class.java).isCommentEnabled()) {
                // The job is bound to lifecycleScope and stored so onDestroy can also cancel it.
                locationJob = AsyncBlurRunner.register(
                    this.lifecycleScope,
                    "read_location_with_delay",
                    0,
                    null,
                    LocationReader(false, this@PreviewShowLocationWidget, null),
                    14
                )
            } else {
                locationText?.text = ServiceLocator.get(IRoomFunctionService::class.java).getDefaultLocation()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.hrg

    override fun onDestroy() {
        super.onDestroy()
        locationJob?.cancel(null)
    }

    /**
     * True only when the source params hold exactly "1" under the guidance key.
     */
    fun isLocationGuidance() =
        dataChannel?.get(PreviewSourceParamsDataChannel::class.java)?.optString("toplive_location_guidance") == "1"

    /**
     * With guidance, the params are copied and guidance_type=9 is added, so {a=b} is reported as
     * {a=b, guidance_type=9} and the stored map stays unchanged. Without guidance, the stored map
     * is passed as is, even when null.
     */
    override fun onShow() {
        ChannelLogger.report(
            dataChannel,
            if (!isLocationGuidance()) locationParams else (locationParams?.let {
                LinkedHashMap(
                    it
                )
            } ?: LinkedHashMap()).apply { put("guidance_type", "9") }
        )
    }

    override fun onStateChanged(owner: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(owner, event)

    }
}
