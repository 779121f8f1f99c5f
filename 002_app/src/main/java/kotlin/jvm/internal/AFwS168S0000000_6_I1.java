/*
 * Three one-argument transforms share one Function1 class and are chosen by $t. Slots 0 and 2
 * return modified copies of a StateSnapshot or ViewState passed in. Slot 1 ignores its input and
 * builds a new StateBinding whose holder starts at FALSE. get$arr$ lazily creates and caches one
 * instance per slot, and invoke() dispatches to the matching static invoke$N.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.StateBinding;
import app.ui.ValueHolder5;
import app.ui.StateSnapshot;
import app.ui.ViewState;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.jvm.functions.Function1;

public class AFwS168S0000000_6_I1 extends LambdaBase implements Function1 {

    public static final AtomicReferenceArray arr$;
    static {
        // Length 3, one cached instance per transform slot.
        arr$ = new AtomicReferenceArray(3);
    }

    public final int $t;

    public AFwS168S0000000_6_I1(int variant) {
        super(1);
        this.$t = variant;
    }

    public static final Object invoke$0(AFwS168S0000000_6_I1 i, Object value) {
        // The argument must be a StateSnapshot or the cast throws ClassCastException.
        StateSnapshot s = StateSnapshot.copy((StateSnapshot) value, null, false, null, false, true, false, 7);
        return s;
    }

    public static final Object invoke$1(AFwS168S0000000_6_I1 i, Object value) {
        // Each call creates a fresh binding, so callers never share the FALSE holder.
        StateBinding binding = new StateBinding(new ValueHolder5<>(Boolean.FALSE));
        return binding;
    }

    public static final Object invoke$2(AFwS168S0000000_6_I1 i, Object value) {
        // Same form as slot 0 but for ViewState; a value of another type throws
        // ClassCastException.
        ViewState s2 = ViewState.copy((ViewState) value, null, false, false, false, true, false, 7);
        return s2;
    }

    public static AFwS168S0000000_6_I1 get$arr$(int index) {
        AFwS168S0000000_6_I1 transformer = (AFwS168S0000000_6_I1) arr$.get(index);
        if (transformer == null) {
            // If another thread filled the slot first, compareAndSet fails and the re-read returns
            // that thread's instance.
            arr$.compareAndSet(index, null, new AFwS168S0000000_6_I1(index));
            transformer = (AFwS168S0000000_6_I1) arr$.get(index);
        }
        return transformer;
    }

    @Override
    public final Object invoke(Object value) {
        switch ($t) {
            case 0:
                return invoke$0(this, value);
            case 1:
                return invoke$1(this, value);
            case 2:
                return invoke$2(this, value);
        }
        // Any $t other than 0, 1 or 2 yields null.
        return null;
    }
}
