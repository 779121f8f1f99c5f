/*
 * Maps a nullable Integer to the ButtonStyle constant whose getValue() equals it, by scanning the
 * enum's constants in declaration order.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle;

public final class ButtonStyleResolver {
    public static final int DEFAULT_VALUE = 0;

    /** Resolve a ButtonStyle value to its enum constant, by raw value. */
    public static final ButtonStyle fromValue(Integer value, ButtonStyle default_) {
        if (value == null) {
            return default_;
        }
        int raw = value.intValue();
        int finalRaw = raw;
        ButtonStyle[] constants = ButtonStyle.values();
        int i = 0;
        int length = constants.length;
        // The loop stops at the first match, so if two constants share a value, the earlier one
        // wins.
        while (i < length) {
            ButtonStyle constant = constants[i];
            if (constant.getValue() == finalRaw) {
                return constant;
            }
            i++;
        }
        // If nothing matches, this returns null rather than default_, which only covers a null
        // input.
        return null;
    }
}
