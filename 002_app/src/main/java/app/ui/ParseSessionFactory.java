/*
 * Zero-argument function whose every invoke builds and returns a new CompositionRunner instance.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class ParseSessionFactory extends _02pH implements Function0 {
    public ParseSessionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CompositionRunner();
    }
}
