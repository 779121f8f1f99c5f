/*
 * A data key for a Boolean whose default value is TRUE.
 */
package app.ui;

public final class BooleanDataKey extends DefaultValueKey<Boolean> {
    public BooleanDataKey() {
        super(Boolean.TRUE);
    }
}
