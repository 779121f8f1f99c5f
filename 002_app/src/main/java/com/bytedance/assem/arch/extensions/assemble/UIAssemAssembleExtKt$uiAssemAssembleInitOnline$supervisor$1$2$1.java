/*
 * Lifecycle observer that, on ON_DESTROY, asks the assembler to clear the UI assem as a lifecycle
 * owner and ignores every other event.
 */
package com.bytedance.assem.arch.extensions.assemble;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.core.UIAssem;

public final class UIAssemAssembleExtKt$uiAssemAssembleInitOnline$supervisor$1$2$1 implements LifecycleEventObserver {
    public final Assembler assembler;
    public final UIAssem assem;

    public UIAssemAssembleExtKt$uiAssemAssembleInitOnline$supervisor$1$2$1(UIAssem assem, Assembler assembler) {
        this.assembler = assembler;
        this.assem = assem;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                // The source parameter is not checked; an ON_DESTROY from any lifecycle this
                // observer is attached to clears the assem captured at construction.
                this.assembler.clearAsLifecycleOwner(this.assem);
                return;
            default:
                return;
        }
    }
}
