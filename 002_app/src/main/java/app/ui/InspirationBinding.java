/*
 * Immutable pairing of an InspirationTarget with an EditEntrySource. The constructor takes the
 * target first.
 */
package app.ui;

public final class InspirationBinding {
    public final EditEntrySource source;
    public final InspirationTarget target;

    public InspirationBinding(InspirationTarget inspirationTarget, EditEntrySource editEntrySource) {
        this.target = inspirationTarget;
        this.source = editEntrySource;
    }
}
