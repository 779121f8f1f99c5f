/*
 * Forwards values from an upstream flow into AI chat UI work, with the constructor's `kind`
 * choosing the handling. Kind 0 takes a `Boolean`, and kind 1 takes an `AiChatEffectRequest`. The
 * three untyped fields are cast to different types depending on `kind`. A `true` readiness signal
 * pushes the payload and gen node into the chat input component. A request builds an effect
 * profile view through a loader and stores it on the holder.
 */
package Y

import X._03Fx
import android.view.ViewGroup
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel
import com.ss.android.ugc.tools.data.AIChatPayload
import app.ui.AiChatEffectRequest
import app.ui.AiChatInputFeatureComponent
import app.ui.EffectHolder
import app.ui.EffectProfileCallback
import app.ui.EffectProfileLoader

public class AiChatEffectEmitter(
    public var payload: Any?,
    public var viewModel: Any?,
    public var genNode: Any?,
    public val kind: Int,
) : _03Fx<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onEffectsReady(value as Boolean)
            1 -> loadEffectProfile(value as AiChatEffectRequest)
        }
    }

    private suspend fun onEffectsReady(ready: Boolean) {
        if (ready) {
            // The payload is applied only when it is non-null and the chat session is not sending.
            // The gen node below is rendered regardless of that check, but both steps run only
            // when `ready` is true.
            if (payload as AIChatPayload? != null && !(viewModel as AiChatInputFeatureComponent).getChatSession().sending) {
                (viewModel as AiChatInputFeatureComponent).applyPayload(payload as AIChatPayload)
            }
            val node = genNode as AIChatGenNode?
            if (node != null) {
                (viewModel as AiChatInputFeatureComponent).renderGenNode(node)
            }
        }
    }

    private suspend fun loadEffectProfile(request: AiChatEffectRequest) {
        val loader = EffectProfileLoader.factory.create(
            payload as EffectProfileListViewModel,
            viewModel as ViewGroup,
            request,
        )
        val holder = genNode as EffectHolder
        // When the factory returns null, `holder.view` is set to null, which replaces any view the
        // holder already had.
        holder.view = if (loader != null) {
            // The callback wraps the same holder and is attached before `createView` runs.
            loader.callback = EffectProfileCallback(holder)
            loader.createView()
        } else {
            null
        }
    }
}
