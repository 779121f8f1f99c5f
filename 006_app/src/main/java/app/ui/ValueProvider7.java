/*
 * Dependency provider that returns the ProvidedValue given at construction each time provide runs;
 * the container is not used.
 */
package app.ui;

import androidx.annotation.NonNull;

public final class ValueProvider7 extends ProviderBase<ProvidedValue> {
    
    public final ProvidedValue value;
    
    public ValueProvider7(ProvidedValue value) {
        this.value = value;
    }

    @Override
    public Object provide(@NonNull DiContainer diContainer) {
        return value;
    }
}
