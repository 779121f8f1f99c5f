/*
 * Defers SAAActivity.initialize for the stored activity until invoke(), returning whatever it
 * returns; each invoke repeats the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity;

import kotlin.jvm.functions.Function0;

public final class SaaActivityInitializer extends FunctionBase implements Function0 {
    public final SAAActivity activity;

    public SaaActivityInitializer(SAAActivity sAAActivity) {
        super(0);
        this.activity = sAAActivity;
    }

    @Override
    public final Object invoke() {
        return SAAActivity.initialize(this.activity);
    }
}
