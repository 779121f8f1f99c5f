/*
 * Turns one decode config model into a sequence of (key, model) pairs, one for each key of its
 * eventTriggerPreloadMemory map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.proto.hybrid.EcHybridPbDecodeConfigModel;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PreloadMemoryMapper extends LambdaBase implements Function1 {
    public PreloadMemoryMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        EcHybridPbDecodeConfigModel model = (EcHybridPbDecodeConfigModel) it;
        Map<String, Object> eventTriggerPreloadMemory = model.eventTriggerPreloadMemory;
        if (eventTriggerPreloadMemory != null) {
            Set<String> keys = eventTriggerPreloadMemory.keySet();
            if (keys != null) {
                // Each key is mapped through ModelPairMapper, so e.g. keys {a, b} yield (a, model)
                // and (b, model).
                return new DistinctSequence(new IterableSequence(keys), new ModelPairMapper(model));
            }
        }
        // Returned when the map or its key set is null, so callers always get a sequence rather
        // than null.
        return IteratorUtils.empty();
    }
}
