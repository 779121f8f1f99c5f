/*
 * Interceptor whose two phases share EventReferenceStore.references, keyed by the event's uuid:
 * the before phase adds an entry and the after phase takes it out.
 */
package app.ui;

import com.bytedance.helios.network.api.service.INetworkApiService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.Pair;

/**
 * 请求前为 400203 事件注入 event id header，并以弱引用记录该网络事件；
 * 请求后按 event id 移除该记录。
 */
public final class WeakEventReferenceAspect implements Interceptor2 {
    @Override
    public final void intercept(AspectContext context) {
        NetworkApiEvent event = context.getNetworkEvent();
        if (event == null) {
            return;
        }
        if (context.phase == CallHookPhase.BEFORE_CALL) {
            // Before the call, first calls, consumed events and every signature except 400203 are
            // skipped, so only those requests get the header and an entry.
            if (context.isFirstCall) {
                return;
            }

            BaseEvent baseEvent = event.baseEvent;
            if (baseEvent.handleResult.consumed) {
                return;
            }
            if (baseEvent.invocation.signature != 400203) {
                return;
            }

            String id = baseEvent.uuid;
            INetworkApiService apiService = event.apiService;
            if (apiService != null) {
                apiService.addHeaders(event, MapUtils.of(
                        new Pair<>("x-metasec-pns-event-id", id)
                ));
            }
            // The weak reference does not keep the event alive. The entry is stored even when
            // apiService is null and no header was added.
            EventReferenceStore.references.put(id, new WeakReference<>(event));
        } else {
            String id = event.baseEvent.uuid;
            // The after phase runs for any signature; a null uuid returns early, and an id with no
            // entry returns at the next check.
            if (id == null) {
                return;
            }
            Reference<?> eventWR = EventReferenceStore.references.remove(id);
            if (eventWR == null) {
                return;
            }
            eventWR.get();
        }
    }
}
