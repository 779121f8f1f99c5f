/*
 * A key whose default value is Boolean.TRUE, created without arguments.
 */
package app.ui;

public final class TrueBooleanState extends DefaultValueKey<Boolean> {
    public TrueBooleanState() {
        super(Boolean.TRUE);
    }
}
