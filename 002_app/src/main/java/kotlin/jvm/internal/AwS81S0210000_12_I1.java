/*
 * No-argument callback whose tag picks one of three bodies over a flag (z2) and two captured
 * objects (l0, l1). Tag 0 pairs an AutoPickSheetScope with a ValueHolder and answers whether the
 * list sits at the target position. Tag 1 pairs an AnimationScope with a Function1 and may push
 * SCALING into it. Tag 2 reads two holders and answers whether the aweme is hidden. Each
 * constructor fits one tag, and each body casts l0 and l1 to the types of that constructor.
 */
package kotlin.jvm.internal;

import app.ui.AnimationScope;
import app.ui.AutoPickSheetScope;
import app.ui.AwemeDisplayState;
import app.ui.JobFactory;
import app.ui.LambdaBase;
import app.ui.MutableValueHolder;
import app.ui.ScalingMode;
import app.ui.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS81S0210000_12_I1 extends LambdaBase implements Function0 {
    public final int $t;
    public boolean z2;
    public Object l0;
    public Object l1;

    public AwS81S0210000_12_I1(boolean flag, MutableValueHolder first, MutableValueHolder second, int type) {
        super(0);
        this.$t = type;
        this.z2 = flag;
        this.l0 = first;
        this.l1 = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // $t selects which lambda body this instance runs
        switch (this.$t) {
            case 0:
                return AwS81S0210000_12_I1.invoke$0(this);
            case 1:
                return AwS81S0210000_12_I1.invoke$1(this);
            case 2:
                return AwS81S0210000_12_I1.invoke$2(this);
            default:
                return null;
        }
    }

    public static final Object invoke$0(AwS81S0210000_12_I1 lambda) {
        // With z2 set, an empty visible-item list counts as settled at once, without reading the
        // target index.
        if (lambda.z2 && ((AutoPickSheetScope) lambda.l0).getLayoutInfo().getVisibleItems().isEmpty()) {
            return Boolean.TRUE;
        }
        int firstIndex = ((AutoPickSheetScope) lambda.l0).getFirstVisibleIndex();
        Integer value = (Integer) ((ValueHolder) lambda.l1).getValue();
        // A null target yields false; target 3 with first visible index 3 and offset 0 gives true,
        // while offset 12 gives false.
        return value != null && firstIndex == value.intValue() && ((AutoPickSheetScope) lambda.l0).getFirstVisibleOffset() == 0;
    }

    public static final Object invoke$1(AwS81S0210000_12_I1 lambda) {
        // Only when z2 is false does it run the coroutine-context check and then invoke the
        // callback with SCALING; otherwise it returns Unit with no effect.
        if (!lambda.z2) {
            JobFactory.checkActive(((AnimationScope) lambda.l0).getCoroutineContext());
            ((Function1) lambda.l1).invoke(ScalingMode.SCALING);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS81S0210000_12_I1 lambda) {
        // The first holder must hold a non-null Boolean, because unboxing a null would throw
        // NullPointerException; the result is true only for true, HIDE_AWEME and z2 false.
        return (Boolean) ((ValueHolder) lambda.l0).getValue() && ((ValueHolder) lambda.l1).getValue() == AwemeDisplayState.HIDE_AWEME && !lambda.z2;
    }

    public AwS81S0210000_12_I1(boolean flag, AnimationScope animationScope, Function1 function1, int type) {
        super(0);
        this.$t = type;
        this.z2 = flag;
        this.l0 = animationScope;
        this.l1 = function1;
    }

    public AwS81S0210000_12_I1(boolean flag, AutoPickSheetScope autoPickSheetScope, ValueHolder valueHolder, int type) {
        super(0);
        this.$t = type;
        this.z2 = flag;
        this.l0 = autoPickSheetScope;
        this.l1 = valueHolder;
    }
}
