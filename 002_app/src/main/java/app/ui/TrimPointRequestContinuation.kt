/*
 * Loads lyric trim points as a two-state coroutine. State 0 reads the video and current music
 * lengths from the panel's trim state and asks the service for trim points, passing itself as the
 * continuation. If the service suspends, a later resume enters state 1 and returns the delivered
 * value. invoke always starts a fresh instance built by create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import X.LyricEffectPanel
import X.MethodTracer
import com.ss.android.ugc.gamora.editor.lyric.api.ILyricTrimPointService
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class TrimPointRequestContinuation(
    val service: ILyricTrimPointService,
    val lyricText: String,
    val component: LyricEffectPanel,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Resume point of the state machine
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        MethodTracer.begin("LyricStickerEffectUIComponent@df9c.innerLoadTrimPoints\$trimPointRequest\$1")
        val suspended = COROUTINE_SUSPENDED
        var output: Any?
        when (label) {
            0 -> {
                // Rethrows a failure passed in on first start instead of calling the service.
                result.getOrThrow()

                val videoDuration = component.trimState.videoLength
                val audioDuration = component.trimState.mCurMusicLength

                // Set before the call so that a resume after suspension lands in state 1 rather
                // than sending a second request.
                label = 1
                output = service.requestTrimPoints(
                    videoDuration,
                    audioDuration,
                    lyricText,
                    this
                )

                // The tracer end call is repeated here because this path returns early.
                if (output == suspended) {
                    MethodTracer.end("LyricStickerEffectUIComponent@df9c.innerLoadTrimPoints\$trimPointRequest\$1")
                    return suspended
                }
            }
            1 -> {
                // Unwraps the service result, so a failed request throws here.
                output = result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        MethodTracer.end("LyricStickerEffectUIComponent@df9c.innerLoadTrimPoints\$trimPointRequest\$1")
        return output
    }

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as TrimPointRequestContinuation).invokeSuspend(Result.success(Unit))

    /**
     * Copies the captured arguments into a new instance whose label starts at 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TrimPointRequestContinuation(service, lyricText, component, completion as Continuation<Any?>)
}
