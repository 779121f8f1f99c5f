/*
 * Holds two two-argument callbacks selected by the constructor's $t: one reads an optional double
 * from a bundle, and the other sets a fixed content description on an accessibility node.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;

import android.os.BaseBundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AwS248S0000000_32_I1 extends LambdaBase implements Function2 {

    public final int $t;

    public AwS248S0000000_32_I1(int i) {
        super(2);
        $t = i;
    }

    public static Object invoke$0(AwS248S0000000_32_I1 self, Object bundleArg, Object keyArg) {
        BaseBundle baseBundle = (BaseBundle) bundleArg;
        String str = (String) keyArg;
        // Checks containsKey first, because getDouble returns 0.0 for a missing key; an absent key
        // therefore gives null, distinct from a stored 0.0.
        return baseBundle.containsKey(str) ? Double.valueOf(baseBundle.getDouble(str)) : null;
    }

    /**
     * Ignores the first argument and always sets the same description.
     */
    public static final Object invoke$1(AwS248S0000000_32_I1 self, Object hostArg, Object infoArg) {
        ((AccessibilityNodeInfoCompat) infoArg).setContentDescription("Story Reveal");
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object first, Object second) {
        switch ($t) {
            case 0:
                return invoke$0(this, first, second);
            case 1:
                return invoke$1(this, first, second);
            // Selectors other than 0 and 1 return null.
            default:
                return null;
        }
    }
}
