/*
 * Renders a barrage effect inside a hybrid spark view placed in the container. render stores the
 * request, creates the view only once and wires fresh callbacks into it, restarts two timeout
 * messages on the base handler, and registers for three event names. It then attaches the view,
 * reporting the creation time on first attachment, and loads content with the initial data.
 * Timeout messages arrive in handleMessage, which either dispatches an error or reports the end
 * and tears down. stopRender undoes the wiring, unregistration, container contents and pending
 * messages, and release calls it.
 */
package app.ui

import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.level.LiveLevelRenderEffectConfigSetting
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS434S0200000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import org.json.JSONObject

class SparkBarrageRenderer(
    dataChannel: DataChannel?,
    barrageCallback: BarrageCallback?,
    container: FrameLayout?,
    context: Context?
) : BarrageRendererBase(dataChannel, barrageCallback, container, context), EventListener {
    var sparkView: SparkView? = null
    var renderCallbackHolder: RenderCallbackHolder? = null
    var sparkCallbackHolder: SparkCallbackHolder? = null
    var sparkContext: SparkContext? = null
    var containerId: String? = null
    var renderStartId = 0L
    var renderStartTime = 0L
    var renderRequest: RenderRequest? = null
    var sceneId = ""
    var logId = ""
    /**
     * The config gives seconds, defaulting to 2 when the config or field is null, so the default
     * is 2000 ms. The same applies to playEndExceedMs.
     */
    val firstFrameTimeoutMs =
        (LiveLevelRenderEffectConfigSetting.getLevelSystemResConfig()?.firstFrameTimeoutDuration
            ?: 2).toLong() * 1000L
    val playEndExceedMs =
        (LiveLevelRenderEffectConfigSetting.getLevelSystemResConfig()?.playEndExceedDuration ?: 2).toLong() * 1000L

    override fun render(request: RenderRequest) {
        val initData =
            this.barrageCallback?.buildInitData(request.id, request.extra) ?: JSONObject()
        this.sceneId = request.params?.sceneId ?: ""

        this.renderRequest = request
        this.renderStartId = request.id
        this.logId = LogIdHelper.getLogId(this.sceneId)
        // The start time is recorded only while no container id is known, so the creation time
        // reported below runs from the first render. stopRender resets containerId to "", which
        // re-arms this step.
        if (TextUtils.isEmpty(containerId)) {
            renderStartTime = System.currentTimeMillis()
        }

        val sceneId = sceneId
        // The view is reused across renders. With a null context none is created, and every later
        // sparkView step is skipped.
        if (sparkView == null) {
            sparkCallbackHolder = SparkCallbackHolder()
            renderCallbackHolder = RenderCallbackHolder()
            context?.let {
                sparkView = (ServiceLocator.getService(IHybridContainerService::class.java)
                    .i62(it, sceneId, null, false, AwS572S0100000_38_I1(this, 282)))
            }
        }
        sparkView?.let {
            sparkCallbackHolder?.callback = SparkCallbackImpl(this)
            it.sparkContext?.let { context ->
                this.sparkContext = context
                this.containerId = context.containerId
            }
            renderCallbackHolder?.callback = RenderCallbackImpl(this)
        }
        // 1001 fires when the first frame takes too long, 1002 when playback runs past its end
        handler.removeMessages(1001)
        handler.removeMessages(1002)
        CallProxy.sendEmptyMessageDelayed(1001, this.firstFrameTimeoutMs, handler)
        CallProxy.sendEmptyMessageDelayed(1002, renderStartId + this.playEndExceedMs, handler)
        EventBus.register("lynx_sar_render_start", this)
        EventBus.register("lynx_sar_render_end", this)
        EventBus.register("lynx_barrage_on_error", this)
        val container = this.container

        this.sparkView?.let {
            // The view is added, at MATCH_PARENT size (-1, -1), only when it is not already a
            // child. That means the creation-time event fires once per attachment.
            if (container != null && container.indexOfChild(it) == -1) {
                val layoutParams = FrameLayout.LayoutParams(-1, -1)
                container.addView(it, layoutParams)
                val dataChannel = this.dataChannel
                val sceneId = this.sceneId
                val renderFlag = renderRequest?.params?.renderFlag ?: false
                EventFactory.newEvent("livesdk_barrage_render_effect_time").apply {
                    setDataChannel(dataChannel)
                    appendCommonParams()
                    putAll(RenderEventReporter.buildParams(sceneId, this@SparkBarrageRenderer.logId, renderFlag))
                    putString("create_sparkview", "category")
                    putLong(
                        System.currentTimeMillis() - this@SparkBarrageRenderer.renderStartTime,
                        "duration"
                    )
                    send()
                }
                layoutParams.gravity = Gravity.CENTER_VERTICAL
            }
        }

        sparkView?.setClipChildren(false)
        sparkView?.let {
            // initData comes from the callback, or is an empty JSON object when there is no
            // callback or it returns null.
            sparkContext?.LJJLIIIJ(initData, "init_data")
            sparkContext?.LJJLIIJ(this.sceneId)
            it.loadContent()
        }
    }

    fun stopRender(flag: Boolean) {
        sparkView = null

        renderCallbackHolder?.callback = null
        sparkCallbackHolder?.apply {
            callback = null
            // The holder is marked released before being dropped, along with its cleared callback.
            released = true
        }
        sparkCallbackHolder = null
        renderCallbackHolder = null
        sparkContext = null
        // An empty containerId makes the next render record a new start time.
        containerId = ""
        sceneId = ""
        EventBus.unregister("lynx_sar_render_start", this)
        EventBus.unregister("lynx_sar_render_end", this)
        EventBus.unregister("lynx_barrage_on_error", this)
        container?.let { CallProxy.removeAllFrameLayoutViews(it) }
        container?.let { CallProxy.setFrameLayoutVisibility(View.GONE, it) }
        sparkView?.let {
            val destroyFlag = SparkView.destroyFlag
            it.destroy(true)
        }
        sparkView = null
        // Both timers are removed so neither fires against a renderer that has stopped.
        handler.removeMessages(1001)
        handler.removeMessages(1002)
    }

    override fun release() {
        stopRender(true)
    }

    /**
     * Every branch returns false.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // The handler runs on the main looper, so runOnMainThread runs this error event (code
            // 10002) directly.
            1001 -> {
                runOnMainThread(
                    RenderErrorEvent(
                        this,
                        10002,
                        "first_frame_timeout_error"
                    )
                )
                return false

            }
            // The end is reported before teardown, and onFinished is called only after stopRender
            // has cleared the container.
            1002 -> {
                RenderEventReporter.reportRenderEnd(
                    this.dataChannel,
                    this.sceneId,
                    this.logId,
                    this.renderRequest?.params?.renderFlag ?: false,
                    true
                )
                stopRender(true)
                barrageCallback?.onFinished()
            }
            else -> {
                return false
            }
        }
        return false
    }

    /**
     * Events are handed on through runOnMainThread, so they are handled on the main thread
     * whichever thread delivers them.
     */
    override fun onEvent(event: JsEvent) {
        this.runOnMainThread(AwS434S0200000_38_I1(event, this, 38))
    }

}
