/*
 * FlaggedResult that carries a string value and a caller-chosen flag.
 */
package app.ui;

public final class FlaggedValue extends FlaggedResult {
    public final String value;

    public FlaggedValue(final String value, final boolean flag) {
        super(flag);
        this.value = value;
    }
}
