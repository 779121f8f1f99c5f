/*
 * Launches the initData collection that uses InitDataDefaultCollector. invokeSuspend calls
 * repeatOnLifecycle on owner at state, which starts a copy of that collector each time the
 * lifecycle reaches state and cancels it when the lifecycle falls below. This coroutine stays
 * suspended in that call until the lifecycle is destroyed, then resumes at step 1 and returns
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

@DebugMetadata(
    className = "com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment\$initData\$\$inlined\$launchAndCollectIn\$default\$1",
    sourceFile = "PrefabPanelFragment.kt",
    lineNumbers = [17],
    methodName = "invokeSuspend"
)
internal class InitDataDefaultLaunchWrapper(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    continuation: Continuation<*>?,
    private val fragment: PrefabPanelFragment,
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Step index of the state machine; any value other than 0 and 1 triggers the
     * IllegalStateException branch.
     */
    private var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceLogger.begin("PrefabPanelFragment@ff3c.initData\$\$inlined\$launchAndCollectIn\$default\$1")
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failed start result is rethrown before repeatOnLifecycle is reached.
                result.throwOnFailure()
                // Suspend call with this lambda as the explicit continuation
                @Suppress("UNCHECKED_CAST")
                val repeat = LifecycleOwner::repeatOnLifecycle as (LifecycleOwner, Lifecycle.State, Any, Continuation<Any?>) -> Any?
                label = 1
                // Passing this as the last argument makes repeatOnLifecycle resume this object
                // when it returns.
                if (repeat(
                        owner,
                        state,
                        InitDataDefaultCollector(flow, null, fragment),
                        this
                    ) === suspended
                ) {
                    // Closes the trace before returning COROUTINE_SUSPENDED, since the next entry
                    // opens a new section.
                    TraceLogger.end("PrefabPanelFragment@ff3c.initData\$\$inlined\$launchAndCollectIn\$default\$1")
                    return suspended
                }
            }
            // The outcome of repeatOnLifecycle arrives here; an exception from it is rethrown.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        TraceLogger.end("PrefabPanelFragment@ff3c.initData\$\$inlined\$launchAndCollectIn\$default\$1")
        return Unit
    }

    override fun invoke(coroutineScope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(coroutineScope, completion) as InitDataDefaultLaunchWrapper).invokeSuspend(Result.success(Unit))
    }

    /**
     * value, the launching scope, is dropped; the copy keeps the same owner, state, flow and
     * fragment.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return InitDataDefaultLaunchWrapper(
            owner,
            state,
            flow,
            completion,
            fragment
        )
    }
}
