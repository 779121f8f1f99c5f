/*
 * Lazily builds the container's composer controller and caches it in the composerController field,
 * so later calls return that stored instance. Creation passes the factory the context, session
 * config and effect service of the container's components, a new BeautyOptionBase and the
 * container state.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ComponentRetrofitCreator extends LambdaBase implements Function0<BeautyComposerController> {
    public final ComponentContainer component;

    public ComponentRetrofitCreator(ComponentContainer component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ComponentContainer component = this.component;
        BeautyComposerController result = component.composerController;
        if (result == null) {
            // double-checked lazy creation of the composer controller
            synchronized (component) {
                // Read again while holding the container's monitor, the same lock the effect panel
                // creator uses, so a thread that lost the race returns the controller the other
                // thread just stored.
                result = component.composerController;
                if (result == null) {
                    Context context = component.components.getContext();
                    RecordComponents outerComponent = component.components;
                    return component.composerController = (result = (BeautyComposerController) AiMojiSyncFactory.createComposerController(context, outerComponent.sessionConfig, outerComponent.getEffectService(), new BeautyOptionBase(""), component.getState()));
                }
            }
        }
        return result;
    }
}
