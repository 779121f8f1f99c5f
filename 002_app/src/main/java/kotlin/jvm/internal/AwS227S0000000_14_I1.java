/*
 * A two-argument function whose behavior is fixed by the $t given to the constructor; invoke
 * routes each call to one static body. Bodies 0 to 3 take a BaseBundle and a key and return the
 * stored value as a String, Boolean, Integer or Long, or null when the key is absent. Body 4
 * ignores its arguments and returns Unit, and any other $t makes invoke return null.
 */
package kotlin.jvm.internal;

import common.LambdaBase;
import app.ui.LongParser;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AwS227S0000000_14_I1 extends LambdaBase implements Function2 {
    /**
     * Selects the body that invoke runs; it is set once at construction, and only 0 to 4 are
     * handled.
     */
    public final int $t;

    public AwS227S0000000_14_I1(int type) {
        super(2);
        this.$t = type;
    }

    public static Object invoke$0(AwS227S0000000_14_I1 lambda, Object arg1, Object arg2) {
        BaseBundle bundle = (BaseBundle)arg1;
        String key = (String)arg2;
        // The containsKey check lets a caller tell an absent key (null) from a present one; bodies
        // 1 to 3 use the same guard.
        if (bundle.containsKey(key)) {
           arg1 = bundle.getString(key);
        } else {
           arg1 = null;
        }

        return arg1;
    }

    // Reads a boolean, accepting the string "1" as true
    public static Object invoke$1(AwS227S0000000_14_I1 lambda, Object arg1, Object arg2) {
        BaseBundle bundle = (BaseBundle)arg1;
        String key = (String)arg2;
        boolean value;
        if (bundle.containsKey(key)) {
           String string = bundle.getString(key);
           Boolean parsed;
           // Any non-null string settles the answer: "1" gives true, and every other string, such
           // as "true" or "0", gives false.
           if (string != null) {
              parsed = Intrinsics.areEqual(string, "1");
           } else {
              parsed = null;
           }

           if (parsed != null) {
              value = parsed;
           } else {
              // Reached only when getString yields null, for example when the key holds a value
              // stored with putBoolean.
              value = bundle.getBoolean(key);
           }

           arg1 = value;
        } else {
           arg1 = null;
        }

        return arg1;
    }

    public static Object invoke$2(AwS227S0000000_14_I1 lambda, Object arg1, Object arg2) {
        BaseBundle bundle = (BaseBundle)arg1;
        String key = (String)arg2;
        if (bundle.containsKey(key)) {
           // For a present key that holds no int, Android's getInt returns its default 0, not
           // null.
           arg1 = bundle.getInt(key);
        } else {
           arg1 = null;
        }

        return arg1;
    }

    // Reads a long, preferring a numeric string value over a stored long
    public static Object invoke$3(AwS227S0000000_14_I1 lambda, Object arg1, Object arg2) {
        BaseBundle bundle = (BaseBundle)arg1;
        String key = (String)arg2;
        long value;
        Long result;
        if (bundle.containsKey(key)) {
           String string = bundle.getString(key);
           Long parsed;
           if (string != null) {
              // A string such as "42" wins over any stored long; when the parser returns null, the
              // stored long is read instead.
              parsed = LongParser.parseLongOrNull(string);
           } else {
              parsed = null;
           }

           if (parsed != null) {
              value = parsed;
           } else {
              value = bundle.getLong(key);
           }

           result = value;
        } else {
           result = null;
        }

        return result;
    }

    public static Object invoke$4(AwS227S0000000_14_I1 lambda, Object arg1, Object arg2) {
        return Unit.INSTANCE;
    }

    // Dispatches to the lambda body selected by $t
    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch(this.$t) {
        case 0:
           return invoke$0(this, arg1, arg2);
        case 1:
           return invoke$1(this, arg1, arg2);
        case 2:
           return invoke$2(this, arg1, arg2);
        case 3:
           return invoke$3(this, arg1, arg2);
        case 4:
           return invoke$4(this, arg1, arg2);
        default:
           return null;
        }
    }
}
