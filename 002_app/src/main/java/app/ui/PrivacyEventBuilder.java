/*
 * Creates a PrivacyEvent from the owning PrivacyValueReader's trigger id and trigger business, and
 * backs that reader's privacyEventLazy.
 */
package app.ui;

import com.bytedance.pumbaa.pipeline.PrivacyEvent;

import kotlin.jvm.functions.Function0;

public final class PrivacyEventBuilder extends LambdaBase implements Function0 {
    public final PrivacyValueReader owner;

    @Override
    public final Object invoke() {
        PrivacyValueReader self = owner;
        Object result;
        try {
            PrivacyEventCompanion companion = PrivacyEvent.Companion;
            // The trigger lookups run inside the try, so a failure while reading the request
            // extras is caught together with a failure in create.
            String triggerId = self.getTriggerId();
            String triggerBiz = self.getTriggerBiz();
            result = companion.create(triggerId, triggerBiz);
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        if (Result2.isFailure_impl(result)) result = null;
        return result;
    }

    public PrivacyEventBuilder(PrivacyValueReader owner) {
        super(0);
        this.owner = owner;
    }
}
