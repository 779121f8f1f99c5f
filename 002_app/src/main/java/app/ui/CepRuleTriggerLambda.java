/*
 * One-argument function that ignores its input and builds a new CepRuleState whose event pairs the
 * stored event name with the callback's trigger.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareCepRuleVM;

import kotlin.jvm.functions.Function1;

public final class CepRuleTriggerLambda extends Lambda implements Function1 {

    public final String eventName;
    public final QuickShareCepRuleVM.SharePTYCepCallback callback;

    @Override
    public final Object invoke(Object obj) {
        // getTrigger is called on each invoke, not at construction.
        CepRuleEvent cepEvent = new CepRuleEvent(eventName, callback.getTrigger());
        return new CepRuleState(cepEvent);
    }

    public CepRuleTriggerLambda(String eventName, QuickShareCepRuleVM.SharePTYCepCallback callback) {
        super(1);
        this.eventName = eventName;
        this.callback = callback;
    }
}
