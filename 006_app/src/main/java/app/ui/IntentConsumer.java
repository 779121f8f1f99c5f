/*
 * Callback adapter that hands each received Intent straight to the launch component's
 * onCameoRecordResult and returns Unit; it keeps no state apart from the component reference.
 */
package app.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntentConsumer extends LambdaBase implements Function1<Intent, Unit> {
    public final AITheaterGenerationLaunchComponent this$0;

    public IntentConsumer(AITheaterGenerationLaunchComponent component) {
        super(1);
        this.this$0 = component;
    }

    @Override
    public final Unit invoke(Intent intent) {
        this.this$0.onCameoRecordResult(intent);
        return Unit.INSTANCE;
    }
}
