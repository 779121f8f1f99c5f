/*
 * Wraps one immutable label string that is set at construction.
 */
package app.ui;

public final class LabelHolder {
    public final String label;

    public LabelHolder(String label) {
        super();
        this.label = label;
    }
}
