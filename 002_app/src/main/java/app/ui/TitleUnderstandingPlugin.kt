/*
 * Describes the title-understanding inference to the inference system. It is always active, takes
 * its scene from a setting and its channel from the host PCS. Its params map the PCS param key to
 * sceneKey, and its callback is one TitleUnderstandingInvoker built from the constructor
 * arguments.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.subscription.LivePCSAnchorTitleAnaliseWithAISetting
import com.bytedance.android.livesdkapi.host.IHostPCS
import kotlin.jvm.functions.Function1

class TitleUnderstandingPlugin(
    private val pcs: IHostPCS, 
    private val sceneKey: String, 
    useAltMetric: Boolean, 
    context: TitleUnderstandingContext, 
    channelKey: String, 
    requestId: String, 
    onResult: Function1<Int, Unit>
) : InferencePlugin {
    
    /**
     * Read once at construction, so later changes to the setting do not affect this instance.
     */
    private val androidScene = LivePCSAnchorTitleAnaliseWithAISetting.androidScene
    private val invoker: TitleUnderstandingInvoker
    
    init {
        invoker = TitleUnderstandingInvoker(useAltMetric, context, channelKey, requestId, onResult)
    }

    override val isActive: Boolean
        get() = true

    override val scene: String
        get() = androidScene

    override fun getChannel(): String = pcs.getChannelName()

    override fun getParams(): Map<String, Any?> {
        val s = pcs.getParamKey()
        val s1 = sceneKey
        return MapUtils.mapOfPair(Pair(s, s1))
    }

    /**
     * The same invoker instance is returned on every call.
     */
    override fun getCallback(): Function1<InferenceResult, Unit> = invoker
}
