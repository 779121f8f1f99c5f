/*
 * Wraps the flag as a Result that holds the output's icon path or a failure, and emits it on the
 * provider's channel.
 */
package app.ui

import com.ss.android.ugc.aweme.EffectImgCreator

class ChangePlaceHolderCallback2(
    private val provider: GreenScreenFuncProvider,
    private val succeeded: Boolean,
    private val output: EffectImgCreator.Output,
) {
    suspend fun invoke() {
        val result = if (succeeded) {
            Result.success(output.effectIconPath)
        } else {
            Result.failure(Throwable("changePlaceHolderInner failed"))
        }
        provider.channel.emit(result)
    }
}
