/*
 * Declares an effect-information service whose init and observeEffect take a lifecycle coroutine
 * scope, and whose two lookups return Object.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import X._03X3;

public interface EffectInfoService {
    Object fetchEffectState(String id, _03X3<? super EffectState14> continuation);

    void init(LifecycleCoroutineScope scope);

    void observeEffect(String id, LifecycleCoroutineScope scope);

    Object resolveDisplayName(HumanSizeType type, _03X3<? super String> continuation);
}
