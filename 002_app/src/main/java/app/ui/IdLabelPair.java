/*
 * Immutable pairing of an integer id with a string label, both set once.
 */
package app.ui;

public final class IdLabelPair {
    public final int id;
    public final String label;

    public IdLabelPair(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
