/*
 * Mapper adapter that passes each value straight to a subscribe flow factory. That factory turns a
 * pair of target and subscribing info into an observable flow.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscribingInfo;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class FlowMapper<T, R> implements Mapper {
    public final Function1<Pair<SubscribeTarget, SubscribingInfo>, Observable3> mapperFunction;

    public FlowMapper(SubscribeFlowFactory factory) {
        // The factory is stored under its Function1 type through an unchecked cast.
        this.mapperFunction = (Function1<Pair<SubscribeTarget, SubscribingInfo>, Observable3>) (Function1) factory;
    }

    @Override
    public final Object apply(Object value) {
        return ((Function1) this.mapperFunction).invoke(value);
    }
}
