/*
 * Resolves the owner from the lazy value whenever invoked and hands back its ViewModelStore, so
 * the owner is not looked up before a store is needed.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreLambda4 extends BaseLambda implements Function0<ViewModelStore> {
    public final LazyValue owner;

    public ViewModelStore invoke() {
        return OwnerResolver.resolve(this.owner).getViewModelStore();
    }

    public ViewModelStoreLambda4(LazyValue ownerListener) {
        super(0);
        this.owner = ownerListener;
    }
}
