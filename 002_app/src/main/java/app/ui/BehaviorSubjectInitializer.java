/*
 * Zero-argument function that builds and returns a new BehaviorSubject on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BehaviorSubjectInitializer extends Lambda implements Function0 {

    public BehaviorSubjectInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new BehaviorSubject<>();
    }
}
