/*
 * Creates a new StateSubject that already holds LinkMicManager2.DEFAULT_STATE before any caller
 * sees it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubjectFactory extends LambdaBase implements Function0 {

    public SubjectFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        StateSubject c = new StateSubject<>();
        // Seeding before return means the subject never starts out empty for its first observer.
        c.onNext(LinkMicManager2.DEFAULT_STATE);
        return c;
    }
}
