/*
 * Wraps one string as a custom value for update-check parameters; getValue returns it as an
 * Object.
 */
package app.ui;

import com.bytedance.geckox.OptionCheckUpdateParams;

public final class StringCustomValue implements OptionCheckUpdateParams.CustomValue {
    public final String value;

    public StringCustomValue(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
