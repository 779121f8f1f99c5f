/*
 * Suspend-style contract for a live effect list, each effect wrapped in an item: a readiness
 * check, a fetch, a forced refresh and a synchronous read of the cache.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

public interface EffectRepository3 {
    Object checkReady(Continuation<? super Boolean> continuation);

    Object fetchEffects(Continuation<? super List<EffectItem<LiveEffect>>> continuation);

    List<EffectItem<LiveEffect>> getCachedEffects();

    Object refreshEffects(Continuation<? super List<EffectItem<LiveEffect>>> continuation);
}
