/*
 * Supplies an Integer by passing the holder's durationMillis through DpConverter2.convert. The
 * field is read at each call, so later changes to it show up.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DurationProvider4 extends LambdaBase implements Function0<Integer> {
    public final DurationHolder holder;

    public DurationProvider4(DurationHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return DpConverter2.convert(this.holder.durationMillis);
    }
}
