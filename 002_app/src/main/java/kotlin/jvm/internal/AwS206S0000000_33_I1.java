/*
 * Maps an EventPayload11 to a sequence over one of its lists: tag 0 walks trackingEventList and
 * tag 1 walks clickList. A null list gives an empty sequence, so tags 0 and 1 never return null;
 * any other tag returns null from invoke.
 */
package kotlin.jvm.internal;

import app.ui.CollectionsUtil;
import app.ui.ClickEvent12;
import app.ui.EventPayload11;
import app.LambdaBase;
import app.ui.ListSequence2;
import app.ui.TrackingEvent2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class AwS206S0000000_33_I1 extends LambdaBase implements Function1 {
    public final int tag;

    public AwS206S0000000_33_I1(int tag) {
        super(1);
        this.tag = tag;
    }

    public static Object invokeCase0(AwS206S0000000_33_I1 self, Object arg) {
        EventPayload11 payload = (EventPayload11) arg;
        List<TrackingEvent2> trackingEventList = payload.trackingEventList;
        // The list is wrapped, not copied, so the sequence reflects the list as it is when
        // iterated.
        return trackingEventList != null ? new ListSequence2(trackingEventList) : CollectionsUtil.emptySequence();
    }

    public static Object invokeCase1(AwS206S0000000_33_I1 self, Object arg) {
        EventPayload11 payload = (EventPayload11) arg;
        List<ClickEvent12> clickList = payload.clickList;
        return clickList != null ? new ListSequence2(clickList) : CollectionsUtil.emptySequence();
    }

    @Override
    public Object invoke(Object arg) {
        switch (tag) {
            case 0: return invokeCase0((AwS206S0000000_33_I1) this, arg);
            case 1: return invokeCase1((AwS206S0000000_33_I1) this, arg);
            default: return null;
        }
    }
}
