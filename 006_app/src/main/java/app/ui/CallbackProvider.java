/*
 * Dependency provider that wraps the stored zero-argument function in a new LambdaCallback each
 * time provide runs, without using the container.
 */
package app.ui;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

public final class CallbackProvider extends ProviderBase<LambdaCallback> {
    
    public final Function0 callback;
    
    public CallbackProvider(@NonNull Function0 callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Object provide(@NonNull DiContainer diContainer) {
        // A new wrapper is built per call, while the wrapped function object is the same each
        // time.
        return new LambdaCallback(callback);
    }
}
