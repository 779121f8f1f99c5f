/*
 * Lets a caller register a select clause together with the suspending block run on its result.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public interface SelectBuilder<R> {
    <Q> void registerClause(SelectClause<? extends Q> selectClause, Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);
}
