/*
 * Holds one boolean, z0, which nine bodies chosen by $t use as a flag. Depending on the case, z0
 * gates an int test, must match a string check, is wrapped into a copied parameter holder, becomes
 * the second field of a new SearchKeyPointsState, or chooses between a region's code and name. The
 * one-argument constructor sets z0 to true. An unmatched $t returns null.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.ParamCopier;
import app.ui.SearchKeyPointsState;
import app.StringUtils;
import app.ui.ValueHolder5;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;

import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class AwS12S0010000_13_I1 extends LambdaBase implements Function1 {
    public boolean z0;
    // Selects which invoke$N body runs.
    public final int $t;

    /**
     * Defaults z0 to true, so callers that omit the flag get the same results as passing true.
     */
    public AwS12S0010000_13_I1(int i) {
        super(1);
        this.$t = i;
        this.z0 = true;
    }

    public AwS12S0010000_13_I1(boolean flag, int i) {
        super(1);
        this.$t = i;
        this.z0 = flag;
    }

    public static final Object invoke$0(AwS12S0010000_13_I1 function, Object input) {
        // True only when z0 is set and the input's int value is not 5; with z0 false every input
        // gives false, but a non-Number input still throws at the cast.
        return Boolean.valueOf(((Number) input).intValue() != 5 && function.z0);
    }

    public static final Object invoke$1(AwS12S0010000_13_I1 function, Object input) {
        boolean result = false;
        // A null string gives false; otherwise whether b0.LJJJIL with ':' returns a negative value
        // must equal z0, so z0 true accepts a negative result and z0 false accepts a non-negative
        // one.
        if(((String)input) != null && b0.LJJJIL(((CharSequence)(((String)input))), ':', 0, false, 6) < 0 == function.z0) {
            result = true;
        }

        return Boolean.valueOf(result);
    }

    public static final Object invoke$2(AwS12S0010000_13_I1 function, Object input) {
        boolean result = false;
        // Same test as invoke$1; cases 3, 6 and 7 repeat it as well.
        if(((String)input) != null && b0.LJJJIL(((CharSequence)(((String)input))), ':', 0, false, 6) < 0 == function.z0) {
            result = true;
        }

        return Boolean.valueOf(result);
    }

    public static final Object invoke$3(AwS12S0010000_13_I1 function, Object input) {
        boolean result = false;
        if(((String)input) != null && b0.LJJJIL(((CharSequence)(((String)input))), ':', 0, false, 6) < 0 == function.z0) {
            result = true;
        }

        return Boolean.valueOf(result);
    }

    public static final Object invoke$4(AwS12S0010000_13_I1 function, Object input) {
        // z0 is wrapped in a ValueHolder5 for the first slot; the nulls and 30 are passed to
        // copyWith as given.
        return ParamCopier.copyWith(((ParamCopier)input), new ValueHolder5(function.z0), null, null, null, null, 30);
    }

    public static final Object invoke$5(AwS12S0010000_13_I1 function, Object input) {
        // Builds a fresh state that keeps keyFramePoints and takes z0 as its flag.
        return new SearchKeyPointsState(((SearchKeyPointsState)input).keyFramePoints, function.z0);
    }

    public static final Object invoke$6(AwS12S0010000_13_I1 function, Object input) {
        boolean result = false;
        if(((String)input) != null && b0.LJJJIL(((CharSequence)(((String)input))), ':', 0, false, 6) < 0 == function.z0) {
            result = true;
        }

        return Boolean.valueOf(result);
    }

    public static final Object invoke$7(AwS12S0010000_13_I1 function, Object input) {
        boolean result = false;
        if(((String)input) != null && b0.LJJJIL(((CharSequence)(((String)input))), ':', 0, false, 6) < 0 == function.z0) {
            result = true;
        }

        return Boolean.valueOf(result);
    }

    public static final Object invoke$8(AwS12S0010000_13_I1 function, Object input) {
        // Returns the code when z0 is set and StringUtils.hasText accepts it; otherwise falls back
        // to the name, with a null name turned into an empty string.
        return function.z0 && StringUtils.hasText(((Region)input).code) ? ((Region)input).code : ((Region)input).name == null ? "" : ((Region)input).name;
    }

    @Override
    public final Object invoke(Object input) {
        switch(this.$t) {
            case 0: {
                return invoke$0(this, input);
            }
            case 1: {
                return invoke$1(this, input);
            }
            case 2: {
                return invoke$2(this, input);
            }
            case 3: {
                return invoke$3(this, input);
            }
            case 4: {
                return invoke$4(this, input);
            }
            case 5: {
                return invoke$5(this, input);
            }
            case 6: {
                return invoke$6(this, input);
            }
            case 7: {
                return invoke$7(this, input);
            }
            case 8: {
                return invoke$8(this, input);
            }
        }

        return null;
    }
}
