/*
 * Four one-argument transforms share one Function1 class and are chosen by $t. Slots 0 and 1
 * return copies of an AssemState2 with one field replaced: an empty map in the second position, or
 * EmptyValues.INSTANCE in the sixth. Slot 2 wraps a TriFunction in a SuspendWrapper, and slot 3
 * ignores its input and returns a new NoopHandler. get$arr$ caches one instance per slot, and
 * invoke() dispatches on $t.
 */
package kotlin.jvm.internal;

import app.ui.AssemState2;
import app.ui.EmptyValues;
import app.ui.LambdaBase;
import app.ui.MapUtils2;
import app.ui.NoopHandler;
import app.ui.SuspendWrapper;
import app.ui.TriFunction;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.jvm.functions.Function1;

public class AFwS169S0000000_8_I1 extends LambdaBase implements Function1 {

    public static final AtomicReferenceArray arr$;
    static {
        // Length 4, one cached instance per transform slot.
        arr$ = new AtomicReferenceArray(4);
    }

    public final int $t;

    public AFwS169S0000000_8_I1(int variant) {
        super(1);
        this.$t = variant;
    }

    public static final Object invoke$0(AFwS169S0000000_8_I1 i, Object value) {
        // The input must be an AssemState2; the copy gets MapUtils2.emptyMap() as its second
        // argument.
        AssemState2 copy = AssemState2.copy((AssemState2) value, null, MapUtils2.emptyMap(), null, null, 0L, null, null, null, null, null, 1021);
        return copy;
    }

    public static final Object invoke$1(AFwS169S0000000_8_I1 i, Object value) {
        // Same copy call as slot 0, but with EmptyValues.INSTANCE as the sixth argument and a
        // different final int.
        AssemState2 copy2 = AssemState2.copy((AssemState2) value, null, null, null, null, 0L, EmptyValues.INSTANCE, null, null, null, null, 991);
        return copy2;
    }

    public static final Object invoke$2(AFwS169S0000000_8_I1 i, Object value) {
        TriFunction function = (TriFunction) value;
        // The input must be a TriFunction or the cast throws ClassCastException; a new wrapper is
        // made on each call.
        return new SuspendWrapper(function);
    }

    public static final Object invoke$3(AFwS169S0000000_8_I1 i, Object value) {
        // The input value is not used.
        return new NoopHandler();
    }

    public static AFwS169S0000000_8_I1 get$arr$(int index) {
        AFwS169S0000000_8_I1 transformer = (AFwS169S0000000_8_I1) arr$.get(index);
        if (transformer == null) {
            // A lost race leaves the other thread's instance in place, and the re-read returns it.
            arr$.compareAndSet(index, null, new AFwS169S0000000_8_I1(index));
            transformer = (AFwS169S0000000_8_I1) arr$.get(index);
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
            case 3:
                return invoke$3(this, value);
        }
        // Reached only for a $t outside 0 to 3.
        return null;
    }
}
