/*
 * Derives the Java-side enable flag from the loaded config's enable field; the first read loads
 * JavaEwmaConfigHolder.configLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.ab.MemoryEwmaConfigParameters;

import kotlin.jvm.functions.Function0;

public final class JavaEwmaEnabledGetter extends LambdaBase implements Function0 {
    public JavaEwmaEnabledGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((MemoryEwmaConfigParameters) JavaEwmaConfigHolder.configLazy.getValue()).enable;
    }
}
