/*
 * Returns the Keva instance from KevaHolder's lazily initialized holder on each call.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class KevaProvider3 extends LambdaBase implements Function0<Keva> {
    public KevaProvider3() {
        super(0);
    }

    @Override
    public Object invoke() {
        return KevaHolder.kevaLazy.getValue();
    }
}
