/*
 * Holds two one-argument actions that share the strings s0 and s1, chosen by $t. Index 0 reports a
 * cancel action to UnavailableCardFeature and marks the DialogHolder3 argument cancelled. Index 1
 * returns a string resource, read from the Context argument, with both strings formatted into it.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.DialogHolder3;
import app.ui.ArgFormatter;

import android.content.Context;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist.UnavailableCardFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS16S2000000_29_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public String s0;
    public String s1;

    public static final Object invoke$0(AwS16S2000000_29_I1 self, Object param) {
        DialogHolder3 receiver = (DialogHolder3) param;
        UnavailableCardFeature feature = UnavailableCardFeature.Companion.getInstance();
        // The holder is marked cancelled even when no feature instance exists and nothing is
        // reported.
        if (feature != null) {
            feature.reportAction(null, self.s0, self.s1, "cancel");
        }
        receiver.cancelled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS16S2000000_29_I1 self, Object param) {
        Context context = (Context) param;
        // Each string goes through ArgFormatter.format before filling the resource's two format
        // arguments, in s0 then s1 order.
        return context.getString(2131836333, ArgFormatter.format(self.s0), ArgFormatter.format(self.s1));
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object param) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, param);
            case 1:
                return invoke$1(this, param);
            default:
                return null;
        }
    }

    public AwS16S2000000_29_I1(String first, String second, int index) {
        super(1);
        this.$t = index;
        this.s0 = first;
        this.s1 = second;
    }
}
