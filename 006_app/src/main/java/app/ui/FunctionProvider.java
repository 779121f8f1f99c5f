/*
 * Dependency provider that hands back the same stored one-argument function each time provide
 * runs, without consulting the container.
 */
package app.ui;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionProvider extends ProviderBase<Function1<? super String, ? extends Unit>> {
    
    public final Function1 function;
    
    public FunctionProvider(@NonNull Function1 function) {
        this.function = function;
    }

    @NonNull
    @Override
    public Object provide(@NonNull DiContainer diContainer) {
        return function;
    }
}
