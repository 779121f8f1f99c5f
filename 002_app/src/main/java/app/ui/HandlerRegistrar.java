/*
 * Registers hooks into the registry of a given aspect by wrapping each hook in an
 * InterceptorAdapter2 and appending it to the intercept list, the guard list or both.
 * addHandlersAfter instead inserts the adapters right after the first adapter whose hook is an
 * instance of a given class, and does so only when every targeted list has such an anchor.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pumbaa.apicalling.runtimeadapter.pumbaapro.systemapi.SystemApiProAspect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class HandlerRegistrar implements HandlerRegistration, ApiService {
    public final SystemApiProAspect aspect;

    public HandlerRegistrar(SystemApiProAspect aspect) {
        this.aspect = aspect;
    }

    @Override public final void addHandlers(List<? extends Hook> handlers, HookType type) {
        HandlerRegistry2 registry = this.aspect.registry;
        // Adapters are built once before the switch, so each hook's name is read a single time.
        List adapters = new ArrayList(CollectionUtils.collectionSizeOrDefault(handlers, 10));
        for (Hook handler : handlers) adapters.add(new InterceptorAdapter2(handler));
        switch (type) {
            case INTERCEPT:
                registry.interceptors.addAll(adapters);
                return;
            case GUARD:
                registry.guards.addAll(adapters);
                return;
            // For ALL the same adapter objects go into both lists, so one hook runs in both the
            // intercept and guard pipelines.
            case ALL:
                registry.interceptors.addAll(adapters);
                registry.guards.addAll(adapters);
                return;
        }
    }

    @Override public final boolean addHandlersAfter(Class<? extends Hook> handlerType, List<? extends Hook> handlers, HookType type) {
        HandlerRegistry2 registry = this.aspect.registry;
        List adapters = new ArrayList(CollectionUtils.collectionSizeOrDefault(handlers, 10));
        for (Hook handler : handlers) adapters.add(new InterceptorAdapter2(handler));
        List target;
        switch (type) {
            case INTERCEPT: target = Collections.singletonList(registry.interceptors); break;
            case GUARD: target = Collections.singletonList(registry.guards); break;
            case ALL: target = ListFactory.listOf(registry.interceptors, registry.guards); break;
            default: throw new NoWhenBranchError();
        }

        // Position of the first handler of the given type in each list, or -1 if absent.
        List<Integer> indexes = new ArrayList(CollectionUtils.collectionSizeOrDefault(target, 10));
        for (List list : (List<List<?>>)target) {
            Iterator it = list.iterator();
            int idx = 0;
            // The scan stops at the first match, leaving idx at its position: an anchor at
            // position 1 in [A, B, C] gives 1, and an exhausted list gives -1.
            while (true) {
                if (!it.hasNext()) {
                    idx = -1;
                    break;
                }
                TaskFactory3 t = (TaskFactory3) it.next();
                if (t instanceof InterceptorAdapter2) {
                    InterceptorAdapter2 adapter = (InterceptorAdapter2) t;
                    Hook h = adapter.handler;
                    if (h != null && handlerType.isInstance(h)) break;
                }
                idx++;
            }
            indexes.add(idx);
        }

        // All lists are checked before any is changed, so a missing anchor in either list returns
        // false and leaves both lists untouched.
        if (!indexes.isEmpty()) {
            Iterator it = indexes.iterator();
            while (it.hasNext()) {
                Number idx = (Number) it.next();
                if (idx.intValue() < 0) return false;
            }
        }

        int i = 0;
        for (Object listObj : target) {
            List list = (List) listObj;
            int idx = i++;
            List newList = list;
            // Reads the anchor found for the list at this same position; inserting at anchor + 1
            // turns [A, B, C] with anchor 1 into [A, B, new..., C].
            int anchor = ((Number)ListProtector.get(indexes, idx)).intValue();
            newList.addAll(anchor + 1, adapters);
        }
        return true;
    }
}
