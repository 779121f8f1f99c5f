/*
 * Runs one of two deferred tasks chosen by kind: kind 0 opens an OCR scan result sheet on a card
 * OCR activity, and kind 1 sends a gift render analytics event. Each constructor fills the same
 * untyped fields with different objects, so kind must match the constructor used, or the casts in
 * the task methods throw ClassCastException. The run method wraps each task in TraceLogger begin
 * and end calls. It rethrows any throwable that ExceptionFilter does not call ignorable, and in
 * that case the end call is skipped.
 */
package Y

import X.CompositionRequest
import X.DolphinGuard
import X.EventFactory
import X.ExceptionFilter
import X.GiftResourceRepository
import X.GiftStatsTracker
import X.LynxGiftDownloader
import X.OcrComponentProvider
import X.OcrSheet
import X.ServiceLocator
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewUtils
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.linkmic.TTliveAnchorDeviceScoreSetting
import com.bytedance.pipo.ocr.view.CardOcrActivity
import com.bytedance.pipo.ocr.view.OcrResultFragment
import ocrcallback.OcrResultCallback
import ocrdata.OcrScanData

class OcrGiftRunnable : Runnable {
    
    /**
     * Holds the CardOcrActivity for kind 0 and the CompositionRequest for kind 1.
     */
    var target: Any? = null
    var model: Any? = null
    var sourceType: String? = null
    /**
     * Holds the OcrResultCallback for kind 0 and the event extras map for kind 1.
     */
    var extras: Any? = null
    var manualInput = false
    val kind: Int
    
    constructor(activity: CardOcrActivity, result: OcrScanData, manualInput: Boolean, sourceType: String?, callback: OcrResultCallback, kind: Int) {
        this.kind = kind
        this.target = activity
        this.model = result
        this.manualInput = manualInput
        this.sourceType = sourceType
        this.extras = callback
    }
    
    /**
     * Sets manualInput to true, so every event built from this constructor reports use_sdk as 1.
     */
    constructor(assetsModel: AssetsModel, result: CompositionRequest, source: String?, extras: Map<*, *>?, kind: Int) {
        this.kind = kind
        this.target = result
        this.model = assetsModel
        this.sourceType = source
        this.extras = extras
        this.manualInput = true
    }
    
    override fun toString(): String = kind.toString() + "_" + super.toString()
    
    fun openOcrResult() {
        val scanData = model as OcrScanData?
        val manualInput = manualInput
        val activity = target as CardOcrActivity
        // The flag is true only when promptText is exactly "1"; TextUtils.equals also tolerates a
        // null promptText.
        val isEnabled = TextUtils.equals(activity.promptText, "1")
        val sourceType = sourceType
        val callback = extras as OcrResultCallback?
        
        val args = Bundle().apply {
            putBoolean("ocr_manually_input", manualInput)
            putBoolean("showSecurityTips", isEnabled)
            ViewUtils.putStringArg("ocr_source_type", sourceType, this)
        }
        
        val fragment = OcrResultFragment().apply {
            arguments = args
            this.callback = callback
            this.scanData = scanData
        }
        
        // The fragment is shown only when both a component provider and a sheet exist; otherwise
        // it is built but not shown here.
        val componentProvider = OcrComponentProvider.get()
        val sheet: OcrSheet?
        if (componentProvider != null) {
            sheet = componentProvider.getSheet(activity)
            if (sheet != null) {
                // Both lambdas always return true, so neither condition the sheet checks can block
                // showing the fragment.
                sheet.show(
                    activity.supportFragmentManager,
                    fragment,
                    { true },
                    { true }
                )
            }
        } else {
            sheet = null
        }
        // This is set even when no sheet was shown, and in that case the safe call makes dismissal
        // a no-op.
        fragment.onDismiss = { sheet?.dismiss() }
        
        // Runs on every path, whether or not a sheet was shown.
        activity.showResult()
    }
    
    fun reportGiftRender() {
        val compositionRequest = target as CompositionRequest
        // Availability checks become 1 or 0 integer flags so they fit the numeric event
        // parameters.
        val isDownloaded = if (GiftResourceRepository.isDownloaded(null, compositionRequest.assetId)) 1 else 0
        val assetsModel = model as AssetsModel?
        val isCached = if (LynxGiftDownloader.isCached(assetsModel)) 1 else 0
        
        // The event name is the fixed prefix followed directly by sourceType, so a sourceType of
        // "_live" gives "gift_render_msg_receive_live".
        val event = EventFactory.create(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("gift_render_msg_receive").append(sourceType)))
        event.setExtras(extras as Map<*, *>?)
        event.addParam(if (manualInput) 1 else 0, "use_sdk")
        event.addParam(compositionRequest.assetId, "asset_id")
        event.addParam(compositionRequest.giftId, "gift_id")
        event.addParam(compositionRequest.msgId, "msg_id")
        event.addParam(compositionRequest.logId, "log_id")
        // A null assets model reports res_type as 0.
        event.addParam(assetsModel?.resourceType ?: 0, "res_type")
        event.addParam(if (compositionRequest.isLocal) 1 else 0, "is_local")
        event.addParam(if (compositionRequest.isLocal) 1 else 0, "is_own_send")
        event.setExtras(compositionRequest.extras)
        event.addParam(isDownloaded, "resource_downloaded")
        event.addParam(isCached, "gecko_resource_downloaded")
        event.addParam(GiftStatsTracker.isAnchor(), "is_anchor")
        event.addDecimalParam(TTliveAnchorDeviceScoreSetting.getValue(), "device_score")
        event.addParam(ServiceLocator.get(IGiftService::class.java).getOverloadScoreRetriever().getScore(), "overload_score")
        // Common parameters are added after all task-specific ones and before the event is tracked
        // and sent.
        event.appendCommonParams()
        
        // The event is tracked before it is sent.
        DolphinGuard.track(event)
        event.send()
    }
    
    // Dispatches to the task selected by kind.
    override fun run() {
        // Any kind other than 0 or 1 does nothing.
        when (kind) {
            0 -> {
                TraceLogger.begin("CardOcrActivity@bb9e.showConfirmSheet\$1")
                try {
                    openOcrResult()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) throw th
                }
                TraceLogger.end("CardOcrActivity@bb9e.showConfirmSheet\$1")
            }
            1 -> {
                TraceLogger.begin("BaseLiveGiftVideoPlayerMonitor@3d81.onReceiveEffectPlayEventInternal\$1")
                try {
                    reportGiftRender()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) throw th
                }
                TraceLogger.end("BaseLiveGiftVideoPlayerMonitor@3d81.onReceiveEffectPlayEventInternal\$1")
            }
        }
    }
}
