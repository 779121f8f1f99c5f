/*
 * Supplies a brand-new AtomicBoolean on every invoke call, starting false, so callers never share
 * one flag.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class AtomicBooleanFactory extends LambdaBase implements Function0<AtomicBoolean> {

    @Override
    public AtomicBoolean invoke() {
        return new AtomicBoolean();
    }

    public AtomicBooleanFactory() {
        super(0);
    }
}
