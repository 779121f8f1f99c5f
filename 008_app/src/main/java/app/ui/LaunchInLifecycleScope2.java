/*
 * Starts StartPreviewIntervalCoroutine for the preset edit page in that component's lifecycle
 * scope, so the coroutine is cancelled when the component's lifecycle is destroyed. Each invoke
 * launches a new coroutine.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchInLifecycleScope2 extends Lambda implements Function0<Unit> {
    public final AIEffectPresetEditPageComponent component;
    public LaunchInLifecycleScope2(AIEffectPresetEditPageComponent component) {
        super(0);
        this.component = component;
    }
    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(component), null, null, new StartPreviewIntervalCoroutine(component, null), 3);
        return Unit.INSTANCE;
    }
}
