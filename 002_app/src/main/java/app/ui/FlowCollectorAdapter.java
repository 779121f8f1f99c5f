/*
 * Calls collect on an upstream _03Fu held as target, handing it the downstream collector wrapped
 * in a DelegatingFlowCollector together with the caller's continuation. The adapter's type, 0 to
 * 10, fixes which numeric code that wrapper is built with. The upstream result is reduced to two
 * outcomes: the object returned by _03Y4.LJFF() is passed back as is, and anything else becomes
 * Unit.INSTANCE. Apart from the code, every collect$N method has the same body.
 */
package app.ui;

import lambdas.DelegatingFlowCollector;

import X._03Fu;
import X._03Fx;
import X._03X3;
import X._03Y4;

import kotlin.Unit;

public class FlowCollectorAdapter implements _03Fu {

    /**
     * Chooses the collect$N method, and through it the DelegatingFlowCollector code; fixed once
     * built.
     */
    public final int type;
    /**
     * Upstream source. Each collect$N casts it to _03Fu, so any other object fails only when
     * collect is called.
     */
    public Object target;

    public FlowCollectorAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // One flow class serves several sources; the type picks the wrapping collector.
    @Override
    public final Object collect(_03Fx flowCollector, _03X3 continuation) {
        // Type maps to wrapper code as follows: 0→0, 1→3, 2→5, 3→6, 4→11, 5→13, 6→14, 7→23, 8→24,
        // 9→25, 10→27.
        switch (type) {
            case 0:
                return collect$0(this, flowCollector, continuation);
            case 1:
                return collect$1(this, flowCollector, continuation);
            case 2:
                return collect$2(this, flowCollector, continuation);
            case 3:
                return collect$3(this, flowCollector, continuation);
            case 4:
                return collect$4(this, flowCollector, continuation);
            case 5:
                return collect$5(this, flowCollector, continuation);
            case 6:
                return collect$6(this, flowCollector, continuation);
            case 7:
                return collect$7(this, flowCollector, continuation);
            case 8:
                return collect$8(this, flowCollector, continuation);
            case 9:
                return collect$9(this, flowCollector, continuation);
            case 10:
                return collect$10(this, flowCollector, continuation);
        }
        // Reached only for a type outside 0 to 10. The caller then gets null rather than Unit or
        // the marker object.
        return null;
    }

    public static final Object collect$0(FlowCollectorAdapter thisRef, _03Fx flowCollector, _03X3 continuation) {
        // For type 0 the upstream receives new DelegatingFlowCollector(flowCollector, 0), and the
        // continuation is passed through unchanged rather than wrapped.
        Object collect = ((_03Fu) thisRef.target).collect(new DelegatingFlowCollector(flowCollector, 0), continuation);
        // This is an identity comparison. When upstream returns exactly the object _03Y4.LJFF()
        // gives, that object goes back to the caller. Any other result, whatever its value, is
        // replaced by Unit.INSTANCE.
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public static final Object collect$1(FlowCollectorAdapter thisRef, _03Fx flowCollector, _03X3 continuation) {
        Object collect = ((_03Fu) thisRef.target).collect(new DelegatingFlowCollector(flowCollector, 3), continuation);
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    /**
     * Declared out of numeric order, but it is reached only by type 10 and uses code 27, the
     * highest in the map.
     */
    public static final Object collect$10(FlowCollectorAdapter thisRef, _03Fx flowCollector, _03X3 continuation) {
        Object collect = ((_03Fu) thisRef.target).collect(new DelegatingFlowCollector(flowCollector, 27), continuation);
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    /**
     * Type 2 passes code 5. The body is otherwise identical to collect$0, as are those of all the
     * methods that follow.
     */
    public static final Object collect$2(FlowCollectorAdapter thisRef, _03Fx flowCollector, _03X3 continuation) {
        Object collect = ((_03Fu) thisRef.target).collect(new DelegatingFlowCollector(flowCollector, 5), continuation);
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public static final Object collect$3(FlowCollectorAdapter thisRef, _03Fx flowCollector, _03X3 continuation) {
        Object collect = ((_03Fu) thisRef.target).collect(new DelegatingFlowCollector(flowCollector, 6), continuation);
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public static final Object collect$4(FlowCollectorAdapter thisRef, _03Fx flowCollector, _03X3 continuation) {
        Object collect = ((_03Fu) thisRef.target).collect(new DelegatingFlowCollector(flowCollector, 11), continuation);
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public static final Object collect$5(FlowCollectorAdapter thisRef, _03Fx flowCollector, _03X3 continuation) {
        Object collect = ((_03Fu) thisRef.target).collect(new DelegatingFlowCollector(flowCollector, 13), continuation);
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public static final Object collect$6(FlowCollectorAdapter thisRef, _03Fx flowCollector, _03X3 continuation) {
        Object collect = ((_03Fu) thisRef.target).collect(new DelegatingFlowCollector(flowCollector, 14), continuation);
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public static final Object collect$7(FlowCollectorAdapter thisRef, _03Fx flowCollector, _03X3 continuation) {
        Object collect = ((_03Fu) thisRef.target).collect(new DelegatingFlowCollector(flowCollector, 23), continuation);
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public static final Object collect$8(FlowCollectorAdapter thisRef, _03Fx flowCollector, _03X3 continuation) {
        Object collect = ((_03Fu) thisRef.target).collect(new DelegatingFlowCollector(flowCollector, 24), continuation);
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public static final Object collect$9(FlowCollectorAdapter thisRef, _03Fx flowCollector, _03X3 continuation) {
        Object collect = ((_03Fu) thisRef.target).collect(new DelegatingFlowCollector(flowCollector, 25), continuation);
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
