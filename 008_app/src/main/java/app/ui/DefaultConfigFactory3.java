/*
 * Returns a freshly built DefaultConfig on every invoke; this supplier caches and shares nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultConfigFactory3 extends Lambda implements Function0<DefaultConfig> {

    public DefaultConfigFactory3() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final DefaultConfig invoke() {
        return new DefaultConfig();
    }
}
