/*
 * A data key for an Integer whose default value is 0.
 */
package app.ui;

public final class IntDataKey extends DefaultValueKey<Integer> {
    public IntDataKey() {
        super(0);
    }
}
