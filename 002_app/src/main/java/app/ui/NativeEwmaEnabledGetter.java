/*
 * Derives the native-side enable flag from the loaded config's enable field; the first read loads
 * NativeEwmaConfigHolder.configLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.ab.MemoryEwmaConfigParameters;

import kotlin.jvm.functions.Function0;

public final class NativeEwmaEnabledGetter extends LambdaBase implements Function0 {
    public NativeEwmaEnabledGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((MemoryEwmaConfigParameters) NativeEwmaConfigHolder.configLazy.getValue()).enable;
    }
}
