/*
 * Rounds a float to an int with half-even rounding, so 2.5 gives 2 and 3.5 gives 4.
 */
package app.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class FloatRounding {
    public static final int roundHalfEvenToInt(float f) {
        return new BigDecimal(f).setScale(0, RoundingMode.HALF_EVEN).intValue();
    }
}
