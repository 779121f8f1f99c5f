/*
 * Creates a fresh, empty ViewModelStore on every invoke, so no view models are shared between
 * calls.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreFactory2 extends LambdaBase implements Function0<ViewModelStore> {
    @Override
    public final ViewModelStore invoke() {
        return new ViewModelStore();
    }

    public ViewModelStoreFactory2() {
        super(0);
    }
}
