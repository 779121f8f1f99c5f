/*
 * Immutable holder for the four parts of a select clause: the object it blocks on, the function
 * that registers it, the function that turns a raw result into the clause value, and the factory
 * for a cancellation handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectClauseImpl<Q> implements SelectClause<Q> {
    public final Object blockedReason;
    public final TriFunction<Object, TabletItemContext<?>, Object, Unit> register;
    public final TriFunction<Object, Object, Object, Object> processResult;
    public final TriFunction<TabletItemContext<?>, Object, Object, Function1<Throwable, Unit>> onCancellation;

    @Override
    public final Object getBlockedReason() {
        return this.blockedReason;
    }

    @Override
    public final TriFunction<Object, TabletItemContext<?>, Object, Unit> getRegister() {
        return this.register;
    }

    @Override
    public final TriFunction<Object, Object, Object, Object> getProcessResult() {
        return this.processResult;
    }

    @Override
    public final TriFunction<TabletItemContext<?>, Object, Object, Function1<Throwable, Unit>> getOnCancellation() {
        return this.onCancellation;
    }

    /**
     * The constructor accepts wider wildcard types and casts them to the exact field types; the
     * casts are unchecked, so generic mismatches show up only when the stored functions are
     * called.
     */
    public SelectClauseImpl(Object blockedReason, TriFunction<Object, ? super TabletItemContext<?>, Object, Unit> register, TriFunction<Object, Object, Object, ? extends Object> processResult, TriFunction<? super TabletItemContext<?>, Object, Object, ? extends Function1<? super Throwable, Unit>> onCancellation) {
        this.blockedReason = blockedReason;
        this.register = (TriFunction<Object, TabletItemContext<?>, Object, Unit>) (TriFunction) register;
        this.processResult = (TriFunction<Object, Object, Object, Object>) processResult;
        this.onCancellation = (TriFunction<TabletItemContext<?>, Object, Object, Function1<Throwable, Unit>>) (TriFunction) onCancellation;
    }
}
