/*
 * Fetches the SecondaryCore from LazyHolder10's lazily initialised secondaryCoreProvider and casts
 * the provider's instance to that type on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SecondaryCoreFactory extends Lambda implements Function0<SecondaryCore> {

    public SecondaryCoreFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final SecondaryCore invoke() {
        return (SecondaryCore) ((LazyServiceProvider) LazyHolder10.secondaryCoreProvider.getValue()).getInstance();
    }
}
