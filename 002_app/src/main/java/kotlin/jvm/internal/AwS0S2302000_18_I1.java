/*
 * Packs the arguments of one of four composable render calls into a two-argument function, so the
 * call can run later with only a composer and a change value. The constructor used decides which
 * types sit in l2, l3 and l4, and its last argument sets $t, which invoke uses to pick the
 * matching invoke$N branch. Each branch ignores the incoming change value, casts the stored fields
 * back, and passes FlagUtils.updateChangedFlags of i5 with bit 0 set, plus i6 unchanged.
 */
package kotlin.jvm.internal;

import X._008Z;

import app.ui.ComposeCallbackHolder;
import app.ui.ComposeDialogHost;
import app.ui.ComposeListCallbacks;
import app.ui.ComposeListHost;
import app.ui.ComposeListState;
import app.ui.ComposeSheetHost;
import app.ui.FlagUtils;
import app.LambdaBase;
import app.Modifier2;
import app.ui.ThoughtBannerKt;
import app.ui.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AwS0S2302000_18_I1 extends LambdaBase implements Function2 {
    /**
     * Selects the branch in invoke: 0 calls ThoughtBannerKt, 1 ComposeSheetHost, 2
     * ComposeDialogHost and 3 ComposeListHost; any other value makes invoke return null without
     * rendering.
     */
    public final int $t;
    /**
     * l2, l3 and l4 hold different types per kind, so a kind must be paired with the constructor
     * that fills them in the layout its branch casts, or the cast throws ClassCastException.
     */
    public Object l2;
    public String s0;
    public String s1;
    public Object l3;
    public Object l4;
    /**
     * Stored change flags; every branch forces bit 0 on before passing them, e.g. 6 becomes 6 | 1
     * = 7.
     */
    public int i5;
    public int i6;

    public static final Object invoke$0(AwS0S2302000_18_I1 self, Object composer, Object changedValue) {
        ((Number) changedValue).intValue();
        // Arguments follow render's own order, not field order: both Strings first, then the two
        // Function0 callbacks from l2 and l3 and the Modifier2 from l4.
        ThoughtBannerKt.render(self.s0, self.s1, (Function0) self.l2, (Function0) self.l3, (Modifier2) self.l4, (_008Z) composer, FlagUtils.updateChangedFlags(self.i5 | 1), self.i6);
        return Unit.INSTANCE;
    }

    /**
     * Calls render on the ComposeSheetHost instance kept in l2 rather than a static method,
     * passing the Function1 from l3.
     */
    public static final Object invoke$1(AwS0S2302000_18_I1 self, Object composer, Object changedValue) {
        ((Number) changedValue).intValue();
        ((ComposeSheetHost) self.l2).render(self.s0, self.s1, (Function1) self.l3, (Modifier2) self.l4, (_008Z) composer, FlagUtils.updateChangedFlags(self.i5 | 1), self.i6);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS0S2302000_18_I1 self, Object composer, Object changedValue) {
        ((Number) changedValue).intValue();
        ComposeDialogHost.render(self.s0, (ValueHolder) self.l2, self.s1, (Modifier2) self.l3, (ComposeCallbackHolder) self.l4, (_008Z) composer, FlagUtils.updateChangedFlags(self.i5 | 1), self.i6);
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS0S2302000_18_I1 self, Object composer, Object changedValue) {
        ((Number) changedValue).intValue();
        ComposeListHost.render((Function0) self.l2, (ComposeListState) self.l3, (ComposeListCallbacks) self.l4, self.s0, self.s1, (_008Z) composer, FlagUtils.updateChangedFlags(self.i5 | 1), self.i6);
        return Unit.INSTANCE;
    }

    /**
     * Fills the layout invoke$1 casts, with the ComposeSheetHost in l2 and the Function1 in l3, so
     * kind should be 1.
     */
    public AwS0S2302000_18_I1(ComposeSheetHost tag, String visible, String onDismiss, Function1 onAction, Modifier2 composition, int flags, int extraFlags, int kind) {
        super(2);
        this.$t = kind;
            this.l2 = tag;
            this.s0 = visible;
            this.s1 = onDismiss;
            this.l3 = onAction;
            this.l4 = composition;
            this.i5 = flags;
            this.i6 = extraFlags;
    }

    /**
     * Fills the layout invoke$2 casts: the first String to s0, the ValueHolder to l2, the
     * Modifier2 to l3 and the ComposeCallbackHolder to l4.
     */
    public AwS0S2302000_18_I1(String tag, ValueHolder visible, String title, Modifier2 composition, ComposeCallbackHolder flags, int extraFlags, int owner, int label) {
        super(2);
        this.$t = label;

            this.s0 = tag;
            this.l2 = visible;
            this.s1 = title;
            this.l3 = composition;
            this.l4 = flags;
            this.i5 = extraFlags;
            this.i6 = owner;

    }

    /**
     * Fills the layout invoke$0 casts: both Strings first, then the two Function0 callbacks in l2
     * and l3 and the Modifier2 in l4.
     */
    public AwS0S2302000_18_I1(String tag, String label, Function0 showMedication, Function0 titleText, Modifier2 showCancel, int modifier, int flags, int kind) {
        super(2);
        this.$t = kind;
            this.s0 = tag;
            this.s1 = label;
            this.l2 = showMedication;
            this.l3 = titleText;
            this.l4 = showCancel;
            this.i5 = modifier;
            this.i6 = flags;
    }

    /**
     * Fills the layout invoke$3 casts, with the Function0 in l2, the list state in l3, the
     * callbacks in l4 and the Strings last.
     */
    public AwS0S2302000_18_I1(Function0 showWarning, ComposeListState showMedication, ComposeListCallbacks titleText, String showCancel, String bodyText, int modifier, int flags, int kind) {
        super(2);
        this.$t = kind;
            this.l2 = showWarning;
            this.l3 = showMedication;
            this.l4 = titleText;
            this.s0 = showCancel;
            this.s1 = bodyText;
            this.i5 = modifier;
            this.i6 = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Chained tests on $t: for example $t = 2 fails the 0 and 1 tests, matches 2 and runs
        // invoke$2; a value of 4 falls through every test to null.
        return (this.$t != 0) ? (this.$t != 1) ? (this.$t != 2) ? (this.$t != 3) ? null : invoke$3(this, p1, p2) : invoke$2(this, p1, p2) : invoke$1(this, p1, p2) : invoke$0(this, p1, p2);
    }
}
