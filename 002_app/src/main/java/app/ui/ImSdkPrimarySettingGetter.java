/*
 * Supplies ImExceptionReporter's sample rate by reading exceptionSampleRate from the owning
 * context's current SDK options on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ImSdkPrimarySettingGetter extends LambdaBase implements Function0<Float> {
    public final ImSdkClientContext owner;

    @Override
    public final Float invoke() {
        return this.owner.sdkConfig.getOptions().exceptionSampleRate;
    }

    public ImSdkPrimarySettingGetter(ImSdkClientContext imSdkClientContext) {
        super(0);
        this.owner = imSdkClientContext;
    }
}
