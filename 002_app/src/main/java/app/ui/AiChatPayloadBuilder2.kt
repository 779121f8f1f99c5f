/*
 * Called with an AiChatHost, it sets up a chat session for media editing. It sets the placeholder,
 * builds the payload from the view model's selected images and media, and finishes the view
 * model's action when a payload comes back. It also sets feature gating and an exit confirmation
 * modal that depends on the current media state.
 */
package app.ui

import com.ss.android.ugc.tools.data.AIChatCallbacks
import com.ss.android.ugc.tools.data.AIChatFeatureGating
import com.ss.android.ugc.tools.data.AIChatPayload
import com.ss.android.ugc.tools.data.ConfirmModal
import online.lihon.tiktok.R

internal class AiChatPayloadBuilder2(
    val viewModel: AiChatViewModel,
    val key: String
) : Function1<AiChatHost, Unit> {
    override fun invoke(host: AiChatHost) {
        host.setPlaceholder {
            // Passed as a lambda, so the string is resolved from the application context only when
            // the host asks for it.
            AppContextManager.INSTANCE.application.getString(R.string.fn5)
        }
        val buildPrompt: (PromptPayloadBuilder) -> Unit = { builder ->
            builder.prompt = aiChatPrompt(viewModel.selectedImages, key)
            builder.mediaList.addAll(viewModel.media)
        }
        val promptBuilder = PromptPayloadBuilder()
        buildPrompt(promptBuilder)
        val prompt = promptBuilder.prompt
        val mediaList = promptBuilder.mediaList
        // An empty media list is passed as null rather than as an empty list.
        host.payload = AIChatPayload(
            prompt,
            mediaList = mediaList.takeIf {
                it.isNotEmpty()
            },
        )
        host.payloadCallback = {
            viewModel.finishAction()
        }
        val configureGating: (FeatureGatingBuilder) -> Unit = { builder ->
            builder.allows {
                // Adds one allow rule, whose value comes from the INFINITY_SCENE_EXTEND feature
                // for the CREATE_V2 scene.
                Features.INFINITY_SCENE_EXTEND.getValue(Scenes.CREATE_V2)
            }
        }
        val gatingBuilder = FeatureGatingBuilder()
        configureGating(gatingBuilder)
        host.featureGating = AIChatFeatureGating(gatingBuilder.allowList, gatingBuilder.denyList)
        // Photo is checked before audio. The two cases use different title and subtitle strings
        // and share the same primary string; any other state gives no modal (null).
        val confirmModal = when {
            viewModel.state == MediaState.HAS_PHOTO.value -> {
                ConfirmModal(
                    title = R.string.fnj,
                    subTitle = R.string.fni,
                    primary = R.string.fnh
                )
            }
            viewModel.state == MediaState.HAS_AUDIO.value -> {
                ConfirmModal(
                    title = R.string.f7y,
                    subTitle = R.string.f7m,
                    primary = R.string.fnh
                )
            }
            else -> null
        }
        val configureCallbacks: (CallbacksBuilder) -> Unit = { builder ->
            builder.exitConfirmModal = confirmModal
        }
        val callbacksBuilder = CallbacksBuilder()
        configureCallbacks(callbacksBuilder)
        host.callbacks = AIChatCallbacks(callbacksBuilder.exitConfirmModal)
    }
}
