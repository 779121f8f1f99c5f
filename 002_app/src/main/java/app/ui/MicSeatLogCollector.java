/*
 * Receives emitted lists of live effects. For each non-empty list it reports one show event
 * carrying every effect's resource id in list order; an empty list reports nothing.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class MicSeatLogCollector<T> implements FlowCollector {
    public static final MicSeatLogCollector INSTANCE = new MicSeatLogCollector<>();

    @Override
    public final Object emit(Object value, Continuation completion) {
        List list = (List) value;
        if (!list.isEmpty()) {
            // Pre-sizes the id list to the input size, falling back to 10 when the size is
            // unknown.
            ArrayList<String> resourceIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (LiveEffect effect : (List<LiveEffect>) list) {
                resourceIds.add(effect.getResourceId());
            }
            LiveEffectTracker.track("", "show", resourceIds);
        }
        return Unit.INSTANCE;
    }
}
