/*
 * Lifecycle observer that, on ON_DESTROY, asks the assembler to clear the assem host as a
 * lifecycle owner; every other event does nothing.
 */
package com.bytedance.assem.arch.extensions.assemble;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.AssemHost;

import com.bytedance.assem.arch.core.Assembler;

public final class AssemAssembleExtKt$assemAssembleInit$sp$1$1$1 implements LifecycleEventObserver {
    public final Assembler assembler;
    public final AssemHost host;

    public AssemAssembleExtKt$assemAssembleInit$sp$1$1$1(AssemHost host, Assembler assembler) {
        this.assembler = assembler;
        this.host = host;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                // Unlike the activity and fragment observers, no service store is touched here;
                // only clearAsLifecycleOwner is called.
                this.assembler.clearAsLifecycleOwner(this.host);
                return;
            default:
                return;
        }
    }
}
