/*
 * Supplies ImExceptionReporter's sampling switch by reading exceptionSamplingEnabled from the
 * owning context's current SDK options on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ImSdkSecondarySettingGetter extends LambdaBase implements Function0<Boolean> {
    public final ImSdkClientContext owner;

    @Override
    public final Boolean invoke() {
        return this.owner.sdkConfig.getOptions().exceptionSamplingEnabled;
    }

    public ImSdkSecondarySettingGetter(ImSdkClientContext imSdkClientContext) {
        super(0);
        this.owner = imSdkClientContext;
    }
}
