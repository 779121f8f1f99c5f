/*
 * Keeps composables keyed by media id and offers a suspending call that adds one. Each new entry
 * starts with its flag set to true.
 */
package com.ss.android.ugc.aweme.tako.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlinx.collections.immutable.toImmutableMap
import shared.FeedTakoComposable
import shared.TakoComposeAbility
import shared.TakoComposeState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TakoComposeViewModel : AssemViewModel<TakoComposeState>() ,TakoComposeAbility {
    override fun defaultState(): TakoComposeState = TakoComposeState()

    override suspend fun updateStateAsync(mediaId: String, angle: Float, content: @Composable (FeedTakoComposable) -> Unit) {
        suspendCoroutine<Unit> { continuation ->
            setState {
                // Adding a pair to a map overwrites an existing key, so a repeated mediaId
                // replaces the earlier angle and content.
                copy(items = (items + (mediaId to FeedTakoComposable(mediaId, angle, mutableStateOf(true), content))).toImmutableMap())
            }
            // Resumes once the update above has been applied
            withState { continuation.resume(Unit) }
        }
    }

}
