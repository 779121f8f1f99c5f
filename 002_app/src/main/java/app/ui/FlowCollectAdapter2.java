/*
 * Wraps an upstream flow and, on each collect, picks one of eleven static helpers by the type code
 * fixed at construction. Every helper does the same work: it casts upstream to Flow2 and collects
 * it with the downstream collector wrapped in an AgS290S0100000_29_I1 built with a fixed int, so
 * the branches differ only in that int. The helper passes the coroutine suspension marker back
 * unchanged, and any other finished result turns into Unit. Nothing is cached between calls, so
 * each collect starts a fresh upstream collection.
 */
package app.ui;

import Y.AgS290S0100000_29_I1;

import kotlin.Unit;

public class FlowCollectAdapter2 implements Flow2 {
    /**
     * Chooses the helper in collect. Codes 0 through 10 each have one, and any other value makes
     * collect return null without touching upstream.
     */
    public final int type;
    /**
     * Cast to Flow2 on every collect, so it must hold a Flow2 by then or the call throws
     * ClassCastException. Because the field is public and not final, a new value takes effect on
     * the next collect.
     */
    public Object upstream;

    public FlowCollectAdapter2(Object upstream, int type) {
        this.type = type;
        this.upstream = upstream;
    }

    /**
     * Type 1 passes 5 to the wrapper. Helper numbers follow the type codes, not their order in
     * this file.
     */
    public static final Object collectWrapped1(FlowCollectAdapter2 adapter, FlowCollector collector, Continuation continuation) {
        final Object collectResult = ((Flow2) adapter.upstream)
                .collect(new AgS290S0100000_29_I1(collector, 5), continuation);
        // Returning the suspension marker itself tells the caller that the upstream suspended and
        // will resume through the continuation. Any completed value is swapped for Unit, so
        // whatever the upstream collect returned never reaches the caller.
        if (collectResult == CoroutineSingletons.getSuspendedMarker()) {
            return collectResult;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Type 0, with wrapper int 3. Same shape as collectWrapped1.
     */
    public static final Object collectWrapped0(FlowCollectAdapter2 adapter, FlowCollector collector, Continuation continuation) {
        final Object collectResult = ((Flow2) adapter.upstream)
                .collect(new AgS290S0100000_29_I1(collector, 3), continuation);
        if (collectResult == CoroutineSingletons.getSuspendedMarker()) {
            return collectResult;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Type 3, with wrapper int 8.
     */
    public static final Object collectWrapped3(FlowCollectAdapter2 adapter, FlowCollector collector, Continuation continuation) {
        final Object collectResult = ((Flow2) adapter.upstream)
                .collect(new AgS290S0100000_29_I1(collector, 8), continuation);
        if (collectResult == CoroutineSingletons.getSuspendedMarker()) {
            return collectResult;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Type 2, with wrapper int 6.
     */
    public static final Object collectWrapped2(FlowCollectAdapter2 adapter, FlowCollector collector, Continuation continuation) {
        final Object collectResult = ((Flow2) adapter.upstream)
                .collect(new AgS290S0100000_29_I1(collector, 6), continuation);
        if (collectResult == CoroutineSingletons.getSuspendedMarker()) {
            return collectResult;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Type 5, with wrapper int 12.
     */
    public static final Object collectWrapped5(FlowCollectAdapter2 adapter, FlowCollector collector, Continuation continuation) {
        final Object collectResult = ((Flow2) adapter.upstream)
                .collect(new AgS290S0100000_29_I1(collector, 12), continuation);
        if (collectResult == CoroutineSingletons.getSuspendedMarker()) {
            return collectResult;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Type 4, with wrapper int 10.
     */
    public static final Object collectWrapped4(FlowCollectAdapter2 adapter, FlowCollector collector, Continuation continuation) {
        final Object collectResult = ((Flow2) adapter.upstream)
                .collect(new AgS290S0100000_29_I1(collector, 10), continuation);
        if (collectResult == CoroutineSingletons.getSuspendedMarker()) {
            return collectResult;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Type 7, with wrapper int 32.
     */
    public static final Object collectWrapped7(FlowCollectAdapter2 adapter, FlowCollector collector, Continuation continuation) {
        final Object collectResult = ((Flow2) adapter.upstream)
                .collect(new AgS290S0100000_29_I1(collector, 32), continuation);
        if (collectResult == CoroutineSingletons.getSuspendedMarker()) {
            return collectResult;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Type 9, with wrapper int 35.
     */
    public static final Object collectWrapped9(FlowCollectAdapter2 adapter, FlowCollector collector, Continuation continuation) {
        final Object collectResult = ((Flow2) adapter.upstream)
                .collect(new AgS290S0100000_29_I1(collector, 35), continuation);
        if (collectResult == CoroutineSingletons.getSuspendedMarker()) {
            return collectResult;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Type 8, with wrapper int 34.
     */
    public static final Object collectWrapped8(FlowCollectAdapter2 adapter, FlowCollector collector, Continuation continuation) {
        final Object collectResult = ((Flow2) adapter.upstream)
                .collect(new AgS290S0100000_29_I1(collector, 34), continuation);
        if (collectResult == CoroutineSingletons.getSuspendedMarker()) {
            return collectResult;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Type 6, with wrapper int 22.
     */
    public static final Object collectWrapped6(FlowCollectAdapter2 adapter, FlowCollector collector, Continuation continuation) {
        final Object collectResult = ((Flow2) adapter.upstream)
                .collect(new AgS290S0100000_29_I1(collector, 22), continuation);
        if (collectResult == CoroutineSingletons.getSuspendedMarker()) {
            return collectResult;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Type 10, with wrapper int 74, the highest code that has a helper.
     */
    public static final Object collectWrapped10(FlowCollectAdapter2 adapter, FlowCollector collector, Continuation continuation) {
        final Object collectResult = ((Flow2) adapter.upstream)
                .collect(new AgS290S0100000_29_I1(collector, 74), continuation);
        if (collectResult == CoroutineSingletons.getSuspendedMarker()) {
            return collectResult;
        } else {
            return Unit.INSTANCE;
        }
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Example: new FlowCollectAdapter2(flow, 4).collect(c, k) reaches collectWrapped4, which
        // collects flow with c wrapped using 10.
        switch (this.type) {

            case 0:
                return collectWrapped0(this, collector, continuation);

            case 1:
                return collectWrapped1(this, collector, continuation);

            case 2:
                return collectWrapped2(this, collector, continuation);

            case 3:
                return collectWrapped3(this, collector, continuation);

            case 4:
                return collectWrapped4(this, collector, continuation);

            case 5:
                return collectWrapped5(this, collector, continuation);

            case 6:
                return collectWrapped6(this, collector, continuation);

            case 7:
                return collectWrapped7(this, collector, continuation);

            case 8:
                return collectWrapped8(this, collector, continuation);

            case 9:
                return collectWrapped9(this, collector, continuation);

            case 10:
                return collectWrapped10(this, collector, continuation);

            default: return null;
        }
    }
}
