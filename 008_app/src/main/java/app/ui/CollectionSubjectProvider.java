/*
 * Each call creates a new value subject through createDefault, seeded with a
 * CollectionSelectionEvent built from 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CollectionSubjectProvider extends LambdaBase implements Function0<ValueSubject<CollectionSelectionEvent>> {
    @Override
    public final ValueSubject<CollectionSelectionEvent> invoke() {
        ValueSubject subject = ValueSubject.createDefault(
                new CollectionSelectionEvent(0));
        return subject;
    }

    public CollectionSubjectProvider() {
        super(0);
    }
}
