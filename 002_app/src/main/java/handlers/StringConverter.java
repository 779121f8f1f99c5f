/*
 * Function1 that turns a value into a String or null by kind: kind 0 filters a String through
 * b0.LJJJJIZL, kind 1 formats an Integer in decimal, kind 2 maps a Boolean to "1" or "0", and
 * other kinds return null.
 */
package handlers;

import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class StringConverter implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return handle0((StringConverter) this, obj);
            case 1:
                return handle1((StringConverter) this, obj);
            case 2:
                return handle2((StringConverter) this, obj);
            default:
                return null;
        }
    }

    public StringConverter(int kind) {
        this.kind = kind;
    }

    public static final Object handle0(StringConverter self, Object obj) {
        String value = (String) obj;
        return b0.LJJJJIZL(value) ? null : value;
    }

    public static final Object handle1(StringConverter self, Object obj) {
        // For example, 42 becomes "42" and -7 becomes "-7"; a null argument throws on unboxing.
        String str = String.valueOf(((Integer) obj).intValue());
        return str;
    }

    public static final Object handle2(StringConverter self, Object obj) {
        if (((Boolean) obj)) {
            return "1";
        }
        return "0";
    }
}
