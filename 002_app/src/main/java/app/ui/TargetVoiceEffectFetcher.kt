/*
 * Calls viewModel.getEffectList(1) through CoroutineLauncher3, then collects the effect channel
 * with an EffectFetchCollector bound to this scope. The first list or error result reports the
 * matching effect, or a failure, and cancels the scope.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.effect.voiceeffect.VoiceEffectViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.TargetVoiceEffectFetcher(
    viewModel: VoiceEffectViewModel,
    callbackRef: WeakReference<EffectCallback2>,
    resourceId: String
) {
    app.ui.CoroutineLauncher3("effect_voice_vm") {
        return@CoroutineLauncher3 viewModel.getEffectList(1)
    }
    viewModel.effectChannel.collect(
        EffectFetchCollector(
            callbackRef,
            this,
            resourceId
        )
    )
}
