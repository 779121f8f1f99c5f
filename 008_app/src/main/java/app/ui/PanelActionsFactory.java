/*
 * Builds a PanelActions bundle of three callbacks, all tied to one StyleSelectHostComponent. The
 * exit action launches ExitSceneActionCoroutine in the host's lifecycle scope, the retry action
 * calls fetchStyleList on the host, and an EffectSelectHandler handles selections. Each invoke
 * creates a new bundle and a new handler, and all of them share the same host.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelActionsFactory extends LambdaBase implements Function0<PanelActions> {
    public final StyleSelectHostComponent host;

    public PanelActionsFactory(StyleSelectHostComponent styleSelectHostComponent) {
        super(0);
        this.host = styleSelectHostComponent;
    }

    @Override
    public final PanelActions invoke() {
        return new PanelActions(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(host), null, null, new ExitSceneActionCoroutine(host, null), 3);
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                host.fetchStyleList();
                return Unit.INSTANCE;
            }
        }, new EffectSelectHandler(host));
    }
}
