/*
 * Builds an AI remix card chat message and the pipeline steps that send it. The optional image
 * upload service is looked up once, and when present it backs one shared card builder. That
 * builder feeds both the main task list and the image task list. If the service is missing, the
 * builder is null and both lists stay empty. The extension map marks the message with the ai_remix
 * bot type.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.PersistentExtraData
import com.ss.android.ugc.tools.IAIRemixImageUploadStep

class AiRemixMessage(
    override val conversationId: String,
    private val content: AiRemixCardMessageContent,
    remixData: AIRemixSendData,
    private val params: Map<String, String>,
) : ChatMessageBody {

    /**
     * The service may be unavailable; a null result leaves the builder null and both task lists
     * empty.
     */
    private val imageUploadStep = pluggableSpiForReal(IAIRemixImageUploadStep::class.java) as IAIRemixImageUploadStep?
    
    private val builder = if (imageUploadStep != null) {
        AIRemixCardBuilder(remixData, imageUploadStep, content, params)
    } else {
        null
    }

    override val scene: String = "ic_remix_user_send"
    /**
     * Being a getter, ext builds a new map on each read.
     */
    override val ext: Map<String, String> get() = buildMap<String, String> {
        this["a:bot_type"] = "ai_remix"
    }
    override val localExt: Map<String, String> get() = mapOf<String, String>()

    override val tasks: List<PipelineStep<*, *>> = buildList {
        if (imageUploadStep != null) {
            // The builder is non-null here because it is created exactly when imageUploadStep is
            // non-null.
            add(RemixCardStep(builder!!))
        }
    }

    // Image inputs are collected, uploaded and resolved before sending; text-only input needs one step.
    private val imageTasks: List<PipelineStep<*, *>> = buildList {
        if (builder != null) {
            // A single image block is enough to choose the upload path: text plus image blocks
            // give three steps, and blocks with no image type give one.
            val needImageUpload = builder.remixData.inputBlocks.any { it.type == "image" }
            if (needImageUpload) {
                val uploadStep: IAIRemixImageUploadStep = imageUploadStep!!
                add(ImageCollectStep(builder))
                // The upload step is bound to this message's card content before it is queued.
                uploadStep.bindContent(builder.content)
                add(uploadStep)
                add(ImageResultStep(builder))
            } else {
                add(TextOnlyStep(builder))
            }
        }
    }

    fun getContent(): AiRemixCardMessageContent = content

    fun getImageTasks(): List<PipelineStep<*, *>> = imageTasks

    override val persistentExtraData: PersistentExtraData? = null
}
