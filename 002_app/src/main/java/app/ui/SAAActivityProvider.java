/*
 * Function0 that, on each invoke, returns SAAActivity.provideValue for the activity it captured,
 * keeping that activity referenced for as long as the lambda lives.
 */
package app.ui;

import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity;

import kotlin.jvm.functions.Function0;

public final class SAAActivityProvider extends LambdaBase implements Function0 {
    public final SAAActivity activity;

    public SAAActivityProvider(SAAActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return SAAActivity.provideValue(this.activity);
    }
}
