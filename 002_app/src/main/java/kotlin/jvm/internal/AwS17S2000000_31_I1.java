/*
 * Builds a two-entry map from two captured strings, taking the keys from the argument. Variant 0
 * reads the keys from EmailFields and variant 1 from PhoneFields. In both, mValueString goes under
 * primaryKey and mTargetString under secondaryKey. Any other variant returns null.
 */
package kotlin.jvm.internal;

import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.EmailFields;
import app.ui.PhoneFields;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class AwS17S2000000_31_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke runs.
    public final int value;
    public String mValueString;
    public String mTargetString;

    public AwS17S2000000_31_I1(String left, String right, int value) {
        super(1);
        this.value = value;
        mValueString = left;
        mTargetString = right;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.value) {
            case 0:
                EmailFields emailFields = (EmailFields) arg;
                return MapUtils2.mapOf(new Pair<>(emailFields.primaryKey, mValueString), new Pair<>(emailFields.secondaryKey, mTargetString));
            case 1:
                PhoneFields phoneFields = (PhoneFields) arg;
                return MapUtils2.mapOf(new Pair<>(phoneFields.primaryKey, mValueString), new Pair<>(phoneFields.secondaryKey, mTargetString));
            default:
                return null;
        }
    }
}
