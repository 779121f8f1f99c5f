/*
 * Runs as a Kotlin no-argument function that reports one resource type and id to each registered
 * download listener interested in it, then prunes the shared listener list. Target, callback and
 * id are fixed at construction, so every invocation repeats the same notification.
 */
package app.ui;

import Y.AObjectS85S0000000_18_I1;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybackDispatchTask implements Function0 {
    public final GameResourceType target;
    public final ListenerInvoker callback;
    public final Long id;

    // <init> 构造函数
    public PlaybackDispatchTask(
            GameResourceType target,
            ListenerInvoker callback,
            Long id) {
        this.target = target;
        this.callback = callback;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {

        GameResourceType target = this.target;
        ListenerInvoker callback = this.callback;
        Long id = this.id;

        // 通知关注该类型的监听器
        for (Pair<NullableRequest<ResourceDownloadListener>, Set<GameResourceType>> pair
                : (ArrayList<Pair<NullableRequest<ResourceDownloadListener>, Set<GameResourceType>>>) (ArrayList) PlaybackDispatch.listeners) {
            NullableRequest<ResourceDownloadListener> request = pair.getFirst();
            Set<GameResourceType> types = pair.getSecond();
            ResourceDownloadListener listener = request.get();
            // A listener is called only while its request still yields one and its type set
            // contains the target; all others are skipped.
            if (listener != null && types.contains(target)) {
                callback.invoke(target, id, listener);
            }
        }

        // 按条件就地过滤监听列表
        ListUtils.filterInPlace(PlaybackDispatch.listeners, true, new AObjectS85S0000000_18_I1(4));
        return Unit.INSTANCE;
    }

}
