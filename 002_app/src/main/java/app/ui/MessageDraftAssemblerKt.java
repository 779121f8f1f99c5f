/*
 * Assembles a message-draft component. The static block records one local property reference for
 * the draft view model. assembleMessageDraft creates a lazy view-model holder bound to the host,
 * keyed by the host and the model class. It then launches a lifecycle-bound coroutine that
 * receives the host, that holder and the assembler block.
 */
package app.ui;

import Y.AObjectS78S0100000_12_I1;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.draft.MessageDraftVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageDraftAssemblerKt {

    public static final KProperty<Object>[] draftVMProperties;

    static {
        KProperty[] properties = new KProperty[1];
        LocalPropertyReference reference = new LocalPropertyReference(MessageDraftAssemblerKt.class, "draftVM", "<v#0>", 1);
        // Calling getClass here has no effect beyond a null check on the factory.
        Reflection.factory.getClass();
        properties[0] = reference;
        draftVMProperties = properties;
    }

    public static final void assembleMessageDraft(AssemHost host, Function1<? super Assembler, Unit> block) {
        NoopComponentMarker noop = NoopComponentMarker.INSTANCE;
        KClassRef kClass = Reflection.kotlinClass(MessageDraftVM.class);
        AssemVMScope scope = AssemVMScopes.DEFAULT;
        AObjectS78S0100000_12_I1 modelSelector = new AObjectS78S0100000_12_I1(kClass, 156);
        PassThroughFunction2 passThrough = PassThroughFunction2.INSTANCE;
        // The shared identity function is passed as the holder's transform argument, so it changes
        // no value.
        AssemVMLazy lazy = AssemVMFactory.createLazy(host, AssemVMFactory.defaultKey(host, kClass), noop, scope, modelSelector, passThrough, null, true);
        // Runs in the host's lifecycle scope with the default context.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(host), null, null, new AssembleWhenDraftReadyCoroutine(host, lazy, block, null), 3);
    }

}
