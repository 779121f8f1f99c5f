/*
 * Zero-argument function that returns the fixed duplicated-fetch text each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DuplicateFetchMessage extends Lambda implements Function0<Object> {
    public DuplicateFetchMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "duplicated fetch invoked";
    }
}
