/*
 * Fills the event builder passed to invoke with four fields: the feature, always AI_AUTOCUT; the
 * feature id from s0; and the source and context from l1 and l2. Both tags do exactly the same
 * thing, and other tags return null without putting anything.
 */
package Y;

import X.ChatCommonKeys;
import X.EditFeature;
import X.EventBuilder12;
import X.FeatureContext;
import X.FeatureSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS74S1200000_40_I1 implements Function1 {
    public final int $t;
    public String s0;
    public Object l1;
    public Object l2;

    /**
     * Values are stored as given and read on each invoke, so one instance fills every builder with
     * the same id, source and context.
     */
    public AObjectS74S1200000_40_I1(String s0, FeatureSource l1, FeatureContext l2, int i) {
        this.$t = i;
        this.s0 = s0;
        this.l1 = l1;
        this.l2 = l2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                String str = this.s0;
                FeatureSource source = (FeatureSource) this.l1;
                FeatureContext context = (FeatureContext) this.l2;
                // The argument must be an EventBuilder12, or the cast fails before any key is put.
                EventBuilder12 eventBuilder12 = (EventBuilder12) obj;
                eventBuilder12.put(ChatCommonKeys.FEATURE, EditFeature.AI_AUTOCUT);
                eventBuilder12.put(ChatCommonKeys.FEATURE_ID, str);
                eventBuilder12.put(ChatCommonKeys.SOURCE, source);
                eventBuilder12.put(ChatCommonKeys.CONTEXT, context);
                return Unit.INSTANCE;
            case 1:
                String str2 = this.s0;
                FeatureSource source2 = (FeatureSource) this.l1;
                FeatureContext context2 = (FeatureContext) this.l2;
                EventBuilder12 eventBuilder122 = (EventBuilder12) obj;
                eventBuilder122.put(ChatCommonKeys.FEATURE, EditFeature.AI_AUTOCUT);
                eventBuilder122.put(ChatCommonKeys.FEATURE_ID, str2);
                eventBuilder122.put(ChatCommonKeys.SOURCE, source2);
                eventBuilder122.put(ChatCommonKeys.CONTEXT, context2);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
