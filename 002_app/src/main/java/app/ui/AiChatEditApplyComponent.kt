/*
 * Takes the result of the AI chat generation screen and applies it to the edit session. On the
 * matching request code it copies any returned generation model into the injected edit model's
 * creative model, then passes any returned generation node to a handler. The useNewHandler flag
 * picks which handler is used.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AiChatEditApplyComponent(
    private val diContainer: DiContainer,
    private val useNewHandler: Boolean
) : BaseComponent(), IComponentHolder, OnActivityResultListener, DiContainerOwner {
    private val apiComponent: IComponentHolder = this

    private val model: VideoPublishEditModel by injectProperty(
        getDiContainer(),
        VideoPublishEditModel::class.java,
        null
    )

    /**
     * Lazy, so the handler is built on the first node received and then stays fixed for this
     * component; both kinds get the same container.
     */
    private val handler: AiChatGenNodeHandler by lazy {
        if (useNewHandler) {
            NewAiChatGenHandler(getDiContainer())
        } else {
            LegacyAiChatGenHandler(getDiContainer())
        }
    }

    override fun getApiComponent(): ApiComponent = apiComponent
    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
    }

    fun asComponent(): IComponentHolder = apiComponent

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Any other request code is reported as not handled by returning false.
        if (requestCode != 12360) {
            return false
        }
        // The model is stored before the node is handled. Null data or a missing extra leaves the
        // current model as it is.
        data?.getParcelableExtra<AIChatGenModel>("key_ai_chat_gen_model")?.let {
            model.creativeModel.aiChatGenModel = it
        }
        val node = data?.getParcelableExtra<AIChatGenNode>("key_ai_chat_gen_node")
        AiImagineLog.logInfo(
            "AiChatEditApplyComponent",
            "onActivityResult: requestCode = $requestCode, resultCode = $resultCode, data = $node"
        )
        node?.let {
            handler.handleNode(it)
        }
        // Returns true for the matching code even with null data or any result code, since
        // resultCode is only logged.
        return true
    }

    companion object
}
