/*
 * Collects a flow once per lifecycle-active period for PrefabPanelFragment. repeatOnLifecycle,
 * started by BindSeekBarLaunchWrapper, invokes this lambda with a scope. invoke builds a fresh
 * copy through create, and invokeSuspend passes a SeekBarBindCollector made from that scope and
 * the fragment to flow.collect. label carries the position across the single suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@DebugMetadata(
    className = "com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment\$bindSeekBar\$\$inlined\$launchAndCollectIn\$1\$1",
    sourceFile = "PrefabPanelFragment.kt",
    lineNumbers = [18],
    methodName = "invokeSuspend"
)
internal class BindSeekBarCollector2(
    private val flow: Flow<*>,
    continuation: Continuation<*>?,
    private val fragment: PrefabPanelFragment,
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means collection has not started; 1 means collect was called, so a resume only checks its
     * result.
     */
    private var label = 0
    /**
     * Filled in by create with the run's CoroutineScope; step 0 casts it, so it must be set first.
     */
    private var scope: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceLogger.begin("PrefabPanelFragment@ff3c.bindSeekBar\$\$inlined\$launchAndCollectIn\$1\$1")
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val coroutineScope = scope as CoroutineScope
                // Suspend call with this lambda as the explicit continuation
                @Suppress("UNCHECKED_CAST")
                val collect = flow::collect as (FlowCollector<Any?>, Continuation<Any?>) -> Any?
                label = 1
                // label is already 1 before this call because collect may resume this object
                // directly after suspending.
                if (collect(
                        SeekBarBindCollector(coroutineScope, fragment),
                        this
                    ) === suspended
                ) {
                    TraceLogger.end("PrefabPanelFragment@ff3c.bindSeekBar\$\$inlined\$launchAndCollectIn\$1\$1")
                    return suspended
                }
            }
            // Rethrows any failure from collect; a normal finish falls through to return Unit.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        TraceLogger.end("PrefabPanelFragment@ff3c.bindSeekBar\$\$inlined\$launchAndCollectIn\$1\$1")
        return Unit
    }

    /**
     * Each call starts from a new instance, so a restart by repeatOnLifecycle begins again at step
     * 0.
     */
    override fun invoke(coroutineScope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(coroutineScope, completion) as BindSeekBarCollector2).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BindSeekBarCollector2(flow, completion, fragment).also {
            it.scope = value
        }
    }
}
