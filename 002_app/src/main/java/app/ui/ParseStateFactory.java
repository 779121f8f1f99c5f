/*
 * Zero-argument function whose every invoke builds and returns a new ConfigValidator instance.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class ParseStateFactory extends _02pH implements Function0 {
    public ParseStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConfigValidator();
    }
}
