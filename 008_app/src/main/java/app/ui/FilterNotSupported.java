/*
 * Removes action items whose key is not in a list of supported keys and returns a new list of
 * categories. For each input category it copies the passing items into a new list. When that list
 * is non-empty, it builds a fresh ActionCategory with the same id and title. The input lists are
 * not modified, and both category order and item order are kept.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.behaviour.viewmodel.ActionViewModel$filterNotSupport$2", f = "ActionViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterNotSupported extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends ActionCategory>>, Object> {
    public final List<ActionCategory> $categories;
    public final List<String> $supportedKeys;

    public FilterNotSupported(List<ActionCategory> list, List<String> list2, Continuation<? super FilterNotSupported> continuation) {
        super(2, (Continuation) continuation);
        this.$categories = list;
        this.$supportedKeys = list2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new FilterNotSupported(this.$categories, this.$supportedKeys, (Continuation<? super FilterNotSupported>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FilterNotSupported) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ActionViewModel@3d37.filterNotSupport$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        List<ActionCategory> list = this.$categories;
        List<String> list2 = this.$supportedKeys;
        // Example: category A with items x and y and category B with only z, filtered by keys [x],
        // gives a single category A holding x.
        for (ActionCategory category : list) {
            List list3 = category.items;
            ArrayList arrayList2 = new ArrayList();
            Iterator it = list3.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // contains scans the key list linearly, so cost grows with items times keys. A
                // duplicate key has no extra effect.
                if (list2.contains(((ActionItem) next).key)) {
                    arrayList2.add(next);
                }
            }
            // Categories left without any supported item are dropped.
            if (!arrayList2.isEmpty()) {
                arrayList.add(new ActionCategory(category.id, category.title, arrayList2));
            }
        }
        TraceLogger.end("ActionViewModel@3d37.filterNotSupport$2");
        return arrayList;
    }
}
