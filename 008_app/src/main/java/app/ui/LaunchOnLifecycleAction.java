/*
 * Deferred action that starts ApplyHintCoroutine in the lifecycle scope of the given owner.
 * Constructor arguments are captured and handed to the coroutine unchanged when invoke runs.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchOnLifecycleAction extends LambdaBase implements Function0<Unit> {
    public final LifecycleOwner owner;
    public final ModernTemplateApplier applier;
    public final EnvironmentConfig screenModel;
    public final CKEDraftInfo draftInfo;
    public final Object payload;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The mask 3 leaves both context and start at their defaults. Because the scope belongs to
        // the lifecycle owner, the coroutine is cancelled when that owner is destroyed.
        CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(this.owner), null, null, new ApplyHintCoroutine(this.applier, this.screenModel, this.draftInfo, this.payload, null), 3);
        return Unit.INSTANCE;
    }

    public LaunchOnLifecycleAction(LifecycleOwner lifecycleOwner, ModernTemplateApplier applier, EnvironmentConfig environmentConfig, CKEDraftInfo draftInfo, Object obj) {
        super(0);
        this.owner = lifecycleOwner;
        this.applier = applier;
        this.screenModel = environmentConfig;
        this.draftInfo = draftInfo;
        this.payload = obj;
    }
}
