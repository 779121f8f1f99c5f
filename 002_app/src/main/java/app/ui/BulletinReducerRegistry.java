package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * BulletinReducerRegistry — 多 key reducer 注册表
 *
 * 注册多 typed Flow → Function1<state, state>  纳入同 state 所有权。
 */
public final class BulletinReducerRegistry<T extends ViewState> {

    public final BulletinEventSink sink;
    /**
     * Only collected flows have effect; registering adds a flow but does not start collection.
     */
    public final List<Flow<Function1<T, T>>> reducers;

    public BulletinReducerRegistry(BulletinEventSink sink) {
        this.sink = sink;
        this.reducers = new ArrayList<>();
    }

    /**
     * 注册 key 的 reducer。
     *
     * 每当 [key] 的数据到达 → 调用 [reducer](state, value) → 返回新 state。
     */
    public <V> void register(BulletinDataKey<V> key, Function2<? super T, ? super V, ? extends T> reducer) {
        List<Flow<Function1<T, T>>> list = reducers;
        // Each call adds a new entry, even for a key already registered. Entries stay in
        // registration order.
        DataStream stream = sink.flowOf(key);
        DataStreamFlow flow = new DataStreamFlow(stream);
        // The reducer receives the current state and each value arriving on this key's stream.
        BulletinMappedFlow2 merged = new BulletinMappedFlow2(reducer, flow);
        list.add(merged);
    }

}
