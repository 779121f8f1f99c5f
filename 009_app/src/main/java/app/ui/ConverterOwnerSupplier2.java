/*
 * Lazily produces a converted owner by passing the wrapped supplier's lifecycle owner to the
 * fragment scope's convert method.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ConverterOwnerSupplier2 implements Function0<ConvertedOwner> {
    public final FragmentScope converter;
    public final Function0 supplier;

    public ConverterOwnerSupplier2(FragmentScope fragmentScope, Function0 function0) {
        converter = fragmentScope;
        supplier = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ConvertedOwner invoke() {
        // The supplier is untyped, so its result is cast here. A value that is not a
        // LifecycleOwner fails with ClassCastException when invoked.
        return converter.convert((LifecycleOwner) supplier.invoke());
    }
}
