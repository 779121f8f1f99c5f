/*
 * Coroutine body that reverses a digg after a failed click. It moves diggCount one step against
 * the current isLiked flag, recomputes the shown count, sets state and posts a DiggEvent with the
 * matching userDigg. invoke builds a fresh instance through create and runs it at once with Unit.
 * create copies the view model and item into that new instance.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS5S0210100_26_I1

public class HandleDiggClickFailedContinuation(
    @JvmField val viewModel: VideoDiggVM,
    @JvmField val aweme: Aweme,
    completion: CoroutineContinuation<in HandleDiggClickFailedContinuation>?,
) : CoroutineLambda(2, completion), (Any?, Any?) -> Any? {

    public override fun invokeSuspend(result: Any?): Any? {
        TraceMethodBeat.begin("VideoDiggVM@76c8.handleDiggClickFailed\$1")
        // A failed result throws here, before any count or state is touched.
        ResultChecks.throwOnFailure(result)
        val vm = viewModel
        // Undo the optimistic digg count change
        val userDigg: Int
        // With isLiked false, diggCount rises by one and the event carries userDigg 1. With
        // isLiked true, it falls by one and carries 0.
        if (!vm.isLiked) {
            vm.diggCount += 1L
            userDigg = 1
        } else {
            userDigg = 0
            vm.diggCount -= 1L
        }
        val curCount: Long = vm.computeDiggCount(aweme, userDigg != 0)
        viewModel.setState(AwS5S0210100_26_I1(viewModel, curCount, aweme, userDigg != 0, 0))
        EventCenter.post(DiggEvent(aweme.aid, curCount, userDigg, DiggSource.ICON))
        TraceMethodBeat.end("VideoDiggVM@76c8.handleDiggClickFailed\$1")
        return Unit
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineContinuation<*>?) as HandleDiggClickFailedContinuation).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<Unit> {
        return HandleDiggClickFailedContinuation(
            viewModel,
            aweme,
            completion as CoroutineContinuation<in HandleDiggClickFailedContinuation>?
        ) as CoroutineContinuation<Unit>
    }
}
