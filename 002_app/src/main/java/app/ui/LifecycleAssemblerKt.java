/*
 * Launches work in the host's lifecycle scope, so the coroutine is tied to that lifecycle. It runs
 * on a context read from a lazily initialised value and receives the boolean flow, the host, the
 * id and the assembler block.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class LifecycleAssemblerKt {
    public static final void launchAssembler(AssemHost host, Flow<Boolean> flow, String id, Function1<? super Assembler, Unit> block) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(host), (CoroutineContext) FragmentUtils8.contextLazy.getValue(), null, new AssembleWhenReadyCoroutine(flow, host, id, block, null), 2);
    }
}
