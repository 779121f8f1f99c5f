package Y

import X.TraceLogger
import X.ElementRef
import X.ToastMaker
import X.ExceptionFilter
import X.ExporterApi
import X.ARTextModule
import X.BubbleTextModule
import X.MaxTextCounter
import X.GmtRewardAdCacheManager
import X.GmtRewardAdRequester
import X.AwemeParser
import X.RewardAdRequester
import X.RewardAdRequest
import X.GmtRewardAdRequest
import android.text.TextUtils
import android.view.ContextThemeWrapper
import com.bytedance.ies.nle.editor_jni.INLEListenerCompile
import kotlin.jvm.internal.AFwS220S0000000_40_I1

class ARunnableS6S1201000_40_I1(var mode: Int, var target: Any?, var arg: Any?, var text: String?, val kind: Int) : Runnable {
    override fun toString(): String = "$kind${'_'}${super.toString()}"

    override fun run() {
        when (kind) {
            0 -> runRequestWithFixedInterval()
            1 -> runShowTextArTextModule()
            2 -> runShowTextBubbleTextModule()
            3 -> runOnInfoCallback()
            4 -> runGmtRequestWithFixedInterval()
        }
    }

    private fun runRequestWithFixedInterval() {
        TraceLogger.begin("RewardAdCacheManager@34ce.concurrentRequestWithFixedInterval\$1")
        try {
            concurrentRequestWithFixedInterval()
        } catch (_ex: Throwable) {
            if (!ExceptionFilter.isIgnorable(_ex)) {
                throw _ex
            }
        }
        TraceLogger.end("RewardAdCacheManager@34ce.concurrentRequestWithFixedInterval\$1")
    }

    private fun runShowTextArTextModule() {
        val arTextModuleState = this.target as ARTextModule
        val inputTextPosition = this.arg as Int?
        val textContent = this.text
        TraceLogger.begin("ARTextModule@7492.lambda\$showText\$1\$1L")
        val usedCharCount = arTextModuleState.maxTextCount
        if (usedCharCount <= 0) {
            if (mode == 1) {
                val wrapper: ContextThemeWrapper = arTextModuleState.context
                val string = wrapper.resources.getString(2131847323)
                ToastMaker(wrapper, string, 0, 3).show()
                TraceLogger.end("ARTextModule@7492.lambda\$showText\$1\$1L")
                return
            }
            if (usedCharCount == -1) {
                arTextModuleState.maxTextCount = inputTextPosition!! + textContent!!.length
            }
        }
        if (mode == 2) {
            arTextModuleState.maxTextCount = 9999
        }
        val textInput: MaxTextCounter? = arTextModuleState.textInput
        if (textInput != null) {
            textInput.setMaxTextCount(arTextModuleState.maxTextCount)
        }
        TraceLogger.end("ARTextModule@7492.lambda\$showText\$1\$1L")
    }

    private fun runShowTextBubbleTextModule() {
        val bubbleTextModuleState = this.target as BubbleTextModule
        val maxCount = this.arg as Int?
        val textContent = this.text
        TraceLogger.begin("BubbleTextModule@cca5.lambda\$showText\$1\$1L")
        bubbleTextModuleState.maxTextCount = maxCount!!
        if (bubbleTextModuleState.maxTextCount <= 0 && mode == 1) {
            val wrapper: ContextThemeWrapper = bubbleTextModuleState.context
            val string = wrapper.resources.getString(2131847323)
            ToastMaker(wrapper, string, 0, 3).show()
            TraceLogger.end("BubbleTextModule@cca5.lambda\$showText\$1\$1L")
            return
        }
        if (!TextUtils.isEmpty(textContent)) {
            bubbleTextModuleState.maxTextCount = bubbleTextModuleState.maxTextCount + textContent!!.length
        }
        if (mode == 2) {
            bubbleTextModuleState.maxTextCount = 9999
        }
        val textInput: MaxTextCounter? = bubbleTextModuleState.textInput
        if (textInput != null) {
            textInput.setMaxTextCount(bubbleTextModuleState.maxTextCount)
        }
        TraceLogger.end("BubbleTextModule@cca5.lambda\$showText\$1\$1L")
    }

    private fun runOnInfoCallback() {
        val exporter = this.target as ExporterApi
        val listenerRef = this.arg as ElementRef<*>
        TraceLogger.begin("NLEExporterImplPublic\$innerSetInfoListener\$1@3196.onInfoCallback\$1L")
        if (exporter.releaseEarly) {
            exporter.listener = null
        }

        if (mode < 0) {
            (listenerRef.element as INLEListenerCompile).onCompileError(
                mode,
                mode,
                0.0f,
                this.text ?: ""
            )
        } else {
            (listenerRef.element as INLEListenerCompile).onCompileDone()
        }
        if (!exporter.releaseEarly) {
            exporter.listener = null
        }
        TraceLogger.end("NLEExporterImplPublic\$innerSetInfoListener\$1@3196.onInfoCallback\$1L")
    }

    private fun runGmtRequestWithFixedInterval() {
        TraceLogger.begin("GmtRewardAdCacheManager@e95.concurrentRequestWithFixedInterval\$1")
        try {
            requestGmtWithFixedInterval()
        } catch (_ex: Throwable) {
            if (!ExceptionFilter.isIgnorable(_ex)) {
                throw _ex
            }
        }
        TraceLogger.end("GmtRewardAdCacheManager@e95.concurrentRequestWithFixedInterval\$1")
    }

    private fun concurrentRequestWithFixedInterval() {
        val taskId = ((this.target as HashMap<*, *>)["task_id"] as String?) ?: ""
        val rewardAdRequest: RewardAdRequest = this.arg as RewardAdRequest
        RewardAdRequester.logRequest(
            this.mode,
            rewardAdRequest,
            taskId
        )
        AwemeParser.sendRequest(
            this.text, this.arg as RewardAdRequest, this.target as HashMap<*, *>, AFwS220S0000000_40_I1.`get$arr$`(213)
        )
    }

    private fun requestGmtWithFixedInterval() {
        val taskId = ((this.target as HashMap<*, *>)["task_id"] as String?) ?: ""
        GmtRewardAdRequester.logRequest(
            this.mode, this.arg as GmtRewardAdRequest, taskId)
        GmtRewardAdCacheManager.sendRequest(this.text, this.arg as GmtRewardAdRequest, this.target as HashMap<*, *>, AFwS220S0000000_40_I1.`get$arr$`(390))
    }

}
