/*
 * Supplies a formatter with at most two fraction digits that rounds toward negative infinity. For
 * example, 1.239 gives "1.23", -1.231 gives "-1.24", and 2.0 gives "2".
 */
package app.ui;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import kotlin.jvm.functions.Function0;

public final class DecimalFormatLambda extends LambdaBase implements Function0<DecimalFormat> {
    public DecimalFormatLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DecimalFormat formatter = new DecimalFormat("#.##");
        formatter.setRoundingMode(RoundingMode.FLOOR);
        return formatter;
    }
}
