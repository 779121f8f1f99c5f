/*
 * Boolean setting that passes its value and true to BaseSetting and keeps a copy.
 */
package app.ui;

public final class BooleanValueSetting extends BaseSetting<Boolean> {
    public final boolean value;

    public BooleanValueSetting(final boolean value) {
        super(value, true);
        this.value = value;
    }

}
