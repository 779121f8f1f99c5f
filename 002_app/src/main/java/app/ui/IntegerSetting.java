/*
 * Integer setting that passes its value and true to BaseSetting and keeps a copy.
 */
package app.ui;

public final class IntegerSetting extends BaseSetting<Integer> {
    public final int value;
    public IntegerSetting(final int value) {
        super(value, true);
        this.value = value;
    }
}
