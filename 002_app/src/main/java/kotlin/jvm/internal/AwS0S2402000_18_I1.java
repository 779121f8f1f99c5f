/*
 * Packs the arguments of one of three composable render calls into a two-argument function that
 * can later be invoked with only a composer and a change value. Each constructor stores its
 * arguments in the slot layout one invoke$N branch casts back, and its last argument sets $t to
 * choose that branch. Every branch ignores the incoming change value and passes
 * FlagUtils.updateChangedFlags of i6 with bit 0 set, plus i7 as given.
 */
package kotlin.jvm.internal;

import X._008Z;

import app.ui.BubbleShape;
import app.ui.FlagUtils;
import app.LambdaBase;
import app.ui.LoadingDialog3;
import app.Modifier2;
import app.ui.PasskeyAction;
import app.ui.PasskeyHost;
import app.ui.PasskeyModelHolder;
import app.ui.PasskeyScreenHost;
import app.ui.ThoughtComposablesKt;

import com.ss.android.ugc.aweme.account.passwordless.leaked.HasPasskeyPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class AwS0S2402000_18_I1 extends LambdaBase implements Function2 {
    /**
     * 0 renders PasskeyScreenHost, 1 ThoughtComposablesKt and 2 PasskeyHost; other values make
     * invoke return null.
     */
    public final int $t;
    public Object l2;
    public String s0;
    public String s1;
    public Object l3;
    public Object l4;
    /**
     * Holds a HasPasskeyPageViewModel, a Modifier2 or an Integer depending on kind, so kind and
     * constructor must agree or the cast in the branch throws.
     */
    public Object l5;
    /**
     * Change flags forced to have bit 0 set before use, e.g. 4 becomes 4 | 1 = 5.
     */
    public int i6;
    public int i7;

    public static final Object invoke$0(AwS0S2402000_18_I1 self, Object composer, Object changedValue) {
        ((Number) changedValue).intValue();
        // The String in s0 goes first and the LoadingDialog3 from l2 second, matching the
        // constructor that fills this layout.
        PasskeyScreenHost.render(self.s0, (LoadingDialog3) self.l2, self.s1, (Function0) self.l3, (Function0) self.l4, (HasPasskeyPageViewModel) self.l5, (_008Z) composer, FlagUtils.updateChangedFlags(self.i6 | 1), self.i7);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS0S2402000_18_I1 self, Object composer, Object changedValue) {
        ((Number) changedValue).intValue();
        ThoughtComposablesKt.render((BubbleShape) self.l2, self.s0, self.s1, (Function0) self.l3, (Function2) self.l4, (Modifier2) self.l5, (_008Z) composer, FlagUtils.updateChangedFlags(self.i6 | 1), self.i7);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS0S2402000_18_I1 self, Object composer, Object changedValue) {
        ((Number) changedValue).intValue();
        // The Integer in l5 is a boxed value, so a null stored by the constructor passes through
        // the cast unchanged.
        PasskeyHost.render((PasskeyModelHolder) self.l2, (PasskeyAction) self.l3, (Modifier2) self.l4, self.s0, self.s1, (Integer) self.l5, (_008Z) composer, FlagUtils.updateChangedFlags(self.i6 | 1), self.i7);
        return Unit.INSTANCE;
    }

    /**
     * Fills the slots invoke$1 casts: BubbleShape in l2, Function0 in l3, Function2 in l4 and
     * Modifier2 in l5.
     */
    public AwS0S2402000_18_I1(BubbleShape tag, String visible, String onDismiss, Function0 onAction, Function2 composition, Modifier2 flags, int extraFlags, int title, int kind) {
        super(2);
        this.$t = kind;
            this.l2 = tag;
            this.s0 = visible;
            this.s1 = onDismiss;
            this.l3 = onAction;
            this.l4 = composition;
            this.l5 = flags;
            this.i6 = extraFlags;
            this.i7 = title;
    }

    /**
     * Fills the slots invoke$2 casts; the fourth argument goes to s0 and the fifth to s1, the
     * order render receives them in.
     */
    public AwS0S2402000_18_I1(PasskeyModelHolder tag, PasskeyAction label, Modifier2 image, String bodyText, String titleText, Integer showMedication, int modifier, int flags, int kind) {
        super(2);
        this.$t = kind;
            this.l2 = tag;
            this.l3 = label;
            this.l4 = image;
            this.s0 = bodyText;
            this.s1 = titleText;
            this.l5 = showMedication;
            this.i6 = modifier;
            this.i7 = flags;
    }

    /**
     * Fills the slots invoke$0 casts, with the view model last in l5.
     */
    public AwS0S2402000_18_I1(String tag, LoadingDialog3 visible, String title, Function0 onAction, Function0 composition, HasPasskeyPageViewModel flags, int extraFlags, int owner, int model) {
        super(2);
        this.$t = model;

            this.s0 = tag;
            this.l2 = visible;
            this.s1 = title;
            this.l3 = onAction;
            this.l4 = composition;
            this.l5 = flags;
            this.i6 = extraFlags;
            this.i7 = owner;

    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // For example $t = 1 runs invoke$1; a $t of 3 or more, or a negative one, reaches default
        // and returns null.
        switch (this.$t) {
            case 0:
                return invoke$0(this, p1, p2);
            case 1:
                return invoke$1(this, p1, p2);
            case 2:
                return invoke$2(this, p1, p2);
            default:
                return null;
        }
    }
}
