/*
 * Immutable status record with state, flags, description, label and id. The constructor takes id
 * last, although it is declared first.
 */
package app.ui;

public final class GiftStatus {
    public final long id;
    public final String description;
    public final int state;
    public final int flags;
    public final String label;

    public GiftStatus(int state, int flags, String description, String label, long id) {
        this.id = id;
        this.description = description;
        this.state = state;
        this.flags = flags;
        this.label = label;
    }
}
