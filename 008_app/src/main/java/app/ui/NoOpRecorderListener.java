/*
 * Four-argument recorder callback that ignores its arguments and returns Unit.
 */
package app.ui;

import com.ss.android.vesdk.VERecorder;

import X._02pH;
import X._02qf;

import kotlin.Unit;

public final class NoOpRecorderListener extends _02pH implements _02qf<Integer, Integer, String, VERecorder, Unit> {
    public NoOpRecorderListener() {
        super(4);
    }

    @Override
    public final Unit invoke(Integer num, Integer num2, String str, VERecorder recorder) {
        // These unboxing calls keep the values unused, but a null Integer in either position still
        // throws NullPointerException.
        num.intValue();
        num2.intValue();
        return Unit.INSTANCE;
    }
}
