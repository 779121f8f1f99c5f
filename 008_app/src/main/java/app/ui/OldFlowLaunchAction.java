/*
 * Deferred action that launches RefreshEffectCoroutine in the owner's lifecycle scope for the
 * current effect of the screen model, so the work is cancelled with that lifecycle.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OldFlowLaunchAction extends LambdaBase implements Function0<Unit> {
    public final LegacyTemplateApplier applier;
    public final LifecycleOwner owner;
    public final EnvironmentConfig screenModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LegacyTemplateApplier applier = this.applier;
        LifecycleOwner lifecycleOwner = this.owner;
        EnvironmentConfig environmentConfig = this.screenModel;
        // Name and id are read when invoke runs, not at construction, so changes to the screen
        // model in between are picked up.
        String effectName = environmentConfig.effectName;
        String effectId = environmentConfig.effectId;
        // Mask 3 leaves context and start at their defaults.
        CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new RefreshEffectCoroutine(effectName, effectId, applier, null), 3);
        return Unit.INSTANCE;
    }

    public OldFlowLaunchAction(LegacyTemplateApplier applier, LifecycleOwner lifecycleOwner, EnvironmentConfig environmentConfig) {
        super(0);
        this.applier = applier;
        this.owner = lifecycleOwner;
        this.screenModel = environmentConfig;
    }
}
