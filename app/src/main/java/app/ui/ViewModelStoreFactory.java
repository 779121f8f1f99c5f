/*
 * Creates a new, empty ViewModelStore on every invocation, so separate callers never share view
 * models.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new ViewModelStore();
    }

    public ViewModelStoreFactory() {
        super(0);
    }
}
