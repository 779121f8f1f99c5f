/*
 * Two one-argument callbacks over a pair of strings, chosen by $t. Kind 0 binds both strings to a
 * ThoughtBubbleView2 through ThoughtBubbleViews.bind. Kind 1 sets s0 as the label of an
 * AnimationSource and s1, when not null, as its description, then commits it.
 */
package kotlin.jvm.internal;

import app.ui.AccessibilityUtils;
import app.ui.AnimationSource;
import app.ui.AnimatorHelper;
import app.ui.ExperimentGate15;
import app.ui.LambdaBase;
import app.ui.ThoughtBubbleView2;
import app.ui.ThoughtBubbleViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS9S2000000_18_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public String s0;
    public String s1;

    public static final Object invoke$0(AwS9S2000000_18_I1 self, Object arg) {
        ThoughtBubbleView2 view = (ThoughtBubbleView2) arg;
        String first = self.s0;
        String second = self.s1;
        ThoughtBubbleViews.bind(view, first, second);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS9S2000000_18_I1 self, Object arg) {
        AnimationSource source = (AnimationSource) arg;
        // Nothing is set or committed unless both AccessibilityUtils and ExperimentGate15 report
        // enabled.
        if (AccessibilityUtils.isEnabled() && ExperimentGate15.isEnabled()) {
            AnimatorHelper.setLabel(source, self.s0);
            String description = self.s1;
            if (description != null) {
                AnimatorHelper.setDescription(source, description);
            }
            AnimatorHelper.commit(source);
        }
        return Unit.INSTANCE;
    }

    /**
     * kind is stored in $t; values other than 0 and 1 make invoke return null.
     */
    public AwS9S2000000_18_I1(String first, String second, int kind) {
        super(1);
        $t = kind;
        s0 = first;
        s1 = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch ($t) {
            case 0:
                return invoke$0((AwS9S2000000_18_I1) this, arg);
            case 1:
                return invoke$1((AwS9S2000000_18_I1) this, arg);
            default:
                return null;
        }
    }
}
