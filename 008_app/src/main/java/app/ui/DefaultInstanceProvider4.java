/*
 * Supplier that returns EffectModelStoreProvider.getDefault() on each call and holds no state of
 * its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultInstanceProvider4 extends FunctionBase implements Function0<EffectModelStore> {
    public DefaultInstanceProvider4() {
        super(0);
    }

    @Override
    public Object invoke() {
        return EffectModelStoreProvider.getDefault();
    }
}
