/*
 * Fetches the effect for the given name through AIMattingResFetcher and returns its Result
 * unchanged to the caller.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

internal class AIMattingModelLoadTask(private val name: String) {
    suspend fun run(): Result<Effect> {
        val result = AIMattingResFetcher.fetchEffect(name)
        return result
    }
}
